/*
 * Shows a centred XPopup dialog that collects one specification value and hands it to
 * PopupInterface.ensure. onCreate wires the views the same way as AddSkuPopup, but it inflates
 * pop_add_spu_property and reports empty input through ToastUtils. On that error the dialog stays
 * open, so the user can type again.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;

public class AddSkuSecondPropertyPopup extends CenterPopupView {

    private PopupInterface mPopupInterface;

    public AddSkuSecondPropertyPopup(Context context , PopupInterface popupInterface) {
        super(context);
        mPopupInterface = popupInterface;
    }

    private TextView txt_cancel,txt_ensure;
    private EditText edt_spu_name;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_add_spu_property;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        txt_cancel = (TextView) this.findViewById(R.id.txt_cancel);
        txt_ensure = (TextView) this.findViewById(R.id.txt_ensure);
        edt_spu_name = (EditText) this.findViewById(R.id.edt_spu_name);

        txt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never calls ensure; the field is still emptied so a later show of this
                // popup starts blank.
                dismiss();
                edt_spu_name.setText("");
            }
        });

        txt_ensure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and shows a toast; any non-empty text,
                // including whitespace only, reaches ensure.
                if (TextUtils.isEmpty(edt_spu_name.getText().toString())) {
                    ToastUtils.showToast("规格值不能为空～");
                }else {
                    // The text is read for the callback before the field is cleared.
                    mPopupInterface.ensure(edt_spu_name.getText().toString());
                    edt_spu_name.setText("");
                    dismiss();
                }
            }
        });
    }

    public interface PopupInterface {
        /**
         * @param propertyName 属性名称
         */
        void ensure(String propertyName);
    }

}
