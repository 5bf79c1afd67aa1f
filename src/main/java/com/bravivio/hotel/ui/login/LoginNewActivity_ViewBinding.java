/*
 * Looks up the login screen's views in a given root and stores them into the LoginNewActivity
 * fields. It also routes taps on seven of those views to the activity's single click(View) method.
 * The constructor resolves each id once and fails at once if a required view is absent or of the
 * wrong type, so the layout and these ids must change together. References to the seven clickable
 * views are kept in this object so that unbind can detach their listeners. Unbind then clears
 * every field it set and hands over to the base binding.
 */
package com.bravivio.hotel.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LoginNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null here marks this binding as already released.
   */
  private LoginNewActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the six view fields below follow the same
   * pattern.
   */
  private View txtPhoneView;

  private View imgClearPhoneView;

  private View imgWatchView;

  private View txtGetAuthcodeView;

  private View txtLoginView;

  private View tvUserAgreementView;

  private View tv_privacy_policyView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window and the
   * activity's content must already be set.
   */
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone' and method 'click'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    txtPhoneView = view;
    // Every listener here calls the same click(v), so the activity must tell the sources apart by
    // v.getId(). The debouncing listener drops taps that arrive before the main thread re-enables
    // clicks, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_phone, "field 'imgClearPhone' and method 'click'");
    target.imgClearPhone = Utils.castView(view, R.id.img_clear_phone, "field 'imgClearPhone'", ImageView.class);
    imgClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views bound this way get no listener, so they need no entry among the view fields above.
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_watch, "field 'imgWatch' and method 'click'");
    target.imgWatch = Utils.castView(view, R.id.img_watch, "field 'imgWatch'", ImageView.class);
    imgWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_get_authcode, "field 'txtGetAuthcode' and method 'click'");
    target.txtGetAuthcode = Utils.castView(view, R.id.txt_get_authcode, "field 'txtGetAuthcode'", TextView.class);
    txtGetAuthcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'click'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    txtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'click'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'click'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    tv_privacy_policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.linXieyi = Utils.findRequiredViewAsType(source, R.id.lin_xieyi, "field 'linXieyi'", LinearLayout.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    // Dividers are bound as plain View, so no cast is made.
    target.divider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'divider1'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider_2, "field 'divider2'");
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    LoginNewActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so the guard above trips on any later call.
    this.target = null;

    target.txtPhone = null;
    target.imgClearPhone = null;
    target.rlPhone = null;
    target.txtPassword = null;
    target.imgWatch = null;
    target.txtGetAuthcode = null;
    target.rlPassword = null;
    target.txtLogin = null;
    target.tvPrompt = null;
    target.tvUserAgreement = null;
    target.tv_privacy_policy = null;
    target.linXieyi = null;
    target.linParent = null;
    target.divider1 = null;
    target.divider2 = null;
    target.mCheckbox = null;
    target.mMagicIndicator = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners that capture the activity.
    txtPhoneView.setOnClickListener(null);
    txtPhoneView = null;
    imgClearPhoneView.setOnClickListener(null);
    imgClearPhoneView = null;
    imgWatchView.setOnClickListener(null);
    imgWatchView = null;
    txtGetAuthcodeView.setOnClickListener(null);
    txtGetAuthcodeView = null;
    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tv_privacy_policyView.setOnClickListener(null);
    tv_privacy_policyView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
