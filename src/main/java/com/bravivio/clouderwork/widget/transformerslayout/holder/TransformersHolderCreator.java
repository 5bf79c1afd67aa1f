package com.bravivio.clouderwork.widget.transformerslayout.holder;

import android.view.View;

/**
 * Makes the holder and names the item layout of a TransformersLayout.
 */
public interface TransformersHolderCreator<T> {
    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
