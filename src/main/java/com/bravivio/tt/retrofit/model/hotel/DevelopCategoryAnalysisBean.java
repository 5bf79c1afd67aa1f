/*
 * Gathers four analysis parts under one content object: a cost-analysis list, an
 * efficacy-requirement chart, a pie list and a sales-channel chart. Both chart parts hold category
 * labels, colors and named series of Float values, each with its own nested SeriesDTO class. All
 * getters return stored references, so any part can be null and must be checked before drilling
 * into it.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class DevelopCategoryAnalysisBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private List<ContentDTO.CostAnalysisListDTO> costAnalysisList;
        private ContentDTO.EfficacyRequirementDTO efficacyRequirement;
        private List<ContentDTO.PieDataListDTO> pieDataList;
        private ContentDTO.SalesChannelDTO salesChannel;

        public List<ContentDTO.CostAnalysisListDTO> getCostAnalysisList() {
            return costAnalysisList;
        }

        public ContentDTO.EfficacyRequirementDTO getEfficacyRequirement() {
            return efficacyRequirement;
        }

        public List<ContentDTO.PieDataListDTO> getPieDataList() {
            return pieDataList;
        }

        public ContentDTO.SalesChannelDTO getSalesChannel() {
            return salesChannel;
        }

        public static class CostAnalysisListDTO {
            private String category;
            /**
             * Cost and count are strings, so totals across categories need parsing by the caller.
             */
            private String materialCost;
            private String sampleCount;

            public String getCategory() {
                return category;
            }

            public String getMaterialCost() {
                return materialCost;
            }

            public String getSampleCount() {
                return sampleCount;
            }
        }


        public static class EfficacyRequirementDTO {
            /**
             * Nothing here checks that categories, colors and each series' data have matching
             * lengths, so code that indexes them together must check their sizes first.
             */
            private List<String> categories;
            private List<String> colors;
            private List<ContentDTO.EfficacyRequirementDTO.SeriesDTO> series;

            public List<String> getCategories() {
                return categories;
            }

            public List<String> getColors() {
                return colors;
            }

            public List<ContentDTO.EfficacyRequirementDTO.SeriesDTO> getSeries() {
                return series;
            }

            public static class SeriesDTO {
                /**
                 * Boxed Float elements; a null entry throws NullPointerException when unboxed.
                 */
                private List<Float> data;
                private String name;

                public List<Float> getData() {
                    return data;
                }

                public String getName() {
                    return name;
                }
            }

        }


        public static class PieDataListDTO {
            private String name;
            /**
             * Primitive float, which reads 0 when never set.
             */
            private float rate;
            private String value;

            public String getName() {
                return name;
            }

            public float getRate() {
                return rate;
            }

            public String getValue() {
                return value;
            }
        }


        public static class SalesChannelDTO {
            private List<String> categories;
            private List<String> colors;
            private List<ContentDTO.SalesChannelDTO.SeriesDTO> series;

            public List<String> getCategories() {
                return categories;
            }

            public List<String> getColors() {
                return colors;
            }

            public List<ContentDTO.SalesChannelDTO.SeriesDTO> getSeries() {
                return series;
            }

            /**
             * Has the same fields as EfficacyRequirementDTO.SeriesDTO but is a distinct type, so a
             * list of one cannot be assigned to the other.
             */
            public static class SeriesDTO {
                private List<Float> data;
                private String name;

                public List<Float> getData() {
                    return data;
                }

                public String getName() {
                    return name;
                }
            }

        }

    }

}
