/*
 * Runs a grid game where some cells hide bombs. initViews reads the cell and bomb counts from the
 * intent, starts populateBoard on a worker thread and sets up a five-column RecyclerView with
 * BombAdapter. The worker fills bombIcons with one normal icon per cell and picks distinct bomb
 * indexes. It then posts back to the list view to hand the icons to the adapter and show the
 * remaining count. Each tap checks the position against bombPositions, records a hit or an opened
 * cell in the adapter, and shrinks the bomb list on a hit.
 */
package belvodex.pai.dui.activty;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import belvodex.pai.dui.R;
import belvodex.pai.dui.ViewIds;
import belvodex.pai.dui.adapter.BombAdapter;
import belvodex.pai.dui.decoration.GridSpacingDecoration;
import belvodex.pai.dui.common.BaseContentActivity;
import belvodex.pai.dui.view.BombDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public final class ZhandanActivity extends BaseContentActivity {

    private final List<Integer> bombIcons = new ArrayList<>();
    private final List<Integer> bombPositions = new ArrayList<>();
    private BombAdapter adapter;
    private int cellCount = 30;
    private int bombCount = 15;

    /**
     * Raw map from view id to view, created and filled lazily by findCachedView.
     */
    private HashMap viewCache;


    /**
     * Static accessors return fields of the given activity; the worker code below reads cellCount,
     * adapter and bombIcons through them.
     */
    public static final Activity getHostActivity(ZhandanActivity activity) {
        return activity.mActivity;
    }

    public static final BombAdapter getAdapter(ZhandanActivity activity) {
        return activity.adapter;
    }

    public static final List getBombIcons(ZhandanActivity activity) {
        return activity.bombIcons;
    }

    public static final int getCellCount(ZhandanActivity activity) {
        return activity.cellCount;
    }

    public static final int getBombCount(ZhandanActivity activity) {
        return activity.bombCount;
    }

    public static final List getBombPositions(ZhandanActivity activity) {
        return activity.bombPositions;
    }

    private final void populateBoard() {
        showLoading("");
        Thread thread = new Thread(new Runnable() {
            @Override
            public final void run() {
                int i = 1;
                // Adds exactly cellCount entries, for example 30 normal icons with the default
                // count, so list indexes 0 to cellCount-1 match adapter positions.
                for(int count = ZhandanActivity.getCellCount(ZhandanActivity.this); i <= count; ++i) {
                    bombIcons.add(R.mipmap.zd_normal);
                }
                // Pick distinct random cells as bombs
                while(bombPositions.size() < bombCount) {
                    // Positions are drawn from 0 to cellCount-1, and the contains check rejects
                    // duplicates, so the loop ends only if bombCount is at most cellCount. With 30
                    // cells and 30 bombs, every cell ends up a bomb.
                    int position = (new Random()).nextInt(ZhandanActivity.getCellCount(ZhandanActivity.this));
                    if (!bombPositions.contains(position)) {
                        bombPositions.add(position);
                    }
                }
                ((RecyclerView)findCachedView(ViewIds.list)).post(new Runnable() {
                    @Override
                    public final void run() {
                        // Runs on the main thread through post. The adapter is assigned in
                        // initViews after populateBoard starts, but this posted block runs only
                        // after initViews has returned, so the adapter is set by then.
                        ZhandanActivity.getAdapter(ZhandanActivity.this).setList(ZhandanActivity.getBombIcons(ZhandanActivity.this));
                        TextView remainingText = (TextView)findCachedView(ViewIds.tvShengyu);
                        // Shows the size of the freshly built bomb list, which equals bombCount.
                        remainingText.setText("剩余炸弹：" + bombPositions.size());
                        hideLoading();
                    }
                });
            }
        });
        thread.start();
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        this.cellCount = this.getIntent().getIntExtra("fkCount", 30);
        // The intent default of 30 replaces the field's initial 15 whenever the extra is absent.
        this.bombCount = this.getIntent().getIntExtra("zdCount", 30);
        // Starts the worker before the adapter exists; the posted block above explains why that
        // order holds.
        this.populateBoard();
        this.adapter = new BombAdapter();
        int listId = ViewIds.list;
        RecyclerView list = (RecyclerView)this.findCachedView(listId);
        // Five columns here match the span count of 5 given to GridSpacingDecoration on the next
        // line, together with two 18 dp values.
        list.setLayoutManager(new GridLayoutManager(this.mActivity, 5));
        ((RecyclerView)this.findCachedView(listId)).addItemDecoration(new GridSpacingDecoration(5, QMUIDisplayHelper.dp2px(this.mActivity, 18), QMUIDisplayHelper.dp2px(this.mActivity, 18)));
        BombAdapter bombAdapter = this.adapter;

        bombAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // A hit position is removed from bombPositions, so tapping that cell again takes
                // the else branch and records it as opened.
                if (bombPositions.contains(position)) {
                    bombAdapter.bombHitPositions.add(position);
                    bombAdapter.notifyDataSetChanged();
                    (new BombDialog(mActivity)).show();
                    // Integer.valueOf selects List.remove(Object). Passing the int would remove by
                    // index instead, for example dropping the entry at index 7 rather than the
                    // value 7.
                    bombPositions.remove(Integer.valueOf(position));
                    TextView remainingText = (TextView)findCachedView(ViewIds.tvShengyu);
                    StringBuilder remaining = new StringBuilder();
                    remaining.append("剩余炸弹：");
                    remaining.append(bombPositions.size());
                    remainingText.setText(remaining.toString());
                } else {
                    bombAdapter.openedPositions.add(position);
                    bombAdapter.notifyDataSetChanged();
                }

            }
        });
        RecyclerView listView = (RecyclerView)this.findCachedView(listId);

        listView.setAdapter(this.adapter);
        this.loadInterstitial();
        this.showBanner((FrameLayout)this.findCachedView(ViewIds.container));
    }

    /**
     * Returns the view for id, calling findViewById once and then serving it from viewCache. A
     * null result is stored but still reads as a miss, so an absent id is searched again on every
     * call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhandan;
    }
}
