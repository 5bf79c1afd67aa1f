/*
 * Binds RecruitFragment's four count TextViews and four row layouts, and attaches a debounced
 * click listener to each row that calls the fragment's click method. Each row is looked up once
 * with findRequiredView and then cast with castView, so the same View object serves both the field
 * and the listener. That object is also kept in one of four private fields. unbind nulls the
 * fragment's fields, removes each listener through those kept references, and throws if called a
 * second time.
 */
package com.bravivio.im.fragment.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class RecruitFragment_ViewBinding implements Unbinder {
  private RecruitFragment target;

  /**
   * Kept only so unbind can remove the listeners it set on these exact views.
   */
  private View newJianliView;
  private View waitForFaceView;
  private View waitForHireView;
  private View todayFaceView;

  public RecruitFragment_ViewBinding(final RecruitFragment target, View source) {
    this.target = target;

    // Reused for each row in turn; each iteration stores it into the matching private field before
    // moving on.
    View view;
    target.txtJianliNew = Utils.findRequiredViewAsType(source, R.id.txt_jianli_new, "field 'txtJianliNew'", TextView.class);
    target.txtJianliWaitforface = Utils.findRequiredViewAsType(source, R.id.txt_jianli_waitforface, "field 'txtJianliWaitforface'", TextView.class);
    target.txtJianliWaitforluyong = Utils.findRequiredViewAsType(source, R.id.txt_jianli_waitforluyong, "field 'txtJianliWaitforluyong'", TextView.class);
    target.txtJianliToday = Utils.findRequiredViewAsType(source, R.id.txt_jianli_today, "field 'txtJianliToday'", TextView.class);
    // Lookup and cast are separate steps, so the error text can name both the field and the click
    // method when the id is missing.
    view = Utils.findRequiredView(source, R.id.lin_new_jianli, "field 'linNewJianli' and method 'click'");
    target.linNewJianli = Utils.castView(view, R.id.lin_new_jianli, "field 'linNewJianli'", LinearLayout.class);
    newJianliView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click is package-private, which this class can call because it sits in the same package
        // as RecruitFragment.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_waitformianshi, "field 'linWaitformianshi' and method 'click'");
    target.linWaitformianshi = Utils.castView(view, R.id.lin_waitformianshi, "field 'linWaitformianshi'", LinearLayout.class);
    waitForFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_waitforluyong, "field 'linWaitforluyong' and method 'click'");
    target.linWaitforluyong = Utils.castView(view, R.id.lin_waitforluyong, "field 'linWaitforluyong'", LinearLayout.class);
    waitForHireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_today_mianshi, "field 'linTodayMianshi' and method 'click'");
    target.linTodayMianshi = Utils.castView(view, R.id.lin_today_mianshi, "field 'linTodayMianshi'", LinearLayout.class);
    todayFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecruitFragment target = this.target;
    // A second unbind throws instead of running setOnClickListener on views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtJianliNew = null;
    target.txtJianliWaitforface = null;
    target.txtJianliWaitforluyong = null;
    target.txtJianliToday = null;
    target.linNewJianli = null;
    target.linWaitformianshi = null;
    target.linWaitforluyong = null;
    target.linTodayMianshi = null;

    // Each anonymous listener holds the fragment through the captured target, so removing the
    // listeners stops the old views from keeping the fragment reachable.
    newJianliView.setOnClickListener(null);
    newJianliView = null;
    waitForFaceView.setOnClickListener(null);
    waitForFaceView = null;
    waitForHireView.setOnClickListener(null);
    waitForHireView = null;
    todayFaceView.setOnClickListener(null);
    todayFaceView = null;
  }
}
