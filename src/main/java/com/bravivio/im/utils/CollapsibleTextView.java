/*
 * A LinearLayout that shows a message TextView with a toggle label, and collapses long text to a
 * line limit that a click expands again. setText and onClick clear flag and request layout. The
 * next onLayout then reads the line count once, and either hides the toggle for short text or
 * posts InnerRunnable. InnerRunnable flips between the collapsed and expanded states according to
 * mState.
 */
package com.bravivio.im.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.hotel.R;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.TextViewUtils;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

  //默认显示的最大行数
  private static final int DEFAULT_MAX_LINES = 8;

  /**
   * 不需要折叠展开功能   0
   * 折叠状态   1
   * 全文展开状态   2
   */
  private static final int COLLAPSIBLE_STATE_NONE = 0;
  private static final int COLLAPSIBLE_STATE_PACKUP = 1;
  private static final int COLLAPSIBLE_STATE_SPREAD = 2;

  /**
   * Holds one of the three COLLAPSIBLE_STATE values. InnerRunnable moves it from SPREAD to PACKUP
   * and back, and onLayout sets NONE for short text.
   */
  private int mState;
  //折叠行数  默认为8行  可设置
  private int mMaxLines = DEFAULT_MAX_LINES;

  /**
   * Becomes true once onLayout has evaluated the current text or click. It stops later layout
   * passes from re-evaluating, including the pass that the runnable's setMaxLines triggers.
   */
  private boolean flag = false;
  private TextView mMsg;
  private TextView mIsShow;

  private String packUp = "收起";
  private String spread = "...更多";

  public CollapsibleTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    View view = inflate(context, R.layout.view_collapsibletextview, this);
    mMsg = view.findViewById(R.id.collapsible_msg);
    mIsShow = view.findViewById(R.id.collapsible_isShow);

    mIsShow.setOnClickListener(this);
  }

  public TextView getmMsgTextView() {
    return mMsg;
  }

  /**
   * Sets the message text; the next layout pass decides whether it gets collapsed
   */
  public final void setText(CharSequence text, TextView.BufferType type) {
    mMsg.setText(text, type);
    // Starting in SPREAD makes the first posted runnable collapse the text, so long messages first
    // appear collapsed.
    mState = COLLAPSIBLE_STATE_SPREAD;
    flag = false;
    requestLayout();
  }

  public final void setText(CharSequence text) {
    setText(text, TextView.BufferType.NORMAL);
  }

  /**
   * Sets the number of lines shown while collapsed
   */
  public final void setMaxLines(int maxLines) {
    // Only stores the limit. It takes effect at the next evaluation, after setText or a click,
    // because no layout is requested here.
    mMaxLines = maxLines;
  }

  public void setWebLink(MsgListAdapter.OnLinkClickListener linkClickListener) {
    TextViewUtils.interceptHyperLink(mMsg, linkClickListener);
  }

  public void setTextClick(OnClickListener onClickListener) {
    mMsg.setOnClickListener(onClickListener);
  }

  @Override
  public void onClick(View v) {
    // Re-run the layout check so the runnable toggles between collapsed and expanded
    flag = false;
    requestLayout();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Only evaluated once per text change or click: short text needs no toggle, longer text is toggled after layout
    if (!flag) {
      flag = true;
      // With the default limit of 8, a 5-line message hides the toggle, while a 12-line message
      // posts the runnable.
      if (mMsg.getLineCount() <= mMaxLines) {
        mState = COLLAPSIBLE_STATE_NONE;
        mIsShow.setVisibility(GONE);
        // The line count is at most mMaxLines, so a limit of mMaxLines + 1 never cuts this text.
        mMsg.setMaxLines(mMaxLines + 1);
      } else {
        // Posting defers the maxLines change until the current layout pass has finished.
        post(new InnerRunnable());
      }
    }
  }

  class InnerRunnable implements Runnable {

    @Override
    public void run() {
      // In the NONE state neither branch matches, so the runnable changes nothing.
      if (mState == COLLAPSIBLE_STATE_SPREAD) {
        mMsg.setMaxLines(mMaxLines);
        mIsShow.setVisibility(VISIBLE);
        mIsShow.setText(spread);
        mState = COLLAPSIBLE_STATE_PACKUP;
      } else if (mState == COLLAPSIBLE_STATE_PACKUP) {
        mMsg.setMaxLines(Integer.MAX_VALUE);
        mIsShow.setVisibility(VISIBLE);
        mIsShow.setText(packUp);
        mState = COLLAPSIBLE_STATE_SPREAD;
      }
    }
  }
}
