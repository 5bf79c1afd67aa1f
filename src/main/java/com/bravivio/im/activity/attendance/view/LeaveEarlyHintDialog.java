/*
 * A dialog that collects a remark and a photo, each optional or required by rule, and then submits
 * a clock-in. newInstance and onCreate carry the sign rule entity, the current once-sign entry and
 * the ids through fragment arguments. The host should call initLocationInfo before the user taps
 * the button, because latitude and longitude otherwise stay 0 in the submitted cache.
 * refreshViewStatus derives the required flags, the button text and the button color from the two
 * entities. onClick either hands the entry to a map sign flow, or checks the required fields and
 * submits through SignCommonUtils.sign2Server. A photo passes through camera, compression and
 * upload, and only the returned server URL counts toward the photo requirement.
 */
package com.bravivio.im.activity.attendance.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.dialog.BaseFragmentDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.FilePreviewActivity;
import com.bravivio.im.activity.attendance.utils.SignCommonUtils;
import com.bravivio.im.activity.attendance.utils.SignCommonUtils.SignCache;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.clouderwork.DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity;
import com.bravivio.tt.retrofit.model.clouderwork.DayClockInRecordBean.ContentEntity.OnceSignVosEntity;
import com.bravivio.tt.retrofit.utils.XLogUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * desc : 早退打卡提示 弹框
 */
public class LeaveEarlyHintDialog extends BaseFragmentDialog implements View.OnClickListener
{
    private String companyId;
    private String userUUid;
    /**
     * Both stay 0 until initLocationInfo sets them. They are copied into the SignCache at submit
     * time.
     */
    private double latitude;
    private double longitude;
    private String detailAddress = "";


    private AppSignInfoVoEntity mSignInfoVoEntity;
    private OnceSignVosEntity mOnceSignVosBean;

    /**
     * 更新后的打卡状态对象
     */
    private OnceSignVosEntity updateOnceSignVo;


    private TextView tv_clockin; // 打卡类型 xxx
    private EditText et_remark; // 备注信息
    private TextView tv_remark_must_flag; // 备注必须标识 *

    private ImageView iv_camera; //拍照 未选择图片
    private RelativeLayout rl_camera_pic_show;// 拍照 选择图片之后显示的布局
    private ImageView iv_camera_pic_show; // 拍照-展示照片
    private ImageView iv_camera_pic_delete;// 拍照-删除


    /**
     * All four flags stay false when mSignInfoVoEntity is null, which leaves the remark and the
     * photo optional.
     */
    private boolean isLateRemarks;//忘记打卡备注：1-必填 其它非必填
    private boolean isLocationRemarks;//外勤打卡备注：1-必填 其它非必填
    private boolean isLocationPhoto;//外勤打卡拍照：1-必填 其它非必填
    private boolean isPhoto;//拍照：1-必填 其它非必填

    /**
     * pathUrl is set in openCamera before the camera starts so onActivityResult can find the file.
     * netPathUrl is set only after a successful upload. Both reset to empty on delete or on upload
     * failure.
     */
    private String pathUrl; //本地拍照路径
    private String netPathUrl; //服务器图片路径
    private RxPermissions rxPermissions;
    private SignCommonUtils.SignCache signCache;



    private OnSignClickListener onSignClickListener;

    public void setOnSignClickListener(OnSignClickListener onSignClickListener)
    {
        this.onSignClickListener = onSignClickListener;
    }


    public static LeaveEarlyHintDialog newInstance(AppSignInfoVoEntity signInfoVoEntity,
                                                   OnceSignVosEntity onceSignVosEntity,
                                                   String companyId,
                                                   String userUUid)
    {
        LeaveEarlyHintDialog fragment = new LeaveEarlyHintDialog();
        Bundle args = new Bundle();


        args.putSerializable("signInfo",signInfoVoEntity);
        args.putSerializable("onceSign", onceSignVosEntity);
        args.putString("companyId", companyId);
        args.putString("userUUid", userUUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if(getArguments() != null)
        {
            mSignInfoVoEntity = (AppSignInfoVoEntity) getArguments().getSerializable("signInfo");
            mOnceSignVosBean = (OnceSignVosEntity) getArguments().getSerializable("onceSign");

            companyId = getArguments().getString("companyId");
            userUUid = getArguments().getString("userUUid");
        }

    }

    @Override
    public boolean canceledOnTouchOutside()
    {
        return true;
    }

    /**
     * 更新位置信息
     */
    public void initLocationInfo(double latitude, double longitude, String detailAddress)
    {
        // Only stores the values and refreshes nothing on screen.
        this.latitude = latitude;
        this.longitude = longitude;
        this.detailAddress = detailAddress;
    }


    /**
     * 更新当前打卡状态对象
     */
    public void updateOnceSignData(OnceSignVosEntity updateOnceSignVo)
    {
        // Replaces the base entry and re-derives the flags and views. initView must have run
        // first, because refreshViewStatus writes to tv_clockin and tv_remark_must_flag.
        mOnceSignVosBean = updateOnceSignVo;
        refreshViewStatus();
    }



    public String getOnceSignId()
    {
        // Returns an empty string rather than null when no entry is held.
        if(mOnceSignVosBean !=null)
        {
            return mOnceSignVosBean.getId();
        }else
        {
            return "";
        }
    }


    private void refreshViewStatus()
    {
        if(mSignInfoVoEntity !=null)
        {
            isLateRemarks = mSignInfoVoEntity.getIsLateRemarks() == 1; //1-必填 ，其它非必填
            isLocationRemarks = mSignInfoVoEntity.getIsLocationRemarks() == 1;
            isLocationPhoto = mSignInfoVoEntity.getIsLocationPhoto() == 1;
            isPhoto = mSignInfoVoEntity.getIsPhoto() == 1;
        }


        if(mOnceSignVosBean !=null)
        {
            updateOnceSignVo = mOnceSignVosBean.getUpdateOnceSignVo();


            tv_clockin.setText( updateOnceSignVo == null ? mOnceSignVosBean.getSignBtnTypeText() : updateOnceSignVo.getSignBtnTypeText());

            // 设置打卡按钮背景颜色
            int signBtnType =updateOnceSignVo == null ? mOnceSignVosBean.getSignBtnType() : updateOnceSignVo.getSignBtnType();

            // Types 1 to 3 and 4 to 6 form two groups: 1 turns green, 4 turns orange, and every
            // other type in either group turns red. For example, type 5 turns red. A type outside
            // 1 to 6 leaves the background as it was.
            if(signBtnType == 1 || signBtnType == 2 || signBtnType ==3)
            {
                if(signBtnType == 1)
                {
                    //绿色 #52C41A
                    tv_clockin.setBackgroundColor(Color.parseColor("#52C41A"));
                }else
                {
                    //红色  #FF3B4D
                    tv_clockin.setBackgroundColor(Color.parseColor("#FF3B4D"));
                }


            }else if(signBtnType == 4 || signBtnType == 5 || signBtnType ==6)
            {
                if(signBtnType == 4)
                {
                    //橙色 #FF6710
                    tv_clockin.setBackgroundColor(Color.parseColor("#FF6710"));
                }else
                {
                    //红色  #FF3B4D
                    tv_clockin.setBackgroundColor(Color.parseColor("#FF3B4D"));
                }
            }


            //备注必填规则：
            //1.类型 2、3 ，必填字段: isLateRemarks
            //2.类型 4 ，必填字段: isLocationRemarks
            //3.类型 5、6 , 必填字段: isLocationRemarks 或 isLateRemarks
            tv_remark_must_flag.setVisibility(View.GONE);

            // Example: type 5 with isLocationRemarks false and isLateRemarks true shows the star,
            // but type 4 with the same flags hides it, since type 4 only consults
            // isLocationRemarks. Type 1 never shows the star.
            if(signBtnType == 2 || signBtnType ==3)
            {
                //1-必填
                if(isLateRemarks)
                {
                    tv_remark_must_flag.setVisibility(View.VISIBLE);
                }

            }else if(signBtnType == 4 || signBtnType == 5 || signBtnType ==6)
            {
                //1-必填
                if(isLocationRemarks)
                {
                    tv_remark_must_flag.setVisibility(View.VISIBLE);

                }else if(signBtnType == 5 || signBtnType ==6)
                {
                    if(isLateRemarks)
                    {
                        tv_remark_must_flag.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }



    @Override
    protected View initView(LayoutInflater inflater)
    {
        View view = inflater.inflate(R.layout.dialog_leave_early_hint,null);

        LinearLayout ll_content_root = view.findViewById(R.id.ll_content_root);

        // 拦截内容区域的点击，避免触发外层关闭
        ll_content_root.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

            }
        });


        // Tapping the outer root dismisses the dialog. The empty listener on the content area
        // above stops taps inside the card from reaching this one.
        RelativeLayout rl_root = view.findViewById(bravivio.imui.R.id.rl_root);

        rl_root.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismiss();
            }
        });

        tv_clockin = view.findViewById(R.id.tv_clockin);
        et_remark = view.findViewById(R.id.et_remark);
        tv_remark_must_flag = view.findViewById(R.id.tv_remark_must_flag);

        iv_camera = view.findViewById(R.id.iv_camera);
        rl_camera_pic_show = view.findViewById(R.id.rl_camera_pic_show);
        iv_camera_pic_show = view.findViewById(R.id.iv_camera_pic_show);
        iv_camera_pic_delete = view.findViewById(R.id.iv_camera_pic_delete);

        tv_clockin.setOnClickListener(this);
        iv_camera.setOnClickListener(this);
        iv_camera_pic_show.setOnClickListener(this);
        iv_camera_pic_delete.setOnClickListener(this);

        // Must run after the view fields above are assigned, since it writes to them.
        refreshViewStatus();

        return view;
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            //点击打卡
            case R.id.tv_clockin:

                // Uses the same precedence as refreshViewStatus: the updated entry's type wins
                // when it is present.
                int signBtnType = updateOnceSignVo == null ? mOnceSignVosBean.getSignBtnType() : updateOnceSignVo.getSignBtnType();

                //点击回调
                if(signBtnType == 4 || signBtnType == 5 || signBtnType ==6)
                {
                    // 走跳地图打卡流程
                    if (onSignClickListener != null)
                    {
                        // The map flow skips the remark and photo checks. It passes along whatever
                        // remark text and uploaded URL exist, and the URL may be empty or null.
                        onSignClickListener.onMapSign(mOnceSignVosBean,et_remark.getText().toString(),netPathUrl);
                    }

                    // The dialog is dismissed even when no listener is set.
                    dismiss();
                    return;
                }


                //必填 备注信息
                String remark = et_remark.getText().toString();
                // Whether a remark is required is read from the star's visibility, so this check
                // follows whatever refreshViewStatus last decided.
                if(tv_remark_must_flag.getVisibility() == View.VISIBLE)
                {
                    if(TextUtils.isEmpty(remark))
                    {
                        ToastUtils.showToast("请填写备注打卡");
                        return;
                    }
                }

                //必填 是否拍照
                if(isPhoto)
                {
                    // Checks the server URL rather than pathUrl, so a photo that was taken but
                    // never uploaded, or whose upload failed, does not count.
                    if(TextUtils.isEmpty(netPathUrl))
                    {
                        ToastUtils.showToast("请拍照打卡");
                        return;
                    }

                }


                // The Wi-Fi BSSID and SSID are read at the moment of submitting and sent in the
                // SignCache along with the location.
                String bssid = Tools.getWifiBSSID(AndroidApplication.getContext());
                String ssid = Tools.getWifiSSID(AndroidApplication.getContext());

                //所有必填项，全都填写完整
                signCache = new SignCache(mSignInfoVoEntity,mOnceSignVosBean,latitude,longitude,detailAddress,bssid,ssid,remark, netPathUrl);
                sign2Server(signCache);

                break;

            //点击拍照
            case R.id.iv_camera:

                if (rxPermissions == null)
                {
                    // Created on the first camera tap and reused after that.
                    rxPermissions = new RxPermissions(getActivity());
                }

                // Requests only the camera permission. A grant opens the camera with request code
                // 1000, the value onActivityResult checks for. A denial shows a dialog pointing to
                // the app settings.
                rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>()
                        {
                            @Override
                            public void accept(Permission permission)
                            {
                                if (permission.granted)
                                {
                                    openCamera(1000);
                                }
                                else
                                {
                                    PermissionDialog.showPermissionDialog(mActivity, "拍照权限被拒绝,请前往应用设置中开启");
                                }
                            }
                        });
                break;

            //删除拍照图片
            case R.id.iv_camera_pic_delete:
                // Clearing both paths makes a required photo count as missing again.
                rl_camera_pic_show.setVisibility(View.GONE);
                iv_camera.setVisibility(View.VISIBLE);

                pathUrl ="";
                netPathUrl = "";
                break;

            //查看大图
            case R.id.iv_camera_pic_show:
                // Previews the local file rather than the uploaded URL.
                FilePreviewActivity.open(getActivity(),pathUrl);
                break;

            default:
                break;
        }
    }

    private void sign2Server(SignCache signCache)
    {
        // Delegates to SignCommonUtils with the company and user ids from the arguments.
        SignCommonUtils.sign2Server(getActivity(), signCache, companyId, userUUid, new SignCommonUtils.OnSignCallback()
        {
            @Override
            public void onSuccess()
            {
                dismiss();

                if(onSignClickListener !=null)
                {
                    onSignClickListener.onSignSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg)
            {
                // Only code 1 with that exact message text closes the dialog and asks the host to
                // show the reissue dialog. Any other failure leaves the dialog open, and nothing
                // further is done here.
                if(code == 1)
                {
                    if("已超过打卡时间，请申请补卡".equals(msg))
                    {
                        dismiss();

                        if(onSignClickListener !=null)
                        {
                            onSignClickListener.onShowApplyReissueCardDialog();
                        }

                    }
                }
            }
        });
    }

    public void openCamera(int requestCode)
    {
        String sdStatus = Environment.getExternalStorageState();
        // Without mounted external storage the method returns silently and the camera never opens.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED))
        {  // 检测sd是否可用
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The file is named with the current millisecond timestamp under the image save folder, so
        // each shot gets its own file.
        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";


        XLogUtils.i("拍照图片的存储路径:" + pathUrl);
        File file = new File(pathUrl);


        // The file is exposed through a FileProvider content URI with this authority. The grant
        // flags let the camera app write to it.
        Uri contentUri = FileProvider.getUriForFile(getContext(),
                "com.bravivio.im.utils.provider.MyFileProvider",
                file);


        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked. The branch goes on only when pathUrl is non-empty and the
        // file exists.
        if (requestCode == 1000)
        {
            if (!TextUtils.isEmpty(pathUrl))
            {
                File file = new File(pathUrl);
                if (!file.exists())
                {
                    return;
                }

                // The decoded bitmap is handed to FileUtils.compressImage along with the same file
                // before the upload starts.
                Bitmap resultBitmap = BitmapFactory.decodeFile(pathUrl);
                FileUtils.compressImage(resultBitmap, file);

                SignCommonUtils.uploadFile(getActivity(), pathUrl, new SignCommonUtils.OnUploadCallback()
                {
                    @Override
                    public void onSuccess(String netUrl)
                    {
                        // The preview is loaded from the server URL through Glide, with a gray
                        // placeholder shown while loading and on error.
                        netPathUrl = netUrl;

                        rl_camera_pic_show.setVisibility(View.VISIBLE);
                        iv_camera.setVisibility(View.GONE);


                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.bg_placeholder_gray)
                                .error(R.drawable.bg_placeholder_gray);

                        Glide.with(mActivity)
                                .load(netPathUrl)
                                .apply(options)
                                .into(iv_camera_pic_show);
                    }


                    @Override
                    public void onFail()
                    {
                        // Resets both paths and the views, so the dialog returns to its no-photo
                        // state.
                        pathUrl = "";
                        netPathUrl = "";

                        rl_camera_pic_show.setVisibility(View.GONE);
                        iv_camera.setVisibility(View.VISIBLE);
                    }

                });

            }
        }

    }


    /**
     * Implemented by the host to react to the dialog's outcomes. onSignSuccess and
     * onShowApplyReissueCardDialog are called after dismiss, and onMapSign just before it.
     */
    public interface OnSignClickListener
    {
        /***
         *  签到成功回调通知
         */
        void onSignSuccess();


        /**
         *  跳地图打卡回调
         */
        void onMapSign(OnceSignVosEntity onceSignVosEntity,String remark, String netPathUrl);


        /***
         *  签到超时，弹出去补卡提示弹框
         */
        void onShowApplyReissueCardDialog();


    }
}
