/*
 * Setup screen for the bomb game, where the player picks how many blocks and bombs to play with.
 * The plus and minus buttons step blockCount within 15 to 30 and bombCount within 10 to 25. Each
 * step updates the matching counter text, and at a limit a toast is shown instead. Start requires
 * more blocks than bombs; it then opens ZhandanActivity with both counts as extras and closes this
 * screen. Banner and interstitial ads are set up at the end of initViews.
 */
package belvodex.pai.dui.activty;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import belvodex.pai.dui.R;
import belvodex.pai.dui.ViewIds;
import belvodex.pai.dui.common.BaseContentActivity;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

public final class EditZhadanActivity extends BaseContentActivity {
    private HashMap cachedViews;

    /**
     * Starts at the 30-block upper limit. Both counts change only one step at a time through the
     * buttons below.
     */
    private int blockCount = 30;
    /**
     * Starts at 20, inside the 10 to 25 range that the bomb buttons keep.
     */
    private int bombCount = 20;

    /**
     * Static accessors used by the anonymous listeners. getHostActivity returns the base class's
     * mActivity, which serves as the toast context.
     */
    public static final Activity getHostActivity(EditZhadanActivity activity) {
        return activity.mActivity;
    }

    public static final int getBlockCount(EditZhadanActivity activity) {
        return activity.blockCount;
    }

    public static final int getBombCount(EditZhadanActivity activity) {
        return activity.bombCount;
    }

    public static final void setBlockCount(EditZhadanActivity activity, int count) {
        activity.blockCount = count;
    }

    public static final void setBombCount(EditZhadanActivity activity, int count) {
        activity.bombCount = count;
    }

    @Override
    protected void initViews() {
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.btnFkMinus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Decrements only while the count is above 15, so 15 is the lowest value: at 16 a
                // tap gives 15, and at 15 it shows the toast instead.
                if (getBlockCount(EditZhadanActivity.this) > 15) {
                    setBlockCount(EditZhadanActivity.this, getBlockCount(EditZhadanActivity.this) - 1);
                    TextView countView = (TextView) EditZhadanActivity.this.findViewCached(ViewIds.tvFk);
                    Intrinsics.checkExpressionValueIsNotNull(countView, "tvFk");
                    countView.setText(String.valueOf(EditZhadanActivity.getBlockCount(EditZhadanActivity.this)));
                } else {
                    Toast.makeText(EditZhadanActivity.getHostActivity(EditZhadanActivity.this), "最少需要15个方块才有意思哟~", Toast.LENGTH_SHORT).show();
                }

            }
        });
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.btnFkPlus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Increments only below 30, so 30 is the highest value; at 30 the toast is shown
                // and the count stays.
                if (getBlockCount(EditZhadanActivity.this) < 30) {
                    setBlockCount(EditZhadanActivity.this, getBlockCount(EditZhadanActivity.this) + 1);
                    TextView countView = (TextView) EditZhadanActivity.this.findViewCached(ViewIds.tvFk);
                    Intrinsics.checkExpressionValueIsNotNull(countView, "tvFk");
                    countView.setText(String.valueOf(getBlockCount(EditZhadanActivity.this)));
                } else {
                    Toast.makeText(EditZhadanActivity.getHostActivity(EditZhadanActivity.this), "最多只能30个方块哟~", Toast.LENGTH_SHORT).show();
                }

            }
        });
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.btnZdMinus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Bombs go down to 10 at least. For example, 11 becomes 10, and a further tap only
                // shows the toast.
                if (getBombCount(EditZhadanActivity.this) > 10) {
                    setBombCount(EditZhadanActivity.this, getBombCount(EditZhadanActivity.this) - 1);
                    TextView countView = (TextView) EditZhadanActivity.this.findViewCached(ViewIds.tvZd);
                    Intrinsics.checkExpressionValueIsNotNull(countView, "tvZd");
                    countView.setText(String.valueOf(getBombCount(EditZhadanActivity.this)));
                } else {
                    Toast.makeText(EditZhadanActivity.getHostActivity(EditZhadanActivity.this), "最少需要10个炸弹才有意思哟~", Toast.LENGTH_SHORT).show();
                }

            }
        });
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.btnZdPlus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Bombs go up to 25 at most. From 24 a tap gives 25, and at 25 the toast is shown.
                if (getBombCount(EditZhadanActivity.this) < 25) {
                    setBombCount(EditZhadanActivity.this, getBombCount(EditZhadanActivity.this) + 1);
                    TextView countView = (TextView) EditZhadanActivity.this.findViewCached(ViewIds.tvZd);
                    Intrinsics.checkExpressionValueIsNotNull(countView, "tvZd");
                    countView.setText(String.valueOf(getBombCount(EditZhadanActivity.this)));
                } else {
                    Toast.makeText(EditZhadanActivity.getHostActivity(EditZhadanActivity.this), "最多只能25个方块哟~", Toast.LENGTH_SHORT).show();
                }

            }
        });
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.btnStart)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Blocks must strictly exceed bombs. Within the ranges above, this fails only when
                // bombs are equal to or greater than blocks; for example, 20 blocks with 20 bombs
                // is rejected.
                if (getBlockCount(EditZhadanActivity.this) > getBombCount(EditZhadanActivity.this)) {
                    // The block and bomb counts are passed as extras under the keys fkCount and
                    // zdCount.
                    AnkoInternals.internalStartActivity(EditZhadanActivity.this, ZhandanActivity.class, new Pair[]{TuplesKt.to("fkCount", getBlockCount(EditZhadanActivity.this)), TuplesKt.to("zdCount", getBombCount(EditZhadanActivity.this))});
                    // Finishing removes this setup screen from the back stack, so backing out of
                    // the game does not return here.
                    finish();
                } else {
                    Toast.makeText(EditZhadanActivity.getHostActivity(EditZhadanActivity.this), "方块数量必须大于炸弹数量~", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Ads are prepared only after every listener is wired. The banner goes into the layout's
        // banner container.
        this.loadInterstitial();
        this.showBanner((FrameLayout) this.findViewCached(ViewIds.bannerContainer));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_zhadan;
    }

    /**
     * Same per-ID view cache as in MainActivity. findViewById runs only when the map holds no view
     * for the ID, and a null result is stored but searched again on the next call.
     */
    public View findViewCached(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }
}
