/*
 * Shows an existing team's avatar, name and overview together with its project portfolio, and
 * links to editing both. initView reads the team id from the intent, so it must run before
 * setResumeData and getPortfolio, two separate requests that fill the header and the portfolio
 * section. The loaded profile is kept so the edit button can pass its current values to
 * TeamBaseProfileActivity in edit mode. Each onResume schedules a full reload 500 ms later and
 * onPause cancels it, so changes made on other screens show on return. On first launch, data
 * therefore loads once from onCreate and again from onResume.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.user.EducationActivity;
import com.bravivio.clouderwork.view.activity.user.MyScopeEditActivity;
import com.bravivio.clouderwork.view.activity.user.SelectSkillActivity;
import com.bravivio.clouderwork.view.activity.user.WorkUndergoActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProjectBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class TeamCompileActivity extends BaseActivity {


    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_state)
    TextView tvUserState;
    @BindView(R.id.tv_user_intro)
    TextView tvUserIntro;
    @BindView(R.id.ll_layout_not_resume)
    LinearLayout llLayoutNotResume;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(bravivio.imsdk.R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in onCreate and used only for the delayed reload that onResume posts and onPause
     * removes.
     */
    Handler handler;
    /**
     * Stays null until the profile request succeeds, and the edit button does nothing until then.
     */
    private TeamProfileBean teamProfileBean;
    private String team_id;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_compile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        initView();
        setResumeData();
        getPortfolio();
    }

    /**
     * Fetches the profile for team_id with the current session token. On success it keeps the bean
     * for the edit button and fills the avatar, name and overview. It also installs the toolbar
     * preview action, which opens the team info screen for the id the server returned.
     */
    private void setResumeData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("team_id",team_id);
        ClouderWorkApi.get_team_profile(map, new DefaultObserver<TeamProfileBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(TeamProfileBean mBean) {
                teamProfileBean = mBean;
                GlideUtils.loadImageCacheStrategy(mBean.getProfile().getAvatar(),imgHeader);
                tvUserName.setText(mBean.getProfile().getName());
                tvUserIntro.setText(mBean.getProfile().getOverview());

                setRightText("预览", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartActivityUtil.gotoTeamInfo(TeamCompileActivity.this,mBean.getProfile().getId(),true);

                    }
                });
            }
        });


    }

    /**
     * Each delayed reload also reruns this, reading team_id again from the same intent.
     */
    private void initView() {
        setTitle("团队编辑");
        team_id = getIntent().getStringExtra("team_id");

    }
    /**
     * Builds an empty-state card for section index i, from 0 to 4. The index chooses both the
     * texts set in setTextView and the screen that the card's add area opens through
     * OnDetailsClickListener. In this class only getPortfolio calls it, with index 2.
     */
    public View setNotResumeItem(int i) {
        View mView = ContextUtils.inflate(this, R.layout.layout_not_resume_item);
        TextView tvTitle = (TextView) mView.findViewById(bravivio.imsdk.R.id.tv_title);
        TextView tvState = (TextView) mView.findViewById(R.id.tv_state);
        TextView tvStateDescribe = (TextView) mView.findViewById(R.id.tv_state_describe);
        mView.findViewById(R.id.ll_add_layout).setOnClickListener(new OnDetailsClickListener(i));
        setTextView(i, tvTitle, tvState, tvStateDescribe);
        return mView;
    }


    /**
     * An index outside 0 to 4 leaves the layout's default texts. Indexes 3 and 4 also remove the
     * title's compound drawables.
     */
    private void setTextView(int i, TextView tvTitle, TextView tvState, TextView tvStateDescribe) {
        switch (i) {
            case 0:
                tvTitle.setText("角色领域");
                tvState.setText("添加角色领域");
                tvStateDescribe.setText("请选择擅长的角色及领域");
                break;
            case 1:
                tvTitle.setText("擅长技能");
                tvState.setText("添加擅长技能");
                tvStateDescribe.setText("最多可选择10项技能");
                break;
            case 2:
                tvTitle.setText("项目经验");
                tvState.setText("添加项目经验");
                tvStateDescribe.setText("请从最近的项目经验说起");
                break;
            case 3:
                tvTitle.setText("教育背景");
                tvState.setText("添加教育背景");
                tvStateDescribe.setText("请从最高学历说起");
                tvTitle.setCompoundDrawables(null, null, null, null);
                break;
            case 4:
                tvTitle.setText("工作经历");
                tvState.setText("添加工作经历");
                tvStateDescribe.setText("请从最近的工作经历说起");
                tvTitle.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    /**
     * Inflates the section header, whose add button opens the same screen as the empty-state card
     * for index i. It then adds one row per portfolio entry, in list order. Each row shows the
     * name, start and end months formatted as yyyy.MM, the pattern and the detail. The link row
     * appears only when a link exists, and the role row is always hidden. Tapping a row opens
     * TeamPortfolioActivity with that entry as the UserPfsBean extra.
     */
    public View setProjectLayout(int i, final TeamProjectBean mTeamProjectBean) {


        View mProject = ContextUtils.inflate(this, R.layout.layout_resume_project);
        mProject.findViewById(R.id.tv_add).setOnClickListener(new OnDetailsClickListener(i));

        LinearLayout llLayoutProject = (LinearLayout) mProject.findViewById(R.id.ll_layout_project);
        // Clears any children the freshly inflated layout brings along, so the container holds
        // only the rows added below.
        llLayoutProject.removeAllViews();
        int size = mTeamProjectBean.getPfs().size();
        for (int j = 0; j < size; j++) {
            View mProjectItem = ContextUtils.inflate(this, R.layout.layout_resume_project_item);
            TextView tvName = (TextView) mProjectItem.findViewById(bravivio.imsdk.R.id.tv_name);
            TextView tvTime = (TextView) mProjectItem.findViewById(R.id.tv_time);
            TextView tvProjectField = (TextView) mProjectItem.findViewById(R.id.tv_project_field);
            TextView tvRole = (TextView) mProjectItem.findViewById(R.id.tv_role);
            TextView tvProjectDescribe = (TextView) mProjectItem.findViewById(R.id.tv_project_describe);
            TextView tvLink = (TextView) mProjectItem.findViewById(R.id.tv_link);
            LinearLayout llLayoutRole = (LinearLayout) mProjectItem.findViewById(R.id.ll_layout_role);
            RelativeLayout tvLinkLayout = (RelativeLayout) mProjectItem.findViewById(R.id.tv_link_layout);
            llLayoutRole.setVisibility(View.GONE);


            final TeamProjectBean.PfsBean mPfs = mTeamProjectBean.getPfs().get(j);
            tvName.setText(mPfs.getName());
            String startAt = DateUtil.getDateToString("yyyy.MM", Long.valueOf(mPfs.getStart_at()));
            String endAt = DateUtil.getDateToString("yyyy.MM", Long.valueOf(mPfs.getEnd_at()));
            tvTime.setText(startAt + " - " + endAt);
            tvProjectField.setText(mPfs.getPattern());
            tvProjectDescribe.setText(mPfs.getDetail());
            if (TextUtils.isEmpty(mPfs.getLink())) {
                tvLinkLayout.setVisibility(View.GONE);
            } else {
                tvLinkLayout.setVisibility(View.VISIBLE);
                tvLink.setText(mPfs.getLink());
            }
            mProjectItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TeamCompileActivity.this, TeamPortfolioActivity.class);
                    intent.putExtra("UserPfsBean", mPfs);
                    startActivity(intent);
                }
            });
            llLayoutProject.addView(mProjectItem);
        }

        return mProject;
    }
    /**
     * Fetches the portfolio for team_id. On success the section container is emptied first, so
     * repeated reloads replace the views rather than stacking them. An empty pfs list shows the
     * index 2 empty-state card; otherwise the project list is shown.
     */
    public void getPortfolio() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();

        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("team_id",team_id);
        ClouderWorkApi.get_team_portfolio(map, new DefaultObserver<TeamProjectBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(TeamProjectBean mBean) {

                llLayoutNotResume.removeAllViews();
                View mView;
                if (mBean.getPfs().size() == 0){
                    mView = setNotResumeItem(2);
                } else{
                    mView = setProjectLayout(2, mBean);
                }
                llLayoutNotResume.addView(mView);
            }
        });


    }

    /**
     * Opens the base-profile editor in edit mode with the team id and the last loaded name, avatar
     * URL and overview as extras.
     */
    @OnClick(R.id.tv_compile)
    public void onClick(View view) {
        // Profile not loaded yet
        if (teamProfileBean == null) {
            return;
        }
        Intent intent = new Intent(this, TeamBaseProfileActivity.class);
        intent.putExtra("is_haveData",true);
        intent.putExtra("team_id",team_id);
        intent.putExtra("team_name",teamProfileBean.getProfile().getName());
        intent.putExtra("avatarUrl",teamProfileBean.getProfile().getAvatar());
        intent.putExtra("team_overview",teamProfileBean.getProfile().getOverview());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload the team data shortly after returning to this screen
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
                setResumeData();
                getPortfolio();
            }
        }, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drop a reload that has not run yet; onResume schedules it again
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Maps a section index to the screen opened on tap: 0 the scope editor, 1 skill selection, 2
     * TeamPortfolioActivity, 3 education and 4 work history. Only index 2 passes team_id, and it
     * sends no UserPfsBean extra, unlike a tap on an existing project row.
     */
    private class OnDetailsClickListener implements View.OnClickListener {
        private int i;

        public OnDetailsClickListener(int i) {
            this.i = i;
        }

        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch (i) {
                case 0:
                    intent = new Intent(TeamCompileActivity.this, MyScopeEditActivity.class);
                    break;
                case 1:
                    intent = new Intent(TeamCompileActivity.this, SelectSkillActivity.class);
                    break;
                case 2:
                    intent = new Intent(TeamCompileActivity.this, TeamPortfolioActivity.class)
                            .putExtra("team_id",team_id);
                    break;
                case 3:
                    intent = new Intent(TeamCompileActivity.this, EducationActivity.class);
                    break;
                case 4:
                    intent = new Intent(TeamCompileActivity.this, WorkUndergoActivity.class);
                    break;
            }
            startActivity(intent);
        }
    }



}
