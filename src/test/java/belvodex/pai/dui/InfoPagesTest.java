/*
 * Robolectric tests for the feedback, about, policy, settings and web screens. Each test builds a
 * screen with Robolectric.buildActivity(...).setup(), clicks its views, and then checks the latest
 * toast, whether the screen is finishing, what its WebView loaded, or which intent it started. The
 * helper intent() adds extras to an explicit launch intent before the screen is built. The helper
 * asset() reads the app's bundled HTML and script so their text can be checked.
 */
package belvodex.pai.dui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import belvodex.pai.dui.activty.AboutActivity;
import belvodex.pai.dui.activty.FeedbackActivity;
import belvodex.pai.dui.activty.PrivacyActivity;
import belvodex.pai.dui.activty.SettingActivity;
import belvodex.pai.dui.activty.WebActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    /**
     * Builds an explicit intent against the Robolectric application, so a test can add extras such
     * as type or url before the activity is built.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void feedbackThanksAndCloses() {
        // setup() runs create, start, post-create, resume and visible, so the layout exists before
        // findViewById is called.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.submit).performClick();
        // Only the newest toast is read, so the thanks must be the last toast that the click
        // produced.
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndItsBackCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        // The back arrow belongs to the QMUI top bar, so it is found by the library's id, not the
        // app's R.
        about.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(about.isFinishing());
    }

    /**
     * Reads the whole asset as UTF-8 and closes the stream. A missing asset throws, which fails
     * the calling test.
     */
    private static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void eachPolicyTypeLoadsItsPageAndNamesTheCompanyAndApp() throws Exception {
        // The row index is the "type" extra: 0 is the privacy page, 1 the user agreement and 2 the
        // purchase notice. Each row holds the asset file and the expected top-bar title.
        String[][] pages = {{"privacy_policy.html", "隐私政策"}, {"user_agreement.html", "用户协议"}, {"vip.html", "购买须知"}};
        for (int type = 0; type < 3; type++) {
            PrivacyActivity policy = Robolectric.buildActivity(PrivacyActivity.class, intent(PrivacyActivity.class).putExtra("type", type)).setup().get();
            WebView web = policy.findViewById(R.id.webView);
            ShadowWebView shadow = shadowOf(web);
            assertEquals("file:///android_asset/" + pages[type][0], shadow.getLastLoadedUrl());
            assertEquals(pages[type][1], ((QMUITopBarLayout) policy.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
            // The shadow WebView never finishes a page itself, so the activity's own client is
            // told that loading finished. This triggers the JavaScript call checked on the next
            // line.
            shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
            assertEquals("textModify('派对小游戏')", shadow.getLastEvaluatedJavascript());
            // Each page must pull in page.js, which defines textModify. Without it, the evaluated
            // call would have nothing to run in a real WebView.
            assertTrue(asset(pages[type][0]).contains("<script src=\"page.js\">"));
        }
        String script = asset("page.js");
        assertTrue(script.contains("function setCompany(name)") && script.contains("function textModify(name)"));
    }

    @Test
    public void eachSettingsRowOpensItsScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] rows = {R.id.feedback, R.id.userAgreement, R.id.privacyPolicy, R.id.about};
        Class<?>[] screens = {FeedbackActivity.class, PrivacyActivity.class, PrivacyActivity.class, AboutActivity.class};
        // These are parallel arrays: clicking row i must start screens[i] with type extra
        // types[i]. A -1 equals the getIntExtra default, meaning no type was sent. For example,
        // userAgreement must send type 1, matching the table above.
        int[] types = {-1, 1, 0, -1};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop step sees only
            // the intent from its own click.
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("type", -1));
        }
    }

    @Test
    public void theWebScreenShowsItsUrlAndClosesWithoutOne() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent(WebActivity.class).putExtra("url", "https://example.org/guide")).setup().get();
        assertEquals("https://example.org/guide", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // Without a url extra, the web screen finishes during setup.
        assertTrue(Robolectric.buildActivity(WebActivity.class).setup().get().isFinishing());
    }
}
