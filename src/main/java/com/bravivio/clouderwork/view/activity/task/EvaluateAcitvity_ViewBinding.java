// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.ratingbar.MaterialRatingBar;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds six views of EvaluateAcitvity under the given root and stores them in its fields, among
 * them a MaterialRatingBar, an EditText and a RecyclerView. No clicks are bound here. unbind nulls
 * the six fields and may run only once.
 */
public class EvaluateAcitvity_ViewBinding extends BaseActivity_ViewBinding {
  private EvaluateAcitvity target;

  @UiThread
  public EvaluateAcitvity_ViewBinding(EvaluateAcitvity target) {
    // The decor view is the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateAcitvity_ViewBinding(EvaluateAcitvity target, View source) {
    super(target, source);

    this.target = target;

    target.tvRatingDescribe = Utils.findRequiredViewAsType(source, R.id.tv_rating_describe, "field 'tvRatingDescribe'", TextView.class);
    // Throws IllegalStateException if rating_bar is missing or is not a MaterialRatingBar.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MaterialRatingBar.class);
    target.etDetile = Utils.findRequiredViewAsType(source, R.id.et_detile, "field 'etDetile'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluateAcitvity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRatingDescribe = null;
    target.ratingBar = null;
    target.etDetile = null;
    target.tvNum = null;
    target.topBatRightText = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
