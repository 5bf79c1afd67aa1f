/*
 * Lists the UserProfileBean entries the owner adds through getUserProfileBeanList(), then
 * notifies. Each row shows avatar, name, overview and one reason line chosen from the member's
 * proposal status. There is a single view type and layout.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Team members who cannot bid on the job, each with the reason: already bid, bid revoked, or a
 * profile not yet complete.
 */
public class BidntSendTeamAdapter extends RecyclerView.Adapter<BidntSendTeamAdapter.ViewHolder> {

    private final Context context;
    private final List<UserProfileBean> userProfileBeanList = new ArrayList<>();

    public BidntSendTeamAdapter(Context context) {
        this.context = context;
    }

    public List<UserProfileBean> getUserProfileBeanList() {
        return userProfileBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so the view type is ignored.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bidnt_send_team, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserProfileBean user = userProfileBeanList.get(position);
        GlideUtils.loadImageCacheStrategy(user.getAvatar(), holder.avatar);
        holder.name.setText(user.getName());
        holder.overview.setText(user.getOverview());
        // "active" and "revoke" give fixed texts. Any other status, including null, falls to the
        // completeness line; for example, a completeness of 80 gives 资料完整度80%.
        String status = user.getProposal_status();
        if ("active".equals(status)) {
            holder.reason.setText("已投标");
        } else if ("revoke".equals(status)) {
            holder.reason.setText("已撤销投标");
        } else {
            holder.reason.setText("资料完整度" + user.getCompleteness() + "%");
        }
    }

    @Override
    public int getItemCount() {
        return userProfileBeanList.size();
    }

    /**
     * Caches the four row views, looked up once, by id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView name, overview, reason;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.adapter_bidnt_send_team_avatar);
            name = (TextView) itemView.findViewById(R.id.adapter_bidnt_send_team_name);
            overview = (TextView) itemView.findViewById(R.id.adapter_bidnt_send_team_overview);
            reason = (TextView) itemView.findViewById(R.id.adapter_bidnt_send_team_reason);
        }
    }
}
