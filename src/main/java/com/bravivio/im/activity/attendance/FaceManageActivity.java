/*
 * Lets the user pick one staff member, checks camera permission, starts face capture for that
 * member and hands the captured photo on for preview and upload. The member choice arrives over
 * RxBus on the "ADDMEMBERMAP" tag after the picker is opened from the select icon. The chosen uuid
 * in mSelectMemberUuid enables the record button and shows the clear icon. Capture results come
 * back under request code 10000, and an existing file path is forwarded to FacePreviewActivity
 * under 10001; an OK result from that screen closes this one. The bus registration made in
 * onCreate is undone in onDestroy.
 */
package com.bravivio.im.activity.attendance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.AddTeamListActivity;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.bean.OrgSerializableMap;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.PermissionDialog;

import java.io.File;
import java.util.ArrayList;

public class FaceManageActivity extends BaseActivity implements View.OnClickListener{
    private String mSelectMemberUuid;
    private ImageView mIvSelect;
    private TextView mTvFaceRecord;
    private TextView mTvName;
    private ImageView mIvClose;

    public static void open(Context context) {
        Intent intent = new Intent(context, FaceManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_face_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen before the picker posts its selection, otherwise selectMember
        // never runs for this screen.
        RxBus.get().register(this);
        initView();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initView() {
        setTitle("人脸录入");
        mIvSelect = findViewById(R.id.iv_select);
        mTvFaceRecord = findViewById(R.id.tv_face_record);
        // This view id comes from the imsdk resource class, not from the app's own R.
        mTvName = findViewById(bravivio.imsdk.R.id.tv_name);
        mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mIvSelect.setOnClickListener(this);
        mTvFaceRecord.setOnClickListener(this);
    }

    /**
     * Merges both maps of the selection, with the entries of getmAddMemberMap first. Only the
     * first member is used, so when several are picked just one survives, and which one depends on
     * the maps' iteration order. For a null or empty selection the current member is left
     * unchanged, but the button state is still refreshed.
     */
    @Subscribe(tags = {@Tag("ADDMEMBERMAP")})
    public void selectMember(OrgSerializableMap serializableMap) {
        if (serializableMap == null) {
            return;
        }
        java.util.List<OrgBean> selectMember = new ArrayList<>();
        if(serializableMap.getmAddMemberMap() != null){
            for (java.util.Map.Entry<String, OrgBean> entry : serializableMap.getmAddMemberMap().entrySet()) {
                OrgBean orgBean = entry.getValue();
                selectMember.add(orgBean);
            }
        }
        if(serializableMap.getmAddUUidMemberMap() != null){
            for (java.util.Map.Entry<String, OrgBean> entry : serializableMap.getmAddUUidMemberMap().entrySet()) {
                OrgBean orgBean = entry.getValue();
                selectMember.add(orgBean);
            }
        }
        if(!selectMember.isEmpty()){
            OrgBean info = selectMember.get(0);
            // Shows the member's avatar as a circle in the select icon, replacing the placeholder
            // drawable.
            GlideUtils.loadImageCircle(info.getAvatar(),mIvSelect);
            mTvName.setText(info.getName());
            mSelectMemberUuid = info.getUuid();
        }
        setRecordBtnStatus();
    }

    /**
     * The enabled state follows the uuid only. For example, after iv_close sets it to "", isEmpty
     * is true, so the button is disabled, its text turns to the grey black25 colour and the close
     * icon is hidden.
     */
    private void setRecordBtnStatus(){
        boolean isEnable = !TextUtils.isEmpty(mSelectMemberUuid);
        mTvFaceRecord.setEnabled(isEnable);
        int color = ContextCompat.getColor(FaceManageActivity.this,isEnable ? bravivio.imui.R.color.white : R.color.black25);
        mTvFaceRecord.setTextColor(color);
        mIvClose.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_select){
            // The picker's choice does not come back as an activity result; it arrives later
            // through selectMember.
            AddTeamListActivity.open(mContext,"选择员工",true);
        } else if(v.getId() == R.id.tv_face_record){
            // rxPermissions is a field inherited from BaseActivity and is created lazily on first
            // use.
            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(this);
            }
            rxPermissions.requestEachCombined(Manifest.permission.CAMERA).subscribe(permission -> {
                if (permission.granted) {
                    // If no member has been chosen, the capture falls back to the logged-in user's
                    // uuid from shared preferences.
                    if(TextUtils.isEmpty(mSelectMemberUuid)){
                        mSelectMemberUuid = SharedPreferencesUtil.instance().getUUid();
                    }
                    // Request code 10000 is matched in onActivityResult, which reads the photo
                    // path from the "data" extra.
                    FaceRecordActivity.open(this,mSelectMemberUuid,10000);
                } else {
                    PermissionDialog.showPermissionDialog(FaceManageActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                }
            });
        } else if(v.getId() == R.id.iv_close){
            // Restores the unselected state: the prompt text, the placeholder image and an empty
            // uuid, which then disables the record button.
            mTvName.setText("请先选择员工");
            mIvSelect.setImageResource(R.drawable.face_select_person);
            mSelectMemberUuid = "";
            setRecordBtnStatus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored. The preview screen sets RESULT_OK only after
        // the face info is saved, so receiving 10001 means the flow is finished.
        if(resultCode == RESULT_OK){
            if(requestCode == 10000 && data != null){
                String pathUrl = data.getStringExtra("data");
                // A missing file stops the flow here, so the preview never receives a path it
                // cannot decode.
                File file = new File(pathUrl);
                if (!file.exists()) {
                    return;
                }
                FacePreviewActivity.open(this,pathUrl,mSelectMemberUuid,10001);
            }else if(requestCode == 10001){
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }


}
