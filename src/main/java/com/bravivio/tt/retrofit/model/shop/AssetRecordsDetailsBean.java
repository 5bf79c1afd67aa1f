/*
 * Describes one asset record: account, book, category, shop and employee details, plus an amount,
 * a date and a fee type. Every field has only a getter. The class implements Serializable, so a
 * whole record can be written and read through Java serialization. AccountRecordsBean lists these
 * records, and AssetEditResultBean wraps a single one.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.io.Serializable;

public class AssetRecordsDetailsBean implements Serializable {
    private String account_bank;
    private String account_card_num;
    private int account_id;
    private String account_type;
    /**
     * Amount is a whole int and the class gives it no unit, while AccountRecordsBean keeps its
     * income and expenditure totals as longs.
     */
    private int amount;
    private int book_id;
    private String category;
    private String category_icon;
    private int category_id;
    /**
     * Date is a plain string, with no parsing or format check in this class.
     */
    private String date;
    private String default_shop;
    private String employee;
    private String employee_uuid;
    /**
     * fee_type is an int whose values the class does not interpret.
     */
    private int fee_type;
    private String remark;
    private String shop_name;
    private String shop_sn;

    public String getAccount_bank() {
        return account_bank;
    }

    public String getAccount_card_num() {
        return account_card_num;
    }

    public int getAccount_id() {
        return account_id;
    }

    public String getAccount_type() {
        return account_type;
    }

    public int getAmount() {
        return amount;
    }

    public int getBook_id() {
        return book_id;
    }

    public String getCategory() {
        return category;
    }

    public String getCategory_icon() {
        return category_icon;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getDate() {
        return date;
    }

    public String getDefault_shop() {
        return default_shop;
    }

    public String getEmployee() {
        return employee;
    }

    public String getEmployee_uuid() {
        return employee_uuid;
    }

    public int getFee_type() {
        return fee_type;
    }

    public String getRemark() {
        return remark;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_sn() {
        return shop_sn;
    }
}
