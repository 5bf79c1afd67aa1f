/*
 * Lets the user create a team or edit an existing one by setting its avatar, name and overview.
 * The "is_haveData" extra picks the mode: edit mode fills the fields from extras and sends the
 * team id, while create mode also needs an uploaded avatar. Avatar images come from the camera or
 * a picker, are saved to a file and uploaded as an attachment, and the returned id is kept in
 * avatar. Name and overview are edited in TeamEditTextActivity and come back through
 * onActivityResult. Each change calls checkIsNext, which decides whether the bottom button submits
 * through putTeamProfile.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.dialog.ActionSheetDialog;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.AttachmentBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamPutBean;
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

public class TeamBaseProfileActivity extends BaseActivity {


    @BindView(R.id.team_create_avatar)
    CircleImageView teamAvatarImg;
    @BindView(R.id.team_create_name)
    TextView teamNameText;
    @BindView(R.id.team_create_overview)
    TextView teamOverviewText;
    @BindView(R.id.team_create_next)
    TextView teamNextText;
    /**
     * Attachment id of the uploaded avatar. It is 0 when no upload has completed since the last
     * image was picked, which blocks create mode and leaves the avatar key out of the submitted
     * form.
     */
    private int avatar;

    /**
     * True when editing an existing team. It is read once in onCreate, with false as the default.
     */
    private boolean is_haveData;
    /**
     * Set only by checkIsNext; onClick ignores the bottom button while it is false.
     */
    boolean isNext;

    /**
     * Read only in edit mode, where putTeamProfile sends it as team_id.
     */
    String team_id;
    private String avatarUrl;
    private String team_name;
    private String team_overview;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_create1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        is_haveData = getIntent().getBooleanExtra("is_haveData",false);

        if ( is_haveData ){
            teamNextText.setText("完成");
            avatarUrl = getIntent().getStringExtra("avatarUrl");
            team_name = getIntent().getStringExtra("team_name");
            team_overview = getIntent().getStringExtra("team_overview");
            team_id = getIntent().getStringExtra("team_id");
            teamNameText.setText(team_name);
            teamOverviewText.setText(team_overview);
            // The existing avatar is only displayed from its URL and avatar stays 0, so no avatar
            // key is sent unless a new image is uploaded.
            GlideUtils.loadImageCacheStrategy(avatarUrl,teamAvatarImg);
        }else{
            teamNextText.setText("下一步");
        }


        setTitle("团队资料");
        // Sets the button state for the starting content; for example, create mode starts disabled
        // because no avatar has been uploaded yet.
        checkIsNext();
    }

    @OnClick({R.id.team_create_avatarlayout, R.id.team_create_name, R.id.team_create_overview, R.id.team_create_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.team_create_next:
                if (isNext){
                    putTeamProfile();
                }

                break;
            case R.id.team_create_avatarlayout:
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The camera opens only after the CAMERA permission is granted. A
                                // denial shows a dialog pointing to the app settings, and errors
                                // from the request are ignored.
                                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            openCamera();
                                        } else {
                                            PermissionDialog.showPermissionDialog(TeamBaseProfileActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                            }
                        })
                        .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The Boolean is true only when both storage permissions are
                                // granted, and only then does the picker open.
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            openPhotoAlbum();
                                        } else {
                                            PermissionDialog.showPermissionDialog(TeamBaseProfileActivity.this, "存储权限被拒绝,请前往应用设置中开启");
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                            }
                        });
                actionSheetDialog.show();


                break;

            case R.id.team_create_name:
                // Both editors use request code 100 and send resultIndex 101 for the name or 102
                // for the overview. onActivityResult matches those values against the result code
                // to choose the field; the length extra is 15 here and 50 for the overview.
                Intent intent = new Intent(this, TeamEditTextActivity.class);
                intent.putExtra("title", getString(R.string.tuanduimingcheng));
                intent.putExtra("content", teamNameText.getText().toString());
                intent.putExtra("length", 15);
                intent.putExtra("resultIndex", 101);
                startActivityForResult(intent, 100);
                break;

            case R.id.team_create_overview:
                Intent intent2 = new Intent(this, TeamEditTextActivity.class);
                intent2.putExtra("title", getString(R.string.tuanduimiaoshu));
                intent2.putExtra("content", teamOverviewText.getText().toString());
                intent2.putExtra("length", 50);
                intent2.putExtra("resultIndex", 102);
                startActivityForResult(intent2, 100);
                break;


        }
    }

    /**
     * Without an output URI, the capture intent returns a small Bitmap in the "data" extra, which
     * request code 10 reads.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 10);
    }

    /**
     * Request code 11. The result may carry either a Bitmap extra or a content URI, and
     * onActivityResult handles both.
     */
    private void openPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture or a result without a Bitmap leaves the avatar unchanged.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("data")) {
                Bitmap cameraBitmap = (Bitmap) data.getExtras().get("data");
                if (cameraBitmap != null) {
                    setImage(cameraBitmap);
                }
            }
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            // Some pickers return the image itself in "data"; otherwise the chosen content URI is
            // decoded through FileUtil.
            if (data.hasExtra("data")) {
                Bitmap cameraBitmap = (Bitmap) data.getExtras().get("data");
                if (cameraBitmap != null) {
                    setImage(cameraBitmap);
                }
            } else {
                Uri uri = data.getData();
                final Bitmap photoBmp;
                try {
                    photoBmp = FileUtil.getBitmapFormUri(this, uri);
                    setImage(photoBmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 100) {
            if (resultCode == 101) {
                String name = data.getStringExtra("content");
                if (!TextUtils.isEmpty(name)) {
                    teamNameText.setText(name);
                    checkIsNext();
                }

            } else if (resultCode == 102) {
                String overview = data.getStringExtra("content");

                if (!TextUtils.isEmpty(overview)) {
                    teamOverviewText.setText(overview);
                    checkIsNext();
                }

            }
        }




        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Saves the bitmap to avatarImg.png, shows the saved file, and uploads it when the save
     * returned a path. Resetting avatar to 0 first disables create mode until the new upload
     * reports its id. The width and height are read before recycle() at the end, because a
     * recycled bitmap can no longer be used. For example, a 160 by 120 image is sent as x 0, y 0,
     * w 160, h 120, boundx 0, boundy 0.
     */
    private void setImage(Bitmap bitmap) {
        String path = FileUtil.savaBitMapToFile("avatarImg.png", bitmap, 30);
        teamAvatarImg.setImageBitmap(BitmapFactory.decodeFile(path));
        if (!TextUtils.isEmpty(path)) {
            avatar = 0;

            MyProgressUtil.showProgress(TeamBaseProfileActivity.this);
            uploadAttachment(path, "avatar", 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        }
        bitmap.recycle();
    }

    /**
     * Maps the varargs by position to x, y, w, h, boundx and boundy. Values past the sixth are
     * ignored, and missing values leave their keys out. Nothing is sent if the file does not
     * exist. The file goes up as a multipart part named "file" with type image/png. On success,
     * the returned attachment id becomes avatar and checkIsNext re-evaluates the button.
     */
    private void uploadAttachment(String path, String type, int... coordinate) {
        final File file = new File(path);
        if (file.exists()) {
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < coordinate.length; i++) {
                if (i == 0) {
                    map.put("x", "" + coordinate[i]);
                } else if (i == 1) {
                    map.put("y", "" + coordinate[i]);
                } else if (i == 2) {
                    map.put("w", "" + coordinate[i]);
                } else if (i == 3) {
                    map.put("h", "" + coordinate[i]);
                } else if (i == 4) {
                    map.put("boundx", "" + coordinate[i]);
                } else if (i == 5) {
                    map.put("boundy", "" + coordinate[i]);
                }
            }

            final RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            final MultipartBody.Part file2 = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

            ClouderWorkApi.attachment(SharedPreferencesUtil.instance().getSession_token(), file2, type, map, new DefaultObserver<AttachmentBean>() {
                @Override
                public void onFail(int code, String msg) {

                }

                @Override
                public void onSuccess(AttachmentBean attachmentBean) {
                    avatar = attachmentBean.getAttachment_id();
                    ToastUtils.showToast("上传图片成功");
                    checkIsNext();
                }
            });
        }
    }


    /**
     * Edit mode needs a non-empty name and overview, and create mode also needs avatar above 0.
     * The result is stored in isNext and shown by switching the button background. For example, a
     * new team with both texts filled but an upload still running stays disabled.
     */
    private void checkIsNext() {
        String name = teamNameText.getText().toString();
        String overView = teamOverviewText.getText().toString();
        if ( is_haveData ){
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(overView)) {
                isNext = false;
                teamNextText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            } else {
                isNext = true;
                teamNextText.setBackgroundResource(R.drawable.layout_login_lan);
            }
        }else{
            // A new team also needs an uploaded avatar
            if (avatar <= 0 || TextUtils.isEmpty(name) || TextUtils.isEmpty(overView)) {
                isNext = false;
                teamNextText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            } else {
                isNext = true;
                teamNextText.setBackgroundResource(R.drawable.layout_login_lan);
            }
        }


    }

    /**
     * Sends the session token, name and overview, and adds avatar only when an upload id exists.
     * Create mode adds t=create, and edit mode adds team_id instead.
     */
    private void putTeamProfile(){
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        if ( avatar != 0){
            map.put("avatar",""+avatar);
        }
        map.put("name",teamNameText.getText().toString());
        map.put("overview",teamOverviewText.getText().toString());

        if (!is_haveData){
            map.put("t","create");
        }else{
            map.put("team_id",team_id);
        }
        MyProgressUtil.showProgress(TeamBaseProfileActivity.this);
        ClouderWorkApi.put_team_profile(map, new DefaultObserver<TeamPutBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(TeamPutBean baseBean) {
                if (!is_haveData){
                    StartActivityUtil.gotoTeamDetil(TeamBaseProfileActivity.this,baseBean.getTeam_id(),true);
                }
                RxBus.getDefault().post(new RxBusBean.TeamEditEvent());

                finish();
            }
        });
    }
}
