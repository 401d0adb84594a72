/*
 * Tests for the random-number screen. enter() presses one of the min, max or count buttons, types
 * into the dialog that opens and confirms it. The test then reads the drawn numbers from the
 * list's NumberAdapter. A second test calls the private addUniqueRandom by reflection, on a thread
 * with a small stack, to show that a long run of repeated picks does not exhaust the stack. Ads
 * are off for every test.
 */
package belvodex.pai.dui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import belvodex.pai.dui.activty.RandomActivity;
import belvodex.pai.dui.ad.AppConfig;
import belvodex.pai.dui.adapter.NumberAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RandomTest {
    @Before
    public void adsOff() {
        AppConfig.adDisabled = true;
    }

    /** The first view under root that is an EditText, or a TextView with the given text. */
    private static View find(View root, String text) {
        // This is a depth-first, pre-order search. With text null, it returns the first EditText.
        // Otherwise it returns the first TextView whose text equals the given text exactly. An
        // EditText holding that text also counts, since EditText is a TextView.
        if (text == null ? root instanceof EditText
                : root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The instanceof check in the loop condition makes leaf views skip the loop and return
        // null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Presses the button, types the value into its dialog and confirms. */
    private static void enter(RandomActivity random, int button, String value) {
        random.findViewById(button).performClick();
        // Running posted work lets the dialog show before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        ((EditText) find(content, null)).setText(value);
        // The input and the confirm button are found by type and by their label "确定", not by id. A
        // missing label gives null here and throws.
        find(content, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theDialogsSetTheRangeAndGenerateDrawsDistinctNumbersInIt() {
        RandomActivity random = Robolectric.buildActivity(RandomActivity.class).setup().get();
        enter(random, R.id.btnMin, "3");
        enter(random, R.id.btnMax, "9");
        enter(random, R.id.btnCount, "5");
        assertEquals("3", ((TextView) random.findViewById(R.id.btnMin)).getText().toString());
        random.findViewById(R.id.btnGenerate).performClick();
        List<Integer> numbers = ((NumberAdapter) ((RecyclerView) random.findViewById(R.id.list)).getAdapter()).getData();
        // A set of size 5 proves the five numbers are distinct.
        assertEquals(5, new HashSet<>(numbers).size());
        for (int number : numbers) {
            // Min is inclusive and max exclusive: 3 to 8, six candidates for five picks.
            assertTrue(number >= 3 && number < 9);
        }

        // A count of 6 is rejected even though 9 - 3 = 6. The check therefore needs the count to
        // be below max minus min, and the five earlier numbers stay in the list.
        enter(random, R.id.btnCount, "6");
        random.findViewById(R.id.btnGenerate).performClick();
        assertEquals("数量不能超过最大范围减去最小范围的差值", ShadowToast.getTextOfLatestToast());
        assertEquals(5, ((RecyclerView) random.findViewById(R.id.list)).getAdapter().getItemCount());

        enter(random, R.id.btnCount, ""); // an empty field keeps the count
        assertEquals("6", ((TextView) random.findViewById(R.id.btnCount)).getText().toString());
        // There is no assertion after this click; with count 6 still set it must only not crash.
        random.findViewById(R.id.btnGenerate).performClick();
    }

    @Test
    public void aLongRunOfRepeatsInTheNoRepeatDrawDoesNotOverflowTheStack() throws Throwable {
        RandomActivity random = Robolectric.buildActivity(RandomActivity.class).setup().get();
        // The arguments are the list, false, max and 0, in that order, as passed on the invoke
        // below.
        Method draw = RandomActivity.class.getDeclaredMethod("addUniqueRandom", List.class, boolean.class, int.class, int.class);
        draw.setAccessible(true);
        // This many numbers would need millions of nested calls if each repeated pick retried by
        // recursion.
        int max = 5_000_000;
        // the last pick of max - 1 numbers from [0, max): all below max - 2 are drawn already
        List<Integer> drawn = new ArrayList<Integer>() {
            @Override
            public boolean contains(Object number) {
                return (Integer) number < max - 2 || super.contains(number);
            }
        };
        Throwable[] failure = new Throwable[1];
        // The thread asks for a 256 KiB stack, which deep recursion would overflow. The failure is
        // caught there because it happens off the test thread.
        Thread thread = new Thread(null, () -> {
            try {
                draw.invoke(random, drawn, false, max, 0);
            } catch (Throwable e) {
                // Throwable also catches StackOverflowError, which reflection wraps in an
                // InvocationTargetException.
                failure[0] = e;
            }
        }, "draw", 256 * 1024);
        thread.start();
        thread.join();
        if (failure[0] != null) {
            // The failure is rethrown on the test thread so that JUnit reports it.
            throw failure[0];
        }
        assertEquals(1, drawn.size());
        // The single appended number must be one of the two free values, max - 2 or max - 1.
        assertTrue(drawn.get(0) >= max - 2);
    }
}
