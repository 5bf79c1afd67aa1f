/*
 * Shows a grid of picked images followed by an "add" tile, lets the user add images from the
 * camera or an album picker, previews them, and uploads each one to Aliyun OSS while showing its
 * status on its tile. init must run first with the hosting activity, because it builds the
 * RecyclerView and adapter that every other method reads. Taps on tiles go from the view holder to
 * onItemClick, which previews the images, removes a failed image, or opens the camera/album sheet.
 * Camera and album results arrive in the activity's onActivityResult under REQ_PHOTO_CODE or
 * REQ_ALBUM_CODE, and the camera's target file is kept in pathUrl. Each upload fetches an STS
 * token, puts the file from a pool thread, and reports back on the UI thread through
 * updateUploadStatus, which finds the bean by its uuid.
 */
package com.bravivio.clouderwork.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.activity.zone.SelectPhotosActivity;
import com.bravivio.clouderwork.view.dialog.ActionSheetDialog;
import com.bravivio.clouderwork.widget.recycleview.SpacesItemDecoration;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.imui.view.RoundImageView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.im.bean.AliToken;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import bravivio.imsdk.R;

public class ImagePickerGridView extends LinearLayout {

    private RecyclerView mRecyclerView;
    private ImagePickerAdapter mAdapter;
    /**
     * Holds the activity passed to init and is null until then. The camera, the action sheet, the
     * preview and the uploads all use it.
     */
    private Activity mContext;
    private OnPickerImageChangeListener mOnPickerImageChangeListener;
    /**
     * Absolute path of the file the camera was last asked to write. It is set on every
     * openCameraReal call and read back through getPathUrl once the REQ_PHOTO_CODE result comes
     * in.
     */
    private String pathUrl;
    public static final int REQ_PHOTO_CODE = 200;
    public static final int REQ_ALBUM_CODE = 100;
    /**
     * Caps the total number of images. The adapter shows the add tile only while fewer than this
     * many images are present.
     */
    private static final int MAX_NUM = 3;
    private RxPermissions mRxPermissions;
    /**
     * Gap in pixels. It is used both by the item decoration and by the tile width calculation in
     * onCreateViewHolder, so the two stay consistent.
     */
    private int space = getResources().getDimensionPixelSize(R.dimen.dp_12);


    public ImagePickerGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImagePickerGridView(Context context) {
        this(context, null);
    }

    public ImagePickerGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must be called once before any other method. It inflates the layout, sets up a four-column
     * grid, and starts the adapter with an empty list, so at first only the add tile is shown.
     */
    public void init(FragmentActivity activity, OnPickerImageChangeListener listener) {
        mContext = activity;
        mRxPermissions = new RxPermissions(activity);
        View contentView = LayoutInflater.from(activity).inflate(com.bravivio.hotel.R.layout.view_image_pick, null, false);
        mRecyclerView = contentView.findViewById(R.id.recyclerView);
        mAdapter = new ImagePickerAdapter(activity, new ArrayList<>(), MAX_NUM);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, space));
        mOnPickerImageChangeListener = listener;
        this.addView(contentView);
    }

    /**
     * 获取已选择图片
     */
    public ArrayList<PickerImageBean> getPickImages() {
        // Returns the picked images without the trailing add-tile placeholder.
        return mAdapter.getImages();
    }

    /**
     * 设置图片数据
     */
    public void setData(List<PickerImageBean> list) {
        // Incoming images are appended after the existing ones, because setImages(list) prepends
        // the current images into the given list. For example, 1 existing image plus 2 new ones
        // gives 3 images and no add tile.
        mAdapter.setImages(list);
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public void update(List<PickerImageBean> data) {
        mAdapter.setImages(data);
    }

    /**
     * Position is an adapter position. A position at or past the end of the list is ignored.
     */
    public void removeImage(int position) {
        mAdapter.removeItem(position);
    }

    /**
     * A position of -1 means the add tile, since the view holder sets clickPosition to -1 for it.
     * Any other value is the tapped image's index.
     */
    public void onItemClick(View view, int position) {
        if(position != -1){
            // Tapping a tile whose upload has FAILED removes that image instead of opening the
            // preview.
            if (view.getTag() != null) {
                PickerImageBean clickBean = (PickerImageBean) view.getTag();
                if (clickBean.getStatus() == Status.FAIL) {
                    mAdapter.removeItem(clickBean);
                    return;
                }
            }
            ArrayList<PickerImageBean> imageBeans = mAdapter.getImages();
            if (imageBeans == null || imageBeans.isEmpty()) {
                return;
            }
            // The preview uses each image's local path and falls back to its remote URL. Indexes
            // line up with position because the placeholder is always last.
            ArrayList<String> imagePaths = new ArrayList<>();
            for (int i = 0; i < mAdapter.getImages().size(); i++) {
                String path = mAdapter.getImages().get(i).getImagePath();
                if (TextUtils.isEmpty(path)) {
                    path = mAdapter.getImages().get(i).getImageUrl();
                }
                imagePaths.add(path);
            }
            IMRouter.startPhotoPre(mContext, position, imagePaths, true, true, view);
        }else{
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The camera permission is asked for first. openCamera then
                                    // checks the storage state and the write permission before the
                                    // camera opens.
                                    mRxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                                            .subscribe(new Consumer<Permission>() {
                                                @Override
                                                public void accept(Permission permission) {
                                                    if (permission.granted) {
                                                        //获取到权限
                                                        openCamera();
                                                    } else {
                                                        PermissionDialog.showPermissionDialog(mContext, "拍照权限被拒绝,请前往应用设置中开启");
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
                                    // The album picker may return only as many images as there are
                                    // slots left. Its result comes back to the activity under
                                    // REQ_ALBUM_CODE.
                                    SelectPhotosActivity.open(mContext, 2, getMaxNum(), "图片", REQ_ALBUM_CODE);
                                }
                            });
            actionSheetDialog.show();
        }
    }

    /**
     * 选择打开相机
     */
    void openCamera() {
        String storageState = Environment.getExternalStorageState();
        // Without mounted external storage there is nowhere to save the photo, so a toast is shown
        // and nothing else happens.
        if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
            com.bravivio.tt.retrofit.ToastUtils.showToast("没有外部存储设备");
            return;
        }
        // If the write permission is already granted, the camera opens without asking again.
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openCameraReal();
        } else {
            mRxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                openCameraReal();
                            } else {
                                PermissionDialog.showPermissionDialog(mContext, "文件读写权限被拒绝,请前往应用设置中开启");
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
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//设置图片的质量

        String imageSaveDir = CommonUtil.getImageSavePath().getAbsolutePath();
        // The file is named with the current time in milliseconds under the image save directory.
        // The camera app writes into it through EXTRA_OUTPUT.
        pathUrl = imageSaveDir + "/" + System.currentTimeMillis() + ".png";
        File file = new File(pathUrl);
        // A content URI from FileProvider, together with the read/write grant flags below, lets
        // the camera app write to this file.
        Uri picUri = FileProvider.getUriForFile(mContext, "com.bravivio.im.utils.provider.MyFileProvider", file);//缓存的文件地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mContext.startActivityForResult(intent, REQ_PHOTO_CODE);
    }

    /**
     * Number of slots still free. For example, 2 images give 3 - 2 = 1, and a full grid gives 0.
     */
    public int getMaxNum() {
        return MAX_NUM - mAdapter.getImages().size();
    }

    /**
     * Updates the first bean whose uuid matches and refreshes the whole list. If the image was
     * removed before its upload finished, no bean matches and nothing changes. The beans in
     * getImages are the same objects as in the adapter, so changing them here shows on screen.
     */
    private void updateUploadStatus(String imageUuid, String imageUrl, Status status) {
        if (mAdapter.getImages() == null) {
            return;
        }
        for (PickerImageBean bean : mAdapter.getImages()) {
            if (bean.getImageUuid() != null && bean.getImageUuid().equals(imageUuid)) {
                bean.setStatus(status);
                bean.setImageUrl(imageUrl);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }


    /**
     * bind checks only SUCCESS and UPLOADING, so a bean with any other status, including null, is
     * drawn with the failure overlay.
     */
    public enum Status {
        /**
         * 上传状态成功
         */
        SUCCESS,
        /**
         * 上传状态失败
         */
        FAIL,
        /**
         * 上传中~
         */
        UPLOADING,
    }

    /**
     * One grid entry. It holds the local path, the remote URL filled in after upload, the upload
     * status, and the uuid that identifies it.
     */
    public static class PickerImageBean {
        private String imagePath;
        private String imageUuid;
        private Status status;
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageUuid(String imageUuid) {
            this.imageUuid = imageUuid;
        }

        public String getImageUuid() {
            return imageUuid;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public Status getStatus() {
            return status;
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            PickerImageBean bean = (PickerImageBean) o;
            // Identity rests only on the uuid. Two beans with null uuids, such as the placeholder,
            // compare as equal, and List.remove(Object) drops the first equal entry.
            return Objects.equals(imageUuid, bean.imageUuid);
        }

        @Override
        public int hashCode() {
            return Objects.hash(imageUuid);
        }
    }

    /**
     * mData holds the images in order, plus one trailing empty placeholder bean (the add tile)
     * whenever isAdded is true.
     */
    public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

        private List<PickerImageBean> mData;
        private LayoutInflater mInflater;
        private boolean isAdded;
        private int maxImgCount;

        public ImagePickerAdapter(Context context, List<PickerImageBean> data, int maxImgCount) {
            this.maxImgCount = maxImgCount;
            mInflater = LayoutInflater.from(context);
            setImages(data);
        }

        @Override
        public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(com.bravivio.hotel.R.layout.view_image_pick_item, parent, false);
            // Screen width minus five gaps (two edges and three between the four columns), split
            // into four. For example, (1080 - 5 * 36) / 4 = 225 pixels, and tiles are square.
            int childWidth = (ScreenUtil.getScreenWidth() - space * 5) / 4;
            view.getLayoutParams().width = childWidth;
            view.getLayoutParams().height = childWidth;
            return new SelectedPicViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
            holder.bind(position);
        }

        public void setImages(List<PickerImageBean> data) {
            setImages(data, false);
        }

        /**
         * Unless isRemove is true, the current images are prepended to the given list, and that
         * list is changed in place. A placeholder is added while the image count is below the
         * maximum. With a maximum of 3, two images give three entries, the last being the add
         * tile, while three images give no add tile.
         */
        public void setImages(List<PickerImageBean> data, boolean isRemove) {
            if (!isRemove && getImages() != null && !getImages().isEmpty()) {
                data.addAll(0, getImages());
            }
            mData = new ArrayList<>(data);
            if (getItemCount() < maxImgCount) {
                mData.add(new PickerImageBean());
                isAdded = true;
            } else {
                isAdded = false;
            }
            notifyDataSetChanged();
        }

        public void removeItem(int position) {
            PickerImageBean imageBean = getImage(position);
            if (imageBean != null) {
                removeItem(imageBean);
            }
        }

        /**
         * Removes the bean and drops the placeholder, then rebuilds with isRemove set to true so
         * the remaining images are not doubled. Because the count is now below the maximum, the
         * rebuild adds the placeholder back. The change listener is notified afterwards.
         */
        public void removeItem(PickerImageBean data) {
            mData.remove(data);
            if (isAdded) {
                mData.remove(mAdapter.getItemCount() - 1);
            }
            setImages(new ArrayList<>(mData), true);
            if (mOnPickerImageChangeListener != null) {
                mOnPickerImageChangeListener.onPickerImageChange();
            }
        }

        /**
         * With a placeholder present, this returns a new list without the last entry. Otherwise it
         * returns mData itself.
         */
        public ArrayList<PickerImageBean> getImages() {
            if (isAdded) {
                return new ArrayList<>(mData.subList(0, mData.size() - 1));
            } else {
                return (ArrayList<PickerImageBean>) mData;
            }
        }

        /**
         * Returns null when the position is at or past the end of the list.
         */
        public PickerImageBean getImage(int position) {
            if (mData != null && mData.size() > position) {
                return mData.get(position);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private View addView;
            private View showView;
            private RoundImageView imgIv;
            private RelativeLayout mRlStatus;
            private ProgressBar mProgressBar;
            private ImageView mIvUploadFail;
            private TextView mTvUploadPrompt;
            /**
             * Set to -1 for the add tile and to the adapter position otherwise, then passed to
             * onItemClick.
             */
            private int clickPosition;

            public SelectedPicViewHolder(View itemView) {
                super(itemView);
                addView = itemView.findViewById(com.bravivio.hotel.R.id.rl_add);
                showView = itemView.findViewById(com.bravivio.hotel.R.id.rl_show);
                imgIv = itemView.findViewById(com.bravivio.hotel.R.id.iv_img);
                mRlStatus = itemView.findViewById(com.bravivio.hotel.R.id.rl_status);
                mProgressBar = itemView.findViewById(com.bravivio.hotel.R.id.progress_bar);
                mIvUploadFail = itemView.findViewById(com.bravivio.hotel.R.id.iv_upload_fail);
                mTvUploadPrompt = itemView.findViewById(com.bravivio.hotel.R.id.tv_upload_prompt);
            }

            public void bind(int position) {
                PickerImageBean item = mData.get(position);
                // The bean is stored as the tag so that onItemClick can read its upload status
                // from the tapped view.
                itemView.setTag(item);
                itemView.setOnClickListener(this);
                if (isAdded && position == getItemCount() - 1) {
                    imgIv.setImageResource(com.bravivio.hotel.R.drawable.icon_goods_default);
                    clickPosition = -1;
                    addView.setVisibility(VISIBLE);
                    showView.setVisibility(GONE);
                } else {
                    clickPosition  = position;
                    // A local file is shown if the bean has one. Otherwise the remote URL is
                    // loaded, with the default icon as placeholder.
                    if (!TextUtils.isEmpty(item.getImagePath())) {
                        GlideUtils.loadAllImage(item.getImagePath(), imgIv);
                    } else {
                        GlideUtils.loadImage(item.getImageUrl(), com.bravivio.hotel.R.drawable.icon_goods_default, imgIv);
                    }
                    addView.setVisibility(GONE);
                    showView.setVisibility(VISIBLE);
                }
                if (Status.SUCCESS == item.status) {
                    mRlStatus.setVisibility(GONE);
                } else {
                    if (Status.UPLOADING == item.status) {
                        mProgressBar.setVisibility(VISIBLE);
                        mIvUploadFail.setVisibility(GONE);
                        mTvUploadPrompt.setText("上传中...");
                    } else {
                        mProgressBar.setVisibility(GONE);
                        mIvUploadFail.setVisibility(VISIBLE);
                        mTvUploadPrompt.setText("上传失败");
                    }
                    mRlStatus.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onClick(View v) {
                ImagePickerGridView.this.onItemClick(v, clickPosition);
            }
        }
    }

    /**
     * Starts a separate token request and upload for each bean whose status is UPLOADING. The
     * caller must set the status and uuid before calling.
     */
    public void uploadFiles(List<PickerImageBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (Status.UPLOADING == (data.get(i).getStatus())) {
                uploadFile(data.get(i).getImagePath(), data.get(i).getImageUuid());
            }
        }
    }

    /**
     * 文件上传
     *
     * @param fileUri 本地文件地址
     */
    public void uploadFile(String fileUri, String imageUuid) {
        // If the token request fails, the image is marked FAIL and no upload is tried.
        IMApiBase.getAliToken(mContext, new DefaultObserver<AliToken>() {
            @Override
            public void onFail(int code, String msg) {
                Logger.e("文件上传:" + msg);
                updateUploadStatus(imageUuid, "", Status.FAIL);
            }

            @Override
            public void onSuccess(AliToken aliToken) {
                // If the token reply has an error code or no data, nothing is uploaded and the
                // bean is marked FAIL.
                if (aliToken.getError_code() == 0 && aliToken.getData() != null) {
                    String accessKeyId = aliToken.getData().getAccess_key_id();
                    String accessKeySecret = aliToken.getData().getAccess_key_secret();
                    String securityToken = aliToken.getData().getSecurity_token();
                    String endPoint = aliToken.getData().getEnd_point();
                    String bucket = aliToken.getData().getBucket();
                    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                    conf.setSocketTimeout(15 * 1000); // socket超时15秒
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                    String fileSuffix = FileUtils.getFileSuffix(fileUri);
                    // The object key is the current time in milliseconds and a random UUID plus
                    // the local file's suffix.
                    String fileName = System.currentTimeMillis() + "_" + UUID.randomUUID().toString() + "." + fileSuffix;
                    // Uploads the local file under the generated key, with a CRC64 check turned
                    // on.
                    PutObjectRequest put = new PutObjectRequest(bucket, fileName, fileUri);
                    put.setCRC64(OSSRequest.CRC64Config.YES);
                    // The OSS client is built on a pool thread. Its callbacks switch to the UI
                    // thread because updateUploadStatus touches the adapter.
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            OSS oss = new OSSClient(mContext.getApplicationContext(), endPoint, credentialProvider, conf);
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // The stored remote URL is the token's host joined to the
                                    // object key with "/".
                                    final String aliyunFileUri = aliToken.getData().getHost() + "/" + fileName;
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateUploadStatus(imageUuid, aliyunFileUri, Status.SUCCESS);
                                        }
                                    });

                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateUploadStatus(imageUuid, "", Status.FAIL);
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else {
                    updateUploadStatus(imageUuid, "", Status.FAIL);
                }
            }
        });

    }

    /**
     * Called only after an image is removed through the adapter.
     */
    public interface OnPickerImageChangeListener {
        void onPickerImageChange();
    }
}
