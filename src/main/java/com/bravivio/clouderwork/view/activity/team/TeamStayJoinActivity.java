/*
 * Shows a team's members who have not yet joined, in a grid that can be narrowed by name. onCreate
 * first reads the team id from the launching intent and hooks up the search box, then requests the
 * team profile with the stored session token. On success, setSuccess keeps only the entries whose
 * member flag is false, puts their count in the title and builds the adapter. Each keystroke in
 * the search box goes through filterData, which gives the adapter either the whole pending list or
 * the name matches, and does nothing until the data has arrived.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.GridView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.team.TeamStayJoinAdapter;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProfileInsideBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**待加入成员列表，可按名称搜索*/
public class TeamStayJoinActivity extends BaseActivity {

    /**
     * Stays null until the profile response arrives; filterData checks it so it skips filtering
     * before then.
     */
    private TeamStayJoinAdapter adapter;
    private String job_id;
    private String team_id;

    @BindView(R.id.grid_view)
    GridView gridView;

    @BindView(R.id.et_seek)
    ClearEditText etSeek;

    /**
     * Holds only the pending members and is rebuilt on each successful load; the search always
     * filters this list, never the full member list.
     */
    List<TeamProfileInsideBean.ProfileBean.MembersBean> newMembersBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_team_stat_join;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it sets team_id, which showData sends as a request
        // parameter.
        initView();
        showData();
    }


    public void showData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);

        ClouderWorkApi.get_team_profile_inside(params, new DefaultObserver<TeamProfileInsideBean>() {
            // Failures are ignored, so the title stays at 待加入(0) and the grid stays empty.
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(TeamProfileInsideBean mBean) {
                if (mBean == null) {
                    return;
                }
                setSuccess(mBean);
            }

        });
    }

    /**
     * 设置页面
     *
     * @param teamProfileBean
     */
    public void setSuccess(TeamProfileInsideBean teamProfileBean) {
        List<TeamProfileInsideBean.ProfileBean.MembersBean> membersBean = teamProfileBean.getProfile().getMembers();

        newMembersBean = new ArrayList<>();
        int num = 0;
        for (int i = 0; i < membersBean.size(); i++) {
            // Example: five members, two of them flagged as not yet members, give num 2 and the
            // title 待加入(2).
            if(membersBean.get(i).isIs_member() == false){//true为已加入
                newMembersBean.add(membersBean.get(i));
                num++;
            }
        }
        // With no pending members, the title set in initView, 待加入(0), is left in place.
        if(num != 0){
            setTitle("待加入(" + num + ")");
        }


        adapter = new TeamStayJoinAdapter(this, newMembersBean);
        gridView.setAdapter(adapter);

    }

    /**
     * @Description: 初始化视图
     */
    private void initView() {
        job_id = getIntent().getStringExtra("job_id");
        team_id = getIntent().getStringExtra("team_id");
        setTitle("待加入(0)");

        etSeek.addTextChangedListener(new TextWatcher() {//输入框监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */

    private void filterData(String filterStr) {
        // 数据尚未加载完成
        if (adapter == null || newMembersBean == null) {
            return;
        }

        List<TeamProfileInsideBean.ProfileBean.MembersBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty query shows the full pending list, passing newMembersBean itself rather
            // than a copy.
            filterDateList = newMembersBean;
        } else {
            filterDateList.clear();
            for (TeamProfileInsideBean.ProfileBean.MembersBean sortModel : newMembersBean) {
                String name = sortModel.getName();
                // Both sides are upper-cased first, so the match is a case-insensitive substring:
                // the query "li" matches the name "Lily".
                if (name.toUpperCase().indexOf(
                        filterStr.toUpperCase()) != -1) {
                    filterDateList.add(sortModel);
                }
            }
        }
        adapter.updateListView(filterDateList);
    }

}
