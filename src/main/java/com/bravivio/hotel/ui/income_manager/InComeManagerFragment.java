/*
 * Compares competitor hotels' room prices over a chosen stay period and shows the result as a line
 * chart or as a sheet. Shared fields hold the current filters: competitor group, room type,
 * selected hotel ids, check-in/check-out dates, breakfast option and price-or-float mode. bindView
 * starts an automatic chain: requestCompeteList picks the first group, requestRoomTypeList picks
 * its first room type, and requestCompeteHotelList selects every hotel and loads both chart and
 * sheet. Filter taps open dialogs that only change the stored filters; the search button reloads
 * both views. An exception is picking a group, which reruns the automatic chain. Permission
 * results from AccountRoleManager arrive through a listener that switches between the content and
 * a tip view.
 */
package com.bravivio.hotel.ui.income_manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.InComeManagerSheetTitleAdapter;
import com.bravivio.hotel.adapter.IncomeLineDescAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.DialogSingleSelectBean;
import com.bravivio.hotel.bean.InComeManagerLineChartDescBean;
import com.bravivio.hotel.ui.role_permission.AccountRoleManager;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.ui.role_permission.HotelMenuPermissionManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.CalendarRangSelectDialog;
import com.bravivio.hotel.weight.InComeManageHotelSelectDialog;
import com.bravivio.hotel.weight.IncomeLineMarkerView;
import com.bravivio.hotel.weight.ShapeTextView;
import com.bravivio.hotel.weight.SingleSelectDialog;
import com.bravivio.tt.retrofit.model.CompeteHotelBean;
import com.bravivio.tt.retrofit.model.RevenueLineChartBean;
import com.bravivio.tt.retrofit.model.hotel.CompeteListBean;
import com.bravivio.tt.retrofit.model.hotel.InComeManagerHotelSelectBean;
import com.bravivio.tt.retrofit.model.hotel.InComeManagerSheetContentBean;
import com.bravivio.tt.retrofit.model.hotel.InComeManagerSheetTitleBean;
import com.bravivio.tt.retrofit.model.hotel.RevenueSheetBean;
import com.bravivio.tt.retrofit.model.hotel.RoomTypeListBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Butter Knife fills the annotated views. The private fields after them form the filter state that
 * every request callback reads and writes, so they must stay consistent across the request chain.
 */
public class InComeManagerFragment extends BaseFragment {

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.ry_line_chart_desc)
    RecyclerView ryLineChartDesc;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.empty_line_chart)
    LinearLayout emptyLineChart;
    @BindView(R.id.st_line_chart)
    ShapeTextView stLineChart;
    @BindView(R.id.st_sheet)
    ShapeTextView stSheet;
    @BindView(R.id.fl_line_chart)
    FrameLayout flLineChart;
    @BindView(R.id.sheet)
    InComeManagerSheetLayout sheet;
    @BindView(R.id.empty_sheet)
    LinearLayout emptySheet;
    @BindView(R.id.fl_sheet)
    FrameLayout flSheet;
    @BindView(R.id.tv_room_type)
    TextView tvRoomType;
    @BindView(R.id.tv_third_group)
    TextView tvThirdGroup;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_time_range)
    TextView tvTimeRange;
    @BindView(R.id.st_price)
    ShapeTextView stPrice;
    @BindView(R.id.st_float)
    ShapeTextView stFloat;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.ll_line_chart)
    LinearLayout llLineChart;
    @BindView(R.id.ll_sheet)
    LinearLayout llSheet;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.ll_content)
    StatusLinearLayout llContent;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.tv_permission_tip)
    TextView tvPermissionTip;
    @BindView(R.id.tv_breakfast)
    TextView tvBreakfast;
    @BindView(R.id.empty_line_chart_data)
    LinearLayout emptyLineChartData;


    /**
     * true 折线图
     * false 表格
     */
    private Boolean isLineChartMenu = true;


    /**
     * Id of the chosen competitor group. It is 0 until a list loads, and keeps its last value when
     * the server returns an empty group list.
     */
    private int competeListId = 0;
    /**
     * Id of the chosen room type sent with the chart and sheet requests. An empty room-type list
     * leaves it unchanged.
     */
    private int roomTypeId = 0;
    /**
     * Ids of the hotels currently checked. They are joined with commas for the chart and sheet
     * requests, and an empty list makes those requests return without calling the server.
     */
    private ArrayList<Integer> competeHotelIdList = new ArrayList<>();

    /**
     * Hotel entries with their check flags, kept across openings of the hotel dialog so that
     * earlier choices survive. The automatic room-type load clears it, and each dialog opening
     * reconciles it with the server list.
     */
    private ArrayList<InComeManagerHotelSelectBean> hotelList = new ArrayList<>();

    private IncomeLineDescAdapter incomeLineDescAdapter;

    private InComeManagerSheetTitleAdapter inComeManagerSheetTitleAdapter;

    /**
     * Built on first use and reused afterwards, so the same popup instance is shown on every later
     * tap.
     */
    private CalendarRangSelectDialog mCalendarRangSelectDialog;

    /**
     * Date strings from HotelTimeUtil, passed unchanged to both report requests.
     */
    private String startTime;
    private String endTime;

    /**
     * Position of the chosen group in the last fetched list, used only to pre-check that entry in
     * the dialog. Each automatic load resets it to 0.
     */
    private int competeSelectIndex = 0;
    /**
     * Position of the chosen room type, used the same way as competeSelectIndex for the room-type
     * dialog.
     */
    private int roomTypeSelectIndex = 0;

    //true 价格模式 false 浮动模式
    private boolean chartShowPriceType = true;

    //早餐 0 无 1单早 2双早
    private int breakfastId = 0;


    /**
     * Fired by the bus when another company is selected. It restarts the automatic chain from the
     * first group.
     */
    @Subscribe(tags = {@Tag("select_company")})
    public void selectCompany(String type) {
        // Passing false makes the first group, first room type and all hotels be selected, and
        // then both views reload.
        requestCompeteList(false);
    }

    /**
     * Asks AccountRoleManager to re-check the role for the income-manager tab. The answer comes
     * back through mAccountRoleManagerListener.
     */
    @Subscribe(tags = {@Tag("income_manager_account_permission")})
    public void refreshPermission(String type) {
        // The result is delivered to the listener registered in bindView, so this only has an
        // effect after that registration.
        AccountRoleManager.getInstance().requestIncomeManagerAccountRole(HotelMenuPermissionManager.tab_income_manager_id);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_in_come_manager;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Registered before any request so that role results reach this fragment. onDestroy
        // removes it again.
        AccountRoleManager.getInstance().setAccountRoleIncomeManagerListener(mAccountRoleManagerListener);
        ImmersionBar.setStatusBarView(InComeManagerFragment.this, statusBarView);
        tvUpdateTime.setText("数据更新时间：" + HotelTimeUtil.getCurrentDay());
        incomeLineDescAdapter = new IncomeLineDescAdapter();
        ryLineChartDesc.setLayoutManager(new LinearLayoutManager(getContext()));
        ryLineChartDesc.setAdapter(incomeLineDescAdapter);
        // Default check-in is today and default check-out is the date six days later. These values
        // are used by the first automatic load.
        startTime = HotelTimeUtil.getCurrentDay();
        endTime = HotelTimeUtil.getAfterDay(6);
        tvTimeRange.setText(startTime + "入住、" + endTime + "离店");

        // The sheet shows its column titles through this adapter. requestRevenueSheet fills it
        // from the response's x axis.
        inComeManagerSheetTitleAdapter = new InComeManagerSheetTitleAdapter();
        sheet.setTabTitlesAdapter(inComeManagerSheetTitleAdapter);

        // Starts the group → room type → hotels → chart and sheet chain. Nothing is drawn until
        // that chain reaches requestCompeteHotelList.
        requestCompeteList(false);

        // Without the TCM01 function permission, the StatusLinearLayout shows its extended content
        // instead of the normal content.
        if (FunctionPermissionManager.getInstance().hasPermission("TCM01")) {
            llContent.showContent();
        } else {
            llContent.showExtendContent();
        }
    }

    /**
     * Switches to the sheet view from outside the fragment. It only changes visibility and tab
     * styling; the sheet data was already loaded together with the chart.
     */
    public void showSheet(){
        isLineChartMenu=false;
        updateSelectMenu();
    }

    /**
     * Every handled tap first clears the chart highlight, so a marker from old data does not stay
     * on screen after filters or data change.
     */
    @OnClick({R.id.st_line_chart, R.id.st_search, R.id.st_sheet, R.id.tv_room_type,
            R.id.tv_third_group, R.id.tv_hotel_name, R.id.tv_time_range,
            R.id.st_price, R.id.st_float,R.id.tv_breakfast})
    public void onClick(View view) {
        lineChart.highlightValue(null);
        switch (view.getId()) {
            case R.id.tv_time_range:
                // The calendar popup is created once. Its listener writes directly into startTime
                // and endTime.
                if (mCalendarRangSelectDialog == null) {
                    mCalendarRangSelectDialog = (CalendarRangSelectDialog) new XPopup.Builder(getContext())
                            .asCustom(new CalendarRangSelectDialog(getContext())
                                    .setDateAmount(-12, 13)
                                    .setStartAndEndTimeDesc("入住", "离店")
                                    .setSelectListener(new CalendarRangSelectDialog.CalendarRangSelectListener() {
                                        @Override
                                        public void onSelect(String start, String end) {
                                            // Only the stored range and label change here. The
                                            // data reloads when the user taps search.
                                            startTime = start;
                                            endTime = end;
                                            tvTimeRange.setText(startTime + "入住、" + endTime + "离店");
                                        }
                                    }));
                }
                if (mCalendarRangSelectDialog != null) {
                    mCalendarRangSelectDialog.show();
                }
                break;
            case R.id.tv_breakfast:
                hasBreakfastDialog();
                break;
            case R.id.st_price:
                // Price mode is sent as type 1 and float mode as type 2 in
                // requestRevenueLineChart. Only the chart depends on this flag, so the sheet is
                // not reloaded.
                chartShowPriceType = true;
                stPrice.setTextColor(ColorUtils.getColor(R.color.white));
                stPrice.setBackgroundColor(ColorUtils.getColor(R.color.colorAccent));
                stFloat.setTextColor(ColorUtils.getColor(R.color.color_black_65));
                stFloat.setBackgroundColor(ColorUtils.getColor(R.color.white));
                stFloat.setStrokeColor(ColorUtils.getColor(R.color.color_black_15));
                stFloat.setStrokeWidth(1);


                // The loading dialog is closed in the chart callbacks, or at once if no hotel is
                // selected.
                showLoadingDialog();
                requestRevenueLineChart(startTime, endTime, roomTypeId, competeHotelIdList);

                break;
            case R.id.st_float:
                chartShowPriceType = false;
                stFloat.setTextColor(ColorUtils.getColor(R.color.white));
                stFloat.setBackgroundColor(ColorUtils.getColor(R.color.colorAccent));
                stPrice.setTextColor(ColorUtils.getColor(R.color.color_black_65));
                stPrice.setBackgroundColor(ColorUtils.getColor(R.color.white));
                stPrice.setStrokeColor(ColorUtils.getColor(R.color.color_black_15));
                stPrice.setStrokeWidth(1);
                showLoadingDialog();
                requestRevenueLineChart(startTime, endTime, roomTypeId, competeHotelIdList);
                break;
            case R.id.st_line_chart:
                isLineChartMenu = true;
                updateSelectMenu();
                break;
            case R.id.st_sheet:
                isLineChartMenu = false;
                updateSelectMenu();
                break;
            case R.id.tv_third_group:
                // The group list is fetched again on each tap, so the dialog always shows the
                // server's current groups.
                requestCompeteList(true);
                break;
            case R.id.tv_room_type:
                // Room types are listed for the stored group id. In dialog mode, picking one only
                // updates roomTypeId.
                requestRoomTypeList(competeListId, true);
                break;
            case R.id.tv_hotel_name:
                // Opens the hotel multi-select for the stored group. Choices take effect on the
                // next search.
                requestCompeteHotelList(competeListId, true);
                break;
            case R.id.st_search:
                // One loading dialog covers both requests. Each request's completion path may
                // close it.
                showLoadingDialog();
                requestRevenueLineChart(startTime, endTime, roomTypeId, competeHotelIdList);
                requestRevenueSheet(startTime, endTime, roomTypeId, competeHotelIdList);
                break;
            default:
                break;
        }
    }

    /**
     * Offers three breakfast options with the current breakfastId checked. The chosen option's
     * value, 0, 1 or 2, becomes breakfastId, and it applies from the next chart or sheet request.
     */
    private void hasBreakfastDialog(){
        ArrayList<DialogSingleSelectBean> list=new ArrayList<>();
        list.add(new DialogSingleSelectBean("无早价",breakfastId==0,0));
        list.add(new DialogSingleSelectBean("单早价",breakfastId==1,1));
        list.add(new DialogSingleSelectBean("双早价",breakfastId==2,2));
        new XPopup.Builder(getContext())
                .asCustom(new SingleSelectDialog(getContext()).setSelectListener(new SingleSelectDialog.SelectListener() {
                    @Override
                    public void onSelect(String value, int select) {
                        breakfastId=select;
                        tvBreakfast.setText(value);
                    }
                }).setData(list)).show();
    }

    /**
     * Shows one of the two frames and highlights the matching tab. No request is made because both
     * views load together.
     */
    private void updateSelectMenu() {
        if (isLineChartMenu) {
            flLineChart.setVisibility(View.VISIBLE);
            flSheet.setVisibility(View.GONE);
            stLineChart.setBackgroundColor(ColorUtils.getColor(R.color.color_0096FE));
            stLineChart.setTextColor(ColorUtils.getColor(R.color.white));
            stSheet.setBackgroundColor(ColorUtils.getColor(R.color.white));
            stSheet.setTextColor(ColorUtils.getColor(R.color.color_black_65));
        } else {
            flLineChart.setVisibility(View.GONE);
            flSheet.setVisibility(View.VISIBLE);

            stLineChart.setBackgroundColor(ColorUtils.getColor(R.color.white));
            stLineChart.setTextColor(ColorUtils.getColor(R.color.color_black_65));
            stSheet.setBackgroundColor(ColorUtils.getColor(R.color.color_0096FE));
            stSheet.setTextColor(ColorUtils.getColor(R.color.white));
        }
    }

    //获取竞对酒店组
    private void requestCompeteList(Boolean showDialog) {
        // Has two modes. With showDialog false, the first group is chosen and the chain continues.
        // With showDialog true, a picker lists group names with the previous choice checked.
        HttpCompanyApi.requestCompeteList(new DefaultObserver<CompeteListBean>() {
            @Override
            public void onSuccess(CompeteListBean competeListBean) {
                // A non-zero code or null content is ignored, as is a failure, so the screen keeps
                // its previous state.
                if (competeListBean.getCode() == 0 && competeListBean.getContent() != null) {
                    if (showDialog) {
                        if (competeListBean.getContent().size() == 0) {
                            ToastUtils.showShort("暂无数据");
                            return;
                        }
                        ArrayList<DialogSingleSelectBean> afterList = new ArrayList<>();
                        for (int i = 0; i < competeListBean.getContent().size(); i++) {
                            // If the new list is shorter than the stored index, no entry is
                            // pre-checked.
                            if (competeSelectIndex == i) {
                                afterList.add(new DialogSingleSelectBean(competeListBean.getContent().get(i).getRevenueHotelName(), true));
                            } else {
                                afterList.add(new DialogSingleSelectBean(competeListBean.getContent().get(i).getRevenueHotelName(), false));
                            }
                        }
                        new XPopup.Builder(getContext())
                                .asCustom(new SingleSelectDialog(getContext()).setSelectListener(new SingleSelectDialog.SelectListener() {
                                    @Override
                                    public void onSelect(String value) {
                                        // The picked name is matched against the list. With
                                        // duplicate names the loop keeps the last match, and it
                                        // issues one room-type request for each match.
                                        for (int i = 0; i < competeListBean.getContent().size(); i++) {
                                            if (TextUtils.equals(competeListBean.getContent().get(i).getRevenueHotelName(), value)) {
                                                competeListId = competeListBean.getContent().get(i).getId();
                                                competeSelectIndex = i;
                                                // Picking a group reruns the automatic chain, so the
                                                // first room type and all hotels of the new group
                                                // are selected and both views reload.
                                                requestRoomTypeList(competeListId, false);
                                            }
                                        }
                                        tvThirdGroup.setText(value);
                                    }
                                }).setData(afterList)).show();
                    } else {
                        // An empty list leaves competeListId at its old value, and room types are
                        // still requested for that id.
                        if (competeListBean.getContent().size() != 0) {
                            tvThirdGroup.setText(competeListBean.getContent().get(0).getRevenueHotelName());
                            competeListId = competeListBean.getContent().get(0).getId();
                        }
                        competeSelectIndex = 0;
                        requestRoomTypeList(competeListId, false);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    //获取房型
    private void requestRoomTypeList(int competeId, Boolean showDialog) {
        // In dialog mode, only roomTypeId and its label change. In automatic mode, the first room
        // type is chosen, hotelList is rebuilt and the hotels are loaded.
        HttpCompanyApi.requestRoomTypeList(competeId, new DefaultObserver<RoomTypeListBean>() {
            @Override
            public void onSuccess(RoomTypeListBean roomTypeListBean) {
                if (roomTypeListBean.getCode() == 0 && roomTypeListBean.getContent() != null) {
                    if (showDialog) {
                        if (roomTypeListBean.getContent().size() == 0) {
                            ToastUtils.showShort("暂无数据");
                            return;
                        }
                        ArrayList<DialogSingleSelectBean> afterList = new ArrayList<>();
                        // Room names are listed in server order. The stored index pre-checks the
                        // previous choice if it is still in range.
                        for (int i = 0; i < roomTypeListBean.getContent().size(); i++) {
                            if (i == roomTypeSelectIndex) {
                                afterList.add(new DialogSingleSelectBean(roomTypeListBean.getContent().get(i).getRoomName(), true));
                            } else {
                                afterList.add(new DialogSingleSelectBean(roomTypeListBean.getContent().get(i).getRoomName(), false));
                            }
                        }
                        new XPopup.Builder(getContext()).asCustom(new SingleSelectDialog(getContext()).setSelectListener(new SingleSelectDialog.SelectListener() {
                            @Override
                            public void onSelect(String value) {
                                // The picked name is matched back to an id. With duplicate names,
                                // the last matching entry wins.
                                for (int i = 0; i < roomTypeListBean.getContent().size(); i++) {
                                    if (TextUtils.equals(roomTypeListBean.getContent().get(i).getRoomName(), value)) {
                                        roomTypeId = roomTypeListBean.getContent().get(i).getId();
                                        roomTypeSelectIndex = i;
                                    }
                                }
                                tvRoomType.setText(value);
                            }
                        }).setData(afterList)).show();
                    } else {
                        if (roomTypeListBean.getContent().size() != 0) {
                            tvRoomType.setText(roomTypeListBean.getContent().get(0).getRoomName());
                            roomTypeId = roomTypeListBean.getContent().get(0).getId();
                            // The automatic hotel load appends entries without checking for
                            // duplicates. Clearing here keeps hotels from an earlier group out of
                            // the list.
                            hotelList.clear();
                            requestCompeteHotelList(competeId, false);
                        } else {
                            // With no room types, both views show their empty placeholders.
                            // roomTypeId and competeHotelIdList keep their old values.
                            tvRoomType.setText("--");
                            tvHotelName.setText("--");
                            emptyLineChart.setVisibility(View.VISIBLE);
                            emptySheet.setVisibility(View.VISIBLE);
                            llLineChart.setVisibility(View.GONE);
                            llSheet.setVisibility(View.GONE);
                        }
                        // Reset so that the next room-type dialog pre-checks the first entry,
                        // which is the one just chosen.
                        roomTypeSelectIndex = 0;
                    }
                } else {
                    // Only the dialog mode reports a bad response to the user. The automatic mode
                    // stays silent.
                    if (showDialog) {
                        ToastUtils.showShort("暂无数据");
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    //获取竞争对手
    private void requestCompeteHotelList(int groupId, Boolean showDialog) {
        // In dialog mode, hotelList is reconciled with the server list and a multi-select opens.
        // In automatic mode, every returned hotel is selected and both views load at once.
        HttpCompanyApi.requestCompeteHotelList(groupId, new DefaultObserver<CompeteHotelBean>() {
            @Override
            public void onSuccess(CompeteHotelBean competeHotelBean) {
                if (competeHotelBean.getCode() == 0 && competeHotelBean.getContent() != null) {
                    if (showDialog) {
                        if (competeHotelBean.getContent().size() == 0) {
                            ToastUtils.showShort("暂无数据");
                            return;
                        }
                        ArrayList<Integer> hotelListId = new ArrayList<>();
                        ArrayList<Integer> serviceListId = new ArrayList<>();
                        // The local ids are collected so that new server hotels can be detected.
                        for (int i = 0; i < hotelList.size(); i++) {
                            hotelListId.add(hotelList.get(i).getId());
                        }
                        // Hotels new on the server are appended unchecked. For example, local [A
                        // checked, B checked] and server [B, C] give [A, B, C] here, and after the
                        // removal loop [B checked, C unchecked].
                        for (int i = 0; i < competeHotelBean.getContent().size(); i++) {
                            serviceListId.add(competeHotelBean.getContent().get(i).getId());
                            //本酒店列表不存在服务列表的酒店则需要添加
                            if (!hotelListId.contains(competeHotelBean.getContent().get(i).getId())) {
                                hotelList.add(new InComeManagerHotelSelectBean(competeHotelBean.getContent().get(i).getId(), false, competeHotelBean.getContent().get(i).getRevenueHotelName()));
                            }
                        }
                        for (int i = 0; i < hotelList.size(); i++) {
                            if (!serviceListId.contains(hotelList.get(i).getId())) {
                                try {
                                    //本地列表存在服务列表没有的酒店需要删除
                                    hotelList.remove(i);
                                    // Stepping back one index after a removal makes the element
                                    // that shifted into position i get checked too.
                                    i--;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        new XPopup.Builder(getContext())
                                .asCustom(new InComeManageHotelSelectDialog(getContext())
                                        .setData(hotelList)
                                        .setClickListener((list) -> {
                                            // An empty hotel list leaves the current selection as
                                            // it was.
                                            if (hotelList.size() == 0) {
                                                return;
                                            }
                                            // The selection is rebuilt from the dialog's checks.
                                            // Flags are copied back to hotelList by position, so
                                            // list must be in hotelList's order.
                                            competeHotelIdList.clear();
                                            StringBuilder hotelNameStr = new StringBuilder();
                                            for (int i = 0; i < list.size(); i++) {
                                                if (list.get(i).getSelect()) {
                                                    competeHotelIdList.add(list.get(i).getId());
                                                    // Names are joined with a trailing separator, for
                                                    // example "A、B、". If nothing is checked, the label
                                                    // becomes empty and the next search skips both
                                                    // requests.
                                                    hotelNameStr.append(list.get(i).getTitle()).append("、");
                                                    hotelList.get(i).setSelect(true);
                                                } else {
                                                    hotelList.get(i).setSelect(false);
                                                }
                                            }

                                            tvHotelName.setText(hotelNameStr);
                                        })
                                ).show();

                    } else {
                        // In automatic mode every returned hotel is checked, the label is built
                        // the same way, and the chart and sheet load without a search.
                        if (competeHotelBean.getContent().size() != 0) {
                            competeHotelIdList.clear();
                            StringBuilder hotelNameStr = new StringBuilder();
                            for (int i = 0; i < competeHotelBean.getContent().size(); i++) {
                                competeHotelIdList.add(competeHotelBean.getContent().get(i).getId());
                                hotelNameStr.append(competeHotelBean.getContent().get(i).getRevenueHotelName()).append("、");
                                // Appends checked entries, relying on the caller having cleared
                                // hotelList first.
                                hotelList.add(new InComeManagerHotelSelectBean(competeHotelBean.getContent().get(i).getId(), true, competeHotelBean.getContent().get(i).getRevenueHotelName()));
                            }
                            tvHotelName.setText(hotelNameStr);
                            requestRevenueLineChart(startTime, endTime, roomTypeId, competeHotelIdList);
                            requestRevenueSheet(startTime, endTime, roomTypeId, competeHotelIdList);
                        } else {
                            // With no hotels, both views show their placeholders.
                            // competeHotelIdList keeps its previous ids.
                            tvHotelName.setText("--");
                            emptyLineChart.setVisibility(View.VISIBLE);
                            emptySheet.setVisibility(View.VISIBLE);
                            llLineChart.setVisibility(View.GONE);
                            llSheet.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * Joins the ids into one parameter, for example [12, 15] gives "12,15," and then "12,15" once
     * the last character is removed. The request also sends mode 1 (price) or 2 (float) and
     * breakfastId.
     */
    private void requestRevenueLineChart(String startTime, String endTime, int roomTypeId, ArrayList<Integer> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(",");
        }
        // With no hotel selected, there is nothing to query: the loading dialog is closed and the
        // chart keeps what it showed.
        if (sb.length() == 0) {
            dismissLoadingDialog();
            return;
        }
        HttpCompanyApi.requestRevenueLineChart(startTime, endTime, roomTypeId, sb.substring(0, sb.length() - 1),chartShowPriceType ? 1 : 2,breakfastId, new DefaultObserver<RevenueLineChartBean>() {
            @Override
            public void onSuccess(RevenueLineChartBean revenueLineChartBean) {
                dismissLoadingDialog();
                // A null content or null series shows the chart's empty placeholder instead of the
                // chart.
                if (revenueLineChartBean.getContent() == null) {
                    emptyLineChart.setVisibility(View.VISIBLE);
                    llLineChart.setVisibility(View.GONE);
                    return;
                }
                if (revenueLineChartBean.getContent().getSeries() != null) {
                    emptyLineChart.setVisibility(View.GONE);
                    llLineChart.setVisibility(View.VISIBLE);
                } else {
                    emptyLineChart.setVisibility(View.VISIBLE);
                    llLineChart.setVisibility(View.GONE);
                    return;
                }
                // dataSets is what the chart draws. saveDataSets keeps every series in server
                // order, so legend taps can rebuild dataSets by index.
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                ArrayList<LineDataSet> saveDataSets = new ArrayList<>();
                ArrayList<InComeManagerLineChartDescBean> descList = new ArrayList<>();
                ArrayList<String> descNameList = new ArrayList<>();
                List<RevenueLineChartBean.ContentDTO.SeriesDTO> series = revenueLineChartBean.getContent().getSeries();
                for (int i = 0; i < series.size(); i++) {
                    ArrayList<Entry> values = new ArrayList<>();
                    List<Integer> seriesData = series.get(i).getData();

                    int minPrice = 0;
                    //设置内容
                    for (int j = 0; j < seriesData.size(); j++) {
                        // Each point's x is its index 0, 1, 2 and so on, and its y is the series
                        // value. The same index ties it to the x-axis labels from the response.
                        values.add(new Entry(j, seriesData.get(j)));
                        if (minPrice > seriesData.get(j)) {
                            minPrice = seriesData.get(j);
                        }
                    }
                    descNameList.add(series.get(i).getName());
                    // Every legend entry starts selected, matching the initial draw of all series.
                    descList.add(new InComeManagerLineChartDescBean(series.get(i).getName(), true));

                    LineDataSet set1;
                    set1 = new LineDataSet(values, "");
                    set1.setLineWidth(1.5f);
                    set1.setDrawCircles(false);
                    set1.setDrawValues(false);
                    set1.setDrawFilled(false);
                    set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                    // Colors cycle through the ChartUtil palette. With a palette of n colors,
                    // series n gets the same color as series 0.
                    set1.setColor(ChartUtil.colors.get(i % ChartUtil.colors.size()));
                    dataSets.add(set1);
                    saveDataSets.add(set1);
                }

                incomeLineDescAdapter.setNewData(descList);
                // A legend tap flips one entry's selection and rebuilds dataSets from the selected
                // entries in order. When none is selected, the chart is hidden and the no-data
                // view is shown. The listener captures this response's lists until the next load
                // replaces it.
                incomeLineDescAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        lineChart.highlightValue(null);
                        dataSets.clear();
                        descList.get(position).setSelect(!descList.get(position).getSelect());
                        incomeLineDescAdapter.setNewData(descList);
                        for (int i = 0; i < descList.size(); i++) {
                            if (descList.get(i).getSelect()) {
                                dataSets.add(saveDataSets.get(i));
                            }
                        }
                        if(dataSets.size()==0){
                            lineChart.setVisibility(View.GONE);
                            emptyLineChartData.setVisibility(View.VISIBLE);
                        }else{
                            emptyLineChartData.setVisibility(View.GONE);
                            lineChart.setVisibility(View.VISIBLE);
                        }
                        ChartUtil.setIncomeLineConfig(lineChart, dataSets, revenueLineChartBean.getContent().getXaxis(), false,revenueLineChartBean.getContent().getWarningThreshold(),revenueLineChartBean.getContent().getWarningThresholdUnit());
                    }
                });
                // The marker receives the x labels, the drawn data sets, the series names and the
                // threshold unit, so it can describe the highlighted point.
                IncomeLineMarkerView mv = new IncomeLineMarkerView(getContext(), revenueLineChartBean.getContent().getXaxis(), dataSets, descNameList,revenueLineChartBean.getContent().getWarningThresholdUnit());
                mv.setChartView(lineChart);
                lineChart.setMarker(mv);

                // First draw with all series, passing the warning threshold and its unit from the
                // response.
                ChartUtil.setIncomeLineConfig(lineChart, dataSets, revenueLineChartBean.getContent().getXaxis(), false,revenueLineChartBean.getContent().getWarningThreshold(),revenueLineChartBean.getContent().getWarningThresholdUnit());
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Builds the same comma-joined id parameter as the chart request, but sends no price-or-float
     * mode. With no hotels selected, it returns after closing the loading dialog.
     */
    private void requestRevenueSheet(String startTime, String endTime, int roomTypeId, ArrayList<Integer> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(",");
        }
        if (sb.length() == 0) {
            dismissLoadingDialog();
            return;
        }

        HttpCompanyApi.requestRevenueSheet(startTime, endTime, roomTypeId, sb.substring(0, sb.length() - 1),breakfastId, new DefaultObserver<RevenueSheetBean>() {
            @Override
            public void onSuccess(RevenueSheetBean revenueSheetBean) {
                if (revenueSheetBean.getContent() == null) {
                    emptySheet.setVisibility(View.VISIBLE);
                    llSheet.setVisibility(View.GONE);
                    return;
                }
                dismissLoadingDialog();
                // The column titles come from the x axis. Without it, the sheet shows its empty
                // placeholder, though the rows below are still filled if present.
                if (revenueSheetBean.getContent().getXaxis() != null) {
                    emptySheet.setVisibility(View.GONE);
                    llSheet.setVisibility(View.VISIBLE);
                    ArrayList<InComeManagerSheetTitleBean> sheetTitleList = new ArrayList<>();
                    for (int i = 0; i < revenueSheetBean.getContent().getXaxis().size(); i++) {
                        sheetTitleList.add(new InComeManagerSheetTitleBean(revenueSheetBean.getContent().getXaxis().get(i)));
                    }
                    inComeManagerSheetTitleAdapter.setNewData(sheetTitleList);
                } else {
                    emptySheet.setVisibility(View.VISIBLE);
                    llSheet.setVisibility(View.GONE);
                }
                if (revenueSheetBean.getContent().getRoomGroupReportVoList() != null) {
                    List<RevenueSheetBean.ContentDTO.RoomGroupReportVoListDTO> roomGroupReportVoList = revenueSheetBean.getContent().getRoomGroupReportVoList();
                    ArrayList<InComeManagerSheetContentBean> contentList = new ArrayList<>();
                    for (int i = 0; i < roomGroupReportVoList.size(); i++) {
                        // Each row reads only the first entry of getPriceFloatDateVoList. From it,
                        // each price and float value pair becomes one sheet cell item.
                        List<RevenueSheetBean.ContentDTO.RoomGroupReportVoListDTO.PriceFloatDateVoListDTO.PriceFloatVoListDTO> priceFloatVoList = roomGroupReportVoList.get(i).getPriceFloatDateVoList().get(0).getPriceFloatVoList();
                        ArrayList<InComeManagerSheetContentBean.PriceItem> priceItems=new ArrayList<>();
                        for(int j=0;j<priceFloatVoList.size();j++){
                            priceItems.add(new InComeManagerSheetContentBean.PriceItem(priceFloatVoList.get(j).getPrice(),priceFloatVoList.get(j).getFloatValue()));
                        }
                        // Each row holds the hotel name, the room name and its cells, in server
                        // order.
                        contentList.add(new InComeManagerSheetContentBean(roomGroupReportVoList.get(i).getHotelName(), roomGroupReportVoList.get(i).getRoomName(), priceItems));
                    }
                    sheet.setData(contentList,revenueSheetBean.getContent().getWarningThresholdUnit());
                }
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The seat check passes in hasPermission, but the content is still hidden if the TCM
     * application code is missing. The tip then says no role is set yet and to contact the
     * administrator.
     */
    private final AccountRoleManager.AccountRoleIncomeManagerListener mAccountRoleManagerListener = new AccountRoleManager.AccountRoleIncomeManagerListener() {
        @Override
        public void hasPermission() {
            llContent.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            if (!FunctionPermissionManager.getInstance().hasApplicationCode("TCM")) {
                llContent.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                tvPermissionTip.setText("尚未设置角色，联系管理员开通");
            }
        }

        @Override
        public void noPermission() {
            // Without a seat, the content is hidden and the tip says no seat is opened yet and to
            // contact the administrator.
            llContent.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            tvPermissionTip.setText("尚未开通席位，联系管理员开通");
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering stops the manager from calling back into this fragment's views after it is
        // destroyed.
        AccountRoleManager.getInstance().removeListener(mAccountRoleManagerListener);
        super.onDestroy();
    }
}
