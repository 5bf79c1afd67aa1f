/*
 * Binds the subscribe screen's text fields, buttons and layouts into fields of a
 * SubscribeActivity, and sends taps on the submit button and the back image to the activity's
 * onClick. The constructor looks up every view as required, so it has to run after the activity's
 * layout is in place. If an id is missing or a view has the wrong type, the lookup throws. The
 * base binding's constructor runs first and its unbind runs last. unbind clears every field and
 * listener, and works only once.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;

import bravivio.imsdk.R;

public class SubscribeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind call can detect that the bindings are already
   * cleared.
   */
  private SubscribeActivity target;

  /**
   * Held separately from target.buSubmit so that unbind can still reach the view to detach its
   * listener after the activity field is nulled.
   */
  private View buSubmitView;

  private View imgBackView;

  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.et_content, "field 'etContent'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.et_money, "field 'etMoney'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEsm = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.et_esm, "field 'etEsm'", EditText.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_next, "field 'tvNext'", TextView.class);
    View view;
    // Looked up once as a plain View and then cast, so the same instance becomes both the activity
    // field and the listener's host.
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.bu_submit, "field 'buSubmit' and method 'onClick'");
    target.buSubmit = Utils.castView(view, com.bravivio.hotel.R.id.bu_submit, "field 'buSubmit'", Button.class);
    buSubmitView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.rl_rootview, "field 'rlRootView'", RelativeLayout.class);
    // The back image gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields on an activity that may
    // already have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etDescribe = null;
    target.etContent = null;
    target.etMoney = null;
    target.etPhone = null;
    target.etEsm = null;
    target.tvTitleName = null;
    target.tvNext = null;
    target.buSubmit = null;
    target.scrollView = null;
    target.rlRootView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    buSubmitView.setOnClickListener(null);
    buSubmitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    super.unbind();
  }
}
