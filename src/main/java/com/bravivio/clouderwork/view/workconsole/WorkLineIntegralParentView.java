/*
 * Inflates a layout holding avatar, progress, rank and preview child views and spreads one
 * PerIntegralPreviewBean across them. setData fills the avatar, rank and progress views from the
 * result's profile and user rank. It fills the preview from the overview counts only when an
 * overview is present. resetView just forwards to the progress child.
 */
package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.PerIntegralPreviewBean;

public class WorkLineIntegralParentView extends RelativeLayout {
    private IntegralRankView rankView;
    private IntegralAvatarView avatarView;
    private IntegralProgressView progressView;
    private Context mContext;
    private IntegralPreviewView preview;

    public WorkLineIntegralParentView(Context context) {
        this(context, null);
    }


    public WorkLineIntegralParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkLineIntegralParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's children to this RelativeLayout, so the
        // lookups below find them through the returned view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_integral_parent, this);
        avatarView = view.findViewById(R.id.avatar);
        progressView = view.findViewById(R.id.progress);
        rankView = view.findViewById(R.id.rank);
        preview = view.findViewById(R.id.preview);
    }
    public void resetView(){
        progressView.resetView();
    }

    public void   setData(PerIntegralPreviewBean perIntegralPreviewBean) {
        // If the bean, its result or its profile is missing, every child keeps whatever it showed
        // before.
        if (perIntegralPreviewBean == null
                || perIntegralPreviewBean.getResult() == null
                || perIntegralPreviewBean.getResult().getProfile() == null) {
            return;
        }
        avatarView.setData(perIntegralPreviewBean.getResult().getProfile().getAvatar(),perIntegralPreviewBean.getResult().getProfile().getLevel_name());
        // The rank is turned into text by concatenating it with an empty string.
        rankView.setData( perIntegralPreviewBean.getResult().getUser_rank()+"" );
        progressView.setData(perIntegralPreviewBean.getResult().getProfile());
        // The overview is optional. Without it, avatar, rank and progress are updated, but the
        // preview keeps its previous values.
        if (perIntegralPreviewBean.getResult().getOverview() == null) {
            return;
        }
        // The three overview counts are passed as strings in the order monitor, task, okr.
        preview.setData(perIntegralPreviewBean.getResult().getOverview().getMonitor() + "",
                perIntegralPreviewBean.getResult().getOverview().getTask() + "",
                perIntegralPreviewBean.getResult().getOverview().getOkr() + "");
    }
}
