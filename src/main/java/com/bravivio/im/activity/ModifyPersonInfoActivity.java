/*
 * Shows and edits the signed-in user's profile. It loads the profile from the server into the
 * screen, then sends the profile fields back each time the sex, birthday, signature or avatar
 * changes. userinfoBean is the shared working copy: edits are written into it, commitUserInfo
 * builds the request from it plus sexFlag and avatarUri, and the success callback uses a type code
 * to update the matching view. Name and nickname are edited on a separate screen and come back
 * through onActivityResult, which updates only the bean and the text. An avatar is picked on
 * another screen, uploaded to object storage with temporary credentials, and its resulting URL is
 * then committed.
 */
package com.bravivio.im.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.user.MyResumeActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.CompanyModifyCommonActivity;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.AliToken;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that a storage grant requested from the avatar row
 * can resume the photo chooser.
 */
public class ModifyPersonInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.per_flag_rl)
    RelativeLayout perFlagRl;
    @BindView(R.id.per_nike_name)
    TextView perNikeName;
    @BindView(R.id.per_name)
    TextView perName;
    @BindView(R.id.per_phonenum)
    TextView perPhonenum;
    @BindView(R.id.per_sex_man)
    TextView perSexMan;
    @BindView(R.id.per_sex_woman)
    TextView perSexWoman;
    @BindView(R.id.per_birdthday)
    TextView perBirdthday;
    @BindView(R.id.per_des)
    TextView perDes;
    @BindView(R.id.modify_name_rl)
    RelativeLayout modifyNameRl;
    @BindView(R.id.modify_nikename_rl)
    RelativeLayout modifyNikenameRl;
    @BindView(R.id.modify_birthday_rl)
    RelativeLayout modifyBirthdayRl;
    @BindView(R.id.modify_desc_rl)
    RelativeLayout modifyDescRl;
    @BindView(R.id.modify_avatar_rl)
    RelativeLayout modifyAvatarRl;
    @BindView(R.id.per_avatar)
    CircleImageView perAvatar;
    @BindView(R.id.modify_commit)
    TextView modifyCommit;
    @BindView(R.id.img_jiantou)
    ImageView imgJiantou;
    /**
     * Set to this activity in onCreate; used as the context for requests, progress dialogs, Glide
     * and building the storage client.
     */
    private Context mContext;
    /**
     * Last profile response from getPersonData; creatNewUserInfoBean reads the stored avatar from
     * it when no new avatar is pending.
     */
    private PersonInfoBean mPersonInfoBean;
    /**
     * Working copy of the user's fields, taken from the loaded response. It is null until the load
     * succeeds; while null, commitUserInfo does nothing and the edit screens receive null.
     */
    private PersonInfoBean.DataBean.UserinfoBean userinfoBean;
    private TimePickerView pvTime;
    /**
     * Sex value sent as gender: 0 none, 1 for the man button, 2 for the woman button, matching
     * setSex. Click handlers set it before the server confirms, so it can differ from the buttons
     * until setSex or restoreShownSex brings it back in line.
     */
    private int sexFlag = 0;
    /**
     * Empty when no new avatar is pending; holds the picked local path during upload and the
     * uploaded URL afterwards. A non-empty value overrides the bean's avatar in commitUserInfo.
     */
    private String avatarUri = "";
    /**
     * Request code shared by requestPermissions and onPermissionsGranted to recognise the storage
     * request.
     */
    private final int PERMISSION_FOR_STOREAGE = 1000;
    private boolean hasModifyUserInfo = false;

    @Override
    protected int getViewId() {
        return R.layout.activity_modifyperinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人资料");
        mContext = this;
        initDatePicker();
        getPersonData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick({R.id.modify_name_rl, R.id.modify_nikename_rl, R.id.modify_birthday_rl, R.id.modify_desc_rl, R.id.modify_avatar_rl, R.id.per_sex_man, R.id.per_sex_woman, R.id.modify_commit})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.modify_name_rl:
                // Pushes the on-screen values into userinfoBean first so the edit screen gets the
                // current state, then opens it with the current name and request code 2001.
                creatNewUserInfoBean();
                CompanyModifyCommonActivity.open(this, 4, perName.getText().toString(), userinfoBean, 2001);
                break;
            case R.id.modify_nikename_rl:
                creatNewUserInfoBean();
                CompanyModifyCommonActivity.open(this, 3, perNikeName.getText().toString(), userinfoBean, 2002);
                break;
            case R.id.modify_birthday_rl:
                // The picker's select callback commits the birthday; nothing is sent if the user
                // cancels.
                pvTime.show();
                break;
            case R.id.modify_desc_rl:
                Intent mIntent = new Intent(mContext, ModifyPerSignatureActivity.class);
                mIntent.putExtra("content", perDes.getText().toString());
                startActivityForResult(mIntent, 1001);
                break;
            case R.id.modify_avatar_rl:
                // Photo picking needs read access to external storage; without it the permission
                // is requested, and onPermissionsGranted continues to the chooser after a grant.
                if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    startChoicePhoto();
                } else {
                    EasyPermissions.requestPermissions(this, "需要获取以下权限才可正常访问", PERMISSION_FOR_STOREAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                break;
            case R.id.per_sex_man:
                // sexFlag is set before committing because commitUserInfo reads gender from it;
                // the buttons are restyled only when the server confirms, via case 3 or 4.
                sexFlag = 1;
                commitUserInfo(3);
                break;
            case R.id.per_sex_woman:
                sexFlag = 2;
                commitUserInfo(4);
                break;
            case R.id.modify_commit:
                Intent mResumeIntent = new Intent(mContext, MyResumeActivity.class);
                startActivity(mResumeIntent);
                break;
        }
    }

    /**
     * Copies the visible name, nickname and birthday, plus the current sexFlag, into userinfoBean.
     * Does nothing before the profile has loaded.
     */
    private void creatNewUserInfoBean() {
        if (null != userinfoBean) {
            userinfoBean.setGender(sexFlag);
            userinfoBean.setNickname(perNikeName.getText().toString());
            userinfoBean.setName(perName.getText().toString());
            userinfoBean.setBirthday(perBirdthday.getText().toString());
            // With no new avatar, the avatar from the loaded response is kept; otherwise the
            // pending or uploaded avatarUri is used.
            if (TextUtils.isEmpty(avatarUri)) {
                if (mPersonInfoBean != null) {
                    userinfoBean.setAvatar(mPersonInfoBean.getData().getUserinfo().getAvatar());
                }
            } else {
                userinfoBean.setAvatar(avatarUri);
            }
            userinfoBean.setBirthday(perBirdthday.getText().toString());
        }
    }

    private void startChoicePhoto() {
        // The result arrives as request code 1002, with the picked path in the uri extra.
        Intent mIntent = new Intent(mContext, ChoicePhotoActivity.class);
        startActivityForResult(mIntent, 1002);
    }

    /**
     * After an unconfirmed sex change (type 3 or 4), sets sexFlag back to the sex the buttons show.
     */
    private void restoreShownSex(int type) {
        if (type == 3 || type == 4) {
            sexFlag = perSexMan.isSelected() ? 1 : (perSexWoman.isSelected() ? 2 : 0);
        }
    }

    /**
     * Applies a gender value to both buttons and to sexFlag. The chosen button is marked selected
     * and drawn in the darker text colour; the other is cleared and lightened. restoreShownSex
     * reads the selected state set here. A value outside 0 to 2 matches no case and leaves the
     * buttons and sexFlag untouched.
     */
    private void setSex(int flag) {
        switch (flag) {
            case 0:
                sexFlag = 0;
                perSexMan.setTextColor(Color.parseColor("#73000000"));
                perSexMan.setSelected(false);
                perSexWoman.setTextColor(Color.parseColor("#73000000"));
                perSexWoman.setSelected(false);
                break;
            case 1:
                sexFlag = 1;
                perSexMan.setTextColor(Color.parseColor("#d9000000"));
                perSexMan.setSelected(true);
                perSexWoman.setTextColor(Color.parseColor("#73000000"));
                perSexWoman.setSelected(false);
                break;
            case 2:
                sexFlag = 2;
                perSexWoman.setTextColor(Color.parseColor("#d9000000"));
                perSexWoman.setSelected(true);
                perSexMan.setSelected(false);
                perSexMan.setTextColor(Color.parseColor("#73000000"));
                break;
        }
    }

    private void getPersonData() {
        // Fetches the profile for the id given by IMToken's UUID under a progress dialog, which
        // each callback hides.
        MyProgressUtil.showProgress(this);
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("user_id", IMToken.init().getUUID());
        IMApiBase.getPersonInfo(mContext, paraMap, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(PersonInfoBean mData) {
                MyProgressUtil.hideProgress();
                // Keeps the response and its userinfo; if userinfo is null, the views stay empty
                // and later commits are skipped.
                mPersonInfoBean = mData;
                userinfoBean = mData.getData().getUserinfo();
                if (null != userinfoBean) {
                    // Glide shows the default portrait drawable while loading and when the avatar
                    // fails to load.
                    Glide.with(mContext).load(userinfoBean.getAvatar()).apply(new RequestOptions().error(R.drawable.msg_img_touxiang).placeholder(R.drawable.msg_img_touxiang)).into(perAvatar);
                    perName.setText(userinfoBean.getName());
                    perNikeName.setText(userinfoBean.getNickname());
                    perPhonenum.setText(userinfoBean.getPhone());
                    // Gender goes through setSex so that sexFlag and the buttons start out in
                    // agreement.
                    setSex(userinfoBean.getGender());
                    perBirdthday.setText(userinfoBean.getBirthday());
                    perDes.setText(userinfoBean.getDesc());
                }
            }
        });
    }

    /**
     * Uploads the picked avatar at avatarUri in two stages: it first fetches temporary storage
     * credentials from the server, then puts the file into the bucket they name. Every failure
     * path clears avatarUri so a later commit falls back to the bean's stored avatar.
     */
    private void upFile() {
        MyProgressUtil.showProgress(mContext);
        IMApiBase.getAliToken(mContext, new DefaultObserver<AliToken>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                MyProgressUtil.hideProgress();
                avatarUri = "";
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(AliToken aliToken) {
                MyProgressUtil.hideProgress();
                // A non-zero error code or missing data counts as failure.
                if (aliToken.getError_code() == 0 && aliToken.getData() != null) {
                    String AccessKeyId = aliToken.getData().getAccess_key_id();
                    String AccessKeySecret = aliToken.getData().getAccess_key_secret();
                    String SecurityToken = aliToken.getData().getSecurity_token();
                    String endpoint = aliToken.getData().getEnd_point();
                    String bucket = aliToken.getData().getBucket();
                    // Builds the credentials from the key pair and security token in the response.
                    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时
                    conf.setSocketTimeout(15 * 1000); // socket超时
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数
                    // The object key is the current time in milliseconds plus .png, for example
                    // 12345.png at millisecond 12345, so uploads made at different milliseconds
                    // get different keys.
                    final String fileName = System.currentTimeMillis() + ".png";
                    // The local path is captured now, because avatarUri is replaced by the URL
                    // once the upload succeeds.
                    final String filePath = avatarUri;
                    final PutObjectRequest put = new PutObjectRequest(bucket, fileName, filePath);
                    // 文件的高可靠性检查
                    put.setCRC64(OSSRequest.CRC64Config.YES);
                    // The dialog is shown again because it was hidden when the token arrived; each
                    // upload callback hides it.
                    MyProgressUtil.showProgress(mContext);
                    // The client is created and the put is started on a pool thread, and both
                    // callbacks switch to runOnUiThread before touching the dialog, toasts or
                    // fields.
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            OSS oss = new OSSClient(mContext.getApplicationContext(), endpoint, credentialProvider, conf);
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyProgressUtil.hideProgress();
                                            // The public URL is the token's host, a slash and the
                                            // object key; for example, host h and key 12345.png
                                            // give h/12345.png. Commit type 0 then saves it as the
                                            // avatar.
                                            avatarUri = aliToken.getData().getHost() + "/" + fileName;
                                            commitUserInfo(0);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    // On failure the dialog is hidden, the user is told, and
                                    // avatarUri is cleared so the local path is never committed.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyProgressUtil.hideProgress();
                                            avatarUri = "";
                                            ToastUtils.showToast("头像上传失败");
                                        }
                                    });
                                }
                            });
                        }
                    });

                } else {
                    // An unusable token means no upload starts; the picked path is dropped and no
                    // toast is shown.
                    avatarUri = "";
                }
            }
        });
    }

    /**
     * Sends name, nickname, gender, birthday, desc and avatar together, so each single edit
     * resubmits the other fields from userinfoBean. The type names the trigger: 0 avatar, 3 man, 4
     * woman, 5 birthday, 6 signature. It affects only what the success callback updates on screen
     * and whether a rejected sex change is undone.
     */
    private void commitUserInfo(final int type) {
        if (null == userinfoBean) return;
        MyProgressUtil.showProgress(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("name", userinfoBean.getName());
        map.put("nickname", userinfoBean.getNickname());
        // Gender comes from sexFlag rather than the bean, so a sex tap is sent before the buttons
        // change.
        map.put("gender", sexFlag + "");
        map.put("birthday", userinfoBean.getBirthday());
        map.put("desc", userinfoBean.getDesc());
        // A pending or uploaded avatarUri wins over the bean's avatar; an empty avatarUri keeps
        // the current one.
        if (TextUtils.isEmpty(avatarUri)) {
            if (null != userinfoBean) {
                map.put("avatar", userinfoBean.getAvatar());
            }
        } else {
            map.put("avatar", avatarUri);
        }
        IMApiBase.modifyPersonInfo(mContext, map, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                MyProgressUtil.hideProgress();
                restoreShownSex(type);
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(PersonInfoBean mData) {
                MyProgressUtil.hideProgress();
                // Both events are posted as soon as the request returns successfully, before
                // error_code is checked.
                RxBus.get().post("UPDATE_PERSON_INFO", "");
                hasModifyUserInfo = true;
                RxBus.get().post("modify_user_info_success", "");
                // Only a zero error_code updates the screen; any other value leaves the views as
                // they were and undoes a pending sex change.
                if (mData.getError_code() == 0) {
                    switch (type) {
                        case 0:
                            // For an avatar commit, the new URL is shown and also stored in the
                            // bean and in the profile cached by IMToken.
                            Glide.with(mContext).load(avatarUri).into(perAvatar);
                            userinfoBean.setAvatar(avatarUri);
                            UserProfileBean bean = IMToken.init().getPersonInfoBean();
                            bean.setAvatar(userinfoBean.getAvatar());
                            IMToken.init().setPersonInfoBean(bean);
                            break;
                        case 3:
                            setSex(1);
                            break;
                        case 4:
                            setSex(2);
                            break;
                        // Cases 5 and 6 only refresh the text, because the bean already holds the
                        // new birthday or signature, set before the commit.
                        case 5:
                            perBirdthday.setText(userinfoBean.getBirthday());
                            break;
                        case 6:
                            perDes.setText(userinfoBean.getDesc());
                            break;
                    }
                } else {
                    restoreShownSex(type);
                }
            }
        });
    }

    /**
     * Builds the birthday picker once. Only the year, month and day columns are shown, and tapping
     * outside does not close it.
     */
    private void initDatePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date becomes a yyyy-MM-dd string, written into the bean before commit
                // type 5 sends it; before the profile loads, the bean is null and the commit
                // returns early.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String birth = sdf.format(date);
                if (userinfoBean != null) {
                    userinfoBean.setBirthday(birth);
                }
                commitUserInfo(5);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setOutSideCancelable(false)
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(Color.parseColor("#FF6710"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#73000000"))//取消按钮文字颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Signature: stores the returned content in the bean, then commits it as type 6,
                // whose success updates the text.
                case 1001:
                    if (null != userinfoBean)
                        userinfoBean.setDesc(data.getStringExtra("content"));
                    commitUserInfo(6);
                    break;
                case 1002:
                    String uri = data.getStringExtra("uri");
                    // An empty path returns at once, so no upload starts.
                    if (TextUtils.isEmpty(uri)) return;
                    hasModifyUserInfo = true;
                    // The local path is held in avatarUri because upFile reads it from there.
                    avatarUri = uri;
                    upFile();
                    break;
                // Name and nickname results update only the text and the bean here; an empty
                // result keeps the old value.
                case 2001:
                    String content = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(content)) {
                        perName.setText(content);
                        if (userinfoBean != null) {
                            userinfoBean.setName(content);
                        }
                    }
                    hasModifyUserInfo = true;
                    break;
                case 2002:
                    String content2 = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(content2)) {
                        perNikeName.setText(content2);
                        if (userinfoBean != null) {
                            userinfoBean.setNickname(content2);
                        }
                    }
                    hasModifyUserInfo = true;
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        hasModifyUserInfo = true;
        RxBus.get().post("modify_user_info_success", "11");
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //传递监听结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PERMISSION_FOR_STOREAGE:
                //数据存储权限申请成功操作
                startChoicePhoto();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
