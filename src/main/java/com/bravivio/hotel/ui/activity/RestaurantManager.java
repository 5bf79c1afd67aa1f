/*
 * Keeps one shared instance holding two in-memory lists: restaurant entries, read through
 * getRestData, getCurrentRest and hasRestPermission, and energy rank entries, which
 * getEnergyCanteenRank fetches through HotelApi and stores. Lookups search the lists linearly and
 * return "" or false when nothing matches. The getters hand out the live lists, not copies, and
 * fetched results also reach callers through OnUpdateRestCallback.
 */
package com.bravivio.hotel.ui.activity;

import android.os.UserManager;

import com.bravivio.tt.retrofit.model.hotel.RestName;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelRankBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 餐厅管理器
 * 用来存储当前餐厅信息
 */
public class RestaurantManager {

    private static volatile RestaurantManager instance = null;

    private List<RestName.Content> mData = new ArrayList<>();

    private List<EnergyHotelRankBean.ContentBean> mEnergyHotelRankList = new ArrayList<>();

    /**
     * Both methods have empty defaults, so callers override only the one for the request they
     * make.
     */
    public interface OnUpdateRestCallback {

        default void onSuccess(List<RestName.Content> list) {

        }

        default void onEnergyCanteenRankSuccess(List<EnergyHotelRankBean.ContentBean> contentBeans) {
        }
    }

    public static RestaurantManager getInstance() {

        // Double-checked locking: the volatile field lets the second null check see an instance
        // built by another thread, so only one is created.
        if (instance == null) {

            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new RestaurantManager();
                }
            }
        }

        return instance;
    }

    public void updateRest() {

        updateRest(null);
    }

    public void updateRest(OnUpdateRestCallback onUpdateRestCallback) {
    }

    public List<RestName.Content> getRestData() {

        // An empty list triggers updateRest(), but the same list object is returned right after,
        // as it stands at that moment.
        if (mData == null || mData.size() == 0) {
            updateRest();
        }

        return mData;
    }

    public String getCurrentRest(String selectId) {

        if (mData == null || mData.size() == 0) {
            updateRest();
            return "";
        }
        // The first entry whose id equals selectId wins; each entry's id must be non-null, as
        // equals is called on it.
        for (int i = 0; i < mData.size(); i++) {

            if (mData.get(i).getId().equals(selectId)) {
                return mData.get(i).getOutDesc();
            }
        }
        return "";
    }

    /**
     * 获取餐厅能耗排名
     */
    public void getEnergyCanteenRank(String begin, String end, String dateType, OnUpdateRestCallback onUpdateRestCallback) {
        // Keys begin, end and dateType are sent as given; HashMap also accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("begin", begin);
        params.put("end", end);
        params.put("dateType", dateType);
        HotelApi.getEnergyRestRank(params, new DefaultObserver<EnergyHotelRankBean>() {
            @Override
            public void onSuccess(EnergyHotelRankBean energyHotelRank) {
                // A null response or null content leaves the cached list untouched and skips the
                // callback.
                if (energyHotelRank != null && energyHotelRank.getContent() != null) {
                    List<EnergyHotelRankBean.ContentBean> beans = energyHotelRank.getContent();
                    // Results are replaced, not appended, so every successful call swaps the
                    // cached list for its entries.
                    mEnergyHotelRankList.clear();
                    mEnergyHotelRankList.addAll(beans);
                    if (onUpdateRestCallback != null) {
                        onUpdateRestCallback.onEnergyCanteenRankSuccess(beans);
                    }
                }
            }

            @Override
            public void onFail(int resultCode, String msg) {

            }
        });
    }

    /**
     * 返回餐厅能耗数据
     */
    public List<EnergyHotelRankBean.ContentBean> getEnergyCanteenData() {
        if (mEnergyHotelRankList == null || mEnergyHotelRankList.size() == 0) {
            updateRest();
        }
        return mEnergyHotelRankList;
    }

    /**
     * 根据部门id找到对应的餐厅能耗的名称
     */
    public String getCurrentEnergyCanteen(int deptId) {
        // Compares ints by value and returns the first match's name; gives "" when the list is
        // empty or no deptId matches.
        if (mEnergyHotelRankList != null && mEnergyHotelRankList.size() != 0) {
            for (int i = 0; i < mEnergyHotelRankList.size(); i++) {
                if (mEnergyHotelRankList.get(i).getDeptId() == (deptId)) {
                    return mEnergyHotelRankList.get(i).getDeptName();
                }
            }
        }
        return "";
    }


    /**
     * 是否有该餐厅的权限
     */
    public boolean hasRestPermission(String searchId) {

        // True only when some restaurant entry's id equals searchId; an empty list always gives
        // false.
        if (mData != null && mData.size() != 0) {
            for (int i = 0; i < mData.size(); i++) {

                if (mData.get(i).getId().equals(searchId)) {

                    return true;
                }
            }
        }

        return false;
    }
}
