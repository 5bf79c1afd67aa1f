/*
 * Connects the LinearLayout container and the MyX5Webview fields of WebViewActivity to views found
 * by id, and clears them on unbind. The one-argument constructor searches the window's decor view,
 * and unbind hands over to the base binding after clearing its own fields.
 */
package com.bravivio.hotel.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.MyX5Webview;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the lookup fail, naming the quoted field.
    target.mllyoautWebview = Utils.findRequiredViewAsType(source, R.id.llyoaut_webview, "field 'mllyoautWebview'", LinearLayout.class);
    target.mWebView     = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", MyX5Webview.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Unbinding twice throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mllyoautWebview = null;
    target.mWebView     = null;

    super.unbind();
  }
}
