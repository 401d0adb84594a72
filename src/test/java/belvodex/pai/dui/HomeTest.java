/*
 * Checks the home screen. With ads off, each big button opens its screen at once and no banner
 * shows. With ads on, the banner is placed and a button waits for the interstitial to close. The
 * menu button opens the drawer, whose four rows open feedback, about and the two privacy pages.
 * Ads are off before each test unless a test turns them on.
 */
package belvodex.pai.dui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import belvodex.pai.dui.activty.AboutActivity;
import belvodex.pai.dui.activty.EditZhadanActivity;
import belvodex.pai.dui.activty.EditZhuanpanActivity;
import belvodex.pai.dui.activty.FeedbackActivity;
import belvodex.pai.dui.activty.PrivacyActivity;
import belvodex.pai.dui.activty.RandomActivity;
import belvodex.pai.dui.activty.ZhuanpanActivity;
import belvodex.pai.dui.ad.AppConfig;
import belvodex.pai.dui.entity.ZhuanpanEntity;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void adsOff() {
        AppConfig.adDisabled = true;
    }

    /**
     * Builds the home screen and runs the queued main-thread work so that its start is complete.
     */
    private static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Taps a button, runs queued work and returns the class of the screen started, or null if none
     * started.
     */
    private static String opened(MainActivity home, int button) {
        home.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void withAdsOffEachButtonOpensItsScreen() throws Exception {
        MainActivity home = home();
        assertSame(RuntimeEnvironment.getApplication(), App.getContext());
        // With no stored wheel options the wheel button opens the editor; once one option is
        // saved, it opens the wheel itself.
        assertEquals(EditZhuanpanActivity.class.getName(), opened(home, R.id.btnZhuanpan));
        ZhuanpanEntity option = new ZhuanpanEntity();
        option.setContent("唱歌");
        option.save();
        assertEquals(ZhuanpanActivity.class.getName(), opened(home, R.id.btnZhuanpan));
        assertEquals(EditZhadanActivity.class.getName(), opened(home, R.id.btnZhadan));
        assertEquals(RandomActivity.class.getName(), opened(home, R.id.btnRandom));
        // With ads off, showBanner returns early, so the container stays empty.
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.bannerContainer)).getChildCount());

        // the app's start: the instance is set and the home made the image folder
        for (int i = 0; i < 100 && !new File(App.getContext().getImageDirPath()).isDirectory(); i++) {
            Thread.sleep(10);
        }
        // The folder may appear only after the home starts, hence the wait of up to 100 times 10
        // ms above.
        assertTrue(new File(App.getContext().getImageDirPath()).isDirectory());
    }

    @Test
    public void withAdsOnTheBannerShowsAndAButtonOpensItsScreenAfterTheInterstitial() {
        AppConfig.adDisabled = false;
        MainActivity home = home();
        // With ads on, the banner lands in the container as its one child.
        assertEquals(1, ((FrameLayout) home.findViewById(R.id.bannerContainer)).getChildCount());
        // The tap starts nothing yet: the interstitial shows and holds the next screen back.
        assertNull(opened(home, R.id.btnRandom));
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        // Closing the ad lets the random screen start.
        interstitial.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RandomActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMenuOpensTheDrawerWhoseRowsOpenTheirScreens() {
        MainActivity home = home();
        home.findViewById(R.id.btnMenu).performClick();
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // Each round moves the clock forward one 16 ms frame and steps the drawer's slide, for up
        // to 100 frames.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll(); // the drawer slides in frame by frame
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        RecyclerView menu = home.findViewById(R.id.recycler_menu);
        // Lays out the menu at 600 by 1600 so that its first four rows have view holders.
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 600, 1600);
        String[] screens = {FeedbackActivity.class.getName(), AboutActivity.class.getName(),
                PrivacyActivity.class.getName(), PrivacyActivity.class.getName()};
        // Rows 0 to 3 open feedback, about, and then the privacy screen with type 0 and type 1,
        // i.e. the row minus 2.
        for (int row = 0; row < 4; row++) {
            RecyclerView.ViewHolder holder = menu.findViewHolderForAdapterPosition(row);
            assertNotNull(holder);
            holder.itemView.performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[row], next.getComponent().getClassName());
            if (row >= 2) {
                assertEquals(row - 2, next.getIntExtra("type", -1));
            }
        }
    }
}
