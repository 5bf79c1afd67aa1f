package com.bravivio.clouderwork.view.adapter.team;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.sort.GroupMemberBean;

import java.util.List;

/**
 * Phone contacts sorted by first letter: a letter header above the first contact of each letter,
 * then avatar, name, number and whether the contact already uses the app or was invited.
 */
public class PhoneBookAdapter extends BaseAdapter {
    private final Context context;
    private List<GroupMemberBean> list;

    public PhoneBookAdapter(Context context, List<GroupMemberBean> list) {
        this.context = context;
        this.list = list;
    }

    /** Shows list instead of the current contacts, e.g. the filtered ones. */
    public void updateListView(List<GroupMemberBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public GroupMemberBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Position of the first contact whose sort letter is section, or -1. */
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
        ContactRow row = convertView instanceof ContactRow ? (ContactRow) convertView : new ContactRow(context);
        GroupMemberBean bean = list.get(position);
        boolean firstOfLetter = position == 0 || !String.valueOf(bean.getSortLetters()).equals(list.get(position - 1).getSortLetters());
        String state = bean.getIsYunwoke() ? "已注册" : bean.getIs_invite() ? "已邀请" : "";
        row.bind(firstOfLetter ? bean.getSortLetters() : null, bean.getAvatar(), bean.getName(), bean.getPhone(), state);
        return row;
    }

    /**
     * One contact row with its optional letter header, built in code.
     */
    static class ContactRow extends LinearLayout {
        private final TextView letter;
        private final CircleImageView avatar;
        private final TextView name;
        private final TextView subtitle;
        private final TextView state;

        ContactRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
            int padding = dp(16);
            letter = new TextView(context);
            letter.setPadding(padding, dp(4), padding, dp(4));
            letter.setBackgroundColor(Color.parseColor("#F5F5F5"));
            letter.setTextColor(Color.parseColor("#73000000"));
            addView(letter);
            LinearLayout line = new LinearLayout(context);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setPadding(padding, dp(10), padding, dp(10));
            avatar = new CircleImageView(context);
            line.addView(avatar, new LayoutParams(dp(40), dp(40)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setPadding(dp(12), 0, 0, 0);
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setTextColor(Color.parseColor("#D9000000"));
            subtitle = new TextView(context);
            subtitle.setTextColor(Color.parseColor("#73000000"));
            texts.addView(name);
            texts.addView(subtitle);
            line.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            state = new TextView(context);
            state.setTextColor(Color.parseColor("#73000000"));
            line.addView(state);
            addView(line);
        }

        void bind(String header, String avatarUrl, String nameText, String subtitleText, String stateText) {
            letter.setVisibility(header == null ? GONE : VISIBLE);
            letter.setText(header);
            GlideUtils.loadImage(avatarUrl, avatar);
            name.setText(nameText);
            subtitle.setText(subtitleText);
            subtitle.setVisibility(subtitleText == null || subtitleText.isEmpty() ? GONE : VISIBLE);
            state.setText(stateText);
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }
    }
}
