/*
 * Shows the contract evaluations of a person, team or client in a list with all, good, medium and
 * bad filter tabs. onCreate reads the target id and type from the intent and calls loadData. Its
 * success callback stores the response, sets the "all" count and hands the contracts to initView,
 * which counts the score buckets and fills the adapter. Tab clicks go to setShaiXuan, which
 * re-filters the stored contracts by score range and moves the highlight. The stored response and
 * the selected tab are set by the callback, so filtering does nothing until the first load
 * succeeds.
 */
package com.bravivio.clouderwork.view.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.person.PersonEvlsAdapter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.bravivio.tt.retrofit.model.clouderwork.ContractEvlsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonEvlsListActivity  extends BaseActivity {
    //用户id
    String user_id;
    //类型：f 个人，t 团队，c 客户
    String ftype;
    //评价数量
    int hao= 0,zhong = 0,cha = 0;

    @BindView(R.id.evls_list_recyclerview)
    RecyclerView evlsListRecyclerview; //列表
    @BindView(R.id.evls_allText)
    TextView evlsAllText; //全部
    @BindView(R.id.evls_chaText)
    TextView evlsChaText; //差评
    @BindView(R.id.evls_goodText)
    TextView evlsGoodText; //好评
    @BindView(R.id.evls_muddowText)
    TextView evlsMuddowText; //中评

    /**
     * The currently highlighted tab, first set in the success callback; setShaiXuan uses it to
     * restore the old tab's background before switching.
     */
    TextView selecttextView;

    /**
     * Last successful response, whose contract list setShaiXuan filters; it stays null until a
     * load succeeds.
     */
    ContractEvlsBean mcontractEvlsBean;

    PersonEvlsAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        user_id = getIntent().getStringExtra("user_id");
        ftype = getIntent().getStringExtra("ftype");

        setTitle("用户评价");

        evlsListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        evlsListRecyclerview.setItemAnimator(new DefaultItemAnimator()); //动画效果
        adapter = new PersonEvlsAdapter(this);
        evlsListRecyclerview.setAdapter(adapter);

        // The type only chooses the request parameter name, and the value sent is always user_id;
        // any other type sends no request.
        if(ftype.equals("f")){
            loadData("user_id");
        }else if(ftype.equals("t")){
            loadData("team_id");
        }else if(ftype.equals("c")) {
            loadData("client_id");
        }

    }

    void loadData(String text){

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> params = new HashMap<String,String>();
        // The token is optional; without one the request carries only the id parameter.
        if(session_token!=null){
            params.put("session_token",session_token);
        }
        params.put(text,user_id);

        ClouderWorkApi.get_contract_evaluate(params, new DefaultObserver<ContractEvlsBean>() {
            // On failure nothing is stored or shown, so the tabs keep their layout text and clicks
            // have no effect.
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(ContractEvlsBean mContractEvlsBean) {
                mcontractEvlsBean = mContractEvlsBean;
                // The all tab counts the total minus system entries, e.g. a total of 10 with 2
                // system entries shows 全部(8).
                evlsAllText.setText("全部("+(mContractEvlsBean.getData().getTotal_count() - mContractEvlsBean.getData().getSys_count())+")");

                selecttextView = evlsAllText;

                adapter.setDfEvlsNum(mContractEvlsBean.getData().getSys_count());

                initView(mContractEvlsBean.getData().getContracts());
            }
        });
    }


    /**
     * Buckets each contract by score with inclusive upper bounds: 1.0 counts as bad, 3.0 as
     * medium, 3.5 as good. Then shows the whole list with its last item flagged as the end.
     */
    private void initView(List<UserEvaluateBean.ContractsBean> userEvlsBean) {

        // 1.0 及以下 差评
        // 3.0 及以下 中评
        // 其余 好评

        for (UserEvaluateBean.ContractsBean data:userEvlsBean) {
            if(data.getScore() <= 1)
                cha++;
            else if(data.getScore() <= 3)
                zhong++;
            else
                hao++;
        }


        evlsGoodText.setText("好评("+hao+")");
        evlsMuddowText.setText("中评("+zhong+")");
        evlsChaText.setText("差评("+cha+")");

        // The adapter's own list is cleared and refilled, then a full notify redraws it.
        adapter.getUserEvlsBeen().clear();
        if(!userEvlsBean.isEmpty()) userEvlsBean.get(userEvlsBean.size()-1).setEnd(true);
        adapter.getUserEvlsBeen().addAll(userEvlsBean);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_person_evls_list;
    }

    @OnClick({R.id.evls_allText, R.id.evls_goodText,R.id.evls_muddowText,R.id.evls_chaText})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.evls_allText:
                setShaiXuan(0);
                break;
            case R.id.evls_goodText:
                // Empty buckets ignore taps, so the current filter and highlight stay as they are.
                if(hao == 0) return;
                setShaiXuan(1); //好评
                break;
            case R.id.evls_muddowText:
                if(zhong == 0) return;
                setShaiXuan(2);//中评
                break;
            case R.id.evls_chaText:
                if(cha == 0) return;
                setShaiXuan(3);//差评
                break;
        }
    }


    /**
     * Type 0 is all, 1 good, 2 medium and any other value bad. Rebuilds the adapter list from the
     * stored contracts within an inclusive score range, and moves the highlight from the previous
     * tab to the chosen one.
     */
    private void setShaiXuan(int type){

        if(mcontractEvlsBean != null){
            List<UserEvaluateBean.ContractsBean> userEvlsBean = new ArrayList<>();


            // These defaults serve the all tab, which therefore keeps only scores from 0 to 5.
            double minScore = 0,maxScore = 5;

            if(type == 0) { //全部

                if(selecttextView != evlsAllText) selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
                evlsAllText.setBackgroundResource(R.drawable.layout_login_lan);
                selecttextView = evlsAllText;

            }else if (type == 1){


                // 3.0 以上 - 5.0 好评
                if(selecttextView != evlsGoodText) selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
                evlsGoodText.setBackgroundResource(R.drawable.layout_login_lan);
                selecttextView = evlsGoodText;

                // nextUp gives the smallest double above 3.0, so the range is (3, 5] and a 3.0
                // score stays out of good, matching initView's buckets.
                minScore = Math.nextUp(3.0);
                maxScore = 5;


            }else if(type == 2) {
                //1.0 以上 - 3.0 中评
                if(selecttextView != evlsMuddowText) selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
                evlsMuddowText.setBackgroundResource(R.drawable.layout_login_lan);
                selecttextView = evlsMuddowText;

                // Likewise the medium range is (1, 3], so a 1.0 score stays in bad.
                minScore = Math.nextUp(1.0);
                maxScore = 3;


            }else{
                // 0.0 - 1.0  差评
                if(selecttextView != evlsChaText) selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
                evlsChaText.setBackgroundResource(R.drawable.layout_login_lan);
                selecttextView = evlsChaText;

                minScore = 0;
                maxScore = 1;


            }

            for (UserEvaluateBean.ContractsBean data:mcontractEvlsBean.getData().getContracts()) {
                // The same objects are reused across filters, so the end flag from an earlier
                // filter must be cleared on each item before the new last item is flagged.
                data.setEnd(false);

                if(data.getScore() >= minScore && data.getScore() <= maxScore){
                    userEvlsBean.add(data);
                }
            }

            if(!userEvlsBean.isEmpty()) userEvlsBean.get(userEvlsBean.size()-1).setEnd(true);
            adapter.getUserEvlsBeen().clear();
            adapter.getUserEvlsBeen().addAll(userEvlsBean);
            adapter.notifyDataSetChanged();
        }


    }


}
