/*
 * Feeds a RecyclerView team profile page from a list of plain objects, where the Java type of each
 * element picks its row. getItemViewType maps Integer 0 to the base profile row, a String to a
 * section title and a UserPfsBean to a portfolio row. onCreateViewHolder builds the holder for
 * that type, and onBindViewHolder picks the bind step by holder class. The base row reads the
 * profile given to setTeamProfileBean, not its list element. Callers fill the list through
 * getMdata and notify the adapter themselves.
 */
package com.bravivio.clouderwork.view.adapter.team;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.holder.person.MoreView;
import com.bravivio.clouderwork.view.holder.person.PfsView;
import com.bravivio.clouderwork.view.holder.person.TitleView;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProfileBean;

import java.util.ArrayList;
import java.util.List;

public class TeamInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Object> mdata = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType. They are final constants so the switch in
     * onCreateViewHolder can use them as case labels.
     */
    private final int base = 0, title = 1, pfs = 3;
    private Context context;
    private TeamProfileBean.ProfileBean teamProfileBean;

    public TeamInfoAdapter(Context context) {
        this.context = context;
    }




    /**
     * Returns the live list, not a copy, so a caller's edits change what is shown once the adapter
     * is notified.
     */
    public List<Object> getMdata() {
        return mdata;
    }

    public void setTeamProfileBean(TeamProfileBean.ProfileBean teamProfileBean) {
        this.teamProfileBean = teamProfileBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case base:
                holder = new BaseProfileView(LayoutInflater.from(context).inflate(R.layout.layout_team_profile_base, parent, false));
                break;
            case title:
                holder = new TitleView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_title, parent, false));
                break;
            case pfs:
                holder = new PfsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_portfolio, parent, false));
                break;
            default:
                // Any view type other than the three codes gets the look-more row.
                holder = new MoreView(LayoutInflater.from(context).inflate(R.layout.layout_look_more, parent, false));
                break;


        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = mdata.get(position);
        if (object instanceof Integer) {
            // Turns the boxed marker into an int through its string form. Only 0 has a row type
            // here; any other integer falls through to the superclass result.
            int marker = Integer.parseInt(object + "");
            switch (marker) {
                case 0:
                    return base;
            }

        } else if (object instanceof String) {
            return title;
        } else if (object instanceof UserPfsBean) {

            return pfs;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleView) {
            TitleView titleView = (TitleView) holder;
            titleView.userProfileTitle.setText((String) mdata.get(position));
        } else if (holder instanceof BaseProfileView) {
            onbindBaseProfileView((BaseProfileView) holder);
        } else if (holder instanceof PfsView) {
            // The cast holds because PfsView holders are created only for positions whose element
            // is a UserPfsBean.
            onBindPfsView((PfsView) holder, (UserPfsBean) mdata.get(position));
        }


    }

    private void onbindBaseProfileView(BaseProfileView baseProfileView) {
        if (teamProfileBean != null) {
            baseProfileView.nameText.setText(teamProfileBean.getName());
            GlideUtils.loadImageCacheStrategy(teamProfileBean.getAvatar(), baseProfileView.avatarImg);
            baseProfileView.overviewText.setText(teamProfileBean.getOverview());
        }

    }

    private void onBindPfsView(PfsView pfsView, UserPfsBean userPfsBean) {
        pfsView.desc.setText(userPfsBean.getDetail());
        pfsView.name.setText(userPfsBean.getName());
        // The role layout is hidden on every bind, yet its text is still filled below, with a
        // fixed fallback label when the title is empty.
        pfsView.jueseLayout.setVisibility(View.GONE);
        if(TextUtils.isEmpty(userPfsBean.getTitle())){
            pfsView.juese.setText("其他");
        }else {
            pfsView.juese.setText(userPfsBean.getTitle());
        }
        pfsView.lingyu.setText(userPfsBean.getPattern());
        // The link row is hidden for a null or empty link and shown again otherwise, so a recycled
        // holder never keeps the last row's state.
        if (TextUtils.isEmpty(userPfsBean.getLink())) {
            pfsView.rlLayoutLinetag.setVisibility(View.GONE);
        } else {
            pfsView.rlLayoutLinetag.setVisibility(View.VISIBLE);
            pfsView.link.setText(userPfsBean.getLink());
        }
        String startTime, endTime;
        // A start time of 0 shows only the end month. Otherwise both times are formatted with the
        // yyyy.MM pattern and joined by " - ".
        if (userPfsBean.getStart_at() == 0) {
            endTime = DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at());
            pfsView.zhouqi.setText(endTime);
        } else {
            startTime = DateUtil.getDateToString("yyyy.MM", userPfsBean.getStart_at());
            endTime = DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at());
            pfsView.zhouqi.setText(startTime + " - " + endTime);
        }
        // INVISIBLE rather than GONE keeps the line's space in the layout for the item marked as
        // the end.
        if (userPfsBean.isEnd()) {
            pfsView.line.setVisibility(View.INVISIBLE);
        } else {
            pfsView.line.setVisibility(View.VISIBLE);
        }

    }



    @Override
    public int getItemCount() {
        return mdata.size();
    }

    class BaseProfileView extends RecyclerView.ViewHolder {

        @BindView(R.id.team_profile_avatar)
        CircleImageView avatarImg;

        @BindView(R.id.team_profile_nameText)
        TextView nameText;

        @BindView(R.id.team_profile_overviewText)
        TextView overviewText;


        public BaseProfileView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
