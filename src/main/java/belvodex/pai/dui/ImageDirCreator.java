package belvodex.pai.dui;

import f.w.d.j;

import java.io.File;

final class ImageDirCreator implements Runnable {
    public static final ImageDirCreator INSTANCE = new ImageDirCreator();

    /**
     * Creates the image directory and any missing parents. An existing directory is left
     * unchanged.
     */
    @Override
    public final void run() {
        App app = App.getContext();
        j.b(app, "App.getContext()");
        String path = app.getImageDirPath();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

    }
}
