/*
 * Binds the views of the person conversation detail layout to the fields of a
 * PersonConversationDetailActivity and routes clicks on seven of those views to the activity's
 * single onViewClicked method. The constructor looks up each required view by id, casts it where
 * the field has a specific type, and for clickable views keeps its own reference and attaches a
 * debouncing click listener. unbind undoes the work in reverse: it clears the activity's fields,
 * detaches every listener it attached, drops its own view references, and finally lets the base
 * binding clear its part. A binding instance can be unbound only once.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

/**
 * Extends the base activity binding, so the fields declared by the base activity are bound by the
 * superclass and only this activity's own fields are handled here.
 */
public class PersonConversationDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses a null value to detect that it has
   * already run.
   */
  private PersonConversationDetailActivity target;

  /**
   * Each of these view fields keeps the clicked view so that unbind can remove its listener after
   * the activity's fields have been cleared.
   */
  private View perImageView;

  private View jingyinControlView;

  private View perTonghuaView;

  private View perShipingView;

  private View perCloseConverView;

  private View pinRlView;

  private View groupComplaintView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  public PersonConversationDetailActivity_ViewBinding(PersonConversationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonConversationDetailActivity_ViewBinding(final PersonConversationDetailActivity target,
      View source) {
    // The superclass binds first, so base fields are ready before the activity-specific ones are
    // assigned.
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is absent from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.per_image, "field 'perImage' and method 'onViewClicked'");
    target.perImage = Utils.castView(view, R.id.per_image, "field 'perImage'", CircleImageView.class);
    perImageView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked with the clicked view, so the
        // activity must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are fetched and cast in one step and are not kept by the
    // binding.
    target.perOnlineState = Utils.findRequiredViewAsType(source, R.id.per_online_state, "field 'perOnlineState'", ImageView.class);
    target.perName = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'perName'", TextView.class);
    target.perNikename = Utils.findRequiredViewAsType(source, R.id.per_nikename, "field 'perNikename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jingyin_control, "field 'jingyinControl' and method 'onViewClicked'");
    target.jingyinControl = Utils.castView(view, R.id.jingyin_control, "field 'jingyinControl'", ImageView.class);
    jingyinControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.perJingyin = Utils.findRequiredViewAsType(source, R.id.per_jingyin, "field 'perJingyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.per_tonghua, "field 'perTonghua' and method 'onViewClicked'");
    target.perTonghua = Utils.castView(view, R.id.per_tonghua, "field 'perTonghua'", TextView.class);
    perTonghuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_shiping, "field 'perShiping' and method 'onViewClicked'");
    target.perShiping = Utils.castView(view, R.id.per_shiping, "field 'perShiping'", TextView.class);
    perShipingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.perJiankong = Utils.findRequiredViewAsType(source, R.id.per_jiankong, "field 'perJiankong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.per_close_conver, "field 'perCloseConver' and method 'onViewClicked'");
    target.perCloseConver = Utils.castView(view, R.id.per_close_conver, "field 'perCloseConver'", TextView.class);
    perCloseConverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.per_des = Utils.findRequiredViewAsType(source, R.id.per_des, "field 'per_des'", TextView.class);
    target.jingyin_rl = Utils.findRequiredViewAsType(source, R.id.jingyin_rl, "field 'jingyin_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pin_rl, "field 'pinRl' and method 'onViewClicked'");
    target.pinRl = Utils.castView(view, R.id.pin_rl, "field 'pinRl'", RelativeLayout.class);
    pinRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPinRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'mPinRed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.group_complaint, "field 'mComplaintV' and method 'onViewClicked'");
    // The complaint view is stored as a plain View, so no cast is performed for it.
    target.mComplaintV = view;
    groupComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonConversationDetailActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.perImage = null;
    target.perOnlineState = null;
    target.perName = null;
    target.perNikename = null;
    target.jingyinControl = null;
    target.perJingyin = null;
    target.perTonghua = null;
    target.perShiping = null;
    target.perJiankong = null;
    target.perCloseConver = null;
    target.per_des = null;
    target.jingyin_rl = null;
    target.pinRl = null;
    target.mPinRed = null;
    target.mComplaintV = null;

    // The listeners capture the activity, so removing them keeps the views from holding the
    // activity after unbind.
    perImageView.setOnClickListener(null);
    perImageView = null;
    jingyinControlView.setOnClickListener(null);
    jingyinControlView = null;
    perTonghuaView.setOnClickListener(null);
    perTonghuaView = null;
    perShipingView.setOnClickListener(null);
    perShipingView = null;
    perCloseConverView.setOnClickListener(null);
    perCloseConverView = null;
    pinRlView.setOnClickListener(null);
    pinRlView = null;
    groupComplaintView.setOnClickListener(null);
    groupComplaintView = null;

    // The base binding is cleared last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
