// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.fragment.company;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.view.WebViewProgressBar;
import com.bravivio.im.widget.MyX5Webview;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WorkLineWebFragment_ViewBinding implements Unbinder {
  private WorkLineWebFragment target;

  @UiThread
  public WorkLineWebFragment_ViewBinding(WorkLineWebFragment target, View source) {
    this.target = target;

    // Must be a MyX5Webview, not just any web view; a view of another type under this id throws
    // IllegalStateException.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyX5Webview.class);
    // progressBar must likewise be a WebViewProgressBar from the im.activity.company.view package.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", WebViewProgressBar.class);
    // linParent must be a LinearLayout; all three views must exist in source, or binding stops at
    // the first one that is missing.
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkLineWebFragment target = this.target;
    // Guards against a double unbind; the three fields are nulled only after target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.linParent = null;
  }
}
