/*
 * Holds a RecyclerView divider row; it keeps no fields and does no per-item binding.
 */
package com.bravivio.im.adapter.hold;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MyAppDividerHolderView extends RecyclerView.ViewHolder {

    public MyAppDividerHolderView(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
