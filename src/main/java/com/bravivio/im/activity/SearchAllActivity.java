/*
 * Global search screen that runs one keyword across five tabs (all, members, groups, chat records,
 * files) and keeps a per-user search history. onCreate fills the tab titles first, because the
 * pager adapter's count and titles read mTitles. It then creates one SearchAllFragment per title,
 * keyed by title in mFragments. initView wires the views and the pager before initHistorySearch,
 * which needs the empty view and the tag layout. Each search is sent to the fragment of the
 * current page through startSearch. The history is a JSON list of strings stored in MMKV: newest
 * first, with no duplicates and at most eight entries. Tapping a history tag fills the box and
 * searches, and the delete dialog wipes the stored list.
 */
package com.bravivio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.process.utils.MMKVUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import com.bravivio.im.fragment.search.SearchAllFragment;
import com.bravivio.imui.flowlayout.FlowLayout;
import com.bravivio.imui.flowlayout.TagAdapter;
import com.bravivio.imui.flowlayout.TagFlowLayout;
import com.bravivio.imui.utils.KeyBoardUtils;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.XLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAllActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private ClearEditText mEtSearh;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * In-memory copy of the history; initHistorySearch replaces it with a freshly parsed list each
     * time it runs.
     */
    private List<String> mHistorySearch = new ArrayList<>();

    /**
     * Set in initHistorySearch as a prefix plus the current user's UUID, so each user gets their
     * own history.
     */
    private String CACHE_KEY;

    private TagFlowLayout mTagFlowLayout;
    private ImageView iv_delete;
    private LinearLayout ll_empty_view;

    private List<String> mTitles = new ArrayList<>();

    /**
     * Keyed by the same strings as mTitles; the HashMap has no order, so tab order comes only from
     * mTitles.
     */
    private Map<String, SearchAllFragment> mFragments = new HashMap<>();
    private FragmentAdapter mAdapter;

    private LinearLayout ll_no_key_show;

    public static void open(Context context) {
        Intent intent = new Intent(context, SearchAllActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initTitles();
        initFragment();
        initView();
        initHistorySearch();
    }

    private void initFragment() {
        mFragments.put("全部", SearchAllFragment.newInstance("全部"));
        mFragments.put("成员", SearchAllFragment.newInstance("成员"));
        mFragments.put("群组", SearchAllFragment.newInstance("群组"));
        mFragments.put("聊天记录", SearchAllFragment.newInstance("聊天记录"));
        mFragments.put("文件", SearchAllFragment.newInstance("文件"));
    }

    public String getKeyword(){
        return mEtSearh.getText().toString();
    }

    public void chooseFragment(int index){
        mViewPager.setCurrentItem(index);
    }

    /**
     * Reads the stored JSON and shows either the tag cloud or the empty view. An empty string, an
     * unparsable result or an empty list all show the empty view; otherwise it builds a fresh tag
     * adapter.
     */
    private void initHistorySearch() {
        CACHE_KEY = "search_keyword_" + IMToken.init().getUUID();
        String mSearch_keywords = MMKVUtils.getString(CACHE_KEY);

        if (TextUtils.isEmpty(mSearch_keywords)) {
            ll_empty_view.setVisibility(View.VISIBLE);
            mTagFlowLayout.setVisibility(View.GONE);
        } else {
            Gson gson = new Gson();
            mHistorySearch = gson.fromJson(mSearch_keywords, new TypeToken<List<String>>() {}.getType());

            if (mHistorySearch != null && mHistorySearch.size() != 0) {
                ll_empty_view.setVisibility(View.GONE);
                mTagFlowLayout.setVisibility(View.VISIBLE);

                FlowLayoutAdapter flowLayoutAdapter = new FlowLayoutAdapter(mHistorySearch, mContext);
                // A tag tap searches at once with the tag text; unlike a keyboard search, it does
                // not reorder or save the history.
                flowLayoutAdapter.setOnTagClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = ((TextView) v).getText().toString();
                        mEtSearh.setText(text);
                        startSearch(text);
                    }
                });
                mTagFlowLayout.setAdapter(flowLayoutAdapter);
            } else {
                ll_empty_view.setVisibility(View.VISIBLE);
                mTagFlowLayout.setVisibility(View.GONE);
            }
        }
    }

    private void initTitles() {
        mTitles.add("全部");
        mTitles.add("成员");
        mTitles.add("群组");
        mTitles.add("聊天记录");
        mTitles.add("文件");
    }

    private void initView() {
        iv_delete = findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);

        mEtSearh = findViewById(R.id.et_searh);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        ll_empty_view = findViewById(R.id.ll_empty_view);
        mTagFlowLayout = findViewById(bravivio.imsdk.R.id.tf_tags);
        ll_no_key_show = findViewById(R.id.ll_no_key_show);
        ll_no_key_show.setOnClickListener(this);

        //处理用户搜索行为
        mEtSearh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. The method returns false on every
                // path, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = v.getText().toString().trim();

                    if (TextUtils.isEmpty(text)) {
                        return false;
                    }

                    //添加搜索关键字,去掉重复的
                    for (String keyword : mHistorySearch) {
                        if (keyword.equals(text)) {
                            mHistorySearch.remove(keyword);
                            break;
                        }
                    }
                    mHistorySearch.add(0, text);
                    //最多保留8条搜索记录
                    final int maxSize = 8;
                    // With eight entries and a new keyword the list reaches nine, and subList(0,
                    // 8) drops the oldest, last entry.
                    if (mHistorySearch.size() > maxSize) {
                        mHistorySearch = mHistorySearch.subList(0, maxSize);
                    }

                    Gson gson = new Gson();
                    String json = gson.toJson(mHistorySearch);

                    MMKVUtils.putString(CACHE_KEY, json);
                    //保存完成后，刷新缓存显示
                    initHistorySearch();
                    startSearch(text);
                }
                return false;
            }
        });

        //清空输入时重置搜索
        mEtSearh.setOnClearClickListener(new ClearEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                // startSearch hides the no-keyword view, so it must be shown again after the call,
                // not before.
                startSearch("");
                ll_no_key_show.setVisibility(View.VISIBLE);
            }
        });
        initViewPager();
    }

    public void closeKeybord() {
        KeyBoardUtils.closeKeybord(mEtSearh, AndroidApplication.getContext());
    }

    /**
     * Closes the keyboard, hides the no-keyword view and passes the text to the fragment of the
     * page now showing; an empty string is passed through as is.
     */
    private void startSearch(String text) {
        closeKeybord();
        ll_no_key_show.setVisibility(View.GONE);
        ((SearchAllFragment)mAdapter.getItem(mViewPager.getCurrentItem())).searchKeyword(text);
    }

    /**
     * Switching tabs re-runs the current box text, untrimmed, on the newly selected fragment. A
     * limit of 4 with five pages keeps every page alive, so fragments are not destroyed while
     * swiping between them.
     */
    private void initViewPager() {
        mAdapter = new FragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                startSearch(mEtSearh.getText().toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // ok clears both storage and memory, then reloads, which shows the empty view; cancel
            // does nothing.
            case R.id.iv_delete:
                new IPhoneDialog.Builder()
                        .setContext(SearchAllActivity.this)
                        .setIosStyle(false)
                        .setTitleText("删除提醒")
                        .setCenterText("确定要删除最近搜索数据？")
                        .setCancelText("取消")
                        .setEnsureText("删除")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void ok() {
                                MMKVUtils.remove(CACHE_KEY);
                                mHistorySearch = new ArrayList<>();
                                initHistorySearch();
                            }
                        })
                        .build();
                break;
        }
    }

    /**
     * Inflates one history-tag view per entry. The click listener is read when a tag is clicked,
     * not when the view is built, so setting it after construction still works.
     */
    public class FlowLayoutAdapter extends TagAdapter<String> {
        private Context context;
        private View.OnClickListener clickListener;

        public FlowLayoutAdapter(List<String> datas, Context context) {
            super(datas);
            this.context = context;
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            View tagview = LayoutInflater.from(context).inflate(R.layout.item_tag_search_history, null);
            TextView mTagName = tagview.findViewById(bravivio.imsdk.R.id.tv_tag_name);

            //TextView点击监听
            mTagName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
            mTagName.setText(s);
            return tagview;
        }

        //TextView的点击事件
        public void setOnTagClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }

    /**
     * Resolves each page through mFragments by its title, so page positions follow mTitles.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            String title = String.valueOf(getPageTitle(position));

            XLogUtils.e("FragmentAdapter---getItem：" + title);
            SearchAllFragment mFragmen = mFragments.get(title);
            // Fallback for a title missing from the map: the new fragment is stored, so later
            // lookups return the same instance.
            if(mFragmen == null) {
                mFragmen = SearchAllFragment.newInstance(title);
                mFragments.put(title, mFragmen);
            }
            return mFragmen;
        }

        /**
         * FragmentPagerAdapter may hand back a fragment already held by the FragmentManager
         * instead of the one from getItem. Storing the returned instance keeps startSearch talking
         * to the fragment that is actually shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SearchAllFragment fragment = (SearchAllFragment) super.instantiateItem(container, position);
            mFragments.put(String.valueOf(getPageTitle(position)), fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
