package com.bravivio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.CommonFileShowView;
import com.bravivio.clouderwork.widget.poke.SourceTextView;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.common.MsgParentViewClickDefault;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.messages.msgview.MsgViewParent;
import com.bravivio.imui.utils.ByteToKB;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.PokeDetailBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 戳 的详情
 */
public class PokeDetailActivity extends BaseActivity {


    @BindView(R.id.poke_avatar)
    CircleImageView pokeAvatar;
    @BindView(R.id.poke_name)
    TextView pokeName;
    @BindView(R.id.poke_time)
    TextView pokeTime;
    @BindView(R.id.poke_desc)
    TextView pokeDesc;
    @BindView(R.id.poke_to)
    SourceTextView pokeTo;
    @BindView(R.id.poke_receive)
    TextView pokeReceive;
    @BindView(R.id.poke_receive_name)
    TextView pokeReceiveName;
    @BindView(R.id.poke_unread_num)
    TextView pokeUnreadNum;
    @BindView(R.id.msg_view_message)
    MsgViewParent msg_view_message;
    @BindView(R.id.file_view)
    CommonFileShowView file_view;


    //这里是remind_id
    private String remindId = "";

    //是否已读 已读为true 未读为false
    private boolean isRead;

    private Gson gson = new Gson();
    private Message message;

    @Override
    protected int getViewId() {
        return R.layout.activity_poke_detail;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Opens as already read, so no read-marking call is made, and in the caller's current task.
     */
    public static void open(Context context, String remindId) {
        open(context, remindId, true, false);
    }


    public static void open(Context context, String remindId, boolean isRead, boolean newTask) {
        Intent intent = new Intent(context, PokeDetailActivity.class);
        intent.putExtra("remindId", remindId);
        intent.putExtra("isRead", isRead);
        if (newTask) {
            // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP finishes any
            // activities stacked above an existing instance of this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("戳详情");
        // Registered here and unregistered in onDestroy, so the AUDIO_START, AUDIO_FINISH and
        // FILE_RENAME handlers only fire while this screen exists.
        RxBus.get().register(this);

        remindId = getIntent().getStringExtra("remindId");
        // A missing extra defaults to true, so the read-marking call is skipped.
        isRead = getIntent().getBooleanExtra("isRead", true);

        setRightTitle("删除", Color.parseColor("#F5222D"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyProgressUtil.showProgress(mContext);
                IMApiBase.deletePoke(mContext, remindId, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showToast("删除成功");
                        // Tells other subscribers the poke is gone before this screen closes.
                        RxBus.get().post("UPDATE_CHUO_DELETE", "");
                        PokeDetailActivity.this.finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {


                    }
                });
            }
        });


        pokeUnreadNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reader list for the same remindId shown on this screen.
                IMRouter.startReaderList(mContext, remindId);
            }
        });

        /**
         * 单击事件处理
         */
        msg_view_message.setMsgViewParentClick(new MsgParentViewClickDefault(this));


        // An unread poke is marked read first, and its detail is loaded only if that call
        // succeeds. If it fails, only the progress dialog is hidden and nothing is shown.
        if (isRead) {
            getPokeDetail();
        } else {

            MyProgressUtil.showProgress(mContext);
            IMApiBase.postPokeReaded(mContext, remindId, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    MyProgressUtil.hideProgress();
                    getPokeDetail();
                }

                @Override
                public void onFail(int code, String msg) {
                    MyProgressUtil.hideProgress();
                }
            });

        }

    }


    @Subscribe(tags = {@Tag("AUDIO_START")})
    public void audioStart(HashMap<String, Object> map) {
        // Checked first so a repeated AUDIO_START does not restart a running animation.
        if (!msg_view_message.getVoiceMsgView().getmVoiceAnimation().isRunning()) {
            msg_view_message.getVoiceMsgView().getmVoiceAnimation().start();
        }
    }


    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioFinish(HashMap<String, Object> map) {
        msg_view_message.getVoiceMsgView().getmVoiceAnimation().stop();

    }

    /**
     * A renamed file re-fetches the whole detail, which also re-posts HAVED_READ_CHUO.
     */
    @Subscribe(tags = {@Tag("FILE_RENAME")})
    public void FILE_RENAME(Message message) {
        getPokeDetail();
    }


    @OnClick({R.id.file_view})
    public void click(View v) {
        if (v.getId() == R.id.file_view) {

            if (message == null) return;

            IMRouter.starFileDetailForSearch(mContext, message.getFileId(),
                    message.getFileName(), message.getChatId(), message.getMsgId());
        }
    }


    private void getPokeDetail() {

        MyProgressUtil.showProgress(mContext);
        IMApiBase.getPokeDetail(mContext, remindId, new DefaultObserver<PokeDetailBean>() {
            @Override
            public void onSuccess(PokeDetailBean pokeDetailBean) {
                //戳 已读
                RxBus.get().post("HAVED_READ_CHUO", "");


                if (pokeDetailBean == null) return;
                if (pokeDetailBean.getData() == null) return;
                PokeDetailBean.DataBean data = pokeDetailBean.getData();
                try {


                    if (pokeDetailBean.getData().getReminds().getCreator_id().equals(IMToken.init().getUUID())) {
                        SpannableString sp = new SpannableString(data.getReminds().getCreator_name() + "(我)");
                        // The span boundary is the creator name's length. Example: "Li(我)" has
                        // length 5, so 0–2 is dark and 2–5 is light.
                        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#d9000000")), 0, data.getReminds().getCreator_name().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#73000000")), data.getReminds().getCreator_name().length(), sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        pokeName.setText(sp);
                    } else {
                        pokeName.setText(data.getReminds().getCreator_name());
                    }

                    // createat is in seconds. Multiplying by 1000L turns it into milliseconds in
                    // long arithmetic, so large values do not wrap as int.
                    String time = TimeUtils.getTime(7, data.getReminds().getCreateat() * 1000L);
                    pokeTime.setText(time);
                    GlideUtils.loadImage(data.getReminds().getCreator_avatar(), pokeAvatar);

                    // Serialising and re-parsing with Gson converts the bean's message object into
                    // a Msg.
                    Msg msg = gson.fromJson(gson.toJson(pokeDetailBean.getData().getReminds().getMsgX()), Msg.class);
                    // Until this assignment succeeds, the file_view click handler returns without
                    // doing anything.
                    message = new Message(msg);
                    // Every optional view is hidden first and each case shows only what it needs,
                    // so a re-fetch never leaves views from an earlier message type visible.
                    pokeDesc.setVisibility(View.GONE);
                    file_view.setVisibility(View.GONE);
                    msg_view_message.setVisibility(View.GONE);


                    final List<PokeDetailBean.DataBean.ReadersBean> noticeList = new ArrayList<>();

                    // realType is used directly as an ordinal of MessageType. A value outside the
                    // enum throws, and the catch below stops rendering at this point.
                    switch (IMessage.MessageType.values()[(message.getRealType())]) {
                        case RECEIVE_TEXT:
                        case SEND_TEXT:
                        case RECEIVE_GROUP_NOTICE:
                        case SEND_GROUP_NOTICE:
                            pokeDesc.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(message.getText())) {
                                TextViewUtils.setTextNoAtColor(mContext, pokeDesc, message.getText(), new MsgListAdapter.OnLinkClickListener() {
                                    @Override
                                    public void onLinkClick(String url, int pos) {
                                        IMRouter.startCommonWebActivity(mContext, url);
                                    }
                                });
                            }

                            break;

                        case SEND_FILE:
                        case RECEIVE_FILE:
                            pokeDesc.setVisibility(View.VISIBLE);
                            file_view.setVisibility(View.VISIBLE);
                            // Images show their thumbnail; any other file shows an icon chosen
                            // from its file name.
                            String url = FileUtils.getFileEnumType(message.getFileName()) == FileUtils.FileEnumType.image ?
                                    message.getFileImageThumbUrl() : FileUtils.getFileIconUrl(message.getFileName());
                            file_view.setVisibility(View.VISIBLE);
                            file_view.init(url, message.getFileName(), ByteToKB.getPrintSize(message.getFileSize()));


                            // The message's own description takes precedence over remind_content.
                            // If both are empty, the text view stays hidden.
                            if (!TextUtils.isEmpty(message.getDesc())) {
                                TextViewUtils.setTextNoAtColor(mContext, pokeDesc,
                                        message.getDesc(), new MsgListAdapter.OnLinkClickListener() {
                                            @Override
                                            public void onLinkClick(String url, int pos) {
                                                IMRouter.startCommonWebActivity(mContext, url);
                                            }
                                        });
                            } else {
                                if (!TextUtils.isEmpty(data.getReminds().getRemind_content())) {
                                    pokeDesc.setText(data.getReminds().getRemind_content());
                                } else {
                                    pokeDesc.setVisibility(View.GONE);
                                }
                            }

                            break;


                        case SEND_IMAGE:
                        case RECEIVE_IMAGE:
                            if (TextUtils.isEmpty(data.getReminds().getRemind_content())) {
                                pokeDesc.setVisibility(View.GONE);
                            } else {
                                pokeDesc.setVisibility(View.VISIBLE);
                                pokeDesc.setText(data.getReminds().getRemind_content());
                            }

                            String path = message.getReceiveFilePath();
                            file_view.setVisibility(View.VISIBLE);
                            file_view.init(path, message.getFileName(), ByteToKB.getPrintSize(message.getFileSize()));
                            break;
                        case SEND_VOICE:
                        case RECEIVE_VOICE:
                        case SEND_SHARE:
                        case RECEIVE_SHARE:
                        case SEND_FILE_S:
                        case RECEIVE_FILE_S:
                        case SEND_HREF:
                        case RECEIVE_HREF:
                            if (message == null) return;
                            if (!TextUtils.isEmpty(message.getDesc())) {
                                pokeDesc.setVisibility(View.VISIBLE);
                                TextViewUtils.setTextNoAtColor(mContext, pokeDesc,
                                        message.getDesc(), new MsgListAdapter.OnLinkClickListener() {
                                            @Override
                                            public void onLinkClick(String url, int pos) {
                                                IMRouter.startCommonWebActivity(mContext, url);
                                            }
                                        });
                            } else if (!TextUtils.isEmpty(data.getReminds().getRemind_content())) {
                                pokeDesc.setVisibility(View.VISIBLE);
                                pokeDesc.setText(data.getReminds().getRemind_content());
                            } else {
                                pokeDesc.setVisibility(View.GONE);
                            }
                            msg_view_message.setVisibility(View.VISIBLE);
                            msg_view_message.init(message);
                            break;

                        default:
                            break;
                    }
                    // Runs for every message type, including types that fall through to default.
                    pokeTo.setData(pokeDetailBean.getData().getReminds().getConversation_type(), data.getReminds().getConversation_name(), message);


                    /**
                     * 已读未读
                     */
                    SpannableStringBuilder readerString = new SpannableStringBuilder();


                    pokeUnreadNum.setVisibility(View.VISIBLE);
                    // A positive unread count is shown in orange; zero or less shows "全部已读" in
                    // grey.
                    if (data.getUnreadTotal() > 0) {
                        pokeUnreadNum.setText(data.getUnreadTotal() + "人未读");
                        pokeUnreadNum.setTextColor(Color.parseColor("#FF6710"));
                    } else {
                        pokeUnreadNum.setText("全部已读");
                        pokeUnreadNum.setTextColor(Color.parseColor("#70000000"));
                    }

                    // Readers are added before unreaders, so people who have read the poke are
                    // named first.
                    noticeList.addAll(data.getReaders());
                    noticeList.addAll(data.getUnreaders());

                    // Only the first two people are named, each followed by "和". On a third entry
                    // the trailing "和" is removed and the full count is appended. Example: A, B, C
                    // with read_total 2 and unreadTotal 3 gives "A和B等5人".
                    for (int i = 0; i < noticeList.size(); i++) {
                        PokeDetailBean.DataBean.ReadersBean readersBean = noticeList.get(i);
                        if (i == 0 || i == 1) {
                            if (readersBean.getUser_id().equals(IMToken.init().getUUID())) {
                                readerString.append(Utils.getName(readersBean.getNickname(), readersBean.getName()) + "(我)");
                                // The span covers the last 3 chars, exactly "(我)", so only that
                                // suffix is drawn in the lighter colour.
                                readerString.setSpan(new ForegroundColorSpan(Color.parseColor("#70000000")), readerString.length() - 3, readerString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                readerString.append("和");
                            } else {
                                readerString.append(Utils.getName(readersBean.getNickname(), readersBean.getName()));
                                readerString.append("和");
                            }

                        } else {
                            readerString.delete(readerString.length() - 1, readerString.length());
                            readerString.append("等" + (data.getRead_total() + data.getUnreadTotal()) + "人");
                            break;
                        }
                    }
                    // With fewer than three people the loop never trims, so the trailing "和" is
                    // removed here. Example: A, B gives "A和B".
                    if (noticeList.size() < 3) {
                        readerString.delete(readerString.length() - 1, readerString.length());
                    }


                    pokeReceiveName.setText(readerString);


                } catch (Exception ex) {
                    ex.printStackTrace();

                }

            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }


}
