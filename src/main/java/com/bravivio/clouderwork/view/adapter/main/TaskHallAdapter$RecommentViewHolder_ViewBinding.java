/*
 * Connects the recommend row holder to its thirteen views, covering the job strip, the more,
 * setting, back and modify links, the sliding profile panel and the position, domain, skill and
 * project-count labels. The constructor finds each by id in the row's root view and casts it;
 * unbind clears the same fields after dropping the target, so it can run only once.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TaskHallAdapter$RecommentViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.RecommentViewHolder target;

  public TaskHallAdapter$RecommentViewHolder_ViewBinding(TaskHallAdapter.RecommentViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type throws, so every field bound here is required in the
    // recommend layout.
    target.rlayoutAdd = Utils.findRequiredViewAsType(source, R.id.rlayout_add, "field 'rlayoutAdd'", RelativeLayout.class);
    // These two ids are also used by the hot row; each lookup searches only this row's own root
    // view, so the two holders get their own views.
    target.recMore = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_more, "field 'recMore'", TextView.class);
    target.recRecyclerview = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_recyclerview, "field 'recRecyclerview'", RecyclerView.class);
    target.llayoutRecomment = Utils.findRequiredViewAsType(source, R.id.llayout_adapter_taskhall_recomment, "field 'llayoutRecomment'", LinearLayout.class);
    target.textRecommentSetting = Utils.findRequiredViewAsType(source, R.id.text_adapter_taskhall_setting, "field 'textRecommentSetting'", TextView.class);
    target.textSettingBack = Utils.findRequiredViewAsType(source, R.id.text_adapter_taskhall_setting_back, "field 'textSettingBack'", TextView.class);
    target.textModification = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_modification, "field 'textModification'", TextView.class);
    target.textCecommentPosition = Utils.findRequiredViewAsType(source, R.id.text_cecomment_position, "field 'textCecommentPosition'", TextView.class);
    target.textDomainA = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_recommend_domain_a, "field 'textDomainA'", TextView.class);
    target.textDomainB = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_recommend_domain_b, "field 'textDomainB'", TextView.class);
    target.textSkillA = Utils.findRequiredViewAsType(source, R.id.text_cecomment_skill_a, "field 'textSkillA'", TextView.class);
    target.textSkillB = Utils.findRequiredViewAsType(source, R.id.text_cecomment_skill_b, "field 'textSkillB'", TextView.class);
    target.textProjectNum = Utils.findRequiredViewAsType(source, R.id.text_cecomment_project_num, "field 'textProjectNum'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskHallAdapter.RecommentViewHolder target = this.target;
    // Once the target is cleared, a second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's references to the row's views.
    target.rlayoutAdd = null;
    target.recMore = null;
    target.recRecyclerview = null;
    target.llayoutRecomment = null;
    target.textRecommentSetting = null;
    target.textSettingBack = null;
    target.textModification = null;
    target.textCecommentPosition = null;
    target.textDomainA = null;
    target.textDomainB = null;
    target.textSkillA = null;
    target.textSkillB = null;
    target.textProjectNum = null;
  }
}
