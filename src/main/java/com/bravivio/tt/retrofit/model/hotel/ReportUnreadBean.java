/*
 * Holds a list of entries, each a reportId and a reportTitle as text. Both fields are null when
 * absent.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class ReportUnreadBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String reportId;
        private String reportTitle;

        public String getReportId() {
            return reportId;
        }

        public String getReportTitle() {
            return reportTitle;
        }
    }

}
