/*
 * Composes a "poke" reminder about a single chat message: it shows the message, gathers recipients
 * and posts the reminder through IMApiBase.newPoke. onCreate reads the message, userId and
 * conversationId from the intent, registers on RxBus, renders the message and fetches the starting
 * recipients. Conversation types 0 and 1 use the user given by userId; other types use the chat's
 * member list. noticePersonList is shared state: the fetch callbacks fill it, CHUO_RECEIVERS
 * events from the receiver picker replace it, and sendPoke reads it. Other RxBus events drive the
 * voice animation or re-render after FILE_RENAME, and onDestroy undoes the registration.
 */
package com.bravivio.im.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.CommonFileShowView;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.common.MsgParentViewClickDefault;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.messages.msgview.MsgViewParent;
import com.bravivio.imui.utils.ByteToKB;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ReaderListBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.TeamADListBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewPokeActivity extends BaseActivity {
    @BindView(R.id.add_poke_person)
    ImageView addPokePerson;
    @BindView(R.id.poke_type_choice)
    ImageView pokeTypeChoice;

    @BindView(R.id.notice_person_1)
    CircleImageView noticePerson1;
    @BindView(R.id.notice_person_2)
    CircleImageView noticePerson2;
    @BindView(R.id.notice_person_3)
    CircleImageView noticePerson3;
    @BindView(R.id.notice_person_num)
    TextView noticePersonNum;
    /**
     * Starts true, so the application icon shows first. Each tap on poke_type_choice flips it and
     * swaps the icon.
     */
    private boolean sendTypeIsApp = true;
    /**
     * Recipients, in display order. The avatar row shows the first three, the picker receives the
     * list, and sendPoke joins their user ids.
     */
    private List<ReaderListBean.DataBean.ReadersBean> noticePersonList = new ArrayList<>();
    /**
     * The poked message from the intent. It is dereferenced without checks in onCreate, click and
     * sendPoke, so the "msg" extra must be present.
     */
    private Message message;

    @BindView(R.id.chuo_txt)
    EditText chuoTxt;
    @BindView(R.id.msg_view_message)
    MsgViewParent msg_view_message;
    @BindView(R.id.file_view)
    CommonFileShowView file_view;
    private String conversation_id;
    private String userId;

    @Override
    protected int getViewId() {
        return R.layout.activity_newpoke;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = (Message) getIntent().getSerializableExtra("msg");
        userId = getIntent().getStringExtra("userId");
        conversation_id = getIntent().getStringExtra("conversationId");
        // Registered before the first fetch so that picker and audio events reach this instance.
        // It is unregistered in onDestroy.
        RxBus.get().register(this);
        setTitle("新建戳");
        // The toolbar's right action is the send button.
        setRightTitle("发送", Color.parseColor("#FF6710"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPoke();
            }
        });
        initView();
        // Mirrors the toggle branch in click, so the icon matches the initial flag.
        if (sendTypeIsApp) {
            pokeTypeChoice.setImageResource(R.drawable.poke_for_application);
        } else {
            pokeTypeChoice.setImageResource(R.drawable.poke_for_duanxin);
        }
        getNoticePerinfo();
    }

    @OnClick({R.id.add_poke_person, R.id.poke_type_choice})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.add_poke_person:
                // Uses conversation_id when the message carries no chat id. The chosen recipients
                // come back through the CHUO_RECEIVERS event, not a result.
                IMRouter.startChuoReceiverList(mContext,
                        TextUtils.isEmpty(message.getChatId()) ? conversation_id : message.getChatId(),
                        noticePersonList);
                break;
            case R.id.poke_type_choice:
                // XOR with true flips the flag: true becomes false and false becomes true.
                sendTypeIsApp ^= true;
                if (sendTypeIsApp) {
                    pokeTypeChoice.setImageResource(R.drawable.poke_for_application);
                } else {
                    pokeTypeChoice.setImageResource(R.drawable.poke_for_duanxin);
                }
                break;
            default:
                break;
        }
    }

    private void getNoticePerinfo() {
        // Types 0 and 1 take the single user from the intent's userId; every other type looks up
        // the chat's members.
        switch (message.getConversationType()) {
            case 0:
            case 1:
                Map<String, String> paraMap = new HashMap<>();
                paraMap.put("user_id", userId);
                IMApiBase.getPersonInfo(mContext, paraMap, new DefaultObserver<PersonInfoBean>() {
                    // Failure is ignored, so the list stays empty and sendPoke will refuse to
                    // send.
                    @Override
                    public void onFail(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(PersonInfoBean personInfoBean) {
                        // Copies the profile into the ReadersBean shape, so both sources and the
                        // picker share one list type.
                        ReaderListBean.DataBean.ReadersBean readersBean = new ReaderListBean.DataBean.ReadersBean();
                        readersBean.setAvatar(personInfoBean.getData().getUserinfo().getAvatar());
                        readersBean.setName(personInfoBean.getData().getUserinfo().getName());
                        readersBean.setNickname(personInfoBean.getData().getUserinfo().getNickname());
                        readersBean.setStatus(personInfoBean.getData().getUserinfo().getStatus());
                        readersBean.setUser_id(personInfoBean.getData().getUserinfo().getUser_id());
                        noticePersonList.add(readersBean);
                        setNoticePerson();
                    }
                });
                break;
            default:
                getConversationMemberList();
                break;
        }
    }

    private void getConversationMemberList() {
        // Without a chat id no lookup happens, and the list and add button keep their current
        // state.
        if (TextUtils.isEmpty(message.getChatId())) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", message.getChatId());
        IMApiBase.getTeamAddDellist(mContext
                , map, new DefaultObserver<TeamADListBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showToast(TextUtils.isEmpty(msg) ? "获取成员列表失败" : msg);
                    }

                    @Override
                    public void onSuccess(TeamADListBean mBean) {
                        // A null or empty member list leaves everything unchanged.
                        if (mBean != null && mBean.getData() != null
                                && mBean.getData().getMembers() != null && !mBean.getData().getMembers().isEmpty()) {
                            // With one member, that member is the only possible recipient, so the
                            // add button is hidden.
                            if (mBean.getData().getMembers().size() == 1) {
                                addPokePerson.setVisibility(View.GONE);

                                ReaderListBean.DataBean.ReadersBean readersBean = new ReaderListBean.DataBean.ReadersBean();
                                readersBean.setAvatar(mBean.getData().getMembers().get(0).getAvatar());
                                readersBean.setName(mBean.getData().getMembers().get(0).getName());
                                readersBean.setNickname(mBean.getData().getMembers().get(0).getNickname());
                                readersBean.setStatus(mBean.getData().getMembers().get(0).getStatus());
                                readersBean.setUser_id(mBean.getData().getMembers().get(0).getUser_id());

                                noticePersonList.add(readersBean);
                                setNoticePerson();
                            } else if (mBean.getData().getMembers().size() == 2) {
                                addPokePerson.setVisibility(View.VISIBLE);

                                // Notify the member that is not the current user
                                int noticePersonPosition = 0;
                                String usetId = mBean.getData().getMembers().get(0).getUser_id();
                                if (usetId.equals(IMToken.init().getUUID())) {
                                    noticePersonPosition = 1;
                                }

                                ReaderListBean.DataBean.ReadersBean readersBean = new ReaderListBean.DataBean.ReadersBean();
                                readersBean.setAvatar(mBean.getData().getMembers().get(noticePersonPosition).getAvatar());
                                readersBean.setName(mBean.getData().getMembers().get(noticePersonPosition).getName());
                                readersBean.setNickname(mBean.getData().getMembers().get(noticePersonPosition).getNickname());
                                readersBean.setStatus(mBean.getData().getMembers().get(noticePersonPosition).getStatus());
                                readersBean.setUser_id(mBean.getData().getMembers().get(noticePersonPosition).getUser_id());

                                noticePersonList.add(readersBean);
                                setNoticePerson();
                            } else {
                                addPokePerson.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Shows the avatars of at most the first three recipients. The count shows the full size, so
     * five recipients give three avatars and "5人". All three slots are hidden first, so a
     * shorter list does not leave stale avatars behind.
     */
    private void setNoticePerson() {
        noticePerson1.setVisibility(View.GONE);
        noticePerson2.setVisibility(View.GONE);
        noticePerson3.setVisibility(View.GONE);

        if (noticePersonList != null && noticePersonList.size() > 0) {
            noticePersonNum.setVisibility(View.VISIBLE);
            // The count always reflects the whole list, even when only three avatars are shown.
            noticePersonNum.setText(noticePersonList.size() + "人");
        } else {
            noticePersonNum.setVisibility(View.GONE);
        }

        // Indexes beyond 2 match no case, so extra recipients only affect the count.
        for (int i = 0; i < noticePersonList.size(); i++) {
            ReaderListBean.DataBean.ReadersBean item = noticePersonList.get(i);
            switch (i) {
                case 0:
                    noticePerson1.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(item.getAvatar(), noticePerson1);
                    break;
                case 1:
                    noticePerson2.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(item.getAvatar(), noticePerson2);
                    break;
                case 2:
                    noticePerson3.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(item.getAvatar(), noticePerson3);
                    break;
            }
        }
    }

    @Subscribe(
            tags = {
                    @Tag("AUDIO_START")
            }
    )
    public void audioStart(HashMap<String, Object> params) {
        // Starts the animation only when it is stopped, so repeated AUDIO_START events do not
        // restart it.
        if (!msg_view_message.getVoiceMsgView().getmVoiceAnimation().isRunning()) {
            msg_view_message.getVoiceMsgView().getmVoiceAnimation().start();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("AUDIO_FINISH")
            }
    )
    public void audioFinish(HashMap<String, Object> params) {
        // Stops the voice animation on the shown message view when playback finishes.
        msg_view_message.getVoiceMsgView().getmVoiceAnimation().stop();
    }

    private void initView() {
        // Resets all three views to hidden and clears the text, so a rerun after FILE_RENAME
        // leaves nothing from the previous message.
        file_view.setVisibility(View.GONE);
        chuoTxt.setVisibility(View.GONE);
        chuoTxt.setText("");
        msg_view_message.setVisibility(View.GONE);
        msg_view_message.setMsgViewParentClick(new MsgParentViewClickDefault(this));

        // getRealType is used as an ordinal into MessageType, so a value outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        IMessage.MessageType type = IMessage.MessageType.values()[message.getRealType()];
        switch (type) {
            case SEND_TEXT:
            case RECEIVE_TEXT:
            case SEND_GROUP_NOTICE:
            case RECEIVE_GROUP_NOTICE:
                chuoTxt.setVisibility(View.VISIBLE);
                TextViewUtils.setTextNoAtColor(mContext, chuoTxt,
                        message.getText(), new MsgListAdapter.OnLinkClickListener() {
                            @Override
                            public void onLinkClick(String url, int style) {
                                IMRouter.startCommonWebActivity(mContext, url);
                            }
                        });
                // With focus disabled the EditText acts as a read-only display of the message
                // text.
                chuoTxt.setFocusable(false);
                chuoTxt.setFocusableInTouchMode(false);
                break;
            case SEND_VOICE:
            case RECEIVE_VOICE:
                msg_view_message.setVisibility(View.VISIBLE);
                msg_view_message.init(message);
                break;
            case SEND_IMAGE:
            case RECEIVE_IMAGE:
                chuoTxt.setVisibility(View.VISIBLE);
                // Images are shown through the file view using the received file's path, with the
                // name and a readable size.
                String image_send_path = message.getReceiveFilePath();
                file_view.setVisibility(View.VISIBLE);
                file_view.init(image_send_path, message.getFileName(),
                        ByteToKB.getPrintSize(message.getFileSize()));
                break;
            case SEND_FILE:
            case RECEIVE_FILE:
                chuoTxt.setVisibility(View.VISIBLE);
                String path = null;
                // Image files show their thumbnail URL; any other file shows an icon chosen from
                // its file name.
                if (FileUtils.getFileEnumType(message.getFileName()) ==
                        FileUtils.FileEnumType.image) {
                    path = message.getFileImageThumbUrl();
                } else {
                    path = FileUtils.getFileIconUrl(message.getFileName());
                }
                file_view.setVisibility(View.VISIBLE);
                file_view.init(path, message.getFileName(),
                        ByteToKB.getPrintSize(message.getFileSize()));
                // When the description is empty, chuoTxt stays visible, empty and focusable. Text
                // typed there becomes remind_content in sendPoke.
                if (!TextUtils.isEmpty(message.getDesc())) {
                    TextViewUtils.setTextNoAtColor(mContext, chuoTxt,
                            message.getDesc(), new MsgListAdapter.OnLinkClickListener() {
                                @Override
                                public void onLinkClick(String url, int style) {
                                    IMRouter.startCommonWebActivity(mContext, url);
                                }
                            });
                    chuoTxt.setFocusable(false);
                    chuoTxt.setFocusableInTouchMode(false);
                }
                break;
            case SEND_FILE_S:
            case RECEIVE_FILE_S:
            case SEND_HREF:
            case RECEIVE_HREF:
            case SEND_SHARE:
            case RECEIVE_SHARE:
                if (message == null) {
                    return;
                }
                chuoTxt.setVisibility(View.VISIBLE);//只要是合并转发、分享、链接都需要显示描述内容
                if (!TextUtils.isEmpty(message.getDesc())) {
                    TextViewUtils.setTextNoAtColor(mContext, chuoTxt,
                            message.getDesc(), new MsgListAdapter.OnLinkClickListener() {
                                @Override
                                public void onLinkClick(String url, int style) {
                                    IMRouter.startCommonWebActivity(mContext, url);
                                }
                            });
                    chuoTxt.setFocusable(false);
                    chuoTxt.setFocusableInTouchMode(false);
                }
                // Merged-forward, link and share messages show both the description and the
                // message view.
                msg_view_message.setVisibility(View.VISIBLE);
                msg_view_message.init(message);
                break;
            default:
                break;
        }
    }

    private void sendPoke() {
        // Returns before the progress dialog is shown, so an empty list leaves no dialog open.
        if (noticePersonList.isEmpty()) {
            ToastUtils.showToast("请选择提醒人");
            return;
        }
        MyProgressUtil.showProgress(mContext);

        // Joins the ids with a trailing comma, which the next line cuts off. For example, [a, b]
        // builds "a,b," and sends "a,b". The list is non-empty here, so the length is at least 1.
        StringBuilder userIds = new StringBuilder();
        for (ReaderListBean.DataBean.ReadersBean readersBean : noticePersonList) {
            userIds.append(readersBean.getUser_id()).append(",");
        }
        String user_ids = userIds.toString().substring(0, userIds.length() - 1);
        int remind_type = 1;

        // For text messages chuoTxt holds the message text itself, so remind_content is empty. For
        // every other type it carries the description or the user's typed text.
        boolean isTxtMsg = (IMessage.MessageType.SEND_TEXT == IMessage.MessageType.values()[message.getRealType()] ||
                IMessage.MessageType.RECEIVE_TEXT == IMessage.MessageType.values()[message.getRealType()]);

        String remind_content = isTxtMsg ? "" : chuoTxt.getText().toString();

        // The reminder is tied to the message by its chat, thread and message ids.
        IMApiBase.newPoke(mContext,
                message.getChatId(),
                message.getThreadId(),
                message.getMsgId(),
                user_ids,
                remind_content,
                remind_type, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showToast("发送成功");
                        // Closes the screen only on success; the failure callback above does
                        // nothing.
                        finish();
                    }
                });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe(
            tags = {
                    @Tag("CHUO_RECEIVERS")
            }
    )
    public void getNoitcePersonList(ArrayList<ReaderListBean.DataBean.ReadersBean> readers) {
        // Replaces the list rather than merging, so the picker's selection becomes the full
        // recipient set.
        noticePersonList.clear();
        noticePersonList.addAll(readers);
        setNoticePerson();
    }

    @Subscribe(
            tags = {
                    @Tag("FILE_RENAME")
            }
    )
    public void FILE_RENAME(Message destMsg) {
        // Null events are ignored. Otherwise the screen re-renders with the renamed message and
        // keeps the chosen recipients.
        if (destMsg != null) {
            this.message = destMsg;
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so RxBus stops delivering events to the destroyed activity.
        RxBus.get().unregister(this);
    }
}
