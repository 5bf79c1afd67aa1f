/*
 * Reuses the freelancer profile list with two more row kinds: UserProfileBean entries become
 * member rows, and Integer 1 becomes a composition row built from composeBeanList instead of the
 * parent's skill row. The header is bound from the team profile set through this class's
 * setUserProfileBean overload, with location hidden. All other rows go to the parent. "More" taps
 * go to TeamDetitleActivity, and the entry before the marker decides which action runs.
 */
package com.bravivio.clouderwork.view.adapter.person;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.person.TeamDetitleActivity;
import com.bravivio.clouderwork.view.holder.person.BaseProfileView;
import com.bravivio.clouderwork.view.holder.person.MemberView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamResumeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's profile: the team header, marker 1 its composition, then portfolio, members and
 * evaluations as in a freelancer's profile. Marker 2 after the members shows the rest of them;
 * marker 2 after the evaluations opens all of them.
 */
public class TeamDetileAdapter extends PersonDetitleAdapter {

    /**
     * These lie above the parent's 0 to 10 and the job type 20 used by ClientDetitleAdapter.
     */
    private static final int MEMBER = 21, COMPOSE = 22;

    private TeamProfileBean.ProfileBean teamProfileBean;
    private List<TeamResumeBean.ComposeBean> composeBeanList = new ArrayList<>();

    public TeamDetileAdapter(Context context) {
        super(context);
    }

    /**
     * This is an overload, not an override: it takes a team profile, so calling with a
     * UserProfileBean reaches the parent's setter instead.
     */
    public void setUserProfileBean(TeamProfileBean.ProfileBean teamProfileBean) {
        this.teamProfileBean = teamProfileBean;
    }

    public void setComposeBeanList(List<TeamResumeBean.ComposeBean> composeBeanList) {
        // Null becomes an empty list, so the composition loop never meets null.
        this.composeBeanList = composeBeanList == null ? new ArrayList<TeamResumeBean.ComposeBean>() : composeBeanList;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = mdata.get(position);
        if (object instanceof UserProfileBean) return MEMBER;
        // This runs before super, so marker 1 becomes a composition row rather than SKILL.
        if (Integer.valueOf(1).equals(object)) return COMPOSE;
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MEMBER) return new MemberView(inflate(R.layout.layout_team_member_item, parent));
        if (viewType == COMPOSE) return new ComposeView(inflate(R.layout.layout_team_compose, parent));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberView) {
            MemberView memberView = (MemberView) holder;
            UserProfileBean member = (UserProfileBean) mdata.get(position);
            GlideUtils.loadImageCacheStrategy(member.getAvatar(), memberView.avatar);
            memberView.name.setText(member.getName());
            // The creator badge shows only when mtype is exactly "owner".
            memberView.creator.setVisibility("owner".equals(member.getMtype()) ? View.VISIBLE : View.GONE);
            memberView.ttitle.setText(member.getTitle());
            memberView.overview.setText(member.getOverview());
        } else if (holder instanceof ComposeView) {
            StringBuilder text = new StringBuilder();
            for (TeamResumeBean.ComposeBean compose : composeBeanList) {
                if (text.length() > 0) text.append("\n");
                // Each kind gets its own line as name, two spaces, count and 人. For example, two
                // kinds give two lines, and an empty list gives empty text.
                text.append(compose.getName()).append("  ").append(compose.getCount()).append("人");
            }
            ((ComposeView) holder).compose.setText(text);
        } else if (holder instanceof BaseProfileView) {
            BaseProfileView baseView = (BaseProfileView) holder;
            if (teamProfileBean != null) {
                GlideUtils.loadImageCacheStrategy(teamProfileBean.getAvatar(), baseView.avatar);
                baseView.name.setText(teamProfileBean.getName());
                baseView.overview.setText(teamProfileBean.getOverview());
            }
            // Location is hidden even when no team profile is set.
            baseView.location.setVisibility(View.GONE);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void onMoreClick(Object marker, int position) {
        // Any other host ignores the tap.
        if (!(context instanceof TeamDetitleActivity)) return;
        TeamDetitleActivity activity = (TeamDetitleActivity) context;
        // Example: in [..., member, member, 2, "title", evl, 2], the first 2 loads more members
        // and the last opens the evaluations. A marker at position 0 always opens the evaluations.
        if (position > 0 && mdata.get(position - 1) instanceof UserProfileBean) {
            activity.loodkMoreMumber();
        } else {
            activity.loodkMoreEvls();
        }
    }

    /**
     * How many members of each kind the team has.
     */
    static class ComposeView extends RecyclerView.ViewHolder {
        TextView compose;

        ComposeView(View itemView) {
            super(itemView);
            compose = (TextView) itemView.findViewById(R.id.team_compose_text);
        }
    }
}
