/*
 * Sets up process-wide state when the application starts: it stores itself in a static field so
 * other code can reach it, initializes the LitePal database, runs DataInitializer, registers QMUI
 * swipe-back tracking and pre-initializes Umeng with the configured key and channel.
 */
package belvodex.pai.dui;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import belvodex.pai.dui.ad.AppConfig;
import belvodex.pai.dui.util.DataInitializer;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    public static App getContext() {
        return instance;
    }

    public String getImageDirPath() {
        return getExternalFilesDir("img").getPath() + "/";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before DataInitializer.init, which receives the instance through
        // getContext(); called any earlier, getContext() would still return null there.
        instance = this;
        LitePal.initialize(this);
        DataInitializer.init(getContext());
        QMUISwipeBackActivityManager.init(this);
        UMConfigure.preInit(this, AppConfig.umengAppKey, getString(R.string.channel));
    }
}
