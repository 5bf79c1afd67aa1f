/*
 * Connects PersonDetailActivity's fields to views in its layout and routes five clickable views to
 * the activity's onClick. Three of those clickable views are also stored in activity fields, while
 * the back button and send-message view only get listeners. Each clickable view is kept in a
 * private field so unbind can detach its listener and release both the activity and the views.
 */
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.IntegralProgressView;
import com.bravivio.hotel.R;

public class PersonDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonDetailActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the four fields below.
   */
  private View view7f090957;

  private View view7f090a71;

  private View view7f090661;

  private View view7f0906ba;

  private View view7f090d1c;

  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'mName'", TextView.class);
    // The view is fetched untyped first because it serves both as a field and as a click source,
    // then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.modify_per_info, "field 'mAddGrooup' and method 'onClick'");
    target.mAddGrooup = Utils.castView(view, R.id.modify_per_info, "field 'mAddGrooup'", TextView.class);
    view7f090957 = view;
    // The debouncing listener drops rapid repeat clicks. Every listener here calls the same
    // target.onClick, so onClick must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the bravivio.imsdk R class, while the others come from
    // com.bravivio.hotel.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.per_info_more, "field 'perInfoMore' and method 'onClick'");
    target.perInfoMore = Utils.castView(view, R.id.per_info_more, "field 'perInfoMore'", ImageView.class);
    view7f090a71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.txt_is_my_friend, "field 'mLinearLayout'", LinearLayout.class);
    target.mgender = Utils.findRequiredViewAsType(source, R.id.per_gender, "field 'mgender'", ImageView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txtCompanyName'", TextView.class);
    target.integralProgressView = Utils.findRequiredViewAsType(source, R.id.integral_progress_view, "field 'integralProgressView'", IntegralProgressView.class);
    view = Utils.findRequiredView(source, R.id.integral_lin, "field 'integral_lin' and method 'onClick'");
    target.integral_lin = Utils.castView(view, R.id.integral_lin, "field 'integral_lin'", LinearLayout.class);
    view7f090661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.img_jiantou, "field 'mArrow'", ImageView.class);
    // No field receives this view; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0906ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_messeage, "method 'onClick'");
    view7f090d1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonDetailActivity target = this.target;
    // Throws on a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mAddGrooup = null;
    target.mRecyclerView = null;
    target.perInfoMore = null;
    target.mLinearLayout = null;
    target.mgender = null;
    target.txtCompanyName = null;
    target.integralProgressView = null;
    target.integral_lin = null;
    target.mArrow = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through their click handlers.
    view7f090957.setOnClickListener(null);
    view7f090957 = null;
    view7f090a71.setOnClickListener(null);
    view7f090a71 = null;
    view7f090661.setOnClickListener(null);
    view7f090661 = null;
    view7f0906ba.setOnClickListener(null);
    view7f0906ba = null;
    view7f090d1c.setOnClickListener(null);
    view7f090d1c = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
