/*
 * Models a nested price report. content carries an xaxis label list, an int warningThresholdUnit
 * and a list of room groups. Each group names a hotelName and a roomName and holds a list of date
 * entries. Each date entry in turn holds a list of pairs, each an int price and an int floatValue.
 * Reading one price means walking content, then a group, then a date entry, then a pair, and each
 * of those lists reads null when unset.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RevenueSheetBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private List<ContentDTO.RoomGroupReportVoListDTO> roomGroupReportVoList;
        /**
         * Primitive int, read as 0 when unset.
         */
        private int warningThresholdUnit;
        private List<String> xaxis;

        public List<ContentDTO.RoomGroupReportVoListDTO> getRoomGroupReportVoList() {
            return roomGroupReportVoList;
        }

        public int getWarningThresholdUnit() {
            return warningThresholdUnit;
        }

        public List<String> getXaxis() {
            return xaxis;
        }

        public static class RoomGroupReportVoListDTO {
            private String hotelName;
            private List<ContentDTO.RoomGroupReportVoListDTO.PriceFloatDateVoListDTO> priceFloatDateVoList;
            private String roomName;

            public String getHotelName() {
                return hotelName;
            }

            public List<ContentDTO.RoomGroupReportVoListDTO.PriceFloatDateVoListDTO> getPriceFloatDateVoList() {
                return priceFloatDateVoList;
            }

            public String getRoomName() {
                return roomName;
            }

            public static class PriceFloatDateVoListDTO {
                private List<ContentDTO.RoomGroupReportVoListDTO.PriceFloatDateVoListDTO.PriceFloatVoListDTO> priceFloatVoList;

                public List<ContentDTO.RoomGroupReportVoListDTO.PriceFloatDateVoListDTO.PriceFloatVoListDTO> getPriceFloatVoList() {
                    return priceFloatVoList;
                }

                public static class PriceFloatVoListDTO {
                    /**
                     * Both values are int, so neither price nor floatValue can hold a fraction.
                     */
                    private int floatValue;
                    private int price;

                    public int getFloatValue() {
                        return floatValue;
                    }

                    public int getPrice() {
                        return price;
                    }
                }

            }

        }

    }

}
