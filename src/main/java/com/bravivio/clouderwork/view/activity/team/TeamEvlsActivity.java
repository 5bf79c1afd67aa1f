/*
 * Shows the contract evaluations for the team whose id arrives as the team_id extra, with a score
 * summary and filters by score band. onCreate sets up the list and adapter, then loadData requests
 * the evaluations. On success the response is stored in mcontractEvlsBean, the summary and counts
 * are shown, and initView fills the list. Clicks on the four filter labels call setShaiXuan, which
 * rebuilds the adapter's list from the stored response and moves the highlighted background
 * between the labels; until a response arrives, filtering does nothing.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.person.PersonEvlsAdapter;
import com.bravivio.clouderwork.view.holder.person.ScoreView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.bravivio.tt.retrofit.model.clouderwork.ContractEvlsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamEvlsActivity extends BaseActivity {
    @BindView(R.id.evls_chaText)
    TextView evlsChaText;
    @BindView(R.id.evls_muddowText)
    TextView evlsMuddowText;
    @BindView(R.id.evls_allText)
    TextView evlsAllText;
    @BindView(R.id.evls_goodText)
    TextView evlsGoodText;
    @BindView(R.id.evls_list_recyclerview)
    RecyclerView evlsListRecyclerview;
    @BindView(R.id.user_profile_evaluate_layout)
    RelativeLayout evaluateLayout;

    String team_id;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_evls;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("平台经验及评价");
        team_id = getIntent().getStringExtra("team_id");
        evlsListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        evlsListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created before loadData so the success callback can fill it.
        adapter = new PersonEvlsAdapter(this);
        evlsListRecyclerview.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> params = new HashMap<>();
        // The session token is sent only when non-null; team_id is always added, even when the
        // extra was missing.
        if (session_token != null) {
            params.put("session_token", session_token);
        }
        params.put("team_id",team_id);
        ClouderWorkApi.get_contract_evaluate(params, new DefaultObserver<ContractEvlsBean>() {

            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(ContractEvlsBean contractEvlsBean) {
                mcontractEvlsBean=contractEvlsBean;
                // The count for evlsAllText leaves out the sys_count entries: with total_count 12
                // and sys_count 4 it reads 8.
                evlsAllText.setText("全部(" + (contractEvlsBean.getData().getTotal_count()-contractEvlsBean.getData().getSys_count()) + ")");
                // Made the highlighted label here, so setShaiXuan always has a previous label to
                // reset.
                selecttextView=evlsAllText;
                adapter.setDfEvlsNum(contractEvlsBean.getData().getSys_count());
                ScoreView scoreView = new ScoreView(evaluateLayout);
                scoreView.onBindScoreView(TeamEvlsActivity.this,contractEvlsBean.getData());
                initView(contractEvlsBean.getData().getContracts());
            }
        });
    }

    PersonEvlsAdapter adapter;
    ContractEvlsBean mcontractEvlsBean;
    /**
     * Score-band counters filled by initView; onClick checks them and ignores taps on empty bands.
     */
    int hao=0,zhong=0,cha=0;
    /**
     * Sorts each contract into a band by score: at most 1 goes to cha, above 1 up to 3 goes to
     * zhong, and anything higher goes to hao. For example, 1 counts as cha, 2.5 as zhong and 3.5
     * as hao.
     */
    private void initView(List<UserEvaluateBean.ContractsBean> userEvlsBean) {
        for (UserEvaluateBean.ContractsBean bean : userEvlsBean) {
            if(bean.getScore()<=1){
                cha++;
                continue;
            }
            if(bean.getScore()<=3){
                zhong++;
                continue;
            }
            hao++;
        }
        evlsGoodText.setText("好评(" +hao+ ")");
        evlsMuddowText.setText("中评(" +zhong+ ")");
        evlsChaText.setText("差评(" +cha+ ")");
        // The adapter's list is emptied first, so the view shows only this response.
        adapter.getUserEvlsBeen().clear();
        // Flags the last item; setShaiXuan moves the flag to the last item of each filtered list.
        if (!userEvlsBean.isEmpty())
            userEvlsBean.get(userEvlsBean.size()-1).setEnd(true);
        adapter.getUserEvlsBeen().addAll(userEvlsBean);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.evls_allText, R.id.evls_goodText, R.id.evls_muddowText, R.id.evls_chaText})
    public void onClick(View view) {
        switch (view.getId()) {
            // The all filter has no empty check; the other three return early when their counter
            // is 0.
            case R.id.evls_allText:
                setShaiXuan(0);
                break;
            case R.id.evls_goodText:
                if (hao==0)
                    return;
                setShaiXuan(1);
                break;
            case R.id.evls_muddowText:
                if (zhong==0)
                    return;
                setShaiXuan(2);
                break;
            case R.id.evls_chaText:
                if (cha==0)
                    return;
                setShaiXuan(3);
                break;
        }
    }
    TextView selecttextView;
    /**
     * i selects the band: 0 is all, 1 hao, 2 zhong and 3 cha. It needs a loaded response.
     */
    private void setShaiXuan(int i) {
        if (mcontractEvlsBean==null)
            return;
        double start,end;
        List<UserEvaluateBean.ContractsBean> userEvlsBean=new ArrayList<>();
        if(i==0){
            // The previously highlighted label is reset only when it differs from the new one.
            if(selecttextView!=evlsAllText)
                selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
            evlsAllText.setBackgroundResource(R.drawable.layout_login_lan);
            selecttextView=evlsAllText;
            start=0;end=5;
        }else if(i==1){
            if(selecttextView!=evlsGoodText)
                selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
            evlsGoodText.setBackgroundResource(R.drawable.layout_login_lan);
            selecttextView=evlsGoodText;
            // Math.nextUp(3.0) is the smallest double above 3, so a score of exactly 3 stays out
            // of this band, matching initView's zhong rule.
            start=Math.nextUp(3.0);end=5;
        }else if(i==2){
            if(selecttextView!=evlsMuddowText)
                selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
            evlsMuddowText.setBackgroundResource(R.drawable.layout_login_lan);
            selecttextView=evlsMuddowText;
            start=Math.nextUp(1.0);end=3;
        }else {
            if(selecttextView!=evlsChaText)
                selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
            evlsChaText.setBackgroundResource(R.drawable.layout_login_lan);
            selecttextView=evlsChaText;
            // Inclusive at both ends, so a score of 1 falls here, as it does in initView.
            start=0;end=1;
        }
        // Walks the full stored list rather than the adapter's current one, so switching filters
        // never loses items. Each item's end flag is cleared before filtering so that no item
        // keeps it from an earlier filter.
        for (UserEvaluateBean.ContractsBean contractsBean:mcontractEvlsBean.getData().getContracts()) {
            // Scores outside start..end drop out, e.g. with neutral (above 1 to 3) a score of 4 is
            // skipped.
            contractsBean.setEnd(false);
            if(contractsBean.getScore()<start||contractsBean.getScore()>end)
                continue;
            userEvlsBean.add(contractsBean);
        }
        if (!userEvlsBean.isEmpty())
            userEvlsBean.get(userEvlsBean.size()-1).setEnd(true);
        adapter.getUserEvlsBeen().clear();
        adapter.getUserEvlsBeen().addAll(userEvlsBean);
        adapter.notifyDataSetChanged();
    }
}
