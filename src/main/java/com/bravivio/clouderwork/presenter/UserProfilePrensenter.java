/*
 * Saves edits to the user profile and uploads a cropped image attachment, reporting each outcome
 * to the profile view. Both requests read the session token from shared preferences at call time.
 * The constructor registers the presenter on the view, and every callback checks that the view is
 * not null before using it.
 */
package com.bravivio.clouderwork.presenter;

import com.bravivio.clouderwork.presenter.impl.UserProfileContrack;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.AttachmentBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserProfilePrensenter implements UserProfileContrack.Presenter {

    UserProfileContrack.ProfileView profileView;

    @Inject
    public UserProfilePrensenter(UserProfileContrack.ProfileView profileView) {
        // The field is set before setPresenter, so the view may use the presenter at once; a null
        // view is accepted, and every later callback is then skipped.
        this.profileView = profileView;
        if (null != profileView) {
            profileView.setPresenter(this);
        }
    }


    @Override
    public void onCreate() {

    }

    @Override
    public void setProfile(Map<String, String> map) {
        // The caller's map is sent unchanged together with the stored token.
        ClouderWorkApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (null != profileView) {
                    profileView.OnSetProfileSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (null != profileView) {
                    profileView.OnSetProfileFail();
                }
            }
        });

    }

    @Override
    public void uploadAttachment(String filePath, String id, int... sres) {
        File srcFile = new File(filePath);
        // When the file does not exist the method returns without sending a request or calling the
        // view.
        if (srcFile.exists()) {
            Map<String, String> params = new HashMap<>();
            // Crop values are matched by position to x, y, w, h, boundx and boundy, each as a
            // string; values past the sixth are ignored and missing ones are left out, e.g. (10,
            // 20, 100, 100) sends x=10, y=20, w=100, h=100.
            for (int i = 0; i < sres.length; i++) {
                if (i == 0) {
                    params.put("x", sres[i] + "");
                } else if (i == 1) {
                    params.put("y", sres[i] + "");
                } else if (i == 2) {
                    params.put("w", sres[i] + "");
                } else if (i == 3) {
                    params.put("h", sres[i] + "");
                } else if (i == 4) {
                    params.put("boundx", sres[i] + "");
                } else if (i == 5) {
                    params.put("boundy", sres[i] + "");
                }
            }
            // The file is sent as the form part named file, with its own file name and an
            // image/png type whatever its actual format.
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), srcFile);
            MultipartBody.Part photo = MultipartBody.Part.createFormData("file", srcFile.getName(), photoRequestBody);

            // The id and the crop map go with the part, and on success the returned AttachmentBean
            // is handed to the view.
            ClouderWorkApi.attachment(SharedPreferencesUtil.instance().getSession_token(), photo, id, params, new DefaultObserver<AttachmentBean>() {
                @Override
                public void onSuccess(AttachmentBean attachmentBean) {
                    if (null != profileView) {
                        profileView.OnUploadAttachSuccess(attachmentBean);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    if (null != profileView) {
                        profileView.OnUploadAttachFail();
                    }
                }
            });
        }
    }
}
