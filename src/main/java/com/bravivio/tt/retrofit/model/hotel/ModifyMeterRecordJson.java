/*
 * Write-only holder with setters for category, id, meterId, meterReading, readingDate and remain
 * but no getters. Its values can leave the object only through code that reads private fields
 * directly.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class ModifyMeterRecordJson {
    private String category;
    /**
     * Reads 0 when setId is never called.
     */
    private int id;
    private String meterId;
    private String meterReading;
    private String readingDate;
    private String remain;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public void setMeterReading(String meterReading) {
        this.meterReading = meterReading;
    }

    public void setReadingDate(String readingDate) {
        this.readingDate = readingDate;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }
}
