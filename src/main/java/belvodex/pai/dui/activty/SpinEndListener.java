package belvodex.pai.dui.activty;

import com.turntableview.a;

/**
 * Turntable callbacks; both are intentionally left empty.
 */
public final class SpinEndListener implements a {
    /**
     * Package-private, so only classes in this package create instances.
     */
    SpinEndListener() {
    }

    @Override
    public void a() {
    }

    @Override
    public void b(int index, String text) {
    }
}
