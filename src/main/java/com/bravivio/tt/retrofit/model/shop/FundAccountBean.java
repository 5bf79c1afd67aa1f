/*
 * Wraps a list of fund accounts with an error_code. Each account records its type, a long balance,
 * bank and card number, an id, a logo and a shop name.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.io.Serializable;
import java.util.List;

public class FundAccountBean {
    /**
     * An int, so it reads 0 when never filled and cannot tell an absent code from a real 0.
     */
    private int error_code;
    private List<ResultBean> result;

    public int getError_code() {
        return error_code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Serializable and read-only here, so an account can be handed between screens as received.
     */
    public static class ResultBean implements Serializable {
        private String account_type;
        /**
         * Kept as a long, so large balances do not overflow the way an int would.
         */
        private long balance;
        private String bank;
        private String card_num;
        private int id;
        private String logo;
        private String shop_name;

        public String getAccount_type() {
            return account_type;
        }

        public long getBalance() {
            return balance;
        }

        public String getBank() {
            return bank;
        }

        public String getCard_num() {
            return card_num;
        }

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getShop_name() {
            return shop_name;
        }
    }

}
