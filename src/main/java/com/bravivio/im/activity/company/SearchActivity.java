/*
 * Hosts a three-tab pager of search fragments and drives the searches behind them. Typed text or
 * the keyboard's search action starts a member search through SearchPresenter. Only one member
 * search runs at a time, tracked by mSearchingText. When it replies, with success or error,
 * finishMemberSearch releases it and re-runs it if the text has changed since. It then chains a
 * group search for the text that replied. Results go out on RxBus under "SEARCH_MEMBER" and
 * "SEARCH_GROUP" for whoever subscribes to those tags.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.SearchGroupBean;
import com.bravivio.im.activity.company.org.fragment.SearchAllFragment;
import com.bravivio.im.activity.company.org.fragment.SearchContactsFragment;
import com.bravivio.im.activity.company.org.fragment.SearchGroupFragment;
import com.bravivio.im.activity.company.org.presenter.SearchPresenter;
import com.bravivio.im.activity.company.org.viewholder.ISearchView;
import com.bravivio.im.adapter.TabPagerAdapter;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements ISearchView {

    @BindView(R.id.et_searh)
    ClearEditText mSearchEt;
    @BindView(R.id.tab_layout)
    TabLayout mTabView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private SearchPresenter mPresenter;
    private SearchAllFragment mSearchAllFragment;
    private SearchContactsFragment mSearchContactsFragment;
    private SearchGroupFragment mSearchGroupFragment;
    private TabPagerAdapter mTabPagerAdapter;
    /**
     * Latest trimmed input; finishMemberSearch compares it with the text that just replied to
     * decide on a re-run.
     */
    private String mText;
    /**
     * Company id, re-read from UserProvider before each search and reused by the chained group
     * search and any re-run.
     */
    private String mGroupUuid;
    /**
     * Filled from the "entityUuid" intent extra in initData and sent with every member search.
     */
    private String mEntityUuid;
    // Text of the member search in flight, or null when none is in flight.
    private String mSearchingText;


    @Override
    protected int getViewId() {
        return R.layout.activity_search_app;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        bindPresenter();
        initView();
        initListener();
    }

    private void bindPresenter() {
        mPresenter = new SearchPresenter(this);
    }

    private void initView() {
        // Titles are taken by fragment index, so this array needs at least three entries or the
        // loop below throws.
        String[] tabName = getResources().getStringArray(R.array.org_search);
        mSearchAllFragment = new SearchAllFragment();
        mSearchContactsFragment = new SearchContactsFragment();
        mSearchGroupFragment = new SearchGroupFragment();

        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());


        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(mSearchAllFragment);
        mFragmentList.add(mSearchContactsFragment);
        mFragmentList.add(mSearchGroupFragment);

        for (int i = 0; i < mFragmentList.size(); i++) {
            mTabPagerAdapter.addTab(mFragmentList.get(i), tabName[i]);
        }
        mViewPager.setAdapter(mTabPagerAdapter);
        // With three pages, a limit of two keeps every page alive whichever tab is shown.
        mViewPager.setOffscreenPageLimit(2);
        mTabView.setupWithViewPager(mViewPager);
    }


    @Override
    protected void initData() {
        mEntityUuid = getIntent().getExtras().getString("entityUuid");
    }

    private void initListener() {
        setTextWatch();
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://关闭
                this.finish();
                break;
        }
    }

    private void setTextWatch() {
        //添加文本框输入监听
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A search fires on every edit, or once the search in flight replies. Empty or
                // whitespace-only input, or a missing company id, sends no request.
                mText = editable.toString().trim();
                if (!TextUtils.isEmpty(mText)) {
                    mGroupUuid = UserProvider.getCompanyId();
                    if (!StringUtils.isEmpty(mGroupUuid)) {
                        searchMembers(mText);
                    }
                }
            }
        });

        //添加软键盘回车事件监听
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action triggers a request; returning false leaves the event
                // unconsumed so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mText = textView.getText().toString().trim();

                    if (!TextUtils.isEmpty(mText)) {
                        mGroupUuid = UserProvider.getCompanyId();
                        if (!StringUtils.isEmpty(mGroupUuid)) {
                            searchMembers(mText);
                        }

                    }
                }
                return false;
            }
        });
    }

    /**
     * Drops the call while a search is in flight; the dropped text is picked up later by
     * finishMemberSearch. Always requests page 1.
     */
    private void searchMembers(String text) {
        if (mSearchingText != null) {
            return;
        }
        mSearchingText = text;
        mPresenter.getUserCompanyInfoList(mContext, mGroupUuid,
                mEntityUuid, text, "",
                1);
    }

    /**
     * Example: "ab" is in flight and the user types "abc", so searchMembers("abc") returns early.
     * When "ab" replies, searched is "ab" and mText is "abc", so "abc" is sent now and "ab" is
     * returned. Falls back to mText if nothing was marked in flight.
     */
    private String finishMemberSearch() {
        String searched = mSearchingText != null ? mSearchingText : mText;
        mSearchingText = null;
        if (!TextUtils.isEmpty(mText) && !mText.equals(searched)
                && !StringUtils.isEmpty(mGroupUuid)) {
            searchMembers(mText);
        }
        return searched;
    }

    //查询人员成功
    @Override
    public void onCompanyListSuccess(Object o) {
        // Runs before posting, so the next member search can start at once.
        String searched = finishMemberSearch();
        OrgMemberBean orgMemberBean = (OrgMemberBean) o;
        RxBus.get().post("SEARCH_MEMBER", orgMemberBean);
        // The group search is chained after the member search. It uses the text of the member
        // search that replied; only one member search is in flight at a time.
        mPresenter.getSearchGroup(this, searched, mGroupUuid);
    }

    //查询群组成功
    @Override
    public void onGroupListSuccess(Object o) {
        SearchGroupBean searchGroupBean = (SearchGroupBean) o;
        // Group results only go out on the bus; they touch no search state.
        RxBus.get().post("SEARCH_GROUP", searchGroupBean);
    }

    @Override
    public void companyListError(String message) {
        // The error path still releases the guard and chains the group search, so group results
        // arrive even when the member search fails.
        String searched = finishMemberSearch();
        mPresenter.getSearchGroup(this, searched, mGroupUuid);
    }

    @Override
    public void showNoNet() {
        // Clears the guard without re-running, so the next edit can start a new search.
        mSearchingText = null;
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void showSuccess() {
    }

    @Override
    public void showError(String message) {
    }


}
