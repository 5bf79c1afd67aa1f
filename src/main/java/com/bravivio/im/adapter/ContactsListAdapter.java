/*
 * Shows contacts in a check-box list and tracks the choice in a SparseBooleanArray keyed by data
 * position. convert binds each row and sets a click handler that flips that position, redraws the
 * row and hands the listener the whole chosen list rebuilt by getSelectedItem.
 * getPositionForSection lets an index bar jump to a letter. updateList does not clear the choice,
 * so after new data the same positions stay ticked.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.widget.sort.GroupMemberBean;
import com.bravivio.hotel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts (name and number) with check boxes. The choice is kept by list position
 * (getSelectedPositions); each tap toggles a row and reports all chosen contacts to the listener.
 */
public class ContactsListAdapter extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> {
    /**
     * Maps a position to its ticked state; positions never put read as false.
     */
    private final SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private OnItemSelectListener onItemSelectListener;

    public ContactsListAdapter(Context context, List<GroupMemberBean> data) {
        super(R.layout.adapter_im_contacts_list, data);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    public void updateList(List<GroupMemberBean> list) {
        setNewData(list);
    }

    public SparseBooleanArray getSelectedPositions() {
        return selectedPositions;
    }

    /** The contacts at the chosen positions of the current list. */
    public ArrayList<GroupMemberBean> getSelectedItem() {
        ArrayList<GroupMemberBean> selected = new ArrayList<>();
        // Walks every data index, so the result follows list order, not tap order.
        for (int i = 0; i < mData.size(); i++) {
            if (selectedPositions.get(i)) {
                selected.add(mData.get(i));
            }
        }
        return selected;
    }

    /** Position of the first contact whose letter starts with the given character, or -1. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mData.size(); i++) {
            String sortStr = mData.get(i).getSortLetters();
            // Compares the upper-cased first sort letter with the section character code: section
            // 'B' (66) matches sort letters "b..."; null or empty sort letters are skipped.
            if (sortStr != null && !sortStr.isEmpty() && sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GroupMemberBean item) {
        // Subtracting header rows turns the adapter position into a data index, the same keys that
        // getSelectedItem reads.
        final int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setImageResource(R.id.btn_check, selectedPositions.get(position)
                ? R.drawable.msg_icon_lianxiren_chb_s : R.drawable.msg_icon_lianxiren_chb);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPositions.put(position, !selectedPositions.get(position));
                // Notifies by adapter position, which still counts headers, unlike the key used in
                // selectedPositions.
                notifyItemChanged(helper.getLayoutPosition());
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelected(getSelectedItem());
                }
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelected(List<GroupMemberBean> selectItems);
    }
}
