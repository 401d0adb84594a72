/*
 * Checks the bomb game. The setup screen keeps its block and bomb counts within limits and starts
 * the board only with more blocks than bombs. On the board, a tapped bomb is marked as hit, shows
 * the bomb dialog and lowers the count, while a tapped safe cell opens. Ads are switched off
 * before each test, so no ad calls are made.
 */
package belvodex.pai.dui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import belvodex.pai.dui.activty.EditZhadanActivity;
import belvodex.pai.dui.activty.ZhandanActivity;
import belvodex.pai.dui.ad.AppConfig;
import belvodex.pai.dui.view.BombDialog;

import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BombTest {
    @Before
    public void adsOff() {
        AppConfig.adDisabled = true;
    }

    private static void click(EditZhadanActivity setup, int button, int times) {
        for (int i = 0; i < times; i++) {
            setup.findViewById(button).performClick();
        }
    }

    @Test
    public void theSetupKeepsItsLimitsAndStartsOnlyWithMoreBlocksThanBombs() {
        EditZhadanActivity setup = Robolectric.buildActivity(EditZhadanActivity.class).setup().get();
        // One tap already meets the limit of 30 blocks, so the limit toast shows.
        click(setup, R.id.btnFkPlus, 1);
        assertEquals("最多只能30个方块哟~", ShadowToast.getTextOfLatestToast());
        // Fifteen taps bring 30 down to 15; the sixteenth meets the minimum, and the count stays
        // at 15.
        click(setup, R.id.btnFkMinus, 16);
        assertEquals("最少需要15个方块才有意思哟~", ShadowToast.getTextOfLatestToast());
        assertEquals("15", ((TextView) setup.findViewById(R.id.tvFk)).getText().toString());
        // The sixth tap up shows the toast for the bomb limit of 25; of the sixteen taps down,
        // fifteen take 25 to 10 and the last meets the minimum.
        click(setup, R.id.btnZdPlus, 6);
        assertEquals("最多只能25个方块哟~", ShadowToast.getTextOfLatestToast());
        click(setup, R.id.btnZdMinus, 16);
        assertEquals("最少需要10个炸弹才有意思哟~", ShadowToast.getTextOfLatestToast());
        assertEquals("10", ((TextView) setup.findViewById(R.id.tvZd)).getText().toString());

        // Blocks go from 15 to 20 and bombs from 10 to 20; equal counts are refused with a toast,
        // and no screen starts.
        click(setup, R.id.btnFkPlus, 5);
        click(setup, R.id.btnZdPlus, 10);
        click(setup, R.id.btnStart, 1);
        assertEquals("方块数量必须大于炸弹数量~", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(setup).getNextStartedActivity());
        // At 21 blocks against 20 bombs the game starts, with both counts passed as the fkCount
        // and zdCount extras.
        click(setup, R.id.btnFkPlus, 1);
        click(setup, R.id.btnStart, 1);
        Intent game = shadowOf(setup).getNextStartedActivity();
        assertEquals(ZhandanActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(21, game.getIntExtra("fkCount", 0));
        assertEquals(20, game.getIntExtra("zdCount", 0));
    }

    /** The cell as the board shows it now. */
    private static ImageView cell(RecyclerView board, int position) {
        // Measures and lays out the board at 1000 by 3000 so the cells are bound and draw their
        // newest icons.
        board.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 1000, 3000);
        return (ImageView) board.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int icon(ImageView cell) {
        // The resource id that the cell's drawable was made from.
        return shadowOf(cell.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aBombCellGoesOffAndAnotherCellOpens() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhandanActivity.class)
                .putExtra("fkCount", 21).putExtra("zdCount", 20);
        ZhandanActivity game = Robolectric.buildActivity(ZhandanActivity.class, intent).setup().get();
        RecyclerView board = game.findViewById(R.id.list);
        // The board fills after setup, so the main looper is run for up to about 2 seconds, 200
        // times 10 ms, until cells appear.
        for (int i = 0; i < 200 && board.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(21, board.getAdapter().getItemCount());
        List<Integer> bombs = ZhandanActivity.getBombPositions(game);
        assertEquals(20, new HashSet<>(bombs).size());
        assertEquals("剩余炸弹：20", ((TextView) game.findViewById(R.id.tvShengyu)).getText().toString());

        // With 21 cells and 20 bombs, the scan from 0 finds the one position without a bomb.
        int bomb = bombs.get(0);
        int safe = 0;
        while (bombs.contains(safe)) {
            safe++;
        }
        assertEquals(R.mipmap.zd_normal, icon(cell(board, bomb)));
        cell(board, bomb).performClick();
        // Tapping a bomb records it as hit, shows the dialog and lowers the count from 20 to 19.
        assertTrue(ZhandanActivity.getAdapter(game).bombHitPositions.contains(bomb));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BombDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("剩余炸弹：19", ((TextView) game.findViewById(R.id.tvShengyu)).getText().toString());
        cell(board, safe).performClick();
        assertTrue(ZhandanActivity.getAdapter(game).openedPositions.contains(safe));
        // The list from getBombPositions has lost the hit bomb since it was read, so it is the
        // game's own list.
        assertEquals(19, bombs.size());
        assertEquals(R.mipmap.zd_hit, icon(cell(board, bomb)));
        assertEquals(R.mipmap.zd_open, icon(cell(board, safe)));
    }
}
