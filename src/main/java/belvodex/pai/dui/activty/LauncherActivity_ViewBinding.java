/*
 * Binding helper that looks up the splash container by id and assigns it to LauncherActivity's
 * field; findRequiredViewAsType throws if it is missing, and unbind does nothing.
 */
package belvodex.pai.dui.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belvodex.pai.dui.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity launcherActivity, View view) {

        launcherActivity.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);

    }

  @Override
  public void unbind() {
  }
}
