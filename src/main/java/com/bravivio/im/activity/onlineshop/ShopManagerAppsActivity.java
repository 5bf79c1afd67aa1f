/*
 * Runs the screen where the user picks which apps show on the home page and in what order, and
 * saves that choice to the server. The presenter's app list is split by its showOnHome flag into
 * two grids: home apps and the rest. A settings tap or a tap on the add tile switches to edit
 * mode, where taps on a tile's close view move it between the grids and home tiles can be dragged.
 * Confirming posts the home order and reloads the list. Cancelling rebuilds both grids from the
 * last response.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.JsonObject;
import com.bravivio.clouderwork.utils.LogUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.present.WorkLinePresent;
import com.bravivio.im.activity.company.present.view.APPListAllView;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.fragment.company.utils.WorkLineProx;
import com.bravivio.im.fragment.onlineshop.adapter.ManagerShopAppsAdapter;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopManagerAppsActivity extends BaseActivity implements APPListAllView {

    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_ensure)
    TextView txtEnsure;
    @BindView(R.id.recycler_hasadd)
    RecyclerView recyclerHasadd;
    @BindView(R.id.recycler_all)
    RecyclerView recyclerAll;
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_flag)
    TextView txtFlag;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.txt_my_apps)
    TextView txtMyApps;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;

    /**
     * Adapter for the home grid; it is built over appHasAdded itself, so edits to that list show
     * after a notify call.
     */
    private ManagerShopAppsAdapter appHasAddedManagerShopAppsAdapter;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Home apps in display order; on confirm each one's index becomes its seqNo.
     */
    private List<AppListAllBean.ContentBean> appHasAdded = new ArrayList<>();
    private List<AppListAllBean.ContentBean> appHasAddedSortList = new ArrayList<>();
    private List<AppListAllBean.ContentBean> appHasNotAdded = new ArrayList<>();
    private ManagerShopAppsAdapter appHasNotAddedManagerShopAppsAdapter;

    private WorkLinePresent workLinePresent;
    private WorkLineProx workLineProx;

    /**
     * Last non-empty server response, kept so cancel can rebuild both lists and drop unsaved
     * edits.
     */
    private AppListAllBean mAppListAllBean;
    /**
     * Label that marks the synthetic add tile; tap handling and addRemoveAll both find that tile
     * by equal appName.
     */
    private String editAppName = "添加";
    /**
     * Bean under the current drag, captured at drag start so drag end can reinsert it at the drop
     * index.
     */
    private AppListAllBean.ContentBean moveContentBean;


    /**
     * Only needs a Context to start the screen; no extras are passed.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ShopManagerAppsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be bound and the adapters built before the fetch, because the success
        // callback fills both adapters.
        bindPresenter();
        initView();
        workLinePresent.getAppListAll(mContext);
    }

    @OnClick({R.id.txt_cancel, R.id.txt_ensure, R.id.img_return, R.id.rl_bottom, R.id.iv_setting})
    public void click(View view) {

        switch (view.getId()) {
            // Cancel re-splits the cached response, restoring membership and order from the server
            // data; if nothing was cached it returns early and the edits stay.
            case R.id.txt_cancel:
                switchMode(0);
                getAppListAllSuccess(mAppListAllBean);
                openDrag(0);
                break;
            case R.id.txt_ensure:
                // Confirm leaves edit mode and posts the current home order; the grids are
                // refreshed from the server once that call succeeds.
                switchMode(0);
                seqTabs();
                openDrag(0);
                appHasAddedManagerShopAppsAdapter.notifyDataSetChanged(0);
                appHasNotAddedManagerShopAppsAdapter.notifyDataSetChanged(0);
                break;
            case R.id.img_return:
                finish();
                break;
            case R.id.iv_setting:
                // Edit mode also turns on dragging, which stays on until cancel or confirm calls
                // openDrag(0).
                switchMode(1);
                appHasAddedManagerShopAppsAdapter.notifyDataSetChanged(1);
                appHasNotAddedManagerShopAppsAdapter.notifyDataSetChanged(2);
                openDrag(1);
                break;
            case R.id.rl_bottom:
                IMRouter.startWorkLineWebActivity(mContext, WebUrl.workbench);
                break;
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_shop_manager_apps;
    }


    private void initView() {
        workLineProx = new WorkLineProx(mContext);

        // Each grid has its own adapter on its own list; only the home grid gets the touch helper,
        // so only home tiles can be dragged.
        appHasAddedManagerShopAppsAdapter = new ManagerShopAppsAdapter(appHasAdded);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(appHasAddedManagerShopAppsAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerHasadd);
        recyclerHasadd.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerHasadd.setNestedScrollingEnabled(false);
        appHasAddedManagerShopAppsAdapter.bindToRecyclerView(recyclerHasadd);
        appHasAddedManagerShopAppsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_parent:

                        // Taps on a tile body work only while the adapter reports mode 0; in other
                        // modes they are ignored.
                        if (appHasAddedManagerShopAppsAdapter.getMode() != 0) {
                            return;
                        } else {
                            // The add tile opens edit mode and is first stripped from the list, so
                            // it is never saved or dragged.
                            if (appHasAdded.get(position).getAppName().equals(editAppName)) {
                                switchMode(1);
                                addRemoveAll(0);
                                appHasAddedManagerShopAppsAdapter.notifyDataSetChanged(1);
                                appHasNotAddedManagerShopAppsAdapter.notifyDataSetChanged(2);
                                openDrag(1);
                            } else {
                                workLineProx.onClick(appHasAdded.get(position));
                            }
                        }

                        break;
                    case R.id.img_close:
                        // Moving a tile out of the home list has no limit; it is appended at the
                        // end of the other grid.
                        AppListAllBean.ContentBean contentBean = appHasAdded.get(position);
                        appHasNotAdded.add(contentBean);
                        appHasNotAddedManagerShopAppsAdapter.notifyDataSetChanged();

                        appHasAdded.remove(position);
                        appHasAddedManagerShopAppsAdapter.notifyDataSetChanged();

                        break;
                }
            }
        });


        appHasAddedManagerShopAppsAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // pos is where the drag began; the bean is kept because the index may change
                // during the drag.
                moveContentBean = appHasAdded.get(pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Removing by object and inserting at the final index puts the bean at the drop
                // spot: with [A,B,C] and A dropped at 2, the list becomes [B,C] and then [B,C,A].
                appHasAdded.remove(moveContentBean);
                appHasAdded.add(pos, moveContentBean);

                appHasAddedManagerShopAppsAdapter.notifyDataSetChanged();

            }
        });


        appHasNotAddedManagerShopAppsAdapter = new ManagerShopAppsAdapter(appHasNotAdded);
        recyclerAll.setNestedScrollingEnabled(false);
        recyclerAll.setLayoutManager(new GridLayoutManager(mContext, 4));
        appHasNotAddedManagerShopAppsAdapter.bindToRecyclerView(recyclerAll);
        appHasNotAddedManagerShopAppsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                switch (view.getId()) {
                    case R.id.lin_parent:
                        if (appHasNotAddedManagerShopAppsAdapter.getMode() != 0) {
                            return;
                        } else {
                            workLineProx.onClick(appHasNotAdded.get(position));
                        }
                        break;
                    case R.id.img_close:
                        // The home list is capped at three: with three already there, a toast is
                        // shown and nothing moves.
                        if (appHasAdded.size() >= 3) {
                            Toast.makeText(mContext, "最多只能展示3个", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AppListAllBean.ContentBean contentBean = appHasNotAdded.get(position);
                        appHasAdded.add(contentBean);
                        appHasAddedManagerShopAppsAdapter.notifyDataSetChanged();

                        appHasNotAdded.remove(position);
                        appHasNotAddedManagerShopAppsAdapter.notifyDataSetChanged();
                        break;
                }


            }
        });
        // The all-apps grid shows an empty layout once every app has been moved to the home list.
        appHasNotAddedManagerShopAppsAdapter.setEmptyView(R.layout.job_empty_view, recyclerAll);


        // Starts in browse mode; views must be bound by now because switchMode sets their text and
        // visibility.
        switchMode(0);
    }

    /**
     * Mode 0 is browse (back, settings and my-apps label shown); mode 1 is edit (cancel, confirm
     * and flag shown, tip names the limit of 3). Any other value changes nothing.
     */
    private void switchMode(int type) {
        switch (type) {
            case 0:
                txtCancel.setVisibility(View.GONE);
                txtEnsure.setVisibility(View.GONE);
                imgReturn.setVisibility(View.VISIBLE);
                txtFlag.setVisibility(View.GONE);
                iv_setting.setVisibility(View.VISIBLE);
                txtTip.setText("以上应用展示在首页");
                txtTitle.setText("应用管理");
                txtMyApps.setVisibility(View.VISIBLE);

                break;
            case 1:
                txtCancel.setVisibility(View.VISIBLE);
                txtEnsure.setVisibility(View.VISIBLE);
                imgReturn.setVisibility(View.GONE);
                txtFlag.setVisibility(View.VISIBLE);
                txtTip.setText("以上应用展示在首页（最多3个）");
                txtTitle.setText("管理我的应用");
                iv_setting.setVisibility(View.GONE);
                txtMyApps.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Type 1 lets home tiles be dragged by their lin_parent view; any other type turns dragging
     * off.
     */
    private void openDrag(int type) {
        if (type == 1) {

            appHasAddedManagerShopAppsAdapter.enableDragItem(itemTouchHelper, R.id.lin_parent, true);
        } else {
            appHasAddedManagerShopAppsAdapter.disableDragItem();

        }
    }

    @Override
    public void getAppListAllSuccess(AppListAllBean appListAllBean) {

        // A null or empty response leaves both lists and the cache as they were.
        if (appListAllBean == null || appListAllBean.getContent() == null || appListAllBean.getContent().isEmpty()) {
            return;
        }
        appHasNotAdded.clear();
        appHasAdded.clear();
        mAppListAllBean = appListAllBean;
        // A showOnHome of 0 sends an app to the all-apps grid; any other value, 1 or more, puts it
        // in the home grid in response order.
        for (AppListAllBean.ContentBean bean : appListAllBean.getContent()) {
            if (bean.getShowOnHome() == 0) {
                appHasNotAdded.add(bean);
            } else {
                appHasAdded.add(bean);
            }
        }
        switchMode(0);
        appHasAddedManagerShopAppsAdapter.notifyDataSetChanged(0);
        appHasNotAddedManagerShopAppsAdapter.notifyDataSetChanged(0);
    }

    /**
     * Flag 1 appends an add tile labelled editAppName with its own icon; any other flag removes
     * every tile with that appName.
     */
    private void addRemoveAll(int flag) {
        if (flag == 1) {

            AppListAllBean.ContentBean contentBean = new AppListAllBean.ContentBean();
            contentBean.setAppTitle(editAppName);
            contentBean.setAppName(editAppName);
            contentBean.setDrawAbleId(R.drawable.app_managers_add);
            appHasAdded.add(contentBean);
        } else {
            // The iterator's remove lets tiles be deleted while walking the list without a
            // ConcurrentModificationException.
            Iterator<AppListAllBean.ContentBean> iterator = appHasAdded.iterator();
            while (iterator.hasNext()) {
                AppListAllBean.ContentBean contentBean = iterator.next();
                if (contentBean.getAppName().equals(editAppName)) {
                    iterator.remove();
                }
            }
        }

    }


    private void seqTabs() {
        MyProgressUtil.showProgress(mContext);

        // Each home app becomes one JSON object holding its appId and its index as seqNo, so [X,Y]
        // is sent as X with seqNo 0 and Y with seqNo 1.
        JsonObject[] contenBeans = new JsonObject[appHasAdded.size()];
        for (int i = 0; i < appHasAdded.size(); i++) {
            AppListAllBean.ContentBean bean = appHasAdded.get(i);

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("appId", bean.getAppId());
            jsonObject.addProperty("seqNo", i);

            contenBeans[i] = jsonObject;
        }


        // Apps outside the home list are not in the array; the progress dialog is hidden on both
        // failure and success.
        HttpCompanyApi.seqTabs(mContext, "1", contenBeans, new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(BaseBeanTwo response) {
                MyProgressUtil.hideProgress();
                LogUtils.e("xiaoming", "排序成功");
                // After a successful save the list is fetched again, so both grids come from the
                // server's new state.
                workLinePresent.getAppListAll(mContext);
            }
        });
    }


    @Override
    public void bindPresenter() {
        workLinePresent = new WorkLinePresent();
        workLinePresent.setmAPPListAllView(this);

    }

    @Override
    public void unbindPresenter() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its own resources when the screen is destroyed.
        workLinePresent.onDestory();
    }


    /**
     * Spacing rule for grid items: space pixels on the left and bottom of each item.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;


        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = outRect.bottom = space;

            // Items whose position is a multiple of 3 get no left gap: with space 8, positions 0,
            // 3 and 6 get left 0 and the rest get left 8.
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }

}
