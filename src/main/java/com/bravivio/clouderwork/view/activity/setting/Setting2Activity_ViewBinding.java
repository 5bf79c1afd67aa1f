// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.SettingItemView;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds Setting2Activity's settings screen with Butter Knife. Thirteen views are looked up under
 * the root and stored on the activity, and eleven of them also get a click listener that calls
 * onViewClicked with the clicked view. itemOffline and activitySetting are the two stored without
 * a listener. All listeners share one handler, which has only the passed view to tell, say, the
 * logout button from the cache row. unbind must be called once: it nulls the thirteen fields,
 * detaches the eleven listeners and then calls the base binding's unbind.
 */
public class Setting2Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind, which nulls it first so that any later unbind call throws.
   */
  private Setting2Activity target;

  /**
   * There are eleven view fields, one per clicked view, in the order the constructor binds them.
   * unbind needs them because it has already nulled the activity's own fields by the time it
   * detaches the listeners.
   */
  private View view7f0d077b;

  private View view7f0d077c;

  private View view7f0d077e;

  private View view7f0d077f;

  private View view7f0d0780;

  private View view7f0d0781;

  private View view7f0d0782;

  private View view7f0d0783;

  private View view7f0d0784;

  private View view7f0d0785;

  private View view7f0d0786;

  @UiThread
  public Setting2Activity_ViewBinding(Setting2Activity target) {
    // The decor view is the default root, so the content must already be set or the first required
    // lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Setting2Activity_ViewBinding(final Setting2Activity target, View source) {
    // The base binding runs first, on the same root, before any field of this screen is set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if item_notify is absent, and castView throws if it is not a
    // SettingItemView. A layout change that drops or retypes a row therefore fails here at bind
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.item_notify, "field 'itemNotify' and method 'onViewClicked'");
    target.itemNotify = Utils.castView(view, R.id.item_notify, "field 'itemNotify'", SettingItemView.class);
    view7f0d077b = view;
    // The anonymous listener captures the final target, which is why target is declared final and
    // why unbind has to remove the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_auto_start, "field 'itemAutoStart' and method 'onViewClicked'");
    target.itemAutoStart = Utils.castView(view, R.id.item_auto_start, "field 'itemAutoStart'", SettingItemView.class);
    view7f0d077c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemOffline is only shown, not clicked, so it is looked up and cast in one step and no view
    // field keeps it.
    target.itemOffline = Utils.findRequiredViewAsType(source, R.id.item_offline, "field 'itemOffline'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.item_cache, "field 'itemCache' and method 'onViewClicked'");
    target.itemCache = Utils.castView(view, R.id.item_cache, "field 'itemCache'", SettingItemView.class);
    view7f0d077e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_app_market, "field 'itemAppMarket' and method 'onViewClicked'");
    target.itemAppMarket = Utils.castView(view, R.id.item_app_market, "field 'itemAppMarket'", SettingItemView.class);
    view7f0d077f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // activitySetting is a ScrollView and, like itemOffline, gets no listener.
    target.activitySetting = Utils.findRequiredViewAsType(source, R.id.activity_setting, "field 'activitySetting'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.item_about, "field 'itemAbout' and method 'onViewClicked'");
    target.itemAbout = Utils.castView(view, R.id.item_about, "field 'itemAbout'", SettingItemView.class);
    view7f0d0780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_feedback, "field 'itemFeedback' and method 'onViewClicked'");
    target.itemFeedback = Utils.castView(view, R.id.item_feedback, "field 'itemFeedback'", SettingItemView.class);
    view7f0d0781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_subscribe_mode, "field 'itemSubscribeMode' and method 'onViewClicked'");
    target.itemSubscribeMode = Utils.castView(view, R.id.item_subscribe_mode, "field 'itemSubscribeMode'", SettingItemView.class);
    view7f0d0782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_account_manage, "field 'itemAccountManage' and method 'onViewClicked'");
    target.itemAccountManage = Utils.castView(view, R.id.item_account_manage, "field 'itemAccountManage'", SettingItemView.class);
    view7f0d0783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_contact_us, "field 'itemContactUs' and method 'onViewClicked'");
    target.itemContactUs = Utils.castView(view, R.id.item_contact_us, "field 'itemContactUs'", SettingItemView.class);
    view7f0d0784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Besides the setting rows, an ImageView and the logout TextView report to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_setting_isonline, "field 'imgSettingIsonline' and method 'onViewClicked'");
    target.imgSettingIsonline = Utils.castView(view, R.id.img_setting_isonline, "field 'imgSettingIsonline'", ImageView.class);
    view7f0d0785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    view7f0d0786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Setting2Activity target = this.target;
    // Fails on the second call because the first one nulled target, and nothing else is touched in
    // that case.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirteen activity fields, including the two without listeners, so the activity no
    // longer holds its views.
    target.itemNotify = null;
    target.itemAutoStart = null;
    target.itemOffline = null;
    target.itemCache = null;
    target.itemAppMarket = null;
    target.activitySetting = null;
    target.itemAbout = null;
    target.itemFeedback = null;
    target.itemSubscribeMode = null;
    target.itemAccountManage = null;
    target.itemContactUs = null;
    target.imgSettingIsonline = null;
    target.btnLogout = null;

    // Each listener is removed before its field is nulled, since reversing the pair would call
    // setOnClickListener on null.
    view7f0d077b.setOnClickListener(null);
    view7f0d077b = null;
    view7f0d077c.setOnClickListener(null);
    view7f0d077c = null;
    view7f0d077e.setOnClickListener(null);
    view7f0d077e = null;
    view7f0d077f.setOnClickListener(null);
    view7f0d077f = null;
    view7f0d0780.setOnClickListener(null);
    view7f0d0780 = null;
    view7f0d0781.setOnClickListener(null);
    view7f0d0781 = null;
    view7f0d0782.setOnClickListener(null);
    view7f0d0782 = null;
    view7f0d0783.setOnClickListener(null);
    view7f0d0783 = null;
    view7f0d0784.setOnClickListener(null);
    view7f0d0784 = null;
    view7f0d0785.setOnClickListener(null);
    view7f0d0785 = null;
    view7f0d0786.setOnClickListener(null);
    view7f0d0786 = null;

    // Base cleanup comes last, after this screen's own fields and listeners are gone.
    super.unbind();
  }
}
