/*
 * Flattens one AssetRecordsDetailsBean into the fields a bookkeeping edit needs: amount, category,
 * account, shop and member. The constructor is the only way to fill it. With no setters, the
 * values stay as copied. Getters expose each field for the receiving screen.
 */
package com.bravivio.tt.retrofit.model.shop;

public class IntentBeanKeepAccounts {
    private String accountBankName;
    private String accountBankNum;
    private int accountId;
    private String accountShopName;
    private String accountType;
    private String amount;
    private int book_id;
    private String categroyIcon;
    private int categroyId;
    private String categroyName;
    private int fee_type;
    private String memberName;
    private String memberUuid;
    private String remark;
    private String shopName;
    private String shopSn;

    public String getAccountBankName() {
        return accountBankName;
    }

    public String getAccountBankNum() {
        return accountBankNum;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getAccountShopName() {
        return accountShopName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAmount() {
        return amount;
    }

    public int getBook_id() {
        return book_id;
    }

    public String getCategroyIcon() {
        return categroyIcon;
    }

    public int getCategroyId() {
        return categroyId;
    }

    public String getCategroyName() {
        return categroyName;
    }

    public int getFee_type() {
        return fee_type;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberUuid() {
        return memberUuid;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopSn() {
        return shopSn;
    }

    /**
     * The editable parts of a booked record, taken from its detail.
     */
    public IntentBeanKeepAccounts(AssetRecordsDetailsBean detail) {
        // detail must be non-null, or this first call throws NullPointerException before any field
        // is set.
        this.book_id = detail.getBook_id();
        // fee_type is copied unchanged; the class gives no meaning to its values.
        this.fee_type = detail.getFee_type();
        // String.valueOf turns whatever numeric amount the detail returns into text; for example,
        // a double 12.5 becomes "12.5".
        this.amount = String.valueOf(detail.getAmount());
        this.remark = detail.getRemark();
        // The three category values are stored under the categroy names; the id, icon and name
        // come from getCategory_id, getCategory_icon and getCategory.
        this.categroyId = detail.getCategory_id();
        this.categroyIcon = detail.getCategory_icon();
        this.categroyName = detail.getCategory();
        // The account id and type are copied as they are.
        this.accountId = detail.getAccount_id();
        this.accountType = detail.getAccount_type();
        // The bank name and card number come from getAccount_bank and getAccount_card_num.
        this.accountBankName = detail.getAccount_bank();
        this.accountBankNum = detail.getAccount_card_num();
        // accountShopName comes from getDefault_shop, not from getShop_name, so it can differ from
        // shopName.
        this.accountShopName = detail.getDefault_shop();
        // shopSn and shopName come from the record's own shop fields.
        this.shopSn = detail.getShop_sn();
        this.shopName = detail.getShop_name();
        // The employee uuid and name become memberUuid and memberName.
        this.memberUuid = detail.getEmployee_uuid();
        this.memberName = detail.getEmployee();
    }
}
