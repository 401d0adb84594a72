/*
 * Shows a spinning wheel with one segment for the content of each ZhuanpanEntity row stored
 * through LitePal. initViews fills options once and hands it to the TurntableView. The spin button
 * rotates the wheel with the option count and SpinEndListener, whose callbacks are empty, and then
 * calls loadInterstitial. The edit button opens EditZhuanpanActivity and closes this screen, so
 * the wheel is rebuilt from the database when it is opened again.
 */
package belvodex.pai.dui.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.turntableview.TurntableView;

import kotlin.Pair;

import belvodex.pai.dui.R;
import belvodex.pai.dui.ViewIds;
import belvodex.pai.dui.entity.ZhuanpanEntity;
import belvodex.pai.dui.common.BaseContentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class ZhuanpanActivity extends BaseContentActivity {

    /**
     * Filled only in initViews, before it is passed to the turntable.
     */
    private final ArrayList<String> options = new ArrayList<>();
    private HashMap viewCache;

    public static final ArrayList getOptions(ZhuanpanActivity activity) {
        return activity.options;
    }

    public static final void loadInterstitial(ZhuanpanActivity activity) {
        activity.loadInterstitial();
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ((QMUIAlphaImageButton)findCachedView(ViewIds.editButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AnkoInternals.internalStartActivity(ZhuanpanActivity.this, EditZhuanpanActivity.class, new Pair[0]);
                finish();
            }
        });
        // An empty id array restricts nothing, so findAll returns every stored row.
        Iterable zhuanpanList = LitePal.findAll(ZhuanpanEntity.class, new long[0]);
        Iterator iterator = zhuanpanList.iterator();


        while(iterator.hasNext()) {
            ZhuanpanEntity it = (ZhuanpanEntity)iterator.next();
            options.add(it.getContent());
        }

        ((TurntableView)findCachedView(ViewIds.turntable)).setDatas(options);
        ((ImageView)findCachedView(ViewIds.spinButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((TurntableView)findCachedView(ViewIds.turntable)).startRotate(options.size(), new SpinEndListener());
                loadInterstitial();
            }
        });
        // Called once when the screen opens and again on every spin.
        loadInterstitial();
        showBanner((FrameLayout)findCachedView(ViewIds.container));
    }

    /**
     * Same lazy id-to-view cache as in ZhandanActivity: each id is looked up once, unless the
     * lookup returned null.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanpan;
    }
}
