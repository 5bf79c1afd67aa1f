/*
 * Nested model of a response code, message and year groups; each year holds detail entries, and
 * each detail holds child entries. Constructors take the lists of the level below.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

public class ConsumeRecordBean {

    private int code;
    private String message;
    private ArrayList<ContentBean> content;

    public static class ContentBean {

        private String year;
        private ArrayList<ConsumeDetailBean> list;

        public String getYear() {
            return year;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes to that list show
         * here.
         */
        public ContentBean(String year, ArrayList<ConsumeRecordBean.ContentBean.ConsumeDetailBean> list) {
            this.year = year;
            this.list = list;
        }

        public ArrayList<ConsumeDetailBean> getList() {
            return list;
        }


        public static class ConsumeDetailBean {

            private ArrayList<ConsumeDetailChildBean> list;

            /**
             * Stores the given list reference as is; a null list stays null.
             */
            public ConsumeDetailBean(ArrayList<ConsumeRecordBean.ContentBean.ConsumeDetailBean.ConsumeDetailChildBean> mList) {
                list = mList;
            }

            public ArrayList<ConsumeDetailChildBean> getList() {
                return list;
            }

            /**
             * Leaf level with no fields.
             */
            public static class ConsumeDetailChildBean {

            }
        }

    }

}
