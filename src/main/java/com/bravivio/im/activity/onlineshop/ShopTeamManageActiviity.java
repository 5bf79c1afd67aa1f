/*
 * Shows the shop's team members in a vertical list, fetches them again from ShopApi each time the
 * screen resumes, and opens a member detail screen on tap. The list created in initRecyclerView is
 * handed to the adapter once. After that it is only cleared and refilled in place, then
 * notifyDataSetChanged is called, so onItemClick can look up the tapped member by position in that
 * same list. Each loaded member is tagged with type 1, the only type onItemClick acts on.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.im.activity.onlineshop.adpater.ShopTeamManageAdapter;
import com.bravivio.tt.retrofit.model.shop.ShopMemberBean;
import com.bravivio.tt.retrofit.model.shop.ShopMemberListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

import bravivio.imsdk.R;

public class ShopTeamManageActiviity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * This view is read in onCreate right after super.onCreate returns, so it has to be bound by
     * then.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private List<ShopMemberBean> mShopMemberBeans;
    private ShopTeamManageAdapter mAdapter;

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_shop_team_manage;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("团队管理");
        initRecyclerView();
    }

    private void initRecyclerView() {
        mShopMemberBeans = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopTeamManageAdapter(this, mShopMemberBeans);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not only in onCreate, refreshes the list whenever the user comes back to
        // this screen, for example after leaving a member's detail screen.
        initData();
    }

    @Override
    protected void initData() {
        ShopApi.getMemberList(new DefaultObserver<ShopMemberListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A failed request only logs the message, so the list keeps whatever it showed
                // before.
                Logger.d(msg);
            }

            @Override
            public void onSuccess(ShopMemberListBean shopMemberListBean) {
                mShopMemberBeans.clear();
                List<ShopMemberBean> shopMemberBeanList = shopMemberListBean.getResult();
                for (ShopMemberBean shopMemberBean : shopMemberBeanList) {
                    // Marks every fetched member as openable; onItemClick ignores any item whose
                    // type is not 1.
                    shopMemberBean.setType(1);
                }
                mShopMemberBeans.addAll(shopMemberBeanList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopMemberBean shopMemberBean = mShopMemberBeans.get(position);
        if(shopMemberBean.getType() == 1){
            Intent intent = new Intent(this, ShopTeamMemberActivity.class);
            // The member is sent as a Parcelable under the key that ShopTeamMemberActivity reads
            // back in initData.
            intent.putExtra("shopMemberBean",shopMemberBean);
            startActivity(intent);
        }
    }
}
