/*
 * Static wrappers for the hotel dashboard's server calls. Each one asks one of two HotelRestApi
 * instances for the call that matches its name, then hands that call and the caller's
 * DefaultObserver to the request helper inherited from UseCase. Both instances implement the same
 * interface but are built from different base addresses, so the field a wrapper reads decides
 * where its call goes. Wrappers up to getFreeTop, except requestEachCanteenMonitorDishRank, also
 * pass an Android Context to request; the later ones use the overload without it. Arguments go on
 * without checks, at times reordered, converted or joined by fixed values, and every wrapper
 * returns void, so results reach callers only through the observer.
 */
package com.bravivio.tt.retrofit.net.api.hotel;

import android.content.Context;

import com.bravivio.tt.retrofit.model.BaseBean;
import com.bravivio.tt.retrofit.model.SalesOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.AfterSalesOrderBean;
import com.bravivio.tt.retrofit.model.hotel.AnalysisWorklist;
import com.bravivio.tt.retrofit.model.hotel.AttendanceStatisticsRealTimeBean;
import com.bravivio.tt.retrofit.model.hotel.AvgAndTime;
import com.bravivio.tt.retrofit.model.hotel.BanquetActualBean;
import com.bravivio.tt.retrofit.model.hotel.CanteenBanquetDayBean;
import com.bravivio.tt.retrofit.model.hotel.CanteenBanquetDetailBean;
import com.bravivio.tt.retrofit.model.hotel.CanteenScheduleFutureBean;
import com.bravivio.tt.retrofit.model.hotel.CanteenScheduledRealTimeBean;
import com.bravivio.tt.retrofit.model.hotel.CarportYesterdayStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.ClassGroupSummary;
import com.bravivio.tt.retrofit.model.hotel.Cleaner;
import com.bravivio.tt.retrofit.model.hotel.CommonBean;
import com.bravivio.tt.retrofit.model.hotel.ComplexYesterday;
import com.bravivio.tt.retrofit.model.hotel.CountryDistributionBean;
import com.bravivio.tt.retrofit.model.hotel.CustomerDynamicBean;
import com.bravivio.tt.retrofit.model.hotel.CustomerIssueListBean;
import com.bravivio.tt.retrofit.model.hotel.CustomerMonitorBean;
import com.bravivio.tt.retrofit.model.hotel.CustomerSalesBean;
import com.bravivio.tt.retrofit.model.hotel.CustomerSampleAnalysisBean;
import com.bravivio.tt.retrofit.model.hotel.CustomerSampleBean;
import com.bravivio.tt.retrofit.model.hotel.CustomerSampleRankingBean;
import com.bravivio.tt.retrofit.model.hotel.CustomerStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.CustomerYesterdayOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.DeFuCustomerBaseInfoBean;
import com.bravivio.tt.retrofit.model.hotel.DeFuCustomerListBean;
import com.bravivio.tt.retrofit.model.hotel.DeFuCustomerSampleAnalysisBean;
import com.bravivio.tt.retrofit.model.hotel.DeFuProductListBean;
import com.bravivio.tt.retrofit.model.hotel.DevelopCCustomerCategoryBean;
import com.bravivio.tt.retrofit.model.hotel.DevelopCategoryAnalysisBean;
import com.bravivio.tt.retrofit.model.hotel.DevelopSampleOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.DevelopTodayBean;
import com.bravivio.tt.retrofit.model.hotel.DevelopYesterdayBean;
import com.bravivio.tt.retrofit.model.hotel.DietCost;
import com.bravivio.tt.retrofit.model.hotel.DishTop;
import com.bravivio.tt.retrofit.model.hotel.DishesRankCategoryBean;
import com.bravivio.tt.retrofit.model.hotel.EachCostDetail;
import com.bravivio.tt.retrofit.model.hotel.EachCostRate;
import com.bravivio.tt.retrofit.model.hotel.EachRealtime;
import com.bravivio.tt.retrofit.model.hotel.EachRealtimeDay;
import com.bravivio.tt.retrofit.model.hotel.FactoryListBean;
import com.bravivio.tt.retrofit.model.hotel.FeedbackMonitorBean;
import com.bravivio.tt.retrofit.model.hotel.FeedbackStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.FoodCategoryBean;
import com.bravivio.tt.retrofit.model.hotel.FoodCostBean;
import com.bravivio.tt.retrofit.model.hotel.FoodstuffPriceWaveBean;
import com.bravivio.tt.retrofit.model.hotel.FormulaToProductBean;
import com.bravivio.tt.retrofit.model.hotel.FreFeedbackProductBean;
import com.bravivio.tt.retrofit.model.hotel.FreeTop;
import com.bravivio.tt.retrofit.model.hotel.HallsBox;
import com.bravivio.tt.retrofit.model.hotel.HallsIncomeType;
import com.bravivio.tt.retrofit.model.hotel.HallsOperation;
import com.bravivio.tt.retrofit.model.hotel.HallsStatisticalAnalysis;
import com.bravivio.tt.retrofit.model.hotel.HotelAnalysisPastBean;
import com.bravivio.tt.retrofit.model.hotel.HotelHumanRealTimeAttendanceBean;
import com.bravivio.tt.retrofit.model.hotel.HotelIncomeOpenRateEnergyBean;
import com.bravivio.tt.retrofit.model.hotel.HotelIncomeProfileBean;
import com.bravivio.tt.retrofit.model.hotel.HotelOther;
import com.bravivio.tt.retrofit.model.hotel.HotelYesterday;
import com.bravivio.tt.retrofit.model.hotel.HotelYesterdayAttendanceBean;
import com.bravivio.tt.retrofit.model.hotel.HotelYesterdayAttendanceDetailBean;
import com.bravivio.tt.retrofit.model.hotel.IncomeRank;
import com.bravivio.tt.retrofit.model.hotel.IncomeSegment;
import com.bravivio.tt.retrofit.model.hotel.IncomeType;
import com.bravivio.tt.retrofit.model.hotel.IssueAnalysisBean;
import com.bravivio.tt.retrofit.model.hotel.LivingNum;
import com.bravivio.tt.retrofit.model.hotel.MaterialCostCategoryListBean;
import com.bravivio.tt.retrofit.model.hotel.MaterialCostRateBean;
import com.bravivio.tt.retrofit.model.hotel.MeterListBean;
import com.bravivio.tt.retrofit.model.hotel.MeterRecordBean;
import com.bravivio.tt.retrofit.model.hotel.ModulePermission;
import com.bravivio.tt.retrofit.model.hotel.MoonCakeAnalysisBean;
import com.bravivio.tt.retrofit.model.hotel.OpenRateAndAveragePrice;
import com.bravivio.tt.retrofit.model.hotel.OpenTable;
import com.bravivio.tt.retrofit.model.hotel.OtherOverview;
import com.bravivio.tt.retrofit.model.hotel.OtherPast;
import com.bravivio.tt.retrofit.model.hotel.PerformanceMonitorBean;
import com.bravivio.tt.retrofit.model.hotel.PerformanceOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.PerformanceStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.PersonalRankingBean;
import com.bravivio.tt.retrofit.model.hotel.PieChartBean;
import com.bravivio.tt.retrofit.model.hotel.PriorityCustomerListBean;
import com.bravivio.tt.retrofit.model.hotel.ProductOrderDetailBean;
import com.bravivio.tt.retrofit.model.hotel.ProductProgressStatusBean;
import com.bravivio.tt.retrofit.model.hotel.ProductRequirementBean;
import com.bravivio.tt.retrofit.model.hotel.ProductSampleCountBean;
import com.bravivio.tt.retrofit.model.hotel.ProductYesterdayBean;
import com.bravivio.tt.retrofit.model.hotel.ProductionOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.ProductionProgressBean;
import com.bravivio.tt.retrofit.model.hotel.Province;
import com.bravivio.tt.retrofit.model.hotel.PurchaseDetail;
import com.bravivio.tt.retrofit.model.hotel.PurchasePriceBean;
import com.bravivio.tt.retrofit.model.hotel.RegionRankingBean;
import com.bravivio.tt.retrofit.model.hotel.ReportUnreadBean;
import com.bravivio.tt.retrofit.model.hotel.RestBox;
import com.bravivio.tt.retrofit.model.hotel.RestCompare;
import com.bravivio.tt.retrofit.model.hotel.RestComplex;
import com.bravivio.tt.retrofit.model.hotel.RestDetail;
import com.bravivio.tt.retrofit.model.hotel.RestMonitor;
import com.bravivio.tt.retrofit.model.hotel.RestName;
import com.bravivio.tt.retrofit.model.hotel.RestOverview;
import com.bravivio.tt.retrofit.model.hotel.RestPie;
import com.bravivio.tt.retrofit.model.hotel.RestRank;
import com.bravivio.tt.retrofit.model.hotel.RestRealTimeMoonCakeBean;
import com.bravivio.tt.retrofit.model.hotel.RestRealtime;
import com.bravivio.tt.retrofit.model.hotel.RestRevenueSummaryBean;
import com.bravivio.tt.retrofit.model.hotel.RestStatistic;
import com.bravivio.tt.retrofit.model.hotel.RestaurantDetailBean;
import com.bravivio.tt.retrofit.model.hotel.RestaurantIncomeType;
import com.bravivio.tt.retrofit.model.hotel.RestaurantOverview;
import com.bravivio.tt.retrofit.model.hotel.RestaurantPast;
import com.bravivio.tt.retrofit.model.hotel.ReworkReasonBean;
import com.bravivio.tt.retrofit.model.hotel.RoomActual;
import com.bravivio.tt.retrofit.model.hotel.RoomAnalysisIndicator;
import com.bravivio.tt.retrofit.model.hotel.RoomAnalysisOverview;
import com.bravivio.tt.retrofit.model.hotel.RoomAnalysisPast;
import com.bravivio.tt.retrofit.model.hotel.RoomAnalysisStatistic;
import com.bravivio.tt.retrofit.model.hotel.RoomAnalysisTrend;
import com.bravivio.tt.retrofit.model.hotel.RoomExpend;
import com.bravivio.tt.retrofit.model.hotel.RoomManage;
import com.bravivio.tt.retrofit.model.hotel.RoomOverview;
import com.bravivio.tt.retrofit.model.hotel.RoomReception;
import com.bravivio.tt.retrofit.model.hotel.RoomReserve;
import com.bravivio.tt.retrofit.model.hotel.RoomSaleableFuture;
import com.bravivio.tt.retrofit.model.hotel.RoomSaleableToday;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDayBean;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDayTwoBean;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDetailBean;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledHourBean;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledHourBeanTwo;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledListBean;
import com.bravivio.tt.retrofit.model.hotel.RoomStatus;
import com.bravivio.tt.retrofit.model.hotel.SaleDetail;
import com.bravivio.tt.retrofit.model.hotel.SaleProductBean;
import com.bravivio.tt.retrofit.model.hotel.SalesPriceBean;
import com.bravivio.tt.retrofit.model.hotel.SalesProductRankingBean;
import com.bravivio.tt.retrofit.model.hotel.SampleFeedbackBean;
import com.bravivio.tt.retrofit.model.hotel.SampleFeedbackStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.SampleRequirementBean;
import com.bravivio.tt.retrofit.model.hotel.Segment;
import com.bravivio.tt.retrofit.model.hotel.SingleRestMonitor;
import com.bravivio.tt.retrofit.model.hotel.Skin;
import com.bravivio.tt.retrofit.model.hotel.TeamAnalysisBean;
import com.bravivio.tt.retrofit.model.hotel.TimeList;
import com.bravivio.tt.retrofit.model.hotel.TypeCost;
import com.bravivio.tt.retrofit.model.hotel.TypeCostRate;
import com.bravivio.tt.retrofit.model.hotel.TypeRevenue;
import com.bravivio.tt.retrofit.model.hotel.VcRoomForecastBean;
import com.bravivio.tt.retrofit.model.hotel.WaterStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.WavePrice;
import com.bravivio.tt.retrofit.model.hotel.WorkBenchHotelBoxStat;
import com.bravivio.tt.retrofit.model.hotel.WorkBenchParkingMonitor;
import com.bravivio.tt.retrofit.model.hotel.WorkBenchParkingYesterday;
import com.bravivio.tt.retrofit.model.hotel.WorkBenchRestStatistics;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyCostBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyEachRestRankBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelDayActualBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelHourBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelRankBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyRestCostYesterdayBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyRoomCompareBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyRoomHourBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyRoomOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyWorkBenchMonitorBean;
import com.bravivio.tt.retrofit.model.hotel.energy.HotelEnergyBean;
import com.bravivio.tt.retrofit.model.hotel.energy.RoomConsumeLastMonthBean;
import com.bravivio.tt.retrofit.model.hotel.energy.WorkBenchEnergyYesterdayBean;
import com.bravivio.tt.retrofit.model.hotel.newwork.HotelAttendanceNumBean;
import com.bravivio.tt.retrofit.model.hotel.newwork.HotelMonitorBean;
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.net.interactor.UseCase;
import com.bravivio.tt.retrofit.utils.CreateBody;

import java.util.List;
import java.util.Map;

/**
 * Extends UseCase so the static wrappers can call its request overloads by their simple name. It
 * declares no instance fields or constructors of its own, and every member shown here is static,
 * so callers never need an instance.
 */
public class HotelApi extends UseCase {

    /**
     * Interface instance for the base address that carries the hotel path, taken from
     * ApiConnection.getInstance() once, when this class is first initialised. The field has the
     * same simple name as its type, so every HotelRestApi.xxx(...) call below resolves to this
     * field and not to the interface, because Java prefers a variable over a type when a simple
     * name could be either. The field is public and not final, so assigning a new instance changes
     * the target of every wrapper that reads it.
     */
    public static HotelRestApi HotelRestApi = ApiConnection.getInstance().getInterface("https://gateway.company.example/hotel/", com.bravivio.tt.retrofit.net.api.hotel.HotelRestApi.class);
    /**
     * Second instance of the same interface, built from a base address that holds only the host,
     * without the hotel path. Both fields have the same type, so any interface method compiles
     * through either one. The field a wrapper names is the only thing that picks the base address,
     * and moving a call from HotelRestApi to HotelHumanApi, or back, sends it elsewhere with no
     * compile error.
     */
    public static HotelRestApi HotelHumanApi = ApiConnection.getInstance().getInterface("https://gateway.company.example", com.bravivio.tt.retrofit.net.api.hotel.HotelRestApi.class);

    //角色请求
    public static void getHotelRole(Context mContext, DefaultObserver<ModulePermission> observer) {
        // This is the shape of the Context-taking wrappers. The interface method builds the call,
        // then request gets the call, the observer and mContext in that order. Nothing is checked
        // first, so a null observer or a null context reaches request unchanged.
        request(HotelRestApi.getHotelRole(), observer, mContext);
    }

    //工作列表请求
    public static void getWorkList(Context mContext, DefaultObserver<AnalysisWorklist> observer) {
        request(HotelRestApi.getWorkList(), observer, mContext);
    }

    //房控实时请求
    public static void getRoomActual(Context mContext, DefaultObserver<RoomActual> observer) {
        request(HotelRestApi.getRoomActual(), observer, mContext);
    }

    //房控营业数据请求
    public static void getRoomManage(Context mContext, DefaultObserver<RoomManage> observer) {
        request(HotelRestApi.getRoomManage(), observer, mContext);
    }

    //餐饮营收监控请求
    public static void getWorkRestMonitor(Context mContext, DefaultObserver<RestMonitor> observer) {
        // Takes no restaurant argument. getSingleRestMonitor below is the form that takes a
        // restId, and it has its own result type, SingleRestMonitor.
        request(HotelRestApi.getWorkRestMonitor(), observer, mContext);
    }

    //餐饮实时综合请求
    public static void getWorkRestComplex(Context mContext, DefaultObserver<RestComplex> observer) {
        request(HotelRestApi.getWorkRestComplex(), observer, mContext);
    }

    //餐饮昨日销售菜品排行请求
    public static void getWorkRestRank(Context mContext, DefaultObserver<RestRank> observer) {
        request(HotelRestApi.getWorkRestRank(), observer, mContext);
    }

    //大客户、充值、积分和住宿活动请求
    public static void getHotelOther(Context mContext, DefaultObserver<HotelOther> observer) {
        request(HotelRestApi.getHotelOther(), observer, mContext);
    }

    //酒店昨日经营数据
    public static void getHotelYesterday(Context mContext, DefaultObserver<HotelYesterday> observer) {
        request(HotelRestApi.getHotelYesterday(), observer, mContext);
    }

    //餐饮营收监控args餐厅类型
    public static void getSingleRestMonitor(Context mContext, String restId, DefaultObserver<SingleRestMonitor> observer) {
        // restId is forwarded as the only interface argument, with no null or empty check, so its
        // format is whatever the server accepts.
        request(HotelRestApi.getSingleRestMonitor(restId), observer, mContext);
    }

    //餐饮营收统计支付方式、餐厅营收
    public static void getTypeStatistic(Context mContext, DefaultObserver<TypeRevenue> observer) {
        request(HotelRestApi.getTypeStatistic(), observer, mContext);
    }

    //餐饮营收统计综合折线统计
    public static void getRestRevenueSummary(Context mContext, String begin, String end, String dateType, DefaultObserver<RestRevenueSummaryBean> observer) {
        // This is the first of many wrappers that take begin, end and dateType as strings. They
        // reach the interface unparsed and in the same order, so the date format and the allowed
        // dateType values are set by the caller and the server, not here. An end that comes before
        // begin is not caught in this class.
        request(HotelRestApi.getRestRevenueSummary(begin, end, dateType), observer, mContext);
    }

    //综合餐厅昨日经营数据
    public static void getComplexYesterday(Context mContext, String restId, DefaultObserver<ComplexYesterday> observer) {
        // Same restId pass-through as getSingleRestMonitor, but the result is read as
        // ComplexYesterday.
        request(HotelRestApi.getComplexYesterday(restId), observer, mContext);
    }

    //会馆昨日营收分析
    public static void getIncomeYesterday(Context mContext, String restId, DefaultObserver<HallsIncomeType> observer) {
        // Returns HallsIncomeType, the type getHallsIncomeType returns further down, so one
        // observer class can handle both. This wrapper takes only restId and no time range, while
        // getHallsIncomeType also takes begin, end and dateType.
        request(HotelRestApi.getIncomeYesterday(restId), observer, mContext);
    }

    //房控营收分析总览
    public static void getRoomOverview(Context mContext, DefaultObserver<RoomOverview> observer) {
        // The room wrappers from here through getCleaner take nothing besides the Context, so no
        // period, room or filter is chosen on the client side.
        request(HotelRestApi.getRoomOverview(), observer, mContext);
    }

    //房控营收分析房态统计资料
    public static void getRoomStatus(Context mContext, DefaultObserver<RoomStatus> observer) {
        request(HotelRestApi.getRoomStatus(), observer, mContext);
    }

    //房控营收分析预订房统计
    public static void getRoomReserve(Context mContext, DefaultObserver<RoomReserve> observer) {
        request(HotelRestApi.getRoomReserve(), observer, mContext);
    }

    //房控营收分析接待房统计
    public static void getRoomReception(Context mContext, DefaultObserver<RoomReception> observer) {
        request(HotelRestApi.getRoomReception(), observer, mContext);
    }

    //房控营收分析各阶段可售房数量
    public static void getRoomSaleableToday(Context mContext, DefaultObserver<RoomSaleableToday> observer) {
        request(HotelRestApi.getRoomSaleableToday(), observer, mContext);
    }

    //房控营收分析清洁员工
    public static void getCleaner(Context mContext, DefaultObserver<Cleaner> observer) {
        request(HotelRestApi.getCleaner(), observer, mContext);
    }

    //房控营收分析预测可售房
    public static void getRoomSaleableFuture(Context mContext, String roomType, DefaultObserver<RoomSaleableFuture> observer) {
        // roomType is the only argument. Unlike the parameterless room wrappers above, this one
        // lets the caller choose what the forecast covers.
        request(HotelRestApi.getRoomSaleableFuture(roomType), observer, mContext);
    }

    //房控营收分析进馆人数预测
    public static void getVcRoomForecast(Context mContext, DefaultObserver<VcRoomForecastBean> observer) {
        request(HotelRestApi.getVcRoomForecast(), observer, mContext);
    }

    //房控营收分析总览
    public static void getRoomAnalysisOverview(Context mContext, String begin, String end, String dateType, int excludeTax, DefaultObserver<RoomAnalysisOverview> observer) {
        // The int excludeTax passes through unchanged.
        request(HotelRestApi.getRoomAnalysisOverview(begin, end, dateType, excludeTax), observer, mContext);
    }

    //房控营收分析营收分析
    public static void getRoomAnalysisTrend(Context mContext, String begin, String end, String dateType, DefaultObserver<RoomAnalysisTrend> observer) {
        // Takes the same three strings as getRoomAnalysisOverview but no excludeTax. A tax choice
        // made for the overview is therefore not sent with this call or with getRoomAnalysisPast.
        request(HotelRestApi.getRoomAnalysisTrend(begin, end, dateType), observer, mContext);
    }

    //房控营收分析历史营收对比
    public static void getRoomAnalysisPast(Context mContext, String begin, String end, String dateType, DefaultObserver<RoomAnalysisPast> observer) {
        request(HotelRestApi.getRoomAnalysisPast(begin, end, dateType), observer, mContext);
    }

    //房控营收分析指标对比
    public static void getRoomAnalysisIndicator(Context mContext, String begin, String end, String dateType, int excludeTax, DefaultObserver<RoomAnalysisIndicator> observer) {
        // excludeTax again sits in fourth place, after the time range. The int goes on unchecked,
        // so zero, negative or any other value reaches the server as given.
        request(HotelRestApi.getRoomAnalysisIndicator(begin, end, dateType, excludeTax), observer, mContext);
    }

    //房控营收分析统计分析
    public static void getStatistic(Context mContext, String begin, String end, String dateType, DefaultObserver<RoomAnalysisStatistic> observer) {
        request(HotelRestApi.getStatistic(begin, end, dateType), observer, mContext);
    }

    //房控营收分析各类型收入
    public static void getEachTypeIncome(Context mContext, String begin, String end, String dateType, DefaultObserver<IncomeType> observer) {
        request(HotelRestApi.getEachTypeIncome(begin, end, dateType), observer, mContext);
    }

    //房控营收分析开房率与平均房价
    public static void getOpenRateWithAveragePrice(Context mContext, String begin, String end, String dateType, DefaultObserver<OpenRateAndAveragePrice> observer) {
        request(HotelRestApi.getOpenRateWithAveragePrice(begin, end, dateType), observer, mContext);
    }

    //房控营收分析入住人数
    public static void getLivingNum(Context mContext, String begin, String end, String dateType, DefaultObserver<LivingNum> observer) {
        request(HotelRestApi.getLivingNum(begin, end, dateType), observer, mContext);
    }

    //房控营收分析销售明细
    public static void getSaleDetail(Context mContext, String begin, String end, String dateType, DefaultObserver<SaleDetail> observer) {
        request(HotelRestApi.getSaleDetail(begin, end, dateType), observer, mContext);
    }

    //房控营收分析客户属性地图
    public static void getProvinceCustom(Context mContext, String begin, String end, String dateType, DefaultObserver<Province> observer) {
        // Returns Province, the same type getRegionDistribution returns much further down, even
        // though that wrapper goes through the other interface field.
        request(HotelRestApi.getProvinceCustom(begin, end, dateType), observer, mContext);
    }

    //房控营收分析国籍分布
    public static void getNationalityDistributed(Context mContext, String begin, String end, String dateType, DefaultObserver<PieChartBean> observer) {
        // The five distribution wrappers from here to getMarketDistributed all take the same three
        // strings and all return PieChartBean. They differ only in the interface method they call,
        // so one observer type serves any of them, and a swapped method name would still compile.
        request(HotelRestApi.getNationalityDistributed(begin, end, dateType), observer, mContext);
    }

    //房控营收分析性别比例
    public static void getGenderDistributed(Context mContext, String begin, String end, String dateType, DefaultObserver<PieChartBean> observer) {
        request(HotelRestApi.getGenderDistributed(begin, end, dateType), observer, mContext);
    }

    //房控营收分析年龄比例
    public static void getAgeDistributed(Context mContext, String begin, String end, String dateType, DefaultObserver<PieChartBean> observer) {
        request(HotelRestApi.getAgeDistributed(begin, end, dateType), observer, mContext);
    }

    //房控营收分析消息来源
    public static void getSourceDistributed(Context mContext, String begin, String end, String dateType, DefaultObserver<PieChartBean> observer) {
        request(HotelRestApi.getSourceDistributed(begin, end, dateType), observer, mContext);
    }

    //房控营收分析市场细分
    public static void getMarketDistributed(Context mContext, String begin, String end, String dateType, DefaultObserver<PieChartBean> observer) {
        request(HotelRestApi.getMarketDistributed(begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析总览
    public static void getRestaurantOverview(Context mContext, String begin, String end, String dateType, int excludeTax, DefaultObserver<RestaurantOverview> observer) {
        // Takes excludeTax in the same fourth place as getRoomAnalysisOverview, so the room and
        // restaurant overviews can be driven from one tax setting.
        request(HotelRestApi.getRestaurantOverview(begin, end, dateType, excludeTax), observer, mContext);
    }

    //餐饮营收分析待改善状态
    public static void getOtherOverview(Context mContext, String begin, String end, String dateType, int excludeTax, String category, DefaultObserver<OtherOverview> observer) {
        // category goes last, after excludeTax.
        request(HotelRestApi.getOtherOverview(begin, end, dateType, excludeTax, category), observer, mContext);
    }

    //餐饮营收分析分班组汇总
    public static void getClassGroupSummary(Context mContext, String begin, String end, String dateType, DefaultObserver<ClassGroupSummary> observer) {
        request(HotelRestApi.getClassGroupSummary(begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析分班组历史数据
    public static void getRestaurantPast(Context mContext, String begin, String end, String dateType, DefaultObserver<RestaurantPast> observer) {
        // Returns RestaurantPast, as getHallsPast below does. The halls form adds a restId, which
        // it sends ahead of the time range.
        request(HotelRestApi.getRestaurantPast(begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析特殊数据历史分析
    public static void getOtherPast(Context mContext, String begin, String end, String dateType, String category, DefaultObserver<OtherPast> observer) {
        // category is a String here, unlike the int excludeTax in getRestaurantOverview.
        request(HotelRestApi.getOtherPast(begin, end, dateType, category), observer, mContext);
    }

    //餐饮营收分析收入分类
    public static void getRestaurantIncome(Context mContext, String begin, String end, String dateType, DefaultObserver<RestPie> observer) {
        // getRestaurantIncome and getRestaurantIncomeType take identical arguments and both return
        // RestPie. Only the interface method they call tells them apart.
        request(HotelRestApi.getRestaurantIncome(begin, end, dateType), observer, mContext);
    }

    //中秋数据分析请求
    public static void getMoonCakeAnalysis(Context mContext, String begin, String end, String dateType, DefaultObserver<MoonCakeAnalysisBean> observer) {
        // Takes the usual time range. The related getMoonCakeSaleStatistics below takes no
        // arguments and reads its result as RestRealTimeMoonCakeBean, not MoonCakeAnalysisBean.
        request(HotelRestApi.getMoonCakeAnalysis(begin, end, dateType), observer, mContext);
    }
    //餐饮营收分析当日开台统计
    public static void getRestBox(Context mContext, String begin, String end, String dateType, DefaultObserver<RestBox> observer) {
        request(HotelRestApi.getRestBox(begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析收入类型
    public static void getRestaurantIncomeType(Context mContext, String begin, String end, String dateType, DefaultObserver<RestPie> observer) {
        request(HotelRestApi.getRestaurantIncomeType(begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析收入排名
    public static void getRestaurantIncomeRank(Context mContext, String begin, String end, String dateType, DefaultObserver<IncomeRank> observer) {
        request(HotelRestApi.getRestaurantIncomeRank(begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析人均翻台排名
    public static void getOpenTableRank(Context mContext, String begin, String end, String dateType, DefaultObserver<OpenTable> observer) {
        request(HotelRestApi.getOpenTableRank(begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析当日营收分析
    public static void getIncomeAnalysis(Context mContext, String begin, String end, String dateType, String type, DefaultObserver<RestaurantIncomeType> observer) {
        // type is the wrapper's last string but the interface's first. For example, a call with
        // begin "b", end "e", dateType "t" and type "x" becomes getIncomeAnalysis("x", "b", "e",
        // "t"). All four are strings, so a reordering on either side would compile and send the
        // values to the wrong parameters.
        request(HotelRestApi.getIncomeAnalysis(type, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析相同日期对比
    public static void getComplexCompare(Context mContext, String module, List<TimeList> timeInterval, DefaultObserver<RestCompare> observer) {
        // module and timeInterval pass through as given. The list is neither copied nor checked
        // for null or length in this method. getCompare below makes a similar call with a restId
        // ahead of module.
        request(HotelRestApi.getComplexCompare(module, timeInterval), observer, mContext);
    }

    //餐饮营收分析餐厅营收总览
    public static void getHallsOverview(Context mContext, String begin, String end, String dateType, String restId, DefaultObserver<RestOverview> observer) {
        // As type does in getIncomeAnalysis, restId moves from last place in this wrapper to first
        // place in the interface call.
        request(HotelRestApi.getHallsOverview(restId, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析餐厅历史数据
    public static void getHallsPast(Context mContext, String begin, String end, String dateType, String restId, DefaultObserver<RestaurantPast> observer) {
        // restId moves to the front for the interface call here too.
        request(HotelRestApi.getHallsPast(restId, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析餐厅运营情况
    public static void getHallsOperation(Context mContext, String begin, String end, String dateType, String restId, DefaultObserver<HallsOperation> observer) {
        // The halls wrappers from here to getDishTop10 follow getHallsOverview: restId is declared
        // last but sent first. For example, ("b", "e", "t", "r") becomes getHallsOperation("r",
        // "b", "e", "t").
        request(HotelRestApi.getHallsOperation(restId, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析餐厅当日开台
    public static void getHallsBox(Context mContext, String begin, String end, String dateType, String restId, DefaultObserver<HallsBox> observer) {
        request(HotelRestApi.getHallsBox(restId, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析餐厅收入类型
    public static void getHallsIncomeType(Context mContext, String begin, String end, String dateType, String restId, DefaultObserver<HallsIncomeType> observer) {
        request(HotelRestApi.getHallsIncomeType(restId, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析餐厅收入分类
    public static void getHallsIncomeSegment(Context mContext, String begin, String end, String dateType, String restId, DefaultObserver<IncomeSegment> observer) {
        request(HotelRestApi.getHallsIncomeSegment(restId, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析菜品排行前10
    public static void getDishTop10(Context mContext, String begin, String end, String dateType, String restId, DefaultObserver<DishTop> observer) {
        // Returns DishTop, the type shared with getDishRank and requestEachCanteenMonitorDishRank,
        // so a single DishTop observer class can serve all three.
        request(HotelRestApi.getDishTop10(restId, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析统计分析
    public static void getStatisticalAnalysis(Context mContext, String begin, String end, String dateType, String canteenId, String type, DefaultObserver<HallsStatisticalAnalysis> observer) {
        // canteenId and type go ahead of begin, end and dateType for the interface call.
        // All five are strings, so their order is the only thing that keeps them apart.
        request(HotelRestApi.getStatisticalAnalysis(canteenId, type, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析开台率
    public static void getSegmentOpenRate(Context mContext, String begin, String end, String dateType, String restId, DefaultObserver<Segment> observer) {
        // Open rate, turnover, guest count and table count all return Segment. getSegmentAvg,
        // which sits among them, is the only segment wrapper that returns AvgAndTime instead, so
        // its observer cannot be shared with the others.
        request(HotelRestApi.getSegmentOpenRate(restId, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析营业额
    public static void getSegmentTurnover(Context mContext, String begin, String end, String dateType, String restId, DefaultObserver<Segment> observer) {
        request(HotelRestApi.getSegmentTurnover(restId, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析客人数
    public static void getSegmentGuest(Context mContext, String begin, String end, String dateType, String restId, DefaultObserver<Segment> observer) {
        request(HotelRestApi.getSegmentGuest(restId, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析人均消费
    public static void getSegmentAvg(Context mContext, String begin, String end, String dateType, String restId, DefaultObserver<AvgAndTime> observer) {
        request(HotelRestApi.getSegmentAvg(restId, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析开台数
    public static void getSegmentTable(Context mContext, String begin, String end, String dateType, String restId, DefaultObserver<Segment> observer) {
        request(HotelRestApi.getSegmentTable(restId, begin, end, dateType), observer, mContext);
    }

    //餐饮营收分析菜品排行
    public static void getDishRank(Context mContext, String begin, String end, String dateType, String canteenId, String categoryCode, DefaultObserver<DishTop> observer) {
        // Here categoryCode goes last, after dateType, unlike type in getStatisticalAnalysis, which
        // follows canteenId.
        request(HotelRestApi.getDishRank(canteenId, begin, end, dateType, categoryCode), observer, mContext);
    }

    //餐饮营收获取餐厅名称
    public static void getRestList(Context mContext, DefaultObserver<RestName> observer) {
        // Takes no arguments besides the Context and reads the result as RestName.
        request(HotelRestApi.getRestList(), observer, mContext);
    }

    //餐饮营收对比
    public static void getCompare(Context mContext, String restId, String module, List<TimeList> timeList, DefaultObserver<RestCompare> observer) {
        // timeList passes through unchanged after restId and module.
        request(HotelRestApi.getCompare(restId, module, timeList), observer, mContext);
    }

    //获取皮肤
    public static void getAppSkin(Context mContext, String clientId, DefaultObserver<Skin> observer) {
        // clientId goes first, followed by the fixed ints 1 and 0 written here. Callers cannot
        // choose those two values; sending a different pair means changing this line.
        request(HotelRestApi.getAppSkin(clientId, 1, 0), observer, mContext);
    }

    /**
     * These four parameterless Context wrappers have no label comment. Each calls the interface
     * method with exactly its own name and passes the Context to request like the labelled ones.
     */
    public static void getRestRealtime(Context mContext, DefaultObserver<RestRealtime> observer) {
        request(HotelRestApi.getRestRealtime(), observer, mContext);
    }

    public static void getRestStatistic(Context mContext, DefaultObserver<RestStatistic> observer) {
        request(HotelRestApi.getRestStatistic(), observer, mContext);
    }

    public static void getRestDetail(Context mContext, DefaultObserver<RestDetail> observer) {
        request(HotelRestApi.getRestDetail(), observer, mContext);
    }

    public static void getMoonCakeSaleStatistics(Context mContext, DefaultObserver<RestRealTimeMoonCakeBean> observer) {
        request(HotelRestApi.getMoonCakeSaleStatistics(), observer, mContext);
    }

    //各餐厅实时监控
    public static void getEachRealtime(Context mContext, String restId, DefaultObserver<EachRealtime> observer) {
        request(HotelRestApi.getEachRealtime(restId), observer, mContext);
    }

    //各餐厅实时监控菜品排行
    public static void requestEachCanteenMonitorDishRank(String restId, String categoryCode, DefaultObserver<DishTop> observer) {
        // This is the only wrapper before getFoodstuffPriceWave that takes no Context, so it uses
        // the two-argument request overload. restId and categoryCode go to the interface in the
        // order declared.
        request(HotelRestApi.requestEachCanteenMonitorDishRank(restId, categoryCode), observer);
    }

    //各餐厅昨日实时
    public static void getEachRealtimeDay(Context mContext, String restId, DefaultObserver<EachRealtimeDay> observer) {
        request(HotelRestApi.getEachRealtimeDay(restId), observer, mContext);
    }

    //食材成本获取顶部数据
    public static void getDietCost(Context mContext, String type, String begin, String end, String dateType, DefaultObserver<DietCost> observer) {
        // Unlike the begin-first wrappers above, type comes first here and in the interface call.
        // getEachDietCost below puts restId ahead of type.
        request(HotelRestApi.getDietCost(type, begin, end, dateType), observer, mContext);
    }

    //餐厅获取顶部数据
    public static void getEachDietCost(Context mContext, String restId, String type, String begin, String end, String dateType, DefaultObserver<DietCost> observer) {
        // dateType goes last, after end.
        request(HotelRestApi.getEachDietCost(restId, type, begin, end, dateType), observer, mContext);
    }

    //采购明细
    public static void getPurchaseDetail(Context mContext, String materialCode, String begin, String end, String dateType, DefaultObserver<PurchaseDetail> observer) {
        // materialCode leads, followed by the usual three strings. getWavePrice sends its
        // arguments in the same order.
        request(HotelRestApi.getPurchaseDetail(materialCode, begin, end, dateType), observer, mContext);
    }

    //价格成本获取顶部数据
    public static void getWavePrice(Context mContext, String materialCode, String begin, String end, String dateType, DefaultObserver<WavePrice> observer) {
        request(HotelRestApi.getWavePrice(materialCode, begin, end, dateType), observer, mContext);
    }

    //餐厅成本分析
    public static void getTypeCost(Context mContext, String type, String begin, String end, String dateType, DefaultObserver<TypeCost> observer) {
        // type leads and is followed by the time range, the same layout getDietCost uses.
        request(HotelRestApi.getTypeCost(type, begin, end, dateType), observer, mContext);
    }

    //餐厅成本获取成本比例
    public static void getCostRate(Context mContext, List<String> diningIds, String begin, String end, String dateType, DefaultObserver<TypeCostRate> observer) {
        // diningIds comes first, ahead of begin. The list is not checked here for null or empty.
        request(HotelRestApi.getCostRate(diningIds, begin, end, dateType), observer, mContext);
    }

    //餐厅成本获取单独餐厅成本比例
    public static void getEachCostRatePast(Context mContext, String restId, List<String> diningIds, String begin, String end, String dateType, DefaultObserver<TypeCostRate> observer) {
        // restId comes first, then diningIds, then begin, end and dateType.
        request(HotelRestApi.getEachCostRatePast(restId, diningIds, begin, end, dateType), observer, mContext);
    }

    //餐厅成本获取单独餐厅明细
    public static void getEachCostDetail(Context mContext, String type, String begin, String end, String dateType, DefaultObserver<EachCostDetail> observer) {
        // Takes type but no restId. type leads and the time range follows, as in getTypeCost.
        request(HotelRestApi.getEachCostDetail(type, begin, end, dateType), observer, mContext);
    }

    //餐厅成本获取各餐厅成本比例
    public static void getEachCostRate(Context mContext, String begin, String end, String dateType, DefaultObserver<EachCostRate> observer) {
        // Takes only the time range and returns EachCostRate, not the TypeCostRate that the two
        // list-taking rate wrappers above return.
        request(HotelRestApi.getEachCostRate(begin, end, dateType), observer, mContext);
    }

    //消费详情界面
    public static void getExpend(Context mContext, String begin, String end, String dateType, DefaultObserver<RoomExpend> observer) {
        request(HotelRestApi.getExpend(begin, end, dateType), observer, mContext);
    }


    //订房排行界面
    public static void getFreeTop(Context mContext, String begin, String end, String dateType, DefaultObserver<FreeTop> observer) {
        // This is the last wrapper that takes a Context. Everything from getFoodstuffPriceWave on
        // drops it.
        request(HotelRestApi.getFreeTop(begin, end, dateType), observer, mContext);
    }

    //原材料价格走势
    public static void getFoodstuffPriceWave(Map<String, Object> map, DefaultObserver<FoodstuffPriceWaveBean> observer) {
        // From here to the end, no wrapper takes a Context, and request gets only the call and the
        // observer. The map goes to the interface as the caller built it: keys, value types and
        // emptiness are not checked, and the map is not copied here.
        request(HotelRestApi.getFoodstuffPriceWave(map), observer);
    }

    //原材料涨价或降价
    public static void getPurchasePrice(Map<String, Object> map, boolean increase, DefaultObserver<PurchasePriceBean> observer) {
        // The flag becomes one of two strings: true gives "increase" and false gives "cut". A
        // primitive boolean cannot be null, so no third value can reach the call.
        String type = increase ? "increase" : "cut";
        // The chosen string goes ahead of the map, and the map is passed on unchanged.
        request(HotelRestApi.purchasePriceIncreaseCut(type, map), observer);
    }

    //食材成本周期食材成本分析
    public static void getFoodCost(Map<String, Object> map, String detailTime, DefaultObserver<FoodCostBean> observer) {
        // detailTime is declared after the map but sent before it.
        request(HotelRestApi.foodCost(detailTime, map), observer);
    }

    //预约排期排期小时
    public static void getRoomScheduledHour(Map<String, Object> map, DefaultObserver<RoomScheduledHourBean> observer) {
        request(HotelRestApi.getRoomScheduledHour(map), observer);
    }

    /**
     * Takes the same map argument as getRoomScheduledHour but calls a different interface method
     * and reads its result as RoomScheduledHourBeanTwo, so observers for the two are not
     * interchangeable.
     */
    public static void getRoomScheduledHourV2(Map<String, Object> map, DefaultObserver<RoomScheduledHourBeanTwo> observer) {
        request(HotelRestApi.getRoomScheduledHourV2(map), observer);
    }


    //预约排期排期日期
    public static void getRoomScheduledDay(Map<String, Object> map, DefaultObserver<RoomScheduledDayBean> observer) {
        request(HotelRestApi.getRoomScheduledDay(map), observer);
    }
    //预约排期排期日期
    public static void getV2RoomScheduledDay(Map<String, Object> map, DefaultObserver<RoomScheduledDayTwoBean> observer) {
        // Counterpart of getRoomScheduledDay with the result read as RoomScheduledDayTwoBean. The
        // two differ only in the interface method and the result type.
        request(HotelRestApi.getV2RoomScheduledDay(map), observer);
    }

    //预约排期餐饮宴会日期
    public static void getCanteenScheduleFuture(String beginDate, String endDate, DefaultObserver<CanteenScheduleFutureBean> observer) {
        // Takes a date pair without dateType, sent in the order beginDate then endDate.
        request(HotelRestApi.getCanteenScheduleFuture(beginDate, endDate), observer);
    }

    //预约排期排期具体订单
    public static void getRoomScheduledList(Map<String, Object> map, DefaultObserver<RoomScheduledListBean> observer) {
        request(HotelRestApi.getRoomScheduledList(map), observer);
    }

    //预约排期具体订单详情
    public static void getRoomScheduledDetail(String banquetDate, DefaultObserver<RoomScheduledDetailBean> observer) {
        // banquetDate is the only argument. getCanteenBanquetDetail and getCanteenBanquetDay below
        // each take a single bookDate string in the same way.
        request(HotelRestApi.getRoomScheduledDetail(banquetDate), observer);
    }

    //餐饮宴会详情
    public static void getCanteenBanquetDetail(String bookDate, DefaultObserver<CanteenBanquetDetailBean> observer) {
        request(HotelRestApi.getCanteenBanquetDetail(bookDate), observer);
    }

    //房控宴会统计
    public static void getRoomScheduledRealTime(DefaultObserver<BanquetActualBean> observer) {
        request(HotelRestApi.getRoomScheduledRealTime(), observer);
    }

    //餐饮宴会实时
    public static void getCanteenScheduledRealTime(DefaultObserver<CanteenScheduledRealTimeBean> observer) {
        request(HotelRestApi.getCanteenScheduledRealTime(), observer);
    }

    //餐饮宴会排期日期统计
    public static void getCanteenBanquetDay(String bookDate, DefaultObserver<CanteenBanquetDayBean> observer) {
        request(HotelRestApi.getCanteenBanquetDay(bookDate), observer);
    }

    //里挔管家酒店实时
    public static void getEnergyHotelDayActual(DefaultObserver<EnergyHotelDayActualBean> observer) {
        // The Energy wrappers from here through getEnergyWorkBenchYesterday all go through
        // HotelRestApi. Their argument lists range from none, to one or two strings, to a map
        // together with several strings.
        request(HotelRestApi.getEnergyHotelDayActual(), observer);
    }

    //里挔管家酒店小时用量
    public static void getEnergyHotelHour(String category, DefaultObserver<EnergyHotelHourBean> observer) {
        // category is the only argument. getEnergyRestHour sends its category the same way, and
        // both return EnergyHotelHourBean.
        request(HotelRestApi.getEnergyHotelHour(category), observer);
    }

    //里挔管家酒店总览
    public static void getEnergyHotelOverview(Map<String, Object> map, DefaultObserver<EnergyHotelOverviewBean> observer) {
        // The map is the whole request input. getEnergyRestOverview and getEnergyEachRestOverview
        // return the same EnergyHotelOverviewBean.
        request(HotelRestApi.getEnergyHotelOverview(map), observer);
    }

    //里挔管家酒店排名
    public static void getEnergyHotelRank(Map<String, Object> map, DefaultObserver<EnergyHotelRankBean> observer) {
        request(HotelRestApi.getEnergyHotelRank(map), observer);
    }

    //里挔管家酒店水统计
    public static void getWaterStatistics(Map<String, Object> map, DefaultObserver<WaterStatisticsBean> observer) {
        request(HotelRestApi.getWaterStatistics(map), observer);
    }

    //里挔管家酒店统计
    public static void getEnergyHotelStatistics(Map<String, Object> map, String hotel, String energyType, DefaultObserver<EnergyHotelOverviewBean> observer) {
        // hotel and energyType are declared after the map but sent before it. For example, (m,
        // "h", "w") becomes getEnergyHotelStatistics("h", "w", m). The result type is the same
        // EnergyHotelOverviewBean the overview wrappers use.
        request(HotelRestApi.getEnergyHotelStatistics(hotel, energyType, map), observer);
    }

    //里挔管家房间一天小时用量
    public static void getEnergyRoomHour(Map<String, Object> map, String energyType, DefaultObserver<EnergyRoomHourBean> observer) {
        // energyType goes ahead of the map for the interface call.
        request(HotelRestApi.getEnergyRoomHour(energyType, map), observer);
    }

    //里挔管家房间总览
    public static void getEnergyRoomOverview(String begin, String end, String dateType, DefaultObserver<EnergyRoomOverviewBean> observer) {
        // The other energy overview wrappers take a map, but this one takes begin, end and
        // dateType as separate strings.
        request(HotelRestApi.getEnergyRoomOverview(begin, end, dateType), observer);
    }

    //里挔管家房间统计
    public static void getEnergyRoomStatistics(Map<String, Object> map, DefaultObserver<EnergyStatisticsBean> observer) {
        // Returns EnergyStatisticsBean rather than EnergyHotelOverviewBean, like the public area,
        // property and office statistics wrappers further down.
        request(HotelRestApi.getEnergyRoomStatistics(map), observer);
    }

    //里挔管家房间各楼乂对比
    public static void getEnergyRoomCompare(Map<String, Object> map, DefaultObserver<EnergyRoomCompareBean> observer) {
        request(HotelRestApi.getEnergyRoomCompare(map), observer);
    }

    //里挔管家房间成本
    public static void getEnergyRoomCost(DefaultObserver<EnergyRestCostYesterdayBean> observer) {
        // Takes no arguments. Its result type, EnergyRestCostYesterdayBean, is shared with
        // getEnergyRestCostYesterday and getEnergyEachRestCostYesterday.
        request(HotelRestApi.getEnergyRoomCost(), observer);
    }

    //里挔管家餐厅总览
    public static void getEnergyRestOverview(Map<String, Object> map, DefaultObserver<EnergyHotelOverviewBean> observer) {
        request(HotelRestApi.getEnergyRestOverview(map), observer);
    }

    //里挔管家餐厅排名
    public static void getEnergyRestRank(Map<String, Object> map, DefaultObserver<EnergyHotelRankBean> observer) {
        request(HotelRestApi.getEnergyRestRank(map), observer);
    }

    //里挔管家餐厅统计历史
    public static void getEnergyRestStatistics(Map<String, Object> map, String hotel, String energyType, DefaultObserver<EnergyHotelOverviewBean> observer) {
        // Uses the same reordering as getEnergyHotelStatistics: hotel and energyType are sent
        // ahead of the map.
        request(HotelRestApi.getEnergyRestStatistics(hotel, energyType, map), observer);
    }

    //里挔管家餐厅24小时用量
    public static void getEnergyRestHour(String category, DefaultObserver<EnergyHotelHourBean> observer) {
        request(HotelRestApi.getEnergyRestHour(category), observer);
    }

    //里挔管家餐厅昨日实时
    public static void getEnergyRestDayActual(DefaultObserver<EnergyHotelDayActualBean> observer) {
        request(HotelRestApi.getEnergyRestDayActual(), observer);
    }

    //里挔管家餐厅昨日成本
    public static void getEnergyRestCostYesterday(DefaultObserver<EnergyRestCostYesterdayBean> observer) {
        request(HotelRestApi.getEnergyRestCostYesterday(), observer);
    }

    //里挔管家每个餐厅总览
    public static void getEnergyEachRestOverview(String restId, Map<String, Object> map, DefaultObserver<EnergyHotelOverviewBean> observer) {
        // restId is declared first and also sent first, ahead of the map.
        request(HotelRestApi.getEnergyEachRestOverview(restId, map), observer);
    }

    //里挔管家每个餐厅统计历史
    public static void getEnergyEachRestStatistics(Map<String, Object> map, String type, String category, String restId, DefaultObserver<EnergyHotelOverviewBean> observer) {
        // type, category and restId go ahead of the map, in that order. All three are strings
        // passed by position.
        request(HotelRestApi.getEnergyEachRestStatistics(type, category, restId, map), observer);
    }

    //里挔管家每个餐厅24小时用量
    public static void getEnergyEachRestHour(String category, String restId, DefaultObserver<EnergyHotelHourBean> observer) {
        // category then restId, in the same order here as in the interface call.
        request(HotelRestApi.getEnergyEachRestHour(category, restId), observer);
    }

    //里挔管家每个餐厅昨日实时
    public static void getEnergyEachRestDayActual(String restId, DefaultObserver<EnergyHotelDayActualBean> observer) {
        request(HotelRestApi.getEnergyEachRestDayActual(restId), observer);
    }

    //里挔管家每个餐厅昨日成本
    public static void getEnergyEachRestCostYesterday(String restId, DefaultObserver<EnergyRestCostYesterdayBean> observer) {
        request(HotelRestApi.getEnergyEachRestCostYesterday(restId), observer);
    }

    //里挔管家餐厅排名数据
    public static void getEnergyEachRestRank(String restId, String begin, String end, String dateType, DefaultObserver<EnergyEachRestRankBean> observer) {
        // restId leads the three time strings. The result type, EnergyEachRestRankBean, differs
        // from the EnergyHotelRankBean used by the map-based rank wrappers.
        request(HotelRestApi.getEnergyEachRestRank(restId, begin, end, dateType), observer);
    }

    //里挔管家工作台
    public static void getEnergyWorkBenchMonitor(DefaultObserver<EnergyWorkBenchMonitorBean> observer) {
        request(HotelRestApi.getEnergyWorkBenchMonitor(), observer);
    }

    //里挔管家工作台昨日用量
    @Deprecated
    public static void getEnergyWorkBenchYesterday(DefaultObserver<WorkBenchEnergyYesterdayBean> observer) {
        // Marked @Deprecated, so the compiler warns any caller that uses it, but it still sends
        // its request like the other parameterless wrappers. The WorkBenchEnergy wrappers below
        // return the same WorkBenchEnergyYesterdayBean.
        request(HotelRestApi.getEnergyWorkBenchYesterday(), observer);
    }

    //原材料分类
    public static void getMaterialCategory(DefaultObserver<FoodCategoryBean> observer) {
        request(HotelRestApi.getMaterialCategory(), observer);
    }

    //房控营收分析上月同期能源用量
    public static void getRoomConsumeLastMonth(DefaultObserver<RoomConsumeLastMonthBean> observer) {
        request(HotelRestApi.getRoomConsumeLastMonth(), observer);
    }

    //工作台酒店实时
    public static void getWorkBenchHotelMonitor(DefaultObserver<HotelMonitorBean> observer) {
        request(HotelRestApi.getWorkBenchHotelMonitor(), observer);
    }

    //工作台报表未读数量
    public static void getUnreadReport(DefaultObserver<ReportUnreadBean> observer) {
        // The wrapper and interface method names differ: getUnreadReport calls getReportUnread, so
        // a search by one name will not find the other.
        request(HotelRestApi.getReportUnread(), observer);
    }

    //工作台酒店考勤人数
    public static void getHotelAttendanceNum(DefaultObserver<HotelAttendanceNumBean> observer) {
        request(HotelRestApi.getHotelAttendanceNum(), observer);
    }

//新酒店监控
    //获取酒店实时考勤人数
    public static void getHotelHumanRealTimeAttendanceNum(int deptId, int level, DefaultObserver<HotelHumanRealTimeAttendanceBean> observer) {
        // This and the next wrapper go through HotelHumanApi, while the yesterday attendance
        // wrappers below go through HotelRestApi despite the similar names. The choice of field
        // sets the base URL. deptId and level are ints here, not the strings used in most other
        // wrappers.
        request(HotelHumanApi.getHotelHumanRealTimeAttendanceNum(deptId,level), observer);
    }

    //获取酒店实时考勤详情
    public static void getHotelHumanRealTimeAttendanceDetail(int deptId, int level, DefaultObserver<AttendanceStatisticsRealTimeBean> observer) {
        // Uses the same deptId and level order as the real-time count wrapper above, through the
        // same HotelHumanApi field. Only the interface method and the result type differ.
        request(HotelHumanApi.getHotelHumanRealTimeAttendanceDetail(deptId,level), observer);
    }


    //获取酒店昨日考勤人数
    public static void getHotelYesterdayAttendanceNum(int deptId, int level, DefaultObserver<HotelYesterdayAttendanceBean> observer) {
        // deptId and level are ints, passed in the same order as in the two real-time wrappers.
        request(HotelRestApi.getHotelYesterdayAttendanceNum(deptId,level), observer);
    }


    //获取酒店昨日考勤详情
    public static void getHotelHumanYesterdayAttendanceDetail(int deptId, String begin, String end, String dateType, DefaultObserver<HotelYesterdayAttendanceDetailBean> observer) {
        // deptId is an int, and begin, end and dateType follow it as strings in the same order.
        request(HotelRestApi.getHotelHumanYesterdayAttendanceDetail(deptId,begin,end,dateType), observer);
    }
    //获取酒店昨日考勤详情
    public static void getJumpAttendanceDetail(String begin, String end, String dateType, int deptId,String type, DefaultObserver<HotelYesterdayAttendanceDetailBean> observer) {
        // deptId comes after the time range, both in this wrapper and in the interface call.
        request(HotelRestApi.getJumpAttendanceDetail(begin,end,dateType,deptId,type), observer);
    }

    //工作台餐厅统计
    public static void getWorkBenchHotelRestStatistics(DefaultObserver<WorkBenchRestStatistics> observer) {
        request(HotelRestApi.getWorkBenchHotelRestStatistics(), observer);
    }

    //工作台餐厅单独统计
    public static void getWorkBenchHotelEachRestStatistics(String canteenId, DefaultObserver<WorkBenchRestStatistics> observer) {
        // canteenId is the only argument. Both this wrapper and getWorkBenchHotelRestStatistics
        // return WorkBenchRestStatistics.
        request(HotelRestApi.getWorkBenchHotelEachRestStatistics(canteenId), observer);
    }

    //工作台包厢统计
    public static void getWorkBenchHotelBoxStat(DefaultObserver<WorkBenchHotelBoxStat> observer) {
        request(HotelRestApi.getWorkBenchHotelBoxStat(), observer);
    }

    //工作台包厢单独统计
    public static void getWorkBenchHotelBoxStat(String restId,DefaultObserver<WorkBenchHotelBoxStat> observer) {
        // This overloads the no-argument getWorkBenchHotelBoxStat. Passing restId selects the
        // interface overload that takes it.
        request(HotelRestApi.getWorkBenchHotelBoxStat(restId), observer);
    }

    //工作台停车监控
    public static void getWorkBenchParkingMonitor(DefaultObserver<WorkBenchParkingMonitor> observer) {
        request(HotelRestApi.getWorkBenchParkingMonitor(), observer);
    }

    //工作台停车昨日统计
    public static void getWorkBenchParkingYesterday(DefaultObserver<WorkBenchParkingYesterday> observer) {
        request(HotelRestApi.getWorkBenchParkingYesterday(), observer);
    }

    //停车详情
    public static void getCarportYesterdayStatistics(String startTime, String endTime, String dateType, DefaultObserver<CarportYesterdayStatisticsBean> observer) {
        // The parameters are named startTime and endTime but take the places begin and end hold
        // elsewhere, followed by dateType.
        request(HotelRestApi.getCarportYesterdayStatistics(startTime, endTime, dateType), observer);
    }

    //工作台餐饮昨日各餐厅统计
    public static void getWorkBenchEnergyEachRestYesterday(String restId,DefaultObserver<WorkBenchEnergyYesterdayBean> observer) {
        request(HotelRestApi.getWorkBenchEnergyEachRestYesterday(restId), observer);
    }

    //工作台餐饮昨日统计
    public static void getWorkBenchEnergyRestYesterday(DefaultObserver<WorkBenchEnergyYesterdayBean> observer) {
        request(HotelRestApi.getWorkBenchEnergyRestYesterday(), observer);
    }

    //工作台里挔昨日统计
    public static void getWorkBenchEnergyHotelYesterday(int hotelId, DefaultObserver<WorkBenchEnergyYesterdayBean> observer) {
        // hotelId is an int and the only argument, while restaurant ids in this class are passed
        // as strings.
        request(HotelRestApi.getWorkBenchEnergyHotelYesterday(hotelId), observer);
    }

    public static void getHotelEnergy(int hotelId, DefaultObserver<HotelEnergyBean> observer) {
        // Takes the same int hotelId as getWorkBenchEnergyHotelYesterday but reads its result as
        // HotelEnergyBean.
        request(HotelRestApi.getHotelEnergy(hotelId), observer);
    }

    //工作台里挔昨日成本
    public static void getWorkBenchEnergyCostYesterday(DefaultObserver<WorkBenchEnergyYesterdayBean> observer) {
        request(HotelRestApi.getWorkBenchEnergyCostYesterday(), observer);
    }

    //餐饮详情页面
    public static void requestRestaurantDetail(String begin, String end,String dateType, DefaultObserver<RestaurantDetailBean> observer) {
        request(HotelRestApi.requestRestaurantDetail(begin, end,dateType), observer);
    }

    //公共区域里挔昨日成本
    public static void requestPublicAreaEnergyCost(String begin, String end,String dateType, DefaultObserver<EnergyCostBean> observer) {
        // Three parallel pairs follow, for public area, property and office. Each cost wrapper
        // takes begin, end and dateType and returns EnergyCostBean, and its statistics partner
        // takes a map and returns EnergyStatisticsBean.
        request(HotelRestApi.requestPublicAreaEnergyCost(begin, end,dateType), observer);
    }

    //公共区域里挔昨日成本历史
    public static void requestPublicAreaEnergyCostStatistics(Map<String, Object> map, DefaultObserver<EnergyStatisticsBean> observer) {
        request(HotelRestApi.requestPublicAreaEnergyCostStatistics(map), observer);
    }

//物业里挔昨日成本
    public static void requestPropertyEnergyCost(String begin, String end,String dateType, DefaultObserver<EnergyCostBean> observer) {
        request(HotelRestApi.requestPropertyEnergyCost(begin, end,dateType), observer);
    }

    //物业里挔昨日成本历史
    public static void requestPropertyEnergyCostStatistics(Map<String, Object> map, DefaultObserver<EnergyStatisticsBean> observer) {
        request(HotelRestApi.requestPropertyEnergyCostStatistics(map), observer);
    }

//办公区域里挔昨日成本
    public static void requestOfficeEnergyCost(String begin, String end, String dateType, DefaultObserver<EnergyCostBean> observer) {
        request(HotelRestApi.requestOfficeEnergyCost(begin, end, dateType), observer);
    }

    //办公区域里挔昨日成本历史
    public static void requestOfficeEnergyCostStatistics(Map<String, Object> map, DefaultObserver<EnergyStatisticsBean> observer) {
        request(HotelRestApi.requestOfficeEnergyCostStatistics(map), observer);
    }

    //单个收益总览数据
    public static void requestIncomeProfile(String begin, String end, String dateType, int excludeTax, DefaultObserver<HotelIncomeProfileBean> observer) {
        // excludeTax is an int sent last, after dateType.
        request(HotelRestApi.requestIncomeProfile(begin, end, dateType, excludeTax), observer);
    }

    /**
     * Takes the time range without the excludeTax int that requestIncomeProfile sends.
     */
    public static void requestHotelIncomeOpenRateEnergy(String begin, String end, String dateType, DefaultObserver<HotelIncomeOpenRateEnergyBean> observer){
        request(HotelRestApi.requestHotelIncomeOpenRateEnergy(begin,end,dateType),observer);
    }

    public static void requestPastComparison(String begin, String end, String dateType, DefaultObserver<HotelAnalysisPastBean> observer){
        request(HotelRestApi.requestPastComparison(begin,end,dateType),observer);
    }

    /**
     * category and keyword go to the interface in order. Neither is checked, so a null or empty
     * keyword goes on as given.
     */
    public static void requestMeterList(String category, String keyword, DefaultObserver<MeterListBean> observer){
        request(HotelRestApi.requestMeterList(category,keyword),observer);
    }

    /**
     * The JSON text becomes a request body through CreateBody.createBodyWithJson before the
     * interface call. This method does no parsing or validation of the string, and the result is
     * read as BaseBean.
     */
    public static void saveMeterRecord(String body, DefaultObserver<BaseBean> observer){
        request(HotelRestApi.saveMeterRecord(CreateBody.createBodyWithJson(body)),observer);
    }

    /**
     * category and readingDate go to the interface in the order declared.
     */
    public static void requestMeterRecord(String category, String readingDate , DefaultObserver<MeterRecordBean> observer){
        request(HotelRestApi.requestMeterRecord(category,readingDate),observer);
    }

    /**
     * id is an int and the only argument. The result type, CommonBean, differs from the BaseBean
     * that saveMeterRecord uses.
     */
    public static void deleteMeterRecord(int id, DefaultObserver<CommonBean> observer){
        request(HotelRestApi.deleteMeterRecord(id),observer);
    }
    public static void getDishesRankCategory( DefaultObserver<DishesRankCategoryBean> observer){
        request(HotelRestApi.getDishesRankCategory(),observer);
    }


    //客户审核
    public static void getDeFuCustomerToday( DefaultObserver<CustomerMonitorBean> observer){
        // From here to the end, every wrapper reads HotelHumanApi. This wrapper's name differs
        // from the interface method it calls, getCustomerMonitor.
        request(HotelHumanApi.getCustomerMonitor(),observer);
    }
    public static void getDeFuCustomerYesterday( DefaultObserver<CustomerStatisticsBean> observer){
        // getDeFuCustomerYesterday calls getCustomerYesterday and reads the result as
        // CustomerStatisticsBean.
        request(HotelHumanApi.getCustomerYesterday(),observer);
    }

    public static void getSalesPerformanceMonitor( DefaultObserver<PerformanceMonitorBean> observer){
        request(HotelHumanApi.getSalesPerformanceMonitor(),observer);
    }
    public static void getSalesPerformanceStatistics( DefaultObserver<PerformanceStatisticsBean> observer){
        request(HotelHumanApi.getSalesPerformanceStatistics(),observer);
    }

    /**
     * Most wrappers in this group take startTime, endTime and dateType as strings and pass them on
     * unchanged in that order.
     */
    public static void getCustomerYesterdayOverview(String startTime, String endTime,String dateType,  DefaultObserver<CustomerYesterdayOverviewBean> observer){
        request(HotelHumanApi.getCustomerYesterdayOverview(startTime,endTime,dateType),observer);
    }
    public static void getPriorityCustomerList(String startTime, String endTime,String dateType,  DefaultObserver<PriorityCustomerListBean> observer){
        request(HotelHumanApi.getPriorityCustomerList(startTime,endTime,dateType),observer);
    }

    /**
     * Returns Province, the type getProvinceCustom returns through HotelRestApi, so the same
     * observer class can read both.
     */
    public static void getRegionDistribution(String startTime, String endTime,String dateType,  DefaultObserver<Province> observer){
        request(HotelHumanApi.getRegionDistribution(startTime,endTime,dateType),observer);
    }
    /**
     * province comes last, after endTime and dateType.
     */
    public static void getRegionRanking(String startTime, String endTime,String dateType,String province, DefaultObserver<RegionRankingBean> observer){
        request(HotelHumanApi.getRegionRanking(startTime,endTime,dateType,province),observer);
    }

    /**
     * SalesOverviewBean comes from the general model package rather than the hotel one. Apart from
     * BaseBean, it is the only result type here that does.
     */
    public static void getSalesOverview(String startTime, String endTime,String dateType,  DefaultObserver<SalesOverviewBean> observer){
        request(HotelHumanApi.getSalesOverview(startTime,endTime,dateType),observer);
    }
    public static void getSalesProductRanking(String startTime, String endTime,String dateType,  DefaultObserver<SalesProductRankingBean> observer){
        request(HotelHumanApi.getSalesProductRanking(startTime,endTime,dateType),observer);
    }
    public static void getSalesPrice(String startTime, String endTime,String dateType,  DefaultObserver<SalesPriceBean> observer){
        request(HotelHumanApi.getSalesPrice(startTime,endTime,dateType),observer);
    }
    public static void getSalesProduct(String startTime, String endTime,String dateType,  DefaultObserver<SaleProductBean> observer){
        request(HotelHumanApi.getSalesProduct(startTime,endTime,dateType),observer);
    }
    /**
     * getNewCustomerSampleAnalysis and getCustomerSampleAnalysis take identical arguments but
     * return different types: CustomerSampleAnalysisBean and DeFuCustomerSampleAnalysisBean.
     */
    public static void getNewCustomerSampleAnalysis(String startTime, String endTime,String dateType,  DefaultObserver<CustomerSampleAnalysisBean> observer){
        request(HotelHumanApi.getNewCustomerSampleAnalysis(startTime,endTime,dateType),observer);
    }
    public static void getCustomerSampleAnalysis(String startTime, String endTime,String dateType,  DefaultObserver<DeFuCustomerSampleAnalysisBean> observer){
        request(HotelHumanApi.getCustomerSampleAnalysis(startTime,endTime,dateType),observer);
    }

    public static void getAfterSalesOrder(String startTime, String endTime,String dateType,  DefaultObserver<AfterSalesOrderBean> observer){
        request(HotelHumanApi.getAfterSalesOrder(startTime,endTime,dateType),observer);
    }

    public static void getReworkReason(String startTime, String endTime,String dateType,  DefaultObserver<ReworkReasonBean> observer){
        request(HotelHumanApi.getReworkReason(startTime,endTime,dateType),observer);
    }

    public static void getProductRequirement(String startTime, String endTime,String dateType,  DefaultObserver<ProductRequirementBean> observer){
        request(HotelHumanApi.getProductRequirement(startTime,endTime,dateType),observer);
    }

    public static void getPerformanceOverview(String startTime, String endTime,String dateType,  DefaultObserver<PerformanceOverviewBean> observer){
        request(HotelHumanApi.getPerformanceOverview(startTime,endTime,dateType),observer);
    }

    /**
     * The third argument here is dateType, as in the wrappers above.
     */
    public static void getTeamAnalysis(String startTime, String endTime,String dateType,  DefaultObserver<TeamAnalysisBean> observer){
        request(HotelHumanApi.getTeamAnalysis(startTime,endTime,dateType),observer);
    }

    /**
     * The third argument here is dateType, as in the wrappers above.
     */
    public static void getPersonalRanking(String startTime, String endTime,String dateType,  DefaultObserver<PersonalRankingBean> observer){
        request(HotelHumanApi.getPersonalRanking(startTime,endTime,dateType),observer);
    }

    /**
     * All eight values go to the interface in exactly this order. id, pageNo and pageSize are ints
     * and pass through unchanged.
     */
    public static void getDeFuCustomerList(String begin,String end,String dateType, int id, int pageNo,int pageSize,
                String sortField,String sortOrder,  DefaultObserver<DeFuCustomerListBean> observer){
        // No bounds are applied to pageNo or pageSize here. Zero or negative values, and sortField
        // or sortOrder strings of any value, reach the interface as given.
        request(HotelHumanApi.getDeFuCustomerList(begin,end,dateType,id,pageNo,pageSize,sortField,sortOrder),observer);
    }


    /**
     * begin, end and dateType go to the interface in this order.
     */
    public static void getCountryDistribution(String begin,String end,String dateType,  DefaultObserver<CountryDistributionBean> observer){
        request(HotelHumanApi.getCountryDistribution(begin,end,dateType),observer);
    }

    //人员画像分享图片
    public static void getShareImg(String begin,String end,String dateType,  DefaultObserver<byte[]> observer){
        // The observer is typed byte[], so the response is taken as raw bytes rather than a model
        // bean. What is done with the bytes is left to the observer.
        request(HotelHumanApi.getShareImg(begin,end,dateType),observer);
    }


    //研科开发
    public static void getDeFuDevelopToday(  DefaultObserver<DevelopTodayBean> observer){
        // The names differ here too: getDeFuDevelopToday calls getDevelopToday.
        request(HotelHumanApi.getDevelopToday(),observer);
    }
    public static void getDeFuDevelopYesterday(  DefaultObserver<DevelopYesterdayBean> observer){
        request(HotelHumanApi.getDeFuDevelopYesterday(),observer);
    }
    /**
     * factoryId and time are both ints, sent in that order, and no range is applied to either.
     */
    public static void getProductYesterday(int factoryId,int time,  DefaultObserver<ProductYesterdayBean> observer){
        request(HotelHumanApi.getProductYesterday(factoryId,time),observer);
    }

    public static void getFactoryList(  DefaultObserver<FactoryListBean> observer){
        request(HotelHumanApi.getFactoryList(),observer);
    }

    public static void getDeFuFeedbackMonitor(  DefaultObserver<FeedbackMonitorBean> observer){
        request(HotelHumanApi.getDeFuFeedbackMonitor(),observer);
    }

    public static void getDeFuFeedbackYesterday(  DefaultObserver<FeedbackStatisticsBean> observer){
        request(HotelHumanApi.getDeFuFeedbackYesterday(),observer);
    }

    public static void getDeFuCustomerBaseInfo(String userId,  DefaultObserver<DeFuCustomerBaseInfoBean> observer){
        request(HotelHumanApi.getDeFuCustomerBaseInfo(userId),observer);
    }
    /**
     * customerId is the only argument here, as in requestCustomerSample and requestCustomerSales
     * below, while getDeFuCustomerBaseInfo above takes a userId instead.
     */
    public static void getDeFuCustomerDynamic(String customerId,  DefaultObserver<CustomerDynamicBean> observer){
        request(HotelHumanApi.getDeFuCustomerDynamic(customerId),observer);
    }

    public static void requestCustomerSample(String customerId,  DefaultObserver<CustomerSampleBean> observer){
        request(HotelHumanApi.requestCustomerSample(customerId),observer);
    }

    public static void requestCustomerSales(String customerId,  DefaultObserver<CustomerSalesBean> observer){
        request(HotelHumanApi.requestCustomerSales(customerId),observer);
    }

    public static void getSampleRequirement(String startTime, String endTime,String dateType,  DefaultObserver<SampleRequirementBean> observer){
        request(HotelHumanApi.getSampleRequirement(startTime,endTime,dateType),observer);
    }

    public static void getDevelopSampleOverview(String startTime, String endTime,String dateType,  DefaultObserver<DevelopSampleOverviewBean> observer){
        request(HotelHumanApi.getDevelopSampleOverview(startTime,endTime,dateType),observer);
    }

    public static void getDevelopCategoryAnalysis(String startTime, String endTime,String dateType,  DefaultObserver<DevelopCategoryAnalysisBean> observer){
        request(HotelHumanApi.getDevelopCategoryAnalysis(startTime,endTime,dateType),observer);
    }

    public static void getDevelopCCustomerCategoryAnalysis(String startTime, String endTime,String dateType,  DefaultObserver<DevelopCCustomerCategoryBean> observer){
        request(HotelHumanApi.getDevelopCCustomerCategoryAnalysis(startTime,endTime,dateType),observer);
    }

    /**
     * Reads its result as CustomerSampleRankingBean, whatever the wrapper's name suggests.
     */
    public static void getDevelopCustomerAnalysis(String startTime, String endTime,String dateType,  DefaultObserver<CustomerSampleRankingBean> observer){
        request(HotelHumanApi.getDevelopCustomerAnalysis(startTime,endTime,dateType),observer);
    }

    public static void getMaterialCostCategoryList(String startTime, String endTime,String dateType,  DefaultObserver<MaterialCostCategoryListBean> observer){
        request(HotelHumanApi.getMaterialCostCategoryList(startTime,endTime,dateType),observer);
    }

    /**
     * category is a fourth string after dateType.
     */
    public static void getMaterialCostRate(String startTime, String endTime,String dateType,String category,  DefaultObserver<MaterialCostRateBean> observer){
        request(HotelHumanApi.getMaterialCostRate(startTime,endTime,dateType,category),observer);
    }

    public static void getProductSampleCount(String startTime, String endTime,String dateType,  DefaultObserver<ProductSampleCountBean> observer){
        request(HotelHumanApi.getProductSampleCount(startTime,endTime,dateType),observer);
    }


    public static void getDevelopFormulaToProduct(String startTime, String endTime,String dateType,  DefaultObserver<FormulaToProductBean> observer){
        request(HotelHumanApi.getDevelopFormulaToProduct(startTime,endTime,dateType),observer);
    }


    /**
     * factoryId comes first, ahead of the time range and dateType.
     */
    public static void getProductionOverview(int factoryId, String startTime, String endTime, String dateType, DefaultObserver<ProductionOverviewBean> observer){
        request(HotelHumanApi.getProductionOverview(factoryId,startTime,endTime,dateType),observer);
    }

    /**
     * Same order as getProductionOverview: the int factoryId first, then the three strings.
     */
    public static void getProductionProgress(int factoryId, String startTime, String endTime,String dateType,  DefaultObserver<ProductionProgressBean> observer){
        request(HotelHumanApi.getProductionProgress(factoryId,startTime,endTime,dateType),observer);
    }
    public static void getProductProgressStatus(  DefaultObserver<ProductProgressStatusBean> observer){
        request(HotelHumanApi.getProductProgressStatus(),observer);
    }

    /**
     * Arguments go through in the order they are declared: factoryId, time range, dateType, the two
     * int paging values, then sortField, sortOrder and status.
     */
    public static void getDeFuProductList(int factoryId, String startTime, String endTime,String dateType,
                                       int pageNum, int size,
                                          String sortField,String sortOrder,String status,
                                          DefaultObserver<DeFuProductListBean> observer){
        // Here the paging ints are named pageNum and size, not pageNo and pageSize as in
        // getDeFuCustomerList, but they hold the same place after dateType. The call continues
        // onto the next line, where sortOrder and status end the argument list.
        request(HotelHumanApi.getDeFuProductList(factoryId,startTime,endTime,dateType,pageNum,size,sortField,
                sortOrder,status),observer);
    }


    public static void getDeFuProductOrderDetail(int id,  DefaultObserver<ProductOrderDetailBean> observer){
        // id is an int and the only argument; it is not range-checked before the call.
        request(HotelHumanApi.getDeFuProductOrderDetail(id),observer);
    }


    public static void getCustomerIssueList(String startTime, String endTime,String dateType,  DefaultObserver<CustomerIssueListBean> observer){
        request(HotelHumanApi.getCustomerIssueList(startTime,endTime,dateType),observer);
    }

    public static void getIssueAnalysis(String startTime, String endTime,String dateType,  DefaultObserver<IssueAnalysisBean> observer){
        request(HotelHumanApi.getIssueAnalysis(startTime,endTime,dateType),observer);
    }


    public static void getSampleFeedback(String startTime, String endTime,String dateType,  DefaultObserver<SampleFeedbackBean> observer){
        request(HotelHumanApi.getSampleFeedback(startTime,endTime,dateType),observer);
    }

    public static void getFreFeedbackProduct(String startTime, String endTime,String dateType,  DefaultObserver<FreFeedbackProductBean> observer){
        request(HotelHumanApi.getFreFeedbackProduct(startTime,endTime,dateType),observer);
    }


    public static void getSampleFeedbackStatistics(String startTime, String endTime,String dateType,  DefaultObserver<SampleFeedbackStatisticsBean> observer){
        request(HotelHumanApi.getSampleFeedbackStatistics(startTime,endTime,dateType),observer);
    }



}
