/*
 * Shows one top-level OKR objective row: convert writes name, progress, score and a risk label
 * with icon into views looked up once in the constructor, toggles the bottom divider, and routes
 * clicks on the row container to the ViewClick callback passed in by the adapter.
 */
package com.bravivio.im.adapter.hold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.OkrDetailAdapter;
import com.bravivio.tt.retrofit.model.clouderwork.OkrDetailRecyclerBean;

/**
 * 一级目标
 */
public class OkrFristTabViewHolder extends BaseViewHolder {


    ImageView img;
    TextView targetName;
    TextView targetProgress;
    TextView targetScore;
    TextView targetTatus;
    ImageView target_tatus_icon;
    private LinearLayout linFirstParent;
    /**
     * Receives row clicks; supplied by the adapter and kept for the holder's life.
     */
    OkrDetailAdapter.ViewClick mViewClick;

    View view_divider_bottom;

    public OkrFristTabViewHolder(View view, OkrDetailAdapter.ViewClick viewClick) {
        super(view);
        img =  view.findViewById(R.id.img);
        targetName =  view.findViewById(R.id.target_name);
        targetProgress =  view.findViewById(R.id.target_progress);
        targetScore =  view.findViewById(R.id.target_score);
        targetTatus =  view.findViewById(R.id.target_tatus);
        linFirstParent = view.findViewById(R.id.lin_first_parent);
        target_tatus_icon =  view.findViewById(R.id.target_tatus_icon);
        view_divider_bottom =  view.findViewById(R.id.view_divider_bottom);
        mViewClick = viewClick;
    }

    public void convert(final OkrDetailRecyclerBean item, final int position) {
        targetName.setText(item.getTargetName());
        // Progress is appended as a percentage, e.g. 60 shows "进度: 60%".
        targetProgress.setText("进度: " + item.getTargetProgress() + "%");
        // The divider shows only when isHasOkrS is true; otherwise GONE removes it from the
        // layout.
        if (item.isHasOkrS()) {
            view_divider_bottom.setVisibility(View.VISIBLE);
        } else {
            view_divider_bottom.setVisibility(View.GONE);
        }
        // A score of 0 shows dashes, e.g. 0 gives "总分: --" while 8 gives "总分: 8".
        if (item.getTargetScore() == 0) {
            targetScore.setText("总分: --");
        } else {
            targetScore.setText("总分: " + item.getTargetScore());
        }
        // Risk codes 1 to 3 each set both label and icon; any other value leaves what a previous
        // bind put there.
        switch (item.getTargetRisk()) {
            case 1:
                targetTatus.setText("正常推进");
                target_tatus_icon.setImageResource(R.drawable.icon_progress_zhengchang);
                break;

            case 2:
                targetTatus.setText("存在风险");
                target_tatus_icon.setImageResource(R.drawable.icon_progress_cunzaifengxian);

                break;

            case 3:
                targetTatus.setText("风险失控");
                target_tatus_icon.setImageResource(R.drawable.icon_progress_shikong);
                break;
        }
        // A new listener is set on every bind so the callback gets the position of the item now
        // shown.
        linFirstParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mViewClick.itemOnClick(linFirstParent, position);

            }

        });
    }
}
