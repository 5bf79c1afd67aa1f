/*
 * Shows the categories of one fee type as a list and keeps that list in step with category changes
 * made elsewhere. newInstance stores the type in the arguments, and onCreate reads it back and
 * registers with RxBus. onCreateView inflates the layout, sets up the RecyclerView and starts the
 * first fetch. initDatas asks ShopApi for the categories of that type and, on success, builds a
 * new adapter over the returned list. The four RxBus handlers ignore events for other fee types
 * and otherwise refetch, and the delete handler first drops the item locally; the bus registration
 * ends in onDestroy.
 */
package com.bravivio.im.fragment.onlineshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.widget.recycleview.SpacesItemDecoration;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.InOutCategoryManagerActivity;
import com.bravivio.im.adapter.InOutRecordListAdapter;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.CategoryItemBean;
import com.bravivio.tt.retrofit.model.shop.CategoryListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

public class InOutRecordFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_FEE_TYPE = "fee_type";

    /**
     * Fee type read from the arguments; it picks which categories are fetched, is passed to the
     * adapter and to the manager screen, and filters every bus event.
     */
    private int fee_type;
    private LinearLayout mLlSetting;
    private RecyclerView mRecyclerView;
    /**
     * Holds the list last shown; it is replaced by the server's list on each successful fetch, so
     * a local removal lasts only until the next response.
     */
    private ArrayList<CategoryItemBean> mDatas = new ArrayList<>();
    private InOutRecordListAdapter mAdapter;
    private View inflate;


    public InOutRecordFragment() {
    }

    /**
     * Use this factory rather than the constructor so the type is kept in the arguments bundle
     * when the fragment is recreated.
     */
    public static InOutRecordFragment newInstance(int type) {
        InOutRecordFragment fragment = new InOutRecordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FEE_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        if (getArguments() != null) {
            // Falls back to 2 when the key is missing; if there are no arguments at all, fee_type
            // keeps its field default of 0.
            fee_type = getArguments().getInt(ARG_FEE_TYPE, 2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_account_inout_record, container, false);
        initView(inflate);
        // initDatas runs after initView because its success callback sets the adapter on
        // mRecyclerView, which must already be looked up.
        initDatas();
        return inflate;

    }

    private void initView(View view) {
        mLlSetting = view.findViewById(R.id.ll_setting);
        mLlSetting.setOnClickListener(this);

        // The RecyclerView id comes from the bravivio.imsdk R class, not from
        // com.bravivio.hotel.R like ll_setting.
        mRecyclerView = view.findViewById(bravivio.imsdk.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        // 12 dp converted to pixels for the current screen and used as the spacing between items.
        SpacesItemDecoration spacesGrdiItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(12));
        mRecyclerView.addItemDecoration(spacesGrdiItemDecoration);
    }


    private void initDatas() {
        // Shows a progress indicator before the request is sent.
        MyProgressUtil.showProgress(getContext());
        ShopApi.categories(fee_type,new DefaultObserver<CategoryListBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(CategoryListBean categoryListBean) {
                mDatas = categoryListBean.getResult();
                //初始化adapter
                mAdapter = new InOutRecordListAdapter(getContext(), mDatas,fee_type);
                mRecyclerView.setAdapter(mAdapter);
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_setting) {
            // Opens the category manager for this same fee type; changes made there come back
            // through the bus events below.
            InOutCategoryManagerActivity.open(getContext(), fee_type);
        }
    }

    @Subscribe(tags = {@Tag("CATEGROY_MODIFY_SUCCESS")})
    public void CATEGROY_MODIFY_SUCCESS(RxBusBean.ShopCategoryEvent shopCategoryEvent) {
        // Events for another fee type are dropped, so instances of this fragment for different
        // types refresh only on their own changes.
        if (shopCategoryEvent.fee_type != fee_type) return;
        initDatas();
    }

    @Subscribe(tags = {@Tag("CATEGROY_DELETE_SUCCESS")})
    public void CATEGROY_DELETE_SUCCESS(RxBusBean.ShopCategoryEvent shopCategoryEvent) {
        if (shopCategoryEvent.fee_type != fee_type) return;
        // Matches the entry by id because the event carries its own bean; the loop stops at the
        // first match, so at most one entry is removed.
        CategoryItemBean deleteItemBean = null;
        for (CategoryItemBean itemBean : mDatas) {
            if (itemBean.getId() == shopCategoryEvent.categoryItemBean.getId()) {
                deleteItemBean = itemBean;
                break;
            }
        }
        if (deleteItemBean != null) {
            mDatas.remove(deleteItemBean);
        }
        if (mAdapter != null) {
            // Updates the list at once, before the refetch below answers; the null check covers an
            // event that arrives before any fetch has succeeded.
            mAdapter.replaceData(mDatas);
        }

        initDatas();
    }

    @Subscribe(tags = {@Tag("CATEGROY_CREATE_SUCCESS")})
    public void CATEGROY_CREATE_SUCCESS(RxBusBean.ShopCategoryEvent shopCategoryEvent) {
        if (shopCategoryEvent.fee_type != fee_type) return;
        initDatas();
    }

    @Subscribe(tags = {@Tag("CATEGROY_SORT_SUCCESS")})
    public void CATEGROY_SORT_SUCCESS(String fee_type_str) {
        // This event carries the type as a String, so the int is turned into text to compare; for
        // example, fee_type 1 matches only "1".
        if (!fee_type_str.equals("" + fee_type))
            return;
        initDatas();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
