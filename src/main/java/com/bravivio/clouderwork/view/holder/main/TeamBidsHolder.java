/*
 * Renders one team row in the bidding list: the team's own circular avatar, name and overview, a
 * member count, a bid badge, and a strip of up to three overlapping member avatars. setData fills
 * in the views and shows the badge only when the team has a proposal status. It then adds a copy
 * of the owner flagged as a member to the front of the member list and passes that list to
 * setMemberHeader, which rebuilds the strip on each bind. No click listener is attached in this
 * holder.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.TeamBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 招标：我投标的团队
 */

public class TeamBidsHolder extends BaseHolder<TeamBean> {

    @BindView(R.id.img_team_header)
    ImageView imgTeamHeader;
    @BindView(R.id.tv_team_name)
    TextView textTeamName;
    @BindView(R.id.tv_team_info)
    TextView textTeamInfo;
    @BindView(R.id.rl_member_header)
    RelativeLayout rlayoutMemberHeader;
    @BindView(R.id.tv_member_number)
    TextView textMemberNumber;
    /**
     * Shown or hidden on each bind, depending on getProposal_status().
     */
    @BindView(R.id.iv_team_bid)
    ImageView tvTeamBid;
    /**
     * The team most recently passed to setData, stored before super.setData runs.
     */
    private TeamBean memberBean;

    public TeamBidsHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void initView() {
        // Only the base setup runs, so taps on the row are not handled here.
        super.initView();
    }

    @Override
    public void setData(TeamBean memberBean) {
        this.memberBean = memberBean;
        super.setData(memberBean);
        GlideUtils.loadImageCircle(memberBean.getAvatar(), imgTeamHeader);
        textTeamName.setText(memberBean.getName());
        textTeamInfo.setText(memberBean.getOverview());
        // The count comes from getTotal_num(), not from the size of the member list drawn below.
        textMemberNumber.setText("共" + memberBean.getTotal_num() + "名成员");

        // TextUtils.isEmpty treats null and "" alike, so either one hides the badge with GONE,
        // which also frees its layout space; any other status shows it. Both branches set the
        // visibility, so a recycled row never keeps the previous team's badge state.
        if (!TextUtils.isEmpty(memberBean.getProposal_status())) {
            tvTeamBid.setVisibility(View.VISIBLE);
        } else {
            tvTeamBid.setVisibility(View.GONE);
        }

        // Owner and member list must be non-null. A copy of the owner, flagged as a member, goes
        // into a copy of the team's member list at index 0 so it is drawn first.
        UserProfileBean mUserProfileBean = new UserProfileBean();
        mUserProfileBean.setAvatar(memberBean.getOwner().getAvatar());
        mUserProfileBean.setId(memberBean.getOwner().getId());
        mUserProfileBean.setName(memberBean.getOwner().getName());
        mUserProfileBean.setIs_member(true);
        List<UserProfileBean> members = new ArrayList<>(memberBean.getMember());
        members.add(0, mUserProfileBean);
        // The owner copy at index 0 is always flagged as a member, so at least its avatar is
        // drawn.
        setMemberHeader(members, rlayoutMemberHeader);

    }

    /**
     * Clears the layout first, so recycled rows do not keep avatars from an earlier bind, and then
     * looks at only the first three entries.
     */
    private void setMemberHeader(List<UserProfileBean> memberBean, RelativeLayout rlMemberHeader) {
        if (memberBean == null) return;
        rlMemberHeader.removeAllViews();
        int size = memberBean.size();
        size = size > 3 ? 3 : size;
        for (int i = 0; i < size; i++) {
            // An entry whose is_member is false is skipped, but its index still sets the offset,
            // which leaves a gap in the strip.
            if (memberBean.get(i).is_member()){
                // Each 22dp avatar sits 15dp further right than the slot before it, so neighbours
                // overlap by 7dp; i = 0, 1 and 2 give offsets of 0, 15 and 30 dp.
                int paddingLeft = ScreenUtil.instance(mContext).dip2px(15) * i;
                CircleImageView circleImgae = new CircleImageView(mContext);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ScreenUtil.instance(mContext).dip2px(22), ScreenUtil.instance(mContext).dip2px(22));
                param.leftMargin = paddingLeft;
                circleImgae.setLayoutParams(param);
                circleImgae.setBorderColor(mContext.getResources().getColor(bravivio.imui.R.color.white));
                circleImgae.setBorderWidth(ScreenUtil.instance(mContext).dip2px(1));
                //测试数据
                if (i % 2 == 0) {
                    circleImgae.setImageResource(R.drawable.test_pro_big);
                } else {
                    circleImgae.setImageResource(R.drawable.test_rec);
                }
                GlideUtils.loadImageCacheStrategy(memberBean.get(i).getAvatar(), circleImgae);
                rlMemberHeader.addView(circleImgae);
                //更多图标
                if (i == 2 && memberBean.size() > 3) {
                    ImageView imgaeMoew = new ImageView(mContext);
                    param = new RelativeLayout.LayoutParams(ScreenUtil.instance(mContext).dip2px(22), ScreenUtil.instance(mContext).dip2px(22));
                    param.leftMargin = paddingLeft;
                    imgaeMoew.setLayoutParams(param);
                    imgaeMoew.setImageResource(R.drawable.me_icon_tender_number);
                    rlMemberHeader.addView(imgaeMoew);
                }

            }
        }
    }
}
