/*
 * Holds one meter reading to be saved: the meter's id, the reading, its date, a category and a
 * remain value. It has no logic and no validation.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class SaveMeterRecordBean {
    private int meterId;
    /**
     * meterReading and readingDate are plain strings that are never parsed, so any format passes
     * through unchanged.
     */
    private String meterReading;
    private String readingDate;
    private String category;
    private String remain;

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getMeterId() {
        return meterId;
    }

    public void setMeterId(int meterId) {
        this.meterId = meterId;
    }

    public String getMeterReading() {
        return meterReading;
    }

    public void setMeterReading(String meterReading) {
        this.meterReading = meterReading;
    }

    public String getReadingDate() {
        return readingDate;
    }

    public void setReadingDate(String readingDate) {
        this.readingDate = readingDate;
    }
}
