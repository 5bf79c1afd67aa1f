/*
 * Binds weekly ranking cells, each showing a name, a score and an avatar. The constructor computes
 * one shared width so that five cells fill the screen width minus 38dp. convert then applies that
 * width to every cell's root layout.
 */
package com.bravivio.clouderwork.view.adapter.integral;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.tt.retrofit.model.clouderwork.PerIntegralPreviewBean;

import java.util.List;

public class WeekRankingAdapter extends BaseQuickAdapter<PerIntegralPreviewBean.ResultBean.WeekRanksBean, BaseViewHolder> {

    private Context context;

    private int itemWidth;//每个item的宽度
    private int screenWidth;//屏幕宽度


    public WeekRankingAdapter(Context context, List<PerIntegralPreviewBean.ResultBean.WeekRanksBean> data) {
        super(R.layout.layout_item_integral_week_ranking, data);
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth();
        // The width is worked out once, at construction. Example: a 1080px screen with 38dp at
        // 114px gives (1080 - 114) / 5 = 193px. Integer division drops the remainder.
        this.itemWidth = (screenWidth - DisplayUtil.dp2px(context,38))/5;
    }

    @Override
    protected void convert(BaseViewHolder helper, PerIntegralPreviewBean.ResultBean.WeekRanksBean item) {

        LinearLayout ll_root = helper.getView(R.id.ll_root);
        ImageView iv_icon = helper.getView(bravivio.imsdk.R.id.iv_icon);
        TextView tv_name = helper.getView(bravivio.imsdk.R.id.tv_name);
        TextView tv_number = helper.getView(R.id.tv_number);

        // The existing LayoutParams are changed and then set back, so the root view applies the
        // new width.
        ViewGroup.LayoutParams layoutParams = ll_root.getLayoutParams();
        layoutParams.width = itemWidth;
        ll_root.setLayoutParams(layoutParams);

        tv_name.setText(item.getName());

        // The score is concatenated with "" to make a String for setText.
        tv_number.setText(item.getScore()+"");
        GlideUtils.loadImage(item.getAvatar(), iv_icon);

    }
}
