// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.taglistview.TagListView;
import com.bravivio.hotel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires TaskDetitleActivity's detail screen. Forty-three views found under the given root go into
 * the activity's fields, among them the collapsing toolbar, the description WebView, the price and
 * schedule texts, a skill tag list and an attachment list. Four of them, the owner avatar and the
 * back, share and shoucang images, also get debouncing listeners that call the activity's single
 * onClick(View). Because target is typed as TaskDetitleActivity, the same code binds any subclass
 * instance passed in, such as TaskDetilFlowActivity. unbind, allowed once, nulls every field and
 * listener, then runs the base unbind.
 */
public class TaskDetitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskDetitleActivity target;

  /**
   * Holds the owner avatar so unbind can detach its listener; the next three fields hold the back,
   * share and shoucang images.
   */
  private View view7f0d07fe;

  private View view7f0d0813;

  private View view7f0d0814;

  private View view7f0d0815;

  @UiThread
  public TaskDetitleActivity_ViewBinding(TaskDetitleActivity target) {
    // The decor view is the root, so the layout, with all forty-three ids, must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetitleActivity_ViewBinding(final TaskDetitleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // CollapsingToolbarLayout and AppBarLayout come from the Material library; a layout with other
    // classes at these ids fails the cast here.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
    // descWebView is read from task_detitle_desc, while descText below uses task_detitle_descText;
    // they are separate views.
    target.descWebView = Utils.findRequiredViewAsType(source, R.id.task_detitle_desc, "field 'descWebView'", WebView.class);
    // The field named view is bound to the id view as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.jobBigImg = Utils.findRequiredViewAsType(source, R.id.task_detitle_bigImg, "field 'jobBigImg'", ImageView.class);
    target.taskAllLayout = Utils.findRequiredViewAsType(source, R.id.task_detile_all_layout, "field 'taskAllLayout'", RelativeLayout.class);
    target.rl_jobBigImg = Utils.findRequiredViewAsType(source, R.id.task_detile_image, "field 'rl_jobBigImg'", RelativeLayout.class);
    target.jobBigImgVip = Utils.findRequiredViewAsType(source, R.id.task_detitle_bigImgvip, "field 'jobBigImgVip'", ImageView.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.task_detitle_title, "field 'taskTitle'", TextView.class);
    target.taskTopTitle = Utils.findRequiredViewAsType(source, R.id.task_detitle_titletop, "field 'taskTopTitle'", TextView.class);
    // The avatar is both a field and a click target. findRequiredView fetches it once, castView
    // checks that it is a CircleImageView, and that same view object gets the listener.
    view = Utils.findRequiredView(source, R.id.task_detitle_owneravatar, "field 'owneravatarImg' and method 'onClick'");
    target.owneravatarImg = Utils.castView(view, R.id.task_detitle_owneravatar, "field 'owneravatarImg'", CircleImageView.class);
    view7f0d07fe = view;
    // Debounced: taps arriving before the main thread re-enables clicks are dropped, so onClick
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ownernameText = Utils.findRequiredViewAsType(source, R.id.task_detitle_ownername, "field 'ownernameText'", TextView.class);
    target.ownertimeText = Utils.findRequiredViewAsType(source, R.id.task_detitle_ownertime, "field 'ownertimeText'", TextView.class);
    target.scopeTypetext = Utils.findRequiredViewAsType(source, R.id.job_detitle_scope, "field 'scopeTypetext'", TextView.class);
    target.scopeTypeImg = Utils.findRequiredViewAsType(source, R.id.job_detitle_scopeImg, "field 'scopeTypeImg'", ImageView.class);
    target.scopeTypeSkilltext = Utils.findRequiredViewAsType(source, R.id.job_detitle_scopeskill, "field 'scopeTypeSkilltext'", TextView.class);
    target.jobDetitleZhuchang = Utils.findRequiredViewAsType(source, R.id.job_detitle_zhuchang, "field 'jobDetitleZhuchang'", TextView.class);
    // These two divider lines are kept as plain Views, so any widget class at their ids passes.
    target.viewJobDetitleLine = Utils.findRequiredView(source, R.id.view_job_detitle_line, "field 'viewJobDetitleLine'");
    target.viewHourJobDetitleLine = Utils.findRequiredView(source, R.id.view_job_detitle_lineHour, "field 'viewHourJobDetitleLine'");
    target.priceText = Utils.findRequiredViewAsType(source, R.id.task_detile_price, "field 'priceText'", TextView.class);
    target.scheduleText = Utils.findRequiredViewAsType(source, R.id.task_detile_schedule, "field 'scheduleText'", TextView.class);
    target.textPeriod = Utils.findRequiredViewAsType(source, R.id.text_task_detile_period, "field 'textPeriod'", TextView.class);
    target.noImageLayout = Utils.findRequiredView(source, R.id.task_detitle_noimageLayout, "field 'noImageLayout'");
    target.skillLayout = Utils.findRequiredView(source, R.id.task_detitle_skillLayout, "field 'skillLayout'");
    target.descText = Utils.findRequiredViewAsType(source, R.id.task_detitle_descText, "field 'descText'", TextView.class);
    // TagListView is the app's own widget, so this id must hold that class or a subclass.
    target.skillTagListview = Utils.findRequiredViewAsType(source, R.id.task_detitle_skillTagListview, "field 'skillTagListview'", TagListView.class);
    target.taskDetitleSkillTag = Utils.findRequiredViewAsType(source, R.id.task_detitle_skillTag, "field 'taskDetitleSkillTag'", TextView.class);
    target.userlayout = Utils.findRequiredViewAsType(source, R.id.task_detitle_userlayout, "field 'userlayout'", LinearLayout.class);
    target.userAvatarlayout = Utils.findRequiredViewAsType(source, R.id.task_detitle_userAvatarlayout, "field 'userAvatarlayout'", RelativeLayout.class);
    target.userText = Utils.findRequiredViewAsType(source, R.id.task_detitle_userText, "field 'userText'", TextView.class);
    target.operationtext = Utils.findRequiredViewAsType(source, R.id.task_detile_operation, "field 'operationtext'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.task_detitle_bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    // backImg, shareImg and shoucangImg follow the avatar's pattern: one lookup gives both the
    // field and the click target.
    view = Utils.findRequiredView(source, R.id.task_detile_back, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.task_detile_back, "field 'backImg'", ImageView.class);
    view7f0d0813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_detile_share, "field 'shareImg' and method 'onClick'");
    target.shareImg = Utils.castView(view, R.id.task_detile_share, "field 'shareImg'", ImageView.class);
    view7f0d0814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_detile_shoucang, "field 'shoucangImg' and method 'onClick'");
    target.shoucangImg = Utils.castView(view, R.id.task_detile_shoucang, "field 'shoucangImg'", ImageView.class);
    view7f0d0815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the imsdk module's R class, not the app's, so the layout must contain a
    // RecyclerView under that shared id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llayoutAccessory = Utils.findRequiredViewAsType(source, R.id.llayout_task_detitle_accessory, "field 'llayoutAccessory'", LinearLayout.class);
    target.textAccessoryTitile = Utils.findRequiredViewAsType(source, R.id.text_task_detitle_accessory_titile, "field 'textAccessoryTitile'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.task_detitle_location, "field 'textLocation'", TextView.class);
    target.imgPaymethod = Utils.findRequiredViewAsType(source, R.id.img_job_detitle_paymethod, "field 'imgPaymethod'", ImageView.class);
    // textTaskhallTitile reads from an id named for the task-hall adapter, so this layout has to
    // reuse that id.
    target.textTaskhallTitile = Utils.findRequiredViewAsType(source, R.id.text_adapter_taskhall_titile, "field 'textTaskhallTitile'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDetitleActivity target = this.target;
    // A second unbind throws here; without the check it would reach the null listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor sets is nulled here; a binding added there needs its own line
    // here too.
    target.collapsingToolbar = null;
    target.layoutAppBar = null;
    target.descWebView = null;
    target.view = null;
    target.toolbar = null;
    target.nestedScrollView = null;
    target.jobBigImg = null;
    target.taskAllLayout = null;
    target.rl_jobBigImg = null;
    target.jobBigImgVip = null;
    target.taskTitle = null;
    target.taskTopTitle = null;
    target.owneravatarImg = null;
    target.ownernameText = null;
    target.ownertimeText = null;
    target.scopeTypetext = null;
    target.scopeTypeImg = null;
    target.scopeTypeSkilltext = null;
    target.jobDetitleZhuchang = null;
    target.viewJobDetitleLine = null;
    target.viewHourJobDetitleLine = null;
    target.priceText = null;
    target.scheduleText = null;
    target.textPeriod = null;
    target.noImageLayout = null;
    target.skillLayout = null;
    target.descText = null;
    target.skillTagListview = null;
    target.taskDetitleSkillTag = null;
    target.userlayout = null;
    target.userAvatarlayout = null;
    target.userText = null;
    target.operationtext = null;
    target.bottomLayout = null;
    target.backImg = null;
    target.shareImg = null;
    target.shoucangImg = null;
    target.mRecyclerView = null;
    target.llayoutAccessory = null;
    target.textAccessoryTitile = null;
    target.textLocation = null;
    target.imgPaymethod = null;
    target.textTaskhallTitile = null;

    // The four listeners are removed before their holders are nulled, which drops the anonymous
    // classes that capture target.
    view7f0d07fe.setOnClickListener(null);
    view7f0d07fe = null;
    view7f0d0813.setOnClickListener(null);
    view7f0d0813 = null;
    view7f0d0814.setOnClickListener(null);
    view7f0d0814 = null;
    view7f0d0815.setOnClickListener(null);
    view7f0d0815 = null;

    // The base bindings go last, after this class's own are cleared.
    super.unbind();
  }
}
