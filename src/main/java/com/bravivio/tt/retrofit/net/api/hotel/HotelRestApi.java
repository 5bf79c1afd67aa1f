/*
 * Declares, through Retrofit annotations, the HTTP endpoints that the client calls for hotel,
 * restaurant, room, energy, banquet, parking, manpower and cosmetics dashboards. Each method
 * returns an RxJava Observable of a parsed bean. Retrofit builds the implementation from the
 * interface. Each method annotation names the HTTP verb and a relative or absolute path, and each
 * parameter annotation places one argument into the query string, a path segment or the request
 * body. The interface holds no state: the base URL, converters and call adapter all come from the
 * Retrofit instance that creates the proxy. Most analysis calls share the begin, end and dateType
 * triple, which is forwarded to the server unchanged.
 */
package com.bravivio.tt.retrofit.net.api.hotel;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Implemented by a Retrofit proxy, so nothing runs until a returned Observable is subscribed. With
 * Retrofit's RxJava 2 adapter, each subscription issues its own HTTP request. A path with no
 * leading slash is resolved under the base URL's path. A path that starts with "/" replaces that
 * path and keeps only the scheme, host and port. The "/cosmetics/" and "/api/" entries therefore
 * ignore any path segment in the base URL.
 */
public interface HotelRestApi {
    @GET("v1.0/meterReading/meterList")
    Observable<MeterListBean> requestMeterList(@Query("category") String category, @Query("keyword") String keyword);

    /**
     * readingDate is copied into the URL as given, with no date formatting here. Callers must
     * build the string in the form the server reads. A null value drops the parameter entirely.
     */
    @GET("v1.0/meterReading/records")
    Observable<MeterRecordBean> requestMeterRecord(@Query("category") String category, @Query("readingDate") String readingDate);

    /**
     * A raw okhttp RequestBody passes through Retrofit's built-in converter untouched. The caller
     * alone decides its media type and content. A null body makes Retrofit throw
     * IllegalArgumentException when the call is created.
     */
    @POST("v1.0/meterReading/save")
    Observable<BaseBean> saveMeterRecord(@Body RequestBody requestBody);

    /**
     * recordId is a primitive int, so it is always present in the query, for example recordId=42
     * for that value. The DELETE request carries no body. The reply is parsed as CommonBean,
     * unlike the save call, which returns BaseBean.
     */
    @DELETE("v1.0/meterReading/delete")
    Observable<CommonBean> deleteMeterRecord(@Query("recordId") int recordId);

    /**
     * begin, end and dateType become three separate query parameters. A null begin or end is left
     * out of the URL rather than sent as an empty value.
     */
    @GET("v1.0/hotelComplex/hotelPast")
    Observable<HotelIncomeOpenRateEnergyBean> requestHotelIncomeOpenRateEnergy(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * excludeTax is an int, so it is always sent, for example excludeTax=0, even when all three
     * string parameters are null and omitted. This is the v1.1 revenue endpoint, distinct from the
     * v1.0 restaurant totalRevenue call below.
     */
    @GET("v1.1/hotelComplex/totalRevenue")
    Observable<HotelIncomeProfileBean> requestIncomeProfile(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType, @Query("excludeTax") int excludeTax);

    /**
     * Same triple as the hotelPast call above, but it hits the past comparison path and parses
     * into HotelAnalysisPastBean.
     */
    @GET("v1.0/hotelComplex/past")
    Observable<HotelAnalysisPastBean> requestPastComparison(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Shares the restComplex/restPie path and parameters with getRestaurantIncome. This method
     * parses the same response into RestaurantDetailBean, whereas getRestaurantIncome uses
     * RestPie.
     */
    @GET("v1.0/restComplex/restPie")
    Observable<RestaurantDetailBean> requestRestaurantDetail(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Takes no arguments, so the request carries only the base URL and whatever headers the
     * configured client attaches.
     */
    @GET("v1.0/report/unread/list")
    Observable<ReportUnreadBean> getReportUnread();

    /**
     * Parameterless GET on the v1.1 permissions path, parsed into ModulePermission.
     */
    @GET("v1.1/user/permissions")
    Observable<ModulePermission> getHotelRole();

    /**
     * Workbench summary with no parameters. It is one of several workbench calls whose date scope
     * is fixed by the server, not by the caller.
     */
    @GET("v1.1/workBench/hotelComplex")
    Observable<HotelYesterday> getHotelYesterday();

    /**
     * Office energy cost survey, taking the usual begin, end and dateType triple as separate query
     * parameters.
     */
    @GET("v1.1/room/energy/office/survey")
    Observable<EnergyCostBean> requestOfficeEnergyCost(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.1/office/energy/statistics")
    Observable<EnergyStatisticsBean> requestOfficeEnergyCostStatistics(@QueryMap Map<String, Object> map);

    /**
     * Same shape as the office survey: only one path segment differs. EnergyCostBean therefore
     * serves office, property and public-area cost alike.
     */
    @GET("v1.1/room/energy/prop/survey")
    Observable<EnergyCostBean> requestPropertyEnergyCost(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Property counterpart of the office statistics call. Its query keys come entirely from the
     * caller's map.
     */
    @GET("v1.1/prop/energy/statistics")
    Observable<EnergyStatisticsBean> requestPropertyEnergyCostStatistics(@QueryMap Map<String, Object> map);

    /**
     * Public-area version of the energy survey. It uses the same bean and parameters as the office
     * and property calls.
     */
    @GET("v1.1/room/energy/comm/survey")
    Observable<EnergyCostBean> requestPublicAreaEnergyCost(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Public-area statistics. EnergyStatisticsBean is shared with the office, property and room
     * statistics endpoints.
     */
    @GET("v1.1/comm/energy/statistics")
    Observable<EnergyStatisticsBean> requestPublicAreaEnergyCostStatistics(@QueryMap Map<String, Object> map);

    /**
     * No parameters are sent. The response lists restaurants as RestName, and the restId strings
     * used by many per-restaurant calls below are path values of the same kind.
     */
    @GET("v1.0/restInfos/listByUser")
    Observable<RestName> getRestList();

    /**
     * Relative path, so the third/ prefix is appended under the base URL path like the v1.x
     * entries. deptId and level are primitive ints and are always sent, for example
     * deptId=5&level=1.
     */
    @GET("third/v1.1/attendance/deptMonitorDetail")
    Observable<AttendanceStatisticsRealTimeBean> getHotelHumanRealTimeAttendanceDetail(@Query("deptId") int deptId, @Query("level") int level);

    /**
     * Uses the same deptId and level pair as the detail call above, so a screen can request the
     * pie counts and the detail list with identical arguments.
     */
    @GET("third/v1.1/attendance/pieData")
    Observable<HotelHumanRealTimeAttendanceBean> getHotelHumanRealTimeAttendanceNum(@Query("deptId") int deptId, @Query("level") int level);

    /**
     * Workbench version of the attendance pair. It sends deptId and level the same way but parses
     * into HotelYesterdayAttendanceBean.
     */
    @GET("v1.1/workBench/manpower/manpowerStatistics")
    Observable<HotelYesterdayAttendanceBean> getHotelYesterdayAttendanceNum(@Query("deptId") int deptId, @Query("level") int level);

    /**
     * Unlike its siblings, this one has no level parameter. It pairs deptId with the begin, end
     * and dateType triple.
     */
    @GET("v1.1/workBench/manpower/manpowerStatDetail")
    Observable<HotelYesterdayAttendanceDetailBean> getHotelHumanYesterdayAttendanceDetail(@Query("deptId") int deptId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * The leading slash makes this path absolute. With a base URL path of /app/, the request still
     * goes to /api/ding/... on the same host, skipping /app/.
     */
    @GET("/api/ding/statistics/department_attendance")
    Observable<HotelAttendanceNumBean> getHotelAttendanceNum();

    /**
     * The Java argument named deptId is sent as the restId query parameter. type is a free string,
     * and it is omitted when null.
     */
    @GET("v1.1/workBench/manpower/manpowerStatDetailDirection")
    Observable<HotelYesterdayAttendanceDetailBean> getJumpAttendanceDetail(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType, @Query("restId") int deptId, @Query("type") String type);

    /**
     * Hot spring statistics, with every query parameter supplied through the map.
     */
    @GET("v1.0/energy/hotel/hotSpringStatistics")
    Observable<WaterStatisticsBean> getWaterStatistics(@QueryMap Map<String, Object> map);


    /**
     * Every query parameter comes from the map. A call with an empty map sends the bare overview
     * path.
     */
    @GET("v1.1/energy/hotel/overview")
    Observable<EnergyHotelOverviewBean> getEnergyHotelOverview(@QueryMap Map<String, Object> map);


    /**
     * Ranking counterpart of the overview, built from a map the same way.
     */
    @GET("v1.1/energy/hotel/rank")
    Observable<EnergyHotelRankBean> getEnergyHotelRank(@QueryMap Map<String, Object> map);

    @GET("v1.1/energy/hotel/statistics/{type}/{category}")
    Observable<EnergyHotelOverviewBean> getEnergyHotelStatistics(@Path("type") String type, @Path("category") String category, @QueryMap Map<String, Object> map);

    /**
     * category fills the only path segment, and nothing else is sent. The per-restaurant and
     * restaurant-wide hour calls below reuse EnergyHotelHourBean.
     */
    @GET("v1.1/energy/hotel/hour/{category}")
    Observable<EnergyHotelHourBean> getEnergyHotelHour(@Path("category") String category);

    /**
     * restId is a String path segment followed by arbitrary map queries. A restId of "7" yields
     * eachRest/overview/7 plus the map pairs.
     */
    @GET("v1.1/energy/eachRest/overview/{restId}")
    Observable<EnergyHotelOverviewBean> getEnergyEachRestOverview(@Path("restId") String restId, @QueryMap Map<String, Object> map);

    /**
     * Segments fill in declaration order: type, then category, then restId. For example, type "a",
     * category "b" and restId "7" produce statistics/a/b/7.
     */
    @GET("v1.1/energy/eachRest/statistics/{type}/{category}/{restId}")
    Observable<EnergyHotelOverviewBean> getEnergyEachRestStatistics(@Path("type") String type, @Path("category") String category, @Path("restId") String restId, @QueryMap Map<String, Object> map);

    /**
     * Per-restaurant hour data. Path order here is category before restId.
     */
    @GET("v1.1/energy/eachRest/hour/{category}/{restId}")
    Observable<EnergyHotelHourBean> getEnergyEachRestHour(@Path("category") String category, @Path("restId") String restId);

    /**
     * Same path as getWorkBenchEnergyEachRestYesterday further down. This method parses the
     * response into EnergyRestCostYesterdayBean instead of WorkBenchEnergyYesterdayBean.
     */
    @GET("v1.1/energy/eachRest/cost/yesterday/{restId}")
    Observable<EnergyRestCostYesterdayBean> getEnergyEachRestCostYesterday(@Path("restId") String restId);

    /**
     * Combines a restId path segment with the date triple in the query string.
     */
    @GET("v1.1/energy/eachRest/rank/{restId}")
    Observable<EnergyEachRestRankBean> getEnergyEachRestRank(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Only restId is sent. The restaurant-wide and hotel-wide dayActual calls share its bean.
     */
    @GET("v1.1/energy/eachRest/dayActual/{restId}")
    Observable<EnergyHotelDayActualBean> getEnergyEachRestDayActual(@Path("restId") String restId);

    /**
     * Room income survey with no parameters, parsed into RoomOverview.
     */
    @GET("v1.0/rrIncomes/survey")
    Observable<RoomOverview> getRoomOverview();

    /**
     * Gender, age, market, source and nationality all use the same triple and the same
     * PieChartBean. A change to that bean affects all five charts.
     */
    @GET("v1.0/passenger/gender")
    Observable<PieChartBean> getGenderDistributed(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/passenger/age")
    Observable<PieChartBean> getAgeDistributed(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/passenger/market")
    Observable<PieChartBean> getMarketDistributed(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/passenger/source")
    Observable<PieChartBean> getSourceDistributed(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/passenger/nation")
    Observable<PieChartBean> getNationalityDistributed(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Province is also the reply type of the cosmetics regionDistribution call, so one map bean
     * serves both areas.
     */
    @GET("v1.0/passenger/map")
    Observable<Province> getProvinceCustom(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Market staff detail for a date range, parsed into SaleDetail.
     */
    @GET("v1.0/market/people/detail")
    Observable<SaleDetail> getSaleDetail(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Front-desk reception figures with no parameters.
     */
    @GET("v1.0/rrIncomes/reception")
    Observable<RoomReception> getRoomReception();

    @GET("v1.0/rrIncomes/reserve")
    Observable<RoomReserve> getRoomReserve();

    /**
     * The Java parameter is named exclude, but it goes out as excludeTax. As a primitive int, it
     * is always sent.
     */
    @GET("v1.0/operation/indicator")
    Observable<RoomAnalysisIndicator> getRoomAnalysisIndicator(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType, @Query("excludeTax") int exclude);

    /**
     * Same parameter set as the indicator call, including the always-present excludeTax.
     */
    @GET("v1.0/operation/analysis/survey")
    Observable<RoomAnalysisOverview> getRoomAnalysisOverview(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType, @Query("excludeTax") int exclude);

    /**
     * Trend comparison. It differs from the trend call only by its compare path segment and its
     * bean.
     */
    @GET("v1.0/operation/trend/compare")
    Observable<RoomAnalysisPast> getRoomAnalysisPast(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/operation/trend")
    Observable<RoomAnalysisTrend> getRoomAnalysisTrend(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Room usage statistics parsed into RoomAnalysisStatistic.
     */
    @GET("v1.0/operation/useRoom")
    Observable<RoomAnalysisStatistic> getStatistic(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Income per room type over the chosen range.
     */
    @GET("v1.0/operation/roomType/income")
    Observable<IncomeType> getEachTypeIncome(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/rrIncomes/status")
    Observable<RoomStatus> getRoomStatus();

    /**
     * Workbench room figures with no arguments. The next call shares this pattern.
     */
    @GET("v1.0/workBench/roomActual")
    Observable<RoomActual> getRoomActual();

    @GET("v1.0/workBench/roomManage")
    Observable<RoomManage> getRoomManage();

    /**
     * v2.0 path. A null roomType is omitted, so the request then carries no filter.
     */
    @GET("v2.0/rrIncomes/roomType/forecast")
    Observable<RoomSaleableFuture> getRoomSaleableFuture(@Query("roomType") String roomType);

    @GET("v1.0/rrIncomes/roomType")
    Observable<RoomSaleableToday> getRoomSaleableToday();

    /**
     * This endpoint names its range beginDate and endDate, not begin and end, so the shared triple
     * cannot be passed through here unchanged.
     */
    @GET("v1.0/rest/reserve/day/list")
    Observable<CanteenScheduleFutureBean> getCanteenScheduleFuture(@Query("beginDate") String beginDate, @Query("endDate") String endDate);

    /**
     * bookDate is the only query. The detail list below takes the same single date, so a screen
     * can send one date string to both calls.
     */
    @GET("v1.0/rest/reserve/period/list")
    Observable<CanteenBanquetDayBean> getCanteenBanquetDay(@Query("bookDate") String bookDate);

    @GET("v1.0/rest/reserve/detail/list")
    Observable<CanteenBanquetDetailBean> getCanteenBanquetDetail(@Query("bookDate") String bookDate);

    /**
     * Real-time reservation snapshot, with no parameters.
     */
    @GET("v1.0/rest/reserve/realtime")
    Observable<CanteenScheduledRealTimeBean> getCanteenScheduledRealTime();

    /**
     * typePie for one restaurant. The categoryPie call getHallsIncomeType parses into the same
     * HallsIncomeType bean.
     */
    @GET("v1.0/workBench/eachRestComplex/typePie/{restId}")
    Observable<HallsIncomeType> getIncomeYesterday(@Path("restId") String restId);

    /**
     * restId is inserted as a String path segment, and nothing else is sent.
     */
    @GET("v1.0/workBench/eachRestComplex/revenue/{restId}")
    Observable<ComplexYesterday> getComplexYesterday(@Path("restId") String restId);

    /**
     * A POST whose JSON-or-other body is produced from the TimeList list by the configured
     * converter. A null list makes Retrofit throw IllegalArgumentException. restId and module fill
     * the two path segments in that order.
     */
    @POST("v1.0/eachRestComplex/compare/{restId}/{module}")
    Observable<RestCompare> getCompare(@Path("restId") String restId, @Path("module") String module, @Body List<TimeList> json);

    /**
     * Hotel-wide counterpart without restId. It posts the same List<TimeList> body and returns the
     * same RestCompare bean.
     */
    @POST("v1.0/restComplex/compare/{module}")
    Observable<RestCompare> getComplexCompare(@Path("module") String module, @Body List<TimeList> json);

    /**
     * Period stats and the day stats below both key on restId alone.
     */
    @GET("v1.0/eachRestComplex/realtime/periodStats/{restId}")
    Observable<EachRealtime> getEachRealtime(@Path("restId") String restId);

    @GET("v1.0/eachRestComplex/realtime/dayStats/{restId}")
    Observable<EachRealtimeDay> getEachRealtimeDay(@Path("restId") String restId);


    /**
     * DishTop is the reply type of this call, getDishTop10 and getDishRank, though each sends a
     * different parameter set.
     */
    @GET("v1.0/dishSorts/monitor/{restId}")
    Observable<DishTop> requestEachCanteenMonitorDishRank(@Path("restId") String restId, @Query("categoryCode") String categoryCode);

    /**
     * Top-dish list for one restaurant over the date triple. It has no category filter.
     */
    @GET("v1.0/eachRestComplex/dish/{restId}")
    Observable<DishTop> getDishTop10(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Adds categoryCode to the dish range query. A null code is omitted, leaving the request
     * unfiltered by category.
     */
    @GET("v1.0/dishSorts/{restId}")
    Observable<DishTop> getDishRank(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType, @Query("categoryCode") String categoryCode);

    /**
     * Dish category list with no parameters.
     */
    @GET("v1.0/dish/listCategory")
    Observable<DishesRankCategoryBean> getDishesRankCategory();

    @GET("v1.0/workBench/restComplex/typeRevenue")
    Observable<TypeRevenue> getTypeStatistic();

    /**
     * deptId is an int path value written in decimal, so 12 yields energy/hotel/realtime/12.
     */
    @GET("v1.0/energy/hotel/realtime/{deptId}")
    Observable<HotelEnergyBean> getHotelEnergy(@Path("deptId") int deptId);

    /**
     * Workbench list, a parameterless GET.
     */
    @GET("v1.0/workBench/list")
    Observable<AnalysisWorklist> getWorkList();

    /**
     * v1.1 monitor. getSingleRestMonitor adds a restId segment to a similar workbench path.
     */
    @GET("v1.1/workBench/restComplex/monitor")
    Observable<RestMonitor> getWorkRestMonitor();

    @GET("v1.0/workBench/restComplex/revenueRank")
    Observable<RestRank> getWorkRestRank();

    /**
     * Restaurant workbench summary with no parameters.
     */
    @GET("v1.0/workBench/restComplex")
    Observable<RestComplex> getWorkRestComplex();

    @GET("v1.1/workBench/eachRestComplex/monitor/{restId}")
    Observable<SingleRestMonitor> getSingleRestMonitor(@Path("restId") String restId);

    /**
     * Cleaner forecast and the vacant-room forecast below take no arguments.
     */
    @GET("v1.0/cleanerPlan/forecast")
    Observable<Cleaner> getCleaner();

    @GET("v1.0/cleanerPlan/vcRoomForecast")
    Observable<VcRoomForecastBean> getVcRoomForecast();

    /**
     * The three realtime calls here take no parameters and differ only by path and bean.
     */
    @GET("v1.0/restComplex/realtime/restList")
    Observable<RestDetail> getRestDetail();

    @GET("v1.0/restComplex/realtime")
    Observable<RestRealtime> getRestRealtime();

    @GET("v1.0/restComplex/realtime/dayStats")
    Observable<RestStatistic> getRestStatistic();

    /**
     * Same path and parameters as requestRestaurantDetail. The response is parsed into RestPie
     * here.
     */
    @GET("v1.0/restComplex/restPie")
    Observable<RestPie> getRestaurantIncome(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * excludeTax is always present because it is an int. The string triple is omitted piecewise
     * when null.
     */
    @GET("v1.0/restComplex/totalRevenue")
    Observable<RestaurantOverview> getRestaurantOverview(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType, @Query("excludeTax") int excludeTax);

    /**
     * Private-room statistics for the chosen range.
     */
    @GET("v1.0/restComplex/boxStat")
    Observable<RestBox> getRestBox(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * The per-restaurant ("halls") calls from here down all place restId in the path first and
     * then send the date triple as queries.
     */
    @GET("v1.0/eachRestComplex/totalRevenue/{restId}")
    Observable<RestOverview> getHallsOverview(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Per-restaurant comparison with past periods. It reuses RestaurantPast, the same bean as the
     * hotel-wide getRestaurantPast.
     */
    @GET("v1.0/eachRestComplex/past/{restId}")
    Observable<RestaurantPast> getHallsPast(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Income split by period for one restaurant.
     */
    @GET("v1.0/eachRestComplex/period/{restId}")
    Observable<IncomeSegment> getHallsIncomeSegment(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/eachRestComplex/categoryPie/{restId}")
    Observable<HallsIncomeType> getHallsIncomeType(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Operation figures for one restaurant.
     */
    @GET("v1.0/eachRestComplex/operation/{restId}")
    Observable<HallsOperation> getHallsOperation(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/eachRestComplex/boxStat/{restId}")
    Observable<HallsBox> getHallsBox(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Two path segments in order, restId then type, so restId "7" and type "x" give category/7/x.
     */
    @GET("v1.0/eachRestComplex/category/{restId}/{type}")
    Observable<HallsStatisticalAnalysis> getStatisticalAnalysis(@Path("restId") String restId, @Path("type") String type, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Average per-diner figures for one restaurant, parsed into AvgAndTime rather than Segment.
     */
    @GET("v1.0/repast/dinner/avg/{restId}")
    Observable<AvgAndTime> getSegmentAvg(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Guest count, open rate, table average and turnover all return Segment and share the same
     * parameters. Only the final path words differ.
     */
    @GET("v1.0/repast/guest/{restId}")
    Observable<Segment> getSegmentGuest(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/repast/openRate/{restId}")
    Observable<Segment> getSegmentOpenRate(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/repast/table/avg/{restId}")
    Observable<Segment> getSegmentTable(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/repast/turnover/{restId}")
    Observable<Segment> getSegmentTurnover(@Path("restId") String restId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Revenue ranking across restaurants for the date range.
     */
    @GET("v1.0/restComplex/rank/revenue")
    Observable<IncomeRank> getRestaurantIncomeRank(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/restComplex/revenueSummary")
    Observable<RestRevenueSummaryBean> getRestRevenueSummary(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Team revenue summary, parsed into ClassGroupSummary.
     */
    @GET("v1.0/restComplex/teamRevenueSummary")
    Observable<ClassGroupSummary> getClassGroupSummary(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Category pie for all restaurants, sharing the RestPie bean with the restPie calls.
     */
    @GET("v1.0/restComplex/categoryPie")
    Observable<RestPie> getRestaurantIncomeType(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * type is the only path segment, and the date triple follows as queries.
     */
    @GET("v1.0/restComplex/category/{type}")
    Observable<RestaurantIncomeType> getIncomeAnalysis(@Path("type") String type, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/restComplex/past")
    Observable<RestaurantPast> getRestaurantPast(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Open-table ranking over the range.
     */
    @GET("v1.0/restComplex/rank/openTable")
    Observable<OpenTable> getOpenTableRank(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * The moon cake analysis takes a date range, while the realtime sale call below takes none.
     */
    @GET("v1.0/restComplex/moonCakeAnalysis")
    Observable<MoonCakeAnalysisBean> getMoonCakeAnalysis(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/restComplex/realtime/moonCakeSale")
    Observable<RestRealTimeMoonCakeBean> getMoonCakeSaleStatistics();

    /**
     * The parking statistics and parking monitor calls sit on different API versions: v1.0 and
     * v1.1.
     */
    @GET("v1.0/workBench/parking/parkingStatistics")
    Observable<WorkBenchParkingYesterday> getWorkBenchParkingYesterday();

    @GET("v1.1/workBench/parking/parkingMonitor")
    Observable<WorkBenchParkingMonitor> getWorkBenchParkingMonitor();

    /**
     * Parking analysis statistics for a chosen range.
     */
    @GET("v1.0/parkingAnalysis/statistics")
    Observable<CarportYesterdayStatisticsBean> getCarportYesterdayStatistics(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * materialCode precedes the date triple. A null code is omitted from the query.
     */
    @GET("v1.1/restComplexCost/material/detail/purchaseInfo")
    Observable<PurchaseDetail> getPurchaseDetail(@Query("materialCode") String materialCode, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Price wave data with its query built entirely from the map.
     */
    @GET("v1.1/restComplexCost/wavePrice")
    Observable<FoodstuffPriceWaveBean> getFoodstuffPriceWave(@QueryMap Map<String, Object> map);

    /**
     * sortType fills the path, and the remaining parameters come from the map, so both must be
     * non-null.
     */
    @GET("v1.1/restComplexCost/Top20FoodCost/{sortType}")
    Observable<FoodCostBean> foodCost(@Path("sortType") String sortType, @QueryMap Map<String, Object> map);

    /**
     * Total diet cost for the type in the path over the date range.
     */
    @GET("v1.1/restComplexCost/totalCost/{type}")
    Observable<DietCost> getDietCost(@Path("type") String type, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * cost/{type} has one segment after cost. getEachDietCost uses cost/{restId}/{type} with two,
     * so the server tells them apart by segment count.
     */
    @GET("v1.1/restComplexCost/cost/{type}")
    Observable<EachCostDetail> getEachCostDetail(@Path("type") String type, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * The list is expanded into one parameter per element. For example, ["a", "b"] becomes
     * typeList=a&typeList=b. An empty list sends no typeList at all, and null elements are
     * skipped.
     */
    @GET("v1.1/restComplexCost/costRate/compare")
    Observable<TypeCostRate> getCostRate(@Query("typeList") List<String> typeList, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * typeList expands the same way as in getCostRate, and restId goes into the path. For example,
     * restId "7" with ["a"] yields compare/7?typeList=a plus the date triple.
     */
    @GET("v1.1/restComplexCost/costRate/compare/{restId}")
    Observable<TypeCostRate> getEachCostRatePast(@Path("restId") String restId, @Query("typeList") List<String> typeList, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Per-restaurant cost rate list for the range.
     */
    @GET("v1.1/restComplexCost/costRate/restList")
    Observable<EachCostRate> getEachCostRate(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Category cost for the path type.
     */
    @GET("v1.1/restComplexCost/category/cost/{type}")
    Observable<TypeCost> getTypeCost(@Path("type") String type, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Path order is restId then type, the reverse of the per-restaurant statistics call
     * getStatisticalAnalysis.
     */
    @GET("v1.1/restComplexCost/cost/{restId}/{type}")
    Observable<DietCost> getEachDietCost(@Path("restId") String restId, @Path("type") String type, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Material category list with no parameters.
     */
    @GET("v1.1/restComplexCost/materialCategory")
    Observable<FoodCategoryBean> getMaterialCategory();

    /**
     * type fills the path, and the rest of the query comes from the map.
     */
    @GET("v1.1/restComplexCost/material/priceIncreaseAndCut/{type}")
    Observable<PurchasePriceBean> purchasePriceIncreaseCut(@Path("type") String type, @QueryMap Map<String, Object> map);

    /**
     * Shares materialCode and the date triple with getPurchaseDetail, so one selection can drive
     * both requests.
     */
    @GET("v1.1/restComplexCost/material/detail/wavePriceChart")
    Observable<WavePrice> getWavePrice(@Query("materialCode") String materialCode, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * The room guest, consumption and free-top calls from here all use the same begin, end and
     * dateType triple.
     */
    @GET("v1.0/room/people/compare")
    Observable<LivingNum> getLivingNum(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/room/consume/statistics")
    Observable<RoomExpend> getExpend(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.0/room/consume/guestAndFree/consume/top")
    Observable<FreeTop> getFreeTop(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Open rate and average price comparison for the range.
     */
    @GET("v1.0/room/compare")
    Observable<OpenRateAndAveragePrice> getOpenRateWithAveragePrice(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * No parameters. The endpoint name suggests a fixed last-month window, set server-side.
     */
    @GET("v1.1/room/consume/lastMonth")
    Observable<RoomConsumeLastMonthBean> getRoomConsumeLastMonth();

    /**
     * Workbench "other" summary. The survey and compare calls at the end of the interface hang
     * under the same path.
     */
    @GET("v1.1/workBench/hotelOther")
    Observable<HotelOther> getHotelOther();

    /**
     * Real-time banquet snapshot with no parameters.
     */
    @GET("v1.1/banquet/realtime")
    Observable<BanquetActualBean> getRoomScheduledRealTime();

    /**
     * v1.1/banquet/list is also used by getRoomScheduledDetail below. That call sends only
     * banquetDate and parses into a different bean.
     */
    @GET("v1.1/banquet/list")
    Observable<RoomScheduledListBean> getRoomScheduledList(@QueryMap Map<String, Object> map);

    /**
     * v1.1 day list. A v2.0 version with another bean appears as getV2RoomScheduledDay.
     */
    @GET("v1.1/banquet/day/list")
    Observable<RoomScheduledDayBean> getRoomScheduledDay(@QueryMap Map<String, Object> map);

    @GET("v1.1/banquet/hour/list")
    Observable<RoomScheduledHourBean> getRoomScheduledHour(@QueryMap Map<String, Object> map);

    /**
     * v2.0 of the hour list. It takes the same kind of map but parses into
     * RoomScheduledHourBeanTwo.
     */
    @GET("v2.0/banquet/hour/list")
    Observable<RoomScheduledHourBeanTwo> getRoomScheduledHourV2(@QueryMap Map<String, Object> map);

    /**
     * Same path as getRoomScheduledList. A null banquetDate drops the only parameter.
     */
    @GET("v1.1/banquet/list")
    Observable<RoomScheduledDetailBean> getRoomScheduledDetail(@Query("banquetDate") String banquetDate);

    @GET("v2.0/banquet/day/list")
    Observable<RoomScheduledDayTwoBean> getV2RoomScheduledDay(@QueryMap Map<String, Object> map);

    /**
     * WorkBenchEnergyYesterdayBean is the reply type for five calls here, each hitting a different
     * path.
     */
    @GET("v1.1/workBench/energy/yesterday")
    Observable<WorkBenchEnergyYesterdayBean> getEnergyWorkBenchYesterday();

    /**
     * Same path as getEnergyRoomCost, which parses the response into EnergyRestCostYesterdayBean.
     */
    @GET("v1.1/room/energy/monitor/cost")
    Observable<WorkBenchEnergyYesterdayBean> getWorkBenchEnergyCostYesterday();

    @GET("v1.1/energy/eachRest/cost/yesterday/{restId}")
    Observable<WorkBenchEnergyYesterdayBean> getWorkBenchEnergyEachRestYesterday(@Path("restId") String restId);

    /**
     * deptId is an int path value, unlike the String restId used by the per-restaurant call above.
     */
    @GET("v1.1/energy/hotel/yesterday/{deptId}")
    Observable<WorkBenchEnergyYesterdayBean> getWorkBenchEnergyHotelYesterday(@Path("deptId") int deptId);

    /**
     * Same path as getEnergyRestCostYesterday. That call reads the response as
     * EnergyRestCostYesterdayBean.
     */
    @GET("v1.1/energy/rest/cost/yesterday")
    Observable<WorkBenchEnergyYesterdayBean> getWorkBenchEnergyRestYesterday();

    @GET("v1.1/workBench/energy/monitor")
    Observable<EnergyWorkBenchMonitorBean> getEnergyWorkBenchMonitor();

    /**
     * The no-argument overload of getWorkBenchHotelBoxStat. The overload below adds restId and
     * hits a different path, and both return WorkBenchHotelBoxStat.
     */
    @GET("v1.1/workBench/boxStat")
    Observable<WorkBenchHotelBoxStat> getWorkBenchHotelBoxStat();

    /**
     * restId fills the single segment of this per-restaurant box statistics path.
     */
    @GET("v1.1/workBench/boxStatByRestId/{restId} ")
    Observable<WorkBenchHotelBoxStat> getWorkBenchHotelBoxStat(@Path("restId") String restId);

    /**
     * Per-restaurant statistics use WorkBenchRestStatistics, the same bean as the restaurant-wide
     * call below.
     */
    @GET("v1.1/workBench/eachRestStatistics/{restId}")
    Observable<WorkBenchRestStatistics> getWorkBenchHotelEachRestStatistics(@Path("restId") String restId);

    /**
     * Hotel monitor data with no parameters.
     */
    @GET("v1.1/workBench/hotelMonitor")
    Observable<HotelMonitorBean> getWorkBenchHotelMonitor();

    @GET("v1.1/workBench/restStatistics")
    Observable<WorkBenchRestStatistics> getWorkBenchHotelRestStatistics();

    /**
     * Restaurant-wide day actuals. It is parameterless, like the hotel-wide version below.
     */
    @GET("v1.1/energy/rest/dayActual")
    Observable<EnergyHotelDayActualBean> getEnergyRestDayActual();

    /**
     * Same two-segment pattern as getEnergyHotelStatistics, under the rest prefix.
     */
    @GET("v1.1/energy/rest/statistics/{type}/{category}")
    Observable<EnergyHotelOverviewBean> getEnergyRestStatistics(@Path("type") String type, @Path("category") String category, @QueryMap Map<String, Object> map);

    @GET("v1.1/energy/hotel/dayActual")
    Observable<EnergyHotelDayActualBean> getEnergyHotelDayActual();

    /**
     * Restaurant-wide hour data keyed only by category.
     */
    @GET("v1.1/energy/rest/hour/{category}")
    Observable<EnergyHotelHourBean> getEnergyRestHour(@Path("category") String category);

    @GET("v1.1/energy/rest/cost/yesterday")
    Observable<EnergyRestCostYesterdayBean> getEnergyRestCostYesterday();

    /**
     * The restaurant overview and rank calls take their queries from maps.
     */
    @GET("v1.1/energy/rest/overview")
    Observable<EnergyHotelOverviewBean> getEnergyRestOverview(@QueryMap Map<String, Object> map);

    @GET("v1.1/energy/rest/rank")
    Observable<EnergyHotelRankBean> getEnergyRestRank(@QueryMap Map<String, Object> map);

    /**
     * energyType fills the path. Additional filters come from the map, which must contain no null
     * entries.
     */
    @GET("v1.1/room/energy/monitor/{energyType}")
    Observable<EnergyRoomHourBean> getEnergyRoomHour(@Path("energyType") String energyType, @QueryMap Map<String, Object> map);

    @GET("v1.1/room/energy/monitor/cost")
    Observable<EnergyRestCostYesterdayBean> getEnergyRoomCost();

    /**
     * Room energy survey with the plain date triple, not a map.
     */
    @GET("v1.1/room/energy/monitor/survey")
    Observable<EnergyRoomOverviewBean> getEnergyRoomOverview(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("v1.1/room/energy/monitor/statistics")
    Observable<EnergyStatisticsBean> getEnergyRoomStatistics(@QueryMap Map<String, Object> map);

    /**
     * Room energy comparison driven entirely by the map.
     */
    @GET("v1.1/room/energy/monitor/compare")
    Observable<EnergyRoomCompareBean> getEnergyRoomCompare(@QueryMap Map<String, Object> map);

    /**
     * Absolute cosmetics path. id, pageNo and pageSize are ints and are always sent, while
     * sortField and sortOrder vanish when null. For example, page 1 of size 20 adds
     * pageNo=1&pageSize=20.
     */
    @GET("/cosmetics/v1.0/workBench/customerList")
    Observable<DeFuCustomerListBean> getDeFuCustomerList(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType, @Query("id") int id, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("sortField") String sortField, @Query("sortOrder") String sortOrder);

    /**
     * No leading slash, so this resolves under the base URL path. The "/cosmetics/" entries
     * resolve from the host root, and both point to the same place only when the base path is "/".
     */
    @GET("cosmetics/v1.0/workBench/rndStatistics")
    Observable<DevelopYesterdayBean> getDeFuDevelopYesterday();

    /**
     * Factory list with no parameters. Its factoryNo values feed the int factoryNo of the
     * production calls below.
     */
    @GET("/cosmetics/v1.0/workBench/factoryList")
    Observable<FactoryListBean> getFactoryList();

    /**
     * Relative like the research-and-development statistics call, unlike the absolute
     * feedbackMonitor path that follows.
     */
    @GET("cosmetics/v1.0/workBench/customerMonitor")
    Observable<CustomerMonitorBean> getCustomerMonitor();

    @GET("/cosmetics/v1.0/workBench/feedbackMonitor")
    Observable<FeedbackMonitorBean> getDeFuFeedbackMonitor();

    @GET("/cosmetics/v1.0/workBench/customerStatistics")
    Observable<CustomerStatisticsBean> getCustomerYesterday();

    /**
     * factoryNo, pageNo and pageSize are ints and always appear. status and the sort strings are
     * omitted when null.
     */
    @GET("/cosmetics/v1.0/prodProgress/list")
    Observable<DeFuProductListBean> getDeFuProductList(@Query("factoryNo") int factoryNo, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("sortField") String sortField, @Query("sortOrder") String sortOrder, @Query("status") String status);

    /**
     * The customer detail calls here each take only a customerId string. Null drops it from the
     * query.
     */
    @GET("/cosmetics/v1.0/custDetail/activity")
    Observable<CustomerDynamicBean> getDeFuCustomerDynamic(@Query("customerId") String customerId);

    @GET("/cosmetics/v1.0/custDetail/baseInfo")
    Observable<DeFuCustomerBaseInfoBean> getDeFuCustomerBaseInfo(@Query("customerId") String customerId);

    @GET("/cosmetics/v1.0/custDetail/sample")
    Observable<CustomerSampleBean> requestCustomerSample(@Query("customerId") String customerId);

    @GET("/cosmetics/v1.0/custDetail/salesOrder")
    Observable<CustomerSalesBean> requestCustomerSales(@Query("customerId") String customerId);

    /**
     * Product progress status list with no parameters.
     */
    @GET("/cosmetics/v1.0/prodProgress/statusList")
    Observable<ProductProgressStatusBean> getProductProgressStatus();

    /**
     * orderId is a primitive int, so it is always present.
     */
    @GET("/cosmetics/v1.0/prodOrder/detail")
    Observable<ProductOrderDetailBean> getDeFuProductOrderDetail(@Query("orderId") int orderId);

    /**
     * Relative path. factoryNo and dateSelect are ints and are both always sent.
     */
    @GET("cosmetics/v1.0/workBench/productionStatistics")
    Observable<ProductYesterdayBean> getProductYesterday(@Query("factoryNo") int factoryNo, @Query("dateSelect") int dateSelect);

    @GET("/cosmetics/v1.0/workBench/feedbackStatistics")
    Observable<FeedbackStatisticsBean> getDeFuFeedbackYesterday();

    /**
     * Customer overview for a date range, from the absolute cosmetics path.
     */
    @GET("/cosmetics/v1.0/custAnaly/customerOverview")
    Observable<CustomerYesterdayOverviewBean> getCustomerYesterdayOverview(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/custAnaly/customerSampleAnalysis")
    Observable<DeFuCustomerSampleAnalysisBean> getCustomerSampleAnalysis(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Cosmetics region data parsed into the same Province bean as getProvinceCustom.
     */
    @GET("/cosmetics/v1.0/custAnaly/regionDistribution")
    Observable<Province> getRegionDistribution(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/custAnaly/countryDistribution")
    Observable<CountryDistributionBean> getCountryDistribution(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Adds province to the date triple. A null province is omitted, so the ranking is then
     * requested without that filter.
     */
    @GET("/cosmetics/v1.0/custAnaly/regionRanking")
    Observable<RegionRankingBean> getRegionRanking(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType, @Query("province") String province);


    @GET("/cosmetics/v1.0/sampleIssue/freFeedbackProduct")
    Observable<FreFeedbackProductBean> getFreFeedbackProduct(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);


    /**
     * After-sales orders and rework reasons share the same date parameters.
     */
    @GET("/cosmetics/v1.0/afterSalesAnaly/afterSalesOrder")
    Observable<AfterSalesOrderBean> getAfterSalesOrder(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/afterSalesAnaly/reworkReason")
    Observable<ReworkReasonBean> getReworkReason(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);


    /**
     * Performance overview for a date range.
     */
    @GET("/cosmetics/v1.0/perfAnaly/performanceOverview")
    Observable<PerformanceOverviewBean> getPerformanceOverview(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/custAnaly/priorityCustomerList")
    Observable<PriorityCustomerListBean> getPriorityCustomerList(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/salesAnaly/newCustomerSampleAnalysis")
    Observable<CustomerSampleAnalysisBean> getNewCustomerSampleAnalysis(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/custAnaly/sampleRequirement")
    Observable<SampleRequirementBean> getSampleRequirement(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Purchased-product ranking, parsed into SaleProductBean.
     */
    @GET("/cosmetics/v1.0/salesAnaly/purchasedProductRanking")
    Observable<SaleProductBean> getSalesProduct(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/custIssue/customerIssueList")
    Observable<CustomerIssueListBean> getCustomerIssueList(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/custIssue/issueAnalysis")
    Observable<IssueAnalysisBean> getIssueAnalysis(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);


    /**
     * Product requirements for a date range.
     */
    @GET("/cosmetics/v1.0/salesAnaly/productRequirement")
    Observable<ProductRequirementBean> getProductRequirement(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);


    @GET("/cosmetics/v1.0/salesAnaly/collectedPaymentRanking")
    Observable<SalesPriceBean> getSalesPrice(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/salesAnaly/salesProductRanking")
    Observable<SalesProductRankingBean> getSalesProductRanking(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/sampleIssue/sampleFeedback")
    Observable<SampleFeedbackBean> getSampleFeedback(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Production progress and overview both put the int factoryNo before the date triple.
     */
    @GET("/cosmetics/v1.0/prodAnaly/productionProgress")
    Observable<ProductionProgressBean> getProductionProgress(@Query("factoryNo") int factoryNo, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/prodAnaly/productionOverview")
    Observable<ProductionOverviewBean> getProductionOverview(@Query("factoryNo") int factoryNo, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/workBench/performanceMonitor")
    Observable<PerformanceMonitorBean> getSalesPerformanceMonitor();

    /**
     * v1.1 under cosmetics. Its monitor sibling above stays on v1.0.
     */
    @GET("/cosmetics/v1.1/workBench/performanceStatistics")
    Observable<PerformanceStatisticsBean> getSalesPerformanceStatistics();

    /**
     * SalesOverviewBean is imported from the general model package rather than the hotel
     * subpackage.
     */
    @GET("/cosmetics/v1.0/salesAnaly/salesOverview")
    Observable<SalesOverviewBean> getSalesOverview(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Typed as a byte array rather than a bean, so the registered converter must be able to
     * produce byte[] from the response body.
     */
    @GET("/cosmetics/v1.0/perfAnaly/performanceShareImg")
    Observable<byte[]> getShareImg(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/perfAnaly/personalRanking")
    Observable<PersonalRankingBean> getPersonalRanking(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/perfAnaly/teamAnalysis")
    Observable<TeamAnalysisBean> getTeamAnalysis(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * entityUuid is omitted when null. pageNo and pageSize are always sent because they are ints.
     */
    @GET("v1.0/appSkins/list")
    Observable<Skin> getAppSkin(@Query("entityUuid") String entityUuid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * Relative cosmetics path, resolved under the base URL path like the other entries without a
     * leading slash.
     */
    @GET("cosmetics/v1.0/workBench/rndMonitor")
    Observable<DevelopTodayBean> getDevelopToday();

    /**
     * The research-and-development analysis calls from here on all take only the date triple,
     * except the material cost rate call.
     */
    @GET("/cosmetics/v1.0/rndAnaly/sampleOverview")
    Observable<DevelopSampleOverviewBean> getDevelopSampleOverview(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/rndAnaly/formulaToProduct")
    Observable<FormulaToProductBean> getDevelopFormulaToProduct(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/rndAnaly/productSampleCount")
    Observable<ProductSampleCountBean> getProductSampleCount(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("/cosmetics/v1.0/rndAnaly/customerSampleRanking")
    Observable<CustomerSampleRankingBean> getDevelopCustomerAnalysis(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Customer category analysis for a date range.
     */
    @GET("/cosmetics/v1.0/rndAnaly/customerCategory")
    Observable<DevelopCCustomerCategoryBean> getDevelopCCustomerCategoryAnalysis(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);


    @GET("/cosmetics/v1.0/rndAnaly/categoryAnalysis")
    Observable<DevelopCategoryAnalysisBean> getDevelopCategoryAnalysis(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);


    @GET("/cosmetics/v1.0/rndAnaly/sampleFeedbackStatistics")
    Observable<SampleFeedbackStatisticsBean> getSampleFeedbackStatistics(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * The category list here supplies the kind of value sent as category to getMaterialCostRate
     * below.
     */
    @GET("/cosmetics/v1.0/rndAnaly/materialCostCategoryList")
    Observable<MaterialCostCategoryListBean> getMaterialCostCategoryList(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);


    /**
     * category follows the date triple. A null category is omitted.
     */
    @GET("/cosmetics/v1.0/rndAnaly/materialCostRate")
    Observable<MaterialCostRateBean> getMaterialCostRate(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType, @Query("category") String category);


    /**
     * As in the room analysis calls, the parameter named exclude is sent as excludeTax and is
     * always present. category is omitted when null.
     */
    @GET("v1.1/workBench/hotelOther/survey")
    Observable<OtherOverview> getOtherOverview(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType, @Query("excludeTax") int exclude,@Query("category") String category);

    /**
     * Same path root as the survey call, but it has no excludeTax parameter.
     */
    @GET("v1.1/workBench/hotelOther/compare")
    Observable<OtherPast> getOtherPast(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType, @Query("category") String category);

}
