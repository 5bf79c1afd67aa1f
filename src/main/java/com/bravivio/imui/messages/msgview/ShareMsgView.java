/*
 * Renders a forwarded message: an optional line of text added by the sharer, then a card
 * describing the original message. The card holds its sender avatar and name, its text, either a
 * single name line or a list of file names, and a source line naming the conversation type and
 * date. Stroke, divider, @ colouring and card width come from a MsgParentViewAttr that must be set
 * through setLayoutAttr before init, because init and its helpers read it without a null check.
 * init styles the outer bubble and sharer text, bindOriginal fills the card, and updateLayout then
 * measures the filled card to size it; every tap goes to an optional ShareMsgListener.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.CenterImageSpan;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.List;

import bravivio.imui.R;

public class ShareMsgView extends LinearLayout implements BaseMsgView {
    private Context mContext;
    private ShareMsgListener shareMsgListener;
    private RelativeLayout rl_share_container;
    private RelativeLayout rl_share_info;
    private TextView tv_msgitem_message;
    private TextView v_spit;
    private TextView tv_share_name;
    private TextView tv_share_text;
    private TextView tv_share_type;
    private TextView h_split;
    private RelativeLayout rl_share;
    private CircleImageView iv_share_head;
    private TextView tv_original_name;
    //祖父容器的布局属性
    private MsgParentViewAttr msgParentViewAttr;
    private RecyclerView fileRv;
    private FilesAdapter adapter;

    /**
     * Both hold a MeasureSpec of size 0 in UNSPECIFIED mode rather than a pixel size; updateLayout
     * measures the card with them to learn its natural, unconstrained width.
     */
    private int width;
    private int height;




    /**
     * Callbacks receive the original shared message rather than the wrapping message, except the
     * link and @ callbacks, which receive only the URL and style or the user id.
     */
    public interface ShareMsgListener {
        void shareAvatarClick(IMessage original);

        void onLinkClick(String url, int style);

        void shareAtClick(String userId);

        void shareWholeAreaClick(IMessage original);

        void shareWholeAreaLongClick(IMessage original);

        void shareFileClick(IMessage original,int position,Msg.MultiFileBean fileBean);
        void shareFileClick(IMessage original,int position);

        void shareFileLongClick(IMessage original);

    }

    public ShareMsgListener getShareMsgListener() {
        return shareMsgListener;
    }

    public void setShareMsgListener(ShareMsgListener shareMsgListener) {
        this.shareMsgListener = shareMsgListener;
    }

    public ShareMsgView(Context context) {
        this(context, null);
    }

    public ShareMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShareMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater mLayoutInflaterCompat = LayoutInflater.from(mContext);
        View view = mLayoutInflaterCompat.inflate(R.layout.item_sharemsg_view, this);
        rl_share_container = (RelativeLayout) view.findViewById(R.id.msg_share_container);
        rl_share_info = (RelativeLayout) view.findViewById(R.id.rl_share_info);
        tv_msgitem_message = (TextView) view.findViewById(R.id.tv_msgitem_message);
        v_spit = (TextView) view.findViewById(R.id.v_spit);
        tv_share_name = (TextView) view.findViewById(R.id.tv_share_name);
        tv_share_text = (TextView) view.findViewById(R.id.tv_share_text);
        tv_share_type = (TextView) view.findViewById(R.id.tv_share_type);
        h_split = (TextView) view.findViewById(R.id.h_split);
        iv_share_head = (CircleImageView) view.findViewById(R.id.iv_share_head);
        rl_share = view.findViewById(R.id.rl_share);
        tv_original_name =  view.findViewById(R.id.tv_name);
        fileRv =  view.findViewById(R.id.rv_share_file);
        // One adapter is created here and reused for every bind; bindOriginal only swaps its data.
        fileRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FilesAdapter(getContext() );
        fileRv.setAdapter(adapter);
        width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }
    public void setLayoutAttr(MsgParentViewAttr attr){
        this.msgParentViewAttr = attr;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void init(IMessage message) {
        // Density is truncated before multiplying, so a density of 2.75 gives 12*2 = 24 px, and
        // the half paddings below become 12 px.
        int padding = 12*(int)mContext.getResources().getDisplayMetrics().density;
        String displayText =  message.getShareText();
        // The divider shows only when the sharer added text and the parent attributes allow it;
        // without text it is always hidden.
        if(!TextUtils.isEmpty(displayText))//分隔线依据是否有文字显示
        {
            if (msgParentViewAttr.isShowShareDivider())
                h_split.setVisibility(View.VISIBLE);
            else
                h_split.setVisibility(View.GONE);
        }else{
            h_split.setVisibility(View.GONE);
        }

        // With a stroke, the container gets the bubble background and inner padding on top, start
        // and bottom. Without one, the background is removed and only a half bottom padding under
        // the sharer text remains.
        if (msgParentViewAttr.isShowStroke()){
            rl_share_container.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
            tv_msgitem_message.setPadding(padding, (int) (padding / 2.0),0, (int) (padding / 2.0));
            rl_share.setPadding(padding, padding,0, padding);
        }else{
            rl_share_container.setBackground(null);
            tv_msgitem_message.setPadding(0,0,0, (int) (padding / 2.0));
            rl_share.setPadding(0,0,0,0);
        }

        if (!TextUtils.isEmpty(displayText)) {
            TextViewUtils.setText(mContext,tv_msgitem_message, displayText, new MsgListAdapter.OnLinkClickListener() {
                @Override
                public void onLinkClick(String url, int style) {
                    if (shareMsgListener!=null)
                        shareMsgListener.onLinkClick(url,style);
                }
            });
            // Even when text exists, isShowfilesForChuo() hides it; the text is still bound first.
            if (msgParentViewAttr.isShowfilesForChuo()){
                tv_msgitem_message.setVisibility(GONE);
            }else{
                tv_msgitem_message.setVisibility(VISIBLE);
            }

        }else{
            tv_msgitem_message.setVisibility(GONE);
        }
        // bindOriginal returns at once for a null original, in which case updateLayout is not
        // reached and the card keeps whatever widths it had before.
        bindOriginal(message.getOriginal());
    }
    /**
     * Sizes the card after its content is bound, so the measurement reflects the current text and
     * file list, and gives the horizontal divider the same width as the card.
     */
    private void updateLayout(){
        ViewGroup.LayoutParams layoutParams2 = h_split.getLayoutParams();
        // Example for the capped case with no scaling: if dp2px(256) yields 768 px, a natural
        // width of 900 px is cut to 768 for both card and divider, while 600 px leaves the card as
        // is and sets the divider to 600.
        if (!msgParentViewAttr.isWidthMatch()){
            rl_share_container.measure(width,height);
            int widths = rl_share_container.getMeasuredWidth();
            // The width cap is 210 dp when the share view is scaled and 256 dp otherwise.
            int x = msgParentViewAttr.isShareViewScale()?210:256;
            int realDp = DisplayUtil.dp2px(mContext,x);
            if (widths>realDp){
                ViewGroup.LayoutParams layoutParams = rl_share_container.getLayoutParams();
                layoutParams.width = realDp;
                rl_share_container.setLayoutParams(layoutParams);
                layoutParams2.width = realDp;
            }else{
                layoutParams2.width = widths;
            }
            h_split.setLayoutParams(layoutParams2);
        }else{

            // This cast assumes the container's parent is a LinearLayout. The end margin of 12 is
            // in pixels, not dp. The divider gets the unconstrained measured width, not the
            // parent's width.
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) rl_share_container.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setMarginEnd(12);
            rl_share_container.measure(width,height);
            layoutParams2.width  = rl_share_container.getMeasuredWidth();
            h_split.setLayoutParams(layoutParams2);

        }
    }
    private void bindOriginal(final IMessage original) {
        if (original == null) {
            return;
        }
        // getDimension returns pixels, truncated here; the value sizes the square lock icon drawn
        // for private groups.
        int lockSize = (int) mContext.getResources().getDimension(R.dimen.lock_size);
        // The avatar is hidden for a null or empty path, but its click handler is still set below.
        if(original.getSenderAvatarFilePath() != null && !original.getSenderAvatarFilePath().isEmpty()){
            iv_share_head.setVisibility(VISIBLE);
            MsgSoupportMode.getInstance().getImageLoader().loadAvatarImage(iv_share_head, original.getSenderAvatarFilePath());
        }else{
            iv_share_head.setVisibility(GONE);
        }
        iv_share_head.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareMsgListener!=null)
                    shareMsgListener.shareAvatarClick(original);
            }
        });
        tv_share_name.setText(original.getSenderDisplayName());
        boolean showAtColor = msgParentViewAttr.isShowAtColor();
        String displayText =  original.getShareText();
        if (!TextUtils.isEmpty(displayText)){//显示@或链接

            // The original text is bound with both @ and link handling; showAtColor from the
            // parent attributes is passed through, and both kinds of tap are forwarded to the
            // listener.
            TextViewUtils.setText(mContext,tv_share_text, displayText,showAtColor,new MsgListAdapter.OnAtInfoClickListener() {
                @Override
                public void onAtInfoClick(String userId) {
                    if (shareMsgListener!=null)
                        shareMsgListener.shareAtClick(userId);
                }
            },new MsgListAdapter.OnLinkClickListener() {
                @Override
                public void onLinkClick(String url, int style) {
                    if (shareMsgListener!=null)
                        shareMsgListener.onLinkClick(url,style);
                }
            });


            tv_share_text.setVisibility(VISIBLE);
        }else{
            // Clearing the text as well as hiding it stops text from an earlier bind from
            // lingering in the view.
            tv_share_text.setText("");
            tv_share_text.setVisibility(GONE);
        }
        // The original payload is an Object: a non-empty String shows as a single name line, and a
        // List fills the file list. Anything else, including null or an empty string, hides both.
        Object originDisplayText = original.getOriginalShareText();
        boolean isTypeString = originDisplayText!=null && originDisplayText instanceof String && !TextUtils.isEmpty(originDisplayText.toString());
        boolean isTypeFiles = originDisplayText!=null && originDisplayText instanceof List;
        if (isTypeString){
            tv_original_name.setText(originDisplayText.toString());
            tv_original_name.setVisibility(VISIBLE);
            fileRv.setVisibility(GONE);

        }else if (isTypeFiles){
            // The cast is unchecked; elements are only cast to MultiFileBean when the adapter
            // reads them, so a list of another type fails there with a ClassCastException.
            List<Msg.MultiFileBean> fileBeans = (List<Msg.MultiFileBean>) originDisplayText;
            adapter.setDatas(fileBeans,original);
            fileRv.setVisibility(VISIBLE);
            tv_original_name.setVisibility(GONE);

        }
        else {
                fileRv.setVisibility(GONE);
                tv_original_name.setVisibility(GONE);
        }
        // getTime() is treated as seconds and turned into milliseconds in long arithmetic, so
        // large values do not overflow int.
        String date = TimeUtils.getTime(6, original.getTime() * 1000L);
        // Replies insert the reply-tips string before the date separator in each source line
        // below.
        boolean isReply = original.isReplyMsg();
        String tips = mContext.getResources().getString(R.string.reply_tips);
        if(original.isGroup()){
            if(original.isPrivateChat()){//私有群
                Drawable start = mContext.getResources().getDrawable(R.drawable.msg_icon_qunliao_lock);
                // Bounds give the icon a lockSize square; the span then draws it in place of one
                // character of the text.
                start.setBounds(0,0,lockSize,lockSize);
                CenterImageSpan imgSpan = new CenterImageSpan(start);
                SpannableString spannableString;
                if(isReply){
                    String originalType = " "+original.getConversationName()+ tips +"  |  " + date;
                    spannableString = new SpannableString(originalType);
                    // The leading space at index 0 is the placeholder the lock icon replaces.
                    spannableString.setSpan(imgSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_share_type.setText(spannableString);
                }else{
                    String originalType = "发送自: "+original.getConversationName()+  "  |  " + date;
                    spannableString = new SpannableString(originalType);
                    // Index 4 is the space after the prefix "发送自:" (three characters and a colon),
                    // so the icon appears just before the conversation name.
                    spannableString.setSpan(imgSpan, 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                tv_share_type.setText(spannableString);
            }else{//普通群
                // Ordinary groups mark the name with a "#" instead of the lock icon.
                String originalType;
                if(isReply){
                    originalType = "#"+ original.getConversationName()+tips+"  |  " + date;
                }else{
                    originalType = "发送自:#"+ original.getConversationName()+"  |  " + date;
                }
                tv_share_type.setText(originalType);
            }
        }
        else{//即时消息
            // Outside groups the line starts with a fixed label instead of a conversation name.
            String originalType ;
            if(isReply){
                originalType = "即时消息" + tips+"  |  " + date;
            }else{
                originalType = "即时消息" +"  |  " + date;
            }
            tv_share_type.setText(originalType);
        }

        rl_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareMsgListener!=null)
                    shareMsgListener.shareWholeAreaClick(original);
            }
        });
        // Returning true consumes the long press so the whole-area click does not also fire.
        rl_share.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (shareMsgListener!=null)
                    shareMsgListener.shareWholeAreaLongClick(original);
                return true;
            }
        });
        // Runs last so the measurement includes the avatar, texts, file list and source line bound
        // above.
        updateLayout();
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }


    /**
     * An inner class, so each row can reach the enclosing view's shareMsgListener. The list it
     * shows is the one passed to setDatas, not a copy.
     */
    public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.FilesViewHolder> {
        private List<Msg.MultiFileBean> dataBeanList = new ArrayList<>();
        private Context context;
        private IMessage original;
        /**
         * Replaces the list reference and the original message together, then refreshes every row;
         * the original is what file callbacks report.
         */
        public void setDatas(List<Msg.MultiFileBean> datas,IMessage original){
            this.dataBeanList = datas;
            this.original = original;
            notifyDataSetChanged();
        }
        public List<Msg.MultiFileBean> getDataBeanList() {
            return dataBeanList;
        }
        public FilesAdapter(Context context) {
            this.context = context;
        }
        @NonNull
        @Override
        public FilesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Inflating against the RecyclerView with attachToRoot false lets the row's layout
            // parameters come from the parent without attaching it twice.
            FilesViewHolder holder = new FilesViewHolder(LayoutInflater.from(context).inflate(R.layout.share_files_item, viewGroup, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull FilesViewHolder filesViewHolder, final int position) {
            final Msg.MultiFileBean fileBean =  dataBeanList.get(position);
            // Null entries get no text or handlers in this bind.
            if (null != fileBean) {
                filesViewHolder.fileNameTv.setText(fileBean.getFile_name());
                // The click reports the bind-time position and the entry at that position in
                // original.getFilesList().
                filesViewHolder.fileNameTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shareMsgListener!=null)
                            shareMsgListener.shareFileClick(original,position,original.getFilesList().get(position));
                    }
                });
                filesViewHolder.fileNameTv.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (shareMsgListener!=null)
                            shareMsgListener.shareFileLongClick(original);
                        // Consumes the long press so no click follows.
                        return true;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return dataBeanList.size();
        }

        class FilesViewHolder extends RecyclerView.ViewHolder {
            TextView fileNameTv;
            public FilesViewHolder(@NonNull View itemView) {
                super(itemView);
                fileNameTv = (TextView)itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
