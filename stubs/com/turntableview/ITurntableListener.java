// Stand-in for the wheel library's spin listener (not served by a registry).
package com.turntableview;

public interface ITurntableListener {
    /**
     * The wheel starts turning.
     */
    void onStart();

    /**
     * The wheel stopped on the option at position, whose text is name.
     */
    void onEnd(int position, String name);
}
