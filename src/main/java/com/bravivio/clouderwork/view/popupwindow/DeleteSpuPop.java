/*
 * A centered confirm dialog for deleting the item at a position the caller sets. Cancel only
 * closes it. Confirm calls PopupInterface.click with an empty string and the stored position, then
 * closes.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.bravivio.hotel.R;

public class DeleteSpuPop extends CenterPopupView {
    private TextView txt_cancel;
    private TextView txt_ensure;
    private DeleteSpuPop.PopupInterface mPopupInterface;
    /**
     * Defaults to 0. It is read when confirm is clicked, so the last value set through setPosition
     * before that click is the one reported.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public DeleteSpuPop(Context context, PopupInterface popupInterface) {
        super(context);
        this.mPopupInterface = popupInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.delete_spu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        txt_cancel = findViewById(R.id.txt_cancel);
        txt_ensure = findViewById(R.id.txt_ensure);
        txt_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        txt_ensure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so a listener must be passed to the constructor
                // before confirm is used.
                mPopupInterface.click("",position);
                dismiss();
            }
        });
    }
    public interface PopupInterface {
        void click(String content,int position);
    }
}
