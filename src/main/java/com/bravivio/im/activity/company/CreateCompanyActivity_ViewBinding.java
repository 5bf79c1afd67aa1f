/*
 * Binds CreateCompanyActivity's views to its fields and wires the clear, right-text and create
 * clicks to onClick, then releases them in unbind. Views with clicks are looked up with
 * findRequiredView, cast, and kept so their listeners can be detached. The other views use
 * findRequiredViewAsType and are only stored on the activity. unbind works once and throws on a
 * repeat call.
 */
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class CreateCompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateCompanyActivity target;

  private View rightTextView;
  private View imgClearView;
  private View txtCreateView;

  /**
   * The decor view is the root, so ids are looked up across the whole window.
   */
  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateCompanyActivity_ViewBinding(final CreateCompanyActivity target, View source) {
    // Lets the base class bind its own views before this class assigns its fields.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails here with the quoted field name, instead of
    // leaving a null field.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    // The debouncing listener drops rapid repeat clicks; onClick then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txtCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClick'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // divider1 is stored as a plain View, so no cast is needed.
    target.divider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'divider1'");
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_create, "field 'txtCreate' and method 'onClick'");
    target.txtCreate = Utils.castView(view, R.id.txt_create, "field 'txtCreate'", TextView.class);
    txtCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no click wiring here; CreateCompanyActivity sets listeners on rlEnterCompany
    // and rlFuncTemplate itself in code.
    target.txtEnterOrSkip = Utils.findRequiredViewAsType(source, R.id.txt_enter_or_skip, "field 'txtEnterOrSkip'", TextView.class);
    target.rlEnterCompany = Utils.findRequiredViewAsType(source, R.id.rl_enter_company, "field 'rlEnterCompany'", RelativeLayout.class);
    target.rlFuncTemplate = Utils.findRequiredViewAsType(source, R.id.rl_funcTemplate, "field 'rlFuncTemplate'", RelativeLayout.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    target.txtCompanyType = Utils.findRequiredViewAsType(source, R.id.txt_company_type, "field 'txtCompanyType'", TextView.class);
    target.imgXiala = Utils.findRequiredViewAsType(source, R.id.img_xiala, "field 'imgXiala'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreateCompanyActivity target = this.target;
    // Setting target to null before clearing the fields makes any second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.rightText = null;
    target.txtCompanyName = null;
    target.imgClear = null;
    target.divider1 = null;
    target.rlPhone = null;
    target.txtCreate = null;
    target.txtEnterOrSkip = null;
    target.rlEnterCompany = null;
    target.rlFuncTemplate = null;
    target.linParent = null;
    target.txtCompanyType = null;
    target.imgXiala = null;

    // Only the three clickable views hold listeners set here, so only they are detached.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    txtCreateView.setOnClickListener(null);
    txtCreateView = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
