/*
 * Shows the shop's category tree in a pull-to-refresh list so the user can pick one category or
 * edit the tree. Tapping a row returns that category's id and name to the caller and closes the
 * screen. Each row's "more" action opens a popup to add a child, rename or delete, and each choice
 * sends a ShopApi request. On success the code edits the in-memory tree mDatas and calls
 * initAdapter to show the change. initDatas replaces mDatas wholesale, while the edit paths change
 * nested child lists in place; the add-new row creates a top-level category.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lxj.xpopup.XPopup;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.popupwindow.CategoryManagerPopup;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.adpater.ManagerCategoryAdapter;
import com.bravivio.im.activity.onlineshop.view.ShopErrorHintDialog;
import com.bravivio.im.activity.onlineshop.view.ShopInputDialog;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.CommonSelectedBean;
import com.bravivio.tt.retrofit.model.shop.CreateCategoryBean;
import com.bravivio.tt.retrofit.model.shop.GoodsBrandCategoryInfoBean;
import com.bravivio.tt.retrofit.model.shop.GoodsCategoryListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品/服务 选择所属类别
 */
public class ChooseCategoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Top-level category nodes, with deeper levels reached through getChild. initDatas swaps in a
     * new list object, so any change must go through initAdapter to reach the adapter.
     */
    private ArrayList<GoodsBrandCategoryInfoBean> mDatas = new ArrayList<>();
    private ManagerCategoryAdapter mAdapter;
    /**
     * Expansion state per category, keyed by string; this class only creates the map and hands it
     * out through getOpenMap.
     */
    private HashMap<String, Boolean> mOpenMap = new HashMap<>();
    private LinearLayout mLlAddNew;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Started for a result, so the caller receives the picked CommonSelectedBean in
     * onActivityResult under the extra "result", with the same requestCode.
     */
    public static void open(AppCompatActivity activity, int requestCode) {
        Intent mIntent = new Intent(activity, ChooseCategoryActivity.class);
        activity.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initDatas, because the load callbacks use mRecyclerView
        // (through initAdapter) and mSwipeRefreshLayout (through overRefresh).
        initTitle();
        initView();
        initDatas();
    }

    /**
     * 获得分类展开状态表
     *
     * @return 分类展开状态表
     */
    public HashMap<String, Boolean> getOpenMap() {
        return mOpenMap;
    }

    private void initAdapter() {
        // The first call builds the adapter, wires both listeners and attaches it; later calls
        // only push the current mDatas through replaceData, so the listeners are set exactly once.
        if (mAdapter == null) {
            mAdapter = new ManagerCategoryAdapter(ChooseCategoryActivity.this, mDatas);
            mAdapter.setOnMoreClickListener(new ManagerCategoryAdapter.OnMoreClickListener() {
                @Override
                public void onClick(final GoodsBrandCategoryInfoBean item) {
                    new XPopup.Builder(mContext)
                            .asCustom(new CategoryManagerPopup(mContext, item.getType() < 2, new CategoryManagerPopup.OnPopupInterface() {
                                @Override
                                public void click(int pos) {
                                    // Popup position 0 adds a child under this item, 1 renames it
                                    // and 2 deletes it; any other position does nothing.
                                    if (pos == 0) {
                                        categoryCreate(item);
                                    } else if (pos == 1) {
                                        categoryRename(item);
                                    } else if (pos == 2) {
                                        categoryDelete(item);
                                    }
                                }
                            }))
                            .show();
                }
            });
            mAdapter.setOnItemClickListener(new ManagerCategoryAdapter.OnItemClickListener() {
                @Override
                public void onClick(GoodsBrandCategoryInfoBean item) {
                    // Only the id and name of the tapped node go back to the caller, and the
                    // screen closes at once.
                    CommonSelectedBean bean = new CommonSelectedBean();
                    bean.setId(item.getId());
                    bean.setName(item.getName());
                    Intent mIntent = new Intent();
                    mIntent.putExtra("result", bean);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(mDatas);
        }
    }

    /**
     * 创建分类
     *
     * @param parentItem 父分类，为空时新增一级分类
     */
    private void categoryCreate(final GoodsBrandCategoryInfoBean parentItem) {
        // Title "add category", hint "name up to 10 characters", and a maximum input length of 10.
        ShopInputDialog shopInputDialog = ShopInputDialog.newInstance("新增分类", "分类名称长度不超过10", 10);
        shopInputDialog.setOnConfirmListener(new ShopInputDialog.OnConfirmListener() {
            @Override
            public void onClick(String content) {
                // The input dialog is closed before the request is sent, so after a failure the
                // user sees only the error dialog and must reopen the input.
                shopInputDialog.dismiss();
                MyProgressUtil.showProgress(mContext);
                Map<String, Object> mMap = new HashMap<>();
                mMap.put("name", content);

                if (parentItem != null) {
                    mMap.put("parent_id", parentItem.getId());
                } else {
                    // An empty parent_id asks the server for a top-level category.
                    mMap.put("parent_id", "");
                }
                ShopApi.categoryCreate(mMap, new DefaultObserver<CreateCategoryBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        ShopErrorHintDialog shopErrorHintDialog = ShopErrorHintDialog.newInstance(parentItem == null ? "新增分类" : "新增子分类", msg);
                        shopErrorHintDialog.showDialog(mAppActivity);
                    }

                    @Override
                    public void onSuccess(CreateCategoryBean result) {
                        // The response counts as a success only when it holds a non-empty list; a
                        // null or empty list shows the "creation failed" toast.
                        if (result != null && result.getResult() != null && result.getResult().size() > 0) {
                            List<GoodsBrandCategoryInfoBean> categoryInfoBeans = result.getResult();
                            if (parentItem == null) {
                                // 新增分类
                                GoodsBrandCategoryInfoBean firstBean = categoryInfoBeans.get(0);
                                firstBean.setType(0);
                                mDatas.add(0, firstBean);
                            } else {
                                // Returned children get their parent's level plus one: a type 0
                                // parent gives type 1 and a type 1 parent gives type 2. For a type
                                // 2 parent the loop sets no type.
                                int nextType = parentItem.getType();
                                // 给子分类在数据中设定该节点类型  一级0，二级1，三级2
                                for (GoodsBrandCategoryInfoBean brandCategoryInfoBean : categoryInfoBeans) {
                                    if (nextType == 0) {
                                        brandCategoryInfoBean.setType(1);
                                    } else if (nextType == 1) {
                                        brandCategoryInfoBean.setType(2);
                                    }
                                }

                                // The returned list replaces the parent's child list outright, and
                                // its size becomes child_count; for example, 3 returned children
                                // set child_count to 3.
                                parentItem.setChild_count(categoryInfoBeans.size());
                                parentItem.setChild(categoryInfoBeans);
                            }
                            initAdapter();
                            ToastUtils.showToast("分类创建成功");
                        } else {
                            ToastUtils.showToast("分类创建失败");
                        }
                    }
                });
            }
        });
        shopInputDialog.showDialog(mAppActivity);
    }

    /**
     * 递归删除分类
     */
    private void deleteItemById(ArrayList<GoodsBrandCategoryInfoBean> mData, GoodsBrandCategoryInfoBean originItem) {
        // Depth-first search by id. The loop breaks only at the level where the match sits, so a
        // match removed deeper down does not stop the outer loop. Each child list must be an
        // ArrayList at runtime, or the cast throws ClassCastException, and every visited id must
        // be non-null for equals.
        for (int i = 0; i < mData.size(); i++) {
            GoodsBrandCategoryInfoBean item = mData.get(i);
            if (item.getId().equals(originItem.getId())) {
                mData.remove(i);
                break;
            } else if (item.getChild() != null && item.getChild().size() != 0) {
                deleteItemById((ArrayList<GoodsBrandCategoryInfoBean>) item.getChild(), originItem);
            }
        }
    }

    /**
     * 删除分类并刷新
     */
    private void categoryDelete(final GoodsBrandCategoryInfoBean originItem) {
        new IPhoneDialog.Builder()
                .setContext(mContext)
                .setTitleText("删除分类")
                .setCancelText("取消")
                .setEnsureText("确认")
                .setCenterText("确认删除该类别吗？")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void ok() {
                        // Deletion calls the categoryForbid endpoint; the local node is removed
                        // only after the server reports success.
                        MyProgressUtil.showProgress(mContext);
                        Map<String, Object> mMap = new HashMap<>();
                        mMap.put("id", originItem.getId());
                        ShopApi.categoryForbid(mMap, new DefaultObserver<BaseBean>() {
                            @Override
                            public void onFail(int code, String msg) {
                                ShopErrorHintDialog shopErrorHintDialog = ShopErrorHintDialog.newInstance("删除分类", msg);
                                shopErrorHintDialog.showDialog(mAppActivity);
                            }

                            @Override
                            public void onSuccess(BaseBean result) {
                                // The node is found by id in the live tree rather than by object
                                // identity, then the adapter is refreshed.
                                deleteItemById(mDatas, originItem);
                                initAdapter();
                                ToastUtils.showToast("删除成功");
                            }
                        });
                    }
                })
                .build();
    }

    /**
     * 重命名分类弹框
     */
    private void categoryRename(final GoodsBrandCategoryInfoBean originItem) {
        // The rename dialog opens with the current name filled in, under the same 10-character
        // limit.
        final ShopInputDialog shopInputDialog = ShopInputDialog.newInstance("重命名", "分类名称长度不超过10", 10, originItem.getName());
        shopInputDialog.setOnConfirmListener(new ShopInputDialog.OnConfirmListener() {
            @Override
            public void onClick(final String content) {
                // Unlike the create path, this dialog stays open during the request and is closed
                // only on success, so after a failure the typed name is still there to retry.
                MyProgressUtil.showProgress(mContext);
                Map<String, Object> mMap = new HashMap<>();
                mMap.put("name", content);
                mMap.put("id", originItem.getId());
                ShopApi.categoryUpdate(mMap, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        // The error title is "rename category" when the node has an empty
                        // parent_id and "rename subcategory" otherwise.
                        ShopErrorHintDialog shopErrorHintDialog = ShopErrorHintDialog.newInstance(TextUtils.isEmpty(originItem.getParent_id()) ? "重命名分类" : "重命名子分类", msg);
                        shopErrorHintDialog.showDialog(mAppActivity);
                    }

                    @Override
                    public void onSuccess(BaseBean result) {
                        shopInputDialog.dismiss();
                        changeItemNameById(mDatas, originItem, content);
                        initAdapter();
                        ToastUtils.showToast("修改成功");
                    }
                });
            }
        });
        shopInputDialog.showDialog(mAppActivity);
    }

    /**
     * 修改某条ID的名称
     */
    private void changeItemNameById(ArrayList<GoodsBrandCategoryInfoBean> mData, GoodsBrandCategoryInfoBean originItem, String name) {
        // Uses the same id-based depth-first walk as deleteItemById, so the node in mDatas is
        // renamed even if originItem is a different instance; the same ArrayList cast rule
        // applies.
        for (int i = 0; i < mData.size(); i++) {
            GoodsBrandCategoryInfoBean item = mData.get(i);
            if (item.getId().equals(originItem.getId())) {
                item.setName(name);
                break;
            } else if (item.getChild() != null && item.getChild().size() != 0) {
                changeItemNameById((ArrayList<GoodsBrandCategoryInfoBean>) item.getChild(), originItem, name);
            }
        }
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        setTitle("选择类别");
        setTopLineVisible(View.GONE);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_choose_category;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mLlAddNew = findViewById(R.id.ll_add_new);
        mLlAddNew.setOnClickListener(this);
        // 下拉刷新
        mRecyclerView = findViewById(bravivio.imsdk.R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_shop_main));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the whole tree, which throws away any local edits in
                // favor of the server copy.
                initDatas();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_add_new) {
            categoryCreate(null);
        }
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // Called both from onCreate and from a pull-to-refresh.
        MyProgressUtil.showProgress(mContext);
        ShopApi.getGoodsCategoryList(new DefaultObserver<GoodsCategoryListBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                overRefresh();
            }

            @Override
            public void onSuccess(GoodsCategoryListBean result) {
                overRefresh();
                // The callback assumes result itself is non-null; a null inner result leaves the
                // current list unchanged.
                GoodsCategoryListBean.ResultEntity resultBean = result.getResult();
                if (resultBean == null) {
                    return;
                }
                // The server list replaces mDatas by reference, and the cast requires it to be an
                // ArrayList; initAdapter then hands the new list to the adapter.
                mDatas = (ArrayList<GoodsBrandCategoryInfoBean>) resultBean.getData();
                initAdapter();
            }
        });
    }

    /**
     * 结束下拉刷新
     */
    private void overRefresh() {
        // This guard is needed because the first load from onCreate runs without any refresh
        // gesture in progress.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
