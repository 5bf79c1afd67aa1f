/*
 * Screen that offers several ways to add contacts: from the phone book, by manual entry, by camera
 * scan, or by showing the user's own code. On creation it sets up the toolbar and presenter, then
 * fetches the current user's profile and an invite QR code in parallel. It stores both in fields,
 * and those fields gate the scan and QR actions. Phone-book and camera actions first ask for a
 * runtime permission. A permanent denial leads to a dialog that points the user to the app
 * settings. The startup request is disposed and the presenter released in onDestroy.
 */
package com.bravivio.im.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.fragment.PersonInfoDetailFragment;
import com.bravivio.im.presenter.ContactsPresenter;
import com.bravivio.im.presenter.view.IContactsAddView;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.bravivio.tt.retrofit.base.clouderwoek.QRBean;
import com.bravivio.tt.retrofit.model.clouderwork.PersonZxingBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AddContactsActivity extends BaseActivity implements IContactsAddView {
    private final int REQUEST_CODE_SCAN = 9;
    private String[] permissions = {Manifest.permission.READ_CONTACTS};
    /**
     * Decoded from qrString by stringtoBitmap. It stays null until the startup request succeeds,
     * or if decoding fails.
     */
    private Bitmap mQRBitmap;
    private ContactsPresenter mPresenter;
    private String qrString = "";
    private PersonZxingBean mPersonZxingBean;
    /**
     * Null until the profile request returns a user record. A null here makes showCaptureActivity
     * and showQRDialog stop with a toast.
     */
    private PersonInfoBean.DataBean.UserinfoBean userProfileBean;
    /**
     * Kept so onDestroy can cancel the startup request.
     */
    private DisposableObserver<Object> mStartupObserver;
    @BindView(R.id.text_user_name)
    TextView textUserName;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_im_contacts_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The presenter is created here, before any click can reach invitePhoneUser, which
        // dereferences mPresenter.
        bindPresenter();
        getdata();
    }

    /**
     * Builds the QR request from the stored session token and the profile request from the IM user
     * id. Zip emits only after both calls have emitted, so one result is never stored without the
     * other having arrived.
     */
    private void getdata() {
        Map<String, String> mapper = new HashMap<>();
        mapper.put("session_token", SharedPreferencesUtil.instance().getSession_token());

        Map<String, String> profilemapper = new HashMap<>();
        profilemapper.put("user_id", IMToken.init().getUUID());

        Observable<PersonInfoBean> profileBeanObservable = IMApiBase.IMRestApi.getPersonInfo(profilemapper);
        Observable<PersonZxingBean> personZxingBeanObservable = ClouderWorkApi.clouderWorkRestApi.get_invite_qrcode(mapper);
        mStartupObserver = Observable.zip(profileBeanObservable, personZxingBeanObservable, new BiFunction<PersonInfoBean, PersonZxingBean, Object>() {
            @Override
            public Object apply(final PersonInfoBean personInfoBean, final PersonZxingBean personZxingBean) {
                // The zip function runs on whichever thread delivered the last result, so the
                // field writes are posted to the main thread where the click handlers read them.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (personInfoBean != null && personInfoBean.getData() != null && personInfoBean.getData().getUserinfo() != null) {
                            userProfileBean = personInfoBean.getData().getUserinfo();
                        } else {
                            userProfileBean = null;
                        }
                        // Both fields are reset to null when the code is absent, so a failed
                        // refresh is not mistaken for valid data. qrString keeps its previous
                        // value in that case.
                        if (personZxingBean != null && personZxingBean.getQrcode() != null) {
                            mPersonZxingBean = personZxingBean;
                            qrString = mPersonZxingBean.getQrcode();
                            mQRBitmap = stringtoBitmap(qrString);
                        } else {
                            mPersonZxingBean = null;
                            mQRBitmap = null;
                        }
                    }
                });
                return null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        setTitle(getString(R.string.contacts_add_title));
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.rlyouat_invite_phone_book, R.id.rlyouat_invite_manual, R.id.team_invite_scan, R.id.text_user_name})
    public void onClick(View v) {
        switch (v.getId()) {
            // requestEachCombined emits one Permission that covers all the requested names. When
            // the user denied but the rationale flag is still true, nothing happens and a later
            // tap asks again.
            case R.id.rlyouat_invite_phone_book:
                // 通讯录权限申请
                rxPermissions.requestEachCombined(Manifest.permission.READ_CONTACTS).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            IMRouter.startAddPhoneContacts(AddContactsActivity.this);
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            PermissionDialog.showPermissionDialog(AddContactsActivity.this, "读取联系人权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });
                break;
            case R.id.rlyouat_invite_manual:
                IMRouter.startManualAddContacts(this);
                break;
            case R.id.team_invite_scan:
                // 相机权限申请
                rxPermissions.requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            showCaptureActivity();
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            showPermissionDialog("相机权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });
                break;
            case R.id.text_user_name:
                showQRDialog();

                break;
            default:

                break;
        }
    }

    /**
     * Builds a non-cancelable dialog, so it closes only through one of its two buttons. The
     * positive button opens this app's details page in system settings, targeted by a package URI
     * built from getPackageName().
     */
    private void showPermissionDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("前往", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 0);
            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showCaptureActivity() {
        // Both the profile and the decoded bitmap from getdata are needed. If either is missing,
        // the user is told to retry and nothing else runs.
        if (userProfileBean == null || mQRBitmap == null) {
            ToastUtils.showToast("网络异常，请重新登录");
            return;
        }
    }

    private void showQRDialog() {
        if (userProfileBean == null || mQRBitmap == null) {
            ToastUtils.showToast("网络异常，请重新登录");
            return;
        }
    }


    private void handlerScanResult(String result) {
        Map<String, String> map = new HashMap<>();
        String token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", token);
        // Takes everything after "key=". For "a?key=XY", indexOf gives 2, so the key starts at 6
        // and is "XY". If "key=" is missing, indexOf is -1 and the key starts at index 3 of the
        // whole string.
        String key = result.substring(result.indexOf("key=") + 4, result.length());
        map.put("key", key);
        ClouderWorkApi.clouderWorkRestApi.get_qrcode_invite(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<QRBean>() {
                    @Override
                    public void onNext(QRBean t) {
                        // Results are ignored until the startup profile has loaded. Otherwise the
                        // scanned profile's id opens the person info fragment.
                        if (userProfileBean == null || t == null) {
                            return;
                        }
                        if (t != null) {
                            PersonInfoDetailFragment.showPersonInfo(getSupportFragmentManager(), t.getProfile().getId());

                        } else {
                            invitePhoneUser(t.getProfile().getPhone());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast("添加失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Treats the string as Base64 image data. It returns null when decoding throws, or when
     * BitmapFactory cannot decode the bytes.
     */
    public Bitmap stringtoBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void invitePhoneUser(String mPhone) {
        mPresenter.invitePhoneUser(this, mPhone, false);
    }

    @Override
    public void onAddCompleted(int code, String msg, String phones, boolean isShowDo) {
        ToastUtils.showToast("添加成功");
    }

    @Override
    public void onAddFail(boolean isShowDo) {

    }

    @Override
    public void bindPresenter() {
        mPresenter = new ContactsPresenter();
        mPresenter.setContactsAddView(this);
    }

    @Override
    public void unbindPresenter() {
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The startup request is disposed before the presenter is released, so its callback cannot
     * write into a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mStartupObserver != null) {
            mStartupObserver.dispose();
        }
        unbindPresenter();
    }
}
