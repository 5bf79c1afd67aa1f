/*
 * Wires a NewPokeActivity's views to its fields and click handling, and undoes that wiring on
 * unbind. The constructor finds each required view under the given root, casts it to the field's
 * type and stores it on the activity. For the two clickable image views it also attaches a
 * debouncing listener that forwards to target.click. unbind nulls those fields, detaches both
 * listeners and then lets the base binding clear its own. Construction must come before unbind,
 * and unbind may run only once.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.CommonFileShowView;
import com.bravivio.hotel.R;
import com.bravivio.imui.messages.msgview.MsgViewParent;

public class NewPokeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null is how unbind detects that it has already run.
   */
  private NewPokeActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the listener after it has nulled
   * target.addPokePerson.
   */
  private View addPokePersonView;

  private View pokeTypeChoiceView;

  @UiThread
  public NewPokeActivity_ViewBinding(NewPokeActivity target) {
    // With no root given, the whole window's decor view is searched, so every id must exist
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPokeActivity_ViewBinding(final NewPokeActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.add_poke_person, "field 'addPokePerson' and method 'click'");
    target.addPokePerson = Utils.castView(view, R.id.add_poke_person, "field 'addPokePerson'", ImageView.class);
    addPokePersonView = view;
    // The debouncing listener drops a click that arrives right after another, so rapid double taps
    // reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views forward to the same click(View), so the activity has to tell them apart by
        // the view's id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poke_type_choice, "field 'pokeTypeChoice' and method 'click'");
    target.pokeTypeChoice = Utils.castView(view, R.id.poke_type_choice, "field 'pokeTypeChoice'", ImageView.class);
    pokeTypeChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.chuoTxt = Utils.findRequiredViewAsType(source, R.id.chuo_txt, "field 'chuoTxt'", EditText.class);
    target.noticePerson1 = Utils.findRequiredViewAsType(source, R.id.notice_person_1, "field 'noticePerson1'", CircleImageView.class);
    target.noticePerson2 = Utils.findRequiredViewAsType(source, R.id.notice_person_2, "field 'noticePerson2'", CircleImageView.class);
    target.noticePerson3 = Utils.findRequiredViewAsType(source, R.id.notice_person_3, "field 'noticePerson3'", CircleImageView.class);
    target.noticePersonNum = Utils.findRequiredViewAsType(source, R.id.notice_person_num, "field 'noticePersonNum'", TextView.class);
    target.msg_view_message = Utils.findRequiredViewAsType(source, R.id.msg_view_message, "field 'msg_view_message'", MsgViewParent.class);
    target.file_view = Utils.findRequiredViewAsType(source, R.id.file_view, "field 'file_view'", CommonFileShowView.class);
  }

  @Override
  public void unbind() {
    NewPokeActivity target = this.target;
    // A second unbind, or one after clearing, fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPokePerson = null;
    target.pokeTypeChoice = null;
    target.chuoTxt = null;
    target.noticePerson1 = null;
    target.noticePerson2 = null;
    target.noticePerson3 = null;
    target.noticePersonNum = null;
    target.msg_view_message = null;
    target.file_view = null;

    // Removing the listeners stops the views from holding the anonymous listeners that refer to
    // the activity.
    addPokePersonView.setOnClickListener(null);
    addPokePersonView = null;
    pokeTypeChoiceView.setOnClickListener(null);
    pokeTypeChoiceView = null;

    // The base class clears its bindings last, mirroring the constructor, where it bound first.
    super.unbind();
  }
}
