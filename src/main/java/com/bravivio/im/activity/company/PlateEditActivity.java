/*
 * Lets the user reorder the company's visible app tabs by dragging and then saves the new order.
 * onCreate wires the "完成" button and calls initView, which binds the WorkLinePresent presenter and
 * a draggable adapter, and then requests the app list. getAppListAllSuccess keeps tabs whose
 * showTab is 1, sorts them by tabSeqNo and copies them into sortList. The drag listener edits
 * sortList to track the on-screen order. Tapping "完成" sends each tab's appId with its list index
 * as seqNo through seqTabs.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.present.WorkLinePresent;
import com.bravivio.im.activity.company.present.view.APPListAllView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 板块编辑
 */
public class PlateEditActivity extends BaseActivity implements APPListAllView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Adapter data and source of the saved order; refilled in getAppListAllSuccess and in
     * onItemDragEnd.
     */
    private List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> arrayList = new ArrayList<>();
    private PlateAdapter plateAdapter;
    private WorkLinePresent workLinePresent;
    /**
     * Holds the tab lifted out of sortList between drag start and drag end.
     */
    private AppListAllBean.ContentBean.OrgAppEntityTabVoBean moveContentBean;

    public static void open(Context context) {
        Intent intent = new Intent(context, PlateEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("板块编辑");
        setRightTitle("完成", Color.parseColor("#F46A00"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built from arrayList, which onItemDragEnd rebuilds from sortList, so the array
                // follows the order last shown.
                JsonObject[] arr = new JsonObject[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    AppListAllBean.ContentBean.OrgAppEntityTabVoBean mContentBean = arrayList.get(i);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("appId", mContentBean.getAppId());
                    // The position becomes the sequence number. After dragging the third of tabs
                    // A, B, C to the top, C gets 0, A gets 1 and B gets 2.
                    jsonObject.addProperty("seqNo", i);
                    arr[i] = jsonObject;
                }
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("appTabSeqParamsList", arr);
                seqTabs(arr);
            }
        });
        initView();
        // Requested after initView because bindPresenter, called there, creates workLinePresent.
        workLinePresent.getAppListAll(mContext);


    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_plate_edit;
    }

    /**
     * Working copy of the tab order that the drag listener edits; its contents replace arrayList
     * when a drag ends.
     */
    private List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> sortList = new ArrayList<>();
    private int fromPosition;
    private int fromSeq;

    private void initView() {
        bindPresenter();
        plateAdapter = new PlateAdapter(arrayList);

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(plateAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // The same helper is handed to enableDragItem below, tying the adapter's drag callback to
        // this RecyclerView.
        itemTouchHelper.attachToRecyclerView(recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        plateAdapter.bindToRecyclerView(recycler);
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d("dongya", "拖拽开始:" + pos);
                // The dragged tab is removed from sortList at its start position. Dragging from 2
                // to 0 removes index 2 here, and onItemDragEnd reinserts it at 0.
                moveContentBean = sortList.get(pos);
                sortList.remove(pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d("dongya", "拖拽结束:" + pos);
                // Reinserting at the end position and then copying sortList into arrayList makes
                // the adapter data match the final drag order.
                sortList.add(pos, moveContentBean);
                arrayList.clear();
                arrayList.addAll(sortList);
                plateAdapter.notifyDataSetChanged();
            }
        };
        // Drags start from a row's lin_parent view, and the true argument makes them begin on a
        // long press.
        plateAdapter.enableDragItem(itemTouchHelper, R.id.lin_parent, true);
        plateAdapter.setOnItemDragListener(onItemDragListener);

    }

    public class PlateAdapter extends BaseItemDraggableAdapter<AppListAllBean.ContentBean.OrgAppEntityTabVoBean, BaseViewHolder> {

        public PlateAdapter(List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> data) {
            super(R.layout.item_plate_edit_adapter, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AppListAllBean.ContentBean.OrgAppEntityTabVoBean item) {
            // The row layout comes from com.bravivio.hotel.R, but the text view id is taken from
            // bravivio.imsdk.R.
            TextView txt = helper.getView(bravivio.imsdk.R.id.txt);
            txt.setText(item.getAppTitle());
        }
    }

    //排序
    private void updateAdapter() {
        // Sorts ascending by tabSeqNo, so numbers 3, 1, 2 display as 1, 2, 3; a null entry
        // compares equal to anything.
        Collections.sort(arrayList, new Comparator<AppListAllBean.ContentBean.OrgAppEntityTabVoBean>() {
            @Override
            public int compare(AppListAllBean.ContentBean.OrgAppEntityTabVoBean o1, AppListAllBean.ContentBean.OrgAppEntityTabVoBean o2) {
                if (o1 == null || o2 == null) {
                    return 0;
                }
                if (o1.getTabSeqNo() < o2.getTabSeqNo()) {
                    return -1;
                } else if (o1.getTabSeqNo() == o2.getTabSeqNo()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        plateAdapter.notifyDataSetChanged();
    }

    //重新排序
    private void seqTabs(JsonObject[] map) {
        // On success this posts an empty PLATE_EDIT event and closes the screen. On failure
        // the error is shown and the screen stays open.
        HttpCompanyApi.seqTabs(mContext, "2", map, new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onFail(int code, String errorMsg) {
                Log.d("YWK", "排序失败:" + code + " " + errorMsg);
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(BaseBeanTwo bean) {
                Log.d("YWK", "排序成功");
                RxBus.get().post("PLATE_EDIT", "");
                finish();
            }
        });
    }


    // ================================== presenter、数据 ========================================================
    @Override
    public void getAppListAllSuccess(AppListAllBean appListAllBean) {
        arrayList.clear();
        for (AppListAllBean.ContentBean contentBean : appListAllBean.getContent()) {
            // Only tabs flagged with showTab 1 are listed for editing.
            if (contentBean.getShowTab() == 1) {
                arrayList.add(contentBean.getOrgAppEntityTabVo());
            }
        }
        updateAdapter();
        // Copied after sorting so that sortList starts in the displayed order that drag positions
        // refer to.
        sortList.addAll(arrayList);
    }

    @Override
    public void bindPresenter() {
        workLinePresent = new WorkLinePresent();
        // Registers this activity as the view that receives getAppListAllSuccess.
        workLinePresent.setmAPPListAllView(this);
    }

    @Override
    public void unbindPresenter() {
        workLinePresent.onDestory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class finishes its own teardown.
        unbindPresenter();
    }
}
