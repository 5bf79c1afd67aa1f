/*
 * Lets the user edit basic profile data: avatar, gender and city are picked on this screen, while
 * name and overview open their own screens. The shared UserProfileBean comes from the RxBus sticky
 * event, and onResume redraws from it. The name screen edits that same object. Choices made here
 * are only held in fields and are sent together by saveData, which finish runs, so leaving the
 * screen is what submits them. An avatar goes from camera or gallery through onActivityResult,
 * setImage and uploadAttachment, and saveData later sends the returned attachment id.
 * AddressManager is set up in onCreate for the city picker, and its cache is freed in onDestroy.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.clouderwork.utils.AddressManager;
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
import com.bravivio.tt.retrofit.entity.clouderwoek.AddressEntity;
import com.bravivio.tt.retrofit.model.clouderwork.AttachmentBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyBaseEditActivity extends BaseActivity {
    @BindView(R.id.my_base_avatar)
    CircleImageView avatar;
    @BindView(R.id.my_base_avatarlayout)
    RelativeLayout avatarlayout;
    @BindView(R.id.my_base_nameEdit)
    TextView nameEdit;
    @BindView(R.id.my_base_sex)
    TextView sexText;
    @BindView(R.id.my_base_sexlayout)
    RelativeLayout sexlayout;
    @BindView(R.id.my_base_city)
    TextView cityText;
    @BindView(R.id.my_base_citylayout)
    RelativeLayout citylayout;
    @BindView(R.id.my_base_overview)
    TextView overviewText;
    @BindView(R.id.my_base_overviewlayout)
    RelativeLayout overviewlayout;
    /**
     * Gender code as text, "1" to "3", from the picker's index plus one; while empty it means no
     * gender change, so saveData leaves it out.
     */
    String gender;
    /**
     * Id of the picked city as text; it stays empty until a city is picked, and is then included
     * in the save.
     */
    String location_id;
    /**
     * Parent id of the picked address, copied into the profile's location after a successful save.
     */
    long location_parent_id;
    /**
     * Id returned by the avatar upload; 0 means there is no new avatar to send, and setImage sets
     * it back to 0 while a new upload runs.
     */
    int attachment_id;
    /**
     * Avatar URL returned together with attachment_id, written into the profile only when that id
     * is non-zero.
     */
    String avatar_url;
    /**
     * Shared profile object; saveData's success handler changes it in place rather than replacing
     * it.
     */
    UserProfileBean userProfileBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_base_edit;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("基础信息");

        // The sticky event may be absent; then gender and avatar keep their layout defaults.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            sexText.setText(userProfileBean.getGenderStr());
            GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), avatar);
        }

        // Address data must be ready before showlocationSelect asks AddressManager for the
        // top-level list.
        AddressManager.initAddress(this,true);
    }

    @Override
    public void finish() {
        // Saving before super.finish means every close that goes through finish submits pending
        // choices; saveData returns at once when nothing was picked.
        saveData();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AddressManager.cleanMemoryCache();
    }

    @Override
    protected void onResume() {
        // Read again on every resume so that a name changed on the name screen, which edits this
        // same bean, shows when the user returns.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            initView();
        }
        super.onResume();
    }

    void initView() {
        nameEdit.setText(userProfileBean.getName());
        // The stored city is shown only while the text is still empty, so a city picked here is
        // not replaced by the old one on resume; the text keeps the parent-name form that saveData
        // splits.
        if (!TextUtils.isEmpty(userProfileBean.getLocation().getName()) && TextUtils.isEmpty(cityText.getText().toString())) {
            cityText.setText(userProfileBean.getLocation().getParent_name() + "-" + userProfileBean.getLocation().getName());
        }
        overviewText.setText(TextUtils.isEmpty(userProfileBean.getOverview()) ? "" : userProfileBean.getOverview());
    }

    @OnClick({R.id.my_base_avatarlayout, R.id.my_base_nameEdit, R.id.my_base_sexlayout, R.id.my_base_citylayout, R.id.my_base_overviewlayout})
    public void onClick(View view) {
        // Name and overview go to their own screens; avatar, gender and city are picked here and
        // saved at finish.
        switch (view.getId()) {
            case R.id.my_base_avatarlayout:
                showAcatar();
                break;
            case R.id.my_base_nameEdit:
                startIntent(MyBaseNameActivity.class);
                break;
            case R.id.my_base_sexlayout:
                showSexSelect(view);
                break;
            case R.id.my_base_citylayout:
                showlocationSelect(view);
                break;
            case R.id.my_base_overviewlayout:
                startIntent(MyBaseDescActivity.class);
                break;
        }
    }

    void saveData() {
        // No request is made unless a gender, a city or a finished avatar upload is pending; name
        // and overview are saved by their own screens.
        if (TextUtils.isEmpty(gender) && TextUtils.isEmpty(location_id) && attachment_id == 0) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The session token goes both into the form map and in as the call's own argument.
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        if (!TextUtils.isEmpty(gender)) {
            map.put("gender", gender);
        }
        if (!TextUtils.isEmpty(location_id)) {
            map.put("location_id", location_id);
        }
        if(attachment_id!=0){
            // The avatar is sent as the uploaded attachment id, not as image data.
            map.put("avatar", ""+attachment_id);
        }
        MyProgressUtil.showProgress(this);
        ClouderWorkApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? "保存失败" : "保存失败: " + msg);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // On success the sent values are copied into the shared bean; for example gender
                // "2" becomes setGender(2).
                if (!TextUtils.isEmpty(gender)) {
                    userProfileBean.setGender(Integer.valueOf(gender));
                }
                if(attachment_id!=0 && !TextUtils.isEmpty(avatar_url)){
                    userProfileBean.setAvatar(avatar_url);
                }
                if(!TextUtils.isEmpty(location_id)){
                    // The city text is split on "-", so "A-B" gives parent name A and name B; this
                    // relies on the format set by showCityPicker or initView.
                    String[] citrs = cityText.getText().toString().split("-");
                    userProfileBean.getLocation().setName(citrs[1]);
                    userProfileBean.getLocation().setParent_name(citrs[0]);
                    userProfileBean.getLocation().setId(Integer.valueOf(location_id));
                    userProfileBean.getLocation().setParent_id((int) location_parent_id);
                }
                ToastUtils.showToast("保存成功");
            }
        });
    }

    ////////////////////////////////////////////////上传头像///////////////////////////////////////////
    void showAcatar() {
        // Offers two options, camera and album; each asks for its runtime permission first and
        // shows a settings hint if that permission is refused.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                rxPermissions.request(android.Manifest.permission.CAMERA)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    openCamera();
                                                } else {
                                                    PermissionDialog.showPermissionDialog(MyBaseEditActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                                                }
                                            }
                                        });
                            }
                        })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                rxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    openPhotoAlbum();
                                                } else {
                                                    PermissionDialog.showPermissionDialog(MyBaseEditActivity.this, "存储权限被拒绝,请前往应用设置中开启");
                                                }
                                            }
                                        });
                            }
                        });
        actionSheetDialog.show();
    }

    void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 10 marks a camera result in onActivityResult.
        startActivityForResult(intent, 10);
    }

    void openPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Request code 11 marks an album result; only openable image content is offered.
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // With no output location given, the camera returns only a small preview bitmap in the
            // "data" extra, and that preview becomes the avatar.
            if (data != null && data.hasExtra("data")) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) {
                    setImage(bitmap);
                }
            }
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            // Some album pickers hand back a bitmap in "data"; otherwise the image is read from
            // the returned content URI, and a read failure is only logged, leaving the avatar
            // unchanged.
            if (data.hasExtra("data")) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) {
                    setImage(bitmap);
                }
            } else {
                Uri uri = data.getData();
                try {
                    Bitmap photoBmp = FileUtil.getBitmapFormUri(this, uri);
                    setImage(photoBmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void setImage(Bitmap bitmap) {
        // Writes the bitmap to a file and keeps its path, which is both displayed and uploaded.
        final String path = FileUtil.savaBitMapToFile("avatarImg.png", bitmap, 30);
        RequestOptions options = new RequestOptions()
                .centerCrop();
        // Shows the saved file at once through Glide with centre crop, before the upload answers.
        Glide.with(avatar.getContext().getApplicationContext())
                .asBitmap()
                .load(path)
                .apply(options)
                .into(avatar);

        if (!TextUtils.isEmpty(path)) {
            // Clearing the old id first means a finish during this upload sends no avatar, rather
            // than an earlier one.
            attachment_id = 0;
            // The crop covers the whole image: a 160 by 120 bitmap sends x=0, y=0, w=160, h=120,
            // boundx=0, boundy=0.
            uploadAttachment(path, "avatar", 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        }
    }

    /**
     * Varargs are mapped by position to x, y, w, h, boundx and boundy; values past the sixth are
     * ignored, fewer values leave keys out, and a missing file makes the call do nothing.
     */
    public void uploadAttachment(String path, String t, int... sres) {
        File file = new File(path);
        if (file.exists()) {
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < sres.length; i++) {
                if (i == 0) {
                    map.put("x", "" + sres[i]);
                } else if (i == 1) {
                    map.put("y", "" + sres[i]);
                } else if (i == 2) {
                    map.put("w", "" + sres[i]);
                } else if (i == 3) {
                    map.put("h", "" + sres[i]);
                } else if (i == 4) {
                    map.put("boundx", "" + sres[i]);
                } else if (i == 5) {
                    map.put("boundy", "" + sres[i]);
                }
            }
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            // The file goes as the multipart part "file", typed image/png, alongside type t and
            // the crop map.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            ClouderWorkApi.attachment(SharedPreferencesUtil.instance().getSession_token(), filePart, t, map, new DefaultObserver<AttachmentBean>() {
                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast(TextUtils.isEmpty(msg) ? "头像上传失败" : "头像上传失败: " + msg);
                }

                @Override
                public void onSuccess(AttachmentBean attachmentBean) {
                    // Only stores the id and URL; nothing reaches the profile until saveData runs
                    // at finish.
                    attachment_id = attachmentBean.getAttachment_id();
                    avatar_url = attachmentBean.getAvatar();
                }
            });
        }
    }


//////////////////////////////////////////////性别/////////////////////////////////////////////////////

    void showSexSelect(View view) {
        CharacterPickerWindow mOptions = new CharacterPickerWindow(this);
        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        sexList.add("保密");
        mOptions.getPickerView().setPicker(sexList);
        // The picker opens on the first entry each time, not on the current gender.
        mOptions.setSelectOptions(0, 0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Index i becomes gender i+1, so picking "女" at index 1 gives "2".
                gender = (options1 + 1) + "";
                if (options1 == 0) {
                    sexText.setText("男");
                } else if (options1 == 1) {
                    sexText.setText("女");
                } else {
                    sexText.setText("保密");
                }
            }
        });
        mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
///////////////////////////////////////////////城市///////////////////////////////////////////////

    void showlocationSelect(final View view) {
        // Loads the top-level addresses under parent id 1 through a callback, then moves to the UI
        // thread because the picker window must be shown there.
        AddressManager.getAddressByPid(1L,new AddressManager.OnAddressCallback() {
            @Override
            public void onResult(final List<AddressEntity> cityList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCityPicker(cityList, view);
                    }
                });
            }
        });

    }

    /**
     * Parallel picker data: parentNames[i] is a top-level name, and childNames[i][j] and
     * childIds[i][j] are the name and id of its j-th child.
     */
    List<String> parentNames;
    List<List<String>> childNames;
    List<List<Long>> childIds;

    private void showCityPicker(final List<AddressEntity> cityList, View view) {

        CharacterPickerWindow mOptions = new CharacterPickerWindow(mContext);
        // Nothing is shown when the top-level list is null or empty.
        if (cityList != null && cityList.size() != 0) {
            // The lists are built on the first opening and reused on later openings during this
            // screen's life.
            if (parentNames == null) {
                parentNames = new ArrayList<>();
                childNames = new ArrayList<>();
                childIds = new ArrayList<>();
                for (AddressEntity entity : cityList) {
                    parentNames.add(entity.getName());
                    // Children are fetched synchronously for each top-level entry by its address
                    // id.
                    List<AddressEntity> addressEntities = AddressManager.getAddressByPid(entity.getAddress_id());
                    List<String> names = new ArrayList<>();
                    List<Long> nameIds = new ArrayList<>();
                    if (addressEntities != null && addressEntities.size() != 0) {
                        for (AddressEntity addressEntity : addressEntities) {
                            names.add(addressEntity.getName());
                            nameIds.add(Long.valueOf(addressEntity.getAddress_id()));
                        }
                    } else {
                        // An entry without children lists itself as its only child, so every
                        // selection pair still yields a name and an id.
                        names.add(entity.getName());
                        nameIds.add(Long.valueOf(entity.getAddress_id()));
                    }
                    childNames.add(names);
                    childIds.add(nameIds);
                }
            }

            mOptions.getPickerView().setPicker(parentNames, childNames);
            mOptions.setSelectOptions(0, 0);
            mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    final String name = childNames.get(options1).get(option2);
                    String nameParent = parentNames.get(options1);
                    // For these two parent names the text shows "中国" as the parent part, and
                    // saveData later stores that part as the parent name.
                    if (nameParent.equals("澳门") || nameParent.equals("香港")) {
                        cityText.setText("中国" + "-" + name);
                    } else {
                        cityText.setText(nameParent + "-" + name);
                    }

                    // The id comes from childIds at the same indices as the shown name; the parent
                    // id is then looked up from that address's pid.
                    location_id = "" + childIds.get(options1).get(option2);
                    AddressEntity entity = AddressManager.getAddressByAddressId(childIds.get(options1).get(option2).longValue());
                    location_parent_id = entity.getPid();
                }
            });
            mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

}
