/*
 * Chat screen layout that combines a pull-to-refresh message list, a chat input and several bottom
 * bars: an archived prompt, a join-group bar, a member-left notice, an authentication bar and a
 * back-to-bottom button. A scroll listener tracks how far the user has moved from position 0,
 * which goBottom treats as the bottom. It reports positions, load-more requests and bottom state
 * to an OnMessageListScrollListener. The show methods set flags that hideChatInputView combines to
 * decide which bottom view is visible.
 */
package com.bravivio.imui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravivio.imui.chatinput.ChatInputView;
import com.bravivio.imui.chatinput.listener.RecordVoiceListener;
import com.bravivio.imui.messages.MessageList;
import com.bravivio.imui.messages.MsgListAdapter;

import bravivio.imui.R;

public class ChatView extends RelativeLayout implements View.OnClickListener {
    private TextView mPromptTv, mJoinTv, mLeaveTv, mAuthTv;
    private View mBackBottomView, mAuthView, mJoinView;
    private MessageList mMsgList;
    private ChatInputView mChatInput;
    private SwipeRefreshLayout mPtrLayout;
    private FrameLayout mInputLayout;
    private View mBindView;
    private OnMessageListScrollListener mOnMessageListScrollListener;
    private OnUIControlListener mOnUIControlListener;
    /**
     * When isCanScroll is false, dispatchTouchEvent swallows every touch; isArchive is the last
     * archived state passed to hideChatInputView and is reused whenever another flag changes.
     */
    private boolean isCanScroll = true, isArchive;
    private boolean isBackBottom;//是否显示底部按钮
    private boolean isShowJoin;//是否显示加入群
    private boolean isTargetLeave;//群成员是否退出群
    /**
     * True from any scroll state change until the list is idle again; while it is set, onScrolled
     * skips reporting the current position.
     */
    private boolean isScrollStateChanged;
    /**
     * Accumulated minus dy since the list last rested at position 0; above 400, the back-to-bottom
     * button is shown when scrolling stops.
     */
    private int scrollDistance = 0;


    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat, this);
        mInputLayout = view.findViewById(R.id.rl_input);
        mBindView = view.findViewById(R.id.mg_main_view);
        mMsgList = view.findViewById(R.id.msg_list);
        mChatInput = view.findViewById(R.id.chat_input);
        mPtrLayout = view.findViewById(R.id.pull_to_refresh_layout);
        mPromptTv = view.findViewById(R.id.tv_prompt);
        mJoinTv = view.findViewById(R.id.tv_join_prompt);
        // Looked up on this view rather than on the inflated one; both are the same object,
        // because inflating with this as root returns this.
        mJoinView = findViewById(R.id.ll_join_bottom);
        mBackBottomView = view.findViewById(R.id.ll_back_bottom);
        mBackBottomView.setOnClickListener(this);
        mAuthView = view.findViewById(R.id.ll_auth);
        mAuthTv = view.findViewById(R.id.tv_auth_btn);
        mAuthTv.setOnClickListener(this);
        mLeaveTv = view.findViewById(R.id.tv_member_leave);

        mMsgList.setHasFixedSize(true);
        mPtrLayout.setColorSchemeResources(R.color.un_read_color);
        mMsgList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isScrollStateChanged = true;

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // firstVisibleItem receives the last completely visible position and
                    // lastVisibleItem the first; the callback below gets lastVisibleItem then
                    // firstVisibleItem, that is, the first then the last completely visible
                    // position.
                    int firstVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int lastVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    //滚动停止时回调当前完整可见的 item 位置
                    if (mOnMessageListScrollListener != null) {
                        if (mOnMessageListScrollListener.isMainChatList()) {
                            mOnMessageListScrollListener.onMessageListScrollFinished(lastVisibleItem, firstVisibleItem);
                        } else {
                            // Outside the main chat list, the back-to-bottom state is cleared on
                            // every stop, though the distance check below can set it again.
                            showBackBottom(false);
                        }

                    }

                    isScrollStateChanged = false;
                    // Position 0 is the bottom end, since goBottom scrolls to it. Resting there
                    // asks for more messages, reports the list as at bottom and resets the
                    // distance. With no completely visible item the position is -1, so this branch
                    // is skipped.
                    if (lastVisibleItem == 0) {
                        if (mOnMessageListScrollListener != null) {
                            mOnMessageListScrollListener.loadMoreMsg();
                            mOnMessageListScrollListener.hasScrollBottom(true);
                        }
                        scrollDistance = 0;
                    } else {
                        // Example: three scrolls with a dy of -150 leave scrollDistance at 450, so
                        // stopping away from position 0 shows the back-to-bottom button; at 400 or
                        // less, the list still counts as at bottom.
                        if (scrollDistance > 400) {
                            if (mOnMessageListScrollListener != null)
                                mOnMessageListScrollListener.hasScrollBottom(false);
                            showBackBottom(true);
                        } else {
                            if (mOnMessageListScrollListener != null)
                                mOnMessageListScrollListener.hasScrollBottom(true);
                        }


                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated before the early return, so distance is counted during drags and flings
                // too.
                scrollDistance = scrollDistance - dy;
                // During a drag or fling the flag is set, so the position is reported only for
                // scrolls outside one, such as jumps made while the list is idle.
                if (isScrollStateChanged) return;
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                if (mOnMessageListScrollListener != null) {
                    mOnMessageListScrollListener.onScrollCurrentPosition(lastVisibleItem);
                }
            }
        });
        mJoinTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnUIControlListener != null) {
                    mOnUIControlListener.onJoinGroup();
                }
            }
        });

    }

    public SwipeRefreshLayout getPtrLayout() {
        return mPtrLayout;
    }

    public void setBindView() {
        mChatInput.setBindView(mBindView);
    }

    public void setAdapter(MsgListAdapter adapter) {
        mMsgList.setAdapter(adapter);
    }

    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    public void setOnMessageListScrollListener(OnMessageListScrollListener onMessageListScrollListener) {
        mOnMessageListScrollListener = onMessageListScrollListener;
    }

    public void setOnUIControlListener(OnUIControlListener onUIControlListener) {
        mOnUIControlListener = onUIControlListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes every touch, so neither the list nor the input receives events
        // while scrolling is disabled.
        if (!isCanScroll) return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    public ChatInputView getChatInputView() {

        return mChatInput;
    }

    public void hideChatInputView() {
        mInputLayout.setVisibility(GONE);
    }

    public void showChatInputView() {
        mInputLayout.setVisibility(VISIBLE);
    }

    public MessageList getMessageListView() {
        return mMsgList;
    }

    public void setMsgListTouchListener(OnTouchListener onTouchListener) {
        mMsgList.setOnTouchListener(onTouchListener);
    }


    public void setOnSendListener(ChatInputView.OnChatInputListener chatInputListener) {
        getChatInputView().setSendMessageClickListener(chatInputListener);
    }

    public void setRecordVoiceListener(RecordVoiceListener recordVoiceListener) {
        mChatInput.setRecordVoiceListener(recordVoiceListener);
    }

    public void setRecordVoiceFile(String file, String name) {
        mChatInput.getRecordVoiceButton().setVoiceFilePath(file, name);
    }

    /**
     * 是否可以显示输入框
     */
    public void hideChatInputView(boolean isA, final boolean showBackBottom) {
        // The archived prompt text is set at once, but the visibility changes are posted to the
        // view's queue, so they read the flags as they stand when the runnable runs.
        isArchive = isA;
        mPromptTv.setText(getContext().getString(R.string.archived));
        post(new Runnable() {
            @Override
            public void run() {
                // Priority runs: member left, then not authenticated, then archived, then join
                // bar, then normal input. The first two return early, which leaves the
                // back-to-bottom button and the backBottom callback untouched in those states.
                if (isTargetLeave) {
                    mPromptTv.setVisibility(GONE);
                    mChatInput.setVisibility(GONE);
                    mJoinView.setVisibility(GONE);
                    return;
                } else if (!isSelfAuth) {
                    mPromptTv.setVisibility(GONE);
                    mChatInput.setVisibility(GONE);
                    mJoinView.setVisibility(GONE);
                    return;
                } else if (isArchive) {
                    mPromptTv.setVisibility(VISIBLE);
                    mChatInput.setVisibility(GONE);
                    mJoinView.setVisibility(GONE);
                } else {
                    mPromptTv.setVisibility(GONE);
                    if (isShowJoin) {
                        mJoinView.setVisibility(VISIBLE);
                        mChatInput.setVisibility(GONE);
                    } else if (isBackBottom) {
                        mChatInput.setVisibility(VISIBLE);
                        mJoinView.setVisibility(GONE);
                    } else {
                        mJoinView.setVisibility(GONE);
                        mChatInput.setVisibility(VISIBLE);
                    }
                }

                if (isBackBottom) {
                    mBackBottomView.setVisibility(VISIBLE);
                } else {
                    mBackBottomView.setVisibility(GONE);
                    // Hiding the button also resets the distance, so the list must be scrolled
                    // past 400 again before the button reappears.
                    scrollDistance = 0;
                }
                if (showBackBottom && mOnMessageListScrollListener != null) {
                    mOnMessageListScrollListener.backBottom();
                }
            }
        });
    }

    /**
     * Starts true, so hideChatInputView treats the user as authenticated until showAuthView makes
     * the bar visible.
     */
    private boolean isSelfAuth = true;//是否已认证

    public void showAuthView(int visibility) {
        // A visible auth bar means the user is not authenticated; GONE and INVISIBLE both count as
        // authenticated.
        isSelfAuth = VISIBLE != visibility;
        mAuthView.setVisibility(visibility);
        if (isSelfAuth) {
            hideChatInputView(isArchive, false);
        } else {
            // These views are hidden directly and synchronously here, without the posted logic,
            // and the keyboard is closed.
            mPromptTv.setVisibility(GONE);
            mChatInput.setVisibility(GONE);
            mJoinView.setVisibility(GONE);
            getChatInputView().closeKeyBoard();
        }
    }

    public void showLeaveView(String name, int visibility) {
        mLeaveTv.setText(getResources().getString(R.string.member_leave_txt, name));
        // Any visibility other than VISIBLE clears the left state and rebuilds the bottom views
        // from the other flags.
        isTargetLeave = visibility == VISIBLE;
        mLeaveTv.setVisibility(visibility);
        if (isTargetLeave) {
            mPromptTv.setVisibility(GONE);
            mChatInput.setVisibility(GONE);
            mJoinView.setVisibility(GONE);
            mAuthView.setVisibility(GONE);
            getChatInputView().closeKeyBoard();
        } else {
            hideChatInputView(isArchive, false);
        }
    }

    public void goBottom(boolean isCloseSoftInput) {
        // A true flag clears the input, focuses it and opens the keyboard before scrolling.
        if (isCloseSoftInput) {
            mChatInput.clearInput();
            mChatInput.requestFocus();
            mChatInput.openKeyBoard();
        }
        // The jump to position 0 waits 200 ms, while onScrollBottom below is called at once,
        // before the list has moved.
        mMsgList.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMsgList.scrollToPosition(0);
            }
        }, 200);

        if (mOnMessageListScrollListener != null) {
            mOnMessageListScrollListener.onScrollBottom();
        }
    }

    public void showBackBottom(boolean isBack) {
        // Only the flag changes here; the view updates happen in the posted block of
        // hideChatInputView.
        isBackBottom = isBack;
        hideChatInputView(isArchive, false);
    }


    public void showJoinBtn(boolean isShow) {
        isShowJoin = isShow;
        hideChatInputView(isArchive, false);
    }

    public void setJoinText(String name) {
        mJoinTv.setText(getContext().getString(R.string.join_txt, name));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_bottom) {
            // Resets the distance and the flag, then passes true so that the posted block calls
            // backBottom, unless the member-left or unauthenticated state returns first.
            scrollDistance = 0;
            isBackBottom = false;
            hideChatInputView(isArchive, true);

        } else if (v.getId() == R.id.tv_auth_btn) {
            if (mOnMessageListScrollListener != null) {
                mOnMessageListScrollListener.checkCompanyAuth();
            }
        }
    }

    public interface OnMessageListScrollListener {

        //底部UI显示控制
        void backBottom();

        //是否滚动到底部 控制显示底部按钮
        void hasScrollBottom(boolean isScrollBottom);

        //当前可视区域的第一个完整可见item位置
        void onScrollCurrentPosition(int firstVisibleItemPosition);

        //滚动停止时可视区域的首尾item位置
        void onMessageListScrollFinished(int firstVisibleItem, int lastVisibleItem);

        /**
         * Checked on each scroll stop to choose between reporting positions and clearing the
         * back-to-bottom state.
         */
        boolean isMainChatList();

        void loadMoreMsg();

        void onScrollBottom();

        void checkCompanyAuth();
    }

    public interface OnUIControlListener {
        void onJoinGroup();
    }
}
