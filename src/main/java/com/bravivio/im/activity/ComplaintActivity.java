/*
 * Complaint form that needs a written reason and one picture before it can be submitted. The plus
 * tile checks storage read permission. If granted it opens ChoicePhotoActivity; if not it asks
 * first, and a grant reaches the same photo picker through EasyPermissions. The returned uri is
 * previewed and kept in picUrl. Submit checks both inputs, shows a progress dialog, and after a
 * fixed 2000 ms delay reports success, opens ComplaintSuccActivity and closes.
 */
package com.bravivio.im.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 *
 * 投诉
 *
 */
public class ComplaintActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private TextView  mTvReason;
    private EditText  mEtContent;
    private TextView  mTvPic;
    private View      mFlAdd;
    private ImageView mIvPre;
    private ImageView mIvAdd;
    /**
     * Set only by a successful photo result. Submit uses it to require a picture.
     */
    private String    picUrl;
    /**
     * Runs the delayed submit step. It is emptied in onDestroy.
     */
    private Handler   mHandler = new Handler();

    public static void open(Context context) {
        Intent intent = new Intent(context, ComplaintActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("投诉");
        // Reason text is trimmed, so input of only spaces counts as empty.
        setRightTitle("提交", Color.parseColor("#FFF46A00"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtContent.getText()
                                           .toString()
                                           .trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入投诉原因");
                    return;
                }
                if (TextUtils.isEmpty(picUrl)) {
                    ToastUtils.showToast("请上传图片证据");
                    return;
                }

                MyProgressUtil.showProgress(ComplaintActivity.this);
                // After 2000 ms the progress dialog hides, a success toast shows, the success
                // screen opens and this screen finishes.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyProgressUtil.hideProgress();
                        ToastUtils.showToast("提交成功!");
                        ComplaintSuccActivity.open(ComplaintActivity.this);
                        finish();
                    }
                }, 2000);
            }
        });
        initView();
    }

    private void initView() {
        mTvReason = (TextView) findViewById(R.id.tv_reason);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mTvPic = (TextView) findViewById(R.id.tv_pic);

        mFlAdd = (FrameLayout) findViewById(R.id.fl_add);
        mFlAdd.setOnClickListener(this);
        mIvPre = (ImageView) findViewById(R.id.iv_pre);
        mIvAdd = (ImageView) findViewById(R.id.iv_add);

        String reason = mTvReason.getText()
                                 .toString();
        SpannableString spannableString = new SpannableString(reason);
        // Colours only the last character of the label red. The label must be non-empty, or the
        // span start would be -1 and setSpan would throw.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF5222D")),
                                reason.length() - 1,
                                reason.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvReason.setText(spannableString);

        String pic = mTvPic.getText()
                                 .toString();
        SpannableString spannableString1 = new SpannableString(pic);
        // Same last-character colouring for the picture label, with the same non-empty rule.
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF5222D")),
                                pic.length() - 1,
                                pic.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPic.setText(spannableString1);
    }

    private void startChoicePhoto() {
        Intent intent = new Intent(mContext, ChoicePhotoActivity.class);
        // Request code 1002 ties this launch to the check in onActivityResult.
        startActivityForResult(intent, 1002);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_add) {
            if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                startChoicePhoto();
            } else {
                // Request code 1000 ties this request to onPermissionsGranted, which then opens
                // the picker.
                EasyPermissions.requestPermissions(this,
                                                   "需要获取以下权限才可正常访问",
                                                   1000,
                                                   Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the 1002 request is handled. An empty uri leaves the plus icon
        // and picUrl as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            String uri = data.getStringExtra("uri");
            if (TextUtils.isEmpty(uri)) {
                return;
            }
            // The plus icon is swapped for a preview of the chosen image, and a later pick
            // replaces both the preview and picUrl.
            mIvAdd.setVisibility(View.GONE);
            mIvPre.setVisibility(View.VISIBLE);
            GlideUtils.loadAllImage(uri, mIvPre);
            picUrl = uri;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //传递监听结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1000) {
            startChoicePhoto();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending submit runnable, so a screen closed during the 2000 ms wait does not
        // open the success screen.
        mHandler.removeCallbacksAndMessages(null);
    }

}
