/*
 * Grid picker that shows category icons five per row and marks the entry whose id matches the
 * current choice. newInstance stores the icon list and the chosen id in the arguments, and
 * onCreate reads them back. initView builds the grid, attaches IconListAdapter and calls setDatas
 * to load the list and mark the choice. Tapping an icon records its id, moves the mark, hands the
 * entry to OnChooseListener and dismisses. Tapping the root dismisses without a choice.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.dialog.BaseFragmentDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.CategoryIconBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改类目，选择程序默认的样式图标
 */
public class CreateCategoryIconListDialog extends BaseFragmentDialog {
    private OnChooseListener onChooseListener;
    private RecyclerView recyclerView;
    private TextView tv_loading;
    private IconListAdapter iconListAdapter;
    /**
     * Replaced in onCreate by the list read from the arguments. The adapter is built around this
     * list.
     */
    private ArrayList<CategoryIconBean.ResultEntity> mDatas = new ArrayList<>();
    /**
     * Id of the icon shown as chosen.
     */
    private int chooseIconUrlId;

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public static CreateCategoryIconListDialog newInstance(ArrayList<CategoryIconBean.ResultEntity> mDatas, int chooseIconUrlId) {
        CreateCategoryIconListDialog fragment = new CreateCategoryIconListDialog();
        Bundle args = new Bundle();
        args.putInt("icon_id", chooseIconUrlId);
        // Stored as Serializable, which is why the parameter is an ArrayList.
        args.putSerializable("icons", mDatas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chooseIconUrlId = getArguments().getInt("icon_id");
            // Reads back the list stored by newInstance, replacing the empty default.
            mDatas = (ArrayList) getArguments().getSerializable("icons");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_account_create_category_icon_list, null);
        // A tap that reaches the root closes the picker with no choice.
        RelativeLayout rl_root = (RelativeLayout) view.findViewById(bravivio.imui.R.id.rl_root);
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_loading = (TextView) view.findViewById(R.id.tv_loading);
        recyclerView = (RecyclerView) view.findViewById(bravivio.imsdk.R.id.recyclerView);
        // Five icons per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        iconListAdapter = new IconListAdapter(getContext(), mDatas);
        iconListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDatas, the same list the adapter was built with and is given
                // again through setDatas.
                CategoryIconBean.ResultEntity resultEntity = mDatas.get(position);
                chooseIconUrlId = resultEntity.getId();
                // The mark moves before the listener runs and the dialog closes.
                iconListAdapter.updateChooseIcon(chooseIconUrlId);
                iconListAdapter.notifyDataSetChanged();
                if (onChooseListener != null) {
                    onChooseListener.onResult(resultEntity);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(iconListAdapter);
        // Called after setAdapter so that updateAdapter finds the adapter in place.
        setDatas(mDatas, chooseIconUrlId);
        return view;
    }

    /**
     * Stores the list and the chosen id, then pushes both into the adapter.
     */
    private void setDatas(ArrayList<CategoryIconBean.ResultEntity> mDatas, int chooseIconUrlId) {
        this.mDatas = mDatas;
        this.chooseIconUrlId = chooseIconUrlId;
        updateAdapter();
    }

    private void updateAdapter() {
        // Hides the loading text and shows the grid. The adapter step is skipped if it has not
        // been created yet.
        tv_loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (iconListAdapter != null) {
            iconListAdapter.replaceData(mDatas);
            iconListAdapter.updateChooseIcon(chooseIconUrlId);

        }
    }

    public interface OnChooseListener {
        void onResult(CategoryIconBean.ResultEntity item);
    }

    public class IconListAdapter extends BaseQuickAdapter<CategoryIconBean.ResultEntity, BaseViewHolder> {

        /**
         * The adapter's own copy of the chosen id, separate from the dialog's field of the same
         * name. convert reads this one.
         */
        private int chooseIconUrlId;

        public void updateChooseIcon(int chooseIconUrlId) {
            this.chooseIconUrlId = chooseIconUrlId;
            // Redraws every row so the checkmark follows the new id.
            notifyDataSetChanged();
        }

        private Context context;

        public IconListAdapter(Context context, List<CategoryIconBean.ResultEntity> data) {
            super(R.layout.layout_item_inout_category_icons, data);

            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryIconBean.ResultEntity item) {
            ImageView iv_icon = (ImageView) helper.getView(bravivio.imsdk.R.id.iv_icon);
            ImageView iv_checked = (ImageView) helper.getView(R.id.iv_checked);
            TextView tv_default = (TextView) helper.getView(R.id.tv_default);
            // The default label is always hidden in this picker.
            tv_default.setVisibility(View.GONE);
            // Each entry whose id equals chooseIconUrlId shows the checkmark. If no entry has that
            // id, none is marked.
            if (item.getId() == chooseIconUrlId) {
                iv_checked.setVisibility(View.VISIBLE);
            } else {
                iv_checked.setVisibility(View.GONE);
            }
            GlideUtils.loadImage(item.getImg_url(), iv_icon);
        }
    }
}
