/*
 * Checks the consent screen at start. On the first run the dialog shows with two links, and
 * accepting stores the answer in the LuckyPrivacy preferences and goes to the launcher. A later
 * run goes straight on, and declining closes the screen while leaving first at true.
 */
package belvodex.pai.dui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belvodex.pai.dui.activty.LauncherActivity;
import belvodex.pai.dui.activty.PrivacyActivity;
import belvodex.pai.dui.activty.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void firstRunAsksConsentThenLaterRunsGoStraightOn() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.VISIBLE, start.findViewById(R.id.dialog).getVisibility());
        TextView text = start.findViewById(R.id.tv_yd);
        // The text carries exactly two tappable links: the first opens a screen with type 1, the
        // second the privacy screen with type 0.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        assertEquals(1, shadowOf(start).getNextStartedActivity().getIntExtra("type", -1));
        links[1].onClick(text);
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(0, policy.getIntExtra("type", -1));

        start.findViewById(R.id.positive).performClick();
        // Accepting writes first as false, which the next run reads to skip the dialog.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", 0).getBoolean("first", true));
        assertEquals(LauncherActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The second run finishes and starts the launcher once queued main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningClosesAndAsksAgainNextTime() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.negtive).performClick();
        assertTrue(start.isFinishing());
        // Declining finishes the screen and leaves first at true, so the dialog returns on the
        // next run.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", 0).getBoolean("first", true));
    }
}
