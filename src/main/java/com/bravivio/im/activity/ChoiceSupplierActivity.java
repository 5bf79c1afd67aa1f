/*
 * Shows a paged, searchable list of suppliers fetched through ShopApi.getSupplierList and returns
 * the tapped one to the caller with result code 1001 under "supplier". page, key and dataList are
 * shared by all callbacks. A reload sets page to 1, and getData then clears dataList, while
 * load-more raises page and appends the next batch. key changes only on an IME search action or
 * when the box is emptied. An RxBus "ADD_SUPPLIER_SUCCESS" event clears the box, which sets off a
 * full reload. The activity registers with RxBus in onCreate and must unregister in onDestroy.
 */
package com.bravivio.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.AddSupplierActivity;
import com.bravivio.im.adapter.ChoiceSupplierAdapter;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.SupplierListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceSupplierActivity extends BaseActivity {

    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_name)
    ClearEditText edt_name;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.img_add_supplier)
    ImageView imgAddSupplier;

    private int page = 1;
    private int pageSize = 20;
    private String key="";
    private List<SupplierListBean.ContentBean.DataBean> dataList = new ArrayList<>();
    private ChoiceSupplierAdapter choiceSupplierAdapter;
    private SupplierListBean.ContentBean.DataBean dataBean;


    /**
     * dataBean is optional and marks the currently chosen supplier; the context is cast to
     * Activity and the request code is 1001.
     */
    public static void open(Context mContext, SupplierListBean.ContentBean.DataBean dataBean) {
        Intent intent = new Intent(mContext, ChoiceSupplierActivity.class);
        if (dataBean != null){
            intent.putExtra("bean",dataBean);
        }
        ((Activity) mContext).startActivityForResult(intent, 1001);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choice_supplier;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        // Null when open was given no bean.
        dataBean = (SupplierListBean.ContentBean.DataBean) getIntent().getSerializableExtra("bean");
        setTitle("选择供应商");
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        getData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initView() {
        choiceSupplierAdapter = new ChoiceSupplierAdapter(dataList);
        if (dataBean != null){
            // Passes the current supplier's id to the adapter so that entry can be shown as
            // selected.
            choiceSupplierAdapter.setSelectedId(dataBean.getSupplierId());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        choiceSupplierAdapter.bindToRecyclerView(recyclerView);
        // Stops load-more from firing when the first page does not fill the screen.
        choiceSupplierAdapter.disableLoadMoreIfNotFullPage();
        choiceSupplierAdapter.setEmptyView(R.layout.supplier_empty_view,recyclerView);
        choiceSupplierAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("supplier",(Serializable) dataList.get(position));
                // The result code is 1001 rather than RESULT_OK, so the caller has to test for
                // 1001.
                setResult(1001,intent);
                finish();
            }
        });
        choiceSupplierAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment comes before the request; onFail undoes it so a retry asks for the
                // same page.
                page++;
                getData();
            }
        },recyclerView);

        edt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 搜索框清空时重新加载全部
                if (TextUtils.isEmpty(s.toString())){
                    // Resets to the first page with an empty key, so the reload lists every
                    // supplier.
                    page =1;
                    key = s.toString();
                    getData();
                }
            }
        });
        edt_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page =1;
                    key = edt_name.getText().toString();
                    getData();
                }
                // Returning false leaves the keyboard's default handling of the action in place.
                return false;
            }
        });

        imgAddSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a supplier is added, the RxBus subscriber below clears the search box,
                // which reloads the list.
                AddSupplierActivity.open(mContext);
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Only a first-page load shows the progress dialog and empties the list, so a new search
        // or reset replaces the results instead of adding to them.
        if (page == 1){
            MyProgressUtil.showProgress(mContext);
            dataList.clear();
            choiceSupplierAdapter.notifyDataSetChanged();
        }
        map.put("page", page);
        map.put("size", pageSize);
        map.put("search", key);
        map.put("supplierStatus", 2);
        ShopApi.getSupplierList(map, new DefaultObserver<SupplierListBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                // Example: if page 3 fails, page goes back to 2, and the next load-more asks for
                // page 3 again.
                if (page > 1){
                    page--;
                }
                choiceSupplierAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(SupplierListBean supplierListBean) {
                MyProgressUtil.hideProgress();
                // A null or empty response ends paging; on page 1 the list was already cleared, so
                // the empty view shows.
                if (supplierListBean == null || supplierListBean.getContent() == null || supplierListBean.getContent().getData() == null
                        || supplierListBean.getContent().getData().isEmpty()){
                    choiceSupplierAdapter.loadMoreEnd();
                    return;
                }
                dataList.addAll(supplierListBean.getContent().getData());
                // Paging ends only when the loaded count equals total exactly. Example: with total
                // 45 and size 20, pages 1 and 2 give 40 and load-more continues, then page 3 adds
                // 5 to reach 45 and loadMoreEnd is called.
                if (dataList.size() == supplierListBean.getContent().getTotal()){
                    choiceSupplierAdapter.loadMoreEnd();
                }else {
                    choiceSupplierAdapter.loadMoreComplete();
                }
                choiceSupplierAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Emptying the text fires afterTextChanged with an empty string, which resets page and key and
     * reloads the list.
     */
    @Subscribe(tags = {@Tag("ADD_SUPPLIER_SUCCESS")})
    public void addSupplierSuccess(String s) {
        edt_name.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate so the bus stops holding this
        // finished activity.
        RxBus.get().unregister(this);
    }
}
