/*
 * Wraps a list of scheduled-banquet details under content, alongside BaseBeanTwo's own members.
 * The summary counts sit next to the list without being derived from it.
 */
package com.bravivio.tt.retrofit.model.hotel;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;

import java.util.List;

public class RoomScheduledListBean extends BaseBeanTwo {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * banquetNum is not the list's size, and forecastLaborNum is not a sum over the list. Both
         * keep exactly what was set, so they can disagree with banquetDetailVoList, which is null
         * until set.
         */
        private int banquetNum;
        private int forecastLaborNum;
        private List<RoomScheduledDetailData> banquetDetailVoList;

        public int getBanquetNum() {
            return banquetNum;
        }

        public void setBanquetNum(int banquetNum) {
            this.banquetNum = banquetNum;
        }

        public int getForecastLaborNum() {
            return forecastLaborNum;
        }

        public void setForecastLaborNum(int forecastLaborNum) {
            this.forecastLaborNum = forecastLaborNum;
        }

        public List<RoomScheduledDetailData> getBanquetDetailVoList() {
            return banquetDetailVoList;
        }

        public void setBanquetDetailVoList(List<RoomScheduledDetailData> banquetDetailVoList) {
            this.banquetDetailVoList = banquetDetailVoList;
        }

    }
}
