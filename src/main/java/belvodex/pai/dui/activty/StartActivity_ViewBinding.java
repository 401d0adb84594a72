/*
 * Assigns StartActivity's dialog field from the view with id dialog and fails if the layout lacks
 * it; unbind does nothing.
 */
package belvodex.pai.dui.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belvodex.pai.dui.R;

public class StartActivity_ViewBinding implements Unbinder {

  public StartActivity_ViewBinding(StartActivity target, View source) {
    target.dialog = Utils.findRequiredView(source, R.id.dialog, "field 'dialog'");
    }
  @Override
  public void unbind() {
  }
}
