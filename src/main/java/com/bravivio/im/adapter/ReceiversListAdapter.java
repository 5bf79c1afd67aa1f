/*
 * A multi-select list of receivers. Each row shows a name, an avatar, a checkbox and a status
 * icon. Selection is stored by list position in a SparseBooleanArray. A click on the row or on its
 * checkbox flips that entry, refuses to add one when 50 are already selected, and reports the full
 * selected list to an OnItemSelectListener. setAllItemChecked and setItemChecked replace the whole
 * selection and report it the same way.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.utils.Utils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.ReaderListBean;

import java.util.ArrayList;
import java.util.List;

public class ReceiversListAdapter extends RecyclerView.Adapter<ReceiversListAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Keys are indexes into mData. Absent keys read as false, so a new adapter starts with nothing
     * selected.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private List<ReaderListBean.DataBean.ReadersBean> mData;
    private LayoutInflater mInflater;
    private OnItemSelectListener mOnItemSelectListener;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public ReceiversListAdapter(Context context, List<ReaderListBean.DataBean.ReadersBean> data) {
        this.mInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getItemCount and the selection loops work before
        // any data arrives.
        this.mData = data == null ? new ArrayList<>() : data;
        this.mContext=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_im_receivers_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ReaderListBean.DataBean.ReadersBean readersBean = mData.get(position);

        String name="";
        // Company mode delegates the name to Utils.getName. Otherwise an empty nickname or name
        // falls back to the other one, and with both present the nickname Amy and name Li give
        // "Amy(Li)".
        if(UserProvider.isCompany()){
            name =Utils.getName(readersBean.getNickname(),readersBean.getName());
        }else {
            if(TextUtils.isEmpty(readersBean.getNickname())){
                name=readersBean.getName();
            }else if(TextUtils.isEmpty(readersBean.getName())){
                name=readersBean.getNickname();
            }else {
                name=readersBean.getNickname()+"("+readersBean.getName()+")";
            }
        }

        holder.tvName.setText(name);
        boolean isSelected = isItemChecked(position);
        holder.checkbox.setChecked(isSelected);
        // The checkbox and the row both carry their position, which onClick reads back as an
        // Integer.
        holder.checkbox.setTag(position);

        holder.rlMainView.setTag(position);
        holder.checkbox.setOnClickListener(this);
        // the row keeps its checkbox so that a click on the row can toggle it
        holder.rlMainView.setTag(R.id.rl_main_view,holder.checkbox);

        holder.rlMainView.setOnClickListener(this);
        GlideUtils.loadImageCircle(  readersBean.getAvatar(), holder.headView);
        // Only status 1 shows the status icon; every other value hides it, which also resets
        // recycled rows.
        int status=readersBean.getStatus();
        if(status==1){
            holder.statusView.setVisibility(View.VISIBLE);
        }else {
            holder.statusView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public SparseBooleanArray getSelectedPositions() {
        return this.mSelectedPositions;
    }

    public void setOnItemSelectListener(OnItemSelectListener l) {
        this.mOnItemSelectListener = l;

    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }


    /**
     * The selection map is left unchanged, so its entries keep applying to the same positions in
     * the new list.
     */
    public void updateList(List<ReaderListBean.DataBean.ReadersBean> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }


    /**
     * Every position is written explicitly, even with false. The listener then gets mData itself
     * or a new empty list.
     */
    public void setAllItemChecked(boolean isAllSelect){
        if(mData==null ||mData.isEmpty()) return;
        mSelectedPositions.clear();
        for (int i = 0; i < mData.size(); i++) {
            mSelectedPositions.put(i, isAllSelect);
        }

        notifyDataSetChanged();
        if (mOnItemSelectListener != null) {
            mOnItemSelectListener.onItemSelected(isAllSelect?mData:new ArrayList<>());
        }
    }

    /**
     * Matching uses the beans' equals. Null or empty input returns early and keeps the current
     * selection. The listener receives selectItem as given, including any entries that are not in
     * mData.
     */
    public void setItemChecked(List<ReaderListBean.DataBean.ReadersBean> selectItem){
        if(mData==null ||mData.isEmpty()) return;
        if(selectItem==null ||selectItem.isEmpty()) return;
        mSelectedPositions.clear();
        for (int i = 0; i < mData.size(); i++) {
            if(selectItem.contains(mData.get(i))){
                mSelectedPositions.put(i, true);
            }


        }

        notifyDataSetChanged();
        if (mOnItemSelectListener != null) {
            mOnItemSelectListener.onItemSelected(selectItem);
        }
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    /**
     * Builds the selection in list order by checking every position. It is a full scan each time,
     * including each click in onClick.
     */
    public ArrayList<ReaderListBean.DataBean.ReadersBean> getSelectedItem() {
        ArrayList<ReaderListBean.DataBean.ReadersBean> selectList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (isItemChecked(i)) {
                selectList.add(mData.get(i));
            }
        }
        return selectList;
    }

    /**
     * Only views tagged in onBindViewHolder have a position tag. A CheckBox has already toggled
     * itself before this runs, so checked comes from the map, not from the view.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            int position = (int) v.getTag();
            boolean checked = isItemChecked(position);
            // the limit only applies when adding another receiver
            if(!checked && getSelectedItem().size()>=50){
                ToastUtils.showToast(mContext.getString(R.string.contacts_add_limit_txt));
                // The clicked CheckBox has just turned itself on, so it must be switched back off
                // to match the map.
                if (v instanceof CheckBox) {
                    ((CheckBox) v).setChecked(false);
                }
                return ;
            }
            setItemChecked(position, !checked);
            // Only the row carries its checkbox under this key, so a row click updates the visible
            // checkbox as well as the map.
            if (v.getTag( R.id.rl_main_view) != null) {
                CheckBox checkbox = (CheckBox) v.getTag(R.id.rl_main_view);
                checkbox.setChecked(!checked);

            }
            if (mOnItemSelectListener != null) {
                mOnItemSelectListener.onItemSelected(getSelectedItem());
            }
        }

    }

    /**
     * Its fields are filled by ReceiversListAdapter$ViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(com.necer.R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tv_member_name)
        TextView tvName;
        @BindView(R.id.img_member_herder)
        ImageView headView;
        @BindView(R.id.rl_main_view)
        RelativeLayout rlMainView;
        @BindView(R.id.img_member_status)
        ImageView statusView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the selected receivers after every change to the selection. An empty list means
     * nothing is selected.
     */
    public interface OnItemSelectListener {
        void onItemSelected(List<ReaderListBean.DataBean.ReadersBean> selectItem);
    }

    public interface OnItemClickListener {
        void onItemClicked(ReaderListBean.DataBean.ReadersBean readersBean);
    }
}
