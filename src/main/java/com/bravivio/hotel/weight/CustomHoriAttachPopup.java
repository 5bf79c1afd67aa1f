/*
 * Shows a bubble popup attached to the side of a view, holding caller-supplied text that closes
 * the popup when tapped.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.bravivio.hotel.R;

public class CustomHoriAttachPopup extends BubbleHorizontalAttachPopupView {
    /**
     * Text given at construction. It is written into the text view in onCreate, so it must be set
     * before the popup is shown.
     */
    private String content;

    public CustomHoriAttachPopup(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setBubbleBgColor(Color.parseColor("#ffffff"));
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 5));
        setBubbleShadowColor(getResources().getColor(R.color.hui14000000));
        // Removes the background of the inflated content view, leaving the white fill and 5dp
        // shadow set above to show around the text.
        getPopupImplView().setBackgroundResource(0);
        TextView tv = findViewById(R.id.tv);
        tv.setText(content);
        tv.setTextColor(getResources().getColor(R.color.color_black_85));
        // Any tap on the text dismisses the popup.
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
