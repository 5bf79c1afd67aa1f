/*
 * Lets the user rate a contract with stars, pick tags and write an optional comment, then submits
 * the result. The contract id and the party type "mFType" come from the intent. Tag lists are
 * loaded from the server once, and each rating change sets the adapter to the list chosen by one
 * of six EvaluateStrategy classes: rating tier times "f" versus any other type. Text and rating
 * listeners update the character counter and enable the submit action only when a rating is
 * present together with a tag or text.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.EvaluateStrategy;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.EvaluateHolder;
import com.bravivio.clouderwork.widget.ratingbar.MaterialRatingBar;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.EvaluateBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function 评价页面
 */
public class EvaluateAcitvity extends BaseActivity implements TextWatcher, MaterialRatingBar.OnRatingChangeListener {
    @BindView(R.id.tv_rating_describe)
    TextView tvRatingDescribe;
    @BindView(R.id.rating_bar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.et_detile)
    EditText etDetile;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    /**
     * Starts at 5, which matches the excellent tag set loaded in showData and the label set in
     * onCreate.
     */
    private float mRating = 5;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Selected tags, read by getTags and isSubmit. This activity never adds to it; it only
     * replaces it with an empty list when the tier changes.
     */
    public List<String> mTag = new ArrayList<>();
    private EvaluateBean mEvaluateBean;
    private String contractId;
    private String mFType;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("具体评价");
        // Submit is disabled in initView and is only enabled through isSubmit.
        setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postSubmit();
            }
        });
        initView();
        // showData is asynchronous, so mEvaluateBean stays null until the tag request succeeds.
        showData();
        setRatingText((int) mRating);
    }

    /*提交 评价*/
    private void postSubmit() {
        String mDetile = etDetile.getText().toString();
        String tokne = SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> map = new HashMap<>();
        // The rating is truncated to an int, e.g. 3.5 is sent as 3.
        map.put("score", (int) mRating);
        // Tags and comment text are sent only when they are non-empty.
        if (mTag.size() != 0)
            map.put("tags", getTags());
        if (!TextUtils.isEmpty(mDetile))
            map.put("word", mDetile);
        map.put("contract_id", contractId);
        map.put("session_token", tokne);

        ClouderWorkApi.post_contract_evaluate(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean mBean) {
                ToastUtils.showToast("评价成功");
                // finish() is called before WinEvent is posted; listeners elsewhere are notified
                // of the completed evaluation.
                finish();
                RxBus.getDefault().post(new RxBusBean.WinEvent());
            }
        });
    }

    /**
     * Joins the tags with commas, e.g. ["a","b"] gives "a,b"; an empty list gives "".
     */
    public String getTags() {
        String ids = "";
        for (String bean : mTag) {
            ids += bean + ",";
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }

        return ids;
    }

    /*显示数据*/
    private void showData() {
        String tokne = SharedPreferencesUtil.instance().getSession_token();
        ClouderWorkApi.get_contract_evaluate_tags(tokne, new DefaultObserver<EvaluateBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(EvaluateBean mBean) {
                mEvaluateBean = mBean;
                // "f" selects the F strategies; any other value uses the C strategies.
                if (mFType.equals("f")) {
                    setAdapter(calc(new EvaluateStrategy.FExcellentStrategy(), mEvaluateBean));
                } else {
                    setAdapter(calc(new EvaluateStrategy.CExcellentStrategy(), mEvaluateBean));
                }
            }
        });
    }

    /*初始化*/

    private void initView() {
        mFType = this.getIntent().getStringExtra("mFType");
        contractId = this.getIntent().getStringExtra("contractId");
        tvRatingDescribe.setSelected(true);
        topBatRightText.setEnabled(false);
        // Shows the tags in two vertical staggered columns.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        etDetile.addTextChangedListener(this);
        ratingBar.setOnRatingChangeListener(this);
    }

    private void setViewNum() {
        // Shows 60 minus the current text length, e.g. 12 characters show 48.
        tvNum.setText(String.valueOf(60 - etDetile.getText().toString().length()));
    }

    private void setRatingText(int rating) {
        String text = "";
        // Ratings 0 and 1 share a label; any value outside 0–5 leaves the label empty.
        switch (rating) {
            case 1:
            case 0:
                text = getResources().getString(R.string.evaluate_star_one);
                break;
            case 2:
                text = getResources().getString(R.string.evaluate_star_two);
                break;
            case 3:
                text = getResources().getString(R.string.evaluate_star_three);
                break;
            case 4:
                text = getResources().getString(R.string.evaluate_star_four);
                break;
            case 5:
                text = getResources().getString(R.string.evaluate_star_five);
                break;
        }
        tvRatingDescribe.setText(text);
    }

    /*判断RatingBar 或者是什么级别*/
    private void judgeRatingBar(float rating) {
        // Tiers: below 2 is bad, 2 up to below 4 is good, 4 and above is excellent. Example: 3.5
        // is good and 4.0 is excellent.
        if (rating < 2) {
            isSubmit();
            setBadData();
        } else if (rating > 1 && rating < 4) {
            isSubmit();
            setGoodData();
        } else {
            isSubmit();
            setExcellentData();
        }
    }

    /*优秀数据*/
    private void setExcellentData() {
        /*清空 TAG 标签*/
        mTag = new ArrayList<>();
        if (mFType.equals("f")) {
            setAdapter(calc(new EvaluateStrategy.FExcellentStrategy(), mEvaluateBean));
        } else {
            setAdapter(calc(new EvaluateStrategy.CExcellentStrategy(), mEvaluateBean));
        }
    }

    /*良好数据*/
    private void setGoodData() {
        /*清空 TAG 标签*/
        mTag = new ArrayList<>();
        if (mFType.equals("f")) {
            setAdapter(calc(new EvaluateStrategy.FGoodStrategy(), mEvaluateBean));
        } else {
            setAdapter(calc(new EvaluateStrategy.CGoodStrategy(), mEvaluateBean));
        }
    }

    /*差数据*/
    private void setBadData() {
        /*清空 TAG 标签*/
        mTag = new ArrayList<>();
        if (mFType.equals("f")) {
            setAdapter(calc(new EvaluateStrategy.FBadStrategy(), mEvaluateBean));
        } else {
            setAdapter(calc(new EvaluateStrategy.CBadStrategy(), mEvaluateBean));
        }
    }

    /*判断文字 是否有字符*/
    public void isSubmit() {
        String mDetile = etDetile.getText().toString();
        // Submit needs a rating above 0 and either at least one tag or some text.
        topBatRightText.setEnabled(mRating > 0 && (mTag.size() != 0 || !TextUtils.isEmpty(mDetile)));
    }

    /*设置适配器*/
    public void setAdapter(List<String> mBean) {
        // A null list leaves the current adapter in place.
        if (mBean == null) {
            return;
        }
        BaseRecyclerAdapter mAdapter = new BaseRecyclerAdapter<>(mBean, R.layout.adapter_evaluate_time, EvaluateHolder.class);
        mRecyclerView.setAdapter(mAdapter);
    }

    /*
    * @function 计算方法
    * @param strategy 各种策略算法
    * @param mBean Json数据
    * */
    public static List<String> calc(EvaluateStrategy.Strategy strategy, EvaluateBean mBean) {
        // Calc delegates to the chosen strategy, which picks the matching tag list out of the
        // bean.
        EvaluateStrategy.Calc calc = new EvaluateStrategy.Calc();
        calc.setStrategy(strategy);
        return calc.calc(mBean);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter and the submit state are updated on every text change.
        setViewNum();
        isSubmit();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        // The rating is stored first so that isSubmit inside judgeRatingBar sees the new value.
        mRating = rating;
        judgeRatingBar(rating);
        setRatingText((int) rating);
    }

}
