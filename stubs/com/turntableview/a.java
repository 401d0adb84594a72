// Stand-in for the wheel library's spin listener (not served by a registry).
package com.turntableview;

public interface a {
    /**
     * The wheel starts turning.
     */
    void a();

    /**
     * The wheel stopped on the option at index, whose text is text.
     */
    void b(int index, String text);
}
