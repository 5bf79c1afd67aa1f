/*
 * Binds the project entry form's inputs, labels and layouts onto TeamPortfolioActivity. Clicks on
 * the field, start, end and delete rows are routed to its onClick(View), which picks the action by
 * view id. Lookups run under one root after the base binding and throw on a missing or mistyped
 * view. unbind clears the fields, detaches the four listeners and then releases the base bindings,
 * and it may run only once.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class TeamPortfolioActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared on unbind; a null here marks the bindings as already released.
   */
  private TeamPortfolioActivity target;

  /**
   * These views are held apart from the activity's fields so unbind can detach their listeners
   * even after those fields are nulled.
   */
  private View myPortfolioLingyulayoutView;
  private View startatlayoutView;
  private View endlayoutView;
  private View deleteTextView;

  @UiThread
  public TeamPortfolioActivity_ViewBinding(TeamPortfolioActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamPortfolioActivity_ViewBinding(final TeamPortfolioActivity target, View source) {
    // The base binding runs before any view here is looked up.
    super(target, source);

    this.target = target;

    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.my_portfolio_nameEdit, "field 'nameEdit'", EditText.class);
    target.lingyu = Utils.findRequiredViewAsType(source, R.id.my_portfolio_lingyu, "field 'lingyu'", TextView.class);
    View view;
    // The view is fetched as a plain View first because it serves both as the typed field and as
    // the click host.
    view = Utils.findRequiredView(source, R.id.my_portfolio_lingyulayout, "field 'myPortfolioLingyulayout' and method 'onClick'");
    target.myPortfolioLingyulayout = Utils.castView(view, R.id.my_portfolio_lingyulayout, "field 'myPortfolioLingyulayout'", RelativeLayout.class);
    myPortfolioLingyulayoutView = view;
    // The debouncing listener collapses repeated rapid taps, so one tap does not open the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.startText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_start, "field 'startText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_portfolio_startatlayout, "field 'startatlayout' and method 'onClick'");
    target.startatlayout = Utils.castView(view, R.id.my_portfolio_startatlayout, "field 'startatlayout'", RelativeLayout.class);
    startatlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.endText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_end, "field 'endText'", TextView.class);
    target.detitlesTagText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_detileTag, "field 'detitlesTagText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_portfolio_endlayout, "field 'endlayout' and method 'onClick'");
    target.endlayout = Utils.castView(view, R.id.my_portfolio_endlayout, "field 'endlayout'", RelativeLayout.class);
    endlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detileEdit = Utils.findRequiredViewAsType(source, R.id.my_portfolio_detile, "field 'detileEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_portfolio_delete, "field 'deleteText' and method 'onClick'");
    target.deleteText = Utils.castView(view, R.id.my_portfolio_delete, "field 'deleteText'", TextView.class);
    deleteTextView = view;
    // Delete clicks also reach onClick; the activity ignores them when no existing entry was
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The role row is bound so the activity can hide it.
    target.myPortfolioJueselayout = Utils.findRequiredViewAsType(source, R.id.my_portfolio_jueselayout, "field 'myPortfolioJueselayout'", RelativeLayout.class);
    target.linkText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_link, "field 'linkText'", EditText.class);
  }

  @Override
  public void unbind() {
    TeamPortfolioActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.lingyu = null;
    target.myPortfolioLingyulayout = null;
    target.startText = null;
    target.startatlayout = null;
    target.endText = null;
    target.detitlesTagText = null;
    target.endlayout = null;
    target.detileEdit = null;
    target.deleteText = null;
    target.myPortfolioJueselayout = null;
    target.linkText = null;

    // Detaching each listener drops the view's reference back to the activity.
    myPortfolioLingyulayoutView.setOnClickListener(null);
    myPortfolioLingyulayoutView = null;
    startatlayoutView.setOnClickListener(null);
    startatlayoutView = null;
    endlayoutView.setOnClickListener(null);
    endlayoutView = null;
    deleteTextView.setOnClickListener(null);
    deleteTextView = null;

    // The base bindings are released last, the reverse of the constructor order.
    super.unbind();
  }
}
