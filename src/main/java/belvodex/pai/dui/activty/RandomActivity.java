/*
 * Random number screen. Three buttons hold the minimum, maximum and count as their text, each
 * editable through a numeric input dialog. A generate button draws that many numbers into a
 * two-column grid. generateRandomNumbers parses the button texts, checks the range, calls
 * addUniqueRandom once per number and hands the list to NumberAdapter. Views are found through
 * findCachedView, which memoizes findViewById by id; setup also loads an interstitial and shows a
 * banner.
 */
package belvodex.pai.dui.activty;

import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.jvm.internal.Intrinsics;

import belvodex.pai.dui.R;
import belvodex.pai.dui.ViewIds;
import belvodex.pai.dui.common.BaseContentActivity;
import belvodex.pai.dui.adapter.NumberAdapter;
import belvodex.pai.dui.decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 随机数
 *
 */
public final class RandomActivity extends BaseContentActivity {

    /**
     * Assigned in initViews; generateRandomNumbers throws the Kotlin uninitialized-property error
     * if it is still null.
     */
    private NumberAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random;
    }

    @Override
    protected void initViews() {

        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                finish();
            }
        });

        adapter = new NumberAdapter();
        RecyclerView list = (RecyclerView) findCachedView(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(list, "list");
        // Two columns; the same span count goes to GridSpacingDecoration so the spacing matches
        // the grid.
        list.setLayoutManager(new GridLayoutManager(mActivity, 2));
        RecyclerView list2 = (RecyclerView) findCachedView(ViewIds.list);
        // dp2px scales by screen density; at density 2, 30 dp and 43 dp become 60 px and 86 px.
        int spacingSmall = QMUIDisplayHelper.dp2px(mActivity, 30);
        int spacingLarge = QMUIDisplayHelper.dp2px(mActivity, 43);
        list2.addItemDecoration(new GridSpacingDecoration(2, spacingSmall, spacingLarge));
        RecyclerView list3 = (RecyclerView) findCachedView(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(list3, "list");
        NumberAdapter numberAdapter = adapter;
        if (numberAdapter != null) {
            list3.setAdapter(numberAdapter);
            ((QMUIAlphaImageButton) findCachedView(ViewIds.btnGenerate)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {

                    onGenerateClick(RandomActivity.this);
                }
            });
            ((QMUIButton) findCachedView(ViewIds.btnMin)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Each range button passes itself to the dialog, so the confirmed value is
                    // written back onto that same button.
                    onRangeClick(RandomActivity.this, (QMUIButton) RandomActivity.this.findCachedView(ViewIds.btnMin));
                }
            });
            ((QMUIButton) findCachedView(ViewIds.btnMax)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {

                    onRangeClick(RandomActivity.this, (QMUIButton) RandomActivity.this.findCachedView(ViewIds.btnMax));
                }
            });
            ((QMUIButton) findCachedView(ViewIds.btnCount)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {

                    onRangeClick(RandomActivity.this, (QMUIButton) RandomActivity.this.findCachedView(ViewIds.btnCount));
                }
            });
            loadInterstitial();
            showBanner((FrameLayout) findCachedView(ViewIds.adContainer));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public static final void onGenerateClick(RandomActivity activity) {
        activity.generateRandomNumbers();
    }

    private final void generateRandomNumbers() {
        ArrayList numbers = new ArrayList();
        QMUIButton minButton = (QMUIButton) findCachedView(ViewIds.btnMin);
        Intrinsics.checkExpressionValueIsNotNull(minButton, "btnMin");
        // The button texts are the only source of the range, so they must hold decimal integers
        // that fit in an int; parseInt throws otherwise.
        int min = Integer.parseInt(minButton.getText().toString());
        QMUIButton maxButton = (QMUIButton) findCachedView(ViewIds.btnMax);
        Intrinsics.checkExpressionValueIsNotNull(maxButton, "btnMax");
        int max = Integer.parseInt(maxButton.getText().toString());
        QMUIButton countButton = (QMUIButton) findCachedView(ViewIds.btnCount);
        Intrinsics.checkExpressionValueIsNotNull(countButton, "btnCount");
        int count = Integer.parseInt(countButton.getText().toString());
        CheckBox checkBox = (CheckBox) findCachedView(ViewIds.cbChongfu);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "cbChongfu");
        boolean allowRepeat = checkBox.isChecked();
        if (max < min) {
            Toast.makeText(mActivity, "最大范围必须大于最小范围", Toast.LENGTH_SHORT).show();
        } else if (count >= max - min) {
            Toast.makeText(mActivity, "数量不能超过最大范围减去最小范围的差值", Toast.LENGTH_SHORT).show();
        } else {
            // Calls addUniqueRandom exactly count times; a count below 1 skips the loop and yields
            // an empty list.
            int i = 1;
            if (1 <= count) {
                while (true) {
                    addUniqueRandom(numbers, allowRepeat, max, min);
                    if (i == count) {
                        break;
                    }
                    i++;
                }
            }
            NumberAdapter numberAdapter = adapter;
            if (numberAdapter != null) {
                // The adapter receives a fresh list on every successful generate.
                numberAdapter.setList(numbers);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    // Draws a number in [min, max); without repeats it draws again until the number is new
    private final void addUniqueRandom(List<Integer> list, boolean allowRepeat, int max, int min) {
        // For example, min 5 and max 8 call nextInt(3) and add 5, giving 5, 6 or 7.
        int value = new Random().nextInt(max - min) + min;
        // This redraw loop ends because generateRandomNumbers keeps count below the span, so at
        // least one unused value is always left.
        while (!allowRepeat && list.contains(Integer.valueOf(value))) {
            value = new Random().nextInt(max - min) + min;
        }
        list.add(Integer.valueOf(value));
    }

    public static final void onRangeClick(RandomActivity activity, QMUIButton button) {
        activity.showInputDialog(button);
    }

    private final void showInputDialog(QMUIButton button) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mActivity);
        builder.setTitle("随机数");
        builder.setPlaceholder("请输入数量");
        // The plain number input type limits entry to digits, so no sign can be typed through this
        // dialog.
        builder.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.addAction("取消", CancelClickListener.instance);
        // The confirm action keeps the builder to read its EditText later, and the button to write
        // the text back.
        builder.addAction("确定", new ConfirmClickListener(builder, button));
        builder.show();
    }

    /**
     * Maps view id to View; created lazily on the first lookup.
     */
    private HashMap viewCache;

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        // A lookup that found nothing stores null, which reads as a miss, so that id is looked up
        // again on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

}
