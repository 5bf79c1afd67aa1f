/*
 * ButterKnife binding for AddFundAccountActivity: the constructor looks up the four annotated
 * views in the source view, assigns them to the activity's fields, and wires the save button to
 * onClick, while unbind reverses all of it.
 */
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class AddFundAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddFundAccountActivity target;

  private View saveTvView;

  /**
   * When only the activity is given, its window's decor view is used as the root to search.
   */
  public AddFundAccountActivity_ViewBinding(AddFundAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFundAccountActivity_ViewBinding(final AddFundAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mAccountTypeView = Utils.findRequiredView(source, R.id.account_type_ll, "field 'mAccountTypeView'");
    target.mAccountTypeTv = Utils.findRequiredViewAsType(source, R.id.account_type_tv, "field 'mAccountTypeTv'", TextView.class);
    target.mAccountNoTv = Utils.findRequiredViewAsType(source, R.id.account_no_tv, "field 'mAccountNoTv'", EditText.class);
    target.mAccountMoneyTv = Utils.findRequiredViewAsType(source, R.id.account_money_tv, "field 'mAccountMoneyTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onClick'");
    saveTvView = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps until the current click has
    // been processed and the main thread posts a re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFundAccountActivity target = this.target;
    // Calling unbind twice fails loudly here, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountTypeView = null;
    target.mAccountTypeTv = null;
    target.mAccountNoTv = null;
    target.mAccountMoneyTv = null;

    saveTvView.setOnClickListener(null);
    saveTvView = null;

    super.unbind();
  }
}
