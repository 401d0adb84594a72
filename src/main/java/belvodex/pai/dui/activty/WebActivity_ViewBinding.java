/*
 * Binds WebActivity's top bar and web view by id with their expected types, failing if the layout
 * lacks either view or it has another type; unbind releases nothing.
 */
package belvodex.pai.dui.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import belvodex.pai.dui.R;
import belvodex.pai.dui.view.ProgressWebView;

public class WebActivity_ViewBinding implements Unbinder {

  public WebActivity_ViewBinding(WebActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }
  @Override
  public void unbind() {
  }
}
