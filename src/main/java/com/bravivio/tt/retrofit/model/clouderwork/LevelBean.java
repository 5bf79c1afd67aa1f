/*
 * Lists levels, each with a minimum score and a list of items that hold a logo and a name.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.io.Serializable;
import java.util.List;

public class LevelBean {
    private List<LevelsBean> levels;

    public List<LevelsBean> getLevels() {
        return levels;
    }

    /**
     * Like its ItemsBean, this class is Serializable, so a level and its items can go through Java
     * serialization, provided the runtime list is serializable too.
     */
    public static class LevelsBean implements Serializable {
        private List<LevelsBean.ItemsBean> items;
        private int min_score;

        public List<LevelsBean.ItemsBean> getItems() {
            return items;
        }

        public int getMin_score() {
            return min_score;
        }

        public static class ItemsBean implements Serializable {
            private String logo;
            private String name;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }
        }

    }

}
