/*
 * Shows a centered popup with an edit box for renaming an entry, and passes the entered name with
 * a stored position to a PopupInterface when the user confirms. The name from setSkuName is kept
 * in a field so that onCreate can apply it if the edit box does not exist yet. The caller sets the
 * position, and it is passed back unchanged.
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

public class ReNameSpuPop extends CenterPopupView {


    private String name;
    private   int  postion;

    public void setSkuName(String skuName) {

        name  =  skuName ;
        // Before onCreate the edit box is null, so only the field is updated; an empty name leaves
        // the box as it is.
        if(edt_spu_name!=null&&!TextUtils.isEmpty(skuName)) {
            edt_spu_name.setText(skuName);
            edt_spu_name.setSelection(skuName.length());
        }
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }

    private   TextView   txt_cancel ;
    private   TextView   txt_ensure ;
    private   EditText    edt_spu_name ;
    private PopupInterface mPopupInterface;
    public ReNameSpuPop(Context context, PopupInterface popupInterface) {

        super(context);
        mPopupInterface = popupInterface;
    }

    @Override
    protected int getImplLayoutId() {

        return  R.layout.rename_spu_value;
    }

    @Override
    protected void onCreate() {

        super.onCreate();
        txt_cancel = (TextView) findViewById(R.id.txt_cancel);
        txt_ensure = (TextView) findViewById(R.id.txt_ensure);
        edt_spu_name = (EditText) findViewById(R.id.edt_spu_name);
        if(!TextUtils.isEmpty(name)) {
            edt_spu_name.setText(name);
            edt_spu_name.setSelection(name.length());
        }
        txt_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        txt_ensure.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a zero-length entry is rejected, with a toast that keeps the popup
                    // open; a name made only of spaces passes.
                    if(TextUtils.isEmpty(edt_spu_name.getText().toString())) {
                        Toast.makeText(getContext() , "规格名不能为空～",Toast.LENGTH_SHORT).show();
                    } else {
                        // The callback runs before dismiss, with the position given to setPostion,
                        // for example 3 if the caller set 3.
                        mPopupInterface.click(edt_spu_name.getText().toString() , postion);
                        dismiss();

                    }
                }
            });
    }
    public interface   PopupInterface {
        void  click(String name  , int position);
    }
}
