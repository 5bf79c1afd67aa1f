// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.team;

import android.view.View;
import android.widget.GridView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a GridView and a ClearEditText search field into TeamStayJoinActivity; there are no click
 * handlers, so unbind only sets the two fields to null.
 */
public class TeamStayJoinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamStayJoinActivity target;

  @UiThread
  public TeamStayJoinActivity_ViewBinding(TeamStayJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamStayJoinActivity_ViewBinding(TeamStayJoinActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups must succeed; a missing id or a view of another type throws and leaves the
    // binding unconstructed.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.etSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'etSeek'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    TeamStayJoinActivity target = this.target;
    // Bindings are single-use: once the first unbind clears target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.etSeek = null;

    // The base fields are released last.
    super.unbind();
  }
}
