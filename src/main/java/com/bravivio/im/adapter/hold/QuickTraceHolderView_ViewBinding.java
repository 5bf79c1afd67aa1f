/*
 * Wires QuickTraceHolderView to its row layout: the constructor looks up sixteen views by id and
 * stores each in the holder's matching field, and unbind later nulls all of them so the holder
 * stops referencing the views. Construction comes before unbind, and unbind may run only once.
 */
package com.bravivio.im.adapter.hold;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class QuickTraceHolderView_ViewBinding implements Unbinder {
  /**
   * The holder being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private QuickTraceHolderView target;

  public QuickTraceHolderView_ViewBinding(QuickTraceHolderView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing from source or the
    // view has another type; the quoted field name goes into that message.
    target.txtJianliNew = Utils.findRequiredViewAsType(source, R.id.txt_jianli_new, "field 'txtJianliNew'", TextView.class);
    target.txtJianliWaitforface = Utils.findRequiredViewAsType(source, R.id.txt_jianli_waitforface, "field 'txtJianliWaitforface'", TextView.class);
    target.txtJianliWaitforluyong = Utils.findRequiredViewAsType(source, R.id.txt_jianli_waitforluyong, "field 'txtJianliWaitforluyong'", TextView.class);
    target.txtJianliToday = Utils.findRequiredViewAsType(source, R.id.txt_jianli_today, "field 'txtJianliToday'", TextView.class);
    // CardView containers are cast to CardView and the rest to TextView; changing either type in
    // the layout breaks binding here.
    target.zhaopingtongjiCd = Utils.findRequiredViewAsType(source, R.id.zhaopingtongji_cd, "field 'zhaopingtongjiCd'", CardView.class);
    target.taskDayTxt = Utils.findRequiredViewAsType(source, R.id.task_day_txt, "field 'taskDayTxt'", TextView.class);
    target.taskWeekTxt = Utils.findRequiredViewAsType(source, R.id.task_week_txt, "field 'taskWeekTxt'", TextView.class);
    target.taskDelayTxt = Utils.findRequiredViewAsType(source, R.id.task_delay_txt, "field 'taskDelayTxt'", TextView.class);
    target.renwudaibanCd = Utils.findRequiredViewAsType(source, R.id.renwudaiban_cd, "field 'renwudaibanCd'", CardView.class);
    target.jiaoxiaoTxt = Utils.findRequiredViewAsType(source, R.id.jiaoxiao_txt, "field 'jiaoxiaoTxt'", TextView.class);
    target.jixiaoguanliDate = Utils.findRequiredViewAsType(source, R.id.jixiaoguanli_date, "field 'jixiaoguanliDate'", TextView.class);
    target.jixiaoguanliPaiming = Utils.findRequiredViewAsType(source, R.id.jixiaoguanli_paiming, "field 'jixiaoguanliPaiming'", TextView.class);
    target.jixiaoguanliWorkdefine = Utils.findRequiredViewAsType(source, R.id.jixiaoguanli_workdefine, "field 'jixiaoguanliWorkdefine'", TextView.class);
    target.jixiaoguanliUnworkdefine = Utils.findRequiredViewAsType(source, R.id.jixiaoguanli_unworkdefine, "field 'jixiaoguanliUnworkdefine'", TextView.class);
    target.jixiaoguanliUndefine = Utils.findRequiredViewAsType(source, R.id.jixiaoguanli_undefine, "field 'jixiaoguanliUndefine'", TextView.class);
    target.jixiaoguanliCd = Utils.findRequiredViewAsType(source, R.id.jixiaoguanli_cd, "field 'jixiaoguanliCd'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind throw instead of
    // clearing fields twice.
    QuickTraceHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is reset so the views can be released while the holder object lives on.
    target.txtJianliNew = null;
    target.txtJianliWaitforface = null;
    target.txtJianliWaitforluyong = null;
    target.txtJianliToday = null;
    target.zhaopingtongjiCd = null;
    target.taskDayTxt = null;
    target.taskWeekTxt = null;
    target.taskDelayTxt = null;
    target.renwudaibanCd = null;
    target.jiaoxiaoTxt = null;
    target.jixiaoguanliDate = null;
    target.jixiaoguanliPaiming = null;
    target.jixiaoguanliWorkdefine = null;
    target.jixiaoguanliUnworkdefine = null;
    target.jixiaoguanliUndefine = null;
    target.jixiaoguanliCd = null;
  }
}
