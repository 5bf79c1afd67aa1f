/*
 * Shows selectable files as a list. When the type is 0 each row gets a Glide-loaded thumbnail;
 * otherwise it gets an icon chosen from the file's type. Each row also shows the name, formatted
 * size and last-modified text. Rows are grouped by that text: a header line appears on the first
 * row and on any row whose text differs from the previous item's. Tapping the row toggles
 * selection through the fragment, and tapping the left area opens the file in another app.
 */
package com.bravivio.im.adapter.file_choose;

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
import com.bravivio.clouderwork.utils.FileSizeUtil;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.fragment.SystemFileSelectorFragment;
import com.bravivio.im.fragment.SystemFileSelectorFragment.FileInfoModel;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 列表模式
 */
public class SystemFileOtherAdapter extends BaseQuickAdapter<FileInfoModel, BaseViewHolder> {

    /**
     * One provider instance is reused for every row that shows a type icon.
     */
    private FileIconProvide fileIconProvideDefault = new FileIconProvideDefault();
    private int type;
    private List<FileInfoModel> data;
    private SystemFileSelectorFragment fileSelectorFragment;

    public SystemFileOtherAdapter(List<FileInfoModel> data, int type, SystemFileSelectorFragment fileSelectorFragment) {
        super(R.layout.layout_system_file_other_item, data);
        this.type = type;
        // Kept alongside the base adapter's list so convert can read the item before the current
        // one when deciding on the date header.
        this.data = data;
        this.fileSelectorFragment = fileSelectorFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfoModel item) {

        ImageView iv_other_show = (ImageView) helper.getView(R.id.iv_other_show);
        ImageView iv_video_show = (ImageView) helper.getView(R.id.iv_video_show);

        RelativeLayout rl_left = (RelativeLayout) helper.getView(R.id.rl_left);
        ImageView iv_check = (ImageView) helper.getView(R.id.iv_check);
        TextView tv_title = (TextView) helper.getView(bravivio.imsdk.R.id.tv_title);
        TextView tv_size = (TextView) helper.getView(R.id.tv_size);
        TextView tv_date = (TextView) helper.getView(R.id.tv_date);

        RelativeLayout rl_root = (RelativeLayout) helper.getView(bravivio.imui.R.id.rl_root);
        TextView tv_time_line = (TextView) helper.getView(R.id.tv_time_line);
        // The header and both preview views are hidden first because rows are recycled; each
        // branch below turns on only what it needs.
        tv_time_line.setVisibility(View.GONE);
        iv_other_show.setVisibility(View.GONE);
        iv_video_show.setVisibility(View.GONE);

        //类型0：加载缩略图
        if (type == 0) {
            iv_video_show.setVisibility(View.VISIBLE);

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.bg_placeholder_gray2)
                    .error(R.drawable.bg_placeholder_gray2);
            Glide.with(mContext).load(Uri.fromFile(item.file)).apply(options).into(iv_video_show);

        } else {
            iv_other_show.setVisibility(View.VISIBLE);
            //根据文件类型绘制导航ICON
            int resId = fileIconProvideDefault.getFileDrawableResId(mContext, item.file);
            iv_other_show.setImageResource(resId);
        }

        Map<String, File> selectedFileMap = fileSelectorFragment.getSelectedFileMap();
        // Selection is shown only by the check mark's visibility. INVISIBLE, unlike GONE, keeps
        // its space, so the row layout does not shift.
        if (selectedFileMap.containsKey(item.file.getAbsolutePath())) {
            iv_check.setVisibility(View.VISIBLE);
            item.isChecked = true;
        } else {
            iv_check.setVisibility(View.INVISIBLE);
            item.isChecked = false;
        }

        tv_title.setText(item.file.getName());
        tv_size.setText(FileSizeUtil.FormetFileSize(item.file.length()));

        // The same text appears in the row's date column and, when visible, as the group header
        // above it.
        String fileLastModifiedTime = FileUtil.getFileLastModifiedTime(item.file, null);
        tv_date.setText(fileLastModifiedTime);
        tv_time_line.setText(fileLastModifiedTime);

        int position = helper.getAdapterPosition();

        // For example, items whose texts read A, A, B show the header on rows 0 and 2 only. The
        // comparison uses the formatted text, so grouping is only as fine as FileUtil's format.
        if (position == 0) {
            tv_time_line.setVisibility(View.VISIBLE);

        } else {

            FileInfoModel fileInfoModel = data.get(position - 1);
            String fileLastModifiedTimeLast = FileUtil.getFileLastModifiedTime(fileInfoModel.file, null);
            if (!fileLastModifiedTimeLast.equals(fileLastModifiedTime)) {
                tv_time_line.setVisibility(View.VISIBLE);

            } else {
                tv_time_line.setVisibility(View.GONE);
            }


        }


        // Opening a file leaves selection untouched. The authority string must match the one
        // declared for the app's FileProvider, or the file cannot be shared.
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //用其他应用打开文件
                CallOtherOpenFileUtils.openFile(
                        mContext, item.file.getAbsolutePath(), "com.bravivio.im.utils.provider.MyFileProvider");
            }
        });

        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fileSelectorFragment == null) {
                    return;
                }

                // Adding is blocked when the fragment reports the limit reached for this file;
                // removing is always allowed. The full redraw afterwards rebuilds the check marks
                // and headers from the map.
                if (!item.isChecked && fileSelectorFragment.isMaxChooseCount(item.file)) {
                    return;
                }

                item.isChecked = !item.isChecked;
                fileSelectorFragment.updateOneChoose(item.isChecked, item.file);
                notifyDataSetChanged();
            }
        });
    }
}
