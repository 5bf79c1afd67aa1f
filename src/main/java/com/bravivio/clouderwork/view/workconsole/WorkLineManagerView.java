/*
 * Shows a tab bar of app groups above a five-column grid of the apps in the chosen group. setData
 * copies the groups, sorts them by tab sequence number, builds one tab per group titled with its
 * app title, then refreshes the grid. Choosing a tab stores its index and refreshes again. The
 * grid adapter is bound once to mChildrenDataList, so each refresh clears and refills that same
 * list and then notifies. Each non-empty refresh reports the current group to TabSelectListener,
 * and child clicks in the grid report the tab index, item index and app.
 */
package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bravivio.clouderwork.widget.recycleview.GridItemDecoration;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.WorkAppManagerAdapter;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WorkLineManagerView extends LinearLayout {
    private CommonTabLayout mCommonTabLayout;
    /**
     * One entry per group, in sorted order; rebuilt on every setData call.
     */
    private ArrayList<CustomTabEntity> customTabEntityList = new ArrayList<>();
    private RecyclerView recycler;
    private WorkAppManagerAdapter workAppManagerAdapter;
    private List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> mDataList = new ArrayList<>();
    /**
     * The adapter holds this exact list, so it must be changed in place and never reassigned, or
     * the grid would stop reflecting updates.
     */
    private List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean> mChildrenDataList = new ArrayList<>();
    /**
     * Index into the sorted mDataList. It is kept across setData calls and clamped in
     * notityManagerChildrenView.
     */
    private int tabPosition = 0;
    private Context mContext;
    private TabSelectListener tabSelectListener;

    public void setTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    public WorkLineManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public WorkLineManagerView(Context context) {
        this(context, null);
    }

    public WorkLineManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workline_manager, this);
        mCommonTabLayout = view.findViewById(R.id.stl);
        recycler = view.findViewById(R.id.recycler);
        initRecyclerView();
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.addItemDecoration(new GridItemDecoration(5));
        // The adapter gets the mChildrenDataList reference, which is why refreshes refill that
        // list instead of creating a new one.
        workAppManagerAdapter = new WorkAppManagerAdapter(mContext, mChildrenDataList);
        recycler.setAdapter(workAppManagerAdapter);

    }

    public void setData(List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> dataList) {
        mDataList.clear();
        customTabEntityList.clear();
        // Sorting works on this copy, so the caller's list keeps its own order.
        mDataList.addAll(dataList);

        Collections.sort(mDataList, new Comparator<AppListAllBean.ContentBean.OrgAppEntityTabVoBean>() {
            @Override
            public int compare(AppListAllBean.ContentBean.OrgAppEntityTabVoBean contentBean, AppListAllBean.ContentBean.OrgAppEntityTabVoBean t1) {
                // A null element compares as equal to any neighbour instead of being ordered.
                if (contentBean == null || t1 == null) {
                    return 0;
                }
                // Ascending by tab sequence number. Collections.sort is stable, so groups with
                // equal numbers keep their input order.
                if (contentBean.getTabSeqNo() < t1.getTabSeqNo()) {
                    return -1;
                } else if (contentBean.getTabSeqNo() == t1.getTabSeqNo()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });


        for (AppListAllBean.ContentBean.OrgAppEntityTabVoBean contentBean : mDataList) {
            // Each entry captures its group and reads the title when the tab bar asks for it. An
            // icon value of 0 means no icon resource.
            CustomTabEntity customTabEntity = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return contentBean.getAppTitle();
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            };
            customTabEntityList.add(customTabEntity);

        }
        mCommonTabLayout.setTabData(customTabEntityList);
        // The listener is registered again on every setData, replacing the earlier one.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tabs were built in the same order as mDataList, so a tab position is also an
                // index into mDataList.
                tabPosition = position;
                notityManagerChildrenView();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // tabPosition keeps its value from earlier calls unless the new data has fewer tabs, in
        // which case the first tab is shown. tabSelectListener must already be set.
        notityManagerChildrenView();
    }


    private void notityManagerChildrenView() {
        mChildrenDataList.clear();
        // If the new data is shorter than the remembered index, fall back to the first tab. For
        // example, index 3 with 2 groups becomes 0.
        if (tabPosition >= mDataList.size()) {
            tabPosition = 0;
        }
        // With no groups the grid is emptied and the listener is not called.
        if (mDataList.isEmpty()) {
            workAppManagerAdapter.notifyDataSetChanged();
            return;
        }
        // A group with a null sub-list shows an empty grid, but the listener is still told about
        // it.
        if (mDataList.get(tabPosition).getOrgAppTabSubVoList() != null) {
            mChildrenDataList.addAll(mDataList.get(tabPosition).getOrgAppTabSubVoList());
        }
        workAppManagerAdapter.notifyDataSetChanged();
        tabSelectListener.onTabClick(mDataList.get(tabPosition).getAppName(), mDataList.get(tabPosition));
        // The click handler is reset on every refresh. It reads mChildrenDataList and tabPosition
        // at click time, so position indexes the apps of the current tab.
        workAppManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean orgAppTabSubVoListBean
                        = mChildrenDataList.get(position);
                tabSelectListener.onAppClick(tabPosition, position, orgAppTabSubVoListBean);
            }
        });
    }

    /**
     * Receives the group shown after each non-empty refresh, and each app tapped in the grid with
     * its tab and item indices.
     */
    public interface TabSelectListener {
        public void onTabClick(String tabName, AppListAllBean.ContentBean.OrgAppEntityTabVoBean appDto);

        public void onAppClick(int tabposition, int chidrenposition, AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean childrenAppDto);
    }
}
