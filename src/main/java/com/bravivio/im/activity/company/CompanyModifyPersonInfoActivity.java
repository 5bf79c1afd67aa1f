/*
 * Shows the signed-in member's profile within the current company and lets them change their
 * avatar and nickname. onCreate fetches the member record for UserProvider.getCompanyId() and the
 * stored UUID, then fills the views and hides any field whose value is empty. Changing the avatar
 * is a chain of steps: check the storage permission, pick a photo in ChoicePhotoActivity, upload
 * it with org2UploadFile, then save the returned URL with modifyMemberAvatar. Changing the
 * nickname opens CompanyModifyCommonActivity, and its result comes back through onActivityResult.
 * When something changed, onDestroy posts "modify_user_info_success" on RxBus.
 */
package com.bravivio.im.activity.company;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.ChoicePhotoActivity;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.UploadOrgFileBean;
import com.bravivio.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions calls back into onPermissionsGranted and onPermissionsDenied after
 * onRequestPermissionsResult hands it the system result.
 */
public class CompanyModifyPersonInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.img_jiantou)
    ImageView imgJiantou;
    @BindView(R.id.per_avatar)
    CircleImageView perAvatar;
    @BindView(R.id.modify_avatar_rl)
    RelativeLayout modifyAvatarRl;
    @BindView(bravivio.imsdk.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.modify_name_rl)
    RelativeLayout modifyNameRl;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv_nick)
    TextView tvNikeName;

    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_my_company)
    TextView tvMyCompany;

    /**
     * The local URI of the photo being uploaded. It is set in onActivityResult and read again when
     * modifyMemberAvatar succeeds.
     */
    private String avatarUri = "";

    /**
     * Built from the server response in getUserInfo, so it stays null until that call succeeds. It
     * is passed to the nickname editor and updated after each edit.
     */
    private PersonInfoBean.DataBean.UserinfoBean userinfoBean;
    private Context mContext;

    /**
     * Request code for the storage permission. onPermissionsGranted matches on it to carry on with
     * the photo picker.
     */
    private final int PERMISSION_FOR_STOREAGE = 1000;
    /**
     * Set once the avatar save succeeds or a nickname result returns. onDestroy checks it to
     * decide whether to announce the change.
     */
    private boolean hasModifyUserInfo = false;

    @Override
    protected int getViewId() {
        return R.layout.activity_company_modifyperinfo;
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, after the change event has been posted.
        RxBus.get().register(this);
        setTitle("个人资料");
        mContext = this;
        //获取用户信息
        getUserInfo(UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid());


    }

    /**
     * Raw server content from the last successful fetch. modifyMemberAvatar needs its UUID and
     * returns early while it is null.
     */
    private UserInfoInCompanyBean.ContentBean userInfoBeanContent;
    /**
     * 获取用户信息
     */
    private void getUserInfo(String entityId, String userId) {

        MyProgressUtil.showProgress(mContext);
        // Both callbacks hide the progress dialog, so it closes whether the request fails or
        // succeeds.
        HttpCompanyApi.getUserinfoInCompany(mContext, entityId, userId, new DefaultObserver<UserInfoInCompanyBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(code + ":" + msg);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(UserInfoInCompanyBean userInfoBean) {
                MyProgressUtil.hideProgress();
                // If the body or its content is null, only the dialog is hidden, and the views and
                // both user fields are left unchanged.
                if (userInfoBean != null && userInfoBean.getContent() != null) {
                    // The whole response is posted to other subscribers before any field is copied
                    // out of it.
                    RxBus.get().post("sync_user_info_success", userInfoBean);
                    userInfoBeanContent = userInfoBean.getContent();
                    //个人信息
                    userinfoBean = new PersonInfoBean.DataBean.UserinfoBean();
                    userinfoBean.setAvatar(userInfoBeanContent.getMemberHeadUrl());
                    userinfoBean.setGender(userInfoBeanContent.getGender());
                    userinfoBean.setNickname(userInfoBeanContent.getMemberNickname());
                    userinfoBean.setName(userInfoBeanContent.getMemberName());
                    Glide.with(mContext).load(userInfoBeanContent.getMemberHeadUrl()).apply(new RequestOptions().error(R.drawable.msg_img_touxiang).placeholder(R.drawable.msg_img_touxiang)).into(perAvatar);
                    tvNikeName.setText(userInfoBeanContent.getMemberNickname());
                    // The fields below all follow one pattern: show the view with the text when
                    // the value is non-empty, otherwise hide it.
                    if (!TextUtils.isEmpty(userInfoBeanContent.getMemberName())) {
                        tvName.setVisibility(View.VISIBLE);
                        tvName.setText(userInfoBeanContent.getMemberName());
                    } else {
                        tvName.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(userInfoBeanContent.getMemberPhone())) {
                        tvPhonenum.setVisibility(View.VISIBLE);
                        tvPhonenum.setText(userInfoBeanContent.getMemberPhone());
                    } else {
                        tvPhonenum.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(userInfoBeanContent.getEntityName())) {
                        tvMyCompany.setVisibility(View.VISIBLE);
                        tvMyCompany.setText(userInfoBeanContent.getEntityName());
                    } else {
                        tvMyCompany.setVisibility(View.GONE);
                    }


                    //设置部门
                    String department = "";
                    List<UserInfoInCompanyBean.ContentBean.GroupsBean> groups = userInfoBeanContent.getGroups();
                    if (groups != null && groups.size() > 0) {
                        for (UserInfoInCompanyBean.ContentBean.GroupsBean groupsBean : groups) {
                            // While the result is still empty, the next group's name is taken as
                            // it is. This means a leading empty name leaves room for the next name
                            // instead of adding a stray comma.
                            if (TextUtils.isEmpty(department)) {
                                department = groupsBean.getGroupName();
                            } else {
                                if (!TextUtils.isEmpty(groupsBean.getGroupName())) {
                                    department = department + "," + groupsBean.getGroupName();
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(department)) {
                        tvDepartment.setVisibility(View.VISIBLE);
                        tvDepartment.setText(department);
                    } else {
                        tvDepartment.setVisibility(View.GONE);
                    }


                    if (!TextUtils.isEmpty(userInfoBeanContent.getPositions())) {
                        tvPosition.setVisibility(View.VISIBLE);
                        tvPosition.setText(userInfoBeanContent.getPositions());//职位
                    } else {
                        tvPosition.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(userInfoBeanContent.getEmail())) {
                        tvEmail.setVisibility(View.VISIBLE);
                        tvEmail.setText(userInfoBeanContent.getEmail());//邮箱
                    } else {
                        tvEmail.setVisibility(View.GONE);
                    }
                }
            }
        });


    }

    /**
     * Both rows reach this method through the generated binding's debounced click listeners.
     */
    @OnClick({R.id.modify_avatar_rl, R.id.modify_nick_rl})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.modify_avatar_rl:
                //上传头像
                boolean hasFile = EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (hasFile) {
                    startChoicePhoto();
                } else {
                    // The user's answer comes back through onRequestPermissionsResult and then
                    // onPermissionsGranted, which opens the picker.
                    EasyPermissions.requestPermissions(this, "需要获取以下权限才可正常访问", PERMISSION_FOR_STOREAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                break;
            case R.id.modify_nick_rl:
                //修改昵称
                CompanyModifyCommonActivity.open(this, 0, tvNikeName.getText().toString(), userinfoBean, 10010);
                break;
        }
    }

    /**
     * Request code for the picker. onActivityResult matches on it to read the "uri" extra.
     */
    private final int CHOICE_PHOTO_FROM_GALLERY = 1002;

    /**
     * 开启照片选择页面
     */
    private void startChoicePhoto() {
        Intent intent = new Intent(mContext, ChoicePhotoActivity.class);
        startActivityForResult(intent, CHOICE_PHOTO_FROM_GALLERY);
    }


    /**
     * Uploads the chosen file. On success, the returned URL without its query string goes to
     * modifyMemberAvatar. An empty path does nothing.
     */
    private void org2UploadFile(String obj) {
        if (TextUtils.isEmpty(obj)) return;
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.org2UploadFile(mContext, obj, new DefaultObserver<UploadOrgFileBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(UploadOrgFileBean userInfoBean) {
                MyProgressUtil.hideProgress();
                // An empty returned URL ends the chain here, leaving the avatar unchanged.
                if (TextUtils.isEmpty(userInfoBean.getContent().getObjUrl())) {
                    return;
                }
                // "[?]" is a regex class for a literal '?', since a bare "?" is a regex
                // quantifier. This keeps the part before the query, e.g. "p/a.jpg?t=1" becomes
                // "p/a.jpg". A URL without '?' gives one element, the whole URL.
                String[] split = userInfoBean.getContent().getObjUrl().split("[?]");
                if (split != null && split.length >= 1) {
                    modifyMemberAvatar(split[0]);
                }

            }
        });
    }

    /**
     * 修改人员头像
     */

    private void modifyMemberAvatar(String url) {
        // The map is built before the null check, so nothing is sent when the member content was
        // never loaded.
        Map<String, String> params = new HashMap<>();
        params.put("avatar", url);
        if (userInfoBeanContent == null) return;
        // The target member is identified by the company id and the UUID from the fetched content,
        // not by the stored user id.
        HttpCompanyApi.modifyCompanyMemberInfo(mContext, UserProvider.getCompanyId(), userInfoBeanContent.getUuid(), params, new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBeanTwo baseBeanTwo) {
                // Failure is ignored, so the avatar view and the saved avatar change only on
                // success.
                hasModifyUserInfo = true;
                // The view, the bean and the saved avatar get the locally picked avatarUri, not
                // the uploaded URL that was sent to the server.
                Glide.with(mContext).load(avatarUri).into(perAvatar);
                userinfoBean.setAvatar(avatarUri);
                UserProvider.savaPersonAvatar(avatarUri);

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case CHOICE_PHOTO_FROM_GALLERY: {
                String uri = data.getStringExtra("uri");
                if (TextUtils.isEmpty(uri)) return;
                // Kept in the field so the success callback of modifyMemberAvatar can show it
                // later.
                avatarUri = uri;
                org2UploadFile(avatarUri);
                break;
            }

            // This case has no break, so after its block control reaches the flag assignment
            // below.
            case 10010: {//修改昵称 返回
                String result = data.getStringExtra("result");
                if (!TextUtils.isEmpty(result)) {
                    tvNikeName.setText(result);
                    if (userinfoBean != null) userinfoBean.setNickname(result);
                }
            }
            // Only reached by case 10010, so the flag is set whenever the nickname editor returns
            // OK, even with an empty result.
            hasModifyUserInfo = true;

        }


    }

    @Override
    protected void onDestroy() {
        // Posted before unregistering, so other subscribers see the change when this screen
        // closes.
        if (hasModifyUserInfo) {
            RxBus.get().post("modify_user_info_success", "11");
        }
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions map the raw result to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PERMISSION_FOR_STOREAGE:
                //获取存储的权限
                startChoicePhoto();
                break;
            default:
                break;
        }
    }

    /**
     * A denial does nothing here. The next tap on the avatar row checks and asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
