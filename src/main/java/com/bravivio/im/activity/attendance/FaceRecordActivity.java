/*
 * Starts the camera app with a file the camera writes the photo into, then returns that file's
 * path. open builds the launching intent with an optional member uuid, and onCreate picks a fresh
 * path and starts the camera. The path is saved across recreation so that the camera's result can
 * still be matched to it. onActivityResult sends the path and the uuid back and finishes.
 */
package com.bravivio.im.activity.attendance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bravivio.clouderwork.utils.CommonUtil;

import java.io.File;

/**
 * Takes the face photo (with the device camera) and hands its path back under "data" with
 * RESULT_OK; cancelling the camera cancels this screen. "uuid" names the member the photo is for,
 * when a manager records someone else's face.
 */
public class FaceRecordActivity extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1;
    private String pathUrl;

    public static void open(Activity activity, int requestCode) {
        // A null uuid makes the photo the current user's own.
        open(activity, null, requestCode);
    }

    public static void open(Activity activity, String uuid, int requestCode) {
        Intent intent = new Intent(activity, FaceRecordActivity.class);
        intent.putExtra("uuid", uuid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, only the path is restored, so the camera is not launched
        // a second time. Its result still arrives below.
        if (savedInstanceState != null) {
            pathUrl = savedInstanceState.getString("pathUrl");
            return;
        }
        // The timestamp gives each launch its own file name.
        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/face_" + System.currentTimeMillis() + ".jpg";
        // The authority string must match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        Uri photoUri = FileProvider.getUriForFile(this, "com.bravivio.im.utils.provider.MyFileProvider", new File(pathUrl));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Asks for the front camera. Not every camera app honours this extra.
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The grant flags let the camera app write to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With no camera app installed, the screen cancels at once.
        if (intent.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pathUrl", pathUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Intent result = new Intent();
            // With EXTRA_OUTPUT set, the camera writes the photo to that file, so the path is
            // returned rather than the result intent's data.
            result.putExtra("data", pathUrl);
            // The uuid is echoed back, and is null when the screen was opened without one.
            result.putExtra("uuid", getIntent().getStringExtra("uuid"));
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
