/*
 * Connects ReviewPassword2Activity's annotated fields and handlers to the views under a root view.
 * The constructor looks up each id, casts the view into the target's field, and installs listeners
 * that forward to the target's OnTextChaged and onClick. Text watchers go on the code, password,
 * repeat and timer views, and click listeners on the timer, both eye icons, next and back. Each
 * such view and watcher is also stored here, so unbind can detach exactly those instances and null
 * the target's fields before the base class unbinds its own part; a second unbind throws.
 */
package com.bravivio.hotel.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ReviewPassword2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private ReviewPassword2Activity target;

  private View vcodeView;
  /**
   * Kept so unbind can remove this exact watcher instance, since removal needs the same object
   * that was added.
   */
  private TextWatcher vcodeTextWatcher;
  private View timeView;
  private TextWatcher timeTextWatcher;
  private View passwordView;
  private TextWatcher passwordTextWatcher;
  private View showpwsView;
  private View repasswordView;
  private TextWatcher repasswordTextWatcher;
  private View reshowpwsView;
  private View nextView;
  private View backView;

  public ReviewPassword2Activity_ViewBinding(ReviewPassword2Activity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReviewPassword2Activity_ViewBinding(final ReviewPassword2Activity target, View source) {
    // The base class binds its own fields first, from the same root.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws with a message naming the quoted field when the id is missing
    // or the view has another type, so a layout mismatch fails at bind time.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_review2_title, "field 'titleText'", TextView.class);
    View view;
    // Lookup and cast are split because the same view also gets a listener; the description names
    // both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.activity_review2_vcode, "field 'vcodeEdit' and method 'OnTextChaged'");
    target.vcodeEdit = Utils.castView(view, R.id.activity_review2_vcode, "field 'vcodeEdit'", AppCompatEditText.class);
    vcodeView = view;
    // Only onTextChanged forwards anything, and the target rereads all fields itself, so the
    // callback arguments go unused.
    vcodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChaged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(vcodeTextWatcher);
    // timeText gets both a click listener and a text watcher, so every countdown text the activity
    // writes also reaches OnTextChaged.
    view = Utils.findRequiredView(source, R.id.activity_review2_time, "field 'timeText', method 'onClick', and method 'OnTextChaged'");
    target.timeText = Utils.castView(view, R.id.activity_review2_time, "field 'timeText'", TextView.class);
    timeView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run its
    // queued re-enable, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    timeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChaged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(timeTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_review2_password, "field 'passwordEdit' and method 'OnTextChaged'");
    target.passwordEdit = Utils.castView(view, R.id.activity_review2_password, "field 'passwordEdit'", AppCompatEditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChaged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_review2_showpws, "field 'showpwsImg' and method 'onClick'");
    target.showpwsImg = Utils.castView(view, R.id.activity_review2_showpws, "field 'showpwsImg'", ImageView.class);
    showpwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review2_repassword, "field 'repasswordEdit' and method 'OnTextChaged'");
    target.repasswordEdit = Utils.castView(view, R.id.activity_review2_repassword, "field 'repasswordEdit'", AppCompatEditText.class);
    repasswordView = view;
    repasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChaged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(repasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_review2_reshowpws, "field 'reshowpwsImg' and method 'onClick'");
    target.reshowpwsImg = Utils.castView(view, R.id.activity_review2_reshowpws, "field 'reshowpwsImg'", ImageView.class);
    reshowpwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review2_next, "field 'nextText' and method 'onClick'");
    target.nextText = Utils.castView(view, R.id.activity_review2_next, "field 'nextText'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no target field; only its view is kept, so the listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.activity_review2_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewPassword2Activity target = this.target;
    // Clearing target on the first call marks the binding as used, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to its views after unbinding.
    target.titleText = null;
    target.vcodeEdit = null;
    target.timeText = null;
    target.passwordEdit = null;
    target.showpwsImg = null;
    target.repasswordEdit = null;
    target.reshowpwsImg = null;
    target.nextText = null;

    ((TextView) vcodeView).removeTextChangedListener(vcodeTextWatcher);
    vcodeTextWatcher = null;
    vcodeView = null;

    // timeText holds two listeners, so both are detached before its reference is dropped.
    timeView.setOnClickListener(null);
    ((TextView) timeView).removeTextChangedListener(timeTextWatcher);
    timeTextWatcher = null;
    timeView = null;

    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;

    // Clearing click listeners releases the anonymous objects that capture target.
    showpwsView.setOnClickListener(null);
    showpwsView = null;

    ((TextView) repasswordView).removeTextChangedListener(repasswordTextWatcher);
    repasswordTextWatcher = null;
    repasswordView = null;

    reshowpwsView.setOnClickListener(null);
    reshowpwsView = null;

    nextView.setOnClickListener(null);
    nextView = null;

    backView.setOnClickListener(null);
    backView = null;

    // The base class is unbound last, reversing the order of the constructor.
    super.unbind();
  }
}
