/*
 * Holds content with a CommonChart, a cost String, a plain String list and a pie object that wraps
 * a list of PieContent items.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import java.util.List;

public class EnergyCostBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private CommonChart chartDataVo;
        private String cost;
        private List<String> list;
        private ContentDTO.PieDataVoDTO pieDataVo;

        public CommonChart getChartDataVo() {
            return chartDataVo;
        }

        public String getCost() {
            return cost;
        }

        public List<String> getList() {
            return list;
        }

        public ContentDTO.PieDataVoDTO getPieDataVo() {
            return pieDataVo;
        }

        /**
         * Adds one wrapping level, so pie items are reached via getPieDataVo().getData(), and
         * either step may return null.
         */
        public static class PieDataVoDTO {
            private List<PieContent> data;

            public List<PieContent> getData() {
                return data;
            }
        }

    }

}
