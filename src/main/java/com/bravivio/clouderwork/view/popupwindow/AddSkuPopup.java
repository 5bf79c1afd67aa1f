/*
 * Shows a centred XPopup dialog that asks for a specification name and passes it to the caller
 * through CustomPopupInterface. XPopup inflates the layout named by getImplLayoutId, then calls
 * onCreate, which looks up the views and wires both buttons. Each path that closes the dialog also
 * empties the input, so the field is blank if the same popup is shown again.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.CenterPopupView;
import com.bravivio.hotel.R;

public class AddSkuPopup extends CenterPopupView {

    private CustomPopupInterface mCustomPopupInterface;

    public AddSkuPopup(Context context,CustomPopupInterface popupInterface) {
        super(context);
        mCustomPopupInterface = popupInterface;
    }

    private TextView txt_cancel,txt_ensure;
    private EditText edt_spu_name;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_add_spu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        txt_cancel = (TextView) this.findViewById(R.id.txt_cancel);
        txt_ensure = (TextView) this.findViewById(R.id.txt_ensure);
        edt_spu_name = (EditText) this.findViewById(R.id.edt_spu_name);

        // Cancel empties the field and dismisses without calling the interface.
        txt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_spu_name.setText("");
                dismiss();
            }
        });

        txt_ensure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a zero-length string is rejected; a whitespace-only name such as " " passes
                // and reaches ensure.
                if (TextUtils.isEmpty(edt_spu_name.getText().toString())){
                    Toast.makeText(getContext(),"规格名不能为空～",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The callback runs before the field is cleared and the dialog dismissed, so it
                // receives the typed text.
                mCustomPopupInterface.ensure(edt_spu_name.getText().toString());
                edt_spu_name.setText("");
                dismiss();

            }
        });


    }


    public interface CustomPopupInterface {
        /**
         * @param spuName 规格名称
         */
        void ensure(String spuName);
    }
}
