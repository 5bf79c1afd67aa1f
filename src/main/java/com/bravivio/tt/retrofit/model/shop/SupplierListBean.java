/*
 * Wraps a page of suppliers under content rather than result. content.data lists DataBean entries
 * with supplier id, supplier name, contact name and phone, and content.total gives a separate
 * count. DataBean is Serializable, so a chosen supplier can be passed on through Java
 * serialization; the outer types are not Serializable.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.io.Serializable;
import java.util.List;

public class SupplierListBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ContentBean.DataBean> data;
        private int total;

        public List<ContentBean.DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean implements Serializable {
            private String linkName;
            private String phone;
            private String supplierId;
            private String supplierName;

            public String getLinkName() {
                return linkName;
            }

            public String getPhone() {
                return phone;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }
        }

    }

}
