/*
 * Binds each TeamBean to one row of a team list: avatar, name, overview, member count, a bid icon,
 * and a strip of overlapping member avatars. convert fills the text and icon views, then builds an
 * avatar list with the team owner first and the members after it. It hands that list to
 * setMemberHeader, which clears the strip container and rebuilds it on every bind, so a reused row
 * never keeps views from an earlier item.
 */
package com.bravivio.clouderwork.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.TeamBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队列表adapter
 */
public class HeaderAndFooterAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {
    private final Context context;
    /**
     * Overwritten with the item of each convert call, so it always holds the most recently bound
     * team, not the team of any particular row.
     */
    private TeamBean memberBean;

    public HeaderAndFooterAdapter(List<TeamBean> memberBeans, Context context) {
        // Every row inflates adapter_team_info, and the given list becomes the adapter's data.
        super(R.layout.adapter_team_info, memberBeans);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TeamBean item) {
        memberBean = item;
        //团队头像
        ImageView imgTeamHeader = (ImageView) helper.getView(R.id.img_team_header);
        //投标icon
        ImageView tvTeamBid = (ImageView) helper.getView(R.id.iv_team_bid);
        TextView textTeamName = (TextView) helper.getView(R.id.tv_team_name);
        TextView textTeamInfo = (TextView) helper.getView(R.id.tv_team_info);
        TextView textMemberNumber = (TextView) helper.getView(R.id.tv_member_number);
        RelativeLayout rlayoutMemberHeader = (RelativeLayout) helper.getView(R.id.rl_member_header);
        //注册子view点击事件
        helper.addOnClickListener(com.uuch.adlibrary.R.id.frame_layout);
        GlideUtils.loadImageCircle(item.getAvatar(), imgTeamHeader);
        textTeamName.setText(item.getName());
        textTeamInfo.setText(item.getOverview());
        textMemberNumber.setText("共" + item.getTotal_num() + "名成员");

        //判断是否投过标
        if (!TextUtils.isEmpty(item.getProposal_status())) {
            tvTeamBid.setVisibility(View.VISIBLE);
        } else {
            tvTeamBid.setVisibility(View.GONE);
        }
        //设置列表头像 包含团队负责人
        UserProfileBean mUserProfileBean = new UserProfileBean();
        mUserProfileBean.setAvatar(item.getOwner().getAvatar());
        mUserProfileBean.setId(item.getOwner().getId());
        mUserProfileBean.setName(item.getOwner().getName());
        mUserProfileBean.setIs_member(true);
        // Copying into a new list keeps the insert at index 0 out of the item's own member list; a
        // null member list makes this constructor throw.
        List<UserProfileBean> headerMembers = new ArrayList<>(item.getMember());
        headerMembers.add(0, mUserProfileBean);
        setMemberHeader(headerMembers, rlayoutMemberHeader);
    }

    /**
     * Draws at most three avatars from the list, each offset to the right by its index, plus a
     * "more" icon when the list holds over three entries.
     */
    private void setMemberHeader(List<UserProfileBean> memberBean, RelativeLayout rlMemberHeader) {
        //判断集合是否为空
        if (memberBean == null) {
            return;
        }
        // Clearing first matters because rows are recycled; without it, each bind would stack new
        // avatars on top of the previous item's.
        rlMemberHeader.removeAllViews();
        //设置头像,最多显示3个
        int memberSize = memberBean.size();
        if (memberSize > 3) {
            memberSize = 3;
        }
        for (int i = 0; i < memberSize; i++) {
            //判断是否为成员
            if (memberBean.get(i).is_member()) {
                ScreenUtil.instance(mContext);
                // Each avatar is 22dp wide but only 15dp further right than the one before, so
                // neighbours overlap by 7dp: slot 0 at 0dp, slot 1 at 15dp, slot 2 at 30dp. A
                // non-member entry is skipped but still uses up its index, which leaves a gap in
                // the strip.
                int paddingLeft = ScreenUtil.dip2px(15) * i;
                CircleImageView circleImgae = new CircleImageView(mContext);
                //设置宽高
                ScreenUtil.instance(mContext);
                int width = ScreenUtil.dip2px(22);
                ScreenUtil.instance(mContext);
                int height = ScreenUtil.dip2px(22);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);
                param.leftMargin = paddingLeft;
                circleImgae.setLayoutParams(param);
                //设置边框
                circleImgae.setBorderColor(mContext.getResources().getColor(bravivio.imui.R.color.white));
                ScreenUtil.instance(mContext);
                circleImgae.setBorderWidth(ScreenUtil.dip2px(1));
                //设置默认图
                if (i % 2 == 0) {
                    circleImgae.setImageResource(R.drawable.test_pro_big);
                } else {
                    circleImgae.setImageResource(R.drawable.test_rec);
                }

                GlideUtils.loadImageCacheStrategy(memberBean.get(i).getAvatar(), circleImgae);
                rlMemberHeader.addView(circleImgae);
                //超过3人时显示更多图标
                if (i == 2 && memberBean.size() > 3) {
                    ImageView imgaeMoew = new ImageView(mContext);
                    ScreenUtil.instance(mContext);
                    int moreWidth = ScreenUtil.dip2px(22);
                    ScreenUtil.instance(mContext);
                    int moreHeight = ScreenUtil.dip2px(22);
                    param = new RelativeLayout.LayoutParams(moreWidth, moreHeight);
                    param.leftMargin = paddingLeft;
                    //设置图
                    imgaeMoew.setLayoutParams(param);
                    imgaeMoew.setImageResource(R.drawable.me_icon_tender_number);
                    rlMemberHeader.addView(imgaeMoew);
                }
            }
        }
    }
}
