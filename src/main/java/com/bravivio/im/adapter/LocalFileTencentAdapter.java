/*
 * Lists local files for multi-selection, showing a thumbnail or type icon, the size, the
 * modification date and a check mark. Selections live in selectedFileMap, keyed by absolute path.
 * Tapping a row toggles its entry, asking FileForTencentFragment.isMaxSelectedCount before adding.
 * It then redraws all rows and posts the new count on RxBus under FILE_SELETE_CANCEL. Tapping the
 * thumbnail opens the file in another app through a file provider.
 */
package com.bravivio.im.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.duke.dfileselector.provide.icon.FileIconProvide;
import com.duke.dfileselector.provide.icon.FileIconProvideDefault;
import com.duke.dfileselector.util.CallOtherOpenFileUtils;
import com.duke.dfileselector.util.FileUtils;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.FileSizeUtil;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.fragment.FileForTencentFragment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalFileTencentAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    private FileIconProvide fileIconProvideDefault = new FileIconProvideDefault();
    //已选中的数据
    private Map<String, File> selectedFileMap = new HashMap<>();
    private FileForTencentFragment fileForTencentFragment;

    public LocalFileTencentAdapter(List<File> datas, FileForTencentFragment fileForTencentFragment) {
        super(R.layout.layout_system_file_other_item, datas);
        this.fileForTencentFragment = fileForTencentFragment;
    }

    /**
     * Returns the live map, not a copy, so callers see later selection changes.
     */
    public Map<String, File> getSelectedDatas() {
        return selectedFileMap;
    }

    /**
     * The current map is cleared before it is replaced, so a caller still holding the map from
     * getSelectedDatas also sees it empty. Every row is then redrawn without check marks.
     */
    public void cleanSelectedDatas() {
        selectedFileMap.clear();
        selectedFileMap = new HashMap<>();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final File item) {
        ImageView iv_other_show = helper.getView(R.id.iv_other_show);
        ImageView iv_video_show = helper.getView(R.id.iv_video_show);
        ImageView iv_check = helper.getView(R.id.iv_check);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_size = helper.getView(R.id.tv_size);
        TextView tv_date = helper.getView(R.id.tv_date);
        RelativeLayout rl_root = helper.getView(R.id.rl_root);

        TextView tv_time_line = helper.getView(R.id.tv_time_line);

        // Reset for recycled rows; this adapter never shows the time line or the video view.
        tv_time_line.setVisibility(View.GONE);
        iv_video_show.setVisibility(View.GONE);
        iv_other_show.setVisibility(View.VISIBLE);

        int fileIconResId = fileIconProvideDefault.getFileDrawableResId(mContext, item);
        // Only files the icon provider classes as png or mp4 get a Glide thumbnail, and the suffix
        // then picks the placeholder, which is also used if loading fails. For example,
        // 'photo.jpg' uses the png icon and 'clip.mp4' the mp4 icon. Other files just show their
        // type icon.
        if (R.drawable.dfileselector_file_type_png == fileIconResId ||
                R.drawable.dfileselector_file_type_mp4 == fileIconResId) {
            String suff = FileUtils.getFileSuffixWithOutPoint(item);
            int defaultId;
            if (suff.contains("png") || suff.contains("jpg") || suff.contains("jpeg")) {
                defaultId = R.drawable.dfileselector_file_type_png;
            } else {
                defaultId = R.drawable.dfileselector_file_type_mp4;
            }
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(defaultId)//图片加载出来前，显示的图片
                    .error(defaultId);//图片加载失败后，显示的图片
            Glide.with(mContext).load(Uri.fromFile(item)).apply(options).into(iv_other_show);
        } else {
            iv_other_show.setImageResource(fileIconProvideDefault.getFileDrawableResId(mContext, item));
        }

        // INVISIBLE rather than GONE keeps the check mark's space in the layout when it is hidden.
        if (selectedFileMap.containsKey(item.getAbsolutePath())) {
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.INVISIBLE);
        }

        tv_title.setText(item.getName());
        tv_size.setText(FileSizeUtil.FormetFileSize(item.length()));
        String dateStr = FileUtil.getFileLastModifiedTime(item, null);
        tv_date.setText(dateStr);

        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new selection is refused when the fragment reports the limit reached;
                // deselecting an already chosen file is always allowed.
                if (!selectedFileMap.containsKey(item.getAbsolutePath()) && isMaxChooseCount(item)) {
                    return;
                }
                if (!selectedFileMap.containsKey(item.getAbsolutePath())) {
                    selectedFileMap.put(item.getAbsolutePath(), item);
                } else {
                    selectedFileMap.remove(item.getAbsolutePath());
                }
                // A full redraw is needed because every row's check mark reads the selection map.
                notifyDataSetChanged();
                RxBus.get().post("FILE_SELETE_CANCEL", selectedFileMap.size());
            }
        });
        iv_other_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only regular files are opened; taps on a directory's icon do nothing.
                if (item.isFile()) {
                    CallOtherOpenFileUtils.openFile(mContext, item.getAbsolutePath(), "com.bravivio.im.utils.provider.MyFileProvider");
                }
            }
        });
    }

    private boolean isMaxChooseCount(File item) {
        return fileForTencentFragment.isMaxSelectedCount(item);
    }
}
