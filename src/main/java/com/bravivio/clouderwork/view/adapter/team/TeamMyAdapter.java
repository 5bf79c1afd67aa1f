/*
 * Lists the user's teams in an AdapterView, one row per TeamBean, and lets the user answer pending
 * team invitations. getView fills a recycled row and puts the team owner at the front of the
 * member list. It then asks a hosting TeamMyAcitvity to draw the member avatars, and shows either
 * the member block or the invite block according to the team's membership flag. The accept and
 * refuse buttons call putInviteConsent or putInviteRefuse. These send the answer through
 * ClouderWorkApi and, on success, post a TeamInviteEvent on RxBus and change the row's layouts.
 * updateListView swaps in a new list and redraws.
 */
package com.bravivio.clouderwork.view.adapter.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.team.TeamMyAcitvity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.TeamBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamMyAdapter extends BaseAdapter {

    private Context mContext;
    private String mGroupName;
    private String mGroupId;
    /**
     * Held by reference, not copied, so getView's insertion of the owner changes the caller's
     * TeamBean objects.
     */
    private List<TeamBean> memberBean;

    public TeamMyAdapter(Context mContext, List<TeamBean> memberBean) {
        this.mContext = mContext;
        this.memberBean = memberBean;

    }
    /**
     * Replaces the list outright and calls notifyDataSetChanged, so the AdapterView asks for every
     * visible row again.
     */
    public void updateListView(List<TeamBean> memberBean) {
        this.memberBean = memberBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return memberBean.size();
    }

    @Override
    public Object getItem(int position) {

        return memberBean.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the item id, so ids are not stable across calls to
        // updateListView.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        final ViewHolder viewHolder;
        final ViewHolder holder;
        // A new row is inflated and bound once, and recycled rows reuse the ViewHolder stored in
        // their tag.
        if (view == null) {

            view = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_team_info, null);
            viewHolder = new ViewHolder(view);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        holder = viewHolder;

        final TeamBean mTeamBean = memberBean.get(position);
        GlideUtils.loadImageCircle(mTeamBean.getAvatar(), viewHolder.imgTeamHeader);
        viewHolder.tvTeamName.setText(mTeamBean.getName());
        viewHolder.tvTeamInfo.setText(mTeamBean.getOverview());
        // The count comes from the team's total_num field, not from the size of the member list.
        viewHolder.tvMemberNumber.setText("共"+mTeamBean.getTotal_num()+"名成员");
        UserProfileBean mUserProfileBean = new UserProfileBean();
        mUserProfileBean.setAvatar(mTeamBean.getOwner().getAvatar());
        mUserProfileBean.setId(mTeamBean.getOwner().getId());
        mUserProfileBean.setName(mTeamBean.getOwner().getName());
        mUserProfileBean.setIs_member(true);
        // Make sure the owner is shown first among the member avatars
        if ((mTeamBean.getMember().size() == 0) || !mTeamBean.getMember().get(0).getId().equals(mTeamBean.getOwner().getId())) {
            // This edits the bean's own list: with members A and B and owner O it becomes O, A, B.
            // On the next bind O's id is first, so nothing is added again. An empty list gains O
            // alone.
            mTeamBean.getMember().add(0, mUserProfileBean);
        }

        // Member avatars are drawn only when the adapter's context is a TeamMyAcitvity; under any
        // other context rlMemberHeader keeps its previous content.
        if (mContext instanceof TeamMyAcitvity) {
            ((TeamMyAcitvity)mContext).setMemberHeader(mTeamBean.getMember(), viewHolder.rlMemberHeader);
        }

        // A team the user is not yet a member of shows the invite block, with its accept and
        // refuse buttons, instead of the member block.
        if (!mTeamBean.isIs_member()) {
            viewHolder.llLayoutMember.setVisibility(View.GONE);
            viewHolder.llLayoutInvite.setVisibility(View.VISIBLE);
            viewHolder.tvInviteConsent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the member layout first and the invite layout second. The callee's
                    // parameter names differ, but these two layouts are what it shows and hides.
                    putInviteConsent(holder.llLayoutMember, holder.llLayoutInvite, mTeamBean.getId());
                }
            });
            viewHolder.tvInviteRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    putInviteRefuse(holder.llLayoutMember, holder.llLayoutInvite, mTeamBean.getId());
                }
            });
        } else {
            viewHolder.llLayoutMember.setVisibility(View.VISIBLE);
            viewHolder.llLayoutInvite.setVisibility(View.GONE);
        }
        // Tapping the team info area opens the team detail screen for this team's id, always with
        // false as the third argument.
        viewHolder.layoutTeamInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityUtil.gotoTeamDetil(mContext, mTeamBean.getId(), false);
            }
        });
        return view;
    }

    /**
     * Sends status "refuse" for the team. On success it posts TeamInviteEvent for other
     * subscribers, then hides both layouts, since the user did not join the team. On
     * failure nothing on screen changes.
     */
    public void putInviteRefuse(final LinearLayout tvInviteConsent, final LinearLayout tvInviteRefuse, String team_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        params.put("status", "refuse");
        ClouderWorkApi.put_team_member(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean mBean) {
                RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
                tvInviteConsent.setVisibility(View.GONE);
                tvInviteRefuse.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends status "accept" with the session token and the team id. On success it posts
     * TeamInviteEvent, shows the first layout (the member block as passed from getView) and hides
     * the second (the invite block). A failed call leaves the row unchanged.
     */
    public void putInviteConsent(final LinearLayout tvInviteConsent, final LinearLayout tvInviteRefuse, String team_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("status", "accept");
        params.put("team_id", team_id);
        ClouderWorkApi.put_team_member(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean mBean) {
                RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
                tvInviteConsent.setVisibility(View.VISIBLE);
                tvInviteRefuse.setVisibility(View.GONE);
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.img_team_header)
        ImageView imgTeamHeader;
        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.tv_team_info)
        TextView tvTeamInfo;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.rl_member_header)
        RelativeLayout rlMemberHeader;
        @BindView(R.id.tv_member_number)
        TextView tvMemberNumber;
        @BindView(R.id.ll_layout_member)
        LinearLayout llLayoutMember;
        @BindView(R.id.tv_invite_consent)
        TextView tvInviteConsent;
        @BindView(R.id.tv_invite_refuse)
        TextView tvInviteRefuse;
        @BindView(R.id.ll_layout_invite)
        LinearLayout llLayoutInvite;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(com.uuch.adlibrary.R.id.frame_layout)
        RelativeLayout frameLayout;
        @BindView(R.id.layout_team_info)
        RelativeLayout layoutTeamInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
