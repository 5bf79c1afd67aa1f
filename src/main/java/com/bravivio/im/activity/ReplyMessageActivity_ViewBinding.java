/*
 * Binds a ReplyMessageActivity's views to its fields by looking each one up by id in a source view
 * and casting it to the field's type. It also routes clicks on the join-group text view to the
 * activity's tv_join_group method through a debouncing listener. The one-argument constructor uses
 * the window's decor view as the source. unbind clears every bound field and that click listener,
 * then lets the parent binding clear its own; a second call throws.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.imui.chatinput.ChatInputView;

import bravivio.imsdk.R;

public class ReplyMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReplyMessageActivity target;

  /**
   * Kept only so unbind can detach the click listener from the join-group view.
   */
  private View view7f091076;

  public ReplyMessageActivity_ViewBinding(ReplyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyMessageActivity_ViewBinding(final ReplyMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Ids come from three different R classes, and each required lookup fails with an exception if
    // the layout lacks that view, so changing the layout means checking all of them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.tv_join_group, "field 'tvJoinGroup' and method 'tv_join_group'");
    target.tvJoinGroup = Utils.castView(view, com.bravivio.hotel.R.id.tv_join_group, "field 'tvJoinGroup'", TextView.class);
    view7f091076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_join_group();
      }
    });
    target.rlNeedJoinGroupHint = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.rl_need_join_group_hint, "field 'rlNeedJoinGroupHint'", RelativeLayout.class);
    target.rlArchiveGroupHint = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.rl_archive_group_hint, "field 'rlArchiveGroupHint'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mChatInputView = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'mChatInputView'", ChatInputView.class);
    target.mPopWindow = Utils.findRequiredViewAsType(source, bravivio.imui.R.id.ll_pop, "field 'mPopWindow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReplyMessageActivity target = this.target;
    // A null target marks the binding as already cleared, so unbind runs its cleanup once and
    // throws on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvJoinGroup = null;
    target.rlNeedJoinGroupHint = null;
    target.rlArchiveGroupHint = null;
    target.swipeRefreshLayout = null;
    target.mChatInputView = null;
    target.mPopWindow = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    view7f091076.setOnClickListener(null);
    view7f091076 = null;

    // The parent binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
