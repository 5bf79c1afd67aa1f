/*
 * Shows the signed-in user's profile and lets them replace their avatar. Each onResume fetches the
 * profile with the stored session token, republishes it as a sticky RxBus event, caches it in
 * userProfileBean and fills the views through initView. Tapping the avatar row opens a sheet that
 * asks for camera or storage permission, then starts a capture or picker activity.
 * onActivityResult turns the result into a Bitmap, and setImage saves it to a file for
 * uploadAttachment. Only after that upload succeeds does putuserprifole write the returned
 * attachment id into the profile.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.dialog.ActionSheetDialog;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.AttachmentBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserProfileMsgBean;
import com.bravivio.tt.retrofit.model.im.UserProfilesBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyProfileActivity extends BaseActivity {
    @BindView(R.id.my_profile_avatar)
    CircleImageView avatarImg;
    @BindView(R.id.my_profile_avatarlayout)
    RelativeLayout avatarlayout;
    @BindView(R.id.my_profile_name)
    TextView nameText;
    @BindView(R.id.my_profile_vip)
    TextView myProfileVip;
    @BindView(R.id.my_profile_freelancer)
    TextView myProfileFreelancer;
    @BindView(R.id.my_profile_wanshan)
    TextView myProfileWanshan;
    @BindView(R.id.my_profile_overview)
    TextView myProfileoverview;
    @BindView(R.id.activity_setting)
    RelativeLayout activitySetting;
    /**
     * Last profile fetched by getProfile, and null until a fetch succeeds. A failed upload reloads
     * its avatar, and a saved avatar URL is written back into it.
     */
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人信息");
    }
    /**
     * Does nothing without a stored session token. On success the old sticky UserProfileBean event
     * is removed before the new one is posted, so a later sticky subscriber gets only this latest
     * profile. A failure is ignored and the views keep what they showed.
     */
    private void getProfile() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (TextUtils.isEmpty(session_token)) {
           return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("session_token", session_token);
        ClouderWorkApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onSuccess(UserProfileMsgBean userProfilesBean) {
                if (userProfilesBean != null) {
                    RxBus.getDefault().removeStickyEvent(UserProfileBean.class);
                    RxBus.getDefault().postSticky(userProfilesBean.getProfile());
                    userProfileBean = userProfilesBean.getProfile();
                    initView(userProfilesBean.getProfile());
                }
            }

            @Override
            public void onFail(int res, String msg) {

            }
        });
    }

    @Override
    protected void onResume() {
        // Refetching on every resume, not once in onCreate, means edits made in the screens opened
        // from here show up when the user returns.
        getProfile();
        super.onResume();
    }

    void initView(UserProfileBean userProfileBean) {
        if (userProfileBean==null){
            return;
        }
        nameText.setText(userProfileBean.getName());
        myProfileoverview.setText(userProfileBean.getOverview());

        // Completeness above 10 shows the resume-completeness text, so 45 is formatted into the
        // jianliwanchengdu string as "45%". At 10 or below that text is cleared, the vip view is
        // hidden and setRightButton is called with -1 and null.
        if (userProfileBean.getCompleteness()>10){
            myProfileFreelancer.setText(getString(R.string.wanshanjianli));
            String wanshan = getResources().getString(R.string.jianliwanchengdu);
            wanshan = String.format(wanshan, userProfileBean.getCompleteness()+"%");
            myProfileWanshan.setText(wanshan);
        }else {
            myProfileFreelancer.setText(getString(R.string.chengweiziyougongzuozhe));
            myProfileWanshan.setText("");
            myProfileVip.setVisibility(View.GONE);
            setRightButton(-1, null);
        }
        GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), avatarImg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Name and overview open their edit screens, the avatar row opens the picker sheet and the
     * freelancer row opens MyResumeActivity. The vip and wanshan ids are bound but have no case,
     * so taps on them do nothing.
     */
    @OnClick({R.id.my_profile_name,  R.id.my_profile_avatarlayout, R.id.my_profile_overview, R.id.my_profile_freelancer, R.id.my_profile_vip, R.id.my_profile_wanshan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_profile_name:
                startIntent(MyBaseNameActivity.class);
                break;
            case R.id.my_profile_overview:
                startIntent(MyBaseDescActivity.class);
                break;
            case R.id.my_profile_avatarlayout:
                showAcatar();
                break;
            case R.id.my_profile_freelancer:
                startActivity(new Intent(this, MyResumeActivity.class));

                break;
        }
    }

    // lets the user pick a new avatar from the camera or the photo album
    void showAcatar(){
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder()
                .setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Permission is requested when the item is tapped. A denial shows a dialog
                        // that points to the app settings instead of opening the camera.
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    openCamera();
                                } else {
                                    PermissionDialog.showPermissionDialog(MyProfileActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                                }
                            }
                        });
                    }
                }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // RxPermissions emits a single true only if both storage permissions are
                        // granted.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    openPhotoAlbum();
                                } else {
                                    PermissionDialog.showPermissionDialog(MyProfileActivity.this, "存储权限被拒绝,请前往应用设置中开启");
                                }
                            }
                        });

                    }
                });

        actionSheetDialog.show();
    }

    /**
     * Without an output URI, the capture activity returns a small thumbnail in the "data" extra,
     * which onActivityResult reads under request code 10.
     */
    void openCamera(){
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 10);
    }

    void openPhotoAlbum(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled capture or pick, goes on to the
        // superclass and leaves the avatar unchanged.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (null != data && data.hasExtra("data")) {
                Bitmap cameraBitmap = (Bitmap) data.getExtras().get("data");
                if (cameraBitmap!=null){
                    setImage(cameraBitmap);
                }
            }
        }else if (requestCode == 11 && resultCode == RESULT_OK) {
            // Some pickers return a Bitmap in the "data" extra. Otherwise the content URI is
            // decoded through FileUtil, and an IOException only prints a stack trace, so the
            // avatar stays as it was.
            if (data.hasExtra("data")){
                Bitmap cameraBitmap = (Bitmap) data.getExtras().get("data");
                if (cameraBitmap!=null){
                    setImage(cameraBitmap);
                }
            }else {
                Uri uri = data.getData();
                try {
                    Bitmap photoBmp = FileUtil.getBitmapFormUri(MyProfileActivity.this, uri);
                    setImage(photoBmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * The saved file is decoded and shown as a preview before the upload finishes. attachment_id
     * is cleared first, so putuserprifole shows a new URL only after this upload has set a fresh
     * id. For a 640x480 bitmap the box sent is x=0, y=0, w=640, h=480, boundx=0, boundy=0.
     */
    void setImage(Bitmap bitmap){
        String path = FileUtil.savaBitMapToFile("avatarImg.png", bitmap, 30);
        avatarImg.setImageBitmap(BitmapFactory.decodeFile(path));
        if (!TextUtils.isEmpty(path)) {
            attachment_id = 0;
            uploadAttachment(path, "avatar", 0, 0, bitmap.getWidth(), bitmap.getHeight(),0,0);
        }
    }
    /**
     * Uploads the image file at the given path as an attachment.
     *
     * @param path       local path of the image file
     * @param visibility attachment type sent to the server
     * @param boxes      in order: x, y, w, h, boundx, boundy
     */
    public void uploadAttachment(String path, String visibility, int... boxes) {

        // A missing file ends the method silently, with no progress shown and no request made.
        final File file = new File(path);
        if (file.exists()) {
            Map<String, String> map = new HashMap<>();
            // Values map to keys by position only. With fewer than six values the later keys are
            // left out, and values past the sixth are ignored.
            for (int i = 0; i < boxes.length; i++) {

                if (i == 0) {
                    map.put("x", "" + boxes[i]);
                } else if (i == 1) {
                  map.put("y", "" + boxes[i]);
                } else if (i == 2) {
                    map.put("w", "" + boxes[i]);
                } else if (i == 3) {
                    map.put("h", "" + boxes[i]);
                } else if (i == 4) {
                    map.put("boundx", "" + boxes[i]);
                } else if (i == 5) {
                    map.put("boundy", "" + boxes[i]);
                }
            }

            // The file always goes as the multipart part "file" with type image/png.
            final RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

            MyProgressUtil.showProgress(this);
            ClouderWorkApi.attachment(SharedPreferencesUtil.instance().getSession_token(), filePart, visibility, map, new DefaultObserver<AttachmentBean>() {
                @Override
                public void onSuccess(AttachmentBean attachmentBean) {
                    // The id and URL must be stored before putuserprifole runs, because it sends
                    // attachment_id as the avatar and its success handler shows avatar_url.
                    attachment_id = attachmentBean.getAttachment_id();
                    avatar_url = attachmentBean.getAvatar();
                    putuserprifole();
                }

                @Override
                public void onFail(int res, String msg) {
                    // Replaces the local preview from setImage with the last fetched avatar.
                    ToastUtils.showToast("保存失败");
                    if (userProfileBean != null) {
                        GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), avatarImg);
                    }
                }
            });
        }

    }
    /**
     * Id of the latest uploaded avatar attachment. It is 0 while an upload is pending or after one
     * fails.
     */
    int attachment_id;
    String avatar_url;
    /**
     * Sends attachment_id as the profile's avatar. The view and cached profile change only when
     * the upload returned both a non-zero id and a URL, but the success toast shows either way.
     */
    void putuserprifole(){
        Map<String, String> map = new HashMap<String, String>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("avatar", "" + attachment_id);
        ClouderWorkApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (attachment_id!=0&&!TextUtils.isEmpty(avatar_url)){
                    if (userProfileBean != null) {
                        userProfileBean.setAvatar(avatar_url);
                    }
                    GlideUtils.loadImageCacheStrategy(avatar_url, avatarImg);
                }
                ToastUtils.showToast("保存头像成功");
            }

            @Override
            public void onFail(int res, String msg) {
                ToastUtils.showToast("保存失败");
            }
        });
    }
}
