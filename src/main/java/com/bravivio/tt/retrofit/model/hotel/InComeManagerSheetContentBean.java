/*
 * Holds one sheet row: a hotel name, a room type and a list of PriceItem entries, each pairing an
 * int price with an int floatPrice, all set through constructors.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class InComeManagerSheetContentBean {
    private String hotelName;
    private List<PriceItem> priceItemList;
    private String roomType;

    public String getHotelName() {
        return hotelName;
    }

    public List<PriceItem> getPriceItemList() {
        return priceItemList;
    }

    public String getRoomType() {
        return roomType;
    }

    /**
     * The parameter order (hotelName, roomType, priceItemList) differs from the field order; the
     * list is stored as passed, so later changes by the caller show through getPriceItemList.
     */
    public InComeManagerSheetContentBean(String hotelName, String roomType, List<PriceItem> priceItemList) {
        this.hotelName = hotelName;
        this.roomType = roomType;
        this.priceItemList = priceItemList;
    }

    public static class PriceItem {
        private int floatPrice;
        private int price;

        public int getFloatPrice() {
            return floatPrice;
        }

        public int getPrice() {
            return price;
        }

        /**
         * The arguments go price first, then floatPrice, which is the reverse of the field order;
         * both are ints, so swapping them compiles silently.
         */
        public PriceItem(int price, int floatPrice) {
            this.price = price;
            this.floatPrice = floatPrice;
        }
    }

}
