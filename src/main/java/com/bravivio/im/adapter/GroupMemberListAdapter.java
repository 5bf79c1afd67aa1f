/*
 * Shows group members in a RecyclerView where letter header rows and member rows share one list,
 * each bean's TeamListEnum deciding its kind. getItemViewType returns that enum's value, and
 * onCreateViewHolder maps NORMAL to a member row and every other value to a header row.
 * onBindViewHolder then hands the bean to the matching holder. Taps on a member's avatar or
 * manager button go to the single OnItemChildClickListener, and isShowManager decides whether that
 * button appears.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.tt.retrofit.model.im.bean.TeamADListBean;

import java.util.List;

public class GroupMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference as passed in and never copied here, so changes the caller makes show after
     * a notify call.
     */
    private List<TeamADListBean.DataBean.MembersBean> mData;

    private OnItemChildClickListener onItemChildClickListener;

    /**
     * Read only while binding, so a change takes effect on rows bound afterwards, for example
     * after notifyDataSetChanged.
     */
    private boolean isShowManager = false;

    public GroupMemberListAdapter(Context mContext, List<TeamADListBean.DataBean.MembersBean> members) {
        this.mContext = mContext;
        this.mData = members;
    }

    /**
     * The click handlers call this listener without a null check, so it must be set before any
     * avatar or manager button is clicked.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public void setIsShowManager(boolean show) {
        this.isShowManager = show;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TeamADListBean.DataBean.TeamListEnum.NORMAL.value()) {
            return new TeamListNomarViewHodler(LayoutInflater.from(mContext).inflate(R.layout.groupselectitem1, parent, false));
        } else {
            return new TeamListCharViewHodler(LayoutInflater.from(mContext).inflate(R.layout.item_teamgrouplist_divider, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamADListBean.DataBean.MembersBean team = mData.get(position);

        if (holder instanceof TeamListNomarViewHodler) {
            ((TeamListNomarViewHodler) holder).convert(team, position);
        }
        if (holder instanceof TeamListCharViewHodler) {
            ((TeamListCharViewHodler) holder).convert(team, position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getTeamListEnum().value();
    }

    /**
     * Scans in list order and returns the index of the first CHAR row whose firstSpell equals the
     * letter, or -1 if none matches. Member rows are skipped even when their firstSpell matches.
     * Example: with headers A at 0 and B at 4, 'B' gives 4 and 'Z' gives -1.
     */
    public int getPositionForSection(String letter) {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            TeamADListBean.DataBean.MembersBean team = mData.get(i);
            if (team.getTeamListEnum() == TeamADListBean.DataBean.TeamListEnum.CHAR) {
                if (letter.equals(team.getFirstSpell())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /* 正常显示Holder */
    public class TeamListNomarViewHodler extends RecyclerView.ViewHolder {
        private TextView tvTeamName;
        private ImageView avatar;
        private ImageView manager_set;
        private RelativeLayout online_circle;
        private TextView group_jurisdiction;
        private TextView group_manager;

        public TeamListNomarViewHodler(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.my_avatar);
            online_circle = (RelativeLayout) itemView.findViewById(R.id.online_circle);
            group_jurisdiction = (TextView) itemView.findViewById(R.id.group_jurisdiction);
            group_manager = (TextView) itemView.findViewById(R.id.group_manager);
            manager_set = (ImageView) itemView.findViewById(R.id.manager_set);
            tvTeamName = (TextView) itemView.findViewById(R.id.tv_team_name);
        }

        public void convert(TeamADListBean.DataBean.MembersBean item, int position) {
            // Roles are joined into one comma-separated string and tested with contains, so any
            // substring counts. For example, roles [owner, manager] give 'owner,manager,', which
            // matches both. A null role list gives an empty string and matches neither.
            StringBuilder builder = new StringBuilder();
            if (item.getRoles() != null) {
                for (String role : item.getRoles()){
                    builder.append(role+",");
                }
            }
            // In manager mode an owner gets no button, a manager gets the cancel icon and anyone
            // else gets the set icon. Outside that mode the button is hidden.
            if (isShowManager){
                if (builder.toString().contains("owner")){
                    manager_set.setVisibility(View.GONE);
                }else{
                    manager_set.setVisibility(View.VISIBLE);
                }
                if (builder.toString().contains("manager")){
                    manager_set.setImageResource(R.drawable.manager_cancel);
                }else{
                    manager_set.setImageResource(R.drawable.manager_set);
                }
            }else{
                manager_set.setVisibility(View.GONE);
            }
            GlideUtils.loadImageCircle(item.getAvatar(), avatar);

            // workonline 1 picks circle_shape for the status ring; any other value picks
            // circle_shape1.
            if (item.getWorkonline() == 1) {
                online_circle.setBackgroundResource(R.drawable.circle_shape);
            } else {
                online_circle.setBackgroundResource(R.drawable.circle_shape1);
            }

            // Owner is tested first, so a member holding both roles shows only the owner badge.
            if (builder.toString().contains("owner")) {
                group_jurisdiction.setVisibility(View.VISIBLE);
                group_manager.setVisibility(View.GONE);
            } else if (builder.toString().contains("manager")) {
                group_jurisdiction.setVisibility(View.GONE);
                group_manager.setVisibility(View.VISIBLE);
            } else {
                group_jurisdiction.setVisibility(View.GONE);
                group_manager.setVisibility(View.GONE);
            }

            /* 名字 */
            if (UserProvider.isCompany()) {
                // In company mode only the name is shown, even when it is null or empty.
                tvTeamName.setText(item.getName());
            } else {
                // Only a null or exactly empty name shows the bare nickname. Otherwise the name is
                // appended in parentheses.
                if (item.getName() == null || "".equals(item.getName())) {
                    tvTeamName.setText(item.getNickname());
                } else {
                    SpannableString nameSpan = TextSpan.buildMemberNickNameText(item.getNickname(), " (" + item.getName().toString() + ") ");
                    tvTeamName.setText(nameSpan);
                }
            }

            // Listeners are rebuilt on every bind and report the position captured at that bind.
            // They also pass the tapped view, so the receiver can tell the avatar from the manager
            // button.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemChildClickListener.itemChildViewClick(avatar,position);
                }
            });
            manager_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemChildClickListener.itemChildViewClick(manager_set,position);
                }
            });

        }
    }

    /* 索引显示Holder */
    public class TeamListCharViewHodler extends RecyclerView.ViewHolder {
        TextView tv_char;

        public TeamListCharViewHodler(View itemView) {
            super(itemView);
            tv_char = (TextView) itemView.findViewById(R.id.tv_char);
        }

        public void convert(TeamADListBean.DataBean.MembersBean item, int position) {
            // Header rows show only firstSpell, the same value getPositionForSection matches
            // against.
            tv_char.setText(item.getFirstSpell());
        }
    }

    public interface OnItemChildClickListener {
        /**
         * childView is the avatar or manager_set ImageView that was tapped, and position is its
         * index in the adapter's list.
         */
        void itemChildViewClick(View childView,int position);
    }
}
