/*
 * Runs the task search screen, which starts on a list of saved search history and switches to a
 * results pager once a query is submitted. Submitting a query, by the keyboard action or by
 * tapping a history entry, saves the term and passes it to the result fragments. It then animates
 * the search bar up to the top edge, shrinks the frame to 50dp and swaps history for results. The
 * shared flag figOpen records which of the two modes is current, and every transition goes through
 * isOpenAnimator so a mode is never entered twice. Keyboard visibility is inferred from changes to
 * the root layout's bottom edge and drives the cancel button, the divider and the cursor.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.task.SearchHistoryAdapter;
import com.bravivio.clouderwork.view.adapter.task.SearchViewpagerAdapter;
import com.bravivio.clouderwork.view.fragment.task.SearchResultFrelancerFragment;
import com.bravivio.clouderwork.view.fragment.task.SearchResultTaskFragment;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.clouderwork.widget.viewpager.FixedIndicator;
import com.bravivio.hotel.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 任务搜索
 */
public class SearchTaskActivity extends BaseActivity implements View.OnLayoutChangeListener {
    @BindView(R.id.img_icon_search)
    ImageView imgIconSearch;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(bravivio.imsdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_layout_search)
    LinearLayout llLayoutSearch;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    /**
     * True while the results mode is current. It is set as soon as an animation starts rather than
     * when it ends, so calls made during the 300 ms animation already see the new mode.
     */
    private boolean figOpen;
    @BindView(R.id.view_background)
    View viewBackground;
    @BindView(R.id.rl_rootview)
    LinearLayout rlRootView;
    /**
     * Minimum change in the root view's bottom edge that counts as the keyboard opening or
     * closing. It is set in onCreate to a third of the screen height, for example 640 px on a 1920
     * px screen.
     */
    private int keyHeight = 0;
    @BindView(R.id.search_first_listview)
    ListView searchHorListview;
    @BindView(R.id.search_first_layout)
    RelativeLayout searchHorLayout;
    @BindView(R.id.search_result_fixedindicator)
    FixedIndicator searchResultFixedindicator;
    @BindView(R.id.search_result_viewpager)
    ViewPager searchResultViewpager;
    @BindView(R.id.search_result_layout)
    RelativeLayout searchResultLayout;
    SearchHistoryAdapter historyAdapter;
    /**
     * Height of flLayout captured just before opening, so serRestorationStart can put the frame
     * back after setOpenAnimationEnd has shrunk it to 50dp.
     */
    private int mFrameHeight;


    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void statusBar() {
        ImmersionBar.with(this).reset().fitsSystemWindows(true)
                .statusBarColor(R.color.hui6)
                .autoDarkModeEnable(true)
                .keyboardEnable(true)
                .init();
    }

    SearchResultTaskFragment taskFragment;
    SearchResultFrelancerFragment frelancerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The threshold is computed before the listener is registered, so the first layout change
        // is compared against a real value instead of 0.
        keyHeight = ScreenUtil.getScreenHeight() / 3;
        rlRootView.addOnLayoutChangeListener(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME send action and a hardware Enter key (its down event). The
                // event may be null, so it is checked before reading the key code. Consuming it
                // keeps the send action from also arriving as an Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Trimming keeps a whitespace-only query from opening results, but the
                    // keyboard is still hidden below.
                    String mSearch = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(mSearch)) {
                        isOpenAnimator(true);
                        setSearchStr(mSearch);
                    }
                    // This runs after isOpenAnimator(true) has already set figOpen, so
                    // setInputMethod waits 300 ms and keeps the typed text. If the query was
                    // empty, figOpen stays false, so the field is cleared and the cancel button
                    // hidden.
                    setInputMethod();
                    return true;
                }
                return false;
            }
        });

        // Starts in history mode: history is visible and results are hidden until a query opens
        // them.
        searchHorLayout.setVisibility(View.VISIBLE);
        searchResultLayout.setVisibility(View.GONE);

        frelancerFragment = new SearchResultFrelancerFragment();
        taskFragment = new SearchResultTaskFragment();
        List<Fragment> fragments = new ArrayList<>();
        // The pager holds one page, the task results at index 0, and the indicator is initialised
        // on that same index.
        fragments.add(0, taskFragment);
        SearchViewpagerAdapter viewpagerAdapter = new SearchViewpagerAdapter(getSupportFragmentManager(), fragments);
        searchResultViewpager.setAdapter(viewpagerAdapter);
        searchResultFixedindicator.setTextUnselectColor(getResources().getColor(R.color.hui4));
        searchResultFixedindicator.initData(0, searchResultViewpager);

        // The first call also creates the history adapter and its item click handler.
        loadSearchHistory();
    }

    @OnClick({R.id.img_icon_search, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_icon_search:
                // The search icon works as a back control: in results mode it returns to the
                // history list, otherwise it closes the activity.
                if (figOpen) {
                    isOpenAnimator(false);
                } else {
                    finish();
                }
                break;
            case R.id.tv_cancel:
                // After closing results (a no-op if already closed), figOpen is false, so
                // setInputMethod clears the text and hides the cancel button and divider.
                isOpenAnimator(false);
                setInputMethod();
                break;

        }
    }

    /**
     * 搜索结果则调用动画
     *
     * @param visible 是否打开
     */
    private void isOpenAnimator(boolean visible) {
        // Requesting the current mode does nothing. A second query submitted while results are
        // shown therefore only refreshes the fragments and does not replay the animation.
        if (visible == figOpen) return;
        if (visible) {
            setOpenAnimator();
        } else {
            setRestorationAnimator();
        }
    }

    /**
     * 开启动画
     */
    private void setOpenAnimator() {
        // The bar's current top is the distance to lift it. With top = 120 px, the bar and
        // background both go from translationY 0 to -120, reaching the parent's top edge, while
        // they slide 20dp in opposite horizontal directions and the title fades out.
        int top = llLayoutSearch.getTop();
        mFrameHeight = flLayout.getHeight();
        AnimatorSet animatorSet = new AnimatorSet();
        ScreenUtil.instance(this);
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(viewBackground, "translationX", 0, -ScreenUtil.dip2px(20)),
                ObjectAnimator.ofFloat(llLayoutSearch, "translationX", 0, ScreenUtil.dip2px(20)),
                ObjectAnimator.ofFloat(llLayoutSearch, "translationY", 0, -top),
                ObjectAnimator.ofFloat(viewBackground, "translationY", 0, -top),
                ObjectAnimator.ofFloat(tvTitle, "alpha", 1, 0)
        );
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The frame resize and the layout swap wait until the motion has finished, so the
                // animation plays over the history list.
                setOpenAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(300).start();
        figOpen = true;
    }

    /**
     * 还原动画
     */
    private void setRestorationAnimator() {
        // Translation does not change getTop, so while the layout is unchanged these values mirror
        // the opening animation exactly and return every view to its resting position.
        int top = llLayoutSearch.getTop();
        AnimatorSet animatorSet = new AnimatorSet();
        ScreenUtil.instance(this);
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(viewBackground, "translationX", -ScreenUtil.dip2px(20), 0),
                ObjectAnimator.ofFloat(llLayoutSearch, "translationX", ScreenUtil.dip2px(20), 0),
                ObjectAnimator.ofFloat(llLayoutSearch, "translationY", -top, 0),
                ObjectAnimator.ofFloat(viewBackground, "translationY", -top, 0),
                ObjectAnimator.ofFloat(tvTitle, "alpha", 0, 1)
        );
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The frame height is restored and results are hidden as soon as the reverse
                // motion starts, but the history list reappears only at the end.
                serRestorationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                searchHorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(300).start();
        figOpen = false;
    }

    /**
     * Collapses the frame to a fixed 50dp and swaps the history layout for the results layout,
     * which completes the open transition.
     */
    private void setOpenAnimationEnd() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flLayout.getLayoutParams();
        ScreenUtil.instance(this);
        layoutParams.height = ScreenUtil.dip2px(50);
        flLayout.setLayoutParams(layoutParams);
        searchHorLayout.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the height saved in setOpenAnimator and resets the pager to its first page. A
     * restore is only reachable after an open, so mFrameHeight has been set.
     */
    private void serRestorationStart() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flLayout.getLayoutParams();
        layoutParams.height = mFrameHeight;
        flLayout.setLayoutParams(layoutParams);
        searchResultViewpager.setCurrentItem(0);
        searchResultLayout.setVisibility(View.GONE);
    }

    /**
     * 关闭输入法并处理界面
     */
    private void setInputMethod() {
        // Waits 30 ms normally, and 300 ms in results mode to match the animation duration, so the
        // keyboard hides after the motion. Outside results mode it also clears the query and hides
        // the cancel controls.
        int time = 30;
        if (figOpen) {
            time = 300;
        } else {
            etSearch.setText("");
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // The timer is subscribed on the io scheduler but delivers on the main thread, because
        // hiding the keyboard and touching views must happen on the UI thread.
        Observable
                .timer(time, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // If nothing holds focus there is no window token to hide with, so the
                        // keyboard and cursor are left alone.
                        View view = getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            etSearch.setCursorVisible(false);
                        }
                    }
                });
    }

    @Override
    public void onLayoutChange(View v,
                               int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A drop in the bottom edge larger than keyHeight means the keyboard opened. For example,
        // with keyHeight 640, bottom going from 1800 to 1000 is a drop of 800. Zero values, as on
        // the first layout pass, are ignored. The cancel controls appear only in history mode.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            etSearch.setCursorVisible(true);
            if (!figOpen) {
                viewLine.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            if (!figOpen) {
                etSearch.setCursorVisible(false);
            }
        }
    }

    /**
     * 搜索
     *
     * @param search_str 搜索关键字
     */
    private void setSearchStr(String search_str) {
        // The list is rebuilt only when the save call reports true.
        if (SharedPreferencesUtil.instance().saveSearchHistory(search_str)) {
            loadSearchHistory();
        }
        // Old results are cleared before the new keyword is set, so results for two queries are
        // not mixed.
        taskFragment.cleanData();
        taskFragment.setSearch_str(search_str);
        frelancerFragment.setKeyword(search_str);
    }


    /**
     * 显示 历史搜索
     */
    private void loadSearchHistory() {
        // The adapter and its click listener are created once and reused on every reload.
        if (null == historyAdapter) {
            historyAdapter = new SearchHistoryAdapter(this);
            searchHorListview.setAdapter(historyAdapter);
            searchHorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The order matters: setInputMethod runs while figOpen is still false, so it
                    // clears the field and hides the cancel controls. The next lines then refill
                    // the text and show the controls again before opening results.
                    setInputMethod();
                    etSearch.setText(historyAdapter.getItem(position));
                    setSearchStr(historyAdapter.getItem(position));
                    tvCancel.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    isOpenAnimator(true);
                }
            });
        }
        // The list is emptied first, so it stays empty when the stored string is empty or fails to
        // parse as a JSON array.
        historyAdapter.setJsonArray(new JSONArray());
        historyAdapter.notifyDataSetChanged();
        String searchHistory = SharedPreferencesUtil.instance().getSearchHistory();
        if (!TextUtils.isEmpty(searchHistory)) {
            try {
                JSONArray jsonArray = new JSONArray(searchHistory);
                historyAdapter.setJsonArray(jsonArray);
                historyAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes one term from the stored history, then rebuilds the list from storage.
     */
    public void deleteSearchHistory(String search_str) {
        SharedPreferencesUtil.instance().deleteSearchHistory(search_str);
        loadSearchHistory();
    }
}
