/*
 * Shows the "发现" screen: a vertical list of top-10 articles under a header with four category
 * covers, a circle link and a flash link. Loading is chained: get_category stores the CategoryBean
 * in mCategoryBean, and only its success starts get_article_top10, whose result goes to
 * setAdapter. So the header builder can rely on mCategoryBean being set. The first list for a view
 * wraps DiscoverNewAdapter in an EasyHeaderFooterAdapter with the category header and attaches the
 * wrapper. Later lists only replace the article data. Failures of either request are ignored and
 * leave the screen unchanged, and pull-to-refresh is active only while the app bar is fully
 * expanded.
 */
package com.bravivio.clouderwork.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.discover.ArticleActivity;
import com.bravivio.clouderwork.view.activity.discover.FlashActivity;
import com.bravivio.clouderwork.view.activity.task.SearchTaskActivity;
import com.bravivio.clouderwork.view.activity.zone.DynamicMainActivity;
import com.bravivio.clouderwork.view.activity.zone.ZoneFirstActivity;
import com.bravivio.clouderwork.view.adapter.main.DiscoverNewAdapter;
import com.bravivio.clouderwork.view.adapter.main.EasyHeaderFooterAdapter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.find.ZoneUseBean;
import com.bravivio.tt.retrofit.model.zaime.CategoryBean;
import com.bravivio.tt.retrofit.model.zaime.DiscoverTop10Bean;
import com.bravivio.tt.retrofit.net.api.find.FindApi;
import com.bravivio.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.toolbar_search)
    ImageView search_img;

    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    /**
     * 刷新
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private LinearLayoutManager mLinearLayoutManager;

    private DiscoverNewAdapter mAdapter;//原始的adapter，不带header有数据
    private EasyHeaderFooterAdapter headerFooterAdapter;//带有header和footer的adapter

    /**
     * Set in get_category before the top-10 request is made, and read by setRecyclerHeader when
     * the header is built.
     */
    private CategoryBean mCategoryBean;//栏目
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the root's layout params are not resolved against container.
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_discover_new, null);
        ButterKnife.bind(this, mView);
        initView();
        initListener();
        // Starts the loading chain last, after the RecyclerView has its layout manager and
        // listeners are in place.
        get_category();


        return mView;
    }

    private void initListener() {
        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded. Any negative value, such as -80 while
                // partly collapsed, disables the pull gesture.
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }
    private void initView() {
        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),SearchTaskActivity.class));
            }
        });

        mCollapsingToolbar.setTitle("发现");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置加载圈colors，可变，可一个
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.lan));

        // Vertical by default, one article per row.
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());//线性垂直
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
    }
    private void get_category(){
        // onFail does nothing, so a failed category request also means no top-10 request and no
        // list update.
        ZaiMeApi.get_article_category(new DefaultObserver<CategoryBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(CategoryBean categoryBean) {
                mCategoryBean = categoryBean;
                // Chained here so the articles are only requested once the categories the header
                // needs are known.
                get_article_top10();
            }
        });
    }
    private void get_article_top10(){
        ZaiMeApi.get_article_top10(new DefaultObserver<DiscoverTop10Bean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(DiscoverTop10Bean mBean) {
                // A null response is dropped. Otherwise its data list is handed to setAdapter.
                if(mBean!=null){
                    setAdapter(mBean.getData());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Both requests run again, but the header is built only on the view's first setAdapter
        // call, so refreshed categories do not reach it.
        get_category();
    }

    public void setAdapter(List<DiscoverTop10Bean.DataBean> list) {
        if (mRecyclerView == null) {
            return;
        }
        // The first result for each view wraps mAdapter in a header/footer adapter and attaches
        // that wrapper. Later results only swap the data inside mAdapter.
        if (mAdapter == null || mRecyclerView.getAdapter() == null) {
            // A recreated view has a RecyclerView with no adapter. This branch then builds a fresh
            // adapter and header, even though mAdapter survives.
            mAdapter = new DiscoverNewAdapter(getActivity(),list);
            setRecyclerHeader(mCategoryBean);
        } else {
            // When the adapter has no first item and the new list is empty too, there is nothing
            // to change.
            if (mAdapter.getItem(0) == null && list.size() == 0) {
                return;
            }
            mAdapter.setmDatas(list);
        }
    }
    private void setRecyclerHeader(final CategoryBean mBean){
        // Wraps mAdapter, so mAdapter must already hold the new adapter, which setAdapter assigns
        // just before calling this.
        headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
        headerFooterAdapter.removeHeader();//清空头部
        View mHeader = ContextUtils.inflate(getActivity(), R.layout.layout_discover_new_header);
        //各种栏目
        final ImageView imgDiscoveryA = (ImageView) mHeader.findViewById(R.id.img_discovery_a);
        final ImageView imgDiscoveryB = (ImageView) mHeader.findViewById(R.id.img_discovery_b);
        final ImageView imgDiscoveryC = (ImageView) mHeader.findViewById(R.id.img_discovery_c);
        final ImageView imgDiscoveryD = (ImageView) mHeader.findViewById(R.id.img_discovery_d);
        //圈子
        TextView textDiscoverCircle = (TextView) mHeader.findViewById(R.id.text_discover_circle);
        //快讯
        TextView textDiscoverFlash = (TextView) mHeader.findViewById(R.id.text_discover_flash);

        // Covers and click handlers are set only with at least four categories, and only the first
        // four are used. With three, for example, all four images stay empty and do nothing when
        // tapped.
        if(mBean.getData().size()>=4){
            GlideUtils.loadImageFillet(mBean.getData().get(0).getApp_cover(),imgDiscoveryA);
            GlideUtils.loadImageFillet(mBean.getData().get(1).getApp_cover(),imgDiscoveryB);
            GlideUtils.loadImageFillet(mBean.getData().get(2).getApp_cover(),imgDiscoveryC);
            GlideUtils.loadImageFillet(mBean.getData().get(3).getApp_cover(),imgDiscoveryD);

            imgDiscoveryA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the article for category 0, passing its uuid and cover under the
                    // "uuid" and "cover" extras. B, C and D do the same with indexes 1 to 3.
                    startActivity(new Intent(getActivity(), ArticleActivity.class).putExtra("uuid", mBean.getData().get(0).getUuid()).putExtra("cover",mBean.getData().get(0).getApp_cover()));
                }
            });
            imgDiscoveryB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ArticleActivity.class).putExtra("uuid", mBean.getData().get(1).getUuid()).putExtra("cover",mBean.getData().get(1).getApp_cover()));
                }
            });
            imgDiscoveryC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ArticleActivity.class).putExtra("uuid", mBean.getData().get(2).getUuid()).putExtra("cover",mBean.getData().get(2).getApp_cover()));
                }
            });
            imgDiscoveryD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ArticleActivity.class).putExtra("uuid", mBean.getData().get(3).getUuid()).putExtra("cover",mBean.getData().get(3).getApp_cover()));
                }
            });
        }
        textDiscoverCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断登陆
                String session_token =  SharedPreferencesUtil.instance().getSession_token();
                if (TextUtils.isEmpty(session_token)) {
                    // With no token, the circle screen opens directly and no zone query is made.
                    startActivity(new Intent(getActivity(), DynamicMainActivity.class));
                    return;
                }
                Map<String, String> params = new HashMap();
                params.put("session_token", session_token);
                // With a token, the user's zones are fetched first. If the request fails, nothing
                // opens.
                FindApi.get_zone_use(params, new DefaultObserver<ZoneUseBean>() {
                    @Override
                    public void onFail(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(ZoneUseBean zoneUseBean) {
                        // A null or empty zone list sends the user to ZoneFirstActivity. Otherwise
                        // DynamicMainActivity opens.
                        if (zoneUseBean.getData()==null||zoneUseBean.getData().size()==0){
                            startActivity(new Intent(getActivity(), ZoneFirstActivity.class));
                        }else {
                            startActivity(new Intent(getActivity(), DynamicMainActivity.class));
                        }
                    }
                });

            }
        });
        //实时快讯
        textDiscoverFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FlashActivity.class));
            }
        });
        headerFooterAdapter.setHeader(mHeader);
        // Tells the RecyclerView that its own size does not change with adapter contents, so data
        // changes need not trigger a relayout of the list itself.
        mRecyclerView.setHasFixedSize(true);
        // Once the wrapper is attached, getAdapter() is non-null, so later setAdapter calls for
        // this view only swap data and keep this header.
        mRecyclerView.setAdapter(headerFooterAdapter);

    }


    public void gotoTop(){
        if(mRecyclerView!=null){
            // Animates back to the first position, which here is the header row, rather than
            // jumping.
            mRecyclerView.smoothScrollToPosition(0);
        }
    }


}
