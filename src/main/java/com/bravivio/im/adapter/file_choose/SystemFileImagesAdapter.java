/*
 * Fills a four-column grid of image thumbnails for the file selector. Selection state is read from
 * the owning fragment's selected-file map, not from the items. Tapping a thumbnail opens the host
 * activity's image browser over the paths of all loaded items, starting at the tapped one. Tapping
 * the check mark toggles selection through the fragment, which applies the selection limit, and
 * then every row is redrawn so the check marks and masks match the map.
 */
package com.bravivio.im.adapter.file_choose;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.file.SystemFileSelectorActivity;
import com.bravivio.im.fragment.SystemFileSelectorFragment;
import com.bravivio.im.fragment.SystemFileSelectorFragment.FileInfoModel;
import com.bravivio.imui.utils.DisplayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SystemFileImagesAdapter extends BaseQuickAdapter<FileInfoModel, BaseViewHolder> {

    private SystemFileSelectorFragment fileSelectorFragment;
    private float itemWidth;

    public SystemFileImagesAdapter(List<FileInfoModel> data, SystemFileSelectorFragment fileSelectorFragment) {
        super(R.layout.layout_system_file_image_item, data);
        this.fileSelectorFragment = fileSelectorFragment;
        // Each cell is a quarter of the screen width after 20dp is taken off. For example, a
        // 1080px-wide screen at density 3 gives (1080 - 60) / 4 = 255px. The fragment must already
        // have a context when the adapter is constructed.
        itemWidth = (ScreenUtil.getScreenWidth() - DisplayUtil.dp2px(fileSelectorFragment.getContext(), 20f)) / 4f;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfoModel item) {

        RelativeLayout rl_square_view = (RelativeLayout) helper.getView(R.id.rl_square_view);

        ImageView iv_check = (ImageView) helper.getView(R.id.iv_check);
        ImageView imageView = (ImageView) helper.getView(R.id.imageView);
        ImageView iv_mask = (ImageView) helper.getView(R.id.iv_mask);
        iv_mask.setVisibility(View.GONE);
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.bg_placeholder_gray2)
                .error(R.drawable.bg_placeholder_gray2);
        Glide.with(mContext).load(Uri.fromFile(item.file)).apply(options).into(imageView);

        // The map is keyed by absolute path. The item's isChecked flag is rewritten from the map
        // on every bind, so the flag only mirrors the map for the click handler.
        Map<String, File> selectedFileMap = fileSelectorFragment.getSelectedFileMap();
        if (selectedFileMap.containsKey(item.file.getAbsolutePath())) {
            iv_check.setImageResource(R.drawable.icon_system_file_selector_cb_selected);
            iv_mask.setVisibility(View.VISIBLE);
            item.isChecked = true;
        } else {
            iv_check.setImageResource(R.drawable.icon_system_file_selector_cb_normal);
            iv_mask.setVisibility(View.GONE);
            item.isChecked = false;
        }

        // Width and height are set to the same value so the cell stays square; the float width is
        // truncated to whole pixels.
        ViewGroup.LayoutParams layoutParams = rl_square_view.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        layoutParams.height = (int) itemWidth;
        rl_square_view.setLayoutParams(layoutParams);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> mNewDatas = new ArrayList<>();
                List<FileInfoModel> data = getData();
                for (FileInfoModel fileInfoModel : data) {
                    mNewDatas.add(fileInfoModel.file.getAbsolutePath());
                }

                SystemFileSelectorActivity activity = (SystemFileSelectorActivity) fileSelectorFragment.getActivity();
                // The position is read when the tap happens, not when the row is bound, so it
                // reflects where the row is now.
                activity.showImageFileBrowserView(mNewDatas, helper.getAdapterPosition());
            }
        });

        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fileSelectorFragment == null) {
                    return;
                }

                // A new selection is refused once the fragment reports the limit reached;
                // deselecting always goes through.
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
