/*
 * Binds one message search result into a recycled row. The title, name, avatar, date and time are
 * set at once, while the highlighted, emoji-rendered description is built on an io thread and
 * applied on the main thread. boundMsgId is written at the start of each convert; it is the shared
 * state that lets a late result tell whether the holder still shows its message. Taps on the row,
 * the avatar and @-mentions go to the listener handed to the constructor, through the base class's
 * mOnItemClickListener.
 */
package com.bravivio.im.adapter.hold;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.SearchMessageAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imui.chatinput.emoji.EmojiUtils;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.LinkClickMethod;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.model.im.bean.ISearchMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SearchMessageViewHolder extends SearchBaseViewHolder implements ISearchViewHolder {
    private RelativeLayout main;
    private CircleImageView head;
    private TextView name;
    private TextView title;
    private TextView description;
    private TextView date;
    private TextView time;
    /**
     * Id of the message most recently passed to convert. The async description callback compares
     * against it, so a result that arrives after the holder was rebound to another message is
     * dropped.
     */
    private String boundMsgId;

    public SearchMessageViewHolder(View view, SearchMessageAdapter.OnItemClickListener onItemClickListener) {
        super(view, onItemClickListener);
        main =  (RelativeLayout) view.findViewById(R.id.rl_main_view);
        name =  (TextView) view.findViewById(bravivio.imsdk.R.id.tv_name);
        title =  (TextView) view.findViewById(bravivio.imsdk.R.id.tv_title);
        head =  (CircleImageView) view.findViewById(R.id.iv_head);
        description = (TextView) view.findViewById(R.id.tv_description);
        time = (TextView) view.findViewById(R.id.tv_time);
        date = view.findViewById(R.id.tv_date);
    }

    @Override
    public void convert(final ISearchMessage item, final int position) {
        // A null item returns before any view is touched, so the row keeps whatever an earlier
        // bind left in it.
        if(item == null){
            return;
        }
        final boolean isHrefMsg = item.isHrefMsg();
        // Set before the async work starts, so any pending result for a previously bound message
        // already fails the id check.
        boundMsgId = item.getMsg_id();
        final String keywordString = item.getKeyword();
        String name_show ="";
        String title_show;
        if (TextUtils.isEmpty(item.getDisplayTitle())){
            title_show = "";
        }else {
            title_show = item.getDisplayTitle();
        }
        if(TextUtils.isEmpty(item.getName())){
            name_show = "";
        }else {
            name_show = item.getName();
        }
        String description_show = "";
        String finalTitle_show = title_show;
        String finalName_show = name_show;
        title.setText(finalTitle_show);
        name.setText(finalName_show);


        // Link messages show a fixed prefix followed by the link title instead of the description.
        // Other messages fall back to an empty string when they have no description.
        if (isHrefMsg) {
            description_show = "[链接]"+item.getHrefTitle();
        } else {
            if(!TextUtils.isEmpty(item.getDescription())) {
                description_show = item.getDescription();
            }
        }

        String finalDescription_show = description_show;
        // Highlighting and emoji parsing run on Schedulers.io(), and the result is delivered on
        // the main thread, where views may be changed. Example: the holder is bound to message a,
        // then rebound to b before a's span is ready; boundMsgId is now b, so a's SpannableHolder
        // fails the check and is ignored.
        Observable.create(new ObservableOnSubscribe<SpannableHolder>() {
            @Override
            public void subscribe(ObservableEmitter<SpannableHolder> emitter) throws Exception {
                // The keyword is highlighted first, with @-mention clicks routed to onAtClicked.
                // The emoji pass then receives both the raw text and this highlighted span.
                SpannableString spannableString = TextSpan.parseHighLightText(finalDescription_show, keywordString, new MsgListAdapter.OnAtInfoClickListener() {
                    @Override
                    public void onAtInfoClick(String atId) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onAtClicked(atId);
                        }
                    }
                });
               spannableString = EmojiUtils.setEmojiAndText( IMContext.instance().get(), finalDescription_show, spannableString);
                // The msg id travels with the span so the main-thread callback can match it
                // against boundMsgId.
                SpannableHolder spannableHolder = new SpannableHolder(spannableString,item.getMsg_id());
                emitter.onNext(spannableHolder);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SpannableHolder>(){

            @Override
            public void accept(SpannableHolder spannableHolder) throws Exception {
                // Only apply if the holder still shows the same message
                if(spannableHolder != null && spannableHolder.msgId != null && spannableHolder.msgId.equals(boundMsgId)){
                    description.setMovementMethod(LinkClickMethod.getInstance());
                    description.setText(spannableHolder.spannableString);
                    TextViewUtils.interceptHyperLink(description, new MsgListAdapter.OnLinkClickListener() {
                        @Override
                        public void onLinkClick(String url, int type) {
                            IMRouter.startCommonWebActivity(description.getContext(),url);
                        }
                    });
                    // Taps on the description are forwarded to the row, so they reach the same
                    // item handler as a tap anywhere else in the row.
                    description.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            main.performClick();
                        }
                    });
                }
            }
        });

        GlideUtils.loadImage(item.getAvatar(), head);
        // The time and date labels are both derived from the same item date.
        time.setText(DateUtil.getSearchDateTime(item.getDate()));
        date.setText(DateUtil.getSearchDate(item.getDate()));
        // The conversation type decides how the name is decorated. Each branch sets or clears the
        // compound drawable, because a recycled row may still carry the previous item's icon. Type
        // "3" also replaces the name set above with the title prefixed by #.
        String type = item.getConversationType();
        if ("2".equals(type)) {
            Tools.setTextDrawable(IMContext.instance().get(), bravivio.imsdk.R.drawable.msg_icon_qunliao_lock, name, 0);
        } else if ("3".equals(type)) {
            name.setText("#" +finalTitle_show);
            name.setCompoundDrawables(null, null, null, null);
        } else {
            name.setCompoundDrawables(null, null, null, null);
        }

        // Listeners are rebound on every convert so they capture the current item rather than one
        // from an earlier bind.
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(item,ISearchMessage.SearchItemType.messageContent);
                }
            }
        });
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAvatarClicked(item);
                }
            }
        });
    }
    /**
     * Pairs a finished span with the message id it was built for; that id is how stale results are
     * detected.
     */
    class SpannableHolder{
        SpannableString spannableString;
        String msgId;

        public SpannableHolder(SpannableString spannableString, String msgId) {
            this.spannableString = spannableString;
            this.msgId = msgId;
        }
    }
}
