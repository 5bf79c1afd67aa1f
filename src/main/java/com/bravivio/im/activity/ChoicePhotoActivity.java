/*
 * Shows the device's images in a three-column grid so one can be picked, with the first cell
 * acting as a camera entry, and hands the chosen file path back to the caller under the "uri"
 * extra. onCreate reads isCompress and builds the grid before starting the media scan. The scan
 * callback fills imagesList, which the adapter displays, and inserts a placeholder at index 0.
 * Tapping that cell checks the CAMERA permission, requesting it through EasyPermissions if needed,
 * and opens the system camera. The camera writes to the path kept in cameraBitmapPath, and
 * onActivityResult returns that path. When isCompress is true, the image is decoded and re-saved
 * through FileUtil under a new timestamped name, and that new path is returned.
 */
package com.bravivio.im.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lucksiege.picture_selector.LocalMedia;
import com.lucksiege.picture_selector.LocalMediaFolder;
import com.lucksiege.picture_selector.LocalMediaLoader;
import com.lucksiege.picture_selector.PictureMimeType;
import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.im.recycleview.GridSpacingItemDecoration;
import com.bravivio.imui.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import bravivio.imsdk.R;

/**
 * 自定义相册选择器
 * */
public class ChoicePhotoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Context mContext;
    private PhotoAdapter photoAdapter;
    private LocalMediaLoader mediaLoader;
    private List<LocalMedia> imagesList = new ArrayList<>();//图片集合
    /**
     * Request code passed to EasyPermissions; onPermissionsGranted compares against it to know the
     * camera was the reason for asking.
     */
    private final int PERMISSION_FOR_CAMERA = 10001;
    private boolean isCompress = true;//默认开启压缩
    /**
     * Set by openCamera just before the camera launches and read back in onActivityResult, so both
     * steps must run in the same activity instance.
     */
    private String cameraBitmapPath="";

    /**
     * The context is cast to Activity, so it must be one; the result arrives with request code
     * 101. Both open overloads pass isCompress=false, so the re-save step runs only when the
     * activity is started without that extra or with it set to true.
     */
    public static void open(Context mContext) {
        Intent intent = new Intent(mContext, ChoicePhotoActivity.class);
        intent.putExtra("isCompress",false);
        ((Activity) mContext).startActivityForResult(intent, 101);
    }

    /**
     * Lets the caller choose the request code; callbackId is copied into the result only when a
     * gallery image is picked.
     */
    public static void open(Activity mContext, String callbackId,int requestCode) {
        Intent intent = new Intent(mContext, ChoicePhotoActivity.class);
        intent.putExtra("isCompress",false);
        intent.putExtra("callbackId",callbackId);
        mContext.startActivityForResult(intent, requestCode);
    }
    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_choicephoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        // Defaults to true when the starting intent carries no isCompress extra.
        isCompress = getIntent().getBooleanExtra("isCompress", true);
        mContext = this;
        initRecyclerview();
        readLocalMedia();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initRecyclerview() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, CommonUtil.dip2px(mContext, 3), false));
        // The adapter receives imagesList itself, so the in-place clear and addAll in
        // readLocalMedia appear once notifyDataSetChanged is called.
        photoAdapter = new PhotoAdapter(imagesList);
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // View type 0 belongs only to position 0, the camera placeholder, so every other
                // tap is a real image.
                if (adapter.getItemViewType(position) == 0) {
                    if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)){
                        openCamera();
                    }else {
                        EasyPermissions.requestPermissions(ChoicePhotoActivity.this,
                                "需要获取以下权限才可正常访问", PERMISSION_FOR_CAMERA,
                                Manifest.permission.CAMERA);
                    }
                } else {
                    Intent intent = new Intent();
                    if (isCompress){
                        // Decodes the full image into a Bitmap and writes it as a new PNG named
                        // from the current milliseconds; the returned path replaces the original.
                        String path = FileUtil.savaBitmapToFile(System.currentTimeMillis() + "_choicephoto.png",
                                BitmapFactory.decodeFile(imagesList.get(position).getPath()));
                        intent.putExtra("uri", path);
                    }else {
                        intent.putExtra("uri", imagesList.get(position).getPath());
                    }
                    // Null when the activity was opened with the one-argument open.
                    intent.putExtra("callbackId",getIntent().getStringExtra("callbackId"));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recyclerView.setAdapter(photoAdapter);
    }

    /**
     * 扫描本地所有照片
     */
    protected void readLocalMedia(){
        // Restricts the scan to image MIME types.
        mediaLoader = new LocalMediaLoader(this, PictureMimeType.ofImage(), false, 0, 1);
        mediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
                @Override
                public void loadComplete(List<LocalMediaFolder> folders) {
                    // Only the first folder returned is used; with no folders imagesList stays
                    // empty, and the grid still gets the camera cell below.
                    if (folders.size() > 0) {
                        LocalMediaFolder folder = folders.get(0);
                        folder.setChecked(true);
                        List<LocalMedia> localImg = folder.getImages();
                        imagesList.clear();
                        imagesList.addAll(localImg);
                    }

                    // initRecyclerview runs before readLocalMedia in onCreate, so the adapter
                    // already exists when this callback fires.
                    if (photoAdapter != null) {
                        if (imagesList == null)
                            imagesList = new ArrayList<>();
                        // 首项为拍照入口
                        imagesList.add(0, new LocalMedia());
                        photoAdapter.notifyDataSetChanged();
                    }
                }
        });
    }

    /**
     * 打开照相
     */
    public void openCamera() {
        // If external storage is not mounted, the method returns without launching anything and
        // gives no feedback.
        String sdState = Environment.getExternalStorageState();
        if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        //调用系统相机拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        String fileName = System.currentTimeMillis() + ".png";
        // The file name is the current milliseconds plus ".png" inside
        // CommonUtil.getImageSavePath().
        String pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/" + fileName;
        Log.e("MsgController", "拍照图片的存储路径:" + pathUrl);
        cameraBitmapPath = pathUrl;
        File file = new File(pathUrl);
        // FileProvider only builds this content URI when the authority matches a provider declared
        // in the manifest whose paths cover the save directory.
        Uri contentUri = FileProvider.getUriForFile(mContext, "com.bravivio.im.utils.provider.MyFileProvider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        //对目标应用临时授权读写该Uri所代表的文件
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Request code 10 is the only case onActivityResult handles.
        startActivityForResult(intent, 10);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions inspects the results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_FOR_CAMERA) {
            // Opens the camera right after the grant, so the user does not have to tap the cell
            // again.
            openCamera();
        }
    }

    /**
     * A denial leaves the grid open and unchanged.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                // A cancelled capture just breaks out and keeps the picker open.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Registers the original photo with the system album before any re-save, whatever
                // isCompress is.
                FileUtils.syncPicToSystemAlbum(mContext, cameraBitmapPath);
                String path ="";
                if (isCompress){
                    path = FileUtil.savaBitmapToFile(System.currentTimeMillis() + "_choicephoto.png",
                            BitmapFactory.decodeFile(cameraBitmapPath));
                }else {
                    path = cameraBitmapPath;
                }
                Intent intent = new Intent();
                intent.putExtra("uri", path);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * Binds each LocalMedia to picture_image_grid_item and uses position 0 as the camera cell.
     */
    private class PhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        public PhotoAdapter(List<LocalMedia> data) {
            super(com.bravivio.hotel.R.layout.picture_image_grid_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            // The camera cell only gets a background drawable; its LocalMedia has no path to load.
            if (helper.getItemViewType() == 0) {
                ImageView iv_picture = helper.getView(com.bravivio.hotel.R.id.iv_picture);
                iv_picture.setBackgroundResource(com.bravivio.hotel.R.drawable.msg_img_camera);
            } else {
                ImageView iv_picture = helper.getView(com.bravivio.hotel.R.id.iv_picture);
                RequestOptions options = new RequestOptions();
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                options.centerCrop();

                // Glide loads the file path as a bitmap, centre-cropped and cached on disk in both
                // original and transformed form.
                Glide.with(mContext).asBitmap().load(item.getPath()).apply(options).into(iv_picture);
            }

            // Registering the child click on iv_picture for both cell types is what routes taps to
            // onItemChildClick.
            helper.addOnClickListener(com.bravivio.hotel.R.id.iv_picture);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
