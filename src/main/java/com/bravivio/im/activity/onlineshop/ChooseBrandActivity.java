/*
 * Shows the goods brand list and returns the brand the user taps as the "result" extra with
 * RESULT_OK, or RESULT_CANCELED on back. The list is fetched from ShopApi when the screen opens
 * and kept in mDatas. initAdapter pushes mDatas into ManagerBrandAdapter, creating the adapter on
 * first use. A title-bar button toggles isEditMode between picking and managing; in managing mode
 * taps return nothing, and the toggle re-runs initTitle to swap the button and the hint. Brands
 * created through the input dialog are inserted at the top of the list.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.adpater.ManagerBrandAdapter;
import com.bravivio.im.activity.onlineshop.view.ShopErrorHintDialog;
import com.bravivio.im.activity.onlineshop.view.ShopInputDialog;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.CreateBrandBean;
import com.bravivio.tt.retrofit.model.shop.GoodsBrandCategoryInfoBean;
import com.bravivio.tt.retrofit.model.shop.GoodsCategoryListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择品牌
 */
public class ChooseBrandActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mLlAddNew;
    private RecyclerView mRecyclerView;
    private ManagerBrandAdapter mAdapter;
    /**
     * Starts from the intent extra. After that, the title-bar toggle flips it, and the adapter is
     * told each time.
     */
    private boolean isEditMode = false;
    private LinearLayout mLlHint;

    /**
     * Replaced by the loaded list and kept in step with the adapter's own edits through
     * OnDataChangedListener.
     */
    private ArrayList<GoodsBrandCategoryInfoBean> mDatas = new ArrayList<>();

    /**
     * Opens in picking mode; the selection arrives in the caller's onActivityResult under
     * requestCode.
     */
    public static void open(AppCompatActivity activity, int requestCode) {
        open(activity, false, requestCode);
    }

    @Deprecated
    public static void open(AppCompatActivity activity, boolean isEditMode, int requestCode) {
        Intent intent = new Intent(activity, ChooseBrandActivity.class);
        intent.putExtra("isEditMode", isEditMode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        // initView must run before initTitle, because initRightTitle changes the visibility of
        // mLlHint, which initView looks up.
        initIntent();
        initView();
        initTitle();

        getGoodsBrandList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void initIntent() {
        isEditMode = getIntent().getBooleanExtra("isEditMode", false);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * On first use, creates the adapter with the listeners and attaches it. On later calls it only
     * replaces the adapter's data with mDatas, for example after a reload or a newly created
     * brand.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new ManagerBrandAdapter(this, isEditMode, mDatas);
            mAdapter.setOnDataChangedListener(new ManagerBrandAdapter.OnDataChangedListener() {
                @Override
                public void onChanged(List<GoodsBrandCategoryInfoBean> datas) {
                    // The cast assumes the adapter reports an ArrayList.
                    mDatas = (ArrayList<GoodsBrandCategoryInfoBean>) datas;
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps while managing brands never return a result.
                    if (isEditMode) {
                        return;
                    }
                    GoodsBrandCategoryInfoBean infoBean = mDatas.get(position);
                    // A brand with status 2 is refused with a toast instead of being returned.
                    if (infoBean.getStatus() == 2) {
                        ToastUtils.showToast("该品牌已被禁用");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("result", infoBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(mDatas);
        }
    }

    private void initTitle() {
        setTitle(isEditMode ? "管理品牌" : "选择品牌");
        setRightTextColor(Color.parseColor("#73000000"));
        initRightTitle();
        setTopLineVisible(View.GONE);
    }

    /**
     * Picking mode offers a button to enter managing mode and shows the hint. Managing mode offers
     * a button to go back and hides the hint. Each button re-runs initTitle to swap itself.
     */
    private void initRightTitle() {
        if (!isEditMode) {
            setRightText("管理", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isEditMode = true;

                    if (mAdapter != null) {
                        mAdapter.setEditMode(isEditMode);
                    }
                    initTitle();
                }
            });
            mLlHint.setVisibility(View.VISIBLE);
        } else {
            setRightText("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isEditMode = false;
                    if (mAdapter != null) {
                        mAdapter.setEditMode(isEditMode);
                    }
                    initTitle();
                }
            });

            mLlHint.setVisibility(View.GONE);

        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choose_brand;
    }

    private void initView() {
        mLlAddNew = findViewById(R.id.ll_add_new);
        mLlAddNew.setOnClickListener(this);
        mRecyclerView = findViewById(bravivio.imsdk.R.id.recyclerView);
        mLlHint = findViewById(R.id.ll_hint);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_add_new) {
            //新增品牌
            ShopInputDialog shopInputDialog = ShopInputDialog.newInstance("新增品牌",
                    "品牌名称长度不超过10", 10);
            shopInputDialog.setOnConfirmListener(new ShopInputDialog.OnConfirmListener() {
                @Override
                public void onClick(String content) {
                    //创建品牌
                    MyProgressUtil.showProgress(mAppActivity);
                    ShopApi.brandCreate(content, new DefaultObserver<CreateBrandBean>() {
                        @Override
                        public void onFail(int code, String msg) {
                            // On failure the input dialog is left open, so the user can change the
                            // name and try again.
                            ShopErrorHintDialog shopErrorHintDialog = ShopErrorHintDialog.newInstance("新增品牌", msg);
                            shopErrorHintDialog.showDialog(mAppActivity);
                        }

                        @Override
                        public void onSuccess(CreateBrandBean createBrandBean) {
                            // A response without a result counts as failure and also keeps the
                            // input dialog open.
                            if (createBrandBean == null || createBrandBean.getResult() == null) {
                                ToastUtils.showToast("品牌创建失败");
                                return;
                            }

                            shopInputDialog.dismiss();

                            GoodsBrandCategoryInfoBean infoBean = createBrandBean.getResult();
                            ToastUtils.showToast("品牌创建成功");
                            // The new brand goes to index 0, and initAdapter then refreshes the
                            // adapter, or creates it if the list was never loaded.
                            mDatas.add(0, infoBean);
                            initAdapter();
                        }
                    });
                }
            });

            shopInputDialog.showDialog(mAppActivity);
        }
    }

    private void getGoodsBrandList() {
        MyProgressUtil.showProgress(mContext);
        ShopApi.getGoodsBrandList(new DefaultObserver<GoodsCategoryListBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(GoodsCategoryListBean resultBean) {
                GoodsCategoryListBean.ResultEntity result = resultBean.getResult();
                // With no result, mDatas keeps its previous contents and no adapter is attached on
                // this path.
                if (result == null) {
                    return;
                }
                // The raw cast replaces mDatas with the server list object itself.
                mDatas = (ArrayList) result.getData();
                initAdapter();
            }
        });
    }

}
