// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import com.google.android.material.appbar.AppBarLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BidFreelancerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BidFreelancerActivity target;

  @UiThread
  public BidFreelancerActivity_ViewBinding(BidFreelancerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidFreelancerActivity_ViewBinding(BidFreelancerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTeam = Utils.findRequiredViewAsType(source, R.id.tv_user_team, "field 'tvUserTeam'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btLink = Utils.findRequiredViewAsType(source, R.id.bt_link, "field 'btLink'", Button.class);
    target.btHire = Utils.findRequiredViewAsType(source, R.id.bt_hire, "field 'btHire'", Button.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    BidFreelancerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadPortrait = null;
    target.tvUserName = null;
    target.tvUserTeam = null;
    target.tvMoney = null;
    target.tvDay = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.btLink = null;
    target.btHire = null;
    target.viewLine = null;
    target.linearLayout = null;
    target.appbarlayout = null;

    super.unbind();
  }
}
