/*
 * Connects MainActivity's fields and click handlers to the views of its inflated layout. The
 * constructor finds each view by id under the root view, casts it to the field's type and stores
 * it on the activity. For the ten clickable views it also attaches a debouncing listener that
 * forwards to either target.onClick or target.onClickGuide, and keeps the raw view in a private
 * field. unbind() later clears the activity's view fields and detaches those listeners; the
 * bindings can be cleared only once.
 */
package com.bravivio.clouderwork.view.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.NaviTabButton;
import com.bravivio.hotel.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind(), and that null is what makes a second
   * unbind() throw.
   */
  private MainActivity target;

  /**
   * The clickable views are kept here, apart from the activity's typed fields, so unbind() can
   * still reach them to remove their listeners after those fields have been nulled.
   */
  private View bottomTaskView;
  private View bottomFindView;
  private View bottomPublishView;
  private View bottomMessageView;
  private View bottomMyView;
  private View companyRlView;
  private View viewGuideView;
  private View ivGuideOkView;
  private View ivGuideNextView;
  private View tvGuideJumpView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity; every lookup below is a required one and fails with an exception when an id is
   * absent.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // only need a field and no click handler.
    target.activityMainFramelayout = Utils.findRequiredViewAsType(source, R.id.activity_main_framelayout, "field 'activityMainFramelayout'", FrameLayout.class);
    // Clickable views take two steps instead, find then cast, so the untyped view is still at hand
    // to keep and to receive the listener; the description string names both the field and the
    // handler in any error.
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_task, "field 'activityMainBottomTask' and method 'onClick'");
    target.activityMainBottomTask = Utils.castView(view, R.id.activity_main_bottom_task, "field 'activityMainBottomTask'", NaviTabButton.class);
    bottomTaskView = view;
    // A debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a fast double tap on a tab reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five bottom tabs share this handler, so the activity has to tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_find, "field 'activityMainBottomFind' and method 'onClick'");
    target.activityMainBottomFind = Utils.castView(view, R.id.activity_main_bottom_find, "field 'activityMainBottomFind'", NaviTabButton.class);
    bottomFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_publish, "field 'activityMainBottomPublish' and method 'onClick'");
    target.activityMainBottomPublish = Utils.castView(view, R.id.activity_main_bottom_publish, "field 'activityMainBottomPublish'", NaviTabButton.class);
    bottomPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_message, "field 'activityMainBottomMessage' and method 'onClick'");
    target.activityMainBottomMessage = Utils.castView(view, R.id.activity_main_bottom_message, "field 'activityMainBottomMessage'", NaviTabButton.class);
    bottomMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottom_my, "field 'activityMainBottomMy' and method 'onClick'");
    target.activityMainBottomMy = Utils.castView(view, R.id.activity_main_bottom_my, "field 'activityMainBottomMy'", NaviTabButton.class);
    bottomMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logo and name are bound without listeners; taps on that area are handled by the
    // company_rl container bound next.
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", CircleImageView.class);
    target.companyNikeName = Utils.findRequiredViewAsType(source, R.id.company_nikeName, "field 'companyNikeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_rl, "field 'companyRl' and method 'onClick'");
    target.companyRl = Utils.castView(view, R.id.company_rl, "field 'companyRl'", RelativeLayout.class);
    companyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityMainBottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_bottom_layout, "field 'activityMainBottomLayout'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    // The guide views route to onClickGuide rather than onClick, which keeps the guide overlay's
    // clicks separate from the tab bar's.
    view = Utils.findRequiredView(source, R.id.view_guide, "field 'view_guide' and method 'onClickGuide'");
    target.view_guide = Utils.castView(view, R.id.view_guide, "field 'view_guide'", RelativeLayout.class);
    viewGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_ok, "field 'iv_guide_ok' and method 'onClickGuide'");
    target.iv_guide_ok = Utils.castView(view, R.id.iv_guide_ok, "field 'iv_guide_ok'", ImageView.class);
    ivGuideOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_next, "field 'iv_guide_next' and method 'onClickGuide'");
    target.iv_guide_next = Utils.castView(view, R.id.iv_guide_next, "field 'iv_guide_next'", ImageView.class);
    ivGuideNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide_jump, "field 'tv_guide_jump' and method 'onClickGuide'");
    target.tv_guide_jump = Utils.castView(view, R.id.tv_guide_jump, "field 'tv_guide_jump'", TextView.class);
    tvGuideJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuide(p0);
      }
    });
    // The five numbered guide images are bound as plain fields with no click handling.
    target.iv_guide_01 = Utils.findRequiredViewAsType(source, R.id.iv_guide_01, "field 'iv_guide_01'", ImageView.class);
    target.iv_guide_02 = Utils.findRequiredViewAsType(source, R.id.iv_guide_02, "field 'iv_guide_02'", ImageView.class);
    target.iv_guide_03 = Utils.findRequiredViewAsType(source, R.id.iv_guide_03, "field 'iv_guide_03'", ImageView.class);
    target.iv_guide_04 = Utils.findRequiredViewAsType(source, R.id.iv_guide_04, "field 'iv_guide_04'", ImageView.class);
    target.iv_guide_05 = Utils.findRequiredViewAsType(source, R.id.iv_guide_05, "field 'iv_guide_05'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any other work, so a
    // repeated call fails fast with the "already cleared" error instead of clearing again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity holds no view references after
    // unbinding.
    target.activityMainFramelayout = null;
    target.activityMainBottomTask = null;
    target.activityMainBottomFind = null;
    target.activityMainBottomPublish = null;
    target.activityMainBottomMessage = null;
    target.activityMainBottomMy = null;
    target.companyLogo = null;
    target.companyNikeName = null;
    target.companyRl = null;
    target.activityMainBottomLayout = null;
    target.activityMain = null;
    target.view_guide = null;
    target.iv_guide_ok = null;
    target.iv_guide_next = null;
    target.tv_guide_jump = null;
    target.iv_guide_01 = null;
    target.iv_guide_02 = null;
    target.iv_guide_03 = null;
    target.iv_guide_04 = null;
    target.iv_guide_05 = null;

    // Each anonymous listener refers to the target activity, so clearing the listener removes that
    // reference from a view that may outlive the binding; the stored view is then dropped too.
    bottomTaskView.setOnClickListener(null);
    bottomTaskView = null;
    bottomFindView.setOnClickListener(null);
    bottomFindView = null;
    bottomPublishView.setOnClickListener(null);
    bottomPublishView = null;
    bottomMessageView.setOnClickListener(null);
    bottomMessageView = null;
    bottomMyView.setOnClickListener(null);
    bottomMyView = null;
    companyRlView.setOnClickListener(null);
    companyRlView = null;
    viewGuideView.setOnClickListener(null);
    viewGuideView = null;
    ivGuideOkView.setOnClickListener(null);
    ivGuideOkView = null;
    ivGuideNextView.setOnClickListener(null);
    ivGuideNextView = null;
    tvGuideJumpView.setOnClickListener(null);
    tvGuideJumpView = null;
  }
}
