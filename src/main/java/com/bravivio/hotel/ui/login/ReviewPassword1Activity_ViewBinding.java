// Generated code from Butter Knife. Do not modify!
package com.bravivio.hotel.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.CharSequence;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ReviewPassword1Activity_ViewBinding extends BaseActivity_ViewBinding {
  private ReviewPassword1Activity target;

  private View view7f0d0725;

  private TextWatcher view7f0d0725TextWatcher;

  private View view7f0d0726;

  private View view7f0d0727;

  private View view7f0d0728;

  @UiThread
  public ReviewPassword1Activity_ViewBinding(ReviewPassword1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewPassword1Activity_ViewBinding(final ReviewPassword1Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_review_password1_phone, "field 'phoneEdit' and method 'onTextChanged'");
    target.phoneEdit = Utils.castView(view, R.id.activity_review_password1_phone, "field 'phoneEdit'", AppCompatEditText.class);
    view7f0d0725 = view;
    view7f0d0725TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0d0725TextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_review_password1_deletePhone, "field 'deletePhoneImg' and method 'onClick'");
    target.deletePhoneImg = Utils.castView(view, R.id.activity_review_password1_deletePhone, "field 'deletePhoneImg'", ImageView.class);
    view7f0d0726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review_password1_next, "field 'nextText' and method 'onClick'");
    target.nextText = Utils.castView(view, R.id.activity_review_password1_next, "field 'nextText'", TextView.class);
    view7f0d0727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review_password1_cancle, "method 'onClick'");
    view7f0d0728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewPassword1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.deletePhoneImg = null;
    target.nextText = null;

    ((TextView) view7f0d0725).removeTextChangedListener(view7f0d0725TextWatcher);
    view7f0d0725TextWatcher = null;
    view7f0d0725 = null;
    view7f0d0726.setOnClickListener(null);
    view7f0d0726 = null;
    view7f0d0727.setOnClickListener(null);
    view7f0d0727 = null;
    view7f0d0728.setOnClickListener(null);
    view7f0d0728 = null;

    super.unbind();
  }
}
