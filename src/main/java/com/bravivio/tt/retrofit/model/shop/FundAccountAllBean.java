/*
 * Groups fund account entries into two lists of the same entry type: cash and eAccount. Both lists
 * sit under result. Each entry is a CashBean, and code can also build entries locally through its
 * setters.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.io.Serializable;
import java.util.List;

public class FundAccountAllBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ResultBean.CashBean> cash;
        /**
         * eAccount shares the CashBean type with cash, so code that renders one list can render
         * the other; its getter is named geteAccount.
         */
        private List<ResultBean.CashBean> eAccount;

        public List<ResultBean.CashBean> getCash() {
            return cash;
        }

        public List<ResultBean.CashBean> geteAccount() {
            return eAccount;
        }

        /**
         * Serializable, so an entry can go through Java serialization, for example as an Intent
         * extra. logo has no setter, while account_type, desc, logoRes and name do, so an entry
         * built locally carries an int in logoRes and leaves logo null.
         */
        public static class CashBean implements Serializable {
            private String account_type;
            private String desc;
            private String logo;
            private int logoRes;
            private String name;

            public String getAccount_type() {
                return account_type;
            }

            public String getDesc() {
                return desc;
            }

            public String getLogo() {
                return logo;
            }

            public int getLogoRes() {
                return logoRes;
            }

            public String getName() {
                return name;
            }

            public void setAccount_type(String account_type) {
                this.account_type = account_type;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setLogoRes(int logoRes) {
                this.logoRes = logoRes;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }

}
