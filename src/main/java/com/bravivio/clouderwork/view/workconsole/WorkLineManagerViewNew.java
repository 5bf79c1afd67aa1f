/*
 * Shows app groups as a single horizontal row, sorted by tab sequence number, where one group at a
 * time is flagged selected and reported to CallBack. The adapter shares mDataList, so selection
 * lives on the beans through setSelected and the row is redrawn with notifyDataSetChanged. A
 * separate menu image reports the name "menu" with a null group. setData and item clicks both call
 * callBack without a null check.
 */
package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.adpater.WorkLineManagerAdapter;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WorkLineManagerViewNew extends LinearLayout {
    private RecyclerView recyclerView;
    private WorkLineManagerAdapter workLineManagerAdapter;
    private List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> mDataList = new ArrayList<>();
    /**
     * Index into the sorted mDataList. It survives setData and is updated on every item click.
     */
    private int tabSelectPosition = 0;
    private Context mContext;
    private CallBack callBack;
    private ImageView img_menu;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public WorkLineManagerViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public WorkLineManagerViewNew(Context context) {
        this(context, null);
    }

    public WorkLineManagerViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workline_manager_new, this);
        recyclerView = view.findViewById(bravivio.imsdk.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        workLineManagerAdapter = new WorkLineManagerAdapter(mDataList);
        recyclerView.setAdapter(workLineManagerAdapter);
        workLineManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                tabSelectPosition = position;
                // All flags are cleared before one is set, so only the clicked group stays
                // selected.
                for (AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean : mDataList) {
                    orgAppEntityTabVoBean.setSelected(false);
                }
                // Positions 0 and 1 scroll to the start, and position 2 or higher scrolls to the
                // last item. With 6 groups, clicking index 3 scrolls toward index 5.
                if (position >= 2) {
                    recyclerView.smoothScrollToPosition(mDataList.size() - 1);
                } else {
                    recyclerView.smoothScrollToPosition(0);
                }
                mDataList.get(position).setSelected(true);
                workLineManagerAdapter.notifyDataSetChanged();

                // tabSelectPosition was just set to position, so this reports the clicked group.
                callBack.onTabClikc(mDataList.get(tabSelectPosition).getAppName(), mDataList.get(tabSelectPosition));

            }
        });

        img_menu = view.findViewById(R.id.img_menu);
        img_menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu image is reported through the same callback, with the name "menu" and a
                // null group, so receivers must handle a null appDto.
                callBack.onTabClikc("menu", null);
            }
        });

    }

    public void setData(List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> dataList) {
        mDataList.clear();
        // Sorting below reorders this copy, not the caller's list.
        mDataList.addAll(dataList);
        // Same ordering as WorkLineManagerView: ascending tab sequence number, with nulls left
        // unordered. The sort is stable, so equal numbers keep their input order.
        Collections.sort(mDataList, new Comparator<AppListAllBean.ContentBean.OrgAppEntityTabVoBean>() {
            @Override
            public int compare(AppListAllBean.ContentBean.OrgAppEntityTabVoBean contentBean, AppListAllBean.ContentBean.OrgAppEntityTabVoBean t1) {
                if (contentBean == null || t1 == null) {
                    return 0;
                }
                if (contentBean.getTabSeqNo() < t1.getTabSeqNo()) {
                    return -1;
                } else if (contentBean.getTabSeqNo() == t1.getTabSeqNo()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        // tabSelectPosition survives setData, so the earlier selection is reapplied after sorting.
        // If the list no longer contains that index, the first tab is selected instead, and callBack must be set before this call.
        if (tabSelectPosition >= mDataList.size()) {
            tabSelectPosition = 0;
        }
        if (mDataList.isEmpty()) {
            workLineManagerAdapter.notifyDataSetChanged();
            return;
        }
        // Only the remembered index is flagged here; flags already on the incoming beans are left
        // as they are.
        mDataList.get(tabSelectPosition).setSelected(true);
        workLineManagerAdapter.notifyDataSetChanged();
        callBack.onTabClikc(mDataList.get(tabSelectPosition).getAppName(), mDataList.get(tabSelectPosition));


    }


    /**
     * Receives the group for each tab selection, or "menu" with null for the menu image.
     */
    public interface CallBack {
        public void onTabClikc(String tabName, AppListAllBean.ContentBean.OrgAppEntityTabVoBean appDto);
    }
}
