/*
 * Zone picker screen. On create it requests up to 100 zones from FindApi and lists them in a
 * single-choice RecyclerView. Tapping an item clears every other selection and stores the choice
 * in the adapter, then checkFinish updates the isFinish flag and the OK label colour. Confirming
 * posts a new ZoneBean with only the chosen id and name on EventBus, sends a follow request when
 * is_followed is 0, and closes without waiting for it; cancel just closes.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.presenter.impl.ILoadingView;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.clouderwork.view.adapter.zone.ZoneListAdapter;
import com.bravivio.hotel.weight.LoadingDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.find.ZoneBean;
import com.bravivio.tt.retrofit.model.find.ZoneFollowBean;
import com.bravivio.tt.retrofit.model.find.ZoneHotsBean;
import com.bravivio.tt.retrofit.net.api.find.FindApi;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneActivity extends BaseAppCompatActivityFixOBug implements ILoadingView {

    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(bravivio.imsdk.R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.zone_recycler_view)
    RecyclerView zoneRecyclerView;

    List<ZoneBean> dataBeanList = new ArrayList<>();
    private ZoneListAdapter adapter;
    /**
     * True only while the adapter holds a selected zone; the OK handler does nothing otherwise.
     */
    private boolean isFinish;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_list_layout);
        ButterKnife.bind(this);
        initTopBar();
        initView();
        getZoneData();
        // Runs just after the request is sent, before any data arrives, so the OK label starts in
        // the state that matches the adapter's initial selection.
        checkFinish();
    }

    private void initTopBar() {
        cancelTv.setText("取消");
        titleTv.setText("发送至");
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isFinish){
                    // A fresh bean is posted, so listeners receive only the id and name, not the
                    // list item itself.
                    ZoneBean dataBean_post = new ZoneBean();
                    dataBean_post.setId(adapter.getSelectZone().getId());
                    dataBean_post.setName(adapter.getSelectZone().getName());
                    EventBus.getDefault().post(dataBean_post);
                    if (adapter.getSelectZone().getIs_followed() == 0){
                        postfollowZone(adapter.getSelectZone().getId());
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Fire-and-forget: both callbacks are empty and the activity finishes right after the call, so
     * the outcome is never reported.
     */
    private void postfollowZone(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("zone_id", "" + id);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.post_zone_follow(map, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(ZoneFollowBean zoneFollowBean) {

            }
        });
    }

    private void initView() {
        adapter = new ZoneListAdapter(this, dataBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        zoneRecyclerView.setLayoutManager(layoutManager);
        zoneRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared, then the tapped position is marked. The
                // adapter's selected zone is set to the same bean, which the OK handler reads.
                for (ZoneBean dataBean : dataBeanList){
                    if(dataBean.isSelect()){
                        dataBean.setSelect(false);
                    }
                }
                dataBeanList.get(position).setSelect(true);
                ZoneActivity.this.adapter.setSelectZone(dataBeanList.get(position));
                ZoneActivity.this.adapter.notifyDataSetChanged();
                checkFinish();
            }
        });
    }

    private void checkFinish() {
        if(adapter.getSelectZone() != null){
            isFinish = true;
            // lan_main marks OK as usable and hui4 as disabled.
            okTv.setTextColor(getResources().getColor(R.color.lan_main));
        }else{
            isFinish = false;
            okTv.setTextColor(getResources().getColor(R.color.hui4));
        }
    }

    private void getZoneData() {
        Map<String, String> params = new HashMap<>();
        // "count" caps the list at 100 zones; on failure the server message is shown as a toast.
        params.put("count", "100");
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.getZoneHotNew(params, new DefaultObserver<ZoneHotsBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(ZoneHotsBean zoneHotsBean) {
                setData(zoneHotsBean);
            }
        });
    }

    /**
     * Replaces the contents in place. The adapter was built with this same list instance, so
     * clear, addAll and notify refresh what it shows.
     */
    private void setData(ZoneHotsBean zoneHotsBean){
        dataBeanList.clear();
        dataBeanList.addAll(zoneHotsBean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * ButterKnife binds this handler to cancel_tv only, so the id check always passes here.
     */
    @OnClick(R.id.cancel_tv)
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_tv) {
            finish();
        }
    }
}
