// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ten views of CompanyPayActivity in one pass: text views, layouts, a card and a list. It
 * also chains to the base activity binding, and unbind clears every one of these fields before the
 * base does its own.
 */
public class CompanyPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyPayActivity target;

  @UiThread
  public CompanyPayActivity_ViewBinding(CompanyPayActivity target) {
    // Binding against just the activity searches its decor view for all ten ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPayActivity_ViewBinding(CompanyPayActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup below is required, so binding stops at the first id that is missing or has the
    // wrong view type. Fields assigned before that point stay set, and the rest remain unassigned.
    target.txtWangye = Utils.findRequiredViewAsType(source, R.id.txt_wangye, "field 'txtWangye'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.txtZhuanyeban = Utils.findRequiredViewAsType(source, R.id.txt_zhuanyeban, "field 'txtZhuanyeban'", TextView.class);
    target.linYouhui = Utils.findRequiredViewAsType(source, R.id.lin_youhui, "field 'linYouhui'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.txtYouhuo = Utils.findRequiredViewAsType(source, R.id.txt_youhuo, "field 'txtYouhuo'", TextView.class);
    target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtTiaoguo = Utils.findRequiredViewAsType(source, R.id.txt_tiaoguo, "field 'txtTiaoguo'", TextView.class);
    // rlTitle is the last of the ten lookups; any new binding for this activity needs a matching
    // line in unbind as well.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws at the check above instead of
    // touching the activity again.
    this.target = null;

    // Nulls all ten bound fields so the activity no longer holds its views after unbinding.
    target.txtWangye = null;
    target.recycler = null;
    target.txtZhuanyeban = null;
    target.linYouhui = null;
    target.cardView = null;
    target.txtYouhuo = null;
    target.linPrice = null;
    target.txtPrice = null;
    target.txtTiaoguo = null;
    target.rlTitle = null;

    // Releases the base binding's views last.
    super.unbind();
  }
}
