/*
 * Shows a bottom-animated share popup whose grid lists the entries of a share map through
 * ShareAdapter. Each item tap goes to the caller's item listener, and then the popup closes. The
 * constructor stores the listener before initView so that the grid handler can reach it. Tapping
 * the close icon or the pop area also dismisses the popup.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.view.adapter.team.ShareAdapter;
import com.bravivio.hotel.R;

import java.util.Map;

public class ShareNewPopupwindown extends PopupWindow {
    @BindView(R.id.popupwindown_share_gridview)
    GridView popupwindownShareGridview;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.pop)
    RelativeLayout pop;


    ShareAdapter shareAdapter;
    /**
     * May be null; taps on the grid still dismiss the popup.
     */
    AdapterView.OnItemClickListener onItemClickListener;

    public ShareNewPopupwindown(Context context, Map<String, Integer> shareMap, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
        initView(context, shareMap);
    }


    void initView(Context context, Map<String, Integer> shareMap) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.popupwindown_share, null);
        ButterKnife.bind(this, mMenuView);
        this.setContentView(mMenuView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        shareAdapter = new ShareAdapter(context, shareMap);
        popupwindownShareGridview.setAdapter(shareAdapter);
        popupwindownShareGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The caller gets the same parent, view, position and id that the grid reported,
                // before the popup is dismissed.
                if (onItemClickListener != null) {

                    onItemClickListener.onItemClick(parent,view,position,id);
                }
                dismiss();

            }
        });

        // Lets touches outside the popup window dismiss it.
        setOutsideTouchable(true);

    }

    /**
     * Both the pop layout and the close icon route here, so either one closes the popup.
     */
    @OnClick({R.id.pop, R.id.close})
    void close(View view) {
        dismiss();
    }

}
