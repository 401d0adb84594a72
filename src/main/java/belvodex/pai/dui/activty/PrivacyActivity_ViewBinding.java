/*
 * Binding helper that looks up PrivacyActivity's WebView and top bar by id and assigns them to its
 * fields; a missing view makes findRequiredViewAsType throw, and unbind does nothing.
 */
package belvodex.pai.dui.activty;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import belvodex.pai.dui.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    public PrivacyActivity_ViewBinding(PrivacyActivity privacyActivity, View view) {

        privacyActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
        privacyActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

    }

  @Override
  public void unbind() {
  }
}
