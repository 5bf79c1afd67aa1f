/*
 * Connects each @BindView field of DishesRankingActivity to its view by id and later clears them.
 * The one-argument constructor searches the activity's decor view. The two-argument one lets the
 * superclass bind first, then looks up each id, failing with the quoted field name if a view is
 * missing or of the wrong type. unbind nulls the target and every field, then hands over to the
 * superclass.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class DishesRankingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DishesRankingActivity target;

  public DishesRankingActivity_ViewBinding(DishesRankingActivity target) {
    // The decor view covers the activity's whole window, so every bound id is searched there.
    this(target, target.getWindow().getDecorView());
  }

  public DishesRankingActivity_ViewBinding(DishesRankingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dish_title, "field 'mTitle'", HotelTitleBar.class);
    target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.mRootSales = Utils.findRequiredView(source, R.id.root_sales, "field 'mRootSales'");
    target.mRootIncome = Utils.findRequiredView(source, R.id.root_income, "field 'mRootIncome'");
    target.mImgSales = Utils.findRequiredViewAsType(source, R.id.img_sales, "field 'mImgSales'", ImageView.class);
    target.mImgIncome = Utils.findRequiredViewAsType(source, R.id.img_income, "field 'mImgIncome'", ImageView.class);
    target.sortSelect = Utils.findRequiredViewAsType(source, R.id.sort_select, "field 'sortSelect'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
  }

  @Override
  public void unbind() {
    DishesRankingActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTimeSelect = null;
    target.mTvTime = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
    target.mRootSales = null;
    target.mRootIncome = null;
    target.mImgSales = null;
    target.mImgIncome = null;
    target.sortSelect = null;
    target.tvSort = null;

    // Superclass bindings are released last, after this class's own fields.
    super.unbind();
  }
}
