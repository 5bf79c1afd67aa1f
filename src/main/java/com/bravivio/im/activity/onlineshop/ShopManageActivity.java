/*
 * Lists the account's shops with a delete control on each row and a trailing placeholder row that
 * opens BindShopActivity. initData fetches the list on every onResume, so returning from the bind
 * screen shows fresh rows. Deleting asks for confirmation and calls initData again when it
 * succeeds. mSortList keeps a second copy of the rows, which initDragView's listener reorders and
 * copies back into the adapter's list.
 */
package com.bravivio.im.activity.onlineshop;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.im.activity.onlineshop.adpater.ShopManageAdapter;
import com.bravivio.im.activity.onlineshop.view.ShopManageSpacesItemDecoration;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.shop.ManageShopListBean;
import com.bravivio.tt.retrofit.model.shop.ShopBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravivio.imsdk.R;

/**
 * <pre>
 * desc: 店铺管理
 * </pre>
 */
public class ShopManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * R here is the imsdk one. The layout and row ids come from com.bravivio.hotel.R, so they
     * are written out in full.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The adapter's backing list holds the fetched shops followed by one placeholder bean of type
     * 2, the row that onItemClick sends to BindShopActivity; click positions index into this list.
     */
    private List<ShopBean> mShopListBeanList;
    private ShopManageAdapter mAdapter;
    /**
     * Working copy that the drag listener uses to rebuild the row order.
     */
    private List<ShopBean> mSortList;
    /**
     * Bean lifted out of mSortList while a drag is in progress; it is set at drag start and
     * reinserted at drag end.
     */
    private ShopBean mShopListBean;

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_shop_manage;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("店铺管理");
        initRecyclerView();

    }


    private void initRecyclerView() {
        mShopListBeanList = new ArrayList<>();
        mSortList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new ShopManageSpacesItemDecoration(DisplayUtil.dp2px(mContext, 16.0F)));
        // The adapter keeps this list reference, so later loads clear and refill it instead of
        // assigning a new list.
        mAdapter = new ShopManageAdapter(mShopListBeanList);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the rows every time the screen comes back
        // to the foreground, for example after BindShopActivity closes.
        initData();
    }

    private void initDragView() {
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Removing the bean at drag start and inserting it at drag end moves it within
                // mSortList. For rows [A, B, C] dragged from 0 to 2, start leaves [B, C] with A
                // held, and end inserts A at 2, giving [B, C, A].
                mShopListBean = mSortList.get(pos);
                mSortList.remove(pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                mSortList.add(pos, mShopListBean);
                // The adapter's list takes mSortList's order and is redrawn in full.
                mShopListBeanList.clear();
                mShopListBeanList.addAll(mSortList);
                mAdapter.notifyDataSetChanged();
            }
        };
        // A drag starts from a row's lin_parent view, and true lets a long press begin it.
        mAdapter.enableDragItem(itemTouchHelper, com.bravivio.hotel.R.id.lin_parent, true);
        mAdapter.setOnItemDragListener(onItemDragListener);
    }

    @Override
    protected void initData() {
        ShopApi.getShopList(new DefaultObserver<ManageShopListBean>() {
            @Override
            public void onFail(int code, String msg) {
                Logger.d(msg);
            }

            @Override
            public void onSuccess(ManageShopListBean shopListBean) {
                // Clearing first keeps repeated onResume loads from stacking copies in the
                // adapter's list.
                mShopListBeanList.clear();
                // The placeholder is appended after the shops, so it is always the last row.
                ShopBean shopBean = new ShopBean();
                shopBean.setType(2);
                mShopListBeanList.addAll(shopListBean.getResult().getShops());
                mShopListBeanList.add(shopBean);
                mSortList.addAll(mShopListBeanList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopBean shop = mShopListBeanList.get(position);
        // Only the type 2 placeholder reacts to a row tap; shop rows do nothing here.
        if (shop.getType() == 2) {
            BindShopActivity.open(this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tv_delete child is handled, and the bean at that position is passed on for
        // confirmation.
        if (view.getId() == com.bravivio.hotel.R.id.tv_delete) {
            ShopBean shopBean = mShopListBeanList.get(position);
            deleteShop(shopBean);
        }
    }

    /**
     * 删除店铺
     */
    public void deleteShop(ShopBean shopBean) {
        // Nothing is deleted until ok is chosen; cancel leaves the list unchanged.
        new IPhoneDialog.Builder()
                .setContext(mContext)
                .setTitleText("提示")
                .setCancelText("取消")
                .setEnsureText("确定")
                .setCenterText("是否删除店铺")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void ok() {
                        Map<String, Object> map = new HashMap<>();
                        // The shop is identified by its shop_sn under the key ShopSn.
                        map.put("ShopSn", shopBean.getShop_sn());
                        ShopApi.shopDelete(map, new DefaultObserver<BaseBean>() {
                            @Override
                            public void onFail(int code, String msg) {
                                // On failure the server message is shown and the list is left as
                                // it was.
                                ToastUtils.showToast(msg);
                            }

                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                // On success the whole list is reloaded from the server rather
                                // than the row being removed locally, so the placeholder stays
                                // last.
                                initData();
                            }
                        });
                    }
                }).build();
    }
}
