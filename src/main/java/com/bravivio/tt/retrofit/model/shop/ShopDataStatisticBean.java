/*
 * Holds a finance statistic, a sell statistic and an int type, all settable, so one list can mix
 * both kinds of row. The class does not tie type to which bean is set; callers set both and read
 * them together.
 */
package com.bravivio.tt.retrofit.model.shop;

public class ShopDataStatisticBean {
    private FinanceDataStatisticBean financeDataStatisticBean;
    private SellDataStatisticBean sellDataStatisticBean;
    private int type;

    public FinanceDataStatisticBean getFinanceDataStatisticBean() {
        return financeDataStatisticBean;
    }

    public SellDataStatisticBean getSellDataStatisticBean() {
        return sellDataStatisticBean;
    }

    public int getType() {
        return type;
    }

    public void setFinanceDataStatisticBean(FinanceDataStatisticBean financeDataStatisticBean) {
        this.financeDataStatisticBean = financeDataStatisticBean;
    }

    public void setSellDataStatisticBean(SellDataStatisticBean sellDataStatisticBean) {
        this.sellDataStatisticBean = sellDataStatisticBean;
    }

    /**
     * type reads 0 until set.
     */
    public void setType(int type) {
        this.type = type;
    }
}
