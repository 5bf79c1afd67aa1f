/*
 * Binds the team-member screen's views into the fields of a TeamMemberActivity and later releases
 * them. The constructor first lets the base class bind its own views. It then looks up each id
 * inside a root view, checks the view's type and writes it to the matching field. unbind clears
 * the same fields and then hands off to the base class. The stored target reference also serves as
 * the bound flag, so each binding can be unbound only once.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.clouderwork.widget.sort.SideBar;
import com.bravivio.hotel.R;

public class TeamMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private TeamMemberActivity target;

  public TeamMemberActivity_ViewBinding(TeamMemberActivity target) {
    // With no explicit root, the window's decor view is searched, so every id below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public TeamMemberActivity_ViewBinding(TeamMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout mismatch shows up at bind time rather than as a later null.
    target.etSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'etSeek'", ClearEditText.class);
    target.tvStayJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_stay_join_num, "field 'tvStayJoinNum'", TextView.class);
    target.llLayoutTop = Utils.findRequiredViewAsType(source, R.id.ll_layout_top, "field 'llLayoutTop'", LinearLayout.class);
    target.llLayoutJoin = Utils.findRequiredViewAsType(source, R.id.ll_layout_join, "field 'llLayoutJoin'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.titleLayoutNoFriends = Utils.findRequiredViewAsType(source, R.id.title_layout_no_friends, "field 'titleLayoutNoFriends'", TextView.class);
    target.titleLayoutCatalog = Utils.findRequiredViewAsType(source, R.id.title_layout_catalog, "field 'titleLayoutCatalog'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.llLayoutJoinHeader = Utils.findRequiredViewAsType(source, R.id.ll_layout_join_header, "field 'llLayoutJoinHeader'", LinearLayout.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
  }

  @Override
  public void unbind() {
    TeamMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSeek = null;
    target.tvStayJoinNum = null;
    target.llLayoutTop = null;
    target.llLayoutJoin = null;
    target.mListView = null;
    target.titleLayoutNoFriends = null;
    target.titleLayoutCatalog = null;
    target.titleLayout = null;
    target.llLayoutJoinHeader = null;
    target.dialog = null;
    target.sidrbar = null;

    // The base bindings are released after this class's own fields, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
