/*
 * A LinearLayout that inflates one child view for each kind of message and shows at most one of
 * them, picked by the message's real type on each init. Display options are read once from XML
 * attributes in the constructor and copied into a MsgParentViewAttr. At the start of every init
 * that object is pushed to most child views, and then every child is hidden before the matching
 * one is shown. setMsgViewParentClick hands one MsgViewParentClick to the child views as their
 * shared listener, routing their clicks to a single object.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

import bravivio.imui.R;

public class MsgViewParent  extends LinearLayout implements BaseMsgView {
    /**
     * find all child view
     */
    private TxtMsgView txtMsgView;
    private FileMsgView fileMsgView;
    private PhotoMsgView photoMsgView;
    private ShareMsgView shareMsgView;
    private VoiceMsgView voiceMsgView;
    private DeleteMsgView delete_item;
    private FilesMsgView filesMsgView;
    private VideoMsgView videoMsgView;
    private HrefMsgView hrefMsgView;
    private CommonCardMsgView commonCardMsgView;
    private DefaultMsgView defaultMsgView;
    private GroupNoticeMsgView groupNoticeMsgView;
    private TaskCardMsgView taskCardMsgView;
    private Context mContext;
    /**
     * A single object that every listening child view reports its clicks to.
     */
    private MsgViewParentClick msgViewParentClick;

    //子view属性控制
    private MsgParentViewAttr msgParentViewAttr;
    private boolean isShowStroke;//子view是否显示线条
    private boolean  isShowVoiceRedPoint;//语音是否显示是否已读红点
    private boolean  isShowShareDivider;//是否显示分享消息的分割线
    private int fileViewType;//文件类型
    private boolean isShowFileDivider;//文件分割线是否显示

    private boolean isUsingForSender;//是否是发送者界面展示

    /**
     * Like the fields above, this is read only in the constructor and copied into
     * msgParentViewAttr. The children see only that copy.
     */
    private boolean isCloseFilesDetail;
    private boolean isShowfilesForChuo;

    private boolean isShareViewScale;
    private boolean isWidthMatch;//宽度是否占满的父类。

    private int hrefStyle;//h5链接样式，0、普通消息的链接；1、公告消息中的链接样式；2、通知消息中的链接样式
    private boolean isShowAtColor;//是否显示@颜色、显示下划线、显示已读 默认true
    private boolean fileCollectStyle;//文件的样式是否是文件收回站的样式，默认false

    private boolean isShowVideoStroke;//显示视频线条

    private int  textMaxLines;//文本最大行数，默认0

    private boolean isPinStyle;//是否使用pin样式

    //获取语音view实例
    public VoiceMsgView getVoiceMsgView() {
        return voiceMsgView;
    }

    public MsgViewParent(Context context) {
        this(context, null);
    }

    public MsgViewParent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * When an attribute is absent, isShowStroke, isShowShareDivider, isShowFileDivider,
     * isUsingForSender and isShowAtColor default to true. Every other flag defaults to false and
     * every int defaults to 0.
     */
    public MsgViewParent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the code-only constructors pass a null AttributeSet, every read below returns its
        // default.
        TypedArray t = this.getContext().obtainStyledAttributes(attrs, R.styleable.MsgViewParent);
        isShowStroke = t.getBoolean(R.styleable.MsgViewParent_isShowStroke,true);
        isShowVoiceRedPoint = t.getBoolean(R.styleable.MsgViewParent_isShowVoiceRedPoint,false);
        isShowShareDivider = t.getBoolean(R.styleable.MsgViewParent_isShowShareDivider,true);
        fileViewType = t.getInt(R.styleable.MsgViewParent_fileViewType,0);
        isShowFileDivider = t.getBoolean(R.styleable.MsgViewParent_isShowFileDivider,true);
        isUsingForSender  = t.getBoolean(R.styleable.MsgViewParent_isUsingForSender,true);

        isCloseFilesDetail= t.getBoolean(R.styleable.MsgViewParent_is_close_files_detail,false);
        isShowfilesForChuo  = t.getBoolean(R.styleable.MsgViewParent_is_showfiles_for_chuo,false);
        isShareViewScale = t.getBoolean(R.styleable.MsgViewParent_isShareViewScale,false);

        isWidthMatch = t.getBoolean(R.styleable.MsgViewParent_is_width_match,false);

        hrefStyle =  t.getInt(R.styleable.MsgViewParent_href_style,0);
        isShowAtColor = t.getBoolean(R.styleable.MsgViewParent_isShowAtColor,true);
        fileCollectStyle = t.getBoolean(R.styleable.MsgViewParent_file_collect_style,false);
        isShowVideoStroke = t.getBoolean(R.styleable.MsgViewParent_is_show_video_stroke,false);
        textMaxLines =  t.getInt(R.styleable.MsgViewParent_text_max_lines,0);
        isPinStyle =  t.getBoolean(R.styleable.MsgViewParent_pin_style,false);

        // Recycling has to come after the last read, since the TypedArray cannot be used once it
        // is recycled.
        t.recycle();

        mContext = context;
        // Passing this as the root attaches the layout's children to this LinearLayout and returns
        // this, so the lookups below search this view's own children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_msg_parent_view, this);
        // Each cast assumes the view with that id in the layout is of the named class. Otherwise a
        // ClassCastException is thrown here.
        txtMsgView = (TxtMsgView) view.findViewById(R.id.txt_item);
        fileMsgView = (FileMsgView) view.findViewById(R.id.file_item);
        photoMsgView = (PhotoMsgView) view.findViewById(R.id.photo_item);
        shareMsgView = (ShareMsgView) view.findViewById(R.id.share_item);
        voiceMsgView = (VoiceMsgView) view.findViewById(R.id.voice_item);
        delete_item = (DeleteMsgView) view.findViewById(R.id.delete_item);
        filesMsgView = (FilesMsgView) view.findViewById(R.id.files_item);// 多文件展示
        videoMsgView = (VideoMsgView) view.findViewById(R.id.video_item);
        hrefMsgView = (HrefMsgView) view.findViewById(R.id.href_item);
        commonCardMsgView = (CommonCardMsgView) view.findViewById(R.id.common_card_item);
        defaultMsgView = (DefaultMsgView) view.findViewById(R.id.default_item);
        groupNoticeMsgView = (GroupNoticeMsgView) view.findViewById(R.id.group_notice_item);
        taskCardMsgView = (TaskCardMsgView) view.findViewById(R.id.task_card_item);

        //隐藏所有子view
        defaultMsgView.setVisibility(GONE);
        txtMsgView.setVisibility(GONE);
        fileMsgView.setVisibility(GONE);
        photoMsgView.setVisibility(GONE);
        shareMsgView.setVisibility(GONE);
        voiceMsgView.setVisibility(GONE);
        delete_item.setVisibility(GONE);
        filesMsgView.setVisibility(GONE); //多文件展示
        videoMsgView.setVisibility(GONE);
        hrefMsgView.setVisibility(GONE);
        commonCardMsgView.setVisibility(GONE);
        groupNoticeMsgView.setVisibility(GONE);
        taskCardMsgView.setVisibility(GONE);

        //子view属性控制
        msgParentViewAttr = new MsgParentViewAttr();
        // Copies every flag read above into the shared attribute object, which init later hands to
        // the children.
        msgParentViewAttr.setFileViewType(fileViewType);
        msgParentViewAttr.setShowShareDivider(isShowShareDivider);
        msgParentViewAttr.setShowStroke(isShowStroke);
        msgParentViewAttr.setShowFileDivider(isShowFileDivider);
        msgParentViewAttr.setShowVoiceRedPoint(isShowVoiceRedPoint);
        msgParentViewAttr.setUsingForSender(isUsingForSender);
        msgParentViewAttr.setCloseFilesDetail(isCloseFilesDetail);
        msgParentViewAttr.setShowfilesForChuo(isShowfilesForChuo);
        msgParentViewAttr.setShareViewScale(isShareViewScale);
        msgParentViewAttr.setHrefStyle(hrefStyle);
        msgParentViewAttr.setWidthMatch(isWidthMatch);
        msgParentViewAttr.setShowAtColor(isShowAtColor);
        msgParentViewAttr.setFileCollectStyle(fileCollectStyle);
        msgParentViewAttr.setShowVideoStroke(isShowVideoStroke);
        msgParentViewAttr.setTextMaxLines(textMaxLines);
        msgParentViewAttr.setPinStyle(isPinStyle);
    }

    /**
     * The same instance is passed to the children on every init, so changing it here takes effect
     * on the next init.
     */
    public MsgParentViewAttr getMsgParentViewAttr() {
        return msgParentViewAttr;
    }

    @Override
    public void init(IMessage item) {
        // Uses an empty tag, which only the voice view receives.
        init(item,"");
    }

    /**
     * The attribute object goes to nine children. photoMsgView, commonCardMsgView, defaultMsgView
     * and groupNoticeMsgView never receive it. Every child is then hidden first, so one shown for
     * an earlier message on this same view does not stay visible.
     */
    public void init(IMessage item, String tag) {
        //子view属性控制
        txtMsgView.setLayoutAttr(msgParentViewAttr);
        fileMsgView.setLayoutAttr(msgParentViewAttr);
        shareMsgView.setLayoutAttr(msgParentViewAttr);
        voiceMsgView.setLayoutAttr(msgParentViewAttr);
        delete_item.setLayoutAttr(msgParentViewAttr);
        filesMsgView.setLayoutAttr(msgParentViewAttr);
        videoMsgView.setLayoutAttr(msgParentViewAttr);
        hrefMsgView.setLayoutAttr(msgParentViewAttr);
        taskCardMsgView.setLayoutAttr(msgParentViewAttr);

        //隐藏所有子view
        fileMsgView.setVisibility(GONE);
        photoMsgView.setVisibility(GONE);
        shareMsgView.setVisibility(GONE);
        voiceMsgView.setVisibility(GONE);
        txtMsgView.setVisibility(GONE);
        delete_item.setVisibility(GONE);
        videoMsgView.setVisibility(GONE);
        filesMsgView.setVisibility(GONE);
        hrefMsgView.setVisibility(GONE);
        commonCardMsgView.setVisibility(GONE);
        defaultMsgView.setVisibility(GONE);
        groupNoticeMsgView.setVisibility(GONE);
        taskCardMsgView.setVisibility(GONE);
        // A null message shows the delete view and passes it the null.
        if (item==null){
            delete_item.setVisibility(VISIBLE);
            delete_item.init(item);
            return;
        }

        // getRealType is used as an index into the enum's declaration order, so stored numbers
        // must match that order. For example, 0 selects the first constant, and a value outside 0
        // to values().length - 1 throws ArrayIndexOutOfBoundsException.
        IMessage.MessageType type = IMessage.MessageType.values()[item.getRealType()];
        switch (type){
            case SEND_TEXT:
            case RECEIVE_TEXT:
                txtMsgView.init(item);
                txtMsgView.setVisibility(VISIBLE);
                break;
            // Video-voice messages, and plain video messages below, show nothing, so every child
            // stays hidden.
            case SEND_VIDEO_VOICE:
            case RECEIVE_VIDEO_VOICE:
                break;
            case SEND_IMAGE:
            case RECEIVE_IMAGE:
                photoMsgView.setVisibility(VISIBLE);
                photoMsgView .init(item);
                break;
            case SEND_SHARE:
            case RECEIVE_SHARE:
                shareMsgView.setVisibility(VISIBLE);
                shareMsgView.init(item);
                break;
            case SEND_VIDEO:
            case RECEIVE_VIDEO:
                break;
            case SEND_VOICE:
            case RECEIVE_VOICE:
                voiceMsgView.setVisibility(VISIBLE);
                // The voice view is the only child that receives the tag.
                voiceMsgView.init(item, tag);
                break;
            case SEND_FILE:
            case RECEIVE_FILE:
                fileMsgView.setVisibility(VISIBLE);
                fileMsgView.init(item);
                break;
            case SEND_FILE_S:
            case RECEIVE_FILE_S:
                //增加文件类型判断
                List<Msg.MultiFileBean> filesList  = item.getFilesList();
                if(filesList!=null&&filesList.size()==1){
                    Msg.MultiFileBean multiFileBean = filesList.get(0);
                    String type2 = multiFileBean.getType();
                    if("video".equals(type2)){//发送单个视频
                        videoMsgView.setVisibility(VISIBLE);
                        videoMsgView.init(item);
                        return;
                    }
                }
                filesMsgView.setVisibility(VISIBLE);
                filesMsgView.init(item);
                break;
            case SEND_HREF:
            case RECEIVE_HREF:
                hrefMsgView.setVisibility(VISIBLE);
                hrefMsgView.init(item);
                break;
            case SEND_COMMON_CARD:
            case RECEIVE_COMMON_CARD:
                commonCardMsgView.setVisibility(VISIBLE);
                commonCardMsgView.init(item);
                break;
            // The section, header, offer, bot, system, project and weekly-report types render
            // nothing and leave all children hidden.
            case SEND_SECTION:
                break;
            case RECEIVE_SECTION:
                break;
            case HEADER:
                break;
            case OFFER:
                break;
            case OFFER_EXAM:
                break;
            case OFFER_INTERVIEW_VIDEO:
                break;
            case OFFER_INTERVIEW_SITE:
                break;
            case OFFER_ENTRY:
                break;
            case BOT_UNIFORM:
                break;
            case SYSTEM:
                break;
            case PROJECT_INFO:
                break;
            case MONITORWEEKLYREPORT:
                break;
            case SEND_GROUP_NOTICE:
            case RECEIVE_GROUP_NOTICE:
                groupNoticeMsgView.setVisibility(VISIBLE);
                groupNoticeMsgView.init(item);
                break;
            case SEND_TASK:
            case RECEIVE_TASK:
                taskCardMsgView.setVisibility(VISIBLE);
                taskCardMsgView.init(item);
                break;
            // Any type not listed above goes to the default view.
            default:
                defaultMsgView.setVisibility(VISIBLE);
                defaultMsgView.init(item);
                break;
        }
    }

    /**
     * Does nothing here.
     */
    @Override
    public void create() {
    }

    public MsgViewParentClick getMsgViewParentClick() {
        return msgViewParentClick;
    }

    /**
     * The same listener is registered on ten children, replacing any earlier one. The delete,
     * default and group-notice views are not given it.
     */
    public void setMsgViewParentClick(MsgViewParentClick msgViewParentClick) {
        this.msgViewParentClick = msgViewParentClick;
        txtMsgView.setTxtMsgListener(this.msgViewParentClick);
        fileMsgView.setFileMsgListener(this.msgViewParentClick);

        photoMsgView.setPhotoMsgListener(this.msgViewParentClick);
        shareMsgView.setShareMsgListener(this.msgViewParentClick);
        voiceMsgView.setVoiceMsgListener(this.msgViewParentClick);
        filesMsgView.setFilesMsgListener(this.msgViewParentClick);//多文件展示

        videoMsgView.setVideoMsgListener(this.msgViewParentClick);
        hrefMsgView.setOnHrefClick(this.msgViewParentClick);
        commonCardMsgView.setOnButtonListener(this.msgViewParentClick);
        taskCardMsgView.setOnTaskClickListener(this.msgViewParentClick);

    }

    /**
     * Does nothing here.
     */
    @Override
    public void destroy() {

    }
}
