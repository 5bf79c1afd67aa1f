/*
 * Shows one data-center section, chosen by the tab title passed at creation, and refreshes it when
 * the view is created and on pull-to-refresh. newInstance stores the title in the arguments,
 * onCreate reads it back, and onViewCreated runs initView before refreshDatas, which reveals and
 * refreshes the matching item layout. Every item layout reports back through overRefresh, which
 * stops the swipe spinner.
 */
package com.bravivio.hotel.ui.data_center.de_fu;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.data_center.de_fu.customer.HotelHomeItemLayout_Customer;
import com.bravivio.hotel.ui.data_center.de_fu.develop.HotelHomeItemLayout_Develop;
import com.bravivio.hotel.ui.data_center.de_fu.feedback.HotelHomeItemLayout_Feedback;
import com.bravivio.hotel.ui.data_center.de_fu.product.HotelHomeItemLayout_Product;
import com.bravivio.hotel.ui.data_center.de_fu.sales.HotelHomeItemLayout_Sales;
import com.bravivio.hotel.weight.OnHotelHomeItemRefreshOverListener;
import com.bravivio.hotel.weight.dialog.AiChatDialog;

public class DefuDataCenterPageItem extends BaseFragment implements OnHotelHomeItemRefreshOverListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout mEmpty;
    private ScrollView mSvRoot;
    /**
     * Stays null when the fragment was built without arguments; refreshDatas then reveals no
     * section.
     */
    private String tabTitle;
    private HotelHomeItemLayout_Customer itemCustomer;
    private HotelHomeItemLayout_Develop itemDevelop;
    private HotelHomeItemLayout_Product itemProduct;
    private HotelHomeItemLayout_Sales itemSales;
    private HotelHomeItemLayout_Feedback itemFeedback;
    private LinearLayout llAi;

    /**
     * The "tabTitle" key written here must match the one onCreate reads, or the section lookup
     * silently falls through.
     */
    public static DefuDataCenterPageItem newInstance(String tabTitle) {
        DefuDataCenterPageItem datacenterFragment = new DefuDataCenterPageItem();
        Bundle args = new Bundle();
        args.putString("tabTitle",tabTitle);
        datacenterFragment.setArguments(args);
        return datacenterFragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_defu_datacenter_layout_page_item;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards the constructor path without newInstance, where there are no arguments to read.
        if (getArguments() != null) {
            tabTitle = getArguments().getString("tabTitle");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: refreshDatas dereferences the item fields and llAi, which are only
        // assigned inside initView.
        initView();
        refreshDatas();

    }


    /**
     * Compares the title against each of the five literal titles, then makes that single layout
     * visible and starts its refresh. A title matching none leaves every section as laid out and
     * starts no refresh, yet the AI entry is still shown. A pull-to-refresh calls this again with
     * the same title.
     */
    public void refreshDatas(){
        if("客户".equals(tabTitle)){
            itemCustomer.setVisibility(View.VISIBLE);
            itemCustomer.refreshDatas();
        }else if("研发".equals(tabTitle)){
            itemDevelop.setVisibility(View.VISIBLE);
            itemDevelop.refreshDatas();
        }else if("生产".equals(tabTitle)){
            itemProduct.setVisibility(View.VISIBLE);
            itemProduct.refreshDatas();
        }else if("业绩".equals(tabTitle)){
            itemSales.setVisibility(View.VISIBLE);
            itemSales.refreshDatas();
        }else if("问题".equals(tabTitle)){
            itemFeedback.setVisibility(View.VISIBLE);
            itemFeedback.refreshDatas();
        }
        // The AI entry is shown for every tab, whether or not a section matched.
        llAi.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // getView() is non-null here only because initView is reached from onViewCreated.
        mSwipeRefreshLayout =  this.getView().findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDatas();
            }
        });

        itemCustomer = (HotelHomeItemLayout_Customer)this.getView().findViewById(R.id.itemCustomer);
        itemDevelop = (HotelHomeItemLayout_Develop)this.getView().findViewById(R.id.itemDevelop);
        itemProduct = (HotelHomeItemLayout_Product)this.getView().findViewById(R.id.itemProduct);
        itemSales = (HotelHomeItemLayout_Sales)this.getView().findViewById(R.id.itemSales);
        itemFeedback = (HotelHomeItemLayout_Feedback)this.getView().findViewById(R.id.itemFeedback);
        llAi = (LinearLayout)this.getView().findViewById(R.id.llAi);
        // All five layouts get this listener even though only one is refreshed, so whichever
        // section finishes calls overRefresh.
        itemCustomer.setOnHotelHomeItemRefreshOverListener(this);
        itemDevelop.setOnHotelHomeItemRefreshOverListener(this);
        itemProduct.setOnHotelHomeItemRefreshOverListener(this);
        itemSales.setOnHotelHomeItemRefreshOverListener(this);
        itemFeedback.setOnHotelHomeItemRefreshOverListener(this);

        //初始化状态
        mSvRoot =  this.getView().findViewById(R.id.sv_root);
        mEmpty =  this.getView().findViewById(R.id.empty);

        llAi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh AiChatDialog on each tap and shows it as a custom popup without a
                // dimmed background.
                new XPopup.Builder(getContext())
                        .hasShadowBg(false)
                        .asCustom(new AiChatDialog(getContext()))
                        .show();
            }
        });
    }



    public void finishRefresh(){
        // The null check covers a callback arriving before initView has bound the layout; the
        // spinner is only turned off while it is running.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false); // 动画停止
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void overRefresh() {
        finishRefresh();
    }
}
