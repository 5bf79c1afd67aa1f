/*
 * Renders one team row: the owner's circular avatar and name, the team name, a member count, and a
 * strip of up to three overlapping member avatars; a tap opens the team's detail screen. setData
 * fills in the text, adds a copy of the owner flagged as a member to the front of the member list,
 * and passes that list to setMemberHeader. setMemberHeader rebuilds the avatar strip from scratch
 * on each bind. The click listener set in initView reads the current item mData when tapped.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.TeamBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我投标的团队
 */

public class TeamBidHolder extends BaseHolder<TeamBean> {

    @BindView(R.id.img_team_header)
    ImageView imgTeamHeader;
    @BindView(R.id.text_team_name)
    TextView textTeamName;
    @BindView(R.id.text_team_info)
    TextView textTeamInfo;
    @BindView(R.id.rlayout_member_header)
    RelativeLayout rlayoutMemberHeader;
    @BindView(R.id.text_member_number)
    TextView textMemberNumber;

    public TeamBidHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(TeamBean memberBean) {
        super.setData(memberBean);
        // getOwner() must not return null. Its avatar and name fill the header, while the team's
        // own name goes into the info line.
        UserProfileBean mOwner = memberBean.getOwner();
        GlideUtils.loadImageCircle(mOwner.getAvatar(),imgTeamHeader);
        textTeamName.setText(mOwner.getName());
        textTeamInfo.setText(memberBean.getName());
        // The count comes from getTotal_num(), not from the size of the list drawn below. For
        // example, a total of 8 shows "共8名成员".
        textMemberNumber.setText("共" + memberBean.getTotal_num() + "名成员");

        // The owner is copied field by field into a new bean, so setting is_member does not change
        // the owner object held by the team.
        UserProfileBean mUserProfileBean = new UserProfileBean();
        mUserProfileBean.setAvatar(memberBean.getOwner().getAvatar());
        mUserProfileBean.setId(memberBean.getOwner().getId());
        mUserProfileBean.setName(memberBean.getOwner().getName());
        mUserProfileBean.setIs_member(true);
        // A copy of the owner, flagged as a member, goes into a copy of the team's member list at
        // index 0 so it is drawn first.
        List<UserProfileBean> members = new ArrayList<UserProfileBean>(memberBean.getMember());
        members.add(0, mUserProfileBean);
        // getMember() must not return null, or the ArrayList copy above throws
        // NullPointerException. Because the owner copy at index 0 is always a member, the strip
        // always shows at least the owner's avatar.
        setMemberHeader(members, rlayoutMemberHeader);
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Passes the team id and false to StartActivityUtil.gotoTeamDetil.
            StartActivityUtil.gotoTeamDetil(mContext, mData.getId(),false);
        }
    }

    /**
     * Clears the layout first, so a recycled row does not keep avatars from an earlier bind, and
     * then looks at only the first three entries.
     */
    private void setMemberHeader(List<UserProfileBean> memberBean, RelativeLayout rlMemberHeader) {
        if (memberBean == null) return;
        rlMemberHeader.removeAllViews();
        int size = memberBean.size();
        size = size > 3 ? 3 : size;
        for (int i = 0; i < size; i++) {
            // An entry whose is_member is false is skipped, but its index still sets the offset,
            // so a skipped slot leaves a gap in the strip.
            if (memberBean.get(i).is_member()){
                // Each avatar is 22dp wide and sits 15dp further right than the slot before it, so
                // neighbours overlap by 7dp; i = 0, 1 and 2 give offsets of 0, 15 and 30 dp.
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
