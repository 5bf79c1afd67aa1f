/*
 * Shows a two-level list of permission types that is built locally, with no network call: five
 * first-level entries, each holding four second-level types. onCreate creates the list and adapter
 * first, and then initData fills the list and notifies the adapter.
 */
package com.bravivio.im.activity.onlineshop;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.im.activity.onlineshop.adpater.ShopPermissionTypeAdapter;
import com.bravivio.im.activity.onlineshop.mode.PermissionType;
import com.bravivio.im.activity.onlineshop.mode.ShopPermissionTypeListBean;

import java.util.ArrayList;
import java.util.List;

import bravivio.imsdk.R;

/**
 * 权限类型管理界面
 */
public class ShopPermissionTypeActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ShopPermissionTypeAdapter mAdapter;
    /**
     * Created in initRecyclerView and passed to the adapter. initData adds to this same list and
     * then notifies the adapter.
     */
    private List<ShopPermissionTypeListBean> mShopPermissionTypeListBeanList;

    @Override
    protected int getViewId() {
        // The layout comes from the app's R; the list id comes from bravivio.imsdk.R.
        return com.bravivio.hotel.R.layout.activity_shop_permisiion_type;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before initRecyclerView uses mRecyclerView.
        super.onCreate(savedInstanceState);
        setTitle("权限管理");
        initRecyclerView();
        initData();
    }
    /**
     * 确定适配器
     * adapter
     */
    private void initRecyclerView() {
        mShopPermissionTypeListBeanList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopPermissionTypeAdapter(this, mShopPermissionTypeListBeanList);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    /**
     * adapter data
     */
    @Override
    protected void initData() {
        // Each outer name is its prefix followed by an index from 0 to 4, and each inner name is
        // its prefix followed by an index from 0 to 3. The screen therefore shows 5 groups of 4,
        // which is 20 types in all.
        for (int i = 0; i < 5; i++) {
            ShopPermissionTypeListBean shopPermissionTypeListBean = new ShopPermissionTypeListBean();
            shopPermissionTypeListBean.setName("一级" + i);
            List<PermissionType> permissionTypeList = new ArrayList<>();
            // setTypeList gets the same list object on every inner pass, so when the loop ends the
            // entry holds all four types.
            for (int j = 0; j < 4; j++) {
                PermissionType permissionType = new PermissionType();
                permissionType.setTypeName("二级" + j);
                permissionTypeList.add(permissionType);
                shopPermissionTypeListBean.setTypeList(permissionTypeList);
            }
            // Each entry is added once its type list is complete, and notifyDataSetChanged runs
            // once after all five have been added.
            mShopPermissionTypeListBeanList.add(shopPermissionTypeListBean);
        }
        mAdapter.notifyDataSetChanged();
    }
}
