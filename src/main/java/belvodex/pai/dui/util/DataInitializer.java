/*
 * Stores the application context given to init, so code in this package can use it without holding
 * an activity.
 */
package belvodex.pai.dui.util;

import android.content.Context;

/**
 * Keeps the application Context for the util package.
 */
public final class DataInitializer {
    static Context appContext;

    private DataInitializer() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
