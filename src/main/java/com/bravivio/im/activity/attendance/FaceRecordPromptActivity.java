/*
 * Shows a grid of face-capture tips and a start button that checks camera permission and opens the
 * capture screen. No member uuid is passed, so the photo is previewed and uploaded for the
 * logged-in user. A captured path comes back under request code 10000 and is forwarded to
 * FacePreviewActivity under 10001. An OK result from the preview closes this screen. initData
 * fills the adapter that initWidgetView creates, so widget setup must come first.
 */
package com.bravivio.im.activity.attendance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.attendance.adapter.FaceRecordItemAdapter;
import com.bravivio.im.adapter.GridSpaceItemDecoration;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.imui.utils.DisplayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FaceRecordPromptActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private TextView mTvStart;
    private FaceRecordItemAdapter mAdapter;

    public static void open(Context context) {
        Intent intent = new Intent(context, FaceRecordPromptActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_face_record_prompt;
    }

    @Override
    protected void initWidgetView() {
        setTitle("人脸录入");
        mTvStart = findViewById(R.id.tv_start);
        mRecyclerView = findViewById(bravivio.imsdk.R.id.recyclerView);

        // The grid has three columns, and the decoration is given the same span count along with
        // spacing values converted from dp to pixels.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DisplayUtil.dp2px(this, 8), DisplayUtil.dp2px(this, 15)));
        // Starts with an empty list; the tip strings are supplied later by initData.
        mAdapter = new FaceRecordItemAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mTvStart.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The tips come from the face_prompt_item string array resource. Arrays.asList wraps that
        // array as a fixed-size list.
        String [] array = getResources().getStringArray(R.array.face_prompt_item);
        List<String> list = Arrays.asList(array);
        mAdapter.setNewData(list);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start) {
            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(this);
            }
            rxPermissions.requestEachCombined(Manifest.permission.CAMERA).subscribe(permission -> {
                if (permission.granted) {
                    // This overload carries no uuid, so the capture runs for the current user.
                    FaceRecordActivity.open(this,10000);
                } else {
                    PermissionDialog.showPermissionDialog(FaceRecordPromptActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored. A 10001 result with RESULT_OK means the
        // preview saved the face, so this screen finishes as well.
        if(resultCode == RESULT_OK){
            if(requestCode == 10000 && data != null){   //拍照
                String pathUrl = data.getStringExtra("data");
                // A missing file ends the flow here, and the user can press start again.
                File file = new File(pathUrl);
                if (!file.exists()) {
                    return;
                }
                FacePreviewActivity.open(this,pathUrl,10001);
            }else if(requestCode == 10001){
                finish();
            }
        }
    }
}
