/*
 * Composes a post from typed text, chosen pictures, a place and a zone, and submits it. Taps on
 * the add-picture, place and zone views open picker screens. Picture paths and the place come back
 * through onActivityResult, but the zone arrives as a ZoneBean event, so the activity registers on
 * EventBus in onCreate and unregisters in onDestroy. Publishing runs send, then uploadNext once
 * per picture, then postMessage. isSending blocks a second run until postMessage succeeds or fail
 * resets it.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.find.ZoneBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.AttachmentBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.api.find.FindApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Writes a new dynamic: text, up to nine pictures, a place and the zone it goes to. The pictures
 * are uploaded one by one before the dynamic is sent; the caller then reloads (result code 10).
 */
public class SendMessageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Cap on pictures per post. The add view asks the picker only for the room left, e.g. 9 - 4
     * held = 5.
     */
    private static final int MAX_IMAGES = 9;
    /**
     * onActivityResult uses these codes to tell the picture result from the place result.
     */
    private static final int REQUEST_PHOTOS = 11, REQUEST_LOCATION = 12;

    private EditText etContent;
    private LinearLayout imagesLayout;
    private TextView tvLocation, tvZone;
    /**
     * Local paths in display and upload order; imageUrls fills in the same order, so
     * imageUrls.get(i) is the uploaded form of imagePaths.get(i).
     */
    private final ArrayList<String> imagePaths = new ArrayList<>();
    private final List<String> imageUrls = new ArrayList<>();
    private ZoneBean zone;
    /**
     * The place text from the place picker; when it is null or empty, no addr is sent.
     */
    private String addr;
    /**
     * True from send until the post succeeds or fail runs, so extra taps on publish during an
     * upload do nothing.
     */
    private boolean isSending;

    @Override
    protected int getViewId() {
        return R.layout.activity_send_message;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发动态");
        // The toolbar's right-hand text starts publishing.
        setRightTitle("发布", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        etContent = (EditText) findViewById(R.id.send_message_content);
        imagesLayout = (LinearLayout) findViewById(R.id.send_message_images);
        tvLocation = (TextView) findViewById(R.id.send_message_location);
        tvZone = (TextView) findViewById(R.id.send_message_zone);
        findViewById(R.id.send_message_add_img).setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        tvZone.setOnClickListener(this);
        // The zone picker answers with the chosen ZoneBean on the event bus.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this on the main thread for each ZoneBean posted while the activity is
     * registered. The latest one wins, and its id is sent as zone_id.
     */
    public void onEventMainThread(ZoneBean zoneBean) {
        zone = zoneBean;
        tvZone.setText(zoneBean.getName());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_message_add_img) {
            // With nine paths already held, the picker is not opened at all.
            if (imagePaths.size() >= MAX_IMAGES) {
                ToastUtils.showToast("最多选择" + MAX_IMAGES + "张图片");
                return;
            }
            // onActivityResult appends whatever comes back without checking the count against
            // MAX_IMAGES again.
            SelectPhotosActivity.open(this, 2, MAX_IMAGES - imagePaths.size(), REQUEST_PHOTOS);
        } else if (id == R.id.send_message_location) {
            startActivityForResult(new Intent(this, LocationActivity.class), REQUEST_LOCATION);
        } else if (id == R.id.send_message_zone) {
            startIntent(ZoneActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, or one with no data, leaves pictures and place
        // unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_PHOTOS) {
            // The paths arrive under the "uri" extra and are appended, so repeated trips to the
            // picker add up.
            ArrayList<String> uris = data.getStringArrayListExtra("uri");
            if (uris != null) imagePaths.addAll(uris);
            showImages();
        } else if (requestCode == REQUEST_LOCATION) {
            addr = data.getStringExtra("addr");
            // A missing or empty address brings back the placeholder label.
            tvLocation.setText(TextUtils.isEmpty(addr) ? "所在位置" : addr);
        }
    }

    /**
     * A picture is removed by tapping it.
     */
    private void showImages() {
        // Every thumbnail is rebuilt from imagePaths each time, so both adding and removing just
        // call this again.
        imagesLayout.removeAllViews();
        ScreenUtil.instance(this);
        int size = ScreenUtil.dip2px(72), margin = ScreenUtil.dip2px(6);
        for (final String path : imagePaths) {
            ImageView image = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = margin;
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.displayLocal(path, image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove(Object) drops the first equal entry, so a path that was picked twice
                    // loses one copy per tap.
                    imagePaths.remove(path);
                    showImages();
                }
            });
            imagesLayout.addView(image);
        }
    }

    private void send() {
        if (isSending) return;
        // Text alone or pictures alone is enough; whitespace-only text with no pictures is
        // refused.
        if (etContent.getText().toString().trim().isEmpty() && imagePaths.isEmpty()) {
            ToastUtils.showToast("请输入内容");
            return;
        }
        isSending = true;
        // Cleared so that a retry after a failure uploads every picture again, starting from the
        // first.
        imageUrls.clear();
        MyProgressUtil.showProgress(this);
        uploadNext();
    }

    private void uploadNext() {
        // With no pictures this is true at once and the post goes out without an upload; with
        // three pictures it becomes true after the third success.
        if (imageUrls.size() == imagePaths.size()) {
            postMessage();
            return;
        }
        // imageUrls.size() is the index of the next picture; e.g. after two successes it uploads
        // imagePaths.get(2).
        File file = new File(imagePaths.get(imageUrls.size()));
        // Sent as form field "file" under the file's own name, with an image/png media type
        // whatever the picture's format.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/png"), file));
        ClouderWorkApi.attachment(SharedPreferencesUtil.instance().getSession_token(), body, "finder", new HashMap<String, String>(), new DefaultObserver<AttachmentBean>() {
            @Override
            public void onSuccess(AttachmentBean attachmentBean) {
                // The returned avatar value is used as the picture's URL. The next upload starts
                // only after this success, which keeps the URLs in path order.
                imageUrls.add(attachmentBean.getAvatar());
                uploadNext();
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed upload ends the chain, so nothing is posted.
                fail("上传图片失败：" + msg);
            }
        });
    }

    private void postMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("content", etContent.getText().toString().trim());
        // The picture URLs are joined with ';', e.g. "a;b;c", and the key is left out when there
        // are none.
        if (!imageUrls.isEmpty()) map.put("images", TextUtils.join(";", imageUrls));
        if (!TextUtils.isEmpty(addr)) map.put("addr", addr);
        // zone_id is sent only after a zone event has arrived.
        if (zone != null) map.put("zone_id", String.valueOf(zone.getId()));
        FindApi.post_message_message(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                MyProgressUtil.hideProgress();
                isSending = false;
                ToastUtils.showToast("发布成功");
                setResult(10);
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                fail(msg);
            }
        });
    }

    /**
     * Shared by upload and post failures: it hides the progress and allows another send. An empty
     * message shows no toast.
     */
    private void fail(String msg) {
        MyProgressUtil.hideProgress();
        isSending = false;
        if (!TextUtils.isEmpty(msg)) ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding or calling the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
