/*
 * User-profile contract: the presenter sets profile fields from a String map and uploads an
 * attachment by path and file id, reporting each outcome to ProfileView's success or fail
 * callback.
 */
package com.bravivio.clouderwork.presenter.impl;

import com.bravivio.tt.retrofit.model.clouderwork.AttachmentBean;

import java.util.Map;

public interface UserProfileContrack {

    interface ProfileView extends BaseView<Presenter> {
        void OnSetProfileSuccess();
        void OnSetProfileFail();

        void OnUploadAttachSuccess(AttachmentBean attachmentBean);
        void OnUploadAttachFail();
    }
    interface Presenter extends BasePresenter {
        void setProfile(Map<String, String> map);
        /**
         * taskId is varargs, so callers may pass no id, one id or several.
         */
        void uploadAttachment(String path, String fileId, int... taskId);
    }
}
