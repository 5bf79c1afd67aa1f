/*
 * Shows, in a two-column vertical staggered grid, only the teams owned by the signed-in user.
 * onCreate sets up the grid and then calls showData, which requests every team using the stored
 * session token. Of the teams returned, showData keeps those whose owner id equals the stored
 * UUID. setAdapter builds the adapter on the first result and swaps its data on later ones.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.TeamJoinHolder;
import com.bravivio.tt.retrofit.base.clouderwoek.TeamBean;
import com.bravivio.tt.retrofit.model.clouderwork.MyTeamBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravivio.imsdk.R;

public class TeamJoinActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private BaseRecyclerAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_team_join;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        showData();
    }

    private void initView() {
        setTitle("创建的团队");
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    public void showData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("t", "all");
        ClouderWorkApi.get_team(params, new DefaultObserver<MyTeamBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(MyTeamBean mBean) {
                if (mBean == null) {
                    return;
                }
                // Compares the stored UUID with each team's owner id and drops teams owned by
                // anyone else, so a user who owns none ends up with an empty list.
                List<TeamBean> mMyTeam = new ArrayList<>();
                for (int i = 0; i < mBean.getTeams().size(); i++) {
                    TeamBean teamsBean = mBean.getTeams().get(i);
                    if (SharedPreferencesUtil.instance().getUUid().equals(teamsBean.getOwner().getId())) {
                        mMyTeam.add(teamsBean);
                    }
                }
                setAdapter(mMyTeam);

            }
        });
    }

    public void setAdapter(List<TeamBean> list) {
        // Returns without doing anything if the bound RecyclerView is null when the reply arrives.
        if (mRecyclerView == null) {
            return;
        }
        // The first result creates the adapter with the team-info item layout and TeamJoinHolder;
        // later results reuse that adapter through setmDatas.
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<TeamBean>(list, com.bravivio.hotel.R.layout.adapter_team_info, TeamJoinHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Skips the update when getItem(0) gives null and the new list is also empty, leaving
            // the adapter as it is.
            if (mAdapter.getItem(0) == null && list.size() == 0) {
                return;
            }
            mAdapter.setmDatas(list);
        }
    }
}
