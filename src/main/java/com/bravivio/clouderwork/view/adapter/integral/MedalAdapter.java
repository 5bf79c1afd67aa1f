/*
 * Holder for one transformers-layout cell that shows a medal image. initView finds the ImageView
 * once per view, and onBind loads the given string into it with Glide.
 */
package com.bravivio.clouderwork.view.adapter.integral;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bravivio.clouderwork.widget.transformerslayout.holder.Holder;
import com.bravivio.hotel.R;

import java.util.List;

public class MedalAdapter extends Holder<String> {
    private ImageView icon;
    public MedalAdapter(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        icon = itemView.findViewById(R.id.iv_show);
    }

    @Override
    public void onBind(Context context, List<String> integerList, String data, int position) {
        Glide.with(context).load(data).into(icon);
    }
}
