/*
 * Models a two-level list: content holds room entries by roomType. Each room entry holds a
 * futureList of day entries, each with a day String, an int dayOfWeek and a num String.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RoomSaleableFuture {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private List<Content.RoomList> list;

        public List<Content.RoomList> getList() {
            return list;
        }

        public static class RoomList {
            /**
             * Reading one day's num means going through content, list, a RoomList entry and
             * futureList, and each list is null when unset.
             */
            private List<Content.RoomList.FutureList> futureList;
            private String roomType;

            public List<Content.RoomList.FutureList> getFutureList() {
                return futureList;
            }

            public String getRoomType() {
                return roomType;
            }

            public static class FutureList {
                private String day;
                /**
                 * Primitive int that reads 0 when unset, while day and num read null.
                 */
                private int dayOfWeek;
                private String num;

                public String getDay() {
                    return day;
                }

                public int getDayOfWeek() {
                    return dayOfWeek;
                }

                public String getNum() {
                    return num;
                }
            }

        }

    }

}
