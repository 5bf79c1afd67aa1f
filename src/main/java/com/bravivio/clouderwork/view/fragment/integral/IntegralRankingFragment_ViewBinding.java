/*
 * Connects IntegralRankingFragment's annotated view fields and click handler to an inflated
 * layout. The constructor looks up each id in the source view, casts it to the field's type and
 * assigns it to the fragment. The five clickable views also get a debouncing listener that
 * forwards to click(View), and are kept here so unbind can detach them later. unbind nulls every
 * assigned field, removes the listeners and may run only once per binding.
 */
package com.bravivio.clouderwork.view.fragment.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class IntegralRankingFragment_ViewBinding implements Unbinder {
  private IntegralRankingFragment target;

  /**
   * References to the views that received listeners; unbind needs them because the fragment's own
   * fields are cleared first.
   */
  private View txtWeeklyView;
  private View txtMonthView;
  private View txtYearView;
  private View imgLeftView;
  private View imgRightView;

  public IntegralRankingFragment_ViewBinding(final IntegralRankingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_weekly, "field 'txtWeekly' and method 'click'");
    target.txtWeekly = Utils.castView(view, R.id.txt_weekly, "field 'txtWeekly'", TextView.class);
    txtWeeklyView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on a tab or
    // arrow reaches click(View) once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_month, "field 'txtMonth' and method 'click'");
    target.txtMonth = Utils.castView(view, R.id.txt_month, "field 'txtMonth'", TextView.class);
    txtMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_year, "field 'txtYear' and method 'click'");
    target.txtYear = Utils.castView(view, R.id.txt_year, "field 'txtYear'", TextView.class);
    txtYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'click'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // txtSelectTime is only displayed, so it is bound with a type check and receives no listener.
    target.txtSelectTime = Utils.findRequiredViewAsType(source, R.id.txt_select_time, "field 'txtSelectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'click'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.txtCompanyNum = Utils.findRequiredViewAsType(source, R.id.txt_company_num, "field 'txtCompanyNum'", TextView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    target.rankDetailRl = Utils.findRequiredViewAsType(source, R.id.rank_detail_rl, "field 'rankDetailRl'", LinearLayout.class);
    target.recyclerView_rank = Utils.findRequiredViewAsType(source, R.id.recyclerView_rank, "field 'recyclerView_rank'", RecyclerView.class);
    // This id comes from a different R class than the other bindings, so it must exist in the
    // inflated layout under that resource.
    target.recyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralRankingFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtWeekly = null;
    target.txtMonth = null;
    target.txtYear = null;
    target.imgLeft = null;
    target.txtSelectTime = null;
    target.imgRight = null;
    target.txtCompanyNum = null;
    target.txtRank = null;
    target.rankDetailRl = null;
    target.recyclerView_rank = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer call into the fragment after its bindings are
    // cleared.
    txtWeeklyView.setOnClickListener(null);
    txtWeeklyView = null;
    txtMonthView.setOnClickListener(null);
    txtMonthView = null;
    txtYearView.setOnClickListener(null);
    txtYearView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
