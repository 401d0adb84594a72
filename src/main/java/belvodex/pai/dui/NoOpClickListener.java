/*
 * Shared click listener that does nothing. MainActivity sets it on the icon image so that taps
 * there have no effect.
 */
package belvodex.pai.dui;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
