/*
 * Binds the views of a team information screen to fields of TeamInfoActivity, routes clicks on
 * nine of them to the activity's single onClick method, and undoes all of it in unbind. The
 * constructor looks up each view by resource id inside the source view and assigns it to the
 * matching activity field. For clickable views it also stores the view in a private field and
 * attaches a debouncing listener. unbind uses those stored views to detach the listeners and nulls
 * every activity field, so it must run after the constructor and only once. The base binding is
 * set up first and torn down last.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class TeamInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity whose fields were filled. unbind nulls it first and treats a null value as
   * proof that the bindings were already cleared.
   */
  private TeamInfoActivity target;

  /**
   * Each private View field below keeps a clickable view so that unbind can remove its listener.
   * The activity fields alone would not be enough, since rl_pin has no activity field at all.
   */
  private View editGroupView;

  private View novoiceView;

  private View groupListView;

  private View groupExitView;

  private View groupFileView;

  private View editHeaderImageViewView;

  private View noticeView;

  private View groupComplaintView;

  private View rlPinView;

  /**
   * Uses the window's decor view as the search root, so every id must be present somewhere in the
   * activity's current content. Call this only after the layout has been set, or the required
   * lookups fail.
   */
  public TeamInfoActivity_ViewBinding(TeamInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamInfoActivity_ViewBinding(final TeamInfoActivity target, View source) {
    // Base bindings are created before this class's own, mirroring unbind, which tears them down
    // last.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field in its quoted
    // description when the id is missing or the view has the wrong type. A layout change that
    // drops any of these ids therefore fails at bind time rather than later with a null.
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    target.groupImg = Utils.findRequiredViewAsType(source, R.id.group_img, "field 'groupImg'", CircleImageView.class);
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the activity field, kept for unbind and given a listener. The description names both the
    // field and the method for error messages.
    View view = Utils.findRequiredView(source, R.id.edit_group, "field 'editGroup' and method 'onClick'");
    target.editGroup = Utils.castView(view, R.id.edit_group, "field 'editGroup'", RelativeLayout.class);
    editGroupView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another before its
    // posted re-enable runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same onClick, so the activity has to tell
        // them apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    target.teamObjective = Utils.findRequiredViewAsType(source, R.id.team_objective, "field 'teamObjective'", TextView.class);
    target.teamObjectivedet = Utils.findRequiredViewAsType(source, R.id.team_objectivedet, "field 'teamObjectivedet'", TextView.class);
    target.teamTheme = Utils.findRequiredViewAsType(source, R.id.team_theme, "field 'teamTheme'", TextView.class);
    target.team_nickname = Utils.findRequiredViewAsType(source, R.id.team_nickname, "field 'team_nickname'", TextView.class);
    target.term_text = Utils.findRequiredViewAsType(source, R.id.term_text, "field 'term_text'", TextView.class);
    target.text_archive = Utils.findRequiredViewAsType(source, R.id.text_archive, "field 'text_archive'", TextView.class);
    target.team_shuoming = Utils.findRequiredViewAsType(source, R.id.team_shuoming, "field 'team_shuoming'", TextView.class);
    // The teamThemeDetail field is bound to the id textView1, not to an id derived from its name.
    // Renaming either side must keep this pairing.
    target.teamThemeDetail = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'teamThemeDetail'", TextView.class);
    target.onOff = Utils.findRequiredViewAsType(source, R.id.on_off, "field 'onOff'", ImageView.class);
    target.novoiceimg = Utils.findRequiredViewAsType(source, R.id.novoice_img, "field 'novoiceimg'", ImageView.class);
    target.senior = Utils.findRequiredViewAsType(source, R.id.senior, "field 'senior'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.novoice, "field 'novoice' and method 'onClick'");
    target.novoice = Utils.castView(view, R.id.novoice, "field 'novoice'", RelativeLayout.class);
    novoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_list, "field 'groupList' and method 'onClick'");
    target.groupList = Utils.castView(view, R.id.group_list, "field 'groupList'", RelativeLayout.class);
    groupListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupListcount = Utils.findRequiredViewAsType(source, R.id.group_listcount, "field 'groupListcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_exit, "field 'groupExit' and method 'onClick'");
    target.groupExit = Utils.castView(view, R.id.group_exit, "field 'groupExit'", RelativeLayout.class);
    groupExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_file, "field 'groupFile' and method 'onClick'");
    target.groupFile = Utils.castView(view, R.id.group_file, "field 'groupFile'", RelativeLayout.class);
    groupFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_header_imageView, "field 'editHeaderImageView' and method 'onClick'");
    target.editHeaderImageView = Utils.castView(view, R.id.edit_header_imageView, "field 'editHeaderImageView'", ImageView.class);
    editHeaderImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.caozuo_lin = Utils.findRequiredViewAsType(source, R.id.caozuo_lin, "field 'caozuo_lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.notice, "field 'mNotice' and method 'onClick'");
    target.mNotice = Utils.castView(view, R.id.notice, "field 'mNotice'", LinearLayout.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'mNoticeContent'", TextView.class);
    target.mNoticeDes = Utils.findRequiredViewAsType(source, R.id.tv_notice_des, "field 'mNoticeDes'", TextView.class);
    target.tv_tag_show = Utils.findRequiredViewAsType(source, R.id.tv_tag_show, "field 'tv_tag_show'", TextView.class);
    target.mPinRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'mPinRed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.group_complaint, "field 'groupComplaint' and method 'onClick'");
    target.groupComplaint = Utils.castView(view, R.id.group_complaint, "field 'groupComplaint'", RelativeLayout.class);
    groupComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_pin is bound only for its click. No activity field receives it, so rlPinView is the
    // binding's one reference to it and the only way unbind can reach its listener.
    view = Utils.findRequiredView(source, R.id.rl_pin, "method 'onClick'");
    rlPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamInfoActivity target = this.target;
    // A second call finds target already null and throws, which makes double unbinding a visible
    // error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so this binding no
    // longer holds those views through the activity. Any activity code that reads these fields
    // afterwards sees null.
    target.layoutLogin = null;
    target.groupImg = null;
    target.editGroup = null;
    target.teamObjective = null;
    target.teamObjectivedet = null;
    target.teamTheme = null;
    target.team_nickname = null;
    target.term_text = null;
    target.text_archive = null;
    target.team_shuoming = null;
    target.teamThemeDetail = null;
    target.onOff = null;
    target.novoiceimg = null;
    target.senior = null;
    target.novoice = null;
    target.groupList = null;
    target.groupListcount = null;
    target.groupExit = null;
    target.groupFile = null;
    target.editHeaderImageView = null;
    target.caozuo_lin = null;
    target.mNotice = null;
    target.mNoticeContent = null;
    target.mNoticeDes = null;
    target.tv_tag_show = null;
    target.mPinRed = null;
    target.groupComplaint = null;

    // Listeners are detached from the stored views so that a click arriving after unbind cannot
    // call onClick on an activity whose fields are now null.
    editGroupView.setOnClickListener(null);
    editGroupView = null;
    novoiceView.setOnClickListener(null);
    novoiceView = null;
    groupListView.setOnClickListener(null);
    groupListView = null;
    groupExitView.setOnClickListener(null);
    groupExitView = null;
    groupFileView.setOnClickListener(null);
    groupFileView = null;
    editHeaderImageViewView.setOnClickListener(null);
    editHeaderImageViewView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    groupComplaintView.setOnClickListener(null);
    groupComplaintView = null;
    rlPinView.setOnClickListener(null);
    rlPinView = null;

    // Base class bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
