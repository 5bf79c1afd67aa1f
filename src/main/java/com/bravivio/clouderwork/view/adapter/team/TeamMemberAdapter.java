package com.bravivio.clouderwork.view.adapter.team;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravivio.clouderwork.widget.sort.GroupMemberNewBean;

import java.util.List;

/**
 * Team members sorted by first letter, drawn like the phone book rows: letter header, avatar,
 * name and the member's field.
 */
public class TeamMemberAdapter extends BaseAdapter {
    private final Context context;
    private List<GroupMemberNewBean> list;

    public TeamMemberAdapter(Context context, List<GroupMemberNewBean> list) {
        this.context = context;
        this.list = list;
    }

    /** Shows list instead of the current members, e.g. the filtered ones. */
    public void updateListView(List<GroupMemberNewBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public GroupMemberNewBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Position of the first member whose sort letter is section, or -1. */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getCount(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneBookAdapter.ContactRow row = convertView instanceof PhoneBookAdapter.ContactRow
                ? (PhoneBookAdapter.ContactRow) convertView : new PhoneBookAdapter.ContactRow(context);
        GroupMemberNewBean bean = list.get(position);
        boolean firstOfLetter = position == 0 || !String.valueOf(bean.getSortLetters()).equals(list.get(position - 1).getSortLetters());
        String field = bean.getScopes() == null ? null : bean.getScopes().getName();
        row.bind(firstOfLetter ? bean.getSortLetters() : null, bean.getAvatar(), bean.getName(), field, "");
        return row;
    }
}
