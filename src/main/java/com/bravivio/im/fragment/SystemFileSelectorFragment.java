/*
 * A file picker fragment that shows one of five sections: a directory browser (FileSelectorLayout)
 * or one of four lists filled from MediaStore with images, videos, audio and office documents.
 * Selection state is a single map keyed by absolute path. The browser reaches it through its
 * listeners, and the adapters receive the fragment itself. updateOneChoose and setSelectedFileMap
 * push the map to an OnFileMapChangeListener. onCreate reads the arguments, and onCreateView binds
 * views, shows the section for type, then starts pool tasks that query MediaStore and post back to
 * the main thread to hide each loading view and attach its adapter.
 */
package com.bravivio.im.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.duke.dfileselector.helper.FileSelector;
import com.duke.dfileselector.helper.ImageEngine;
import com.duke.dfileselector.util.FileUtils;
import com.duke.dfileselector.widget.FileSelectorLayout;
import com.bravivio.clouderwork.utils.FileSizeUtil;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.widget.recycleview.SpacesItemDecoration;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.file_choose.SystemFileImagesAdapter;
import com.bravivio.im.adapter.file_choose.SystemFileOtherAdapter;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.retrofit.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Hosts both the browser and the media lists, and enforces size and count limits through
 * isMaxChooseCount.
 */
public class SystemFileSelectorFragment extends Fragment{
    private View view;
    private FileSelectorLayout mFileSelectLayout;
    private RecyclerView mRecyclerViewImages;
    private RecyclerView mRecyclerViewVideos;
    private RecyclerView mRecyclerViewAudios;
    private RecyclerView mRecyclerViewOffices;

    private LinearLayout mLoadingImage;
    private RelativeLayout mRlFileImages;
    private LinearLayout mLoadingVideo;
    private RelativeLayout mRlFileVideo;
    private LinearLayout mLoadingVoice;
    private RelativeLayout mRlFileVoice;
    private LinearLayout mLoadingOffice;
    private RelativeLayout mRlFileOffice;


    /**
     * Bound to the main looper so that the MediaStore queries, which run on pool threads, can post
     * their view and adapter updates to the UI thread.
     */
    private Handler UIHandler = new Handler(Looper.getMainLooper());

    //记录选中的文件MAP
    private Map<String, File> mSelectedFileMap = new HashMap<>();

    /**
     * Static, so it is shared by every instance; each onCreate with arguments overwrites it, and
     * the default of 10 holds only until then.
     */
    private static int maxSelectedCount = 10;
    /**
     * Zero means "use the 100 MB default" in isMaxChooseCount.
     */
    private long maxSelectedSize=0;

    /**
     * Argument key for type; the count and size keys are written as literals in newInstance and
     * onCreate.
     */
    private static final String ARG_PARAM1 = "type";
    /**
     * *列表类型
     * 0 全部
     * 1 图片
     * 2 视频
     * 3 语音
     * 4 办公文件
     */
    private int type;
    /**
     * Appended to on a pool thread and only handed to an adapter in the posted runnable, after the
     * query loop has finished.
     */
    private ArrayList<FileInfoModel> imageData = new ArrayList<FileInfoModel>();
    private ArrayList<FileInfoModel> videoData = new ArrayList<FileInfoModel>();            //视频
    private ArrayList<FileInfoModel> audioData = new ArrayList<FileInfoModel>();            //音频
    private ArrayList<FileInfoModel> officeData = new ArrayList<FileInfoModel>();           //文档

    private SystemFileImagesAdapter systemFileImagesAdapter;
    private SystemFileOtherAdapter systemFileVideoAdapter;
    private SystemFileOtherAdapter systemFileAudioAdapter;
    private SystemFileOtherAdapter systemFileOfficeAdapter;

    private OnFileMapChangeListener onFileMapChangeListener;

    /**
     * The listener receives the live selection map after each update.
     */
    public void setOnFileMapChangeListener(OnFileMapChangeListener onFileMapChangeListener){
        this.onFileMapChangeListener=onFileMapChangeListener;
    }

    public SystemFileSelectorFragment() {
        // Required empty public constructor
    }

    /**
     * type picks the visible section (0 browser, 1 images, 2 videos, 3 audio, 4 documents); a
     * maxSelectedSize of 0 falls back to 100 MB.
     */
    public static SystemFileSelectorFragment newInstance(int type,int maxSelectedCount,long maxSelectedSize) {
        SystemFileSelectorFragment fragment = new SystemFileSelectorFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putInt("MaxSelectedCount", maxSelectedCount);
        args.putLong("maxSelectedSize",maxSelectedSize);
        fragment.setArguments(args);
        return fragment;
    }

    public SystemFileImagesAdapter getSystemFileImagesAdapter() {
        return systemFileImagesAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0 and the current static maxSelectedCount is kept.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1, 0);
            maxSelectedCount = getArguments().getInt("MaxSelectedCount", maxSelectedCount);
            maxSelectedSize=getArguments().getLong("maxSelectedSize",0);
        }
    }

    /**
     * Before the view exists, updateUI returns early; onCreateView applies the stored type later.
     */
    public void setType(int type) {
        this.type = type;
        updateUI();
    }

    public FileSelectorLayout getFileSelectLayout() {
        return mFileSelectLayout;
    }

    /**
     * Hides all five sections, then shows the one matching type; a type outside 0–4 leaves
     * everything hidden. Notifying the shown adapter redraws check states that may have changed
     * while it was hidden.
     */
    private void updateUI() {
        // mFileSelectLayout is assigned only in initView, so null means onCreateView has not run
        // yet.
        if(mFileSelectLayout==null){
            return;
        }
        mFileSelectLayout.setVisibility(View.GONE);
        mRlFileImages.setVisibility(View.GONE);
        mRlFileVideo.setVisibility(View.GONE);
        mRlFileVoice.setVisibility(View.GONE);
        mRlFileOffice.setVisibility(View.GONE);
        if (type == 0) {
            mFileSelectLayout.setVisibility(View.VISIBLE);
            if (mFileSelectLayout.getAdapter() != null) {
                mFileSelectLayout.getAdapter().notifyDataSetChanged();
            }
        } else if (type == 1) {
            mRlFileImages.setVisibility(View.VISIBLE);
            if (systemFileImagesAdapter != null) {
                systemFileImagesAdapter.notifyDataSetChanged();
            }
        } else if (type == 2) {
            mRlFileVideo.setVisibility(View.VISIBLE);
            if (systemFileVideoAdapter != null) {
                systemFileVideoAdapter.notifyDataSetChanged();
            }
        } else if (type == 3) {
            mRlFileVoice.setVisibility(View.VISIBLE);
            if (systemFileAudioAdapter != null) {
                systemFileAudioAdapter.notifyDataSetChanged();
            }
        } else if (type == 4) {
            mRlFileOffice.setVisibility(View.VISIBLE);
            if (systemFileOfficeAdapter != null) {
                systemFileOfficeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_system_file_selector, container, false);
        // Views must be bound before updateUI touches them. On this first call the adapters are
        // still null, so only visibility changes; the adapters are attached later by the posted
        // runnables.
        initView(view);
        updateUI();
        initDatas();
        return view;
    }

    /**
     * Images, videos and documents are loaded one after another on one pool task. Audio gets its
     * own task because it may also walk a directory tree. Each query writes only to its own list.
     */
    private void initDatas() {
        initFileSelector();
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                getImagesData();
                getVideosData();
                getDocumentData();
            }
        });
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                getAudiosData();
            }
        });
    }



    private void initView(View view) {
        mFileSelectLayout = view.findViewById(R.id.file_select_layout);

        //图片
        mLoadingImage = view.findViewById(R.id.loading_image);
        mRlFileImages = view.findViewById(R.id.rl_file_images);
        //视频
        mLoadingVideo = view.findViewById(R.id.loading_video);
        mRlFileVideo = view.findViewById(R.id.rl_file_video);
        //音频
        mLoadingVoice = view.findViewById(R.id.loading_voice);
        mRlFileVoice = view.findViewById(R.id.rl_file_voice);
        //文档
        mLoadingOffice = view.findViewById(R.id.loading_office);
        mRlFileOffice = view.findViewById(R.id.rl_file_office);


        mRecyclerViewImages = view.findViewById(R.id.recyclerViewImages);
        mRecyclerViewVideos = view.findViewById(R.id.recyclerViewVideos);
        mRecyclerViewAudios = view.findViewById(R.id.recyclerViewAudios);
        mRecyclerViewOffices = view.findViewById(R.id.recyclerViewOffices);

        // Images use a 4-column grid with 4dp spacing, and the other lists are linear with 12dp
        // spacing.
        mRecyclerViewImages.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerViewVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAudios.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewOffices.setLayoutManager(new LinearLayoutManager(getActivity()));

        ScreenUtil.instance(getContext());
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(12));
        SpacesItemDecoration spacesGrdiItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(4));
        mRecyclerViewImages.addItemDecoration(spacesGrdiItemDecoration);
        mRecyclerViewVideos.addItemDecoration(spacesItemDecoration);
        mRecyclerViewAudios.addItemDecoration(spacesItemDecoration);
        mRecyclerViewOffices.addItemDecoration(spacesItemDecoration);

    }


    //初始化文件选择器
    private void initFileSelector() {
        // Check events from the browser go into updateOneChoose, and the choose-map listener
        // returns the current field, so the browser and the lists share one selection. onSelected
        // is left empty because the submit button is hidden. The toast text captures
        // maxSelectedCount at setup time.
        FileSelector.with(mFileSelectLayout)
                //注册监听，用来接收选中的文件
                .listen(new FileSelector.OnFileCheckListener() {
                    @Override
                    public void onCheck(boolean isChecked, File file) {
                        updateOneChoose(isChecked, file);
                    }
                })
                .listen(new FileSelector.OnGetChooseMapListener() {
                    @Override
                    public Map<String, File> onChooseMap() {
                        return mSelectedFileMap;
                    }
                })
                .listen(new FileSelector.OnFileSelectListener() {
                    @Override
                    public void onSelected(ArrayList<String> list) {
                    }
                })
                .setMultiModelToast(false, "最多只能选择" + maxSelectedCount + "个文件")
                //是否多选
                .setMultiSelectionModel(true)
                //多选文件最大个数限制
                .setMultiModelMaxSize(maxSelectedCount)
                //显示多选模式底部提交按钮
                .setMultiModelIsShowSubmitButton(false)
                //是否显示当前目录
                .setIsShowPath(false)
                .setEmptyTopImageDP(getActivity().getDrawable(R.drawable.dfileselector_icon_folder_empty), 40, 40)
                //文件默认目录，SD卡
                .setDefaultFile(Environment.getExternalStorageDirectory())
                .setImageEngine(new ImageEngine() {
                    @Override
                    public void loadImage(Context context, String filePath, ImageView iv_icon) {
                        // Paths whose suffix contains png, jpg or jpeg get the png icon, and all
                        // others get the mp4 icon. Glide shows that icon while loading and when
                        // the file cannot be decoded.
                        String suffix = FileUtils.getFileSuffixWithOutPoint(new File(filePath));
                        int iconId;
                        if (suffix.contains("png") || suffix.contains("jpg") || suffix.contains("jpeg")) {
                            iconId = R.drawable.dfileselector_file_type_png;
                        } else {
                            iconId = R.drawable.dfileselector_file_type_mp4;
                        }

                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(iconId)
                                .error(iconId);
                        Glide.with(context).load(Uri.fromFile(new File(filePath))).apply(options).into(iv_icon);
                    }

                })
                .setup();
    }

    //判断是否超过大小 或者个数
    public boolean isMaxChooseCount(File file) {
        // 100*1024*1024 = 104857600 bytes, which fits in an int; a positive maxSelectedSize
        // replaces it.
        long maxSize=100*1024*1024;//最大文件选择大小 默认100M
        if(maxSelectedSize>0){
            maxSize = maxSelectedSize;
        }

        return  isMaxChooseCount(file, maxSize);
    }

    //判断是否超过大小 或者个数
    public boolean isMaxChooseCount(File file,long maxSize) {
        // Only zero is replaced. A negative maxSize is kept, so every non-null file's length
        // exceeds it.
        if(maxSize==0){
            maxSize = 100 * 1024 * 1024;//最大文件选择大小 默认100M
        }

        String maxSizeUnit = FileSizeUtil.FormetFileSizeLong(maxSize);//带单位的大小上限
        // Size is checked before count. For example, with the default limit, a 150 MB file is
        // refused with a toast no matter how many files are selected. A null file skips this
        // check.
        if (file != null && file.length() > maxSize) {
            ToastUtils.showToast(file.getName() + " 大小超出上限" + maxSizeUnit + ",无法选择");
            return true;
        }

        // This uses >= because it runs before the file is added. With a cap of 10 and 10 already
        // selected, the next pick is refused. A true result means "do not select", and a toast is
        // always shown first.
        if (mSelectedFileMap.size() >= maxSelectedCount) {
            ToastUtils.showToast("最多只能选择" + maxSelectedCount + "个文件");
            return true;
        }

        return false;
    }

    /**
     * Returns the field itself, so callers that change it bypass the change listener.
     */
    public Map<String, File> getSelectedFileMap() {
        return mSelectedFileMap;

    }

    /**
     * This replaces the reference. The browser's choose-map listener reads the field on each call,
     * so it sees the new map. It must run after onCreateView, because mFileSelectLayout is
     * dereferenced. Only the image list and the browser are refreshed here.
     */
    public void setSelectedFileMap(Map<String, File> mSelectedFileMap) {
        this.mSelectedFileMap = mSelectedFileMap;
        OnFileMapChangeListener onFileMapChangeListener = this.onFileMapChangeListener;
        if(null!=onFileMapChangeListener){
            onFileMapChangeListener.onChange(this.mSelectedFileMap);
        }

        if (systemFileImagesAdapter != null) {
            systemFileImagesAdapter.notifyDataSetChanged();
        }
        if (mFileSelectLayout.getAdapter() != null) {
            mFileSelectLayout.getAdapter().notifyDataSetChanged();
        }
    }

    //更新一个选择
    public void updateOneChoose(boolean isChecked, File file) {
        if (isChecked) {
            mSelectedFileMap.put(file.getAbsolutePath(), file);
        } else {
            mSelectedFileMap.remove(file.getAbsolutePath());
        }

        OnFileMapChangeListener onFileMapChangeListener = SystemFileSelectorFragment.this.onFileMapChangeListener;
        if(null!=onFileMapChangeListener){
            onFileMapChangeListener.onChange(mSelectedFileMap);
        }
    }

    /**
     * The adapter is created once over imageData and reused; it is re-set on the RecyclerView each
     * time. This is called on the main thread from the posted runnable.
     */
    private void initImagesAdapter() {
        if (systemFileImagesAdapter == null) {
            systemFileImagesAdapter = new SystemFileImagesAdapter(imageData,SystemFileSelectorFragment.this);
        }
        mRecyclerViewImages.setAdapter(systemFileImagesAdapter);
    }

    private void initVideoAdapter() {
        if (systemFileVideoAdapter == null) {
            // Each SystemFileOtherAdapter gets its own list and a distinct second argument: 0 for
            // videos, 1 for audio, 2 for documents.
            systemFileVideoAdapter = new SystemFileOtherAdapter(videoData, 0, SystemFileSelectorFragment.this);
        }
        mRecyclerViewVideos.setAdapter(systemFileVideoAdapter);
    }

    private void initAudioAdapter() {
        if (systemFileAudioAdapter == null) {
            systemFileAudioAdapter = new SystemFileOtherAdapter(audioData, 1, SystemFileSelectorFragment.this);
        }
        mRecyclerViewAudios.setAdapter(systemFileAudioAdapter);
    }

    private void initOfficeAdapter() {
        if (systemFileOfficeAdapter == null) {
            systemFileOfficeAdapter = new SystemFileOtherAdapter(officeData, 2, SystemFileSelectorFragment.this);
        }
        mRecyclerViewOffices.setAdapter(systemFileOfficeAdapter);
    }

    /**
     * 获取独立存储空间下的全部图片
     */
    public void getImagesData() {
        // MediaStore codes differ from the fragment's type: 0 images, 1 videos, 2 audio here.
        getMediaStoreData(0);
    }

    /**
     * 获取独立存储空间下的全部视频
     */
    public void getVideosData() {
        getMediaStoreData(1);
    }

    /**
     * 获取独立存储空间下的全部音频
     */
    public void getAudiosData() {
        getMediaStoreData(2);
    }

    /**
     * 获取独立存储空间下的全部文件
     *
     * @param type 文件类型
     */
    public void getMediaStoreData(final int type) {
        String[] projection = null;
        String sortOrder = "";
        Uri uri = null;
        if (type == 0) {
            projection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,

            };
            // Newest files come first.
            sortOrder = MediaStore.Images.Media.DATE_MODIFIED + "  desc";
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (type == 1) {
            projection = new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
            };
            sortOrder = MediaStore.Video.Media.DATE_MODIFIED + "  desc";
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (type == 2) {
            projection = new String[]{
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DISPLAY_NAME,
            };
            sortOrder = MediaStore.Audio.Media.DATE_MODIFIED + "  desc";
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }

        if (projection == null) {
            return;
        }

        // Runs on a pool thread and stops when the fragment is no longer attached.
        Context context = getContext();
        if (context == null) {
            return;
        }
        ContentResolver mContentResolver = context.getContentResolver();
        Cursor cursor = mContentResolver.query(uri, projection, null, null, sortOrder);

        // Each row becomes a File from its DATA path, and isChecked keeps its default of false.
        while (cursor.moveToNext()) {
            FileInfoModel fileInfoModel = new FileInfoModel();
            if (type == 0) {
                String imageLocalPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                fileInfoModel.file = new File(imageLocalPath);
                imageData.add(fileInfoModel);
            } else if (type == 1) {
                long videoId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                String videoLocalPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                fileInfoModel.file = new File(videoLocalPath);
                videoData.add(fileInfoModel);
            } else if (type == 2) {
                String audioLocalPath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                fileInfoModel.file = new File(audioLocalPath);
                audioData.add(fileInfoModel);
            }
        }

        cursor.close();

        // Only when Build.MANUFACTURER equals "huawei" (ignoring case), files found under the
        // Sounds directory on external storage are appended, and the merged list is sorted again.
        if (type == 2 && isHuaWei()) {
            //语音URL路径
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Sounds";
            //此路径添加进AudioData
            ArrayList<FileInfoModel> scanDatas = scanDirWithAudio(absolutePath);
            if (scanDatas != null && scanDatas.size() > 0) {
                audioData.addAll(scanDatas);
                //再做一次排序
                Collections.sort(audioData, new Comparator<FileInfoModel>() {
                    @Override
                    public int compare(FileInfoModel o1, FileInfoModel o2) {
                        // The sign of the long difference decides the order, so no int cast can
                        // overflow. For example, lastModified 2000 against 1000 gives diff 1000
                        // and returns -1, which puts the newer file first.
                        long diff = o1.file.lastModified() - o2.file.lastModified();
                        if (diff > 0) {
                            return -1;
                        } else if (diff == 0) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
            }


        }

        // Posted only after the list is complete, so the adapter is created over the full data. It
        // hides that type's loading view and attaches the adapter.
        UIHandler.post(new Runnable() {
            public void run() {
                if (type == 0) {
                    mLoadingImage.setVisibility(View.GONE);
                    Log.e(">>>>>>", "imageData.size():" + imageData.size());
                    initImagesAdapter();
                } else if (type == 1) {
                    mLoadingVideo.setVisibility(View.GONE);
                    Log.e(">>>>>>", "videoData.size():" + videoData.size());

                    initVideoAdapter();
                } else if (type == 2) {
                    mLoadingVoice.setVisibility(View.GONE);
                    Log.e(">>>>>>", "audioData.size():" + audioData.size());
                    initAudioAdapter();
                }
            }
        });
    }

    /**
     * One list row: the File built from a DATA path, plus a check flag that defaults to false.
     */
    public static class FileInfoModel {
        public boolean isChecked;//是否已选

        public File file;
    }

    //获取本地视频的缩略图
    public static String[] thumbColumns = {MediaStore.Video.Thumbnails.DATA};

    /**
     * getThumbnail is called first for its side effect: Android builds a missing micro thumbnail,
     * and the returned bitmap is discarded. The thumbnails table is then queried for rows whose
     * VIDEO_ID equals fileId. The first row's DATA path is returned, or null if there are no rows.
     */
    public String getThumbnailPathForLocalFileByFileId(Context context, long fileId) {
        String ret = null;

        MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), fileId, MediaStore.Video.Thumbnails.
                MICRO_KIND, null);
        Cursor thumbCursor = null;
        try {

            thumbCursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, MediaStore.
                    Video.Thumbnails.VIDEO_ID + " = " + fileId, null, null);

            if (thumbCursor.moveToFirst()) {
                ret = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
            }

        } finally {
            thumbCursor.close();
        }

        return ret;
    }

    /**
     * Queries the external Files table for paths ending in seven office or PDF extensions, newest
     * first. SQLite LIKE ignores ASCII case, so "REPORT.PDF" also matches. A null cursor adds
     * nothing but still posts, so the loading view is hidden over an empty list.
     */
    private void getDocumentData() {
        String[] projection = new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DATA,
        };
        final String select = "(_data LIKE '%.doc' or _data LIKE '%.docx' or _data LIKE '%.xls' or _data LIKE '%.xlsx' or _data LIKE '%.ppt' or _data LIKE '%.pptx' or _data LIKE '%.pdf')";

        Context context = getContext();
        if (context == null) {
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + "  desc";

        Cursor cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), projection, select, null, sortOrder);

        if (cursor != null) {
            // The column index is looked up once outside the loop; getColumnIndexOrThrow fails if
            // DATA is missing from the cursor.
            int dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);

            while (cursor.moveToNext()) {
                String pathStr = cursor.getString(dataColumnIndex);

                FileInfoModel fileInfoModel = new FileInfoModel();

                fileInfoModel.file = new File(pathStr);
                officeData.add(fileInfoModel);

            }
            cursor.close();
        }


        // Runs on the main thread to hide the document spinner and attach the document adapter.
        UIHandler.post(new Runnable() {
            public void run() {
                mLoadingOffice.setVisibility(View.GONE);
                initOfficeAdapter();
            }
        });

    }

    /**
     * Compares the manufacturer string with "huawei", ignoring case.
     */
    private boolean isHuaWei() {
        String manufacturer = android.os.Build.MANUFACTURER;
        if ("huawei".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }

    /**
     * Walks filePath breadth-first. Files directly in the root are only printed and never
     * collected; only files in subdirectories are kept. An unreadable root returns an empty list,
     * and unreadable subdirectories are skipped. The extension match is case-sensitive, so "a.MP3"
     * is left out. Results are sorted newest first.
     */
    private ArrayList<FileInfoModel> scanDirWithAudio(String filePath) {
        ArrayList<FileInfoModel> scanDatas = new ArrayList<FileInfoModel>();
        LinkedList<File> list = new LinkedList<File>();
        File dir = new File(filePath);
        File file[] = dir.listFiles();

        // 当前目录无法读取的话，则中止执行操作
        if (null == file) {
            return scanDatas;
        }

        for (int i = 0; i < file.length; i++) {
            if (file[i].isDirectory())
                list.add(file[i]);
            else System.out.println(file[i].getAbsolutePath());
        }

        // 逐层遍历子目录
        while (!list.isEmpty()) {
            // Taking from the front while adding subdirectories to the back keeps this a FIFO
            // queue, so each level is visited before the next one.
            File tmp = list.removeFirst();// 首个目录
            if (tmp.isDirectory()) {
                file = tmp.listFiles();
                if (file == null)
                    continue;
                for (int i = 0; i < file.length; i++) {
                    if (file[i].isDirectory()) {
                        list.add(file[i]);
                    } else {
                        // 只保留音频后缀的文件
                        if (file[i].getName().endsWith(".m4a") || file[i].getName().endsWith(".mp3") || file[i].getName().endsWith
                                (".m4b") || file[i].getName().endsWith(".mp2") || file[i].getName().endsWith(".mpga") || file[i].getName().endsWith(".ogg") || file[i].getName().endsWith(".wav") || file[i].getName().endsWith(".wma") || file[i].getName().endsWith(".aac")|| file[i].getName().endsWith(".amr")|| file[i].getName().endsWith(".flac")) {

                            FileInfoModel document = new FileInfoModel();
                            document.file = file[i];

                            scanDatas.add(document);
                        }
                    }
                }
            }
        }

        // 按照文件最近修改时间倒序排列
        Collections.sort(scanDatas, new Comparator<FileInfoModel>() {

            @Override
            public int compare(FileInfoModel o1, FileInfoModel o2) {
                // Same ordering as the merge sort: the larger lastModified gives -1 and sorts
                // earlier.
                long diff = o1.file.lastModified() - o2.file.lastModified();
                if (diff > 0) {
                    return -1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }


        });

        return scanDatas;
    }

    /**
     * Receives the live selection map after updateOneChoose or setSelectedFileMap.
     */
    public interface OnFileMapChangeListener{
        void onChange(Map<String, File> mSelectedFileMap);
    }

}
