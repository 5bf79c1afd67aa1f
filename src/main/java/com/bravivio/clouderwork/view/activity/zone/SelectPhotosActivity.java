/*
 * Shows the device's local images and/or videos in a grid, grouped by folder, and lets the user
 * pick several files whose paths are returned to the caller. A caller starts it through one of the
 * open() methods, which pass the media type, an optional fixed title and the maximum count.
 * onCreate reads those extras and builds the adapter, folder popup and loader, then checks the
 * storage permission before getPhotos loads the folders asynchronously. Choosing a folder in the
 * popup refills the grid through refreshAdapter. Checkbox taps add or remove paths in
 * selectedPicture, within count and size limits, and the OK button returns that list under "uri".
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.clouderwork.utils.FileSizeUtil;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.FilePreviewActivity;
import com.bravivio.im.adapter.PictureAlbumDirectoryAdapter;
import com.bravivio.im.popwindow.CameraPhotoPop;
import com.bravivio.im.utils.localmedia.LocalMedia;
import com.bravivio.im.utils.localmedia.LocalMediaFolder;
import com.bravivio.im.utils.localmedia.LocalMediaLoader;
import com.bravivio.im.utils.localmedia.PictureMimeType;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotosActivity extends BaseAppCompatActivityFixOBug implements View.OnClickListener {
    private static final int TAKE_PICTURE = 520;
    /**
     * Static, so every instance shares it; onCreate overwrites it with the intent extra and uses
     * the current value as the default, so a launch without the extra keeps the limit set by the
     * previous launch.
     */
    private static int MAX_NUM = 10;
    public static final String INTENT_MAX_NUM = "intent_max_num";
    /**
     * The only permission requested; its result arrives in onRequestPermissionsResult under
     * request code 200.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private PictureAdapter adapter;
    private Context context;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.select_cancel_bt)
    ImageView selectCancelBt;
    @BindView(R.id.select_ok_bt)
    Button selectOkBt;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.select_photo_gv)
    GridView selectPhotoGv;
    CameraPhotoPop cameraPhotoPop;
    LocalMediaLoader localMediaLoader;
    private List<LocalMedia> imageDataList = new ArrayList<>();
    private List<LocalMediaFolder> localMediaFolderList = new ArrayList<>();
    private ArrayList<String> selectedPicture = new ArrayList<>();
    private ContentResolver mContentResolver;

    private int mType;// 1 == all 2 == image 3=video

    /**
     * Passes an empty title, so the title view shows the current folder name instead of a fixed
     * text.
     */
    public static void open(Activity activity, int photoType, int maxCount, int requestCode) {
        open(activity, photoType, maxCount, "", requestCode);
    }

    public static void open(Activity activity, int photoType, int maxCount, String title, int requestCode) {
        Intent intent = new Intent(activity, SelectPhotosActivity.class);
        intent.putExtra("type", photoType);
        intent.putExtra("title", title);
        intent.putExtra(INTENT_MAX_NUM, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void open(Fragment fragment, int photoType, int maxCount, String title, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SelectPhotosActivity.class);
        intent.putExtra("type", photoType);
        intent.putExtra("title", title);
        intent.putExtra(INTENT_MAX_NUM, maxCount);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        ButterKnife.bind(this);
        MAX_NUM = getIntent().getIntExtra(INTENT_MAX_NUM, MAX_NUM);
        mType = getIntent().getIntExtra("type", 1);
        String title = getIntent().getStringExtra("title");
        // showFixTitle decides whether refreshAdapter may replace the title with the selected
        // folder's name.
        if (TextUtils.isEmpty(title)) {
            showFixTitle = false;
        } else {
            showFixTitle = true;
            textView.setText(title);
        }
        context = this;
        mContentResolver = getContentResolver();
        initView();
        checkPermission();
    }

    private boolean showFixTitle;

    private void initView() {
        adapter = new PictureAdapter();
        selectPhotoGv.setAdapter(adapter);
        // The initial value is the fallback, so any type other than 2 or 3 (for example 0 or 4)
        // behaves like 1 and shows all media.
        int mimeType = PictureMimeType.ofAll();
        if (mType == 1) {
            mimeType = PictureMimeType.ofAll();
        } else if (mType == 2) {
            mimeType = PictureMimeType.ofImage();
        } else if (mType == 3) {
            mimeType = PictureMimeType.ofVideo();
        }
        cameraPhotoPop = new CameraPhotoPop(this, mimeType);
        localMediaLoader = new LocalMediaLoader(this, mimeType, false, 0L, 1L);
        // The clicked position indexes localMediaFolderList, which holds the same folders in the
        // same order as those bound to the popup in getPhotos.
        cameraPhotoPop.setOnItemClickListener(new PictureAlbumDirectoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                refreshAdapter(postion);
                cameraPhotoPop.dismiss();
            }
        }, new CameraPhotoPop.DismissLisenter() {
            @Override
            public void onDissmis() {
                // Restores the down arrow on dismissal; onClick sets the up arrow when it opens
                // the popup.
                TextViewUtils.setTextDrawable(context, R.drawable.photo_jiantou_down, textView, 2);
            }
        });

    }

    private void checkPermission() {
        // Below API 23 the permission is granted at install time, so media can be loaded straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasReadPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasReadPermission == PackageManager.PERMISSION_GRANTED) {
                getPhotos();
            } else {
                ActivityCompat.requestPermissions(this, permissions, 200);
            }
        } else {
            getPhotos();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // Only the first result is checked because only one permission is requested; on denial
            // the grid stays empty and only a toast is shown.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPhotos();
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast("设置->隐私->开启权限");
            }
        }
    }

    private void getPhotos() {
        localMediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                Log.d("SelectPhotosActivity", "loadComplete: 加载成功");
                localMediaFolderList.clear();
                localMediaFolderList.addAll(folders);
                // The first folder is marked checked so the popup highlights it, and the grid
                // starts out showing its contents.
                folders.get(0).setChecked(true);
                cameraPhotoPop.bindFolder(folders);
                refreshAdapter(0);
            }
        });
    }

    /**
     * Replaces the grid's backing list with the chosen folder's media; the title changes only when
     * no fixed title was passed in.
     */
    private void refreshAdapter(int posion) {
        imageDataList.clear();
        imageDataList.addAll(localMediaFolderList.get(posion).getImages());
        adapter.notifyDataSetChanged();
        if (!showFixTitle) {
            textView.setText(localMediaFolderList.get(posion).getName());
        }
    }

    @Override
    @OnClick({R.id.select_cancel_bt, R.id.select_ok_bt, R.id.textView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_cancel_bt:

                finish();

                break;
            case R.id.select_ok_bt:
                // With nothing selected the tap does nothing and the activity stays open.
                if (selectedPicture == null || selectedPicture.isEmpty()) {
                    return;
                }
                Intent intent = new Intent();
                // The result is an ArrayList of plain file paths under the key "uri".
                intent.putStringArrayListExtra("uri", selectedPicture);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.textView:

                TextViewUtils.setTextDrawable(context, R.drawable.photo_jiantou_up, textView, 2);
                cameraPhotoPop.showAtLocation(activityMain, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
                break;
        }

    }

    /**
     * Caches the child views of one grid cell in the cell's tag, so recycled cells skip
     * findViewById.
     */
    class ViewHolder {
        RelativeLayout mainView;
        Button checkBox;
        ImageView iv;
        ImageView img_play;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 100 whose data carries a "uri" string replaces the whole
        // selection with that single value and finishes immediately, whatever the resultCode; null
        // data is ignored.
        switch (requestCode) {
            case 100:
                if (data == null) {
                    return;
                }
                String uri_user = data.getStringExtra("uri");
                Intent intent = new Intent();
                selectedPicture.clear();
                selectedPicture.add(uri_user);
                intent.putStringArrayListExtra("uri", selectedPicture);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    /**
     * Reads imageDataList directly, so refreshAdapter only has to change that list and notify.
     */
    class PictureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imageDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflate only when no recycled view is offered; otherwise reuse the holder stored in
            // the tag.
            if (convertView == null) {
                convertView = View.inflate(SelectPhotosActivity.this.context, R.layout.grid_item_picture, null);
                holder = new ViewHolder();
                holder.mainView = convertView.findViewById(R.id.rl_gridview);
                holder.iv = convertView.findViewById(R.id.iv);
                holder.checkBox = convertView.findViewById(R.id.check);

                holder.img_play = convertView.findViewById(R.id.img_play);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.checkBox.setVisibility(View.VISIBLE);
            LocalMedia item = imageDataList.get(position);
            String path = "file://" + item.getPath();

            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.tt_default_album_grid_image);
            Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(options)
                    .into(holder.iv);
            // The checked state is recomputed on every bind because a recycled cell may still show
            // the state of the item it held before.
            boolean contains = selectedPicture.contains(item.getPath());
            holder.checkBox.setSelected(contains);
            if (PictureMimeType.isVideo(item.getPictureType())) {
                holder.img_play.setVisibility(View.VISIBLE);
            } else {
                holder.img_play.setVisibility(View.GONE);
            }
            ViewHolder finalHolder = holder;
            // Tapping the cell opens a preview of that single file, passing its name, path and
            // length, and does not change the selection.
            holder.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(item.getPath());
                    int filesize = (int) file.length();
                    String file_name = file.getName();
                    FilePreviewActivity.open(SelectPhotosActivity.this, file_name, item.getPath(), filesize, false);

                }
            });
            finalHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //图片数量校验
                    if (!finalHolder.checkBox.isSelected() && selectedPicture.size() + 1 > MAX_NUM) {
                        Toast.makeText(SelectPhotosActivity.this.context, "最多选择" + MAX_NUM + "个文件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(item.getPath())) {
                        File file = new File(item.getPath());
                        // 大小校验  超过4G
                        if (file.exists()) {
                            // The long literal makes the product 4,294,967,296 bytes (4 GiB); in
                            // int arithmetic the same product would overflow to 0.
                            long max4G = 1024l * 1024 * 1024 * 4;
                            String filesize = FileSizeUtil.FormetFileSizeLong(max4G);
                            if (file.length() > max4G) {
                                ToastUtils.showToast(file.getName() + " 大小超出上限" + filesize + ",无法选择");
                                return;
                            }
                        }
                    }
                    // Toggle: a second tap on a selected path removes it, so the list never holds
                    // duplicates.
                    if (selectedPicture.contains(item.getPath())) {
                        selectedPicture.remove(item.getPath());
                    } else {
                        selectedPicture.add(item.getPath());
                    }
                    // The button is enabled only while something is selected, and its label shows
                    // selected/limit, for example "完成(3/10)"; it is blank when the selection is
                    // empty.
                    selectOkBt.setEnabled(selectedPicture.size() > 0 ? true : false);
                    if (selectedPicture.size() > 0) {
                        selectOkBt.setText("完成(" + selectedPicture.size() + "/" + MAX_NUM + ")");
                    } else {
                        selectOkBt.setText("");
                    }
                    // Syncs the checkbox with the list after the toggle, so its state follows
                    // selectedPicture rather than its own previous state.
                    finalHolder.checkBox.setSelected(selectedPicture.contains(item.getPath()));
                }
            });
            return convertView;
        }
    }
}
