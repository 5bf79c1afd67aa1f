/*
 * Lists the relative endpoint paths for the hotel gateway, which are resolved against one of the
 * two base URLs at the top. Placeholders in braces such as {restId}, {deptId}, {type}, {category},
 * {module}, {sortType} and {energyType} are Retrofit path parameters, and a service method must
 * fill each one with a @Path argument of the same name. Paths without a leading slash are appended
 * to the base URL's path, while a path starting with a slash replaces that path and resolves from
 * the host root. All fields are compile-time constants, so Retrofit method annotations can take
 * them directly.
 */
package com.bravivio.tt.retrofit.net.api.hotel;

public class HotelUrlConstant {

    /**
     * Ends in /hotel/, so a relative path like v1.0/workBench/list resolves to the gateway host
     * followed by /hotel/v1.0/workBench/list.
     */
    public static final String hotel_api_baseUrl = "https://gateway.hotelapi.example/hotel/";
    /**
     * Has no path and no trailing slash, so Retrofit treats its path as the host root, and
     * relative paths resolve directly under the host rather than under /hotel/.
     */
    public static final String hotel_human_api_base = "https://gateway.hotelapi.example";

    /* ---------------------------------------start 登录页面-----------------------------------------------*/
    public static final String app_skin = "v1.0/appSkins/list";

    /* ---------------------------------------start 工作台-----------------------------------------------*/
    public static final String hotel_list = "v1.0/workBench/list";
    /**
     * This path and the next two share the v1.0/rrIncomes prefix, and hotel_status and
     * hotel_saleable_today further down use it too.
     */
    public static final String hotel_reception = "v1.0/rrIncomes/reception";
    public static final String hotel_reserve = "v1.0/rrIncomes/reserve";
    /**
     * The last segment is survey even though the field is named overview; go by the path when
     * matching server routes.
     */
    public static final String hotel_overview = "v1.0/rrIncomes/survey";
    //以上为接待-住房-预约

    public static final String today_department_attendance_detail = "third/v1.1/attendance/deptMonitorDetail";
    /**
     * Uses v1.1/workBench/manpower, while the today counterpart above starts with third/, so the
     * two resolve to different subtrees under the base path.
     */
    public static final String yesterday_department_attendance_detail = "v1.1/workBench/manpower/manpowerStatDetail";
    /**
     * Same path as the detail path above with Direction appended; it is a separate endpoint, not a
     * query option.
     */
    public static final String yesterday_jump_department_attendance_detail = "v1.1/workBench/manpower/manpowerStatDetailDirection";


    //新工作台接口
    public static final String hotel_role = "v1.1/user/permissions";//获取用户名下所有权限
    /**
     * Sits under restComplex without workBench, unlike the rank and complex paths below, which sit
     * under workBench/restComplex.
     */
    public static final String hotel_rest_revenue_summary = "v1.0/restComplex/revenueSummary";
    public static final String hotel_rest_rank = "v1.0/workBench/restComplex/revenueRank";
    public static final String hotel_rest_complex = "v1.0/workBench/restComplex";
    //top5转化率
    public static final String restaurant_openTable_rank = "v1.0/restComplex/rank/openTable";


    //以下为最新工作台接口

    public static final String energy_workBench_yesterday = "v1.1/workBench/energy/yesterday";//昨日
    /**
     * Shares the workBench/energy prefix with the yesterday path above; only the last segment
     * differs.
     */
    public static final String energy_workBench_monitor = "v1.1/workBench/energy/monitor";//今日


    /* ---------------------------------------工作台签到 数据-----------------------------------------------*/
    //签到总况:
    public static final String hotel_ding_statistics_department_attendance = "/api/ding/statistics/department_attendance";
    //昨日签到统计
    public static final String hotel_ding_yesterday_statistics_department_attendance = "v1.1/workBench/manpower/manpowerStatistics";

    /* ---------------------------------------房间操作-----------------------------------------------*/
    //每日实时数据
    public static final String hotel_workBench_parking_yesterday = "v1.0/workBench/parking/parkingStatistics";//昨日
    /**
     * Uses v1.1 while the yesterday parking path above uses v1.0, so the pair cannot be built from
     * one shared prefix.
     */
    public static final String hotel_workBench_parkingMonitor = "v1.1/workBench/parking/parkingMonitor";//今日

    //房间操作接口
    public static final String hotel_status = "v1.0/rrIncomes/status";
    /**
     * The version segment is part of each constant, so moving an endpoint to another version means
     * editing that constant alone.
     */
    public static final String hotel_workBench_restStatistics = "v1.1/workBench/restStatistics";//昨日
    /**
     * Same path as energy_rest_cost_yesterday further down; both constants name one endpoint.
     */
    public static final String hotel_workBench_rest_energy = "v1.1/energy/rest/cost/yesterday";

    public static final String hotel_workBench_boxStat = "v1.1/workBench/boxStat";    //昨日
    /**
     * Same path as energy_room_cost in the banquet section; both constants name one endpoint.
     */
    public static final String hotel_workBench_cost_energy = "v1.1/room/energy/monitor/cost";

    //酒店工作台接口
    public static final String hotel_workBench_hotelMonitor = "v1.1/workBench/hotelMonitor";//今日
    public static final String hotel_workBench_hotel_energy = "v1.1/energy/hotel/yesterday/{deptId}";

    /*
        餐饮门店业绩
     */
    public static final String hotel_type_revenue = "v1.0/workBench/restComplex/typeRevenue";

    //预约准入度+预约转化率+检票率+入闸率+报销率
    public static final String hotel_rest_monitor = "v1.1/workBench/restComplex/monitor";

    //待办数据
    public static final String hotel_workBench_report_unread = "v1.0/report/unread/list";

    //餐饮营业额
    public static final String hotel_income_yesterday = "v1.0/workBench/eachRestComplex/typePie/{restId}";
    /**
     * Shares the eachRestComplex prefix and the {restId} segment with the typePie path above; only
     * the middle segment differs.
     */
    public static final String hotel_complex_yesterday = "v1.0/workBench/eachRestComplex/revenue/{restId}";


    //容量 & 预约准时率  单店
    public static final String hotel_single_rest_monitor = "v1.1/workBench/eachRestComplex/monitor/{restId}";

    //客房运营工作台
    public static final String hotel_room_manage = "v1.0/workBench/roomManage";
    //客房实况
    public static final String hotel_room_actual = "v1.0/workBench/roomActual";

    //单店昨日能耗及统计
    public static final String hotel_workBench_eachrest_energy = "v1.1/energy/eachRest/cost/yesterday/{restId}";
    /**
     * Single-store variants put the store id as the last segment through {restId}.
     */
    public static final String hotel_workBench_eachrestStatistics = "v1.1/workBench/eachRestStatistics/{restId}";
    public static final String hotel_workBench_each_boxStatByRestId = "v1.1/workBench/boxStatByRestId/{restId} ";


    /**
     * Realtime hotel energy uses v1.0 and {deptId}, while the yesterday hotel energy path above
     * uses v1.1 with the same placeholder.
     */
    public static final String hotel_energy = "v1.0/energy/hotel/realtime/{deptId}";

    /* ---------------------------------------餐饮菜品  principal-----------------------------------------------*/
    //菜品销售数
    public static final String halls_dish_top10 = "v1.0/eachRestComplex/dish/{restId}";
    //台均消费数
    public static final String halls_segment_turnover = "v1.0/repast/turnover/{restId}";
    //OpenRate
    public static final String halls_segment_openRate = "v1.0/repast/openRate/{restId}";
    //就餐时长
    public static final String halls_segment_table = "v1.0/repast/table/avg/{restId}";
    //就餐人数
    public static final String halls_segment_guest = "v1.0/repast/guest/{restId}";
    //当日消费人均
    public static final String halls_segment_avg = "v1.0/repast/dinner/avg/{restId}";
    /**
     * Same eachRest energy prefix as the single-store energy paths further down, keyed by {restId}
     * in the last segment.
     */
    public static final String energy_eachrest_dayActual = "v1.1/energy/eachRest/dayActual/{restId}";
    /* ---------------------------------------end 工作台-----------------------------------------------*/

    /* ---------------------------------------start 会议中心-----------------------------------------------*/
    public static final String halls_list = "v1.0/restInfos/listByUser";
    public static final String halls_overview = "v1.0/eachRestComplex/totalRevenue/{restId}";
    public static final String halls_income_type = "v1.0/eachRestComplex/categoryPie/{restId}";
    public static final String halls_dish_rank = "v1.0/dishSorts/{restId}";
    public static final String halls_operation = "v1.0/eachRestComplex/operation/{restId}";
    /**
     * Two placeholders in order, store id then module, and both must be filled.
     */
    public static final String halls_compare = "v1.0/eachRestComplex/compare/{restId}/{module}";//类型 1流水，2交易额，3翻台，4人均,5营业时间
    /**
     * Store-wide counterpart of halls_compare, with only {module} and no store id.
     */
    public static final String halls_compare_complex = "v1.0/restComplex/compare/{module}";
    public static final String halls_past = "v1.0/eachRestComplex/past/{restId}";
    public static final String halls_income_segment = "v1.0/eachRestComplex/period/{restId}";
    /**
     * Here {type} follows {restId}, the reverse of the single-store energy paths below, which put
     * {restId} last.
     */
    public static final String halls_statistical_analysis = "v1.0/eachRestComplex/category/{restId}/{type}";
    /* ---------------------------------------end 会议中心-----------------------------------------------*/

    /* ---------------------------------------start 预约画像-----------------------------------------------*/
    public static final String analysis_nationality = "v1.0/passenger/nation";
    /**
     * These passenger paths carry no placeholders and differ only in the last segment under
     * v1.0/passenger.
     */
    public static final String analysis_gender = "v1.0/passenger/gender";
    public static final String analysis_age = "v1.0/passenger/age";
    public static final String analysis_province = "v1.0/passenger/map";
    public static final String analysis_source = "v1.0/passenger/source";
    public static final String analysis_market = "v1.0/passenger/market";
    /* ---------------------------------------end 预约画像-----------------------------------------------*/

    /* ---------------------------------------start 餐饮-----------------------------------------------*/
    public static final String restaurant_overview = "v1.0/restComplex/totalRevenue";
    public static final String restaurant_income = "v1.0/restComplex/restPie";
    public static final String restaurant_income_type = "v1.0/restComplex/categoryPie";
    public static final String restaurant_income_type_analysis = "v1.0/restComplex/category/{type}";
    public static final String restaurant_past = "v1.0/restComplex/past";
    public static final String restaurant_income_rank = "v1.0/restComplex/rank/revenue";
    /**
     * Same path as restaurant_income above; both constants name one endpoint.
     */
    public static final String hotel_restaurant_detail = "v1.0/restComplex/restPie";

    /* ---------------------------------------start 月饼-----------------------------------------------*/
    public static final String moonCakeAnalysis = "v1.0/restComplex/moonCakeAnalysis";
    /* ---------------------------------------end 月饼-----------------------------------------------*/

    /* ---------------------------------------start 宴会会议接口 -----------------------------------------------*/
    public static final String room_scheduled_detail = "v1.1/banquet/list";//banquetList.html & banquetListDetail.html
    /**
     * Same path as room_scheduled_detail just above; both constants name one endpoint.
     */
    public static final String room_scheduled_list = "v1.1/banquet/list";
    public static final String room_scheduled_day = "v1.1/banquet/day/list";//宴会历史日
    /**
     * The v2.0 counterpart of the day list above, differing only in the version segment.
     */
    public static final String v2_room_scheduled_day = "v2.0/banquet/day/list";//宴会历史日
    public static final String room_scheduled_hour = "v1.1/banquet/hour/list";//宴会实时
    /**
     * The v2.0 counterpart of the hour list above.
     */
    public static final String room_scheduled_hour_v2 = "v2.0/banquet/hour/list";//宴会实时
    public static final String energy_room_statistics = "v1.1/room/energy/monitor/statistics";//宴会统计
    public static final String energy_room_overview = "v1.1/room/energy/monitor/survey";//历史能耗总览
    public static final String energy_room_compare = "v1.1/room/energy/monitor/compare"; //历史能耗总览
    public static final String energy_room_cost = "v1.1/room/energy/monitor/cost";
    public static final String room_consume_lastMonth = "v1.1/room/consume/lastMonth";
    /**
     * {energyType} fills the last segment, so one template covers each energy kind the server
     * accepts at that position.
     */
    public static final String energy_room_hour = "v1.1/room/energy/monitor/{energyType}"; //水,电能耗
    public static final String room_scheduled_realtime = "v1.1/banquet/realtime";//宴会实时
    public static final String hotel_analysis_trend = "v1.0/operation/trend";//经营
    public static final String hotel_analysis_indicator = "v1.0/operation/indicator";
    public static final String hotel_analysis_overview = "v1.0/operation/analysis/survey";
    public static final String hotel_analysis_livingNum = "v1.0/room/people/compare";
    public static final String hotel_analysis_statistic = "v1.0/operation/useRoom";
    public static final String hotel_analysis_past = "v1.0/operation/trend/compare";
    public static final String hotel_analysis_saleDetail = "v1.0/market/people/detail";
    public static final String hotel_analysis_openRate = "v1.0/room/compare";
    public static final String hotel_analysis_type = "v1.0/operation/roomType/income";
    public static final String hotel_saleable_today = "v1.0/rrIncomes/roomType";
    /**
     * Differs from the roomType path above in both version, v2.0 against v1.0, and the trailing
     * forecast segment.
     */
    public static final String hotel_saleable_future = "v2.0/rrIncomes/roomType/forecast";
    public static final String rest_realtime = "v1.0/restComplex/realtime";
    public static final String rest_statistic = "v1.0/restComplex/realtime/dayStats";
    public static final String rest_detail_moon_cake_sale = "v1.0/restComplex/realtime/moonCakeSale";//迎中秋产品
    public static final String rest_detail_schedule = "v1.0/restComplex/realtime/restList"; //预约订单量-预约准时率-台位转化率
    /*
        人力资源
     */
    public static final String HOTEL_HUMAN_REAL_TIME_MONITORING = "third/v1.1/attendance/pieData";

    /*
        宴会会议 统计分析 能源 单店
     */
    public static final String energy_rest_overview = "v1.1/energy/rest/overview";
    public static final String energy_rest_dayActual = "v1.1/energy/rest/dayActual";
    /**
     * Same path as hotel_workBench_rest_energy in the workbench section; both constants name one
     * endpoint.
     */
    public static final String energy_rest_cost_yesterday = "v1.1/energy/rest/cost/yesterday";
    /**
     * {type} comes before {category}; the hour path below takes only {category}.
     */
    public static final String energy_rest_statistics = "v1.1/energy/rest/statistics/{type}/{category}";
    public static final String energy_rest_hour = "v1.1/energy/rest/hour/{category}";
    public static final String energy_rest_rank = "v1.1/energy/rest/rank";

    /*
        酒店 统计分析 能源
     */
    public static final String energy_hotel_overview = "v1.1/energy/hotel/overview";
    /**
     * The hotel energy paths mirror the rest energy set above segment for segment, with hotel in
     * place of rest.
     */
    public static final String energy_hotel_dayActual = "v1.1/energy/hotel/dayActual";
    public static final String energy_hotel_statistics = "v1.1/energy/hotel/statistics/{type}/{category}";
    public static final String energy_hotel_hour = "v1.1/energy/hotel/hour/{category}";
    public static final String energy_hotel_rank = "v1.1/energy/hotel/rank";


    /*
        餐饮大数据管理 统计分析 能源 单店
     */
    public static final String energy_eachrest_overview = "v1.1/energy/eachRest/overview/{restId}";
    /**
     * Same path as hotel_workBench_eachrest_energy in the workbench section.
     */
    public static final String energy_eachrest_cost_yesterday = "v1.1/energy/eachRest/cost/yesterday/{restId}";
    public static final String energy_eachrest_statistics = "v1.1/energy/eachRest/statistics/{type}/{category}/{restId}";
    public static final String energy_eachrest_hour = "v1.1/energy/eachRest/hour/{category}/{restId}";
    public static final String energy_eachrest_rank = "v1.1/energy/eachRest/rank/{restId}";
    /*
          餐饮分析 单店
         */
    public static final String each_realtime = "v1.0/eachRestComplex/realtime/periodStats/{restId}";
    /**
     * Day-level sibling of the periodStats path above, with the same {restId} placement.
     */
    public static final String each_realtime_day = "v1.0/eachRestComplex/realtime/dayStats/{restId}";

    /**
     * {sortType} fills the segment after Top20FoodCost.
     */
    public static final String food_cost = "v1.1/restComplexCost/Top20FoodCost/{sortType}";
    public static final String material_category = "v1.1/restComplexCost/materialCategory";
    /**
     * {type} fills the segment after priceIncreaseAndCut.
     */
    public static final String price_increase_cut = "v1.1/restComplexCost/material/priceIncreaseAndCut/{type}";
    public static final String wave_price = "v1.1/restComplexCost/wavePrice";
    /*
            车位昨日数据统计
            昨日停车场
            */
    public static final String carportYesterdayStatistics = "v1.0/parkingAnalysis/statistics";
}
