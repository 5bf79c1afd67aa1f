/*
 * Shows a horizontally attached XPopup bubble holding one line of text given at construction. When
 * created, it gives the bubble a white fill and a 5 dp shadow, puts the text into the layout's
 * TextView, and closes the popup when that text is tapped.
 */
package com.bravivio.clouderwork.widget.popview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.bravivio.hotel.R;

public class CustomHoriAttachPopup extends BubbleHorizontalAttachPopupView {
    /**
     * Set only by the constructor and read once in onCreate, so changing it after creation does
     * not update the shown text.
     */
    private String content;
    public CustomHoriAttachPopup(@NonNull Context context, String con) {
        super(context);
        content=con;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setBubbleBgColor(Color.parseColor("#ffffff"));
        setBubbleShadowSize(XPopupUtils.dp2px(getContext() , 5f));
        setBubbleShadowColor(getResources().getColor(R.color.hui14000000));

        // Removing the implementation view's own background leaves only the bubble fill and shadow
        // set above behind the text.
        getPopupImplView().setBackgroundResource(0);
        TextView tv = (TextView) findViewById(R.id.tv);
        tv.setText(content);
        tv.setTextColor(getResources().getColor(R.color.color_black_85));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
