// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.fragment.task;

import android.view.View;
import android.widget.CheckBox;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires ContractFixationFragment's two check boxes and two card views so that a tap on any of the
 * four calls target.onClick(View) with the tapped view. The check boxes are also stored on the
 * fragment; the cards are held only in this object's view fields. unbind() clears the two
 * check-box fields and all four listeners, and throws on a second call.
 */
public class ContractFixationFragment_ViewBinding implements Unbinder {
  private ContractFixationFragment target;

  private View view7f0d0b97;

  private View view7f0d0b98;

  private View view7f0d0b99;

  private View view7f0d0b9a;

  @UiThread
  public ContractFixationFragment_ViewBinding(final ContractFixationFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once as a View, so the same instance is cast to CheckBox for the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.text_contract_fixation_once, "field 'textContractFixationOnce' and method 'onClick'");
    target.textContractFixationOnce = Utils.castView(view, R.id.text_contract_fixation_once, "field 'textContractFixationOnce'", CheckBox.class);
    view7f0d0b97 = view;
    // A CheckBox toggles its checked state before its click listener runs, so onClick sees the new
    // state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_text_contract_fixation_stage, "field 'textTextContractFixationStage' and method 'onClick'");
    target.textTextContractFixationStage = Utils.castView(view, R.id.text_text_contract_fixation_stage, "field 'textTextContractFixationStage'", CheckBox.class);
    view7f0d0b98 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cards are click-only; view7f0d0b99 and view7f0d0b9a are their only references, kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.card_view_once, "method 'onClick'");
    view7f0d0b99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view_stage, "method 'onClick'");
    view7f0d0b9a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractFixationFragment target = this.target;
    // Clearing this.target first makes a second unbind() throw here rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContractFixationOnce = null;
    target.textTextContractFixationStage = null;

    // Each listener captures the fragment; removing all four lets the views stay alive without
    // keeping the fragment reachable.
    view7f0d0b97.setOnClickListener(null);
    view7f0d0b97 = null;
    view7f0d0b98.setOnClickListener(null);
    view7f0d0b98 = null;
    view7f0d0b99.setOnClickListener(null);
    view7f0d0b99 = null;
    view7f0d0b9a.setOnClickListener(null);
    view7f0d0b9a = null;
  }
}
