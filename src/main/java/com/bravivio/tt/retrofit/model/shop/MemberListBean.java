/*
 * Holds a list of members, each with a name and a uuid.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.io.Serializable;
import java.util.List;

public class MemberListBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * Serializable and fully settable, so code can build a member entry itself and pass it between
     * screens.
     */
    public static class ResultEntity implements Serializable {
        private String name;
        private String uuid;

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

}
