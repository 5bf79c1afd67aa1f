package com.wxy.chinamapview.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ChinaMapView's ChinaMapModel: the 34 provincial regions of China and whether their
 * names are drawn. Each region is a tile placed on a grid roughly where it lies (north at the top,
 * east on the right).
 */
public class ChinaMapModel {

    private static final Object[][] TILES = {
            {"黑龙江", 9, 0},
            {"新疆", 1, 1}, {"内蒙古", 6, 1}, {"吉林", 9, 1},
            {"甘肃", 4, 2}, {"宁夏", 5, 2}, {"山西", 6, 2}, {"北京", 7, 2}, {"辽宁", 8, 2},
            {"西藏", 1, 3}, {"青海", 3, 3}, {"陕西", 5, 3}, {"河北", 6, 3}, {"天津", 7, 3},
            {"四川", 4, 4}, {"河南", 5, 4}, {"山东", 6, 4}, {"江苏", 7, 4},
            {"重庆", 4, 5}, {"湖北", 5, 5}, {"安徽", 6, 5}, {"上海", 7, 5},
            {"云南", 3, 6}, {"贵州", 4, 6}, {"湖南", 5, 6}, {"江西", 6, 6}, {"浙江", 7, 6},
            {"广西", 4, 7}, {"广东", 5, 7}, {"福建", 6, 7}, {"台湾", 7, 7},
            {"海南", 4, 8}, {"澳门", 5, 8}, {"香港", 6, 8},
    };

    private final List<ProvinceModel> provincesList = new ArrayList<>();
    private boolean showName = true;

    public ChinaMapModel() {
        for (Object[] tile : TILES) {
            provincesList.add(new ProvinceModel((String) tile[0], (Integer) tile[1], (Integer) tile[2]));
        }
    }

    public List<ProvinceModel> getProvincesList() {
        return provincesList;
    }

    public boolean isShowName() {
        return showName;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }
}
