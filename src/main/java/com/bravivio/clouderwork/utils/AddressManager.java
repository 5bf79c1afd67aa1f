/*
 * Holds the address list used for area lookups, cached in a static field and persisted as JSON in
 * the default MMKV store. Reads go through getCacheAddress, which prefers the in-memory list and
 * falls back to parsing the stored JSON. initAddress checks on a pool thread whether any entry has
 * pid 1. If none does, it downloads the full list and saves it, also on a pool thread. Lookups by
 * id or pid return empty results rather than null when nothing is cached.
 */
package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.entity.clouderwoek.AddressEntity;
import com.bravivio.tt.retrofit.model.clouderwork.AddressesListBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressManager {

    private static final String CACHE_KEY_ADDRESS = "AddressEntityList";
    /**
     * Null until something loads or stores the list; cleanMemoryCache resets it, sending the next
     * read back to MMKV.
     */
    private static List<AddressEntity> addressEntityList;

    public static void initAddress() {
        initAddress(null, false);
    }

    /**
     * context is used only to show the progress dialog, so the no-arg form passes null with
     * showLoading false.
     */
    public static void initAddress(Context context, boolean showLoading) {
        if (showLoading) {
            MyProgressUtil.showProgress(context);
        }
        // The callback runs on a ThreadPoolUtil thread, not on the caller's thread.
        getAddressByPid(1L, new OnAddressCallback() {
            @Override
            public void onResult(List<AddressEntity> cityList) {
                // No cached entry with pid 1 triggers a request for the whole list.
                if (cityList == null || cityList.size() == 0) {
                    Map<String, String> cityAand = new HashMap<>();
                    cityAand.put("t", "all");
                    cityAand.put("cid", "1");
                    cityAand.put("address_id", "0");
                    ClouderWorkApi.get_address(cityAand, new DefaultObserver<AddressesListBean>() {
                        @Override
                        public void onFail(int code, String msg) {
                            ToastUtils.showToast(msg);
                        }

                        @Override
                        public void onSuccess(final AddressesListBean addressesListBean) {
                            // Gson serialisation and the MMKV write happen on a pool thread rather
                            // than in the network callback.
                            ThreadPoolUtil.execute(new Runnable() {
                                @Override
                                public void run() {
                                    putCahceAddress(addressesListBean.getAddresses());
                                }
                            });
                        }
                    });
                } else {
                    if (showLoading) {
                        MyProgressUtil.hideProgress();
                    }
                }
            }
        });
    }

    public static void cleanMemoryCache() {
        addressEntityList = null;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public interface OnAddressCallback {
        void onResult(List<AddressEntity> cityList);
    }

    public static AddressEntity getAddressByAddressId(long address_id) {
        List<AddressEntity> cacheAddress = getCacheAddress();
        if (cacheAddress != null) {
            for (AddressEntity addressEntity : cacheAddress) {
                if (addressEntity.getAddress_id() == address_id) {
                    return addressEntity;
                }
            }
        }
        // A missing id gives a fresh empty AddressEntity, never null, so callers must treat
        // default field values as "not found".
        return new AddressEntity();
    }

    /**
     * Synchronous filter on the calling thread; when memory is empty it parses the stored JSON
     * there.
     */
    public static List<AddressEntity> getAddressByPid(long pid) {
        List<AddressEntity> addressByPid = new ArrayList<>();
        List<AddressEntity> cacheAddress = getCacheAddress();
        if (cacheAddress != null) {
            for (AddressEntity addressEntity : cacheAddress) {
                if (addressEntity.getPid() == pid) {
                    addressByPid.add(addressEntity);
                }
            }
        }
        return addressByPid;
    }

    public static void putCahceAddress(List<AddressEntity> addressEntityList) {
        // The field is assigned before the check, so passing null or an empty list clears memory
        // but leaves the stored JSON untouched.
        AddressManager.addressEntityList = addressEntityList;
        if (AddressManager.addressEntityList == null || AddressManager.addressEntityList.size() <= 0) {
            return;
        }
        String jsonAddress = new Gson().toJson(AddressManager.addressEntityList);
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putString(CACHE_KEY_ADDRESS, jsonAddress);
    }

    public static List<AddressEntity> getCacheAddress() {
        // An empty in-memory list counts as absent and falls through to MMKV.
        if (AddressManager.addressEntityList != null && AddressManager.addressEntityList.size() > 0) {
            return AddressManager.addressEntityList;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        String addressJson = mmkv.getString(CACHE_KEY_ADDRESS, "");
        if (!TextUtils.isEmpty(addressJson)) {
            // Parsed afresh on each call; this method does not keep the result in the field, only
            // the async getAddressByPid does.
            return new Gson().fromJson(addressJson, new TypeToken<List<AddressEntity>>() {
            }.getType());
        } else {
            return null;
        }
    }

    public static void getAddressByPid(final long pid, final OnAddressCallback onAddressCallback) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<AddressEntity> addressByPid = new ArrayList<>();
                List<AddressEntity> cacheAddress = getCacheAddress();
                if (cacheAddress != null) {
                    // Keeps the loaded list in memory so later reads skip JSON parsing.
                    addressEntityList = cacheAddress;
                    for (AddressEntity addressEntity : cacheAddress) {
                        if (addressEntity.getPid() == pid) {
                            addressByPid.add(addressEntity);
                        }
                    }
                }
                // Receives an empty list, not null, when nothing is cached or no entry matches.
                if (onAddressCallback != null) {
                    onAddressCallback.onResult(addressByPid);
                }
            }
        });
    }
}
