/*
 * XPopup bubble showing one string in white with a 5 dp shadow; the text view comes from the
 * layout custom_bubble_attach_popup, and tapping it dismisses the popup.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.bravivio.hotel.R;

/**
 * Bubble popup attached above or below an anchor view, showing one text string; tapping the text
 * closes it. Like CustomHoriAttachPopup, but placed vertically.
 */
public class CustomBubbleAttachPopup extends BubbleAttachPopupView {
    private final String content;

    public CustomBubbleAttachPopup(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setBubbleBgColor(Color.parseColor("#ffffff"));
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 5));
        setBubbleShadowColor(getResources().getColor(R.color.hui14000000));
        // The implementation view's own background is removed so only the bubble shape is drawn
        // behind the text.
        getPopupImplView().setBackgroundResource(0);
        // The text is applied here rather than in the constructor because the layout's views exist
        // only once onCreate runs.
        TextView tv = findViewById(R.id.tv);
        tv.setText(content);
        tv.setTextColor(getResources().getColor(R.color.color_black_85));
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }
}
