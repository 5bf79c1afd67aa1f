/*
 * Assigns EvlsView's seven fields by id from the item view and clears all of them in unbind. Six
 * lookups also check the view's class, for a CircleImageView, TextViews and a RatingBar. A missing
 * id or a wrong class fails the constructor.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class EvlsView_ViewBinding implements Unbinder {
  private EvlsView target;

  public EvlsView_ViewBinding(EvlsView target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluator_avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluator_name, "field 'name'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluator_message, "field 'message'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluator_content, "field 'content'", TextView.class);
    target.jobnameText = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluator_jobname, "field 'jobnameText'", TextView.class);
    // The rating view must really be a RatingBar; a different widget with this id fails here.
    target.messageRatingBar = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluator_message_rating, "field 'messageRatingBar'", RatingBar.class);
    // line is declared as View, so findRequiredView only checks that the id exists.
    target.line = Utils.findRequiredView(source, R.id.user_profile_evaluator_line, "field 'line'");
  }

  @Override
  public void unbind() {
    EvlsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a second unbind throw, so a single
    // binding is released only once.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.message = null;
    target.content = null;
    target.jobnameText = null;
    target.messageRatingBar = null;
    target.line = null;
  }
}
