/*
 * Wires the views of MyAuthenticationActivity's layout into the activity's fields and listeners,
 * and undoes that wiring in unbind. The constructor looks up each required view in the source
 * tree, casts it to its declared widget type and stores it on the target. Both edit fields get a
 * TextWatcher that calls target.onTextChage on every change, and the submit button and hint image
 * share a debounced listener that calls target.onClick. Each view and watcher is also kept in a
 * private field so unbind can detach exactly the listeners that were added, and a second unbind
 * call throws.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;

public class MyAuthenticationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAuthenticationActivity target;

  private View etNameView;
  private TextWatcher etNameTextWatcher;
  private View etIdentityView;
  private TextWatcher etIdentityTextWatcher;
  private View tvSubmitView;
  private View imgHintView;

  public MyAuthenticationActivity_ViewBinding(MyAuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyAuthenticationActivity_ViewBinding(final MyAuthenticationActivity target, View source) {
    // The base binding runs first, so base-class views are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source tree; the description string
    // only feeds that error message.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onTextChage'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", ClearEditText.class);
    etNameView = view;
    // Kept in a field because removeTextChangedListener needs the same instance that was added.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChage();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_identity, "field 'etIdentity' and method 'onTextChage'");
    target.etIdentity = Utils.castView(view, R.id.et_identity, "field 'etIdentity'", ClearEditText.class);
    etIdentityView = view;
    etIdentityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChage();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etIdentityTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    tvSubmitView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid double
    // tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hint image has no field on the target; only its view is kept so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_hint, "method 'onClick'");
    imgHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAuthenticationActivity target = this.target;
    // target doubles as the bound flag: it is nulled here, so a second unbind fails fast instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdentity = null;
    target.tvSubmit = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    ((TextView) etIdentityView).removeTextChangedListener(etIdentityTextWatcher);
    etIdentityTextWatcher = null;
    etIdentityView = null;
    // Click listeners are cleared as well, so the views no longer hold references back into the
    // released activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgHintView.setOnClickListener(null);
    imgHintView = null;

    // Base bindings are released last, mirroring the constructor order.
    super.unbind();
  }
}
