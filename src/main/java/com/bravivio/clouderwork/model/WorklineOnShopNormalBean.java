/*
 * Holds the data for the shop workline's top row and reports the adapter's normal type, so a
 * multi-type adapter binds it with that layout; callers fill each field through its setter.
 */
package com.bravivio.clouderwork.model;

import com.bravivio.im.activity.onlineshop.adpater.WorkLineOnShopAdapter;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.model.shop.AccountOverviewBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Top row of the shop workline: company name and count, the month's income and spending, and the apps.
 */
public class WorklineOnShopNormalBean implements MultiItemEntity {
    private String companyName;
    /**
     * Defaults to 0 when never set.
     */
    private int companyCount;
    private AccountOverviewBean accountOverviewBean;
    /**
     * May be null until set; the getter and setter pass the list itself, not a copy, so edits made
     * through either side show in this row.
     */
    private List<AppListAllBean.ContentBean> appListData;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCompanyCount() {
        return companyCount;
    }

    public void setCompanyCount(int companyCount) {
        this.companyCount = companyCount;
    }

    public AccountOverviewBean getAccountOverviewBean() {
        return accountOverviewBean;
    }

    public void setAccountOverviewBean(AccountOverviewBean accountOverviewBean) {
        this.accountOverviewBean = accountOverviewBean;
    }

    public List<AppListAllBean.ContentBean> getAppListData() {
        return appListData;
    }

    public void setAppListData(List<AppListAllBean.ContentBean> appListData) {
        this.appListData = appListData;
    }

    @Override
    public int getItemType() {
        // Must stay different from VIEW_PAGE_TYPE, which the view-pager row returns, or the
        // adapter cannot tell the two rows apart.
        return WorkLineOnShopAdapter.NORMAL_TYPE;
    }
}
