// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.clouderwork.widget.sort.SideBar;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires seven views into PhoneBookActivity: a ListView, a ClearEditText search field, a SideBar,
 * and four further text and layout views.
 */
public class PhoneBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneBookActivity target;

  @UiThread
  public PhoneBookActivity_ViewBinding(PhoneBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneBookActivity_ViewBinding(PhoneBookActivity target, View source) {
    // The base class binds its own fields first, so those are in place before this class runs its
    // lookups.
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is absent from the root or the view has another type, so the
    // layout must define all seven ids.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.etSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'etSeek'", ClearEditText.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.titleLayoutNoFriends = Utils.findRequiredViewAsType(source, R.id.title_layout_no_friends, "field 'titleLayoutNoFriends'", TextView.class);
    target.titleLayoutCatalog = Utils.findRequiredViewAsType(source, R.id.title_layout_catalog, "field 'titleLayoutCatalog'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneBookActivity target = this.target;
    // A cleared target means unbind already ran, and a repeat call throws rather than setting the
    // fields to null twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.etSeek = null;
    target.sidrbar = null;
    target.dialog = null;
    target.titleLayout = null;
    target.titleLayoutNoFriends = null;
    // Clearing every field drops the activity's hold on the view tree, so these fields must not be
    // read after unbind.
    target.titleLayoutCatalog = null;

    super.unbind();
  }
}
