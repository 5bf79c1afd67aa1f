/*
 * Holds a result that extends BaseBeanTwo and adds one ContentDTO with an integer period type, a
 * banquet count, a labour forecast number and a list of BanquetDetailVoListDTO records. Each
 * record carries banquet identity (code, int id, entity UUID), booking and timing strings, hall
 * and setup codes and names, table count, attendance, and a labour forecast flag. It also holds
 * per-role staff counts with a total. All accessors are plain field reads and writes with no
 * defaults or derived values: ints read as 0 when unset, strings as null.
 */
package com.bravivio.tt.retrofit.model.hotel;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;

import java.util.List;

public class RoomScheduledDetailBean extends BaseBeanTwo {

    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    /**
     * Its int fields read 0 until set, and its list is null until set.
     */
    public static class ContentDTO {
        private int periodType;
        /**
         * Stored independently of banquetDetailVoList, and nothing here keeps it equal to the list
         * size; for example it can be 3 while the list holds 2 records or is null.
         */
        private int banquetNum;
        private List<BanquetDetailVoListDTO> banquetDetailVoList;

        public int getPeriodType() {
            return periodType;
        }

        public void setPeriodType(int periodType) {
            this.periodType = periodType;
        }

        public int getBanquetNum() {
            return banquetNum;
        }

        public void setBanquetNum(int banquetNum) {
            this.banquetNum = banquetNum;
        }

        /**
         * Declared after the accessors above, which Java allows. It belongs to ContentDTO, not to
         * BanquetDetailVoListDTO, so it is one int for the whole content, separate from the
         * per-record staff counts.
         */
        private int forecastLaborNum;

        public int getForecastLaborNum() {
            return forecastLaborNum;
        }

        public void setForecastLaborNum(int forecastLaborNum) {
            this.forecastLaborNum = forecastLaborNum;
        }

        public List<BanquetDetailVoListDTO> getBanquetDetailVoList() {
            return banquetDetailVoList;
        }

        public void setBanquetDetailVoList(List<BanquetDetailVoListDTO> banquetDetailVoList) {
            this.banquetDetailVoList = banquetDetailVoList;
        }

        /**
         * One banquet record whose every field is copied in and out unchanged. The time fields are
         * kept as text, so any ordering or comparison of beginTime and endTime needs parsing by
         * the caller.
         */
        public static class BanquetDetailVoListDTO {
            //宴会编码
            private String banquetCode;
            /**
             * id and sessionNum are primitive ints, so a record built without them reads 0 for
             * both, and zero cannot be told apart from absent.
             */
            private int sessionNum;
            private int id;
            /**
             * A string identifier kept alongside the int id; neither is derived from the other in
             * this class.
             */
            private String entityUuid;
            //预定人
            private String booker;
            //宴会名称
            private String banquetName;
            //日期
            private String banquetDate;
            //开始时间
            private String beginTime;
            //结束时间
            private String endTime;
            //状态
            private String banquetStatus;
            private String banquetType;
            //套餐编码
            private String setupCode;
            // 套餐
            private String setupName;
            //宴会厅编码
            private String hallCode;
            //宴会厅名称
            private String hallName;
            //桌数
            private int tableNum;

            /**
             * Primitive boolean, so an unset value reads false.
             */
            private boolean supportLaborForecast;
            /**
             * Independent of tableNum and of the staff counts; no accessor computes one from
             * another.
             */
            private int attendance;

            //迎宾
            private int usherNum;
            //总数
            private int totalNum;

            /**
             * Role counts (manager, foreman, prepare, clean, waiter, wine, plus usherNum above)
             * are stored separately from totalNum, and nothing here sums them. For example,
             * setWaiterNum(5) on a record with totalNum 10 leaves totalNum at 10.
             */
            private int managerNum;
            private int foremanNum;
            private int prepareNum;
            private int cleanNum;

            private int waiterNum;
            private int wineNum;


            public int getSessionNum() {
                return sessionNum;
            }

            public void setSessionNum(int sessionNum) {
                this.sessionNum = sessionNum;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getEntityUuid() {
                return entityUuid;
            }

            public void setEntityUuid(String entityUuid) {
                this.entityUuid = entityUuid;
            }

            public String getBooker() {
                return booker;
            }

            public void setBooker(String booker) {
                this.booker = booker;
            }

            public String getBanquetCode() {
                return banquetCode;
            }

            public void setBanquetCode(String banquetCode) {
                this.banquetCode = banquetCode;
            }

            public String getBanquetName() {
                return banquetName;
            }

            public void setBanquetName(String banquetName) {
                this.banquetName = banquetName;
            }

            public String getBanquetDate() {
                return banquetDate;
            }

            public void setBanquetDate(String banquetDate) {
                this.banquetDate = banquetDate;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Returned as stored. This class places no limit on status values, so callers
             * comparing statuses must match the exact text.
             */
            public String getBanquetStatus() {
                return banquetStatus;
            }

            public void setBanquetStatus(String banquetStatus) {
                this.banquetStatus = banquetStatus;
            }

            public String getBanquetType() {
                return banquetType;
            }

            public void setBanquetType(String banquetType) {
                this.banquetType = banquetType;
            }

            public String getSetupCode() {
                return setupCode;
            }

            public void setSetupCode(String setupCode) {
                this.setupCode = setupCode;
            }

            public String getSetupName() {
                return setupName;
            }

            public void setSetupName(String setupName) {
                this.setupName = setupName;
            }

            public int getAttendance() {
                return attendance;
            }

            public void setAttendance(int attendance) {
                this.attendance = attendance;
            }

            public String getHallCode() {
                return hallCode;
            }

            public void setHallCode(String hallCode) {
                this.hallCode = hallCode;
            }

            public String getHallName() {
                return hallName;
            }

            public void setHallName(String hallName) {
                this.hallName = hallName;
            }

            public int getTableNum() {
                return tableNum;
            }

            public void setTableNum(int tableNum) {
                this.tableNum = tableNum;
            }

            public boolean isSupportLaborForecast() {
                return supportLaborForecast;
            }

            public void setSupportLaborForecast(boolean supportLaborForecast) {
                this.supportLaborForecast = supportLaborForecast;
            }

            public int getWaiterNum() {
                return waiterNum;
            }

            public void setWaiterNum(int waiterNum) {
                this.waiterNum = waiterNum;
            }

            public int getUsherNum() {
                return usherNum;
            }

            public void setUsherNum(int usherNum) {
                this.usherNum = usherNum;
            }

            public int getPrepareNum() {
                return prepareNum;
            }

            public void setPrepareNum(int prepareNum) {
                this.prepareNum = prepareNum;
            }

            public int getCleanNum() {
                return cleanNum;
            }

            public void setCleanNum(int cleanNum) {
                this.cleanNum = cleanNum;
            }

            public int getWineNum() {
                return wineNum;
            }

            public void setWineNum(int wineNum) {
                this.wineNum = wineNum;
            }

            public int getForemanNum() {
                return foremanNum;
            }

            public void setForemanNum(int foremanNum) {
                this.foremanNum = foremanNum;
            }

            public int getManagerNum() {
                return managerNum;
            }

            public void setManagerNum(int managerNum) {
                this.managerNum = managerNum;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            /**
             * Reads updatedTime, whose declaration sits after this accessor; field order in a
             * class body does not affect access from methods.
             */
            public String getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(String updatedTime) {
                this.updatedTime = updatedTime;
            }

            //更新时间
            private String updatedTime;


        }
    }
}
