/*
 * Holds one shared skin type and turns it into a theme color string; getInstance lazily creates
 * the single instance with double-checked locking.
 */
package com.bravivio.hotel.ui.activity;

import com.bravivio.tt.retrofit.model.hotel.Skin;

/**
 * 皮肤管理器
 */
public class SkinManager {
    private static volatile SkinManager instance;
    private String KEY_SKIN_TYPE = "key_skin_type";
    public static final String REFRESH_SKIN = "refreshSkin";
    /**
     * Static, so every caller sees the same value; it starts at 1.
     */
    private static int skin_type = 1;//1 蓝色 2 橙色

    public static SkinManager getInstance() {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager();
                }
            }
        }
        return instance;
    }

    public void init() {
    }

    public void updateSkin(String skinName) {
    }

    private void parseData(Skin skinJson) {
    }

    public int getSkinType() {
        return skin_type;
    }

    /**
     * 当前主题颜色
     */
    public String getThemeColor() {
        // Type 1 gives the first color string; any other value gives the second.
        if (getSkinType() == 1) {
            return "#FF198CFF";
        } else {
            return "#FFF46A00";
        }
    }
}
