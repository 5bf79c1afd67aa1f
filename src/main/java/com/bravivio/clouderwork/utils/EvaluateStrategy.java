package com.bravivio.clouderwork.utils;

import com.bravivio.tt.retrofit.model.clouderwork.EvaluateBean;

import java.util.List;

/**
 * Which evaluation tags a rating offers. F strategies take the tags for rating a freelancer, C
 * strategies those for rating a client, each for an excellent (4-5 stars), good (2-3) or bad
 * (below 2) rating. A missing bean or tag set gives null.
 */
public class EvaluateStrategy {

    public interface Strategy {
        List<String> calc(EvaluateBean bean);
    }

    public static class Calc {
        private Strategy strategy;

        public void setStrategy(Strategy strategy) {
            this.strategy = strategy;
        }

        public List<String> calc(EvaluateBean bean) {
            return strategy == null ? null : strategy.calc(bean);
        }
    }

    private static EvaluateBean.TagsBean freelancer(EvaluateBean bean) {
        return bean == null || bean.getData() == null ? null : bean.getData().getF();
    }

    private static EvaluateBean.TagsBean client(EvaluateBean bean) {
        return bean == null || bean.getData() == null ? null : bean.getData().getC();
    }

    public static class FExcellentStrategy implements Strategy {
        @Override
        public List<String> calc(EvaluateBean bean) {
            EvaluateBean.TagsBean tags = freelancer(bean);
            return tags == null ? null : tags.getExcellent();
        }
    }

    public static class FGoodStrategy implements Strategy {
        @Override
        public List<String> calc(EvaluateBean bean) {
            EvaluateBean.TagsBean tags = freelancer(bean);
            return tags == null ? null : tags.getGood();
        }
    }

    public static class FBadStrategy implements Strategy {
        @Override
        public List<String> calc(EvaluateBean bean) {
            EvaluateBean.TagsBean tags = freelancer(bean);
            return tags == null ? null : tags.getBad();
        }
    }

    public static class CExcellentStrategy implements Strategy {
        @Override
        public List<String> calc(EvaluateBean bean) {
            EvaluateBean.TagsBean tags = client(bean);
            return tags == null ? null : tags.getExcellent();
        }
    }

    public static class CGoodStrategy implements Strategy {
        @Override
        public List<String> calc(EvaluateBean bean) {
            EvaluateBean.TagsBean tags = client(bean);
            return tags == null ? null : tags.getGood();
        }
    }

    public static class CBadStrategy implements Strategy {
        @Override
        public List<String> calc(EvaluateBean bean) {
            EvaluateBean.TagsBean tags = client(bean);
            return tags == null ? null : tags.getBad();
        }
    }
}
