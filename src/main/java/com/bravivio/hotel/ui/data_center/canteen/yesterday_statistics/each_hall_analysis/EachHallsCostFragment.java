/*
 * Shows yesterday's diet revenue, cost and cost rate for one hall, plus an energy cost analysis
 * panel. bindView first gives the panel the current restId, then sets the date range to yesterday,
 * then refreshes both parts. A "changeRest" bus event replaces restId and repeats the panel init
 * and the refresh. getDietCost either fills the overview cards or shows the empty placeholder.
 * Tapping the title opens EachCostActivity with the same id and dates.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.EnergyYesterdayCostAnalysisLayout;
import com.bravivio.hotel.weight.Overview;
import com.bravivio.hotel.weight.OverviewLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.model.hotel.ChangeRestBean;
import com.bravivio.tt.retrofit.model.hotel.DietCost;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EachHallsCostFragment extends BaseFragment {
  @BindView(R.id.empty)
  View mEmpty;

  @BindView(R.id.root_sv)
  View root_sv;

  @BindView(R.id.root1)
  View root1;

  @BindView(R.id.overview01)
  OverviewLayout overview01;

  @BindView(R.id.empty1)
  View empty1;

  /**
   * These are the date range and granularity sent with every diet cost request. initTime sets both
   * dates to yesterday before the first refresh.
   */
  private String beginTime, endTime, dateType;
  private List<Overview> overviewList = new ArrayList<>();

  @BindView(R.id.energy_cost_analysis_view)
  EnergyYesterdayCostAnalysisLayout energy_cost_analysis_view;

  /**
   * Stays null when the no-argument constructor is used, until a changeRest event supplies an id.
   */
  private String restId;

  /**
   * A public no-argument constructor lets the system recreate the fragment. On that path restId is
   * left unset.
   */
  public EachHallsCostFragment() {
  }

  public EachHallsCostFragment(String restId) {
    this.restId = restId;
  }

  @Override
  protected int getContentLayout() {
    return R.layout.fragment_rest_cost;
  }

  @Override
  protected void bindView(Bundle savedInstanceState) {
    energy_cost_analysis_view.init(2, restId);
    // initTime must run before refreshData, because getDietCost sends beginTime, endTime and
    // dateType.
    initTime();
    refreshData();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater,  container, savedInstanceState);
  }

  @Subscribe(
      tags = {@Tag("changeRest")}
  )
  public void OnRestChanged(ChangeRestBean event) {
    // Only the hall changes here. The dates set by initTime are kept.
    restId = event.getRestId();
    energy_cost_analysis_view.init(2, restId);
    refreshData();
  }

  /**
   * 饮食成本
   */
  private void getDietCost(String type) {
    // The request is asynchronous. A failure, a null response or null content all show empty1 and
    // hide the overview.
    HotelApi.getEachDietCost(mContext, restId, type, beginTime, endTime, dateType, new DefaultObserver<DietCost>() {
      @Override
      public void onFail(int code, String msg) {
        empty1.setVisibility(View.VISIBLE);
        overview01.setVisibility(View.GONE);
      }

      @Override
      public void onSuccess(DietCost dietCost) {
        if(dietCost != null && dietCost.getContent() != null) {
          empty1.setVisibility(View.GONE);
          root1.setVisibility(View.VISIBLE);
          overview01.setVisibility(View.VISIBLE);
          // Building a fresh list means the new cards replace the previous ones instead of being
          // appended to them.
          overviewList = new ArrayList<>();
          overviewList.add(new Overview("饮食收入", "¥ " + DecimalFormatUtils.addCommaDots2(dietCost.getContent().getRevenue()), dietCost.getContent().getRevenueYearOnYear(),0f,false, false));
          overviewList.add(new Overview("饮食成本", "¥ " + DecimalFormatUtils.addCommaDots2(dietCost.getContent().getCost()), dietCost.getContent().getCostYearOnYear(),0f,false, false));
          // The cost rate gets "%" appended to the value as returned, without the comma formatting
          // used for the money values.
          overviewList.add(new Overview("饮食成本率", dietCost.getContent().getCostRate() + "%", dietCost.getContent().getCostRateYearOnYear(),0f,false, false));
          overview01.setData(overviewList,3);
        } else {
          empty1.setVisibility(View.VISIBLE);
          overview01.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * 刷新数据
   */
  private void refreshData() {
    getDietCost("DIET");
    energy_cost_analysis_view.refreshDatas();
  }

  @OnClick({R.id.ll_title01})
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.ll_title01:
        // beginTime is passed twice: once as the range start and again as the last argument.
        EachCostActivity.open(mContext, restId, beginTime, endTime, dateType, beginTime);
        break;
    }
  }

  private void initTime() {
    // 选中昨天的日期
    Format f = new SimpleDateFormat("yyyy-MM-dd");
    Calendar c = Calendar.getInstance();
    // Calendar.add adjusts the larger fields as needed. Run on the first of a month, subtracting
    // one day gives the last day of the previous month.
    c.add(Calendar.DAY_OF_MONTH, -1);
    Date d = c.getTime();
    String yesterday = f.format(d);
    // Equal begin and end dates, together with TYPE_DAY, form a single-day range.
    beginTime = endTime = yesterday;
    dateType = HotelTimePicker.TYPE_DAY;

  }
}
