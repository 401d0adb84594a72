/*
 * Runnable that creates the app's external image directory if it does not yet exist. MainActivity
 * runs its single shared instance on a background thread, keeping file-system work off the UI
 * thread.
 */
package belvodex.pai.dui;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

final class ImageDirCreator implements Runnable {
    public static final ImageDirCreator INSTANCE = new ImageDirCreator();

    @Override
    public final void run() {
        App app = App.getContext();
        Intrinsics.checkExpressionValueIsNotNull(app, "App.getContext()");
        String path = app.getImageDirPath();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

    }
}
