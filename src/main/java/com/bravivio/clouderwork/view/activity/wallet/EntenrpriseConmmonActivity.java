/*
 * Screen for filling in and submitting an enterprise verification: company name, contact person,
 * phone, license number and, when required, an organization code number, plus a scan of each
 * matching document. Each document is uploaded as soon as it is picked from the camera or a file
 * chooser, and the attachment id the server returns is kept in permit_id or org_id. Submitting
 * validates the fields and those ids, then posts them together. On start it reads the sticky
 * UserProfileBean from RxBus and uses its verification status to decide whether to load earlier
 * data and lock the form. The shared field mState records which document slot a pending pick or
 * upload belongs to, from the tap through the asynchronous result and upload callbacks.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.dialog.ActionSheetDialog;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import com.bravivio.im.utils.FileUriToPathUtils;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.im.utils.Utils;
import com.bravivio.imui.utils.ByteToKB;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.AttachmentBean;
import com.bravivio.tt.retrofit.model.clouderwork.EnterpriseverifyBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EntenrpriseConmmonActivity extends BaseActivity {


    /**
     * Request code for the camera capture. The file chooser uses the literal 11, and
     * onActivityResult tells the two results apart by these codes.
     */
    private static final int REQUEST_LOCAL_PHOTO = 10;
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.img_framework)
    ImageView imgFramework;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_linkman_name)
    ClearEditText etLinkmanName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_license_number)
    ClearEditText etLicenseNumber;
    /**
     * Absolute path the camera is told to write the photo to. openCameraReal sets it before
     * launching, and onActivityResult reads it back when the capture returns.
     */
    private String pathUrl = "";
    /**
     * Document slot targeted by the current pick: 1 means the license, and any other value (the
     * click handler sets 2) means the organization code image.
     */
    private int mState;
    @BindView(R.id.tv_file_type)
    TextView tvFileType;
    @BindView(R.id.tv_org_file_type)
    TextView tvOrgFileType;
    @BindView(R.id.et_framework_number)
    ClearEditText etFrameworkNumber;
    @BindView(R.id.ll_framework)
    LinearLayout llFramework;
    @BindView(R.id.ll_img_framework)
    LinearLayout llImgFramework;
    @BindView(R.id.ll_img_framework_line)
    View llImgFrameworkLine;
    @BindView(R.id.tv_submit)
    Button tvSubmit;

    /**
     * Value of the "state" intent extra, default 0. A value of 1 shows and requires the
     * organization section, 2 hides it, and 0 leaves the visibility decided elsewhere.
     */
    private int entenrpriseType;
    /**
     * Server attachment ids of the uploaded documents. 0 means no document, and isParams rejects
     * submission on that value.
     */
    private int org_id;
    private int permit_id;
    private UserProfileBean mUserProfileBean;
    private String client_verify;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Fetches the previously submitted verification and fills the form with it. A document whose
     * name ends in .pdf shows the generic PDF icon; otherwise its path is loaded into the image
     * view. When the request fails the form is left as it was.
     */
    private void showData() {
        String token = SharedPreferencesUtil.instance().getSession_token();
        ClouderWorkApi.get_user_enterpriseverify(token, new DefaultObserver<EnterpriseverifyBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(EnterpriseverifyBean mBean) {
                EnterpriseverifyBean.ProfileBean mProfile = mBean.getProfile();
                etName.setText(mProfile.getCompany_name());
                etLinkmanName.setText(mProfile.getPerson());
                etPhone.setText(mProfile.getPhone());
                etLicenseNumber.setText(mProfile.getPermit_number());

                if (mProfile.getPermit_img()!=null&&!TextUtils.isEmpty(mProfile.getPermit_img().getName())&&mProfile.getPermit_img().getName().endsWith(".pdf")) {
                    imgLicense.setImageResource(R.drawable.pdf);
                }else {
                    GlideUtils.loadImage(mProfile.getPermit_img().getPath(), imgLicense);
                }
                // The returned attachment ids are kept so a resubmission without new uploads still
                // passes the id checks in isParams.
                permit_id = mBean.getProfile().getPermit_img().getId();
                // Falls back to 0 when no organization image was returned.
                org_id = mProfile.getOrg_img()!=null?mProfile.getOrg_img().getId():0;
                // The organization section appears only when both an org number and an org image
                // path came back. For example, a number with no image hides it.
                if (!TextUtils.isEmpty(mProfile.getOrg_number())&&mProfile.getOrg_img()!=null&&!TextUtils.isEmpty(mProfile.getOrg_img().getPath())) {
                    llFramework.setVisibility(View.VISIBLE);
                    llImgFramework.setVisibility(View.VISIBLE);
                    llImgFrameworkLine.setVisibility(View.VISIBLE);
                    if (mProfile.getOrg_img()!=null&&!TextUtils.isEmpty(mProfile.getOrg_img().getPath())&&mProfile.getOrg_img().getName().endsWith(".pdf")) {
                        imgFramework.setImageResource(R.drawable.pdf);
                    }else {
                        GlideUtils.loadImage(mProfile.getOrg_img().getPath(), imgFramework);
                    }
                    etFrameworkNumber.setText(mProfile.getOrg_number());
                }else {
                    llFramework.setVisibility(View.GONE);
                    llImgFramework.setVisibility(View.GONE);
                    llImgFrameworkLine.setVisibility(View.GONE);
                }
                // The requested type overrides the data-driven choice above when it is 1 or 2.
                // With 0 the choice from the returned data stands.
                if (entenrpriseType==1){
                    llFramework.setVisibility(View.VISIBLE);
                    llImgFramework.setVisibility(View.VISIBLE);
                    llImgFrameworkLine.setVisibility(View.VISIBLE);
                }else if (entenrpriseType==2){
                    llFramework.setVisibility(View.GONE);
                    llImgFramework.setVisibility(View.GONE);
                    llImgFrameworkLine.setVisibility(View.GONE);
                }

            }
        });
    }

    private void initView() {

        setTitle("企业认证");
        // Without the extra the type is 0, so the organization section keeps its layout default
        // here.
        entenrpriseType = getIntent().getIntExtra("state",0);
        if (entenrpriseType==1){
            llFramework.setVisibility(View.VISIBLE);
            llImgFramework.setVisibility(View.VISIBLE);
            llImgFrameworkLine.setVisibility(View.VISIBLE);
        }
        // Read as a sticky event so a profile posted before this screen existed is still
        // delivered. With no profile the method returns, and the form stays blank and editable.
        mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (mUserProfileBean==null){
            return;
        }
        // A null status becomes "" because a switch on a null String throws a
        // NullPointerException. "" and any unlisted status match no case, so the form stays empty
        // and editable.
        client_verify = TextUtils.isEmpty(mUserProfileBean.getClient_verify())?"":mUserProfileBean.getClient_verify();
        switch (client_verify){
            case "fail":
                showData();
                break;
            // Verified and pending states load the data but disable every input, hide the submit
            // button and the file-type hints, and block new picks by disabling both image views.
            case "success":
                showData();
                etName.setEnabled(false);
                etLinkmanName.setEnabled(false);
                etPhone.setEnabled(false);
                etLicenseNumber.setEnabled(false);
                etFrameworkNumber.setEnabled(false);
                tvSubmit.setVisibility(View.GONE);
                imgLicense.setEnabled(false);
                imgFramework.setEnabled(false);
                tvFileType.setVisibility(View.GONE);
                tvOrgFileType.setVisibility(View.GONE);
                break;
            // Same lock-down as the verified case, plus a notice that review is in progress.
            case "checking":
                showData();
                etName.setEnabled(false);
                etLinkmanName.setEnabled(false);
                etPhone.setEnabled(false);
                etLicenseNumber.setEnabled(false);
                etFrameworkNumber.setEnabled(false);
                tvSubmit.setVisibility(View.GONE);
                imgLicense.setEnabled(false);
                imgFramework.setEnabled(false);
                tvFileType.setVisibility(View.GONE);
                tvOrgFileType.setVisibility(View.GONE);
                showCheckingDialog();
                break;
        }
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_entenrpris_conmmon;
    }


    /**
     * mState is set before the chooser opens because the picked file arrives later in
     * onActivityResult, and it must land in the slot that was tapped.
     */
    @OnClick({R.id.img_license, R.id.img_framework, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_license:
                mState = 1;
                showAcatar();
                break;
            case R.id.img_framework:
                mState = 2;
                showAcatar();
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }

    }


    /**
     * Offers two sources. The camera item first requests the CAMERA permission and continues to
     * openCamera only if granted; the album item opens the file chooser without any permission
     * request.
     */
    void showAcatar() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                rxPermissions
                                        .requestEachCombined(Manifest.permission.CAMERA)
                                        .subscribe(new Consumer<com.bravivio.im.rxpermission.Permission>() {
                                            @Override
                                            public void accept(com.bravivio.im.rxpermission.Permission permission) {
                                                if (permission.granted) {
                                                    // 用户已经同意该权限
                                                    openCamera();
                                                } else {
                                                    PermissionDialog.showPermissionDialog(EntenrpriseConmmonActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {

                                            }
                                        });

                            }
                        }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                openPhotoAlbum();
                            }
                        });
        actionSheetDialog.show();
    }

    /**
     * Needs mounted external storage and WRITE_EXTERNAL_STORAGE before capturing. The permission
     * is requested only when it is not already granted, and a denial shows a dialog that points to
     * the app settings.
     */
    void openCamera() {
        //判断是否挂载了SD卡
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showToast("没有外部存储设备");
            return;
        }

        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openCameraReal();
        } else {
            rxPermissions
                    .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<com.bravivio.im.rxpermission.Permission>() {
                        @Override
                        public void accept(com.bravivio.im.rxpermission.Permission permission) {
                            if (permission.granted) {
                                // 用户已经同意该权限
                                openCameraReal();
                            } else {
                                PermissionDialog.showPermissionDialog(EntenrpriseConmmonActivity.this, "文件读写权限被拒绝,请前往应用设置中开启");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }

    private void openCameraReal() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        // Names the file after the current time in milliseconds, giving <image dir>/<millis>.png,
        // so earlier captures are not overwritten.
        String url = CommonUtil.getImageSavePath().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        pathUrl = url;
        File file = new File(pathUrl);
        // The camera app receives a content Uri from the FileProvider instead of a raw file path.
        // The flags below grant it write access to that Uri.
        Uri contentUri = FileProvider.getUriForFile(EntenrpriseConmmonActivity.this, "com.bravivio.im.utils.provider.MyFileProvider", file);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        takePhotoIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(takePhotoIntent, REQUEST_LOCAL_PHOTO);
    }

    void openPhotoAlbum() {
        String[] mimeTypes = {"application/pdf", "image/*"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.setType("*/*");
        startActivityForResult(intent, 11);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a capture, the photo is read back from pathUrl, the file the camera was told to
        // write.
        if (requestCode == REQUEST_LOCAL_PHOTO && resultCode == RESULT_OK) {
            setImage(pathUrl);
        }else if (requestCode == 11 && resultCode == RESULT_OK) {
            // A chooser result is resolved from its content Uri to a file path. A PDF is
            // size-checked and uploaded as is. An image is decoded from the Uri and re-saved
            // through setImage(Bitmap). Any other type, or any exception along the way, shows the
            // unsupported-format toast.
            Uri uri = data.getData();
            try {
                String path = FileUriToPathUtils.getPath(mContext, uri);
                if (FileUtils.checkPdf(path)){
                    // Files over 10M are rejected before any upload starts, so the current preview
                    // and id stay untouched.
                    boolean greater10M = ByteToKB.isGreater10M(FileUtils.getFileSize(path));
                    if (greater10M){
                        ToastUtils.showToast("文件大小不能超过10M");
                        return;
                    }
                    if (!TextUtils.isEmpty(path)){
                        uploadAttachment(path,"company","pdf");
                        // The PDF icon is shown once the upload has been started, before the
                        // server replies.
                        if (mState == 1)
                            imgLicense.setImageResource(R.drawable.pdf);
                        else
                            imgFramework.setImageResource(R.drawable.pdf);
                    }

                }else if (FileUtils.checkImg(path)){
                    Bitmap bitmap = FileUtil.getBitmapFormUri(this, uri);
                    setImage(bitmap);
                }else {
                    ToastUtils.showToast("文件格式不支持");
                }
            }catch (Exception e){
                ToastUtils.showToast("文件格式不支持");
            }
        }
    }
    /**
     * Every bitmap is saved under the same name "avatarImg.png", so each new pick replaces the
     * previous copy. An empty returned path ends in the unsupported-format toast in
     * setImage(String).
     */
    void setImage(Bitmap bitmap) {
        String path = FileUtil.savaBitMapToFile("avatarImg.png", bitmap);
        setImage(path);
    }
    /**
     * Shared end step for camera photos and chooser images. It rejects an empty path or a file
     * over 10M, previews the decoded file in the slot chosen by mState, then uploads it as an
     * image.
     */
    private void setImage(String path) {
        if (TextUtils.isEmpty(path)){
            ToastUtils.showToast("文件格式不支持");
            return;
        }
        boolean greater10M = ByteToKB.isGreater10M(FileUtils.getFileSize(path));
        if (greater10M){
            ToastUtils.showToast("文件大小不能超过10M");
            return;
        }
        if (mState == 1) {
            imgLicense.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            imgFramework.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        //上传图片
        uploadAttachment(path,"company","img");
    }

    /**
     * The target slot's id is cleared first, so until the upload succeeds that document counts as
     * missing at submit time. If the file does not exist nothing is sent and the id stays 0.
     */
    public void uploadAttachment(String path,String category,String type) {
        if (mState==1){
            permit_id = 0;
        }else {
            org_id = 0;
        }
        File file = new File(path);
        if (file.exists()) {
            MyProgressUtil.showProgress(this);
            Map<String, String> map = new HashMap<>();
            RequestBody requestFile;
            String filename;
            // PDFs are sent under the fixed names license.pdf or framework.pdf depending on the
            // slot; images keep their own file name and are typed image/png.
            if (type.equals("pdf")){
                requestFile = RequestBody.create(MediaType.parse("application/pdf"), file);
                if (mState == 1){
                    filename = "license.pdf";
                }else {
                    filename = "framework.pdf";
                }

            }else {
                requestFile =
                        RequestBody.create(MediaType.parse("image/png"), file);

                filename = file.getName();
            }
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", filename, requestFile);

            // The extra form-field map is passed empty.
            ClouderWorkApi.attachment(SharedPreferencesUtil.instance().getSession_token(),
                    body, category,  map, new DefaultObserver<AttachmentBean>() {
                        @Override
                        public void onFail(int code, String msg) {
                            MyProgressUtil.hideProgress();
                            ToastUtils.showToast("上传文件失败：" + msg);

                        }

                        @Override
                        public void onSuccess(AttachmentBean attachmentBean) {
                            MyProgressUtil.hideProgress();
                            // mState is read when the response arrives, and the returned id is
                            // stored in that slot.
                            if (mState==1){
                                permit_id = attachmentBean.getAttachment_id();
                            }else {
                                org_id = attachmentBean.getAttachment_id();
                            }
                            if (attachmentBean != null) {
                                ToastUtils.showToast("上传文件成功");
                            }
                        }
                    });

        }
    }


    /**
     * Collects the trimmed inputs, stops at the first validation failure, and otherwise posts the
     * fields with the stored attachment ids. The org id and number are included only when the type
     * is 1.
     */
    private void submitData() {
        String name = etName.getText().toString().trim();
        String linkmanName = etLinkmanName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String licenseNumber = etLicenseNumber.getText().toString().trim();
        String FrameworkNumber = etFrameworkNumber.getText().toString().trim();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (!isParams(name,linkmanName,phone,licenseNumber,FrameworkNumber)){
            return;
        }
        MyProgressUtil.showProgress(this);
        Map<String, Object> params;


            params = new HashMap<>();
            params.put("company_name",name);
            params.put("person",linkmanName);
            params.put("phone",phone);
            params.put("permit_number",licenseNumber);
            params.put("permit_id",permit_id);
            params.put("session_token",session_token);
            if (entenrpriseType==1) {
                params.put("org_id",org_id);
                params.put("org_number",FrameworkNumber);
            }
        ClouderWorkApi.post_user_enterpriseverify(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast("提交失败："+msg);

            }

            @Override
            public void onSuccess(BaseBean object) {
                MyProgressUtil.hideProgress();
                // On success the cached profile is marked "checking" and re-posted as sticky, so
                // screens that read it later see the pending status. Result code 10 is then
                // returned to the caller.
                if (mUserProfileBean!=null) {
                    mUserProfileBean.setClient_verify("checking");
                    RxBus.getDefault().postSticky( mUserProfileBean);
                }
                ToastUtils.showToast("提交成功");
                setResult(10);
                finish();
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, with a toast for each. For
     * example, an empty phone shows the fill-in-phone toast and skips the license and attachment
     * checks. A name rejected by Utils.isCompanyName returns false with no toast from this method.
     */
    private boolean isParams(String name,String linkmanName,String phone,String licenseNumber,String FrameworkNumber) {
        if (TextUtils.isEmpty(name)){
            ToastUtils.showToast("请填写企业/机构名称");
            return false;
        }
       if (!Utils.isCompanyName(name)){
          return false;
       }
        if (TextUtils.isEmpty(linkmanName)){
            ToastUtils.showToast("请填写联系人");
            return false;
        }
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showToast("请填写联系电话");
            return false;
        }
        if (!ContextUtils.isPhone(phone)){
            ToastUtils.showToast("联系电话不正确");
            return false;
        }
        if (TextUtils.isEmpty(licenseNumber)){
            ToastUtils.showToast("请填写营业执照注册号");
            return false;
        }
        // Checks for an uploaded license by its id rather than by the preview, so an upload that
        // failed or is still pending blocks submission.
        if (permit_id==0){
            ToastUtils.showToast("请添加营业执照扫描件");
            return false;
        }

        // The organization number and image are required only for type 1, matching the parameters
        // submitData sends.
        if (entenrpriseType==1){
            if (TextUtils.isEmpty(FrameworkNumber)){

                ToastUtils.showToast("请填写组织机构代码证号");

                return false;
            }
            if (org_id==0){
                ToastUtils.showToast("请添加组织机构代码证图片");

                return false;
            }
        }
        return true;
    }

    /***
     * 展示企业认证中的dialog
     */
    private void showCheckingDialog() {
        // Builds the notice from the shared dialog layout. The cancel button is hidden, so the
        // single OK button only dismisses it.
        View view = ContextUtils.inflate(EntenrpriseConmmonActivity.this, R.layout.dialog_common);
        AlertDialog dialog = new AlertDialog(EntenrpriseConmmonActivity.this, view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_msg_title);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvTitle.setText("您的公司认证正在审核中,我们将在24小时内完成审核,审核结果请留意系统消息!");
        tvCancel.setVisibility(View.GONE);
        tvOk.setText("知道了");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }
}
