/*
 * Holds four counters named audit, kr, target and task under a result object, each kept as a
 * string, so they need parsing before any arithmetic.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class OkrTodoCountBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String audit;
        private String kr;
        private String target;
        private String task;

        public String getAudit() {
            return audit;
        }

        public String getKr() {
            return kr;
        }

        public String getTarget() {
            return target;
        }

        public String getTask() {
            return task;
        }
    }

}
