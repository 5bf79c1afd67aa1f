/*
 * Shows one section of the hotel work dashboard, chosen by the tab title passed to newInstance,
 * and offers pull-to-refresh and an AI chat button. onCreate reads the title from the arguments.
 * onViewCreated then looks up the views in initView and runs refreshDatas, which makes the
 * matching section visible and calls its refresh method. Every section has this fragment
 * registered as its refresh-over listener, so overRefresh can stop the swipe spinner when a
 * section reports back. A pull gesture runs refreshDatas again.
 */
package com.bravivio.hotel.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.data_center.banquet.HotelHomeItemLayout_banquet;
import com.bravivio.hotel.ui.data_center.canteen.HotelHomeItemLayout_Canteen;
import com.bravivio.hotel.ui.data_center.cartport.HotelHomeItemLayout_Carport;
import com.bravivio.hotel.ui.data_center.energy_consumption.HotelHomeItemLayout_Energy;
import com.bravivio.hotel.ui.data_center.guest_room.HotelHomeItemLayout_Room;
import com.bravivio.hotel.ui.data_center.human_resources.HotelHomeItemLayout_Human;
import com.bravivio.hotel.ui.data_center.overview.HotelHomeItemLayout_Overview;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.weight.OnHotelHomeItemRefreshOverListener;
import com.bravivio.hotel.weight.dialog.AiChatDialog;

public class WorkHotelFragmentNewPageItem extends BaseFragment implements OnHotelHomeItemRefreshOverListener {

    /**
     * Its spinner is started by the user's pull and stopped only through finishRefresh.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private LinearLayout mEmpty;

    /**
     * Read once in onCreate from the arguments; it stays null when no arguments were set, and then
     * refreshDatas shows no section.
     */
    private String tabTitle;

    private HotelHomeItemLayout_Overview mItemOverview;

    private HotelHomeItemLayout_Room mItemRoom;

    private HotelHomeItemLayout_Canteen mItemCanteen;

    private HotelHomeItemLayout_banquet mItemBanquet;

    private HotelHomeItemLayout_Human mItemHuman;

    private HotelHomeItemLayout_Energy mItemEnergy;

    private HotelHomeItemLayout_Carport mItemCarport;
    private ScrollView mSvRoot;
    private LinearLayout llAi;

    /**
     * The title travels in the arguments bundle rather than a constructor, so the platform
     * restores it when it recreates the fragment.
     */
    public static WorkHotelFragmentNewPageItem newInstance(String tabTitle) {
        WorkHotelFragmentNewPageItem fragment = new WorkHotelFragmentNewPageItem();
        Bundle args = new Bundle();
        args.putString("tabTitle", tabTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabTitle = getArguments().getString("tabTitle");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView must run first, because refreshDatas dereferences the section fields and llAi,
        // which stay null until the views are looked up.
        refreshDatas();
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_work_hotel_new_layout_page_item;
    }


    /**
     * Only the section whose title matches is made visible here, and other sections are never
     * hidden by this method. An unknown title matches no branch, but the AI button's visibility is
     * still updated.
     */
    public void refreshDatas() {
        if ("总览".equals(tabTitle)) {
            mItemOverview.setVisibility(View.VISIBLE);
            mItemOverview.refreshDatas();
        } else if ("客房".equals(tabTitle)) {
            mItemRoom.setVisibility(View.VISIBLE);
            mItemRoom.refreshDatas();
        } else if ("餐饮".equals(tabTitle)) {
            mItemCanteen.setVisibility(View.VISIBLE);
            mItemCanteen.refreshDatas();
        } else if (FunctionPermissionManager.permission_TDES04_name.equals(tabTitle)) {
            mItemBanquet.setVisibility(View.VISIBLE);
            mItemBanquet.refreshData();
        } else if ("人力".equals(tabTitle)) {
            mItemHuman.setVisibility(View.VISIBLE);
            mItemHuman.refreshDatas();
        } else if ("能耗".equals(tabTitle)) {
            mItemEnergy.setVisibility(View.VISIBLE);
            mItemEnergy.refreshDatas();
        } else if ("车位".equals(tabTitle)) {
            mItemCarport.setVisibility(View.VISIBLE);
            mItemCarport.refreshDatas();
        }

        // The permission is checked again on every refresh, so a change in the granted permissions
        // shows or hides the AI button on the next pull.
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0103")) {
            llAi.setVisibility(View.VISIBLE);
        } else {
            llAi.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onViewCreated, so getView() returns the inflated layout here.
     */
    private void initView() {
        mSwipeRefreshLayout = getView().findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDatas();
            }
        });
        mItemOverview = getView().findViewById(R.id.item_overview);
        mItemRoom = getView().findViewById(R.id.item_room);
        mItemCanteen = getView().findViewById(R.id.item_canteen);
        mItemBanquet = getView().findViewById(R.id.item_banquet);
        mItemHuman = getView().findViewById(R.id.item_human);
        mItemEnergy = getView().findViewById(R.id.item_energy);
        mItemCarport = getView().findViewById(R.id.item_carport);
        llAi = getView().findViewById(R.id.llAi);

        // Each section gets the same listener, so whichever section is shown can end the spinner
        // through overRefresh.
        mItemOverview.setOnHotelHomeItemRefreshOverListener(this);
        mItemRoom.setOnHotelHomeItemRefreshOverListener(this);
        mItemCanteen.setOnHotelHomeItemRefreshOverListener(this);
        mItemBanquet.setOnHotelHomeItemRefreshOverListener(this);
        mItemHuman.setOnHotelHomeItemRefreshOverListener(this);
        mItemEnergy.setOnHotelHomeItemRefreshOverListener(this);
        mItemCarport.setOnHotelHomeItemRefreshOverListener(this);


        mSvRoot = getView().findViewById(R.id.sv_root);

        mEmpty = getView().findViewById(R.id.empty);

        llAi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The AI chat dialog opens through XPopup with the dimmed background turned off.
                new XPopup.Builder(getContext()).hasShadowBg(false).asCustom(new AiChatDialog(getContext())).show();
            }
        });
    }

    /**
     * The null check allows a call before initView has run, and the isRefreshing check makes the
     * call a no-op when no refresh is showing.
     */
    public void finishRefresh() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, whichever tab this page holds, and it assumes onViewCreated
        // has already set mItemOverview.
        mItemOverview.getUnreadReport();
    }

    @Override
    public void overRefresh() {
        finishRefresh();
    }
}
