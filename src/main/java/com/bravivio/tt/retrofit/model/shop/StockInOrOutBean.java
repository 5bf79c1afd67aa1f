/*
 * One row type shared by the stock-in and stock-out lists, holding ids, serial number, operator,
 * create and operation times, in and out types, and totals. Only in_type is numeric; totals and
 * ids arrive as strings, so callers parse them before doing arithmetic. Absent values stay null or
 * 0.
 */
package com.bravivio.tt.retrofit.model.shop;

public class StockInOrOutBean {
    private String create_at;
    private String id;
    private String in_id;
    private int in_type;
    private String oper_time;
    private String operator;
    private String out_type;
    private String serial_number;
    private String total_pay;
    private String total_price;

    public String getCreate_at() {
        return create_at;
    }

    public String getId() {
        return id;
    }

    public String getIn_id() {
        return in_id;
    }

    public int getIn_type() {
        return in_type;
    }

    public String getOper_time() {
        return oper_time;
    }

    public String getOperator() {
        return operator;
    }

    public String getOut_type() {
        return out_type;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getTotal_pay() {
        return total_pay;
    }

    public String getTotal_price() {
        return total_price;
    }
}
