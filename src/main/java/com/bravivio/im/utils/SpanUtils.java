/*
 * Colors the first occurrence of a keyword inside a text and sets the result on a TextView,
 * defaulting to the ARGB color #FFF46A00; text that is empty or lacks the keyword is set plain.
 */
package com.bravivio.im.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Pattern;

public class SpanUtils {
  public static void showForegroundColorSpan(TextView textView, String content, String keyword) {
    showForegroundColorSpan(textView, content, keyword, Color.parseColor("#FFF46A00"));
  }

  public static void showForegroundColorSpan(TextView textView, String content, String keyword,
                                             int foregroundColor) {
    if (TextUtils.isEmpty(content) || !content.contains(keyword)) {
      textView.setText(content);
    } else {
      SpannableStringBuilder spannable =
              new   SpannableStringBuilder (content);
      int start = 0;
      int end = 0;
      // The keyword is quoted so regex characters in it match literally; the first piece's length
      // is the match offset, e.g. "abcXYZdef" with "XYZ" gives start 3, end 6. When the content
      // equals the keyword, split returns an empty array, so start stays 0.
      String[] arr = content.split(Pattern.quote(keyword));
      if (arr.length > 0) {
        start = arr[0].length();
      }
      end = start + keyword.length();
      ForegroundColorSpan span = new ForegroundColorSpan(foregroundColor);
      spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      textView.setText(spannable);
    }
  }
}
