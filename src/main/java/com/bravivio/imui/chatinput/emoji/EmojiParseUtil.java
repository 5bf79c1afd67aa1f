/*
 * Scans a text for bracketed words and lays a centred 20 dp picture over each one that maps to a
 * drawable. The spannable passed in is changed in place and then returned.
 */
package com.bravivio.imui.chatinput.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import com.bravivio.imui.utils.CenterImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the bracketed emoji words of a text (e.g. "[可爱]") into their pictures, centred on the line.
 * Words that are not in the emoji table stay as text.
 */
public class EmojiParseUtil {
    /**
     * Matches one bracket pair with no brackets inside, so "[[a]]" matches only "[a]".
     */
    private static final Pattern EMOJI_WORD = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static SpannableString getExpressionString(Context context, SpannableString spannableString) {
        EmojiUtils.getEmoji(context);
        // 20 dp in pixels; at density 3 this is 60 px square.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        Matcher matcher = EMOJI_WORD.matcher(spannableString);
        while (matcher.find()) {
            String imageName = EmojiUtils.getEmojiStr(matcher.group());
            // An empty name means the word is not in the table, so it stays plain text.
            if (imageName.isEmpty()) {
                continue;
            }
            // An id of 0 means the package has no drawable with that name.
            int id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
            if (id == 0) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, id);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            // The span covers exactly the matched word, so copying the text still yields "[可爱]".
            spannableString.setSpan(new CenterImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
