/*
 * Shows a bottom XPopup sheet with new-category, rename and delete actions, each reported to the
 * caller as a code through OnPopupInterface. The constructor stores whether a child category may
 * be created, and onCreate hides the new-category entry when it may not. Each action dismisses the
 * sheet before calling click; cancel dismisses without calling it.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.bravivio.hotel.R;

public class CategoryManagerPopup extends BottomPopupView implements View.OnClickListener {

    private OnPopupInterface popupInterface;
    private TextView txt_cancel, txt_new_category, txt_rename, txt_delete;
    /**
     * The default true is always overwritten by the constructor, which is the only place that sets
     * it.
     */
    private boolean canCreateChild = true;

    public CategoryManagerPopup(Context context, boolean canCreateChild, OnPopupInterface onPopupInterface) {
        super(context);
        this.canCreateChild = canCreateChild;
        this.popupInterface = onPopupInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_manager_category;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        txt_cancel = (TextView) this.findViewById(R.id.txt_cancel);
        txt_new_category = (TextView) this.findViewById(R.id.txt_new_category);
        txt_rename = (TextView) this.findViewById(R.id.txt_rename);
        txt_delete = (TextView) this.findViewById(R.id.txt_delete);

        // Once hidden the entry can't be tapped, so click(0) is only sent when canCreateChild is
        // true.
        if (!canCreateChild) {
            txt_new_category.setVisibility(View.GONE);
        }

        txt_new_category.setOnClickListener(this);
        txt_rename.setOnClickListener(this);
        txt_delete.setOnClickListener(this);

        txt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Codes sent to click: 0 for new category, 1 for rename, 2 for delete. No other view uses
        // this listener.
        switch (v.getId()) {
            case R.id.txt_new_category: {
                this.dismiss();
                popupInterface.click(0);
            }
            break;
            case R.id.txt_rename: {
                this.dismiss();
                popupInterface.click(1);
            }
            break;
            case R.id.txt_delete: {
                this.dismiss();
                popupInterface.click(2);
            }
            break;
        }
    }

    /**
     * Callers map the funcType codes 0, 1 and 2 to their own actions.
     */
    public interface OnPopupInterface {
        /**
         * @param funcType 操作类型
         */
        void click(int funcType);
    }
}
