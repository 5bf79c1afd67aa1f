/*
 * Three-level read-only tree: content holds a list of customers, and each customer holds an id, a
 * name, a recordCount and a list of name/value keyword pairs. None of the classes declares setters
 * or constructors with arguments, so every object field stays null until written from outside.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class IssueAnalysisBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private List<ContentDTO.FreFeedbackCustomerListDTO> freFeedbackCustomerList;

        public List<ContentDTO.FreFeedbackCustomerListDTO> getFreFeedbackCustomerList() {
            return freFeedbackCustomerList;
        }

        public static class FreFeedbackCustomerListDTO {
            private String customerId;
            private String customerName;
            /**
             * The element type is nested two levels deep, so outside code must name it in full as
             * IssueAnalysisBean.ContentDTO.FreFeedbackCustomerListDTO.IssueKeywordListDTO.
             */
            private List<ContentDTO.FreFeedbackCustomerListDTO.IssueKeywordListDTO> issueKeywordList;
            /**
             * Kept as text, not a number, so a caller that needs arithmetic must parse it and
             * handle null or non-numeric text.
             */
            private String recordCount;

            public String getCustomerId() {
                return customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public List<ContentDTO.FreFeedbackCustomerListDTO.IssueKeywordListDTO> getIssueKeywordList() {
                return issueKeywordList;
            }

            public String getRecordCount() {
                return recordCount;
            }

            public static class IssueKeywordListDTO {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }

        }

    }

}
