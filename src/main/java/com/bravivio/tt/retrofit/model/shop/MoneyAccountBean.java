/*
 * Lists money accounts, each with a type, a bank, a card number, an int id and a shop name. Each
 * entry also implements IPickerViewData, so the list can feed a picker wheel directly. Each label
 * comes from getPickerViewText.
 */
package com.bravivio.tt.retrofit.model.shop;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class MoneyAccountBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * Serializable, so a chosen account can be handed on whole after the picker returns it.
     */
    public static class ResultEntity implements Serializable, IPickerViewData {
        private String account_type;
        private String bank;
        private String card_num;
        private int id;
        private String shop_name;

        public String getAccount_type() {
            return account_type;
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

        /**
         * The wheel shows the account's bank.
         */
        @Override
        public String getPickerViewText() {
            // Only the bank is shown. Two accounts at the same bank get identical labels, and a
            // null bank gives a null label; card_num is the field that tells such accounts apart.
            return bank;
        }

        public String getShop_name() {
            return shop_name;
        }

        /**
         * Every field has a setter, so an account entry can be built locally as well as filled
         * from a response.
         */
        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
    }

}
