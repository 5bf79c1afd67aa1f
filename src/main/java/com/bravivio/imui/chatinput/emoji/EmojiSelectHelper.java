/*
 * Builds an eight-column grid from EmojiUtils' emoji list and adds it to the given panel. One
 * extra trailing cell acts as the delete key. A tap on an emoji sends the listener a
 * SpannableString of its word with the picture over it, and a tap on the last cell calls
 * onEmojiDeleted. The listener can be set after construction because clicks read mListener when
 * they happen.
 */
package com.bravivio.imui.chatinput.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Fills the emoji panel with a grid of the emoji table plus a delete key, and reports picks as a
 * span ready to insert into the input.
 */
public class EmojiSelectHelper {
    private final Context mContext;
    private OnEmojiOprateListener mListener;

    public EmojiSelectHelper(Context context, LinearLayout emojiView) {
        mContext = context;
        // With no panel, no grid is built, so the listener is never called.
        if (emojiView == null) return;
        EmojiUtils.getEmoji(context);
        final List<EmojiBean> emojis = EmojiUtils.getMsgEmojiData();
        // Cell size is 32 dp; at density 2 this is 64 px.
        final int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new android.widget.BaseAdapter() {
            @Override
            public int getCount() {
                // Position emojis.size() is the delete key. With 40 emojis there are 41 cells, and
                // cell 40 deletes.
                return emojis.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < emojis.size() ? emojis.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (position == emojis.size()) {
                    // The delete cell is a new TextView each time. Only ImageViews are reused
                    // below, so it never shows up as an emoji cell.
                    TextView delete = new TextView(mContext);
                    delete.setText("⌫");
                    delete.setGravity(Gravity.CENTER);
                    delete.setMinHeight(size);
                    return delete;
                }
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
                iv.setLayoutParams(new android.widget.AbsListView.LayoutParams(size, size));
                EmojiBean bean = emojis.get(position);
                // An id of 0 means no drawable was found. Clearing the image keeps a reused cell
                // from showing the previous emoji.
                if (bean.getId() != 0) {
                    iv.setImageResource(bean.getId());
                } else {
                    iv.setImageDrawable(null);
                }
                iv.setContentDescription(bean.getWord());
                return iv;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Taps are ignored until a listener is set.
            if (mListener == null) return;
            if (position == emojis.size()) {
                mListener.onEmojiDeleted();
            } else {
                mListener.onEmojiSelected(buildSpan(emojis.get(position)));
            }
        });
        emojiView.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private SpannableString buildSpan(EmojiBean bean) {
        // The span's text is the emoji word itself, so the input text keeps "[可爱]" and only its
        // display shows the picture. Without a drawable, the word is returned as plain text.
        SpannableString span = new SpannableString(bean.getWord());
        if (bean.getId() != 0) {
            Drawable d = ContextCompat.getDrawable(mContext, bean.getId());
            if (d != null) {
                // 20 dp, the same size EmojiParseUtil uses for emojis in message text.
                int size = (int) (20 * mContext.getResources().getDisplayMetrics().density);
                d.setBounds(0, 0, size, size);
                span.setSpan(new ImageSpan(d), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public void setFaceOpreateListener(OnEmojiOprateListener listener) {
        mListener = listener;
    }

    public interface OnEmojiOprateListener {
        void onEmojiSelected(SpannableString spanEmojiStr);

        void onEmojiDeleted();
    }
}
