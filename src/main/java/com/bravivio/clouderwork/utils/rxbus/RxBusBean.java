/*
 * Event holders: most nested classes are empty, so their type alone is the signal. A few carry
 * public fields that the constructor sets.
 */
package com.bravivio.clouderwork.utils.rxbus;

import com.bravivio.tt.retrofit.model.shop.CategoryItemBean;

public class RxBusBean {

    public static class removeCollect {
        public int msg;

        public removeCollect(int msg) {
            this.msg = msg;
        }
    }

    public static class WinEvent {
    }

    public static class TeamInviteEvent {
    }

    public static class TeamEditEvent {
    }

    public static class notifyEvent {
    }

    public static class finishEvent {
    }

    public static class notifyArticleEvent {
    }

    public static class notifyLoginBackEvent {
    }

    public static class notifyLoginOpenEvent {
    }

    /**
     * Holds path, URL, a completion flag and a progress number together, so one type can report
     * both progress and completion.
     */
    public static class InstallApkEvent {
        public String path;
        public String url;
        public boolean isComplete;
        public int progress;

        public InstallApkEvent(String path, String url, boolean isComplete, int progress) {
            this.path = path;
            this.url = url;
            this.isComplete = isComplete;
            this.progress = progress;
        }
    }

    public static class ShopCategoryEvent {
        public int fee_type;
        public CategoryItemBean categoryItemBean;

        public ShopCategoryEvent(int fee_type, CategoryItemBean categoryItemBean) {
            this.fee_type = fee_type;
            this.categoryItemBean = categoryItemBean;
        }
    }

    /**
     * A separate type from ContractBean.CloseEvent despite the same simple name, so the import
     * decides which one is posted or received. This one carries a string.
     */
    public static class CloseEvent {
        public String close;

        public CloseEvent(String close) {
            this.close = close;
        }
    }
}
