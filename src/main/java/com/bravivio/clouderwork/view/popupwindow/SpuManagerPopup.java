/*
 * Shows a bottom popup with view, rename, delete and cancel actions for one entry, and reports the
 * chosen action with the entry's position to a SpuManagerPopupInterface. The caller sets the
 * position before showing the popup, and it is passed back unchanged. Each action closes the popup
 * first, then calls the interface if one was given; cancel only closes.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.bravivio.hotel.R;

public class SpuManagerPopup extends BottomPopupView {

    private TextView txt_cancel;
    private TextView txt_watch;
    private TextView txt_rename;
    private TextView txt_delete;
    private SpuManagerPopupInterface mSpuManagerPopupInterface;
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public SpuManagerPopup(Context context, SpuManagerPopupInterface spuManagerPopupInterface) {
        super(context);
        mSpuManagerPopupInterface = spuManagerPopupInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_manager_spu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        txt_cancel = (TextView) findViewById(R.id.txt_cancel);
        txt_watch = (TextView) findViewById(R.id.txt_watch);
        txt_rename = (TextView) findViewById(R.id.txt_rename);
        txt_delete = (TextView) findViewById(R.id.txt_delete);
        txt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        txt_watch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is requested before the callback, so the callback runs while the popup
                // is closing.
                dismiss();
                if(mSpuManagerPopupInterface!=null) {
                    // Type 0 means the watch action; 1 and 2 below mean rename and delete.
                    mSpuManagerPopupInterface.click(0 , position);
                }
            }
        });
        txt_rename.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(mSpuManagerPopupInterface!=null) {
                    mSpuManagerPopupInterface.click(1 , position);
                }
            }
        });
        txt_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(mSpuManagerPopupInterface!=null) {
                    mSpuManagerPopupInterface.click(2 , position);
                }
            }
        });
    }

    /**
     * Receives the action type 0, 1 or 2 and the position from setPosition, for example click(2,
     * 4) after delete is tapped with position 4.
     */
    public interface SpuManagerPopupInterface {
        void click(int type  , int position);
    }
}
