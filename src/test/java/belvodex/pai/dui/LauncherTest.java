/*
 * Launcher tests run against a local HTTP server whose JSON reply is set per test.
 * AppConfig.configBaseUrl points the launcher at that server. launchUntilNext then pumps the main
 * looper until the launcher starts its next screen. After that, the test checks the static
 * AppConfig fields the launcher set. Because those fields are static, @Before turns ads back on
 * and @After stops whichever server the test left running.
 */
package belvodex.pai.dui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belvodex.pai.dui.activty.LauncherActivity;
import belvodex.pai.dui.ad.AppConfig;
import configserver.ConfigServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Holds the server of the current test, or null if none was started.
     */
    private HttpServer server;

    @Before
    public void adsOn() {
        // Every test starts with ads on, whatever an earlier test left in this static field.
        AppConfig.adDisabled = false;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves the config service stand-in with the app's entry as given. */
    private void serve(String entry) throws Exception {
        Path data = Files.createTempFile("config", ".json");
        // Wraps the entry under the app's package key. For example, entry {"code":200} gives
        // {"belvodex.pai.dui":{"code":200}}.
        Files.writeString(data, "{\"belvodex.pai.dui\":" + entry + "}");
        server = ConfigServer.start(0, data);
        // The base URL uses the port the running server reports, so it always matches the server
        // just started.
        AppConfig.configBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the launcher until it starts the next screen, and returns that screen's class name. */
    private String launchUntilNext(LauncherActivity launcher) throws Exception {
        // Each round runs at most 500 times and has two parts. It advances the main looper by 100
        // ms, which fires posted and delayed work such as ad timers. It then sleeps 10 ms of real
        // time so work on other threads can post back. If nothing starts, the method returns null,
        // which fails the caller's assertEquals.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(launcher).getNextStartedActivity();
            if (next != null) {
                return next.getComponent().getClassName();
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void channelEntryOrCloseAdTurnsAdsOffAndOpensHome() throws Exception {
        serve("{\"code\":200,\"obj\":{\"huawei\":\"1.1\",\"meizu\":\"7\",\"baidu\":\"x\"},\"closeAd\":-1}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), launchUntilNext(launcher));
        assertTrue(AppConfig.adDisabled);
        // The string "7" under meizu must end up as the int 7 in meizuValue.
        assertEquals(7, AppConfig.meizuValue);
        assertTrue(launcher.isFinishing());
        // @After stops only the server in the field, so the first one is stopped here before serve
        // replaces it.
        server.stop(0);

        // on huawei, closeAd decides over the channel's entry
        AppConfig.adDisabled = false;
        serve("{\"code\":200,\"obj\":{\"huawei\":\"1.0\"},\"closeAd\":1}");
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), launchUntilNext(launcher));
        assertTrue(AppConfig.adDisabled);
    }

    @Test
    public void withAdsOnTheSplashShowsAndItsTimeOverOpensHome() throws Exception {
        // With closeAd 0 and this entry, ads stay on and the splash ad must appear.
        serve("{\"code\":200,\"obj\":{\"huawei\":\"1.0\"},\"closeAd\":0}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        // Waits, bounded like launchUntilNext, until the splash view has been added to its
        // container.
        for (int i = 0; i < 500 && splash.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertFalse(AppConfig.adDisabled);
        assertEquals(1, splash.getChildCount());
        // The splash is showing and home has not started yet. Home opens only after the splash
        // ad's three-second time-over, which launchUntilNext reaches by advancing the looper.
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), launchUntilNext(launcher));
    }

    @Test
    public void withTheServiceDownThreeRequestsAreMadeAndHomeStillOpens() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Every request gets a 503 with no body (length -1), and the counter records how many
            // arrived.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        AppConfig.configBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), launchUntilNext(launcher));
        // Exactly three attempts must be made, and the home screen must open anyway.
        assertEquals(3, requests.get());
    }

    @Test
    public void aBroughtToFrontLauncherFinishesAtOnce() {
        // This flag marks a launch that only brought the existing task to the front. The launcher
        // must finish during setup.
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        assertTrue(launcher.isFinishing());
    }
}
