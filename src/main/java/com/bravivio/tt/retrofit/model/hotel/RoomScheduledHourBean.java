/*
 * Holds totalForecastLaborNum as a String and a list whose element type comes from the nested
 * BanquetHourListVoListDTO class of RoomScheduledHourBeanTwo.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RoomScheduledHourBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Reuses that nested type, so changing it in RoomScheduledHourBeanTwo also changes the
         * elements of this list.
         */
        private List<RoomScheduledHourBeanTwo.ContentDTO.HourVoDTO.BanquetHourListVoListDTO> banquetHourListVoList;
        private String totalForecastLaborNum;

        public List<RoomScheduledHourBeanTwo.ContentDTO.HourVoDTO.BanquetHourListVoListDTO> getBanquetHourListVoList() {
            return banquetHourListVoList;
        }

        public String getTotalForecastLaborNum() {
            return totalForecastLaborNum;
        }
    }

}
