/*
 * Shows a supplier list under a title bar: the title text comes from HotelRoleManager for
 * permission110 with a default label, and a RecyclerView is wired to SupplierAdapter over mData.
 * The view fields carry BindView for the layout that getViewId returns, and onCreate sets up the
 * title before the list.
 */
package com.bravivio.hotel.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.SupplierAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.role_permission.HotelRoleManager;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.model.hotel.Supplier;

import java.util.ArrayList;
import java.util.List;

public class SupplierActivity extends BaseActivity {

    @BindView(R.id.roomAnalysis_title)
    HotelTitleBar mTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleview;

    private SupplierAdapter mAdapter;
    /**
     * Starts empty and is handed to SupplierAdapter when the adapter is built in initView.
     */
    private List<Supplier> mData = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_supplier;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
    }

    private void initTitle() {
        // The left button closes the screen; the right button has no action.
        mTitle.setTitleName(HotelRoleManager.getInstance().getModuleName(HotelRoleManager.permission110,"Top20食品供应商"), false).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    private void initView() {
        mAdapter = new SupplierAdapter(mData);
        mRecycleview.setLayoutManager(new LinearLayoutManager(this));
        // A fixed size lets RecyclerView skip measuring itself again when adapter contents change.
        mRecycleview.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll on its own inside a scrolling
        // parent.
        mRecycleview.setNestedScrollingEnabled(false);
        mRecycleview.setAdapter(mAdapter);
        // Loading starts only after the layout manager and adapter are attached.
        refreshData();
    }

    private void refreshData() {
        getList();
    }

    private void getList() {

    }

}
