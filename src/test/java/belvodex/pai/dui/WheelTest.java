/*
 * Tests for the wheel feature. The editor screen collects options in a list and, on save, stores
 * them as ZhuanpanEntity rows through LitePal, then opens the wheel. The wheel screen reads those
 * rows, spins its turntable and can return to the editor. The first test goes through the editor's
 * checks and storage. The second test inserts rows directly, then spins the wheel and checks where
 * it stops. Ads are off so the screens run without them.
 */
package belvodex.pai.dui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import belvodex.pai.dui.activty.EditZhuanpanActivity;
import belvodex.pai.dui.activty.ZhuanpanActivity;
import belvodex.pai.dui.ad.AppConfig;
import belvodex.pai.dui.entity.ZhuanpanEntity;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelTest {
    @Before
    public void adsOff() {
        AppConfig.adDisabled = true;
    }

    private static void add(EditZhuanpanActivity editor, String option) {
        ((EditText) editor.findViewById(R.id.etOption)).setText(option);
        editor.findViewById(R.id.btnAdd).performClick();
    }

    @Test
    public void theEditorAddsRemovesAndSavesOptionsThenOpensTheWheel() {
        EditZhuanpanActivity editor = Robolectric.buildActivity(EditZhuanpanActivity.class).setup().get();
        // Saving with no options must give the toast and keep the editor open.
        editor.findViewById(R.id.btnSave).performClick();
        assertEquals("请至少添加一个选项", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // A blank entry of spaces is refused like an empty one.
        add(editor, "  ");
        assertEquals("选项不能为空", ShadowToast.getTextOfLatestToast());
        add(editor, "唱歌");
        add(editor, "讲笑话");
        add(editor, "跳舞");
        RecyclerView list = editor.findViewById(R.id.optionList);
        // A RecyclerView has no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null without this.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1600);
        // Deletes position 1, 讲笑话, leaving 唱歌 and 跳舞 in their order.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnDelete).performClick();
        editor.findViewById(R.id.btnSave).performClick();

        List<ZhuanpanEntity> rows = LitePal.findAll(ZhuanpanEntity.class);
        assertEquals(2, rows.size());
        assertEquals("唱歌", rows.get(0).getContent());
        assertEquals("跳舞", rows.get(1).getContent());
        assertEquals(ZhuanpanActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());

        // saving again replaces the stored options
        editor = Robolectric.buildActivity(EditZhuanpanActivity.class).setup().get();
        // A new editor starts from the two stored rows.
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.optionList)).getAdapter().getItemCount());
        add(editor, "猜谜");
        editor.findViewById(R.id.btnSave).performClick();
        // Three rows, not 2 + 3 = 5: the stored set is replaced by the editor's list.
        assertEquals(3, LitePal.findAll(ZhuanpanEntity.class).size());
    }

    @Test
    public void theWheelSpinsToAnOptionAndItsEditButtonOpensTheEditor() {
        for (String content : new String[]{"唱歌", "跳舞", "讲笑话", "猜谜"}) {
            ZhuanpanEntity option = new ZhuanpanEntity();
            option.setContent(content);
            option.save();
        }
        ZhuanpanActivity wheel = Robolectric.buildActivity(ZhuanpanActivity.class).setup().get();
        assertEquals(4, ZhuanpanActivity.getOptions(wheel).size());
        View turntable = wheel.findViewById(R.id.turntable);
        wheel.findViewById(R.id.spinButton).performClick();
        // Advances the main looper's clock by 4 seconds, which must cover the whole spin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // it stops with the middle of one of the four sectors under the pointer at the top
        float turned = (360f - turntable.getRotation() % 360f) / 90f - 0.5f;
        assertTrue(turned > -0.01f && turned < 3.01f);
        assertEquals(Math.round(turned), turned, 0.01f);

        wheel.findViewById(R.id.editButton).performClick();
        Intent next = shadowOf(wheel).getNextStartedActivity();
        assertEquals(EditZhuanpanActivity.class.getName(), next.getComponent().getClassName());
        // Opening the editor also closes the wheel screen.
        assertTrue(wheel.isFinishing());
    }
}
