/*
 * Wraps a status code, a message and a single purchase summary: actual cost, average purchase
 * price, purchased, used and remaining quantity, and a unit of measure. The values are strings
 * with no parsing. Remaining quantity is stored on its own and is not computed from purchased
 * minus used.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.io.Serializable;

/**
 * Java serialization of this object also serializes content, so Content has to stay Serializable.
 * Any new non-transient field at either level must be of a serializable type, or writing fails
 * with NotSerializableException.
 */
public class PurchaseDetail implements Serializable{

    private int code;
    private Content content;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Content implements Serializable{

        private String actualCost;
        private String purchaseAvgPrice;
        private String purchaseQuantity;
        private String remainQuantity;
        private String usedQuantity;

        /**
         * Unit text for the quantity fields; null when never set.
         */
        private String measureUnit;

        public String getMeasureUnit() {
            return measureUnit;
        }

        public void setMeasureUnit(String measureUnit) {
            this.measureUnit = measureUnit;
        }

        public String getActualCost() {
            return actualCost;
        }

        public void setActualCost(String actualCost) {
            this.actualCost = actualCost;
        }

        public String getPurchaseAvgPrice() {
            return purchaseAvgPrice;
        }

        public void setPurchaseAvgPrice(String purchaseAvgPrice) {
            this.purchaseAvgPrice = purchaseAvgPrice;
        }

        public String getPurchaseQuantity() {
            return purchaseQuantity;
        }

        public void setPurchaseQuantity(String purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }

        public String getRemainQuantity() {
            return remainQuantity;
        }

        public void setRemainQuantity(String remainQuantity) {
            this.remainQuantity = remainQuantity;
        }

        public String getUsedQuantity() {
            return usedQuantity;
        }

        public void setUsedQuantity(String usedQuantity) {
            this.usedQuantity = usedQuantity;
        }
    }
}
