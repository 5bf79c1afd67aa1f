/*
 * Connects the views of a poke detail layout to fields of PokeDetailActivity and sends taps on the
 * file view to its click method, then undoes both on unbind. The constructor finds each required
 * view by id and casts it to its field's type, after the parent binding has done its own binding.
 * A binding can be unbound only once.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.CommonFileShowView;
import com.bravivio.clouderwork.widget.poke.SourceTextView;
import com.bravivio.hotel.R;
import com.bravivio.imui.messages.msgview.MsgViewParent;

public class PokeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; setting it to null marks this binding as
   * already cleared.
   */
  private PokeDetailActivity target;

  /**
   * Held apart from target.file_view because unbind nulls that field before it removes the click
   * listener.
   */
  private View fileView;

  public PokeDetailActivity_ViewBinding(PokeDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PokeDetailActivity_ViewBinding(final PokeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pokeAvatar = Utils.findRequiredViewAsType(source, R.id.poke_avatar, "field 'pokeAvatar'", CircleImageView.class);
    target.pokeName = Utils.findRequiredViewAsType(source, R.id.poke_name, "field 'pokeName'", TextView.class);
    target.pokeTime = Utils.findRequiredViewAsType(source, R.id.poke_time, "field 'pokeTime'", TextView.class);
    target.pokeDesc = Utils.findRequiredViewAsType(source, R.id.poke_desc, "field 'pokeDesc'", TextView.class);
    target.pokeTo = Utils.findRequiredViewAsType(source, R.id.poke_to, "field 'pokeTo'", SourceTextView.class);
    target.pokeReceive = Utils.findRequiredViewAsType(source, R.id.poke_receive, "field 'pokeReceive'", TextView.class);
    target.pokeReceiveName = Utils.findRequiredViewAsType(source, R.id.poke_receive_name, "field 'pokeReceiveName'", TextView.class);
    target.pokeUnreadNum = Utils.findRequiredViewAsType(source, R.id.poke_unread_num, "field 'pokeUnreadNum'", TextView.class);
    target.msg_view_message = Utils.findRequiredViewAsType(source, R.id.msg_view_message, "field 'msg_view_message'", MsgViewParent.class);
    // One lookup serves both the file_view field and the click handler, so the view is found once
    // and cast afterwards.
    view = Utils.findRequiredView(source, R.id.file_view, "field 'file_view' and method 'click'");
    target.file_view = Utils.castView(view, R.id.file_view, "field 'file_view'", CommonFileShowView.class);
    fileView = view;
    // ButterKnife's debouncing listener ignores taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PokeDetailActivity target = this.target;
    // A second unbind call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pokeAvatar = null;
    target.pokeName = null;
    target.pokeTime = null;
    target.pokeDesc = null;
    target.pokeTo = null;
    target.pokeReceive = null;
    target.pokeReceiveName = null;
    target.pokeUnreadNum = null;
    target.msg_view_message = null;
    target.file_view = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    fileView.setOnClickListener(null);
    fileView = null;

    super.unbind();
  }
}
