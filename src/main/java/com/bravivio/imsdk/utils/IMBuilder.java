/*
 * Turns chat messages into short display strings, and builds new outgoing message objects.
 * buildConversationContent makes the conversation-list preview. buildPushContent makes the
 * notification body and writes a push title onto the msg. buildMsgContentDesc and buildAtMsgText
 * make labels for other views. Each of these branches on type and subtype, falls back to
 * default_content, and ends with a fixed unsupported-type label. The text and file builders fill a
 * Msg with data, stamp the sender from IMToken, a sequence id from IMManager and a createat in
 * seconds, and compute push content last, once every field it reads is set. buildSystemMsg instead
 * returns a stored Message whose data is a serialized SystemDataBean.
 */
package com.bravivio.imsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.enumdef.MsgContentType;
import com.bravivio.imsdk.enumdef.MsgDirection;
import com.bravivio.imsdk.enumdef.MsgPlatform;
import com.bravivio.imsdk.enumdef.MsgSectionType;
import com.bravivio.imsdk.enumdef.MsgSendStatus;
import com.bravivio.imsdk.enumdef.MsgType;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imui.enumdef.CommonCreatorIdType;
import com.bravivio.imui.messages.view.MsgOfferInterviewType;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.MediaUtils;
import com.bravivio.imui.utils.PicUtils;
import com.bravivio.imui.utils.StringUtils;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.tt.retrofit.model.im.bean.CommonCardBean;
import com.bravivio.tt.retrofit.model.im.bean.CommonNoticeBean;
import com.bravivio.tt.retrofit.model.im.bean.SystemDataBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import bravivio.imsdk.R;

/**
 * A holder of static helpers only, with no fields, so calls share no state beyond IMToken,
 * IMManager and IMContext.
 */
public class IMBuilder {

    /**
     * Builds the recall notice. The name stays "你" when the caller recalled it or when item is
     * null; otherwise it is the sender's display name. Notice-assistant senders get name, a colon
     * and a fixed resource string. All others pass the name as the format argument of
     * withdraw_txt.
     */
    public static String buildWithdrawContent(boolean self, Message item) {
        String name = "你";
        if (false == self) {
            if (null != item) {
                name = item.getSenderDisplayName();
            }
        }

        String displayTxt;
        // A null item sends null to isNoticeAssistantMsg, which then returns false, so the
        // formatted withdraw_txt branch is taken.
        if (isNoticeAssistantMsg(null != item ? item.getSenderId() : null)) {
            displayTxt = name + ":" + IMContext.instance().get().getString(R.string.notice_withdraw_txt);
        } else {
            displayTxt = IMContext.instance().get().getString(R.string.withdraw_txt, name);
        }
        return displayTxt;
    }

    /**
     * The constant is on the left of equals, so a null creatorId gives false instead of throwing.
     */
    public static boolean isNoticeAssistantMsg(String creatorId) {
        if (CommonCreatorIdType.NoticeAssistant.value().equals(creatorId)) {
            return true;
        }
        return false;
    }

    /**
     * 构建会话内容
     */
    public static String buildConversationContent(Message message) {
        // Converts the stored Message into a socket Msg so both overloads share one set of
        // formatting rules.
        Msg msg = Message.buildMsg(message);
        return buildConversationContent(msg);
    }

    /**
     * 构建会话消息内容
     */
    public static String buildConversationContent(Msg msg) {
        // Builds the one-line preview shown for a conversation. A null msg gives an empty string.
        // Otherwise one label is chosen by subtype, with a different rule set for group-style and
        // private-style conversation types. Any subtype not listed falls back to default_content,
        // or to the unsupported label when that is empty.
        String content = "";
        if (msg == null) return content;
        // Writes the direction back onto the caller's msg before any branch. The msg leaves this
        // method marked send when its creator id equals the logged-in UUID, and receive otherwise.
        // Creator id must be non-null here because equals is called on it.
        if (msg.getCreator_id().equals(IMToken.init().getUUID())) {
            msg.setDirection(MsgDirection.send.value());
        } else {
            msg.setDirection(MsgDirection.receive.value());
        }

        String defaultContent = msg.getDefault_content();
        // The private-style set is listed here by name rather than taken from isPrivateChatMsg,
        // which uses a numeric range and treats bot_uniform as non-private. Here bot_uniform goes
        // to the no-prefix branch and gets its own conditional prefix further down.
        int conversation_type = msg.getConversation_type();
        //非私聊类会话，内容前加发送者名称
        if (conversation_type != ChatType.privat.value()
                && conversation_type != ChatType.unsport.value()
                && conversation_type != ChatType.assistant.value()
                && conversation_type != ChatType.recruit_child.value()
                && conversation_type != ChatType.bot_uniform.value()
                && conversation_type != ChatType.inform.value()
                && conversation_type != ChatType.exmailAssistant.value()) {
            // A txt message with null data fails this test. None of the later subtypes match
            // either, so it ends in the last else and previews as "name:" plus default_content.
            if (MsgContentType.txt.value().equals(msg.getSubtype()) && null != msg.getData()) {
                content = msg.getCreator_name() + ":" + msg.getData().getText();
            } else if (MsgContentType.image.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":[图片]";
            } else if (MsgContentType.voice.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":[语音]";
            } else if (MsgContentType.facetimeStart.value().equals(msg.getSubtype())) {
                Msg.DataBean videoDataBean = msg.getData();
                // Only audio_only equal to 1 selects the voice wording. Any other value, or
                // missing data, gives the video wording.
                if (videoDataBean != null && videoDataBean.getAudio_only() == 1) {
                    content = msg.getCreator_name() + ":邀请语音聊天";
                } else {
                    content = msg.getCreator_name() + ":邀请视频聊天";
                }
            } else if (MsgContentType.facetimeClose.value().equals(msg.getSubtype())) {
                Msg.DataBean videoDataBean = msg.getData();
                if (videoDataBean != null && videoDataBean.getAudio_only() == 1) {
                    content = msg.getCreator_name() + ":语音通话结束";
                } else {
                    content = msg.getCreator_name() + ":视频通话结束";
                }
            } else if (MsgContentType.section.value().equals(msg.getSubtype())) {
                // Section messages are told apart by the data's own type (file, image or share).
                // Any other section type shows default_content with no sender prefix, unlike the
                // generic fallback below.
                if (msg.getData() != null && MsgSectionType.file.value().equals(msg.getData().getType())) {
                    content = msg.getCreator_name() + ":[文件]";
                } else if (msg.getData() != null && MsgSectionType.image.value().equals(msg.getData().getType())) {
                    content = msg.getCreator_name() + ":[图片]";
                } else if (msg.getData() != null && MsgSectionType.share.value().equals(msg.getData().getType())) {
                    content = msg.getCreator_name() + ":[分享消息]";
                } else {
                    if (!TextUtils.isEmpty(defaultContent)) {
                        content = defaultContent;
                    } else {
                        content = "暂无法支持该消息类型";
                    }
                }
            } else if (MsgContentType.system.value().equals(msg.getSubtype())) {
                // System notices show the SystemDataBean content with no sender name, even in
                // group chats.
                content = msg.getData(SystemDataBean.class).getContent();
            } else if (MsgContentType.projectInfo.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":[项目详情]";
            } else if (MsgContentType.cardProjectTask.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":分享了任务";
            } else if (MsgContentType.botMonitorWeeklyReport.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":[效率管理]每周效率报告";
            } else if (MsgContentType.notice.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":[群公告]";
            }else if (MsgContentType.resident_apply_contact.value().equals(msg.getSubtype())){
                content = msg.getCreator_name() + ":[申请联系方式]";
            }else if (MsgContentType.resume_recommend.value().equals(msg.getSubtype())){
                content = msg.getCreator_name() + ":[简历推荐]";
            }else if(MsgContentType.bot_uniform_offer.value().equals(msg.getSubtype())){
                content = msg.getCreator_name() + ":[职位推荐]";
            }else if(MsgContentType.bot_uniform_project.value().equals(msg.getSubtype())){
                content = msg.getCreator_name() + ":[项目推荐]";
            }
            else if (MsgContentType.offerInfo.value().equals(msg.getSubtype())) {
                // Offer info always shows the fixed system-prompt label, with no sender name.
                content = "[系统提示]";
            } else if(MsgContentType.files.value().equals(msg.getSubtype())) {
                // Only one image or one video file gets its own label. Every other case, including
                // several files, reads as a file.
                if (msg.isSingleImageFile()){
                    content = msg.getCreator_name() + ":[图片]";
                }else if (msg.isSingleVideoFile()){
                    content = msg.getCreator_name() + ":[视频]";
                }else {
                    content = msg.getCreator_name() + ":[文件]";
                }
            }else if (MsgContentType.project_progress.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":[项目状态更新]";
            } else if (MsgContentType.href.value().equals(msg.getSubtype())){
                // The open-graph title wins when present, with the plain text as fallback. With no
                // data the preview is just "name:[链接]".
                String og_title = "";
                if (msg.getData() != null) {
                    if (TextUtils.isEmpty(msg.getData().getOg_title())) {
                        og_title = msg.getData().getText();
                    } else {
                        og_title = msg.getData().getOg_title();
                    }
                }
                String title = "[链接]" + og_title;
                content = msg.getCreator_name() + ":" + title;
            }
            else if (MsgContentType.common.value().equals(msg.getSubtype())){
                // The card's push text comes first, then default_content, then the unsupported
                // label. The sender prefix is added in every case.
                CommonCardBean commonCardBean = msg.getData(CommonCardBean.class);
                String text = "";
                if (commonCardBean != null && !TextUtils.isEmpty(commonCardBean.getMsg_push_content())){
                    text = commonCardBean.getMsg_push_content();
                }else {
                    if (!TextUtils.isEmpty(defaultContent)) {
                        text = defaultContent;
                    } else {
                        text = "暂无法支持该消息类型";
                    }
                }
                content = msg.getCreator_name() + ":" + text;
            }
            else if (MsgContentType.withdraw.value().equals(msg.getSubtype())) {
                // A recall notice keeps only what lies between the first "[" and the last "]". For
                // example "x[hello]y" becomes "hello". No sender prefix is added, and null data
                // previews as empty.
                if (null != msg.getData()) {
                    content = msg.getData().getText();
                    if (!TextUtils.isEmpty(content) && content.contains("[") && content.contains("]")) {
                        content = content.substring(content.indexOf("[") + 1, content.lastIndexOf("]"));
                    }
                } else {
                    content = "";
                }
            }
            else {
                // Fallback for group-style chats: default_content, or the unsupported label,
                // always prefixed with the creator name and a colon.
                if (!TextUtils.isEmpty(defaultContent)) {
                    content = defaultContent;
                } else {
                    content = "暂无法支持该消息类型";
                }
                content = msg.getCreator_name() + ":" + content;
            }
        } else {
            // Private-style conversations show the bare label with no sender name. bot_uniform is
            // the one exception and is prefixed after the chain.
            if (MsgContentType.txt.value().equals(msg.getSubtype()) && null != msg.getData()) {
                content = msg.getData().getText();
            } else if (MsgContentType.image.value().equals(msg.getSubtype())) {
                content = "[图片]";
            } else if (MsgContentType.voice.value().equals(msg.getSubtype())) {
                content = "[语音]";
            } else if (MsgContentType.facetimeStart.value().equals(msg.getSubtype())) {
                Msg.DataBean videoDataBean = msg.getData();
                if (videoDataBean != null && videoDataBean.getAudio_only() == 1) {
                    content = "邀请语音聊天";
                } else {
                    content = "邀请视频聊天";
                }
            } else if (MsgContentType.facetimeClose.value().equals(msg.getSubtype())) {
                Msg.DataBean videoDataBean = msg.getData();
                if (videoDataBean != null && videoDataBean.getAudio_only() == 1) {
                    content = "语音通话结束";
                } else {
                    content = "视频通话结束";
                }
            } else if (MsgContentType.section.value().equals(msg.getSubtype())) {
                if (msg.getData() != null && MsgSectionType.file.value().equals(msg.getData().getType())) {
                    content = "[文件]";
                } else if (msg.getData() != null && MsgSectionType.image.value().equals(msg.getData().getType())) {
                    content = "[图片]";
                } else if (msg.getData() != null && MsgSectionType.share.value().equals(msg.getData().getType())) {
                    content = "[分享消息]";
                } else {
                    if (!TextUtils.isEmpty(defaultContent)) {
                        content = defaultContent;
                    } else {
                        content = "暂无法支持该消息类型";
                    }
                }
            } else if (MsgContentType.residentDelivery.value().equals(msg.getSubtype())) {
                // The raw DataBean is serialized and parsed back through Gson with a TypeToken so
                // that getDetail yields an OfferInterviewBean. If parsing gives null, the method
                // returns "" at once, skipping both the bot_uniform prefix and the read-status
                // prefix.
                Msg.DataBean dataBean = msg.getData();
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getType())) {
                    String json = GsonUtils.toJson(dataBean);
                    Type type = new TypeToken<Msg.DataBean<Msg.DataBean.OfferInterviewBean>>() {
                    }.getType();
                    Msg.DataBean<Msg.DataBean.OfferInterviewBean> data = GsonUtils.fromJson(json, type);
                    if (data == null) {
                        return "";
                    }
                    if (MsgOfferInterviewType.exam.value().equals(data.getType())) {
                        content = "[笔试邀请]";
                    } else if (MsgOfferInterviewType.interview.value().equals(data.getType())) {
                        if (data.getDetail() != null) {
                            Msg.DataBean.OfferInterviewBean offerInterviewDetail = data.getDetail();
                            // imode "1" picks the on-site interview label and "0" the video
                            // interview label. Any other imode, or a missing detail, leaves the
                            // content empty.
                            if (offerInterviewDetail != null && "1".equals(offerInterviewDetail.getImode())) {
                                content = "[现场面试邀约]";
                            } else if (offerInterviewDetail != null && "0".equals(offerInterviewDetail.getImode())) {
                                content = "[视频面试邀约]";
                            }
                        }
                    } else if (MsgOfferInterviewType.entry.value().equals(data.getType())) {
                        content = "[入职通知]";
                    }
                }
            } else if (MsgContentType.botUniform.value().equals(msg.getSubtype())) {
                // The preview is the bot title's toString. A missing data or title leaves the
                // content empty.
                if (msg.getData() != null && msg.getData().getTitle() != null) {
                    content = msg.getData().getTitle().toString();
                }
            } else if (MsgContentType.offerInfo.value().equals(msg.getSubtype())) {
                content = "[系统提示]";
            } else if (MsgContentType.system.value().equals(msg.getSubtype())) {
                // As in the group branch, a system message shows the parsed SystemDataBean
                // content.
                content = msg.getData(SystemDataBean.class).getContent();
            } else if (MsgContentType.projectInfo.value().equals(msg.getSubtype())) {
                content = "[项目详情]";
            } else if (MsgContentType.cardProjectTask.value().equals(msg.getSubtype())) {
                content = "分享了任务";
            } else if (MsgContentType.resident_apply_contact.value().equals(msg.getSubtype())){
                content = "[申请联系方式]";
            }else if (MsgContentType.resume_recommend.value().equals(msg.getSubtype())){
                content = "[简历推荐]";
            }else if(MsgContentType.bot_uniform_offer.value().equals(msg.getSubtype())){
                content = "[职位推荐]";
            }else if(MsgContentType.bot_uniform_project.value().equals(msg.getSubtype())){
                content = "[项目推荐]";
            }else if(MsgContentType.bot_uniform_recruit.value().equals(msg.getSubtype())){
                content = "[职位进度提醒]";
            }else if(MsgContentType.files.value().equals(msg.getSubtype())) {
                if (msg.isSingleImageFile()){
                    content = "[图片]";
                }else if (msg.isSingleVideoFile()){
                    content = "[视频]";
                }else {
                    content = "[文件]";
                }
            }else if (MsgContentType.project_progress.value().equals(msg.getSubtype())) {
                content = "[项目状态更新]";
            } else if (MsgContentType.href.value().equals(msg.getSubtype())) {
                String og_title = "";
                if (msg.getData() != null) {
                    if (TextUtils.isEmpty(msg.getData().getOg_title())) {
                        og_title = msg.getData().getText();
                    } else {
                        og_title = msg.getData().getOg_title();
                    }
                }
                content = "[链接]" + og_title;
            }
            else if (MsgContentType.common.value().equals(msg.getSubtype())) {
                // Same fallback order as the group branch, but without the sender prefix.
                CommonCardBean commonCardBean = msg.getData(CommonCardBean.class);
                String text = "";
                if (commonCardBean != null && !TextUtils.isEmpty(commonCardBean.getMsg_push_content())){
                    text = commonCardBean.getMsg_push_content();
                }else {
                    if (!TextUtils.isEmpty(defaultContent)) {
                        text = defaultContent;
                    } else {
                        text = "暂无法支持该消息类型";
                    }
                }
                content = text;
            }
            else if (MsgContentType.withdraw.value().equals(msg.getSubtype())) {
                // Same bracket extraction as the group branch: "x[hello]y" previews as "hello".
                if (null != msg.getData()) {
                    content = msg.getData().getText();
                    if (!TextUtils.isEmpty(content) && content.contains("[") && content.contains("]")) {
                        content = content.substring(content.indexOf("[") + 1, content.lastIndexOf("]"));
                    }
                } else {
                    content = "";
                }
            }
            else if (MsgContentType.botMonitorWeeklyReport.value().equals(msg.getSubtype())) {
                content = "[效率管理]每周效率报告";
            } else if (MsgContentType.bot_www_notify.value().equals(msg.getSubtype())) {
                content = "[系统消息]";
            }
            else if(MsgContentType.common_notice.value().equals(msg.getSubtype())){
                //小铃铛通知消息
                CommonNoticeBean commonNoticeBean = msg.getData(CommonNoticeBean.class);
                if (commonNoticeBean != null && !TextUtils.isEmpty(commonNoticeBean.getMsg_push_content())){
                    content = commonNoticeBean.getMsg_push_content();
                }else {
                    if (!TextUtils.isEmpty(defaultContent)) {
                        content = defaultContent;
                    } else {
                        content = "暂无法支持该消息类型";
                    }
                }
            }
            else {
                // Fallback for private-style chats: default_content or the unsupported label, with
                // no name.
                if (!TextUtils.isEmpty(defaultContent)) {
                    content = defaultContent;
                } else {
                    content = "暂无法支持该消息类型";
                }
            }

            // bot_uniform previews get "name:" only when a creator name is present. The group
            // branch adds its prefix even when the name is empty.
            if (conversation_type == ChatType.bot_uniform.value()) {
                String creatorName = msg.getCreator_name();
                if (!TextUtils.isEmpty(creatorName)) {
                    content = creatorName + ":" + content;
                }
            }

            //自己发出的非自聊消息显示已读/未读
            if (!msg.isSelfChat() && msg.isSendMsg()) {

                String readStatusStr;
                if (msg.getUnread_num() > 0){
                    readStatusStr = "[未读]";
                }else {
                    readStatusStr = "[已读]";
                }

                content = readStatusStr+content;
            }

        }
        return content;
    }

    /**
     * Default overload, with @-filtering on: any message that contains an @ mention yields empty
     * push text.
     */
    public static String buildPushContent(Msg msg) {
        return buildPushContent(msg, true);
    }

    /**
     * 构建push内容
     */

    public static String buildPushContent(Msg msg, boolean needFilterAtMsg) {
        // Builds the notification body and, as a side effect, sets the msg's push_title. The body
        // is a label or text for message-type msgs, and the raw data text for any other type. It
        // is cut to 50 characters, then prefixed with the sender for group chats. type and subtype
        // are dereferenced with equals, so both must be non-null.
        if (null == msg) return "";
        String content = "";
        // Set only for txt messages whose text contains an @ mention, and for files messages whose
        // description does. It decides the final blanking step.
        boolean is_at = false; //消息中是否有@
        boolean isPrivateChat = isPrivateChatMsg(msg.getConversation_type());
        String defaultContent = msg.getDefault_content();
        String userName = msg.getCreator_name();
        String type = msg.getType();
        String subType = msg.getSubtype();
        if (type.equals(MsgType.message.value())) {
            if (subType.equals(MsgContentType.txt.value())) {
                String dataText = "";
                if (msg.getData() != null) {
                    dataText = msg.getData().getText();
                    is_at = TextSpan.isContainAt(dataText);
                }
                // parseAtInfo turns the @ markup into display text. It runs even on the empty
                // string when data is missing.
                content = TextSpan.parseAtInfo(dataText);
            } else if (subType.equals(MsgContentType.image.value())) {
                content = "[图片]";
            } else if (subType.equals(MsgContentType.facetimeStart.value())) {
                Msg.DataBean videoDataBean = msg.getData();
                if (videoDataBean != null && videoDataBean.getAudio_only() == 1) {
                    content = "邀请语音聊天";
                } else {
                    content = "邀请视频聊天";
                }
            } else if (subType.equals(MsgContentType.facetimeClose.value())) {
                Msg.DataBean videoDataBean = msg.getData();
                if (videoDataBean != null && videoDataBean.getAudio_only() == 1) {
                    content = "语音通话结束";
                } else {
                    content = "视频通话结束";
                }
            } else if (subType.equals(MsgContentType.voice.value())) {
                content = "[语音]";
            } else if (subType.equals(MsgContentType.section.value())) {
                String sectiontype = "";
                if (msg.getData() != null) {
                    sectiontype = msg.getData().getType();
                }
                if (MsgContentType.file.value().equals(sectiontype)) {
                    content = "[文件]";
                } else if (MsgContentType.image.value().equals(sectiontype)) {
                    content = "[图片]";
                } else if (msg.getData() != null && MsgSectionType.share.value().equals(msg.getData().getType())) {
                    content = "[分享]";
                } else {
                    if (!TextUtils.isEmpty(defaultContent)) {
                        content = defaultContent;
                    } else {
                        content = "暂无法支持该消息类型";
                    }
                }
            } else if (subType.equals(MsgContentType.share.value())) {
                // Top-level share and file subtypes map straight to fixed labels, separate from
                // the section sub-kinds above.
                content = "[分享转发]";
            } else if (subType.equals(MsgContentType.file.value())) {
                content = "[文件]";
            } else if (MsgContentType.residentDelivery.value().equals(subType)) {
                Msg.DataBean dataBean = msg.getData();
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getType())) {
                    String json = GsonUtils.toJson(dataBean);
                    Type type1 = new TypeToken<Msg.DataBean<Msg.DataBean.OfferInterviewBean>>() {
                    }.getType();
                    Msg.DataBean<Msg.DataBean.OfferInterviewBean> data = GsonUtils.fromJson(json, type1);
                    if (data == null) {
                        // A failed typed parse returns "" before push_title is written, so the msg
                        // keeps whatever push title it had.
                        return "";
                    }
                    if (MsgOfferInterviewType.exam.value().equals(data.getType())) {
                        content = "[笔试邀请]";
                    } else if (MsgOfferInterviewType.interview.value().equals(data.getType())) {
                        if (data.getDetail() != null) {
                            Msg.DataBean.OfferInterviewBean offerInterviewDetail = data.getDetail();
                            if (offerInterviewDetail != null && "1".equals(offerInterviewDetail.getImode())) {
                                content = "[现场面试邀约]";
                            } else if (offerInterviewDetail != null && "0".equals(offerInterviewDetail.getImode())) {
                                content = "[视频面试邀约]";
                            }
                        }
                    } else if (MsgOfferInterviewType.entry.value().equals(data.getType())) {
                        content = "[入职通知]";
                    }
                }
            } else if (MsgContentType.botUniform.value().equals(subType)) {
                if (msg.getData() != null && msg.getData().getTitle() != null) {
                    content = msg.getData().getTitle().toString();
                }
            } else if (MsgContentType.offerInfo.value().equals(subType)) {
                content = "[系统提示]";
            } else if (MsgContentType.system.value().equals(subType)) {
                // System messages use the parsed SystemDataBean content, just like the
                // conversation preview.
                content = msg.getData(SystemDataBean.class).getContent();
            } else if (MsgContentType.projectInfo.value().equals(subType)) {
                content = "[项目详情]";
            } else if (MsgContentType.cardProjectTask.value().equals(subType)) {
                content = "分享了任务";
            } else if (MsgContentType.botMonitorWeeklyReport.value().equals(subType)) {
                content = "[效率管理]每周效率报告";
            }else if (MsgContentType.resident_apply_contact.value().equals(msg.getSubtype())){
                content = "[申请联系方式]";
            }else if (MsgContentType.resume_recommend.value().equals(msg.getSubtype())){
                content = "[简历推荐]";
            }else if(MsgContentType.bot_uniform_offer.value().equals(msg.getSubtype())){
                content = "[职位推荐]";
            }else if(MsgContentType.bot_uniform_project.value().equals(msg.getSubtype())){
                content = "[项目推荐]";
            }else if(MsgContentType.bot_uniform_recruit.value().equals(msg.getSubtype())){
                content = "[职位进度提醒]";
            }else if(MsgContentType.files.value().equals(msg.getSubtype())) {
                if (msg.isSingleImageFile()){
                    content = "[图片]";
                }else if (msg.isSingleVideoFile()){
                    content = "[视频]";
                }else {
                    content = "[文件]";
                }
                // The description of a files message is scanned for @ mentions. data is read
                // without a null check here, so files messages need non-null data.
                String desc = msg.getData().getDesc();
                is_at = TextSpan.isContainAt(desc);
            }else if (MsgContentType.project_progress.value().equals(msg.getSubtype())) {
                content = "[项目状态更新]";
            }else if (MsgContentType.href.value().equals(msg.getSubtype())){
                String go_title = "";
                Msg.DataBean dataBean = msg.getData();
                if (dataBean != null) {
                    if (TextUtils.isEmpty(dataBean.getOg_title())) {
                        go_title = dataBean.getText();
                    } else {
                        go_title = dataBean.getOg_title();
                    }
                }
                // getText may return null. Resetting to "" keeps the label from becoming
                // "[链接]null".
                if (TextUtils.isEmpty(go_title)) {
                    go_title = "";
                }
                content = "[链接]" + go_title;
            } else  if (MsgContentType.common.value().equals(msg.getSubtype())){
                CommonCardBean commonCardBean = msg.getData(CommonCardBean.class);
                if (commonCardBean != null && !TextUtils.isEmpty(commonCardBean.getMsg_push_content())){
                    content=commonCardBean.getMsg_push_content();
                }else {
                    if (!TextUtils.isEmpty(defaultContent)) {
                        content = defaultContent;
                    } else {
                        content = "暂无法支持该消息类型";
                    }
                }
            } else if (MsgContentType.bot_www_notify.value().equals(msg.getSubtype())) {
                content = "[系统消息]";
            }
            else {
                if (!TextUtils.isEmpty(defaultContent)) {
                    content = defaultContent;
                } else {
                    content = "暂无法支持该消息类型";
                }
            }
        } else {
            // Non-message types carry no label and no sender formatting of their own. The body is
            // the data text, or empty when data is missing.
            String dataText = "";
            Msg.DataBean dataBean = msg.getData();

            if (dataBean != null) {
                dataText = dataBean.getText();
            }
            content = dataText;
        }

        //超出50个字的，截取前50个字
        if (!TextUtils.isEmpty(content) && content.length() > 50) {
            content = content.substring(0, 50);
        }
        String title = "";
        if (!TextUtils.isEmpty(userName)) {
            title = userName + ":";
        }

        // Group pushes are titled with the conversation name, and the body gets "name:" only if it
        // is non-empty. Private pushes are titled with the creator name and get no prefix.
        if (!isPrivateChat) {
            if (!TextUtils.isEmpty(content)) {
                content = title + content;
            } else {
                content = "";
            }
            msg.setPush_title(msg.getConversation_name());
        } else {
            // for 单聊push_title
            msg.setPush_title(msg.getCreator_name());
        }

        // Applied last, so an @-containing message gets an empty body, but its push_title has
        // still been set above.
        if (is_at && needFilterAtMsg) content = "";

        return content;
    }

    /**
     * Counts as private: unsport, privat, and any type whose value is at or above assistant,
     * except bot_uniform. The test depends on the numeric order of the ChatType values.
     */
    public static boolean isPrivateChatMsg(int conversation_type) {
        return (conversation_type == ChatType.unsport.value() ||
                conversation_type == ChatType.privat.value() ||
                (conversation_type >= ChatType.assistant.value() &&
                        conversation_type != ChatType.bot_uniform.value())); //bot_uniform不属于私聊case
    }

    /**
     * Convenience overload for plain system text: empty operation type, invite not revoked, and an
     * empty invite key.
     */
    public static Message buildSystemMsg(String text, String chatId, String usergroupId, long createat, String sender_id, int belong) {
        return buildSystemMsg(text, chatId, usergroupId, createat, sender_id, belong, "", false, "");
    }

    public static Message buildSystemMsg(String text, String chatId, String usergroupId, long createat, String sender_id, int belong, String operationType,
                                           boolean inviteRevoked, String inviteKey) {
        // Builds a local system Message with a fresh UUID as its id. Its conversation type is
        // always groupPrivate, whatever chatId is passed. createat is stored as given, so the
        // caller picks its unit.
        Message message = new Message();
        message.setMsgId(DevicesUtils.getUUID());       /// id
        message.setContentType(MsgContentType.system.value());
        message.setChatId(chatId);
        message.setUsergroupId(usergroupId);
        message.setTime(createat);                      ///createat
        message.setPushContent("");
        message.setDefaultContent("");
        message.setSenderId(sender_id);
        message.setConversationType(ChatType.groupPrivate.value());
        SystemDataBean systemDataBean = new SystemDataBean();
        systemDataBean.setText(text);
        if (!TextUtils.isEmpty(text)) {
            // The raw text is kept as text, while content gets the @-converted plain string. A
            // null span becomes "". Empty text leaves content unset.
            SpannableString spannableString = TextSpan.converseAtInfo(text, false);
            systemDataBean.setContent(spannableString == null ? "" : spannableString.toString());
        }
        systemDataBean.setBelong(belong);
        systemDataBean.setOperationType(operationType);
        systemDataBean.setInviteRevoked(inviteRevoked);
        systemDataBean.setInviteKey(inviteKey);
        // The bean is serialized through getDataString, so later edits to systemDataBean do not
        // affect the message.
        message.setData(systemDataBean.getDataString());
        return message;
    }

    /**
     * 构建消息对象
     *
     * @param text        发送的文本消息
     * @param receiver_id 接收者 userid
     * @param conversation  所在会话，可为空
     * @param isConversation 是否从会话发送
     * @return 需要发送的 msg 实体
     */
    public static Msg buildTextMsg(String text, String receiver_id, Conversation conversation, boolean isConversation) {

        // A null conversation leaves an empty id and name and a conversation type of 0. Only one
        // of conversation_id and receiver_ids is set, chosen by isConversation.
        String conversation_id = "";
        String conversation_name = "";
        int conversation_type = 0;
        if (conversation != null){
            conversation_id = conversation.getChatId();
            conversation_name = conversation.getName();
            conversation_type = conversation.getType();
        }

        Msg msg = new Msg();
        msg.setType(MsgType.message.value());//消息大类
        msg.setSubtype(MsgContentType.txt.value());//消息子类型
        msg.setPlatform(MsgPlatform.android.value());//消息来源平台
        if (isConversation) {
            msg.setConversation_id(conversation_id);//会话id
        }else {
            msg.setReceiver_ids(receiver_id);//用户id
        }

        Msg.DataBean data = new Msg.DataBean();
        data.setText(text);//封装消息内容
        msg.setData(data);//消息内容
        msg.setSequenceId(IMManager.getSequenceId());//时间序
        msg.setConversation_name(conversation_name);//会话名称
        msg.setConversation_type(conversation_type);//会话类型

        // createat is in whole seconds (milliseconds divided by 1000). buildBaseFileMsg uses the
        // same unit.
        msg.setCreateat(System.currentTimeMillis()/1000);//创建时间
        msg.setStatus(MsgSendStatus.sending.value());//发送状态
        msg.setDirection(MsgDirection.send.value());//消息方向
        msg.setCreator_id(IMToken.init().getUUID());//发送方id
        msg.setCreator_name(IMToken.init().getUserName());//发送方名称
        msg.setCreator_avatar(IMToken.init().getUserAvatar());//发送方头像

        // Must come after type, subtype, data, creator name and conversation type are set.
        // buildPushContent reads all of them to choose group or private formatting, and it also
        // writes push_title onto this msg.
        msg.setPush_content(IMBuilder.buildPushContent(msg));
        // A new message starts with one unread, so buildConversationContent gives it the unread
        // marker until the count changes.
        msg.setUnread_num(1);

        return msg;
    }

    /**
     * 构建语音消息
     *
     * @param fileName   语音文件名
     * @param filePath   语音文件路径
     * @param length     语音文件时长
     * @param id         会话id
     * @param sessionType 会话类型
     * @param sessionName     会话名称
     * @return
     */
    public static Msg buildAudioMsg(String fileName, String filePath, int length, String id, int sessionType, String sessionName) {
        // Records the local path, duration and original name. The upload name is the current
        // milliseconds, a dot, and the suffix FileUtils returns. For example a suffix of amr at
        // millis 12345 gives "12345.amr".
        Msg.DataBean messageBean = new Msg.DataBean();
        messageBean.setPath(filePath);
        messageBean.setDuration(length);
        messageBean.setFile_name(fileName);

        String file_s = FileUtils.getFileSuffix(fileName);

        String ossName = System.currentTimeMillis() + "." + file_s;
        messageBean.setOss_name(ossName);
        return buildBaseFileMsg(messageBean, MsgContentType.voice.value(), id, sessionType, sessionName);
    }

    /**
     * 构建图片消息
     *
     * @param filePath   图片文件路径
     * @param id         会话id
     * @param sessionType 会话类型
     * @param sessionName     会话名称
     * @return
     */
    public static Msg buildImageMsg(String filePath, String id, int sessionType, String sessionName) {
        // checkPicFormat may hand back a different path, and that path is the one decoded and
        // stored. A file that does not decode makes the method return null, so callers must handle
        // null.
        filePath = PicUtils.checkPicFormat(filePath);
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) return null;
        Msg.DataBean messageBean = new Msg.DataBean();
        messageBean.setWidth(bitmap.getWidth());
        messageBean.setHeight(bitmap.getHeight());
        // The size recorded is the decoded bitmap's pixel allocation in bytes, not the length of
        // the file on disk.
        messageBean.setSize(bitmap.getAllocationByteCount());
        messageBean.setPath(filePath);
        String fileName = messageBean.getFile_name();
        // The file name becomes a new UUID plus the path's extension, dot included. "/a/b.png"
        // gives "<uuid>.png", and a path with no dot gives just the UUID.
        if (!TextUtils.isEmpty(filePath)) {
            int dotIndex = filePath.lastIndexOf(".");
            String file_s = dotIndex >= 0 ? filePath.substring(dotIndex) : "";
            fileName = DevicesUtils.getUUID() + file_s;
        }
        messageBean.setFile_name(fileName);
        return buildBaseFileMsg(messageBean, MsgContentType.image.value(), id, sessionType, sessionName);
    }

    /**
     * 构建文件消息
     *
     * @param filePath   文件路径
     * @param id         会话id
     * @param sessionType 会话类型
     * @param sessionName     会话名称
     * @return
     */
    public static Msg buildFileMsg(String fileDesc, String filePath, String id, int sessionType, String sessionName) {
        // An empty path returns null. File length is cast to int for the size. Images are decoded
        // only for their width and height, which stay unset if decoding fails. The section type is
        // "image" or "file".
        Msg.DataBean messageBean = new Msg.DataBean();
        if (TextUtils.isEmpty(filePath)) return null;
        File file = new File(filePath);
        messageBean.setFile_name(file.getName());
        messageBean.setSize((int) file.length());
        messageBean.setPath(filePath);
        messageBean.setDesc(fileDesc);
        //文件和图片区分
        if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.image) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                messageBean.setWidth(bitmap.getWidth());
                messageBean.setHeight(bitmap.getHeight());
            }
            messageBean.setType("image");
        } else {
            messageBean.setType("file");
        }
        return buildBaseFileMsg(messageBean, MsgContentType.section.value(), id, sessionType, sessionName);
    }

    /**
     * 构建文件消息
     *
     * @param filePath   文件路径
     * @param id         会话id
     * @param sessionType 会话类型
     * @param sessionName     会话名称
     * @return
     */
    public static Msg buildFilesMsg(String desc, String filePath, String id, int sessionType, String sessionName) {
        // Wraps a single path as a one-element files list. An empty path returns null. The entry
        // type is image, video or file, judged from the file name.
        Msg.DataBean messageBean = new Msg.DataBean();
        Msg.MultiFileBean listBean = new Msg.MultiFileBean();
        if (TextUtils.isEmpty(filePath)) return null;
        File file = new File(filePath);
        listBean.setFile_name(file.getName());
        listBean.setSize((int) file.length());
        listBean.setFilePath(filePath);
        //文件和图片区分
        if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.image) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                listBean.setWidth(bitmap.getWidth());
                listBean.setHeight(bitmap.getHeight());
            }
            listBean.setType(MsgSectionType.image.value());
        } else if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.video) {
            listBean.setType(MsgSectionType.video.value());
            // The video's width and height are copied into both the display fields and the file_w
            // and file_h fields. The returned info bean is read without a null check.
            MediaUtils.VideoInfoBean bean = MediaUtils.getLocalVideoInfo(file.getAbsolutePath());
            listBean.setWidth(bean.width);
            listBean.setFile_w(bean.width);
            listBean.setHeight(bean.height);
            listBean.setFile_h(bean.height);
            listBean.setType(MsgSectionType.video.value());
        } else {
            listBean.setType(MsgSectionType.file.value());
        }
        String file_s = FileUtils.getFileSuffix(file.getName());
        // Same upload-name scheme as voice: current milliseconds, a dot, then the suffix.
        String ossName = System.currentTimeMillis() + "." + file_s;
        listBean.setOss_name(ossName);
        List<Msg.MultiFileBean> multiFileBeans = new ArrayList<>();
        multiFileBeans.add(listBean);
        messageBean.setFiles(multiFileBeans);
        messageBean.setDesc(desc);
        return buildBaseFileMsg(messageBean, MsgContentType.files.value(), id, sessionType, sessionName);
    }

    /**
     * Takes an already built file list as given: no file checks and no upload names are added
     * here.
     */
    public static Msg buildFilesMsg(String desc, List<Msg.MultiFileBean> multiFileBeans, String id, int sessionType, String sessionName) {
        Msg.DataBean messageBean = new Msg.DataBean();
        messageBean.setDesc(desc);
        messageBean.setFiles(multiFileBeans);
        return buildBaseFileMsg(messageBean, MsgContentType.files.value(), id, sessionType, sessionName);
    }

    /**
     * Re-sends a file that already has a remote id, upload name and URL. It copies them into a
     * section message instead of a files message, so nothing needs uploading. The type is image or
     * file, judged from the stored file name.
     */
    public static Msg buildHistoryFileMsg(String desc, Msg.MultiFileBean listBean, String id, int sessionType, String sessionName) {
        Msg.DataBean messageBean = new Msg.DataBean();
        messageBean.setDesc(desc);
        messageBean.setFile_name(listBean.getFile_name());
        messageBean.setSize(listBean.getFile_size());
        messageBean.setFile_id(listBean.getFile_id());
        messageBean.setOss_name(listBean.getOss_name());
        messageBean.setFile_url(listBean.getFile_url());
        messageBean.setWidth(listBean.getFile_w());
        messageBean.setHeight(listBean.getFile_h());
        messageBean.setThumbnail_url(listBean.getThumbnail());
        messageBean.setThumdHeight(messageBean.getThumdHeight());
        messageBean.setThumdWidth(messageBean.getThumdWidth());
        //文件和图片区分
        if (FileUtils.getFileEnumType(listBean.getFile_name()) == FileUtils.FileEnumType.image) {
            messageBean.setType("image");
        } else {
            messageBean.setType("file");
        }
        return buildBaseFileMsg(messageBean, MsgContentType.section.value(), id, sessionType, sessionName);
    }

    /**
     * 构建文件消息
     *
     * @param data
     * @param type
     * @param id
     * @param session_type
     * @param session_name
     * @return
     */
    public static Msg buildBaseFileMsg(Msg.DataBean data, String type, String id, int session_type, String session_name) {
        // Shared tail of the file builders. It always sets conversation_id and never receiver_ids,
        // marks the msg as sending with unread_num 1, and uses the current logged-in identity as
        // creator.
        Msg msg = new Msg();
        msg.setType(MsgType.message.value());
        msg.setDirection(MsgDirection.send.value());
        msg.setPlatform(MsgPlatform.android.value());
        msg.setSubtype(type);
        msg.setData(data);
        msg.setStatus(MsgSendStatus.sending.value());
        msg.setCreateat(System.currentTimeMillis()/1000);
        msg.setCreator_id(IMToken.init().getUUID());
        msg.setCreator_avatar(IMToken.init().getUserAvatar());
        msg.setCreator_name(IMToken.init().getUserName());
        msg.setConversation_id(id);
        msg.setUnread_num(1);
        msg.setConversation_name(session_name);
        msg.setConversation_type(session_type);
        // Runs after creator, conversation type, subtype and data are set, for the same reason as
        // in buildTextMsg. The sequence id does not affect push content, so its place after this
        // call does not matter.
        msg.setPush_content(IMBuilder.buildPushContent(msg));
        msg.setSequenceId(IMManager.getSequenceId());
        return msg;
    }

    /**
     * 从消息体上构建从会话中跳转的@界面的相关内容
     */

    public static String buildAtMsgText(Msg msg) {
        // Gives the text used for @-jump entries. txt uses the data text. section and files
        // re-parse the data string and use its description. Other message subtypes give empty, and
        // non-message types use default_content. msg, its type and its subtype must be non-null.
        String content = "";
        String defaultContent = msg.getDefault_content();
        String type = msg.getType();
        String subType = msg.getSubtype();
        if (type.equals(MsgType.message.value())) {
            if (subType.equals(MsgContentType.txt.value())) {
                if (msg.getData() != null)
                    content = msg.getData().getText();
            } else if (MsgContentType.section.value().equals(subType) || MsgContentType.files.value().equals(subType)) {
                Msg.DataBean data = GsonUtils.fromJson(msg.getDataString(), Msg.DataBean.class);
                content = data.getDesc();
            }
        } else {
            content = defaultContent;
        }

        // @ markup is converted to display text only when present. Line breaks are then replaced
        // so the text stays on one line.
        if (TextSpan.isContainAt(content)) {
            content = String.valueOf(TextSpan.converseAtInfo(content));
        }
        return StringUtils.replaceAllLineBreak(content);
    }

    /**
     * 构建消息content
     *
     * @param msg 消息
     * @return String
     */
    public static String buildMsgContentDesc(Msg msg) {

        // Gives a label per subtype, often with a name appended, such as an offer, project or
        // resume name. txt and call messages give an empty string. Non-message types also give
        // empty, since default_content is used only inside the message branch.
        String content = "";
        String defaultContent = msg.getDefault_content();
        String type = msg.getType();
        String subType = msg.getSubtype();

        if (type.equals(MsgType.message.value())) {
            if (subType.equals(MsgContentType.txt.value())) {
                //文本消息无描述
            } else if (subType.equals(MsgContentType.image.value())) {
                content = "[图片]";
            } else if (subType.equals(MsgContentType.facetimeStart.value()) ||
                    subType.equals(MsgContentType.facetimeClose.value())) {
                //视频、语音聊天无描述
            } else if (subType.equals(MsgContentType.voice.value())) {
                content = "[语音]";
            } else if (subType.equals(MsgContentType.section.value())) {
                String sectiontype = "";
                if (msg.getData() != null) {
                    sectiontype = msg.getData().getType();
                }
                if (MsgContentType.file.value().equals(sectiontype)) {
                    content = "[文件]";
                } else if (MsgContentType.image.value().equals(sectiontype)) {
                    content = "[图片]";
                } else if (MsgContentType.share.value().equals(sectiontype)) {
                    content = "[分享]";
                } else {
                    if (!TextUtils.isEmpty(defaultContent)) {
                        content = defaultContent;
                    } else {
                        content = "暂无法支持该消息类型";
                    }
                }
            } else if (subType.equals(MsgContentType.share.value())) {
                content = "[分享]";
            } else if (subType.equals(MsgContentType.file.value())) {
                content = "[文件]";
            } else if (MsgContentType.residentDelivery.value().equals(subType)) {
                Msg.DataBean dataBean = msg.getData();
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getType())) {
                    String json = GsonUtils.toJson(dataBean);
                    Type type1 = new TypeToken<Msg.DataBean<Msg.DataBean.OfferInterviewBean>>() {
                    }.getType();
                    Msg.DataBean<Msg.DataBean.OfferInterviewBean> data = GsonUtils.fromJson(json, type1);
                    if (data != null) {
                        // The offer name is appended to each offer label; an exam invite reads
                        // "[笔试邀约]" followed by the offer name.
                        String offerName = data.getOffer_name();
                        if (MsgOfferInterviewType.exam.value().equals(data.getType())) {
                            content = "[笔试邀约]" + offerName;
                        } else if (MsgOfferInterviewType.interview.value().equals(data.getType())) {
                            if (data.getDetail() != null) {
                                Msg.DataBean.OfferInterviewBean offerInterviewDetail = data.getDetail();
                                if (offerInterviewDetail != null && "1".equals(offerInterviewDetail.getImode())) {
                                    content = "[现场面试邀约]" + offerName;
                                } else if (offerInterviewDetail != null && "0".equals(offerInterviewDetail.getImode())) {
                                    content = "[视频面试邀约]" + offerName;
                                }
                            }
                        } else if (MsgOfferInterviewType.entry.value().equals(data.getType())) {
                            content = "[入职通知]" + offerName;
                        }
                    }
                }
            } else if (MsgContentType.offerInfo.value().equals(subType)) {
                Msg.DataBean dataBean = msg.getData();
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getName())) {
                    content = "[职位]" + dataBean.getName();
                } else {
                    content = "[职位]";
                }
            } else if (MsgContentType.system.value().equals(subType)) {
                content = "[系统消息]";
            } else if (MsgContentType.notice.value().equals(subType)){
                Msg.DataBean dataBean = msg.getData();
                if (dataBean != null && dataBean.getText() != null){
                    // The group notice text is rendered through TextSpan, and its string form is
                    // appended after the notice label.
                    SpannableString spannableString = TextSpan.getGruopNoticeText(dataBean.getText());
                    content = "[群公告]" + spannableString;
                } else {
                    content = "[群公告]";
                }
            } else if (MsgContentType.projectInfo.value().equals(subType)) {
                Msg.DataBean dataBean = msg.getData();
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getName())) {
                    content = "[项目]" + dataBean.getName();
                } else {
                    content = "[项目]";
                }
            } else if (MsgContentType.cardProjectTask.value().equals(subType)) {
                Msg.DataBean dataBean = msg.getData();
                if (dataBean != null) {
                    content = "[任务]" + dataBean.getProject_name();
                } else {
                    content = "[任务]";
                }
            } else if (MsgContentType.botMonitorWeeklyReport.value().equals(subType)) {
                content = "[每周效率报告]";
            }else if (MsgContentType.resident_apply_contact.value().equals(msg.getSubtype())){
                content = "[申请联系方式]";
            }else if (MsgContentType.resume_recommend.value().equals(msg.getSubtype())){
                Msg.DataBean dataBean = msg.getData();
                if (dataBean != null && dataBean.getResume_info() != null && !TextUtils.isEmpty(dataBean.getResume_info().getReal_name())){
                    content = "[简历推荐]"+dataBean.getResume_info().getReal_name();
                }else {
                    content = "[简历推荐]";
                }
            }else if (MsgContentType.botUniform.value().equals(subType)) {
                content = "[通知]";
            }else if (MsgContentType.bot_uniform_offer.value().equals(msg.getSubtype())){
                // Parsed with an OfferDetail TypeToken so that getDetail exposes the job name.
                // Without a detail, only the bare label is shown.
                Type type1= new TypeToken<Msg.DataBean<Msg.OfferDetail>>() {}.getType();
                Msg.DataBean<Msg.OfferDetail> dataBean = GsonUtils.fromJson(msg.getDataString(),type1);
                if (dataBean != null && dataBean.getDetail() != null){
                    content = "[职位]"+dataBean.getDetail().getName();
                }else {
                    content = "[职位]";
                }
            }else if(MsgContentType.bot_uniform_project.value().equals(msg.getSubtype())){
                Type type1= new TypeToken<Msg.DataBean<Msg.ProjectDetail>>() {}.getType();
                Msg.DataBean<Msg.ProjectDetail> dataBean = GsonUtils.fromJson(msg.getDataString(),type1);
                // The project name is appended only when it is non-empty; otherwise the bare
                // project label is used.
                if (dataBean != null && dataBean.getDetail() != null && !TextUtils.isEmpty(dataBean.getDetail().getName())){
                    content =  "[项目]"+dataBean.getDetail().getName();
                }else {
                    content = "[项目]";
                }
            }else if(MsgContentType.bot_uniform_recruit.value().equals(msg.getSubtype())) {
                content = "[职位进度提醒]";
            }else if(MsgContentType.files.value().equals(msg.getSubtype())) {
                if (msg.isSingleImageFile()){
                    content = "[图片]";
                }else if (msg.isSingleVideoFile()){
                    content = "[视频]";
                }else {
                    // The msg is wrapped in a Message only to count its files. Three files give
                    // "[3个文件]", while zero or one give the single file label.
                    Message message = new Message(msg);
                    int fileCount = message.getFilesList().size();
                    if (fileCount<=1){
                        content = "[文件]";
                    }else {
                        content = "["+fileCount+"个文件]";
                    }
                }
            }else if (MsgContentType.project_progress.value().equals(msg.getSubtype())) {
                content = "[项目进度]";
            } else if (MsgContentType.href.value().equals(msg.getSubtype())) {
                String go_title = "";
                Msg.DataBean dataBean = msg.getData();
                if (dataBean != null) {
                    if (TextUtils.isEmpty(dataBean.getOg_title())) {
                        go_title = dataBean.getText();
                    } else {
                        go_title = dataBean.getOg_title();
                    }
                }
                if (TextUtils.isEmpty(go_title)) {
                    go_title = "";
                }
                content = "[链接]" + go_title;
            } else  if (MsgContentType.common.value().equals(msg.getSubtype())){
                CommonCardBean commonCardBean = msg.getData(CommonCardBean.class);
                // The card title comes first and the push text second, each wrapped in square
                // brackets. When both are empty it falls back to default_content, then to the
                // unsupported label.
                if (commonCardBean != null && !TextUtils.isEmpty(commonCardBean.getTitle())){
                    content = "["+commonCardBean.getTitle()+"]";
                }else if (commonCardBean != null && !TextUtils.isEmpty(commonCardBean.getMsg_push_content())
                ){
                    content = "["+commonCardBean.getMsg_push_content()+"]";
                }
                else {
                    if (!TextUtils.isEmpty(defaultContent)) {
                        content = defaultContent;
                    } else {
                        content = "暂无法支持该消息类型";
                    }
                }
            } else if (MsgContentType.bot_www_notify.value().equals(msg.getSubtype())) {
                content = "[系统消息]";
            }else {
                if (!TextUtils.isEmpty(defaultContent)) {
                    content = defaultContent;
                } else {
                    content = "暂无法支持该消息类型";
                }
            }
        }

        // Labels that contain @ markup, such as a default_content with mentions, are converted the
        // same way buildAtMsgText does it.
        if (TextSpan.isContainAt(content)) {
            content = String.valueOf(TextSpan.converseAtInfo(content));
        }
        return content;
    }
}
