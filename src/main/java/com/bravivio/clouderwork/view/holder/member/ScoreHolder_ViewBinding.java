/*
 * Fills ScoreHolder's name, time and money text views by id from a row view, and clears them in
 * unbind. Each lookup fails if its id is missing or the view is not a TextView.
 */
package com.bravivio.clouderwork.view.holder.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class ScoreHolder_ViewBinding implements Unbinder {
  private ScoreHolder target;

  public ScoreHolder_ViewBinding(ScoreHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_member_score_name, "field 'textName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_member_score_time, "field 'textTime'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_member_score_money, "field 'textMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is set to null before the fields are cleared, any later call to unbind hits
    // the check above and throws.
    this.target = null;

    target.textName = null;
    target.textTime = null;
    target.textMoney = null;
  }
}
