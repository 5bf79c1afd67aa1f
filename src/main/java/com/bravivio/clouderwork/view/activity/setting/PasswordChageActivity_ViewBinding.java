/*
 * Binds PasswordChageActivity's five views and their listeners, then detaches them again in
 * unbind. Both password fields get a text watcher that calls OnTextChaged on every change, keeping
 * the Next state current. The Next button and the two eye icons get debounced click listeners that
 * all call the same onClick. Each bound view and watcher is also kept in a field here so unbind
 * can remove exactly those listeners and clear the target's fields.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class PasswordChageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set on construction and cleared in unbind; null afterwards marks the bindings as released.
   */
  private PasswordChageActivity target;

  /**
   * Views and watchers held only so unbind can detach what the constructor attached.
   */
  private View view7f0900bf;
  private TextWatcher view7f0900bfTextWatcher;
  private View view7f0900c1;
  private TextWatcher view7f0900c1TextWatcher;
  private View view7f0900be;
  private View view7f0900c4;
  private View view7f0900c3;

  @UiThread
  public PasswordChageActivity_ViewBinding(PasswordChageActivity target) {
    // Without an explicit root, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordChageActivity_ViewBinding(final PasswordChageActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.activity_review2_password, "field 'passwordEdit' and method 'OnTextChaged'");
    target.passwordEdit = Utils.castView(view, R.id.activity_review2_password, "field 'passwordEdit'", AppCompatEditText.class);
    view7f0900bf = view;
    // Only onTextChanged does work, so Next's state is recomputed after each edit to either field.
    view7f0900bfTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextChaged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900bfTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_review2_repassword, "field 'repasswordEdit' and method 'OnTextChaged'");
    target.repasswordEdit = Utils.castView(view, R.id.activity_review2_repassword, "field 'repasswordEdit'", AppCompatEditText.class);
    view7f0900c1 = view;
    view7f0900c1TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextChaged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900c1TextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_review2_next, "field 'nextText' and method 'onClick'");
    target.nextText = Utils.castView(view, R.id.activity_review2_next, "field 'nextText'", TextView.class);
    view7f0900be = view;
    // DebouncingOnClickListener suppresses repeat clicks delivered in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review2_showpws, "field 'activityReview2Showpws' and method 'onClick'");
    target.activityReview2Showpws = Utils.castView(view, R.id.activity_review2_showpws, "field 'activityReview2Showpws'", ImageView.class);
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review2_reshowpws, "field 'activityReview2Reshowpws' and method 'onClick'");
    target.activityReview2Reshowpws = Utils.castView(view, R.id.activity_review2_reshowpws, "field 'activityReview2Reshowpws'", ImageView.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PasswordChageActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEdit = null;
    target.repasswordEdit = null;
    target.nextText = null;
    target.activityReview2Showpws = null;
    target.activityReview2Reshowpws = null;

    ((TextView) view7f0900bf).removeTextChangedListener(view7f0900bfTextWatcher);
    view7f0900bfTextWatcher = null;
    view7f0900bf = null;
    ((TextView) view7f0900c1).removeTextChangedListener(view7f0900c1TextWatcher);
    view7f0900c1TextWatcher = null;
    view7f0900c1 = null;
    // Clearing click listeners releases the inner classes that capture the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
