/*
 * Shows the signed-in user's card. The avatar and name come from the UserProfileBean last posted
 * as a sticky event on RxBus. The QR image is fetched from the invite-code API using the stored
 * session token. The Base64 reply is decoded into a bitmap and set on the image view. Each step
 * stops quietly on null or unreadable data, and only an API failure shows a toast.
 */
package com.bravivio.clouderwork.view.activity.user;

import com.bravivio.tt.retrofit.ToastUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.PersonZxingBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's card: avatar, name and the invitation QR code others scan to add them.
 */
public class MyPersonZxActivity extends BaseActivity {

    ImageView layoutMyZxingImageview;
    CircleImageView personHeadimg;
    TextView personName;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_person_zx;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人名片");
        // Returns the latest sticky profile, if one was posted; with none, the avatar and name
        // keep whatever the layout shows.
        UserProfileBean profile = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (profile != null) {
            GlideUtils.loadImageCacheStrategy(profile.getAvatar(), personHeadimg);
            personName.setText(profile.getName());
        }
        Map<String, String> map = new HashMap<>();
        // The request is made even without a profile; the token alone identifies the user.
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ClouderWorkApi.get_invite_qrcode(map, new DefaultObserver<PersonZxingBean>() {
            @Override
            public void onSuccess(PersonZxingBean personZxingBean) {
                // A missing body or code leaves the QR view as it was.
                if (personZxingBean == null || personZxingBean.getQrcode() == null) return;
                // The code comes as a Base64 image.
                try {
                    // android.util.Base64 throws IllegalArgumentException on malformed input,
                    // which the catch below logs without telling the user.
                    byte[] bytes = Base64.decode(personZxingBean.getQrcode(), Base64.DEFAULT);
                    // decodeByteArray returns null when the bytes are not a decodable image, so
                    // the view is only updated on success.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) layoutMyZxingImageview.setImageBitmap(bitmap);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The server's message is shown as given.
                ToastUtils.showToast(msg);
            }
        });
    }
}
