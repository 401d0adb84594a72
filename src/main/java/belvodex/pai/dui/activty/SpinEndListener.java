package belvodex.pai.dui.activty;

import com.turntableview.ITurntableListener;

/**
 * Turntable callbacks; both are intentionally left empty.
 */
public final class SpinEndListener implements ITurntableListener {
    /**
     * Package-private, so only classes in this package create instances.
     */
    SpinEndListener() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd(int position, String name) {
    }
}
