/*
 * Models a restaurant income breakdown response as a code and a message around a Content payload.
 * Content carries a total revenue string, a list of categories that each hold a PieDataVo of
 * PieContent entries, and a list of type-name and revenue pairs. Data is reached by chaining
 * getters down from getContent. Only getTotalRevenue replaces a missing value, so content, both
 * lists and every nested object may be null, and callers must check them.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

/**
 * @Description：餐饮分析 占比 饼状图 class
 **/

public class RestaurantIncomeType {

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

    public static class Content {
        private String totalRevenue;
        private List<RestCategoryPieList> restCategoryPieList;
        private List<TypeNameRevenueList> typeNameRevenueList;

        /**
         * Returns "--" only when the value is null; an empty string passes through unchanged, so a
         * blank total shows as nothing rather than the placeholder.
         */
        public String getTotalRevenue() {
            return totalRevenue == null ? "--" : totalRevenue;
        }

        public void setTotalRevenue(String totalRevenue) {
            this.totalRevenue = totalRevenue;
        }

        /**
         * May return null if the payload had no categories; no empty-list default is substituted
         * here.
         */
        public List<RestCategoryPieList> getRestCategoryPieList() {
            return restCategoryPieList;
        }

        public void setRestCategoryPieList(List<RestCategoryPieList> restCategoryPieList) {
            this.restCategoryPieList = restCategoryPieList;
        }


        public List<TypeNameRevenueList> getTypeNameRevenueList() {
            return typeNameRevenueList;
        }

        public void setTypeNameRevenueList(List<TypeNameRevenueList> typeNameRevenueList) {
            this.typeNameRevenueList = typeNameRevenueList;
        }

        public static class RestCategoryPieList {

            private String categoryName;
            /**
             * 饼图的数据
             */
            private PieDataVo pieDataVo;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public PieDataVo getPieDataVo() {
                return pieDataVo;
            }

            public void setPieDataVo(PieDataVo pieDataVo) {
                this.pieDataVo = pieDataVo;
            }

            /**
             * Reaching the PieContent list takes getPieDataVo().getData(), and either step can
             * yield null.
             */
            public static class PieDataVo {
                private List<PieContent> data;

                public List<PieContent> getData() {
                    return data;
                }

                public void setData(List<PieContent> data) {
                    this.data = data;
                }

            }
        }


        /**
         * Revenue is kept as a string with no placeholder, so a null here reaches the caller
         * unchanged, unlike totalRevenue.
         */
        public static class TypeNameRevenueList {
            private String typeName;
            private String revenue;

            public String getRevenue() {
                return revenue;
            }

            public void setRevenue(String revenue) {
                this.revenue = revenue;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
