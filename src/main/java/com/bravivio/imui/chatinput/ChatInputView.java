/*
 * A chat composer that switches between four input modes (none, soft keyboard, emoji panel, voice
 * recording), tracked in `state`, and hands sends, attachments and drafts to an
 * OnChatInputListener. Typed text passes through this view's own TextWatcher callbacks. They
 * re-render emoji and mention spans with EmojiUtils.setEmojiAndText, ask the listener to pick a
 * user when "@" is typed, and delete an emoji or mention token as a whole. Mentions live in the
 * static atInfoMaps, keyed by user id. On send their display text is swapped for their send text
 * after HTML conversion. On detach the text and that map are handed out as a draft, and
 * setInputValue restores them. The file_close and top-tools switch branches of onClick call the
 * listener without a null check, so it must be set before those views are clicked.
 */
package com.bravivio.imui.chatinput;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.bravivio.imui.chatinput.emoji.EmojiSelectHelper;
import com.bravivio.imui.chatinput.emoji.EmojiUtils;
import com.bravivio.imui.chatinput.listener.RecordVoiceListener;
import com.bravivio.imui.chatinput.record.RecordControllerView;
import com.bravivio.imui.chatinput.record.RecordVoiceButton;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.imui.utils.KeyBoardUtils;
import com.bravivio.imui.utils.ScreenUtil;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.im.ChooseAtUserInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.GsonUtils;
import com.bravivio.tt.retrofit.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import bravivio.imui.R;

/**
 * 聊天输入框布局
 */
public class ChatInputView extends RelativeLayout implements View.OnClickListener,
        TextWatcher, View.OnFocusChangeListener {

    private String TAG = ChatInputView.class.getSimpleName();
    /**
     * Static, so every ChatInputView in the process shares it; keyed by user id, so picking the
     * same user twice overwrites the entry; filled by atSelectList, replaced wholesale from JSON
     * in setInputValue, and serialized then cleared in onDetachedFromWindow.
     */
    public static Map<String, ParamHolder> atInfoMaps = new HashMap<>();
    private View bindView; // LinearLayout布局的添加InputView绑定的View属性
    /**
     * Last keyboard visibility passed to kbStateChange; only a change from this value is acted on.
     */
    private boolean lastKBVisiable;
    /**
     * Keyboard height in pixels, loaded from IMSPUtil and copied to the emoji panel's height so
     * the panel takes the keyboard's place at the same size.
     */
    private int kbHeight;

    /**
     * Current input mode; changed by emojiClick, inputClick, voiceClick, fileClick, kbStateChange,
     * resetView and dismissMenuLayout.
     */
    private State state = State.NONE;
    private Context mContext;
    private boolean isFirstClick = true;

    /**
     * One mention: atText is what the input shows (TextSpan.buildAtText(userName)), atSendText is
     * what replaces it in the outgoing message (TextSpan.buildAtText(userId, userName)).
     */
    public class ParamHolder {
        public String userId;
        public String userName;
        public String atText;
        public String atSendText;
    }

    private EmojiSelectHelper mEmojiHelper;
    private OnChatInputListener mChatInputListener;
    private RelativeLayout mInputView;
    private LinearLayout mVoiceView;
    private ImageView mVoiceImg;
    public LinearLayout mEmojiView;
    private ImageView mSendTxt;
    private ImageView mInputImg;
    private ImageView iv_top_tools_switch;
    private LinearLayout ll_top_tools;
    private LinearLayout ll_send_all;
    private LinearLayout ll_send_all_group_hint;
    private TextView tv_send_all_group_name;
    private LinearLayout ll_send_all_single_hint;
    private CheckBox cb_send_all;
    private ImageView mAtIcon;
    private EditText mInputTxt;
    private RecordControllerView mRecordControllerView;
    private RecordVoiceButton mRecordVoiceBtn;
    private RecordVoiceListener mRecordVoiceListener;
    /**
     * Read from the ChatInputView_inputType XML attribute before inflation; 1 selects the group
     * layout in initView.
     */
    private int inputType = 0;//0:单聊，1:群里

    /**
     * Snapshot of the whole text taken by beforeTextChanged just before a deletion when an emoji
     * bracket pair or "@" sits before the cursor; a non-empty value makes afterTextChanged run
     * token deletion, and an empty one means nothing is pending.
     */
    private String cacheInputTextWhenDel = "";

    private RecyclerView recy_file;
    /**
     * Both rotation animators are created on first use and reused for later toggles.
     */
    private ObjectAnimator mRotateOpenAnimator;
    private ObjectAnimator mRotateCloseAnimator;
    private FileListAdapter fileListAdapter;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // inputType has to be read before initView runs, because initView picks which rows to show
        // from it.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ChatInputView);
        inputType = a.getInteger(R.styleable.ChatInputView_inputType, 0);
        a.recycle();
        // Inflating with this as root attaches the layout to this view, so the returned view is
        // this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_input, this);
        initView(view);
    }

    public void setBindView(View bindView) {
        this.bindView = bindView;
    }

    public void setSendMessageClickListener(OnChatInputListener mListener) {
        mChatInputListener = mListener;
    }

    public void setAtIconVisible(int visible) {
        mAtIcon.setVisibility(visible);
    }

    /**
     * Must run after inputType is set; the send-all checkbox starts unchecked and both send-all
     * hint rows start hidden.
     */
    private void initView(View view) {
        mInputView = (RelativeLayout) view.findViewById(R.id.input_ll);
        mVoiceView = (LinearLayout) view.findViewById(R.id.ll_voice);
        mVoiceImg = (ImageView) view.findViewById(R.id.message_clouder_type);
        mVoiceImg.setOnClickListener(this);
        mEmojiView = (LinearLayout) view.findViewById(R.id.ll_emoji);
        mSendTxt = (ImageView) view.findViewById(R.id.tv_send);
        mSendTxt.setOnClickListener(this);
        mInputImg = (ImageView) view.findViewById(R.id.message_clouder_emoji);
        mInputImg.setOnClickListener(this);
        mInputTxt = (EditText) view.findViewById(R.id.message_clouder_bottomEdit);
        iv_top_tools_switch = view.findViewById(R.id.iv_top_tools_switch);
        ll_top_tools = view.findViewById(R.id.ll_top_tools);
        ll_send_all = view.findViewById(R.id.ll_send_all);
        cb_send_all = view.findViewById(R.id.cb_send_all);
        ll_send_all_group_hint = view.findViewById(R.id.ll_send_all_group_hint);
        tv_send_all_group_name = view.findViewById(R.id.tv_send_all_group_name);
        ll_send_all_single_hint = view.findViewById(R.id.ll_send_all_single_hint);
        recy_file = view.findViewById(R.id.recy_file);
        cb_send_all.setChecked(false);
        ll_send_all_single_hint.setVisibility(GONE);
        ll_send_all_group_hint.setVisibility(GONE);
        // Group chat shows the switch button and send-all row and makes the tools row INVISIBLE,
        // keeping its space; any other value hides the switch and send-all row and shows the
        // tools.
        if(inputType == 1){
            iv_top_tools_switch.setVisibility(VISIBLE);
            ll_send_all.setVisibility(VISIBLE);
            ll_top_tools.setVisibility(INVISIBLE);
        }else{
            iv_top_tools_switch.setVisibility(GONE);
            ll_send_all.setVisibility(GONE);
            ll_top_tools.setVisibility(VISIBLE);
        }

        iv_top_tools_switch.setOnClickListener(this);

        mInputTxt.setOnClickListener(this);
        mInputTxt.addTextChangedListener(this);
        mInputTxt.setOnEditorActionListener(editorActionListener);
        mInputTxt.setOnFocusChangeListener(this);

        //初始化键盘高度
        kbHeight = IMSPUtil.instance().getKbHeight(getContext());
        // Starts at the cached keyboard height; kbStateChange updates it when the keyboard reports
        // a different height.
        mEmojiView.getLayoutParams().height = kbHeight;

        // Called after mEmojiView is found, because the helper builds its panel inside that view.
        initEmoji();
        mAtIcon = (ImageView) view.findViewById(R.id.message_clouder_at);
        mAtIcon.setOnClickListener(this);
        view.findViewById(R.id.message_clouder_camera).setOnClickListener(this);
        view.findViewById(R.id.message_clouder_photo).setOnClickListener(this);
        view.findViewById(R.id.message_clouder_file).setOnClickListener(this);
        view.findViewById(R.id.message_cloud_disk).setOnClickListener(this);
        initRecorcd(view);
        initRecyclerView();
    }

    public LinearLayout getLlSendAllGroupHint() {
        return ll_send_all_group_hint;
    }

    public LinearLayout getLlSendAllSingleHint() {
        return ll_send_all_single_hint;
    }

    public TextView getTvSendAllGroupName() {
        return tv_send_all_group_name;
    }

    /**
     * Returns the send-all checkbox's current state; only initView sets it, to unchecked.
     */
    public boolean isSendAllUser() {
        return cb_send_all.isChecked();
    }

    private void initRecyclerView() {
        // File previews scroll horizontally in one row.
        recy_file.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        fileListAdapter = new FileListAdapter(mContext);
        recy_file.setAdapter(fileListAdapter);
    }

    /**
     * 从草稿箱加载数据
     */
    public void setInputValue(String content, String atInfo, String name) {
        // The watcher is detached while the draft is restored, so the restored "@" and brackets
        // don't trigger @ detection or token deletion.
        mInputTxt.removeTextChangedListener(this);

        // A non-empty atInfo replaces the whole shared map; an empty one keeps whatever the map
        // already holds.
        if(!TextUtils.isEmpty(atInfo)){
            atInfoMaps = GsonUtils.fromJson(atInfo, new TypeToken<Map<String, ParamHolder>>(){}.getType());
        }

        if (!TextUtils.isEmpty(content)) {
            EmojiUtils.setEmojiAndText(mContext, content, TextSpan.buildAtText(content, atInfoMaps),mInputTxt);
        }
        // An empty content leaves the text untouched; a null content makes changeSendBtnStyle
        // return early without changing the icon.
        changeSendBtnStyle(content);

        mInputTxt.addTextChangedListener(this);

        setInputViewHint(name);
    }

    public EditText getInputEditText() {
        return mInputTxt;
    }

    /**
     * 聊天标题显示截断
     *
     * @param title
     */
    private void setInputViewHint(String title) {
        // 屏幕宽度
        float screenWidth = ScreenUtil.getScreenWidth(mContext) - mSendTxt.getMeasuredWidth() - 50;
        // 标题文本
        String content = mContext.getString(R.string.input_hint, title);
        // Available width is the screen width less the send button's measured width and a 50-pixel
        // margin; before the button is measured that width counts as 0.
        TextPaint textPaint = mInputTxt.getPaint();
        // 输入框标题宽度
        float rightWidth = textPaint.measureText(content);
        // 标题文本长度
        int length = content.length();
        // The cut is proportional to character count: for 600 pixels available, a 900-pixel hint
        // of 30 characters gives per 0.667, maxIndex 20, and the first 20 characters plus "...".
        if (rightWidth > screenWidth) {
            float per = screenWidth / rightWidth;
            int maxIndex = (int) (per * length);
            content = content.substring(0, maxIndex) + "...";
        }
        mInputTxt.setHint(content);
    }

    /**
     * 表情的图标和对应显示文本的加载
     */
    private void initEmoji() {
        // The helper builds the emoji panel inside mEmojiView and reports picks and delete presses
        // through the listener below.
        mEmojiHelper = new EmojiSelectHelper(getContext(), mEmojiView);
        mEmojiHelper.setFaceOpreateListener(new EmojiSelectHelper.OnEmojiOprateListener() {
            @Override
            public void onEmojiSelected(SpannableString spanEmojiStr) {
                // With the cursor inside the text, the whole string is rebuilt with the emoji at
                // the cursor and re-rendered. For example, "ab" with the cursor at 1 and a
                // 4-character token becomes a, token, b, with the cursor at 5. With the cursor at
                // the end it is simply appended.
                if (mInputTxt == null || spanEmojiStr == null) {
                    return;
                }
                if (mInputTxt != null && mInputTxt.getText() != null) {
                    String text = mInputTxt.getText().toString();
                    int location = mInputTxt.getSelectionStart();
                    // The cursor at the end (location equals the length) falls through to append,
                    // which leaves the existing spans alone.
                    if(location < text.length()){
                        text = text.substring(0, location) + spanEmojiStr + text.substring(location);
                        EmojiUtils.setEmojiAndText(mContext, text, TextSpan.buildAtText(text, atInfoMaps),mInputTxt);
                        mInputTxt.setSelection(location + spanEmojiStr.length());
                        mInputTxt.requestFocus();
                        return;
                    }
                }
                mInputTxt.append(spanEmojiStr);
            }


            /**
             *  表情删除
             */
            @Override
            public void onEmojiDeleted() {
                try {
                    String text = mInputTxt.getText().toString();
                    int location = mInputTxt.getSelectionStart();
                    // A cursor at 0 deletes nothing.
                    if (location > 0) {
                        // This is everything from location - 1 to the end, so it equals "]" only
                        // when the cursor is at the end right after a ']'. With no '[' before it,
                        // only the ']' itself is deleted.
                        String editText = text.substring(location-1);
                        if("]".equals(editText)){
                            // For "hi[ab]" with the cursor at 6, index_s is 2 and "[ab]" is
                            // checked with EmojiUtils.isEmojiStr; if it is an emoji, characters 2
                            // to 6 are deleted, leaving "hi", otherwise only the "]" goes.
                            int index_s = text.lastIndexOf("[");
                            boolean isEmoji = index_s != -1 && EmojiUtils.isEmojiStr(text.substring(index_s, location));
                            if(isEmoji){
                               mInputTxt.getText().delete(index_s, location);
                               return;
                            }
                        }
                        mInputTxt.getText().delete(location - 1, location);
                    }
                } catch (Exception e) {
                    // Any exception during deletion is printed and the text is left as it was at
                    // that point.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The IME send action sends, and sendMsg's result tells the EditText whether the action was
     * consumed; other actions return false and keep their default handling.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if(actionId == EditorInfo.IME_ACTION_SEND){
                return sendMsg();
            }
            return false;
        }
    };

    private void initRecorcd(View view) {
        // The controller view is created here and handed to the record button.
        mRecordControllerView = new RecordControllerView(mContext);
        mRecordVoiceBtn = (RecordVoiceButton) view.findViewById(R.id.rb_voice);
        mRecordVoiceBtn.setRecordController(mRecordControllerView);
    }

    public void setRecordVoiceListener(RecordVoiceListener recordVoiceListener) {
        // The listener is given to the record button.
        mRecordVoiceBtn.setRecordVoiceListener(recordVoiceListener);
        mRecordVoiceListener = recordVoiceListener;
    }

    public RecordVoiceButton getRecordVoiceButton() {
        return mRecordVoiceBtn;
    }

    /**
     * On finger-up while the emoji panel or keyboard is showing, bindView is pinned at its current
     * height and its weight is restored 300 ms later, so it does not resize while the panel and
     * keyboard swap; false lets the touch continue to the view.
     */
    public boolean touchHandle(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP ){
            if(state == State.EMOJI || state == State.KEYBOARD){
                lockContentHeight();
                unlockContentHeightDelayed(300L);
            }
        }
        return false;
    }

    private void emojiClick() {
        // The voice icon is reset in every branch, and the input row is made visible at the end
        // whatever the mode was.
        mVoiceImg.setImageResource(R.drawable.tab_icon_yuyin);
        if (state == State.NONE) {
            mEmojiView.setVisibility(VISIBLE);
            state = State.EMOJI;
            mInputImg.setImageResource(R.drawable.tab_icon_text);
        } else if (state == State.EMOJI) {
            if (mEmojiView.getVisibility() == VISIBLE) {
                mEmojiView.setVisibility(GONE);
                // state is set to NONE before inputClick so that it takes the open-keyboard
                // branch; a second emoji press therefore goes back to the keyboard.
                state = State.NONE;
                mInputImg.setImageResource(R.drawable.tab_icon_emoji);
                inputClick();
            } else {
                mEmojiView.setVisibility(VISIBLE);
                state = State.EMOJI;
                mInputImg.setImageResource(R.drawable.tab_icon_text);
            }
        } else if (state == State.KEYBOARD) {
            KeyBoardUtils.closeKeybord(mInputTxt, getContext());
            mEmojiView.setVisibility(VISIBLE);
            state = State.EMOJI;
            mInputImg.setImageResource(R.drawable.tab_icon_text);
        } else if (state == State.VOICE) {
            mVoiceView.setVisibility(GONE);
            mEmojiView.setVisibility(VISIBLE);
            state = State.EMOJI;
            mInputImg.setImageResource(R.drawable.tab_icon_text);
        }
        mInputView.setVisibility(VISIBLE);
    }

    private void inputClick() {
        // If the listener reports the keyboard hidden while state still says KEYBOARD, the stale
        // state is reset to NONE.
        if (mChatInputListener != null && !mChatInputListener.isSoftShowing() && state == State.KEYBOARD) {
            state = State.NONE;
        }
        if (state == State.NONE || state == State.KEYBOARD) {
            KeyBoardUtils.openKeybord(mInputTxt, getContext());
            mInputImg.setImageResource(R.drawable.tab_icon_emoji);
        } else if (state == State.EMOJI) {
            mEmojiView.setVisibility(GONE);
            mInputImg.setImageResource(R.drawable.tab_icon_emoji);
        } else if (state == State.VOICE) {
            mVoiceView.setVisibility(GONE);
        }
        // Every path ends in KEYBOARD with the input row visible.
        state = State.KEYBOARD;
        isFirstClick = false;
        mInputView.setVisibility(VISIBLE);
    }

    /**
     * The voice button's own click only notifies the listener; this public method is what actually
     * switches to or from the voice panel.
     */
    public void voiceClick() {
        mInputImg.setImageResource(R.drawable.tab_icon_emoji);
        if (state == State.NONE || state == State.KEYBOARD) {
            KeyBoardUtils.closeKeybord(mInputTxt, getContext());
            mVoiceView.setVisibility(VISIBLE);
            mInputView.setVisibility(GONE);
            state = State.VOICE;
            mVoiceImg.setImageResource(R.drawable.tab_icon_text);
        } else if (state == State.EMOJI) {
            mEmojiView.setVisibility(GONE);
            mVoiceView.setVisibility(VISIBLE);
            mInputView.setVisibility(GONE);
            state = State.VOICE;
            mVoiceImg.setImageResource(R.drawable.tab_icon_text);
        } else if (state == State.VOICE) {//点击了两次语音
            if (mVoiceView.getVisibility() == VISIBLE) {
                mVoiceView.setVisibility(GONE);
                mInputView.setVisibility(VISIBLE);
                mVoiceImg.setImageResource(R.drawable.tab_icon_yuyin);
                state = State.NONE;
            } else {
                mVoiceView.setVisibility(VISIBLE);
                mInputView.setVisibility(GONE);
                mVoiceImg.setImageResource(R.drawable.tab_icon_text);
                state = State.VOICE;
            }
        }
    }

    private void fileClick(){
        // Resets to NONE with both panels hidden and both icons restored, before onClick calls
        // onFileClick; the keyboard is not closed here.
        state = State.NONE;
        mEmojiView.setVisibility(GONE);
        mVoiceView.setVisibility(GONE);
        mInputView.setVisibility(VISIBLE);
        mVoiceImg.setImageResource(R.drawable.tab_icon_yuyin);
        mInputImg.setImageResource(R.drawable.tab_icon_emoji);
    }

    public void atSelectList(ArrayList<ChooseAtUserInfoBean> chooseAtUserInfoBeanList) {
        // The watcher is detached while names are inserted, so the "@" appended between users does
        // not make onTextChanged call onAtClick again.
        mInputTxt.removeTextChangedListener(this);
        int location = 0;
        try {
            for (int i = 0; i < chooseAtUserInfoBeanList.size(); i++) {
                ChooseAtUserInfoBean chooseAtUserInfoBean = chooseAtUserInfoBeanList.get(i);
                String userName = chooseAtUserInfoBean.getName();
                String userId = chooseAtUserInfoBean.getUserId();

                String atSendText = TextSpan.buildAtText(userId, userName);
                SpannableString atAppendText = TextSpan.buildAtText(userName);

                ParamHolder holder = new ParamHolder();
                holder.userId = userId;
                holder.userName = userName;
                holder.atText = atAppendText.toString();
                holder.atSendText = atSendText;
                atInfoMaps.put(userId, holder);

                // Empty text: the display name is just appended.
                if (mInputTxt.getText() == null || TextUtils.isEmpty(mInputTxt.getText().toString())) {
                    mInputTxt.append(atAppendText);
                } else {
                    String inputEdit = mInputTxt.getText().toString();
                    int edit_location = mInputTxt.getSelectionStart();
                    // Cursor inside the text: everything from the last "@" before the cursor up to
                    // the cursor is replaced by the display name.
                    if(edit_location > 0 && edit_location < inputEdit.length()){
                        //在@指定位置插入选中文本
                        String textBefore = inputEdit.substring(0, edit_location);
                        int indexAt = textBefore.lastIndexOf("@");
                        if(indexAt == -1 ){
                            // No "@" before the cursor ends the loop; the finally block still
                            // reattaches the watcher and places the cursor, and any remaining
                            // users are skipped.
                            return;
                        }else{
                            String textAfter = inputEdit.substring(edit_location);
                            textBefore = inputEdit.substring(0, indexAt);
                            inputEdit = textBefore  + atAppendText + textAfter;
                            EmojiUtils.setEmojiAndText(mContext, inputEdit, TextSpan.buildAtText(inputEdit, atInfoMaps), mInputTxt);
                            // This assumes only the "@" was replaced. For "hi @ there" with the
                            // cursor at 4, indexAt is 3, and a 5-character name gives location 8,
                            // just after the name.
                            location = atAppendText.length() + edit_location - 1;
                        }
                    }else if(edit_location == 0){
                        // Cursor at 0 with non-empty text: the first character is dropped and the
                        // name appended at the end.
                        inputEdit = inputEdit.substring(1);
                        mInputTxt.setText(TextSpan.buildAtText(inputEdit, atInfoMaps));
                        mInputTxt.append(atAppendText);
                    } else if(inputEdit.endsWith("@")){
                        int i1 = inputEdit.lastIndexOf("@");
                        inputEdit = inputEdit.substring(0,i1) + atAppendText;
                        EmojiUtils.setEmojiAndText(mContext, inputEdit, TextSpan.buildAtText(inputEdit, atInfoMaps), mInputTxt);
                    }else{
                        mInputTxt.append(atAppendText);
                    }
                }
                // Between users an "@" is appended and the cursor moved to the end, so the next
                // pass takes the endsWith("@") branch and replaces it.
                if(i != chooseAtUserInfoBeanList.size() - 1){
                    mInputTxt.append("@");
                    mInputTxt.setSelection(mInputTxt.getText().length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mInputTxt.addTextChangedListener(this);
            // location is only set by the mid-text branch; otherwise the cursor goes to the end.
            if (location > 0) {
                mInputTxt.setSelection(location);
                mInputTxt.requestFocus();
                changeSendBtnStyle(mInputTxt.getText());
            } else {
                mInputTxt.setSelection(mInputTxt.getText().length());
                mInputTxt.requestFocus();
                changeSendBtnStyle(mInputTxt.getText());
            }
        }
    }

    /**
     * @param chooseAtUserId          选中用户的id
     * @param chooseAtName            选中用户的昵称
     */
    public void atSelect(String chooseAtUserId, String chooseAtName) {
        // Wraps a single pick in a one-item list for atSelectList.
        ArrayList<ChooseAtUserInfoBean> chooseAtUserInfoBeanList = new ArrayList<>();
        ChooseAtUserInfoBean chooseAtUserInfoBean = new ChooseAtUserInfoBean(chooseAtUserId, chooseAtName);
        chooseAtUserInfoBeanList.add(chooseAtUserInfoBean);
        atSelectList(chooseAtUserInfoBeanList);
    }

    /**
     * Dispatches on view id; whatever was clicked, onChatInputViewFocus is called last when a
     * listener is set.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.message_clouder_emoji) {// 点击了表情按钮
            emojiClick();
        } else if (view.getId() == R.id.message_clouder_bottomEdit) {// 点击了键盘，聚焦输入框
            inputClick();
        } else if (view.getId() == R.id.tv_send) {// 点击了发送按钮
            sendMsg();
        } else if (view.getId() == R.id.message_clouder_type) {// 点击了语音按钮
            if (mChatInputListener != null) {
                mChatInputListener.onVoiceClick();
            }
        } else if (view.getId() == R.id.message_clouder_camera) {// 点击了摄像机按钮面板
            if (mChatInputListener != null) {
                mChatInputListener.onVideoClick();
            }
        } else if (view.getId() == R.id.message_clouder_photo) {// 点击了照片按钮
            if (mChatInputListener != null) {
                mChatInputListener.onPhotoClick();
            }
        } else if (view.getId() == R.id.message_clouder_file) {// 点击了文件按钮
            fileClick();
            if (mChatInputListener != null) {
                mChatInputListener.onFileClick();
            }
        } else if (view.getId() == R.id.message_clouder_at) {// 点击@按钮
            if (mChatInputListener != null) {
                // The listener is told first with index 0, then an "@" is inserted at the cursor.
                // That insert goes through onTextChanged, which outside private chats calls
                // onAtClick again with mInputView and the cursor index.
                mChatInputListener.onAtClick(mInputTxt,0);
                mInputTxt.requestFocus();
                insertAtSign(mInputTxt.getText());
                // The keyboard is opened unless the emoji panel is the current mode.
                if (state != State.EMOJI) {
                    inputClick();
                }
            }
        } else if (view.getId() == R.id.file_close) {
            mChatInputListener.onCloseFilePre();
        } else if(view.getId() == R.id.iv_top_tools_switch){
            // Tool row visibility decides the direction: visible closes, anything else opens, and
            // the listener is told the new state.
            if(ll_top_tools.getVisibility() == VISIBLE){
                mChatInputListener.onToolsSwitch(false);
                closeToolsAnim();

            }else{
                mChatInputListener.onToolsSwitch(true);
                openToolsAnim();
            }
        } else if(view.getId() == R.id.message_cloud_disk){
            if (mChatInputListener != null) {
                mChatInputListener.onCloudDiskClick();
            }
        }
        if(mChatInputListener != null){
            mChatInputListener.onChatInputViewFocus();
        }
    }

    /**
     * Rotates the switch from 0 to 45 degrees over 200 ms, shows the tools row and hides the
     * send-all row; closeToolsAnim does the reverse.
     */
    private void openToolsAnim() {
        if(mRotateOpenAnimator == null){
            mRotateOpenAnimator = ObjectAnimator.ofFloat(iv_top_tools_switch,
                    "rotation", 0f, 45f);
            mRotateOpenAnimator.setDuration(200);
            mRotateOpenAnimator.setInterpolator(new LinearInterpolator());
        }
        mRotateOpenAnimator.start();
        ll_top_tools.setVisibility(VISIBLE);
        ll_send_all.setVisibility(GONE);
    }

    private void closeToolsAnim() {
        if(mRotateCloseAnimator == null){
            mRotateCloseAnimator = ObjectAnimator.ofFloat(iv_top_tools_switch,
                    "rotation", 45F, 0F);
            mRotateCloseAnimator.setDuration(200);
            mRotateCloseAnimator.setInterpolator(new LinearInterpolator());
        }
        mRotateCloseAnimator.start();
        ll_top_tools.setVisibility(GONE);
        ll_send_all.setVisibility(VISIBLE);
    }

    private void insertAtSign(Editable mEditable) {
        // A cursor at or past the end appends; otherwise the "@" is inserted at the cursor.
        int select = mInputTxt.getSelectionStart();
        if (select >= mEditable.length()) {
            mInputTxt.append("@");
        } else {
            mEditable.insert(select, "@");
        }
    }

    /**
     * 软键盘状态改变调用
     */
    public void kbStateChange(boolean visiable, int kbHeight) {
        // Only a change in visibility is handled, so repeated reports of the same state do
        // nothing.
        if (lastKBVisiable != visiable) {
            // The height is updated only when the keyboard becomes visible with a new value: shown
            // at 800 with 700 cached saves 800 and sets the emoji panel to 800.
            if (visiable && this.kbHeight != kbHeight) {
                //缓存软键盘高度
                IMSPUtil.instance().saveKbHeight(kbHeight);
                //保持软键盘和表情区域同高
                mEmojiView.getLayoutParams().height = kbHeight;
                this.kbHeight = kbHeight;
            }
            // Shown keyboard hides the emoji panel and becomes KEYBOARD; a hidden keyboard only
            // resets KEYBOARD to NONE, leaving EMOJI and VOICE as they are.
            if (visiable && state != State.KEYBOARD) {
                mEmojiView.setVisibility(GONE);
                state = State.KEYBOARD;
            } else if (!visiable && state == State.KEYBOARD) {
                state = State.NONE;
            }
            lastKBVisiable = visiable;
        }
    }

    /**
     * Hides the emoji panel and keyboard and returns to NONE; the voice panel and icons are not
     * touched.
     */
    public void resetView() {
        mEmojiView.setVisibility(GONE);
        KeyBoardUtils.closeKeybord(mInputTxt, getContext());
        state = State.NONE;
    }

    public void resetEditView() {
        // performClick runs onClick, which goes through inputClick; the keyboard is then opened
        // once more explicitly.
        mInputTxt.performClick();
        mInputTxt.requestFocus();
        openKeyBoard();
    }

    public void clearInput() {
        // The watcher stays attached, so clearing also updates the send icon.
        mInputTxt.setText("");
    }

    /**
     * bindView's layout params must be LinearLayout.LayoutParams; the current pixel height is
     * fixed and weight set to 0 so the view stops taking weighted space.
     */
    private void lockContentHeight() {
        if (bindView != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bindView.getLayoutParams();
            params.height = bindView.getHeight();
            Log.e(TAG, "bindView.getHeight():" + bindView.getHeight());
            params.weight = 0.0F;
        }
    }

    private void unlockContentHeightDelayed(long delayMillis) {
        if (bindView != null) {
            // Posted on the input's message queue; bindView is checked again at run time because
            // setBindView may have replaced it with null. Only the weight is restored; the locked
            // height stays in the params.
            mInputTxt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bindView != null)
                        ((LinearLayout.LayoutParams) bindView.getLayoutParams()).weight = 1.0F;
                }
            }, delayMillis);
        }
    }

    private boolean sendMsg() {
        // Returns false without a listener or when text is over 2000 characters; otherwise true,
        // including when an empty-message toast is shown.
        if (mChatInputListener == null) {
            return false;
        }
        boolean isSendFileMsg = false;
        // A visible file preview list counts as a file message, so empty text is allowed then.
        if(recy_file.getVisibility() == VISIBLE){
            isSendFileMsg = true;
        }

        if(TextUtils.isEmpty(mInputTxt.getText()) && !isSendFileMsg){
            ToastUtils.showToast("消息不能为空");
        } else {
            String inputText = mInputTxt.getText().toString();
            // Over 2000 characters: with files attached a toast is shown and nothing is sent;
            // without files, 2001 characters are written to a file and sent as a file message with
            // empty text.
            if(inputText.length() > 2000){
                if(isSendFileMsg){
                    ToastUtils.showToast("你输入的文字已经达到上限2000，请删除部分文字后再试");
                }else{
                    String path = FileUtils.writeToFile(inputText);
                    mChatInputListener.onSendFileMsg("", path);
                }
                return false;
            }
            // Mentions are matched in the converted text, so a mention is swapped only if its
            // display text comes out of parseToHtml unchanged. Map entries whose text is absent
            // are skipped, not removed.
            inputText = HtmlUtils.parseToHtml(inputText);
            Set<String> keySet = atInfoMaps.keySet();
            for (String key : keySet) {
                ParamHolder holder = atInfoMaps.get(key);
                if (holder == null) {
                    continue;
                }
                if (inputText.contains(holder.atText)) {
                    inputText = inputText.replace(holder.atText, holder.atSendText);
                }
            }
            // The input is not cleared here; sendMsgCompleted does that.
            if(isSendFileMsg){
                mChatInputListener.onSendFileMsg(inputText, "");
            }else{
                mChatInputListener.onSendMsg(inputText);
            }

        }
        return true;
    }

    /**
     * 发送消息状态清除
     */
    public void sendMsgCompleted(boolean isSendAll) {
        // Clears the text, hides the file previews and resets the send icon; the mention map is
        // left as is.
        mInputTxt.setText("");
        recy_file.setVisibility(GONE);
        mSendTxt.setImageResource(R.drawable.tab_icon_send);
    }

    /**
     * @param listener 设置InputView中输入框，表情等控件的触摸监听
     */
    public void setInputTouchListener(OnTouchListener listener) {
        // The same listener is set on the input field and the emoji button.
        mInputTxt.setOnTouchListener(listener);
        mInputImg.setOnTouchListener(listener);
    }

    /**
     * 显示或关闭文件预览
     */
    public void isShowFileMsgPre(boolean isShow, List<Msg.MultiFileBean> fileBeanList) {
        // Showing loads the list, highlights the send icon and watches deletions; when the last
        // file is removed the list hides and the icon follows the text length.
        if (isShow) {
            recy_file.setVisibility(VISIBLE);
            fileListAdapter.setData(fileBeanList);
            fileListAdapter.setItemLisenter(new FileListAdapter.ItemLisenter() {
                @Override
                public void onDeleted(List<Msg.MultiFileBean> fileBeanList, int size) {
                    if(fileBeanList != null && fileBeanList.size() == 0){
                        mSendTxt.setImageResource(mInputTxt.getText().length() > 0 ? R.drawable.tab_icon_send_s :
                                R.drawable.tab_icon_send);
                        recy_file.setVisibility(View.GONE);
                    }
                }
            });
            mSendTxt.setImageResource(R.drawable.tab_icon_send_s);
        }else{
            mSendTxt.setImageResource(mInputTxt.getText().length() > 0 ? R.drawable.tab_icon_send_s :
                    R.drawable.tab_icon_send);
            recy_file.setVisibility(View.GONE);
        }
    }

    /**
     * 软键盘开启
     */
    public void openKeyBoard() {
        // Opens the keyboard for the input field without changing state.
        KeyBoardUtils.openKeybord(mInputTxt, getContext());
    }

    /**
     * 关闭表情菜单栏的展示
     */
    public void dismissMenuLayout() {
        // Only acts in EMOJI; the keyboard is not opened.
        if (state == State.EMOJI) {
            //只关闭表情菜单栏的展示
            mEmojiView.setVisibility(GONE);
            mInputImg.setImageResource(R.drawable.tab_icon_emoji);
            state = State.NONE;
        }
    }

    public void closeKeyBoard() {
        // Only closes the keyboard when state is KEYBOARD and does not change state; kbStateChange
        // sets NONE when the hide is reported.
        if(state == State.KEYBOARD){
            KeyBoardUtils.closeKeybord(mInputTxt, getContext());
        }
    }

    public void requestFocusInputTxt() {
        // 接收输入焦点
        mInputTxt.setFocusable(true);
        // Focusable flags are set before requesting focus, so the request works even if they had
        // been cleared.
        mInputTxt.setFocusableInTouchMode(true);
        mInputTxt.requestFocus();
    }

    /**
     * 根据EditText内容改变发送按钮可用状态
     */
    private void changeSendBtnStyle(CharSequence charSequence) {
        // Null leaves the icon unchanged.
        if (charSequence == null) {
            return;
        }
        String text = "";
        if (charSequence != null) {
            // All whitespace is stripped, so text such as two spaces and a newline counts as empty
            // and gets the plain icon.
            text = charSequence.toString().replaceAll("\\s*", "");
        }
        if (text.length() > 0) {
            mSendTxt.setImageResource(R.drawable.tab_icon_send_s);
        } else {
            mSendTxt.setImageResource(R.drawable.tab_icon_send);
        }
    }

    /**
     * Set by beforeTextChanged when the text before the cursor ends with "]" and contains both
     * brackets; afterTextChanged then runs delEmoji instead of delAt, and resets the flag.
     */
    private boolean isDelEmoji;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // after == 0 means characters are being removed with nothing inserted. The checks use the
        // cursor position, not start, and test anywhere before the cursor, not only the adjacent
        // characters. Any other edit clears the snapshot.
        if(after == 0){
            String text = s.toString();
            int selectionStart = mInputTxt.getSelectionStart();
            String subStr = text.substring(0, selectionStart);
            boolean containEmoji = false;
            if(subStr.contains("]") && subStr.contains("[")){
                containEmoji = true;
            }
            boolean containAt = subStr.contains("@");
            if(containEmoji || containAt){
                cacheInputTextWhenDel = text;
            }
            // Backspacing at 6 in "hi[ab]" finds both brackets, saves the snapshot and marks an
            // emoji deletion.
            if(containEmoji){
                if(subStr.endsWith("]")){
                    isDelEmoji = true;
                }
            }
        }else{
            cacheInputTextWhenDel = "";
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text;
        if(s != null){
            text = s.toString();
        }else{
            text = "";
        }

        // The send icon follows the text, but stays highlighted while file previews are not GONE.
        changeSendBtnStyle(s);
        if(recy_file.getVisibility() != View.GONE){
            mSendTxt.setImageResource(R.drawable.tab_icon_send_s);
        }


        // Private chats stop here, with no @ detection and no span re-rendering.
        if (mChatInputListener != null && mChatInputListener.isPrivateChat()) {
            return;
        }
        String atStr = "";
        // atStr is the inserted text for a pure insertion or for a change at the end; newlines are
        // stripped so "@" plus a newline still counts as "@".
        if ((text.length() - 1) <= start) {
            atStr = text.substring(start, start + count);//只可能是在最后增加字符
        }

        if (before == 0) {
            atStr = text.substring(start, start + count);
        }
        if (!TextUtils.isEmpty(atStr)) {
            atStr = atStr.replaceAll("\n", "");
        }
        // A single typed "@" asks the listener to pick a user, passing mInputView and the cursor
        // index.
        if (count > 0 && "@".equals(atStr) && mChatInputListener != null) {
            int index = mInputTxt.getSelectionStart();
            mChatInputListener.onAtClick(mInputView, index);
            mInputTxt.requestFocus();
        } else if (before == 0 && start < mInputTxt.length() - count) {//处理重复回显的问题，就是每次输入一个字符之后都会重复设置并回显表情和@

            String inputString = mInputTxt.getText().toString();
            mInputTxt.removeTextChangedListener(this);

            EmojiUtils.setEmojiAndText(mContext, inputString, TextSpan.buildAtText(inputString, atInfoMaps), mInputTxt);
            mInputTxt.setSelection(start + count);

            mInputTxt.addTextChangedListener(this);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs only when beforeTextChanged saved a snapshot.
        if (!TextUtils.isEmpty(cacheInputTextWhenDel)) {
            mInputTxt.removeTextChangedListener(this);
            // For a single-character backspace, position is the cursor before the deletion: after
            // it the cursor is at 5, so position is 6.
            int position = mInputTxt.getSelectionStart() + 1;
            if(cacheInputTextWhenDel.length() >= position){
                String beforeDeleteString = cacheInputTextWhenDel.substring(0, position);
                // Deletion with an "@" before the cursor goes to delAt unless it was flagged as an
                // emoji; everything else goes to delEmoji.
                if(beforeDeleteString.contains("@") && !isDelEmoji){
                    delAt(s.toString(), beforeDeleteString, position);
                } else{
                    delEmoji();
                }
            }
            mInputTxt.requestFocus();
            cacheInputTextWhenDel = "";
            isDelEmoji = false;
            mInputTxt.addTextChangedListener(this);
        }
    }

    private void delAt(String fullString, String beforeDeleteString, int position) {

        // deleteString runs from the last "@" in the snapshot up to position, including the
        // deleted character; atIndex is that "@"'s index.
        String deleteString = beforeDeleteString.substring(beforeDeleteString.lastIndexOf("@"));
        int atIndex = beforeDeleteString.lastIndexOf(deleteString);
        boolean isMatcherAt = TextSpan.isMatcherAt(deleteString);

        // For "hi " followed by a stored 5-character mention, backspacing at 8 gives atIndex 3.
        // The whole mention is removed from the snapshot, leaving "hi " with the cursor at 3. The
        // map entry stays.
        if (isMatcherAt && TextSpan.isBelongsAtList(deleteString, atInfoMaps)) {
            int length = deleteString.length();
            int endIndex = atIndex + length;
            String startString = cacheInputTextWhenDel.substring(0, atIndex);
            String endDeleteString = cacheInputTextWhenDel.substring(endIndex);
            fullString = startString + endDeleteString;
            EmojiUtils.setEmojiAndText(mContext, fullString, TextSpan.buildAtText(fullString, atInfoMaps),mInputTxt);
            mInputTxt.setSelection(atIndex);
        }else {
            // Not a stored mention: the text after the single deletion is re-rendered, with the
            // cursor where the deletion left it.
            EmojiUtils.setEmojiAndText(mContext, fullString, TextSpan.buildAtText(fullString, atInfoMaps),mInputTxt);
            mInputTxt.setSelection(position - 1);
        }
    }


    private void delEmoji() {
        try {
            // Runs after the "]" is already gone: "hi[ab]" has become "hi[ab" with the cursor at
            // 5.
            String inputString = mInputTxt.getText().toString();
            int selectStart = mInputTxt.getSelectionStart();
            String substring = inputString.substring(0, selectStart);
            int index = substring.lastIndexOf("[");
            if(index != -1){
                // The last "[" before the cursor is at 2, and "[ab" plus "]" is checked; if it is
                // an emoji, the rest is cut to "hi" with the cursor at 2, otherwise the
                // single-character deletion stands.
                boolean isEmoji = EmojiUtils.isEmojiStr(substring.substring(index, selectStart) + "]");
                if(isEmoji){
                   String startString = inputString.substring(0, index);
                   String endString = inputString.substring(selectStart);
                   StringBuffer fenalString = new StringBuffer();
                   fenalString.append(startString);
                   fenalString.append(endString);
                   EmojiUtils.setEmojiAndText(mContext, fenalString.toString(), TextSpan.buildAtText(fenalString.toString(), atInfoMaps),mInputTxt);
                   mInputTxt.setSelection(index);
                }

            }
        }catch (Exception e){}
    }

    public void addTextToEnd(CharSequence charSequence) {
        // Appends through the attached watcher, so spans and the send icon update as for typed
        // text.
        mInputTxt.append(charSequence);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The map is serialized to JSON and then cleared, so the shared map starts empty for the
        // next view; an empty map gives an empty atInfo string.
        if (mChatInputListener != null) {
            String atInfo = "";
            if(atInfoMaps != null && !atInfoMaps.isEmpty()){
                atInfo = GsonUtils.toJson(atInfoMaps);
                atInfoMaps.clear();
            }

            CharSequence content = mInputTxt.getText();
            String text = "";
            if (content != null) {
                // Whitespace-only text is saved as an empty draft.
                // Without a listener the shared mention map is neither saved nor cleared.
                text = TextUtils.isEmpty(content.toString().trim()) ? "" : content.toString();
            }
            // setInputValue takes back the same text and JSON.
            mChatInputListener.onCheckDraft(text, atInfo);
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Gaining focus resets the emoji icon and notifies the listener; state is not changed and
        // losing focus is ignored.
        if (b && mChatInputListener != null) {

            mInputImg.setImageResource(R.drawable.tab_icon_emoji);
            mChatInputListener.onChatInputViewFocus();
        }
    }

    /**
     * Callbacks the host implements; onClick, sendMsg, onTextChanged, inputClick and
     * onDetachedFromWindow call into it.
     */
    public interface OnChatInputListener {
        // 照相机 按钮点击回调
        void onVideoClick();

        // 相册 按钮点击回调
        void onPhotoClick();

        // @ 按钮点击回调
        void onAtClick(View view, int index);

        // 发送 按钮点击回调
        void onSendMsg(CharSequence text);

        // 麦克风 按钮点击回调
        void onVoiceClick();

        //文件 按钮点击回调
        void onFileClick();

        //云盘
        void onCloudDiskClick();

        //关闭文件预览
        void onCloseFilePre();

        // 保存草稿回调
        void onCheckDraft(CharSequence text, String atInfoList);

        /**
         * True turns off @ detection and span re-rendering in onTextChanged.
         */
        boolean isPrivateChat();

        /**
         * Called with converted text and an empty path when files are attached, or with empty text
         * and a file path for text over 2000 characters.
         */
        void onSendFileMsg(CharSequence text, String filePath);

        /**
         * Called after every click in onClick and whenever the input gains focus.
         */
        void onChatInputViewFocus();

        /**
         * Used by inputClick to correct a KEYBOARD state after the keyboard was hidden.
         */
        boolean isSoftShowing();

        /**
         * True when the tools row is being opened, false when it is being closed.
         */
        void onToolsSwitch(boolean isShow);
    }
}
