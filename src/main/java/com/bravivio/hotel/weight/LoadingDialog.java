/*
 * Centered XPopup dialog that only shows dialog_loading_layout, with no state or behaviour of its
 * own.
 */
package com.bravivio.hotel.weight;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.bravivio.hotel.R;

public class LoadingDialog extends CenterPopupView {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_loading_layout;
    }
}
