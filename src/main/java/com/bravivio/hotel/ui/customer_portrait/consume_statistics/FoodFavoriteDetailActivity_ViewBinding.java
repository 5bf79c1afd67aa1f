/*
 * Binds the title bar and dish table of FoodFavoriteDetailActivity to its layout, after the base
 * class binds its own fields. The one-argument constructor uses the activity window's decor view
 * as the lookup root. unbind clears this class's fields before handing over to the base unbind,
 * and throws if called a second time.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.view.View;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail.DishSheetLayout;
import com.bravivio.hotel.weight.HotelTitleBar;

public class FoodFavoriteDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FoodFavoriteDetailActivity target;

  public FoodFavoriteDetailActivity_ViewBinding(FoodFavoriteDetailActivity target) {
    // The decor view holds the whole content of the activity window, so every bound id must be
    // present in it.
    this(target, target.getWindow().getDecorView());
  }

  public FoodFavoriteDetailActivity_ViewBinding(FoodFavoriteDetailActivity target, View source) {
    super(target, source);
    this.target = target;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", HotelTitleBar.class);
    target.dishesRank = Utils.findRequiredViewAsType(source, R.id.dishes_rank, "field 'dishesRank'", DishSheetLayout.class);
  }

  @Override
  public void unbind() {
    FoodFavoriteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbarTitle = null;
    target.dishesRank = null;
    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
