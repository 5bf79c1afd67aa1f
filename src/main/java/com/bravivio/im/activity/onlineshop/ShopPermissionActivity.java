/*
 * Shows the permission groups returned by ShopApi.getGroupsList, followed by one extra entry, and
 * opens ShopPermissionEditActivity when an entry is tapped. onCreate creates the backing list and
 * adapter before the request, because the success callback fills that list and notifies the
 * adapter. Entries from the server are marked type 1 and the appended entry type 2, and
 * onItemClick reads that type back.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.im.activity.onlineshop.adpater.ShopPermissiionAdapter;
import com.bravivio.tt.retrofit.model.shop.PermissionBean;
import com.bravivio.tt.retrofit.model.shop.PermissionListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

import bravivio.imsdk.R;

/**
 * 权限列表界面
 */
public class ShopPermissionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * R here is bravivio.imsdk.R, while the layout comes from the app's R.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ShopPermissiionAdapter mAdapter;
    /**
     * onItemClick indexes this list with the adapter position it receives, so the list and the
     * adapter must hold the same items in the same order.
     */
    private List<PermissionBean> mShopPermissionListBeanList;
    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_shop_permission;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("权限设置");
        initRecyclerView();
        initData();
    }

    /**
     * 确定适配器
     * adapter
     */
     private void initRecyclerView() {
        mShopPermissionListBeanList=new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter= new ShopPermissiionAdapter(this,mShopPermissionListBeanList);
        // The listener is registered before binding, so taps reach onItemClick from the first
        // layout on.
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);

    }

    /**
     * adapter data
     */
    @Override
    protected void initData() {
        ShopApi.getGroupsList(new DefaultObserver<PermissionListBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(PermissionListBean permissionListBean) {
                // The server's list is changed in place and extended, then copied into
                // mShopPermissionListBeanList with addAll.
                List<PermissionBean> permissionBeans=permissionListBean.getResult();
                for (PermissionBean permissionBean:permissionBeans){
                    permissionBean.setType(1);
                }
                // The extra entry has only its type set, and it is added after the loop, so it
                // always ends the list. For example, with 3 groups from the server the list holds
                // 4 items, and the extra one is at position 3.
                PermissionBean permissionBean=new PermissionBean();
                permissionBean.setType(2);
                permissionBeans.add(permissionBean);
                mShopPermissionListBeanList.addAll(permissionBeans);
                mAdapter.notifyDataSetChanged();

            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as the index. Both type branches start
        // ShopPermissionEditActivity with no extras.
        PermissionBean permissionBean=mShopPermissionListBeanList.get(position);
        if (permissionBean.getType()==1){
            Intent intent=new Intent(ShopPermissionActivity.this,ShopPermissionEditActivity.class);
            startActivity(intent);
        }else {
            Intent intent=new Intent(ShopPermissionActivity.this,ShopPermissionEditActivity.class);
            startActivity(intent);
        }

    }
}
