package com.bravivio.clouderwork.widget.transformerslayout.holder;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Binds one item of a TransformersLayout to its view.
 */
public abstract class Holder<T> {
    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void onBind(Context context, List<T> list, T data, int position);
}
