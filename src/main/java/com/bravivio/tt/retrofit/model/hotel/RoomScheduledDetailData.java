/*
 * Holds one banquet record as a flat object with no nesting. It carries identity (long id, string
 * banquetId, code, entity UUID), booking and time strings, hall and setup codes and names, table
 * count and attendance. It also holds a labour forecast flag and number, plus per-role staff
 * counts with a total. Many field names match RoomScheduledDetailBean's BanquetDetailVoListDTO,
 * but several differ in type, so values moved between the two need converting. Every accessor
 * simply reads or writes its field.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class RoomScheduledDetailData {


    /**
     * A long, while BanquetDetailVoListDTO.id is an int. Widening int to long is automatic, but
     * narrowing back needs a cast and loses values above Integer.MAX_VALUE.
     */
    private long id;
    private String booker;
    private String banquetCode;
    /**
     * A string separate from the long id; nothing here ties the two together, so they can hold
     * unrelated values.
     */
    private String banquetId;
    private String banquetName;
    private String banquetDate;
    private String hallCode;
    private String beginTime;
    private String endTime;
    private String banquetType;
    private String setupName;
    private String setupCode;
    private String hallName;
    private int tableNum;
    /**
     * Primitive boolean, reads false unless set.
     */
    private boolean supportLaborForecast;
    /**
     * waiterNum, usherNum, wineNum and managerNum stay ints and read 0 when unset, unlike the
     * three string counts below, which read null.
     */
    private int waiterNum;
    private int usherNum;
    /**
     * prepareNum, cleanNum and foremanNum are strings here though they are ints in
     * BanquetDetailVoListDTO. Copying needs String.valueOf one way and Integer.parseInt the other,
     * and parseInt throws NumberFormatException on null, empty or non-numeric text; for example
     * parseInt("") fails while parseInt("3") gives 3.
     */
    private String prepareNum;
    private String cleanNum;
    private int wineNum;
    private String foremanNum;
    private int managerNum;
    /**
     * A stored total that is not recomputed from the role counts, so changing waiterNum or
     * managerNum leaves it as it was.
     */
    private int totalNum;
    private String banquetStatus;
    private String entityUuid;
    private int attendance;

    /**
     * Held on each record here, whereas in RoomScheduledDetailBean the same name sits on
     * ContentDTO rather than on each record.
     */
    private int forecastLaborNum;

    public String getBanquetCode() {
        return banquetCode;
    }

    public String getBanquetId() {
        return banquetId;
    }

    public void setBanquetId(String banquetId) {
        this.banquetId = banquetId;
    }

    public void setBanquetCode(String banquetCode) {
        this.banquetCode = banquetCode;
    }

    public int getTotalNum() {
        return totalNum;
    }
    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
    public int getForecastLaborNum() {
        return forecastLaborNum;
    }

    public void setForecastLaborNum(int forecastLaborNum) {
        this.forecastLaborNum = forecastLaborNum;
    }

    public int getAttendance() {
        return attendance;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public String getBanquetDate() {
        return banquetDate;
    }

    public void setBanquetDate(String banquetDate) {
        this.banquetDate = banquetDate;
    }

    public String getBanquetName() {
        return banquetName;
    }

    public void setBanquetName(String banquetName) {
        this.banquetName = banquetName;
    }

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

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBooker() {
        return booker;
    }

    public void setBooker(String booker) {
        this.booker = booker;
    }

    public String getCleanNum() {
        return cleanNum;
    }

    public void setCleanNum(String cleanNum) {
        this.cleanNum = cleanNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEntityUuid() {
        return entityUuid;
    }

    public void setEntityUuid(String entityUuid) {
        this.entityUuid = entityUuid;
    }

    public String getForemanNum() {
        return foremanNum;
    }

    public void setForemanNum(String foremanNum) {
        this.foremanNum = foremanNum;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getManagerNum() {
        return managerNum;
    }

    public void setManagerNum(int managerNum) {
        this.managerNum = managerNum;
    }

    public String getPrepareNum() {
        return prepareNum;
    }

    public void setPrepareNum(String prepareNum) {
        this.prepareNum = prepareNum;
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

    public boolean isSupportLaborForecast() {
        return supportLaborForecast;
    }

    public void setSupportLaborForecast(boolean supportLaborForecast) {
        this.supportLaborForecast = supportLaborForecast;
    }

    public int getTableNum() {
        return tableNum;
    }

    public void setTableNum(int tableNum) {
        this.tableNum = tableNum;
    }

    public int getUsherNum() {
        return usherNum;
    }

    public void setUsherNum(int usherNum) {
        this.usherNum = usherNum;
    }

    public int getWaiterNum() {
        return waiterNum;
    }

    public void setWaiterNum(int waiterNum) {
        this.waiterNum = waiterNum;
    }

    public int getWineNum() {
        return wineNum;
    }

    public void setWineNum(int wineNum) {
        this.wineNum = wineNum;
    }

}
