package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class DevelopCategoryAnalysisBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ContentDTO.CostAnalysisListDTO> costAnalysisList;
        private ContentBean.EfficacyRequirementBean efficacyRequirement;
        private List<ContentBean.PieDataListBean> pieDataList;
        private ContentBean.SalesChannelBean salesChannel;

        public List<ContentDTO.CostAnalysisListDTO> getCostAnalysisList() {
            return costAnalysisList;
        }

        public ContentBean.EfficacyRequirementBean getEfficacyRequirement() {
            return efficacyRequirement;
        }

        public List<ContentBean.PieDataListBean> getPieDataList() {
            return pieDataList;
        }

        public ContentBean.SalesChannelBean getSalesChannel() {
            return salesChannel;
        }

        public static class CostAnalysisListBean {
        }


        public static class EfficacyRequirementBean {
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
        }


        public static class PieDataListBean {
            private String name;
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


        public static class SalesChannelBean {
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
        }

    }


    public static class ContentDTO {

        public static class CostAnalysisListDTO {
            private String category;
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


        public static class SalesChannelDTO {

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
