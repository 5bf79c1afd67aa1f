/*
 * Lets the user bid on a job for a team. onCreate reads team_id and job_id from the intent and
 * fetches the user's teams; the reply picks one of three panels: a no-team panel with a view that
 * opens TeamBaseProfileActivity, the bid form if the current user owns one of the teams, or a list
 * of the returned teams. In the form, every edit recopies the quote, day and message text and
 * enables the toolbar 完成 action only when quote and day are filled. Tapping it sends the bid,
 * broadcasts the job id on success and closes the screen.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.team.TeamBaseProfileActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.TeamBidHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.TeamBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.MyTeamBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamBidAcitvity extends BaseActivity {
    @BindView(R.id.rlayout_team_bid_not)
    RelativeLayout rlayoutTeamBidNot;
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    @BindView(R.id.edt_team_bid_quote)
    EditText edtTeamBidQuote;
    @BindView(R.id.edt_team_bid_day)
    EditText edtTeamBidDay;
    @BindView(R.id.edt_team_bid_send_message)
    EditText edtTeamBidSendMessage;
    @BindView(R.id.llayout_taem_bid)
    LinearLayout llayoutTaemBid;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Job being bid on, sent as job_id and also used as the payload of the success event.
     */
    private String job_id;
    private StaggeredGridLayoutManager mLayoutManager;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Team id from the intent, sent unchanged with the bid; the owned team found in loadData is
     * not used for it.
     */
    private String team_id;

    @BindView(R.id.llayout_team_not_oneself)
    LinearLayout llayoutTeamNotOneself;
    /**
     * Last text of the day, quote and message fields, copied by isEmpty on every edit and read by
     * post_proposals, so the bid sends the values as of the latest change.
     */
    private String mTeamBidDay;
    private String mTeamBidQuote;
    private String mTeamBidSendMessage;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_bid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        team_id = getIntent().getStringExtra("team_id");
        job_id = getIntent().getStringExtra("job_id");
        initView();
        loadData();
    }

    private void initView() {
        setTitle(getResources().getString(R.string.team_bid_text));
        // Two vertical columns of staggered items for the team list.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // All three fields share one watcher, so any edit re-checks whether the action can be
        // enabled.
        edtTeamBidQuote.addTextChangedListener(textWatcher);
        edtTeamBidDay.addTextChangedListener(textWatcher);
        edtTeamBidSendMessage.addTextChangedListener(textWatcher);

    }

    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("t", "all");
        ClouderWorkApi.get_team(params, new DefaultObserver<MyTeamBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(MyTeamBean mBean) {
                if (mBean == null) return;
                // An empty team list goes straight to the no-team panel.
                int mTeamSize = mBean.getTeams().size();
                if (mTeamSize == 0) {
                    setTeamNotView();
                    return;
                }
                List<TeamBean> mTeamBean = new ArrayList<>();
                for (int i = 0; i < mTeamSize; i++) {
                    TeamBean teamsBean = mBean.getTeams().get(i);
                    // The first team whose owner id equals the stored user id switches to the bid
                    // form and stops, and teams collected before it are dropped. With teams [A
                    // owned by someone else, B owned by the user], A is added, then B shows the
                    // form and the list is never shown.
                    if (SharedPreferencesUtil.instance().getUUid().equals(teamsBean.getOwner().getId())) {
                        setTeamBidView();
                        return;
                    }

                    mTeamBean.add(teamsBean);

                }

                // Reached only when the user owns none of the teams; every returned team is then
                // listed.
                setTeamNoOneselfView();

                setAdapter(mTeamBean);
            }
        });
    }

    public void post_proposals() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("job_id", job_id);
        map.put("amount", mTeamBidQuote);
        map.put("period", mTeamBidDay);
        // Quote and day are sent as last copied; a message that was never copied is sent as an
        // empty string.
        map.put("message", mTeamBidSendMessage == null ? "" : mTeamBidSendMessage);
        map.put("team_id", team_id);
        MyProgressUtil.showProgress(this);
        ClouderWorkApi.post_proposals(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("投标成功");
                // Subscribers on the teambidSuccess tag receive the job id before this screen
                // closes.
                RxBus.get().post("teambidSuccess", job_id);
                finish();
            }
        });

    }

    /**
     * Returns early once the views are unbound. The first call creates the adapter with the team
     * bid item layout and holder; later calls swap in the new list, except when the adapter's
     * first item is null and the new list is empty, which leaves it unchanged.
     */
    public void setAdapter(List<TeamBean> list) {
        if (mRecyclerView == null) return;
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter(list, R.layout.adapter_team_bid,
                    TeamBidHolder.class);
            this.mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mAdapter.getItem(0) == null && list.size() == 0)
                return;
            mAdapter.setmDatas(list);
        }
    }


    private void setTeamNoOneselfView() {
        llayoutTeamNotOneself.setVisibility(View.VISIBLE);
        rlayoutTeamBidNot.setVisibility(View.GONE);
        llayoutTaemBid.setVisibility(View.GONE);
        // Empty text and a null listener clear the toolbar action on panels without a form.
        setRightText("", null);


    }


    private void setTeamBidView() {
        llayoutTeamNotOneself.setVisibility(View.GONE);
        rlayoutTeamBidNot.setVisibility(View.GONE);
        llayoutTaemBid.setVisibility(View.VISIBLE);
        // The action starts disabled; the text watcher enables it once quote and day both have
        // text.
        topBatRightText.setEnabled(false);

        setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post_proposals();
            }
        });


    }

    private void setTeamNotView() {
        llayoutTeamNotOneself.setVisibility(View.GONE);
        rlayoutTeamBidNot.setVisibility(View.VISIBLE);
        llayoutTaemBid.setVisibility(View.GONE);
        setRightText("", null);


    }

    @OnClick(R.id.text_team_found)
    public void onClick() {
        startIntent(TeamBaseProfileActivity.class);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void afterTextChanged(Editable editable) {

            // isEmpty returns true when the required fields are filled, so true enables the
            // action.
            topBatRightText.setEnabled(isEmpty());

        }
    };

    /**
     * Copies all three fields into the cached strings and returns true only when both day and
     * quote are non-empty; the message may be blank. Day "7" with quote "" gives false.
     */
    public boolean isEmpty() {
        mTeamBidDay = edtTeamBidDay.getText().toString();
        mTeamBidQuote = edtTeamBidQuote.getText().toString();
        mTeamBidSendMessage = edtTeamBidSendMessage.getText().toString();
        boolean isempty = true;
        if (TextUtils.isEmpty(mTeamBidDay) || TextUtils.isEmpty(mTeamBidQuote)) {
            isempty = false;

        }
        return isempty;
    }
}
