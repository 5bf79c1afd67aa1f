/*
 * Connects FlashHolder's seven view fields to the views of an inflated row, and disconnects them
 * again. The constructor must run with the row view before the holder reads those fields. unbind
 * nulls the same fields and drops the target reference.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class FlashHolder_ViewBinding implements Unbinder {
  private FlashHolder target;

  public FlashHolder_ViewBinding(FlashHolder target, View source) {
    this.target = target;

    // Each lookup finds the id inside source and casts it to the given type; the quoted field name
    // is used in the error ButterKnife raises when a required view is absent.
    target.textFlashDate = Utils.findRequiredViewAsType(source, R.id.text_flash_date, "field 'textFlashDate'", TextView.class);
    target.textFlashWhatDay = Utils.findRequiredViewAsType(source, R.id.text_flash_what_day, "field 'textFlashWhatDay'", TextView.class);
    target.textFlashTime = Utils.findRequiredViewAsType(source, R.id.text_flash_time, "field 'textFlashTime'", TextView.class);
    target.textFlashTitle = Utils.findRequiredViewAsType(source, R.id.text_flash_title, "field 'textFlashTitle'", TextView.class);
    target.textFlashContent = Utils.findRequiredViewAsType(source, R.id.text_flash_content, "field 'textFlashContent'", TextView.class);
    target.chebFlashUnfold = Utils.findRequiredViewAsType(source, R.id.cheb_flash_unfold, "field 'chebFlashUnfold'", CheckBox.class);
    target.textFlashShare = Utils.findRequiredViewAsType(source, R.id.text_flash_share, "field 'textFlashShare'", TextView.class);
  }

  @Override
  public void unbind() {
    FlashHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so afterwards this binding holds no reference to the holder.
    this.target = null;

    target.textFlashDate = null;
    target.textFlashWhatDay = null;
    target.textFlashTime = null;
    target.textFlashTitle = null;
    target.textFlashContent = null;
    target.chebFlashUnfold = null;
    target.textFlashShare = null;
  }
}
