/*
 * Adapter for recommended tender jobs. Each row first clears its texts, then sizes the cover image
 * from the screen width. It then fills in the type, title, summary and budget range, and finally
 * loads the enterprise logo into the cover with Glide.
 */
package com.bravivio.clouderwork.view.adapter.job;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.imui.utils.ScreenUtil;
import com.bravivio.tt.retrofit.model.clouderwork.TenderRecommandBean;

import java.util.List;

public class TenderRecommandAdapter extends BaseQuickAdapter<TenderRecommandBean.JobsEntity, BaseViewHolder> {
    private Context context;

    private List<TenderRecommandBean.JobsEntity> datas;

    public TenderRecommandAdapter(Context context, List<TenderRecommandBean.JobsEntity> datas) {
        super(R.layout.layout_tender_recommand_item, datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, TenderRecommandBean.JobsEntity jobsEntity) {
        // tenderRecommand item
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_title = helper.getView(bravivio.imsdk.R.id.tv_title);
        TextView tv_sub_title = helper.getView(bravivio.imsdk.R.id.tv_sub_title);
        TextView tv_price = helper.getView(R.id.tv_price);
        // Texts are cleared first so a recycled row never shows the previous job's values.
        tv_type.setText("");
        tv_title.setText("");
        tv_sub_title.setText("");
        tv_price.setText("");
        // 宽高比164：100
        ViewGroup.LayoutParams lp = iv_bg.getLayoutParams();
        // Fits two columns with three 16dp gaps. On a 1080px screen at 3x density: (1080 - 48*3) /
        // 2 = 468px wide.
        lp.width = (ScreenUtil.getScreenWidth(mContext) - DisplayUtil.dp2px(mContext, 16.0F) * 3) / 2;
        // Keeps the 164:100 ratio: a width of 468 gives 468*100/164 = 285 high after integer
        // division.
        lp.height = lp.width * 100 / 164;
        iv_bg.setLayoutParams(lp);

        // The type label is hidden entirely when the job has no pattern.
        if (!TextUtils.isEmpty(jobsEntity.getPattern())) {
            tv_type.setText(jobsEntity.getPattern());
            tv_type.setVisibility(View.VISIBLE);
        } else {
            tv_type.setVisibility(View.GONE);
        }
        tv_title.setText(jobsEntity.getName());
        tv_sub_title.setText(jobsEntity.getSummary());
        // Budgets of 1000 and 5000 are shown as ￥1000-5000.
        tv_price.setText("￥" + jobsEntity.getMin_budget() + "-" + jobsEntity.getMax_budget());


        TenderRecommandBean.JobsEntity.EntInfoEntity ent_info = jobsEntity.getEnt_info();
        // Without enterprise info the url stays empty. The gray drawable set below is both the
        // placeholder and the error image.
        String url = "";
        if (ent_info != null) {
            url = ent_info.getLogo();
        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.bg_placeholder_gray)
                .error(R.drawable.bg_placeholder_gray);
        Glide.with(context).load(url).apply(options).into(iv_bg);
    }
}
