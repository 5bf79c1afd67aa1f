/*
 * Shows the income or expense categories for one fee type, either top-level ones (parent id 0) or
 * the children of one parent, and lets the user add, reorder and delete them. The list is fetched
 * from ShopApi into mDatas, and a clone, mDatasSort, is kept as the working order that drag
 * gestures rearrange. When drag mode is switched off, the two lists are compared by id; if the
 * order differs, the new id order is sent to the server. RxBus events for create, modify, delete
 * and sort reload or patch the list, but only when their fee type matches this fragment's.
 */
package com.bravivio.im.fragment.onlineshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.widget.recycleview.SpacesItemDecoration;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.CreateChildCategoryActivity;
import com.bravivio.im.activity.onlineshop.view.CreateCategoryDialog;
import com.bravivio.im.adapter.InOutCategoryListAdapter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.CategoryItemBean;
import com.bravivio.tt.retrofit.model.shop.CategoryListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InOutCategoryManagerFragment extends Fragment implements
        View.OnClickListener {

    /**
     * Holds the categories in server order; mDatasSort holds the order the user has dragged them
     * into, and comparing the two decides whether a sort request is sent.
     */
    private ArrayList<CategoryItemBean> mDatas = new ArrayList<>();

    private RecyclerView mRecyclerView;

    private InOutCategoryListAdapter mAdapter;
    private LinearLayout mBtnAddNew;

    /**
     * Read from the arguments with a default of 2 when the key is absent; every bus handler below
     * drops events whose fee type differs from this value.
     */
    private int fee_type;
    // 父层分类id 值为0 正常  大于 0 代表有id  只可创建子级的分类
    private int parent_category_id;

    private View inflate;

    public static InOutCategoryManagerFragment newInstance(int fee_type) {
        return newInstance(fee_type, 0);
    }

    /**
     * Both values go into the arguments bundle, so a fragment recreated by the system restores
     * them in onCreate.
     */
    public static InOutCategoryManagerFragment newInstance(int fee_type, int parent_category_id) {
        InOutCategoryManagerFragment fragment = new InOutCategoryManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fee_type", fee_type);
        bundle.putInt("parent_category_id", parent_category_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the handlers run throughout that span;
        // they use mAdapter, which only exists once onCreateView has run.
        RxBus.get().register(this);
        if (getArguments() != null) {
            fee_type = getArguments().getInt("fee_type", 2);
            parent_category_id = getArguments().getInt("parent_category_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        inflate = inflater.inflate(R.layout.fragment_account_inout_category_manager,
                container, false);

        initView(inflate);
        initDatas();
        return inflate;
    }

    /**
     * Needs the view to exist, because mBtnAddNew is used without a null check. Leaving drag mode
     * with mDatas ids [5,7,9] and mDatasSort ids [7,5,9] finds a mismatch at index 0, copies the
     * dragged order into mDatas and sends [7,5,9] to the server.
     */
    public void setDragingMode(boolean isDragingMode) {
        this.isDragingMode = isDragingMode;
        if (mAdapter != null) {
            mAdapter.setDragingMode(isDragingMode);
        }
        if (isDragingMode) {
            mBtnAddNew.setVisibility(View.GONE);
        } else {
            mBtnAddNew.setVisibility(View.VISIBLE);
            // An order is only compared when both lists have the same length, because the loop
            // pairs the items position by position.
            if (mDatas == null || mDatasSort == null || mDatas.size() != mDatasSort.size()) {
                return;
            }
            boolean isChanged = false;
            for (int i = 0; i < mDatas.size(); i++) {
                CategoryItemBean item01 = mDatas.get(i);
                CategoryItemBean item02 = mDatasSort.get(i);
                if (item01.getId() != item02.getId()) {
                    isChanged = true;
                    break;
                }
            }

            if (isChanged) {
                // ArrayList.clone is shallow, so both lists share the same item objects, but
                // reordering one list later does not reorder the other.
                mDatas = (ArrayList<CategoryItemBean>) mDatasSort.clone();

                sortCategory(mDatas);

            }
        }
    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(bravivio.imsdk.R.id.recyclerView);
        mBtnAddNew = (LinearLayout) view.findViewById(R.id.btn_add_new);
        mBtnAddNew.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        SpacesItemDecoration spacesGrdiItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(12));
        mRecyclerView.addItemDecoration(spacesGrdiItemDecoration);

        mAdapter = new InOutCategoryListAdapter(getContext(), mDatas, fee_type, parent_category_id);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        //使用 ItemDragAndSwipeCallback 设置监听
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // The dragged item is taken out of mDatasSort at its start position and put back
                // at its end position, so the list follows the screen order; dragging A from 0 to
                // 2 in [A,B,C] gives [B,C] and then [B,C,A].
                mDragCategoryItemBean = mDatasSort.get(pos);
                mDatasSort.remove(pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                mDatasSort.add(pos,mDragCategoryItemBean);
                mAdapter.replaceData(mDatasSort);
            }
        };
        // A drag can only start from the ll_right_sort view inside an item.
        mAdapter.enableDragItem(itemTouchHelper, R.id.ll_right_sort, true);

        mAdapter.setOnItemDragListener(onItemDragListener);
    }

    /**
     * Set at drag start and read at drag end; it holds the one item that is in flight between the
     * two calls.
     */
    private CategoryItemBean mDragCategoryItemBean;

    private boolean isDragingMode = false;

    private void sortCategory(ArrayList<CategoryItemBean> mDatas) {
        MyProgressUtil.showProgress(getContext());
        // The ids are sent in list order, so the index in sortIds is the new position on the
        // server.
        int[] sortIds = new int[mDatas.size()];
        for (int i = 0; i < mDatas.size(); i++) {
            sortIds[i] = mDatas.get(i).getId();
        }
        ShopApi.sort_categories(parent_category_id, sortIds, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("排序成功");
                // This fragment also listens for this tag, so a successful sort reloads every
                // instance with the same fee type, this one included.
                RxBus.get().post("CATEGROY_SORT_SUCCESS", "" + fee_type);
            }
        });
    }

    private ArrayList<CategoryItemBean> mDatasSort = new ArrayList<>();

    public void initDatas() {
        // Any nonzero parent id loads child categories instead of top-level ones.
        if (parent_category_id ==0){
            getParentCategoirs();
        }else {
            getChildCategoirs();
        }
    }

    private void getParentCategoirs() {
        MyProgressUtil.showProgress(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("fee_type", fee_type);
        ShopApi.get_parent_categories(map, new DefaultObserver<CategoryListBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(CategoryListBean listBean) {
                // Both lists are replaced on every load, so any unsaved drag order is discarded.
                mDatas = listBean.getResult();
                // Starting both lists with the same order means leaving drag mode without moving
                // anything finds no change and sends no request.
                mDatasSort = (ArrayList<CategoryItemBean>) mDatas.clone();
                mAdapter.replaceData(mDatas);
            }
        });
    }

    private void getChildCategoirs() {
        MyProgressUtil.showProgress(getContext());
        ShopApi.get_child_categories(parent_category_id,fee_type,new DefaultObserver<CategoryListBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(CategoryListBean listBean) {
                mDatas = listBean.getResult();
                mDatasSort = (ArrayList<CategoryItemBean>) mDatas.clone();
                mAdapter.replaceData(mDatas);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_new) {
            // A child category is created in a separate activity. A top-level one is created in a
            // dialog that takes only the fee type.
            if (parent_category_id>0){
                CreateChildCategoryActivity.open(getContext(),fee_type,parent_category_id);
            }else {
                CreateCategoryDialog createCategoryDialog = CreateCategoryDialog.newInstance(fee_type);
                createCategoryDialog.showDialog(getActivity());
            }
        }
    }

    @Subscribe(tags = @Tag("CATEGROY_MODIFY_SUCCESS"))
    public void CATEGROY_MODIFY_SUCCESS(RxBusBean.ShopCategoryEvent shopCategoryEvent) {
        if (shopCategoryEvent.fee_type!=fee_type){
            return;
        }
        initDatas();
    }

    @Subscribe(tags = @Tag("CATEGROY_DELETE_SUCCESS"))
    public void CATEGROY_DELETE_SUCCESS(RxBusBean.ShopCategoryEvent shopCategoryEvent) {
        if (shopCategoryEvent.fee_type!=fee_type){
            return;
        }
        // The item is found by id because the event carries its own bean instance; the matched
        // object is then removed from both lists, which share items through the shallow clone.
        CategoryItemBean deleteItemBean = null;
        for (CategoryItemBean itemBean : mDatas){
            if (itemBean.getId()==shopCategoryEvent.categoryItemBean.getId()){
                deleteItemBean = itemBean;
                break;
            }
        }
        if (deleteItemBean!=null){
            mDatas.remove(deleteItemBean);
            mDatasSort.remove(deleteItemBean);
        }
        // The list is shown again from mDatasSort even when no id matched.
        mAdapter.replaceData(mDatasSort);
    }

    @Subscribe(tags = @Tag("CATEGROY_CREATE_SUCCESS"))
    public void CATEGROY_CREATE_SUCCESS(RxBusBean.ShopCategoryEvent shopCategoryEvent) {
        if (shopCategoryEvent.fee_type!=fee_type){
            return;
        }
        initDatas();
    }

    @Subscribe(tags = @Tag("CATEGROY_SORT_SUCCESS"))
    public void CATEGROY_SORT_SUCCESS(String fee_type_str) {
        // The fee type arrives as a string, so it is compared with the same concatenation used
        // when posting, for example "2".
        if (!fee_type_str.equals(""+fee_type)){
            return;
        }
       initDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

}
