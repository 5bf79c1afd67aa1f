/*
 * Binds one applicant in a sign-up audit list: avatar, name, rating, an optional age and
 * experience line, level, and an audit status that decides whether the selection checkbox shows.
 * Clicks on the row content and the checkbox are only registered here. They reach the item child
 * click listener that the owning screen sets.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.SignUpAuditListBean;
import com.bravivio.hotel.utils.GlideUtil;
import com.willy.ratingbar.ScaleRatingBar;

public class ItemEmployAuditAdapter extends BaseQuickAdapter<SignUpAuditListBean.ContentDTO.HelperUserVoListDTO, BaseViewHolder> {

    public ItemEmployAuditAdapter() {
        super(R.layout.item_employ_audit_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SignUpAuditListBean.ContentDTO.HelperUserVoListDTO item) {

        GlideUtil.showCircle(item.getHelperAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getHelperName());
        ((ScaleRatingBar)helper.getView(R.id.rating_bar)).setRating(item.getTotalLevel());

        // A zero age or zero experience counts as unknown and is left out. When both are zero the
        // line is gone. Otherwise the two parts are joined by spaces and tabs, so an age of 30
        // with no experience shows 30岁 followed only by the separator.
        String age = "";
        if (item.getAge() != 0)
             age= item.getAge()+"岁";
        String workExperience = "";
        if (item.getWorkExperience() != 0)
            workExperience=  item.getWorkExperience()+"年经验";

        if (TextUtils.isEmpty(age)&&TextUtils.isEmpty(workExperience)){
            helper.setGone(R.id.tv_people_info,false);
        }else {
            helper.setGone(R.id.tv_people_info,true);
            helper.setText(R.id.tv_people_info, age+" " + "\t" + "\t"+" "+workExperience);
        }


        helper.setText(R.id.tv_work_grade, "等级："+(!TextUtils.isEmpty(item.getLevel())?item.getLevel():"--"));

        TextView tvStatus = helper.getView(R.id.tv_status);
        // Only status 0 keeps the checkbox visible for selection. Status 1 is shown as hired and
        // any other value as not passed. setVisible hides with invisible, so the checkbox keeps
        // its space in the layout.
        if (item.getAuditStatus() == 0) {
            tvStatus.setText("未审核");
            tvStatus.setTextColor(ColorUtils.getColor(R.color.color_black_25));
            helper.setVisible(R.id.cb_select, true);

        } else if (item.getAuditStatus() == 1) {
            tvStatus.setText("已录用");
            tvStatus.setTextColor(ColorUtils.getColor(R.color.colorAccent));
            helper.setVisible(R.id.cb_select, false);
        } else {
            tvStatus.setText("不通过");
            tvStatus.setTextColor(ColorUtils.getColor(R.color.color_black_25));
            helper.setVisible(R.id.cb_select, false);
        }
        // The checked state is set from the item even when the box is hidden, so a recycled row
        // does not keep another applicant's tick.
        helper.setChecked(R.id.cb_select, item.getSelect());
        helper.addOnClickListener(R.id.ll_content,R.id.cb_select);
    }
}
