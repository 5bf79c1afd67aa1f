/*
 * Shows a profile as one RecyclerView over the mixed list mdata, which the owner fills and then
 * notifies. getItemViewType turns each entry's class, or an Integer's value, into a view type;
 * onCreateViewHolder inflates the matching layout; onBindViewHolder fills the row. Most rows are
 * filled from the entry itself, but the header and skill rows read userProfileBean and the
 * default-evaluation row reads userEvaluateBean, both set separately. Subclasses add row kinds
 * with their own view type numbers and choose what a "more" tap does by overriding onMoreClick.
 */
package com.bravivio.clouderwork.view.adapter.person;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.person.PersonDetileActivity;
import com.bravivio.clouderwork.view.activity.person.TeamDetitleActivity;
import com.bravivio.clouderwork.view.holder.person.BaseProfileView;
import com.bravivio.clouderwork.view.holder.person.EduView;
import com.bravivio.clouderwork.view.holder.person.EmpsView;
import com.bravivio.clouderwork.view.holder.person.EvlsDfView;
import com.bravivio.clouderwork.view.holder.person.EvlsView;
import com.bravivio.clouderwork.view.holder.person.MoreView;
import com.bravivio.clouderwork.view.holder.person.PfsView;
import com.bravivio.clouderwork.view.holder.person.ScoreView;
import com.bravivio.clouderwork.view.holder.person.TeamView;
import com.bravivio.clouderwork.view.holder.person.TitleView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEdusBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEmpsBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserResumeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A freelancer's profile as one mixed list. The row kind comes from each entry of mdata: Integer 0
 * the header, 1 roles and skills, 2 "more evaluations", 100 the count of default good
 * evaluations; a String is a section title; the beans are the section rows.
 */
public class PersonDetitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are view type ids, not mdata values. Subclasses use numbers above 10 (20, 21, 22) for
     * their extra rows.
     */
    protected static final int BASE = 0, TITLE = 1, SKILL = 2, PFS = 3, EDU = 4, EMP = 5, TEAM = 6,
            SCORE = 7, EVL = 8, MORE = 9, DF = 10;

    protected final Context context;
    /**
     * Order matters: section ends and starts are worked out from the classes of neighbouring
     * entries. An Integer's value is both its row kind and the marker passed to onMoreClick.
     */
    protected final List<Object> mdata = new ArrayList<>();
    /**
     * While this is null, the header and skill rows are left as inflated.
     */
    protected UserProfileBean userProfileBean;
    /**
     * Read only for the system count on the default-evaluation row; null shows a count of 0.
     */
    protected UserEvaluateBean userEvaluateBean;
    /**
     * Defaults to true, so rows are clickable unless the owner turns this off.
     */
    private boolean showMore = true;

    public PersonDetitleAdapter(Context context) {
        this.context = context;
    }

    public List<Object> getMdata() {
        return mdata;
    }

    public void setUserProfileBean(UserProfileBean userProfileBean) {
        this.userProfileBean = userProfileBean;
    }

    public void setUserEvaluateBean(UserEvaluateBean userEvaluateBean) {
        this.userEvaluateBean = userEvaluateBean;
    }

    /**
     * False for the owner's preview: the rows then open nothing.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = mdata.get(position);
        if (object instanceof Integer) {
            // Integer values other than 0, 1 and 100 all become MORE rows. For example, 2 and 3
            // both give MORE, and the value stays in mdata as the marker.
            switch ((Integer) object) {
                case 0:
                    return BASE;
                case 1:
                    return SKILL;
                case 100:
                    return DF;
                default:
                    return MORE;
            }
        } else if (object instanceof String) {
            return TITLE;
        } else if (object instanceof UserPfsBean) {
            return PFS;
        } else if (object instanceof UserEdusBean) {
            return EDU;
        } else if (object instanceof UserEmpsBean) {
            return EMP;
        } else if (object instanceof UserResumeBean.TeamsBean) {
            return TEAM;
        } else if (object instanceof UserEvaluateBean) {
            return SCORE;
        } else if (object instanceof UserEvaluateBean.ContractsBean) {
            return EVL;
        }
        // Any other object type also gets a MORE row.
        return MORE;
    }

    protected View inflate(int layout, ViewGroup parent) {
        // The parent is passed so layout params are resolved, but the view is not attached;
        // RecyclerView attaches it itself.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder class here has a matching instanceof branch in onBindViewHolder. A new row
        // kind needs both.
        switch (viewType) {
            case BASE:
                return new BaseProfileView(inflate(R.layout.layout_user_profile_base, parent));
            case TITLE:
                return new TitleView(inflate(R.layout.layout_user_profile_title, parent));
            case SKILL:
                return new SkillView(inflate(R.layout.layout_user_profile_skill, parent));
            case PFS:
                return new PfsView(inflate(R.layout.layout_user_profile_portfolio, parent));
            case EDU:
                return new EduView(inflate(R.layout.layout_user_profile_education, parent));
            case EMP:
                return new EmpsView(inflate(R.layout.layout_user_profile_employment, parent));
            case TEAM:
                return new TeamView(inflate(R.layout.layout_user_profile_team, parent));
            case SCORE:
                return new ScoreView(inflate(R.layout.layout_user_profile_evaluate, parent));
            case EVL:
                return new EvlsView(inflate(R.layout.layout_user_profile_evaluator, parent));
            case DF:
                return new EvlsDfView(inflate(R.layout.layout_user_profile_df_evl, parent));
            default:
                return new MoreView(inflate(R.layout.layout_look_more, parent));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object object = mdata.get(position);
        // The last row of a section hides its divider: the next entry is of another kind.
        boolean isEnd = position + 1 >= mdata.size() || mdata.get(position + 1).getClass() != object.getClass();
        // Dispatch is by holder class. This lets a subclass bind its own holders first and pass
        // the rest to super.
        if (holder instanceof BaseProfileView) {
            onBindBaseView((BaseProfileView) holder);
        } else if (holder instanceof TitleView) {
            ((TitleView) holder).userProfileTitle.setText((String) object);
        } else if (holder instanceof SkillView) {
            onBindSkillView((SkillView) holder);
        } else if (holder instanceof PfsView) {
            onBindPfsView((PfsView) holder, (UserPfsBean) object, isEnd);
        } else if (holder instanceof EduView) {
            EduView eduView = (EduView) holder;
            UserEdusBean edu = (UserEdusBean) object;
            eduView.time.setText(DateUtil.getDateToString("yyyy.MM", edu.getStart_at()) + " - " + DateUtil.getDateToString("yyyy.MM", edu.getEnd_at()));
            eduView.name.setText(edu.getSchool());
            // The degree code is turned into text through the "_degree" config table, followed by
            // two spaces and the area.
            eduView.message.setText(Tools.getConfigCommonsString("_degree", edu.getDegree()) + "  " + edu.getArea());
            eduView.line.setVisibility(isEnd ? View.INVISIBLE : View.VISIBLE);
        } else if (holder instanceof EmpsView) {
            EmpsView empsView = (EmpsView) holder;
            UserEmpsBean emp = (UserEmpsBean) object;
            String start = DateUtil.getDateToString("yyyy.MM", emp.getStart_at());
            // A working job, or an end of 0, shows the fixed text 至今 instead of a formatted end
            // month.
            String end = emp.isWorking() || emp.getEnd_at() == 0 ? "至今" : DateUtil.getDateToString("yyyy.MM", emp.getEnd_at());
            empsView.name.setText(emp.getCompany());
            empsView.message.setText(emp.getTitle() + " (" + start + " - " + end + ")");
            empsView.desc.setText(emp.getDetail());
            // This mirrors isEnd towards the previous entry. A section with a single employment
            // row hides both its top and bottom connectors.
            boolean isStart = position == 0 || mdata.get(position - 1).getClass() != object.getClass();
            empsView.line_top.setVisibility(isStart ? View.INVISIBLE : View.VISIBLE);
            empsView.line.setVisibility(isEnd ? View.INVISIBLE : View.VISIBLE);
        } else if (holder instanceof TeamView) {
            onBindTeamView((TeamView) holder, (UserResumeBean.TeamsBean) object, isEnd);
        } else if (holder instanceof ScoreView) {
            ((ScoreView) holder).onBindScoreView(context, (UserEvaluateBean) object);
        } else if (holder instanceof EvlsView) {
            onBindEvlsView((EvlsView) holder, (UserEvaluateBean.ContractsBean) object, isEnd);
        } else if (holder instanceof EvlsDfView) {
            // Falls back to 0 so the row still shows a number when no evaluation data was set.
            int sysCount = userEvaluateBean == null ? 0 : userEvaluateBean.getSys_count();
            ((EvlsDfView) holder).dfEvlText.setText(String.format(context.getString(R.string.morenhaopingshu), sysCount + ""));
        } else if (holder instanceof MoreView) {
            // The marker is the Integer from mdata and index is the position at bind time; both
            // are handed to onMoreClick.
            final Object marker = object;
            final int index = position;
            ((MoreView) holder).layout.setOnClickListener(!showMore ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClick(marker, index);
                }
            });
        }
    }

    /**
     * The "more" row opens all the evaluations of this freelancer.
     */
    protected void onMoreClick(Object marker, int position) {
        // Marker and position are ignored here. Any host other than PersonDetileActivity makes the
        // tap a no-op.
        if (context instanceof PersonDetileActivity) {
            ((PersonDetileActivity) context).loodkMoreEvls();
        }
    }

    private void onBindBaseView(BaseProfileView view) {
        if (userProfileBean == null) return;
        GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), view.avatar);
        view.name.setText(userProfileBean.getName());
        UserProfileBean.LocationBean location = userProfileBean.getLocation();
        if (location != null) {
            // Example: parent name "A" and name "B" give "A B"; an empty parent gives just "B". A
            // null location leaves the text unchanged.
            view.location.setText((TextUtils.isEmpty(location.getParent_name()) ? "" : location.getParent_name() + " ") + location.getName());
        }
        view.overview.setText(userProfileBean.getOverview());
    }

    private void onBindSkillView(SkillView view) {
        if (userProfileBean == null) return;
        // Scope names are joined with 、. The length check keeps a separator off the front, and
        // null scopes give empty text.
        StringBuilder roles = new StringBuilder();
        if (userProfileBean.getScopes() != null) {
            for (UserProfileBean.ScopesBean scope : userProfileBean.getScopes()) {
                if (roles.length() > 0) roles.append("、");
                roles.append(scope.getName());
            }
        }
        view.roles.setText(roles);
        // Skills are joined with two spaces; null skills give an empty string.
        view.skills.setText(userProfileBean.getSkills() == null ? "" : TextUtils.join("  ", userProfileBean.getSkills()));
    }

    /**
     * Same row as the team portfolio list: a start of 0 shows only the end month.
     */
    private void onBindPfsView(PfsView pfsView, UserPfsBean pfs, boolean isEnd) {
        pfsView.name.setText(pfs.getName());
        pfsView.desc.setText(pfs.getDetail());
        // An empty or null title shows the fixed text 其他.
        pfsView.juese.setText(TextUtils.isEmpty(pfs.getTitle()) ? "其他" : pfs.getTitle());
        pfsView.lingyu.setText(pfs.getPattern());
        // The link row is hidden entirely when there is no link, and shown again on rebind when
        // there is one.
        if (TextUtils.isEmpty(pfs.getLink())) {
            pfsView.rlLayoutLinetag.setVisibility(View.GONE);
        } else {
            pfsView.rlLayoutLinetag.setVisibility(View.VISIBLE);
            pfsView.link.setText(pfs.getLink());
        }
        String endTime = DateUtil.getDateToString("yyyy.MM", pfs.getEnd_at());
        if (pfs.getStart_at() == 0) {
            pfsView.zhouqi.setText(endTime);
        } else {
            pfsView.zhouqi.setText(DateUtil.getDateToString("yyyy.MM", pfs.getStart_at()) + " - " + endTime);
        }
        pfsView.line.setVisibility(isEnd ? View.INVISIBLE : View.VISIBLE);
    }

    private void onBindTeamView(TeamView teamView, final UserResumeBean.TeamsBean team, boolean isEnd) {
        GlideUtils.loadImageCacheStrategy(team.getAvatar(), teamView.avatar);
        teamView.name.setText(team.getName());
        teamView.desc.setText(team.getOverview());
        // The count is followed by the fixed suffix 名成员.
        teamView.memuber.setText(team.getMembers_count() + "名成员");
        teamView.line1.setVisibility(isEnd ? View.INVISIBLE : View.VISIBLE);
        // The team's id and name are sent under "user_id" and "user_name". The listener is set to
        // null when showMore is false, which clears a listener left from recycling.
        teamView.itemView.setOnClickListener(!showMore ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeamDetitleActivity.class);
                intent.putExtra("user_id", team.getId());
                intent.putExtra("user_name", team.getName());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Also used by the full evaluation list.
     */
    static void onBindEvlsView(EvlsView evlsView, UserEvaluateBean.ContractsBean contract, boolean isEnd) {
        GlideUtils.loadImageCacheStrategy(contract.getAvatar(), evlsView.avatar);
        evlsView.name.setText(contract.getName());
        evlsView.message.setText(DateUtil.getDateToString("yyyy.MM.dd", contract.getEvaluate_at()));
        evlsView.content.setText(contract.getComment());
        evlsView.jobnameText.setText(contract.getJob_name());
        evlsView.messageRatingBar.setRating(contract.getScore());
        evlsView.line.setVisibility(isEnd ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The roles and skills row of a freelancer.
     */
    static class SkillView extends RecyclerView.ViewHolder {
        TextView roles, skills;

        SkillView(View itemView) {
            super(itemView);
            roles = (TextView) itemView.findViewById(R.id.user_profile_skill_roles);
            skills = (TextView) itemView.findViewById(R.id.user_profile_skill_skills);
        }
    }
}
