/*
 * Binds a file search result: convert highlights the keyword in the title, loads a file-type icon,
 * shows owner and formatted date, and stores the item as the tag of title and row. The holder
 * itself is the click listener; onClick reads the tag back to report a fileContent click.
 */
package com.bravivio.im.adapter.hold;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.SearchMessageAdapter;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imui.chatinput.emoji.EmojiUtils;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.model.im.bean.ISearchMessage;

public class SearchFileViewHolder extends SearchBaseViewHolder
        implements ISearchViewHolder, View.OnClickListener {

    private TextView title;
    private TextView owner;
    private ImageView head;
    private TextView date;
    private RelativeLayout main;

    public SearchFileViewHolder(View view, SearchMessageAdapter.OnItemClickListener onItemClickListener) {
        super(view, onItemClickListener);
        main = view.findViewById(R.id.rl_main_view);
        title = view.findViewById(bravivio.imsdk.R.id.tv_title);
        head = view.findViewById(R.id.iv_head);
        date = view.findViewById(R.id.tv_date);
        owner = view.findViewById(R.id.tv_owner);
    }

    @Override
    public void convert(final ISearchMessage item, final int position) {
        if (item == null) return;
        String keyword = item.getKeyword();
        String s = TextUtils.isEmpty(item.getDisplayTitle()) ? "" : item.getDisplayTitle();
        // The keyword marks which part of the title is highlighted; the same plain text and span
        // then go to EmojiUtils with the title view.
        SpannableString spannableString = TextSpan.parseHighLightText(s, keyword, null);
        title.setText(spannableString);
        EmojiUtils.setEmojiAndText(IMContext.instance().get(), s, spannableString, title);
        // The avatar value is turned into an icon URL by FileUtils before Glide loads it into the
        // head view.
        String fileIconUrl = FileUtils.getFileIconUrl(item.getAvatar());
        GlideUtils.loadImage(fileIconUrl, head);
        owner.setText(item.getName());
        // date is in seconds
        String time = TimeUtils.getTime(2, item.getDate() * 1000L);
        date.setText(time);
        // The tag carries the item to onClick, so the shared listener reports the item bound last.
        title.setTag(item);
        title.setOnClickListener(this);
        main.setTag(item);
        main.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views without a tag, or a missing listener, are ignored.
        if (mOnItemClickListener != null && v.getTag() != null){
            mOnItemClickListener.onItemClicked((ISearchMessage) v.getTag(), ISearchMessage.SearchItemType.fileContent);
        }
    }
}
