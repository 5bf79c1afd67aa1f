/*
 * Holds search state shared across the app. A static selected city is read by JobAreaView when it
 * is constructed, and the Serializable JobSelectParams holds a filter set in which -1 means "not
 * set". clearCache puts the static city back to its defaults.
 */
package com.bravivio.clouderwork.widget.job;

import java.io.Serializable;

public class JobSearchTitlePopup {


    /**
     * Mutable statics shared by every caller; JobAreaView copies them only in its constructor.
     */
    public static int SELECT_CITY_ID = -1; //选择的城市
    public static String SELECT_CITY_NAME = "全国"; //选择的城市

    public static final int SEARCH_DEFAULT =-1;
    public static final String DEFAULT_CITY_NAME ="全国";

    /**
     * Restores the same -1 and "全国" pair that JobAreaView uses as its no-choice default.
     */
    public static void clearCache(){
        SELECT_CITY_ID = SEARCH_DEFAULT;
        SELECT_CITY_NAME = DEFAULT_CITY_NAME;
    }

    /**
     * Every id and both salary bounds start at SEARCH_DEFAULT; the two strings start empty.
     */
    public static class JobSelectParams implements Serializable{
        //奖励
        public int selectAward = SEARCH_DEFAULT;
        //地点
        public int selectAreaId = SEARCH_DEFAULT;
        //行业
        public int selectTechId = SEARCH_DEFAULT;
        //学历
        public int selectEduId = SEARCH_DEFAULT;
        //发布时间
        public int selectPublishId = SEARCH_DEFAULT;
        //工作年限
        public int selectWorkYearId = SEARCH_DEFAULT;
        //远程办公
        public int selectRemoteId = SEARCH_DEFAULT;
        public int selectStationId = SEARCH_DEFAULT;
        public int selectRenewalId = SEARCH_DEFAULT;
        //地点名字
        public String selectAreaName = "";

        //最小薪资
        public int min_salary = SEARCH_DEFAULT;
        //最大薪资
        public int max_salary = SEARCH_DEFAULT;
        //关键字
        public String keyWord = "";

        //判断是否设置条件
        public boolean isSelected(){
            // Returns true at the first field that differs from -1, except max_salary, which
            // counts only when greater than -1. keyWord and selectAreaName are not checked, so a
            // keyword alone still gives false.
            if(selectAward!=SEARCH_DEFAULT){
                return true;
            }else if(selectAreaId!=SEARCH_DEFAULT){
                return true;
            }else if(selectTechId!=SEARCH_DEFAULT){
                return true;
            }else if (min_salary!=SEARCH_DEFAULT){
                return true;
            }else if(max_salary>SEARCH_DEFAULT){
                return true;
            }else if(selectEduId!=SEARCH_DEFAULT){
                return true;
            }else if(selectPublishId!=SEARCH_DEFAULT){
                return true;
            }else if(selectWorkYearId!=SEARCH_DEFAULT){
                return true;
            }else if(selectRemoteId!=SEARCH_DEFAULT){
                return true;
            } else if(selectStationId!=SEARCH_DEFAULT){
                return true;
            } else if(selectRenewalId!=SEARCH_DEFAULT){
                return true;
            } else{
                return false;
            }
        }
        /**
         * Copies tech, education, publish, work years, remote, station, renewal and the salary
         * range. selectAward, the area id and name, and keyWord keep their current values, and a
         * null argument changes nothing.
         */
        public void addOptions(JobSelectParams options){
            if(options!=null) {
                this.selectTechId = options.selectTechId;
                this.selectEduId = options.selectEduId;
                this.selectPublishId = options.selectPublishId;
                this.selectWorkYearId = options.selectWorkYearId;
                this.selectRemoteId = options.selectRemoteId;
                this.selectStationId = options.selectStationId;
                this.selectRenewalId = options.selectRenewalId;
                this.min_salary = options.min_salary;
                this.max_salary = options.max_salary;
            }
        }
    }
}
