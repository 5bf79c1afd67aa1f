/*
 * Shows a comma-separated label string as a row of wrapping grey tags. Each call splits the
 * string, turns every non-blank part into a small padded TextView, and adds it to the flow layout.
 * Visibility is switched here too. Without clear, new tags are added after the ones already shown.
 */
package com.bravivio.imui.messages.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.bravivio.imui.flowlayout.FlowLayout;

/**
 * Labels (skills and the like) as small grey tags that wrap onto new lines.
 */
public class TextAutoLineLayout extends FlowLayout {

    public TextAutoLineLayout(Context context) {
        super(context);
    }

    public TextAutoLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * labels: separated by commas (, ，) or 、. clear drops the labels shown before; hideWhenEmpty
     * hides the layout when there is no label.
     */
    public void setLables(String labels, boolean clear, boolean hideWhenEmpty) {
        // With clear false, earlier tags stay and the new ones are appended after them.
        if (clear) {
            removeAllViews();
        }
        // An empty string still runs the clear above. Without hideWhenEmpty, the visibility is
        // left as it was.
        if (TextUtils.isEmpty(labels)) {
            if (hideWhenEmpty) setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Sizes are given in dp and turned into pixels. At density 3 this makes padH 18px, padV
        // 6px and margin 12px.
        float density = getResources().getDisplayMetrics().density;
        int padH = (int) (6 * density);
        int padV = (int) (2 * density);
        int margin = (int) (4 * density);
        // The pattern splits on the ASCII comma, the full-width comma and 、. So "Java, Go，SQL"
        // yields three tags, while "a,,b" leaves an empty part that is skipped below.
        for (String label : labels.split("[,，、]")) {
            String text = label.trim();
            if (text.isEmpty()) continue;
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(0xFF666666);
            tv.setBackgroundColor(0xFFF2F2F2);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padH, padV, padH, padV);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only top and right margins are set, so tags are spaced from the tag after them and
            // from the row above.
            lp.setMargins(0, margin, margin, 0);
            addView(tv, lp);
        }
    }
}
