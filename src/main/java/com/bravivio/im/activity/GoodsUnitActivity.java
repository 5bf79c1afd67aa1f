/*
 * Shows a paged list of goods units fetched from the shop API. In pick mode a tapped unit's name
 * is returned to the caller; in manage mode rows can be deleted. pageType switches between the two
 * modes through txtManager, which also toggles the adapter's manager flag, the title and the tip.
 * getUnitList loads page 1 on first show and on swipe refresh, and loads the next page on
 * load-more. After each successful load, dataList is reassigned to the adapter's list, so later
 * adds and removes change what is displayed. Creating and deleting each call the API, and every
 * outcome is reported through one shared prompt popup.
 */
package com.bravivio.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.popupwindow.CommonCenterPop;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.GoodsUnitAdapter;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.GoodsUnitAddBean;
import com.bravivio.tt.retrofit.model.shop.GoodsUnitBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsUnitActivity extends BaseActivity {

    /**
     * Page size sent to the server. A response shorter than this is taken to be the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Starts as this activity's own list, handed to the adapter. After each successful load it is
     * replaced by mAdapter.getData().
     */
    private List<GoodsUnitBean.ResultBean.DataBean> dataList = new ArrayList<GoodsUnitBean.ResultBean.DataBean>();
    /**
     * 1-based page number. It is advanced before a load-more request and rolled back if that
     * request fails.
     */
    private int page = 1;
    private int pageType = 0; // 0 选择单位， 1 管理单位
    private CommonCenterPop mDeleteConfirmPop;
    private CommonCenterPop mCreatePop;
    /**
     * Holds whichever prompt showPromptPop built last. It is used for duplicate and create
     * messages as well as delete failures.
     */
    private CommonCenterPop mDeleteFailPop;
    private GoodsUnitAdapter mAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The caller chooses requestCode. A selection comes back with RESULT_OK and the name under the
     * "unit" extra.
     */
    public static void open(Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, GoodsUnitActivity.class);
        mContext.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_add_spu)
    RelativeLayout rlAddSpu;
    @BindView(R.id.txt_sku_name)
    TextView txtTitle;
    @BindView(R.id.tv_add)
    TextView txtAdd;
    @BindView(R.id.txt_manager)
    TextView txtManager;
    @BindView(R.id.txt_tip)
    TextView txtTip;

    @Override
    protected int getViewId() {
        return R.layout.activity_good_unit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txtManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between pick mode (0) and manage mode (1). The adapter flag and the header
                // texts are switched together so they always match pageType.
                if (pageType == 0) {
                    pageType = 1;
                    mAdapter.setManager(true);
                    mAdapter.notifyDataSetChanged();
                    txtManager.setText("取消");
                    txtTip.setVisibility(View.GONE);
                    txtTitle.setText("管理记件单位");
                } else {
                    pageType = 0;
                    mAdapter.setManager(false);
                    mAdapter.notifyDataSetChanged();
                    txtManager.setText("管理");
                    txtTip.setVisibility(View.VISIBLE);
                    txtTitle.setText("选择记件单位");
                }

            }
        });

        // pageType is still 0 at this point, because only the txtManager click changes it, so the
        // pick-mode title is shown first.
        if (pageType == 0) {
            txtTitle.setText("选择记件单位");
        } else {
            txtTitle.setText("管理记件单位");
        }
        txtTip.setText("点击右上角管理，可维护记件单位");
        txtAdd.setText("新增记件单位");
        initView();
    }


    private void initView() {

        mAdapter = new GoodsUnitAdapter(dataList);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mCreatePop = new CommonCenterPop.Builder(mContext)
                .setShowInput(true)
                .setInputHintText("记件单位长度不超过4")
                .setTitleText("新增记件单位")
                .setCustomPopupInterface(new CommonCenterPop.Builder.CustomPopupInterface() {
                    @Override
                    public void ensure(String value) {
                        // contains relies on DataBean.equals to compare this probe, which carries
                        // only the name, against the units loaded so far.
                        GoodsUnitBean.ResultBean.DataBean dataBean1 = new GoodsUnitBean.ResultBean.DataBean();
                        dataBean1.setName(value);
                        if (dataList.contains(dataBean1)) {
                            showPromptPop("新增记件单位", "记件单位已存在");

                        } else {
                            createUnit(value);
                        }
                    }
                })
                .build();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item and the position are captured by the confirm callback, so a confirmed
                // delete targets the row that was tapped.
                GoodsUnitBean.ResultBean.DataBean item = (GoodsUnitBean.ResultBean.DataBean) adapter.getItem(position);
                // Dismisses any earlier confirm popup that is still open, so only one is on
                // screen.
                if (mDeleteConfirmPop != null && mDeleteConfirmPop.isShow()) {
                    mDeleteConfirmPop.dismiss();
                }
                mDeleteConfirmPop = new CommonCenterPop.Builder(mContext)
                        .setContentText("确认删除该记件单位吗？")
                        .setTitleText("删除记件单位")
                        .setCustomPopupInterface(new CommonCenterPop.Builder.CustomPopupInterface() {
                            @Override
                            public void ensure(String value) {
                                if (item != null) {
                                    deleteUnit(item.getId(), position);
                                }
                            }
                        })
                        .build();
                new XPopup.Builder(mContext)
                        .autoOpenSoftInput(true)
                        .asCustom(mDeleteConfirmPop)
                        .show();

            }
        });
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Returns early when load-more is off, so page is not advanced for a request that
                // is never sent.
                if (!mAdapter.isLoadMoreEnable()) {
                    return;
                }
                getUnitList(true);
            }
        }, recyclerView);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsUnitBean.ResultBean.DataBean item = (GoodsUnitBean.ResultBean.DataBean) adapter.getItem(position);
                // Selection only happens in pick mode; in manage mode a row tap does nothing.
                if (item != null && pageType == 0) {
                    GoodsUnitActivity.this.onSelect(item.getName());

                }
            }
        });

        rlAddSpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(mContext)
                        .autoOpenSoftInput(true)
                        .asCustom(mCreatePop)
                        .show();

            }
        });

        // Looks the view up again by the same id as the bound field and reassigns it.
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUnitList(false);
            }
        });
        getUnitList(false);

    }

    /**
     * When isLoadmore is true, page is advanced and the results are appended. When false, page
     * resets to 1, the progress indicator is shown and the list is replaced. For example, after
     * pages 1 and 2 have loaded, a load-more asks for page 3. If that fails, page drops back to 2,
     * so the next attempt asks for 3 again.
     */
    private void getUnitList(boolean isLoadmore) {
        if (isLoadmore) {
            page++;
        } else {
            MyProgressUtil.showProgress(mContext);
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", PAGE_SIZE);
        ShopApi.getGoodUnitList(params, new DefaultObserver<GoodsUnitBean>() {
            @Override
            public void onSuccess(GoodsUnitBean baseBean) {
                // A null response or result returns before any list, spinner or load-more update.
                if (baseBean == null || baseBean.getResult() == null) {
                    return;
                }
                List<GoodsUnitBean.ResultBean.DataBean> datas = baseBean.getResult().getData();
                if (isLoadmore) {
                    mAdapter.addData(datas);
                } else {
                    mAdapter.setNewData(datas);
                }
                // Keeps dataList pointing at the list the adapter now holds, so create and delete
                // edit the displayed data.
                dataList = mAdapter.getData();
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // With PAGE_SIZE 10, a page of 7 ends load-more. A page of exactly 10 leaves
                // load-more on, so a final full page costs one more request.
                if (datas.size() < PAGE_SIZE) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Only a load-more rolls back. A failed refresh leaves page at 1.
                if (isLoadmore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    public void createUnit(String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", value);
        MyProgressUtil.showProgress(this);
        ShopApi.createGoodUnit(params, new DefaultObserver<GoodsUnitAddBean>() {
            @Override
            public void onSuccess(GoodsUnitAddBean baseBean) {
                // A nonzero error_code or a missing result counts as a failure.
                if (baseBean == null || baseBean.getError_code() != 0 || baseBean.getResult() == null) {
                    showPromptPop("新增记件单位", "新增失败");
                    return;
                } else {
                    // This second duplicate check compares the bean the server returned against
                    // the current list.
                    if (dataList.contains(baseBean.getResult())) {
                        showPromptPop("新增记件单位", "记件单位已存在");
                    } else {
                        // Inserts the new unit at the top without reloading, so it is shown first
                        // until the next full load replaces the list.
                        dataList.add(0, baseBean.getResult());
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // Falls back to a fixed message when the server gives none.
                if (TextUtils.isEmpty(msg)) {
                    msg = "新增失败";
                }
                showPromptPop("新增记件单位", msg);
            }
        });
    }

    private void deleteUnit(String id, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        MyProgressUtil.showProgress(this);
        ShopApi.forbidGoodUnit(params, new DefaultObserver<GoodsUnitAddBean>() {
            @Override
            public void onSuccess(GoodsUnitAddBean baseBean) {
                if (baseBean == null || baseBean.getError_code() != 0 || baseBean.getResult() == null) {
                    showPromptPop("删除记件单位", "删除失败");
                    return;
                } else {
                    // Removes the row locally by the position captured at tap time. performClick
                    // then runs the txtManager handler, which toggles pageType, the title and the
                    // tip, and getUnitList(false) reloads page 1.
                    dataList.remove(position);
                    mAdapter.notifyDataSetChanged();
                    txtManager.performClick();
                    getUnitList(false);

                }

            }

            @Override
            public void onFail(int code, String msg) {
                if (TextUtils.isEmpty(msg)) {
                    msg = "删除失败";
                }
                showPromptPop("删除记件单位", msg);
            }
        });
    }

    /**
     * Dismisses a prompt that is already showing before building a new one, so repeated messages
     * do not stack popups.
     */
    private void showPromptPop(String title, String content) {
        if (mDeleteFailPop != null && mDeleteFailPop.isShow()) {
            mDeleteFailPop.dismiss();
        }
        mDeleteFailPop = new CommonCenterPop.Builder(mContext)
                .setContentText(content)
                .setTitleText(title)
                .setContentLeftIcon(R.drawable.icon_goods_delete)
                .setCancelText("")
                .setEnsureText("我知道了").build();
        new XPopup.Builder(mContext)
                .autoOpenSoftInput(true)
                .asCustom(mDeleteFailPop)
                .show();
    }


    /**
     * Returns the chosen unit name with RESULT_OK and closes the screen.
     */
    private void onSelect(String unit) {
        Intent intent = new Intent();
        intent.putExtra("unit", unit);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
