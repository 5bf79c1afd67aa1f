/*
 * Shows a member's score records for one month, filtered by whether points were gained or used. On
 * create it reads the total score from the intent, sets up the views, then fetches the list of
 * months. Only when that list is non-empty does it fetch the records for newTime, which starts as
 * the current month in yyyyMM form. The state and month popups both call back into this activity,
 * change mMonthStatus or newTime, and refetch through get_member_score. Each successful fetch
 * switches between the list and the empty view, then refreshes the month title and that month's
 * score.
 */
package com.bravivio.clouderwork.view.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.member.ScoreHolder;
import com.bravivio.clouderwork.view.popupwindow.ScoreMonthPopWindow;
import com.bravivio.clouderwork.view.popupwindow.ScoreStatePopWindow;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.ScoreBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ScoreMonthBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

/**
 * 会员积分
 */

public class ScoreActivity extends BaseActivity implements ScoreStatePopWindow.OnStateClickListener, ScoreMonthPopWindow.OnMonthClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.nodata_imgs)
    ImageView nodataImgs;

    @BindView(R.id.nodata_texts)
    TextView nodataTexts;

    @BindView(R.id.nodata_layouts)
    LinearLayout nodataLayouts;
    /**
     * Request parameters reused across fetches; each call overwrites the same three keys, so no
     * value from an earlier request survives.
     */
    private HashMap<String, String> mParams;
    /**
     * Status filter sent with every record request: empty for all, "1" for gained and "2" for
     * used, as set in setOnStateClickListener.
     */
    private String mMonthStatus = "";
    /**
     * Both popups are built lazily on their first click and reused after that.
     */
    private ScoreStatePopWindow scoreStatePopWindow;
    private ScoreMonthPopWindow scoreMonthPopWindow;
    private BaseRecyclerAdapter mAdapter;
    private TextView textSelectState;
    private TextView textAllScore, textSelectMonth, textMonthScore;
    /**
     * Selected month as a yyyyMM string; it is compared as text against each month number from
     * mScoreMonthBean.
     */
    private String newTime;
    /**
     * Set only once a non-empty month list arrives; the month popup is wired in setRecyclerHeader,
     * which runs only after that.
     */
    private ScoreMonthBean mScoreMonthBean;
    /**
     * Total score from the "member_score" extra, or 0 when the extra is absent.
     */
    private int mMemberScore;

    @Override
    public int getViewId() {
        return R.layout.activity_mumber_scoren;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMemberScore = getIntent().getIntExtra("member_score", 0);
        setTitle("积分记录");
        initView();
        // Runs after initView because its callbacks use the views and the newTime value that
        // initView sets.
        showData();
    }

    public void initView() {
        textSelectMonth = (TextView) findViewById(R.id.text_score_select_month);
        textMonthScore = (TextView) findViewById(R.id.text_month_score);
        textAllScore = (TextView) findViewById(R.id.text_all_score);
        textSelectState = (TextView) findViewById(R.id.text_score_select_state);
        textAllScore.setText(String.valueOf(mMemberScore));
        textSelectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scoreStatePopWindow == null) {
                    scoreStatePopWindow = new ScoreStatePopWindow(ScoreActivity.this);
                    scoreStatePopWindow.setOnDisposeClickListener(ScoreActivity.this);
                }
                // ScreenUtil is set up with this activity before dip2px converts the -40dp
                // horizontal offset, which shifts the dropdown left of the label.
                ScreenUtil.instance(ScoreActivity.this);
                scoreStatePopWindow.showAsDropDown(textSelectState, ScreenUtil.dip2px(-40), 0);
            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mParams = new HashMap<>();

        //获取当前日期
        newTime = DateUtil.getCurrentDate("yyyyMM");
        nodataImgs.setImageResource(R.drawable.member_img_records_empty);
        nodataTexts.setText("暂无记录");
    }

    /**
     * Sends the current status filter with the given month; onFail does nothing, so the screen
     * keeps whatever it showed before.
     */
    private void get_member_score(String newTime) {
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("month", newTime);
        mParams.put("status", mMonthStatus);
        ClouderWorkApi.get_member_score(mParams, new DefaultObserver<ScoreBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(ScoreBean mBean) {
                // A null or empty result shows the no-data layout and hides the list; the adapter
                // keeps its old data while hidden.
                if (mBean == null || mBean.getRecords().size() == 0) {
                    nodataLayouts.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    nodataLayouts.setVisibility(View.GONE);
                    setAdapter(mBean.getRecords());
                }
                // Title and month score are refreshed on both branches, so the header matches
                // newTime even when there are no records.
                showMonthTitle();
                setRecyclerHeader();
            }
        });
    }

    private void showData() {
        // The month list must load first, because records are requested only from this success
        // callback.
        ClouderWorkApi.get_member_score_month(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<ScoreMonthBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ScoreMonthBean mMonthBean) {
                // A null or empty month list is treated like a failure, and no records are
                // fetched.
                if (mMonthBean == null || mMonthBean.getMonths().size() == 0) {
                    ToastUtils.showToast("网络异常，请稍后再试");
                    return;
                }
                mScoreMonthBean = mMonthBean;
                get_member_score(newTime);
            }
        });
    }

    /**
     * Builds the adapter on the first data and afterwards replaces its data, keeping the same
     * adapter on the RecyclerView; it returns early if the view is not bound.
     */
    public void setAdapter(List<ScoreBean.RecordsBean> list) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter(list, R.layout.adapter_member_score, ScoreHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setmDatas(list);
        }
    }

    /**
     * recyclerView头布局
     */
    private void setRecyclerHeader() {
        // The listener is reattached after every fetch, but the popup is built only once, with the
        // month list and newTime as they are at the first click.
        textSelectMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scoreMonthPopWindow == null) {
                    scoreMonthPopWindow = new ScoreMonthPopWindow(ScoreActivity.this, mScoreMonthBean, newTime);
                    scoreMonthPopWindow.setOnClickListener(ScoreActivity.this);
                }
                scoreMonthPopWindow.showAsDropDown(textSelectMonth, 0, 0);
            }
        });
        // Scans every month for the one equal to newTime and shows its score; if none matches, the
        // previous score text stays.
        if (mScoreMonthBean != null) {
            int size = mScoreMonthBean.getMonths().size();
            for (int i = 0; i < size; i++) {
                ScoreMonthBean.MonthsBean mMonthsBean = mScoreMonthBean.getMonths().get(i);
                String mMonth = String.valueOf(mMonthsBean.getMonth());
                if (newTime.equals(mMonth)) {
                    textMonthScore.setText(String.valueOf(mMonthsBean.getScore()));
                }
            }
        }
    }

    /**
     * 根据时间改变月份显示
     */
    private void showMonthTitle() {
        if (newTime != null) {
            // The last two characters are the month: for "…07", "07" parses to 7, so only the
            // final "7" is shown before 月; for "…11", "11" is shown whole.
            String newTimes = newTime.substring(newTime.length() - 2, newTime.length());
            if (Integer.parseInt(newTimes) >= 10) {
                textSelectMonth.setText(newTimes + "月");
            } else {
                textSelectMonth.setText(newTime.substring(newTime.length() - 1, newTime.length()) + "月");
            }
        }
    }

    /**
     * 选择获取、使用后的操作
     *
     * @param id
     */
    @Override
    public void setOnStateClickListener(int id) {
        // Each choice sets the label and status code, then refetches the current month; an unknown
        // id only dismisses the popup.
        switch (id) {
            case R.id.tv_score_state_all:
                textSelectState.setText("全部");
                mMonthStatus = "";//对应后台
                get_member_score(newTime);
                break;
            case R.id.tv_score_state_get:
                textSelectState.setText("获取");
                mMonthStatus = "1";
                get_member_score(newTime);
                break;
            case R.id.tv_score_state_set:
                textSelectState.setText("使用");
                mMonthStatus = "2";
                get_member_score(newTime);
                break;
        }
        // Dismissed after every click, including ids outside the three cases; the popup exists
        // here because only it calls this method.
        scoreStatePopWindow.dismiss();
    }

    /**
     * 选择月份后的操作
     *
     * @param position
     */
    @Override
    public void setOnMonthClickListener(View view, int position) {
        // Positions past the end of the month list are ignored.
        if (position >= mScoreMonthBean.getMonths().size()) {
            return;
        }
        String mMonth = String.valueOf(mScoreMonthBean.getMonths().get(position).getMonth());
        // Choosing the month already shown returns without refetching.
        if (newTime.equals(mMonth)) {//等于就不相应
            return;
        }
        String mScore = String.valueOf(mScoreMonthBean.getMonths().get(position).getScore());
        // newTime is updated before showMonthTitle and the fetch, both of which read it; the month
        // score comes from the cached list, not from the response.
        newTime = mMonth;
        textMonthScore.setText(mScore);
        showMonthTitle();
        get_member_score(newTime);
    }
}
