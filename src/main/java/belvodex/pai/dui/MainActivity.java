/*
 * Home screen. initViews wires a side-drawer menu and three game buttons, then starts Umeng
 * analytics and the ads. A game-button tap does not open its screen directly. It records the
 * tapped view in clickedView and calls showInterstitial; the runnable posted in onResumeLayout
 * later compares clickedView with the three buttons and starts the matching screen. For the wheel
 * game, that runnable opens the editor while no ZhuanpanEntity rows are stored. Every handler
 * looks up views through findViewCached, which shares one HashMap. The banner manager set up in
 * initAdBanner is released in onDestroy.
 */
package belvodex.pai.dui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import belvodex.pai.dui.activty.AboutActivity;
import belvodex.pai.dui.activty.EditZhadanActivity;
import belvodex.pai.dui.activty.EditZhuanpanActivity;
import belvodex.pai.dui.activty.FeedbackActivity;
import belvodex.pai.dui.activty.PrivacyActivity;
import belvodex.pai.dui.activty.RandomActivity;
import belvodex.pai.dui.activty.ZhuanpanActivity;
import belvodex.pai.dui.adapter.MenuAdapter;
import belvodex.pai.dui.common.AdBannerManager;
import belvodex.pai.dui.ad.AppConfig;
import belvodex.pai.dui.common.BaseContentActivity;
import belvodex.pai.dui.entity.ZhuanpanEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class MainActivity extends BaseContentActivity {
    /**
     * Created lazily. Maps a view ID to the View found for it, is filled only by findViewCached
     * and is never cleared here.
     */
    private HashMap cachedViews;
    /**
     * The last game button tapped. It stays null until the first tap and is read by the runnable
     * posted in onResumeLayout to choose a screen.
     */
    private View clickedView;

    /**
     * Static accessors let the anonymous listeners and runnables read and write clickedView
     * through the activity passed to them.
     */
    public static final View getClickedView(MainActivity activity) {
        return activity.clickedView;
    }

    public static final void setClickedView(MainActivity activity, View view) {
        activity.clickedView = view;
    }

    /**
     * Only shows the interstitial; the screen switch for the tapped button happens afterwards in
     * onResumeLayout.
     */
    public static final void reloadAfterSelect(MainActivity activity) {
        activity.showInterstitial();
    }

    /**
     * The thread is started and not awaited, so initViews carries on while the directory is being
     * created.
     */
    private final void createImageDirAsync() {
        (new Thread(ImageDirCreator.INSTANCE)).start();
    }

    /**
     * Builds the drawer menu. The order of the icons added below fixes the item positions that the
     * click listener switches on.
     */
    private final void initMenu() {
        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(R.mipmap.ic_feedback);
        icons.add(R.mipmap.ic_aboutus);
        icons.add(R.mipmap.ic_policy);
        icons.add(R.mipmap.ic_userrule);
        com.chad.library.adapter.base.BaseQuickAdapter<Integer, BaseViewHolder> menuAdapter = new MenuAdapter(icons);
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int i) {
                Intrinsics.checkParameterIsNotNull(adapter, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                // Positions follow the icon order: 0 opens feedback and 1 opens about. Positions 2
                // and 3, the ic_policy and ic_userrule icons, both open PrivacyActivity, with 0
                // and 1 as the second argument. Any other position does nothing.
                switch (i) {
                    case 0:
                        AnkoInternals.internalStartActivity(MainActivity.this, FeedbackActivity.class, new Pair[0]);
                        break;
                    case 1:
                        AnkoInternals.internalStartActivity(MainActivity.this, AboutActivity.class, new Pair[0]);
                        break;
                    case 2:
                        PrivacyActivity.start(MainActivity.this, 0);
                        break;
                    case 3:
                        PrivacyActivity.start(MainActivity.this, 1);
                        break;
                }
            }
        });
        // Both lookups return the same cached RecyclerView. The layout manager is set first, then
        // the adapter.
        int recyclerId = ViewIds.recyclerMenu;
        RecyclerView view = (RecyclerView) this.findViewCached(recyclerId);
        Intrinsics.checkExpressionValueIsNotNull(view, "recycler_menu");
        view.setLayoutManager(new LinearLayoutManager(this));
        view = (RecyclerView) this.findViewCached(recyclerId);
        Intrinsics.checkExpressionValueIsNotNull(view, "recycler_menu");
        view.setAdapter(menuAdapter);
    }

    private final void initUmengAnalytics() {
        // Full Umeng init that follows the preInit in App.onCreate, using the same app key and
        // channel string.
        UMConfigure.init(this, AppConfig.umengAppKey, this.getString(R.string.channel), 1, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private final void initAdBanner() {
        // When AppConfig disables ads, neither the banner nor the interstitial is set up.
        if (AppConfig.adDisabled) {
            return;
        }
        // AdBannerManager is a shared singleton: it is attached to this activity and given the
        // banner container, and then an interstitial is loaded for later game-button taps.
        AdBannerManager adManager = AdBannerManager.getInstance();
        adManager.attach(this);
        adManager.setEnabled(false);
        adManager = AdBannerManager.getInstance();
        adManager.attach(this);
        adManager.setContainer((FrameLayout) this.findViewCached(ViewIds.bannerContainer));
        this.loadInterstitial();
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Runs before the menu and buttons are wired, and does not block them.
        this.createImageDirAsync();
        this.initMenu();
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.btnMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((DrawerLayout) MainActivity.this.findViewCached(ViewIds.drawerLayout)).openDrawer(GravityCompat.START);
            }
        });
        ((ImageView) this.findViewCached(ViewIds.ivIcon)).setOnClickListener(NoOpClickListener.INSTANCE);
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.btnZhuanpan)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Remember the tapped button, then show the interstitial. The matching screen
                // opens later from onResumeLayout, not here.
                MainActivity.setClickedView(MainActivity.this, it);
                MainActivity.reloadAfterSelect(MainActivity.this);
            }
        });
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.btnZhadan)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MainActivity.setClickedView(MainActivity.this, it);
                MainActivity.reloadAfterSelect(MainActivity.this);
            }
        });
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.btnRandom)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MainActivity.setClickedView(MainActivity.this, it);
                MainActivity.reloadAfterSelect(MainActivity.this);
            }
        });
        this.initUmengAnalytics();
        this.initAdBanner();
    }

    // Opens the screen that belongs to the button clicked last.
    @Override
    protected void onResumeLayout() {
        super.onResumeLayout();
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.btnZhuanpan)).post(new Runnable() {
            @Override
            public final void run() {
                // Before the first game-button tap, nothing is opened.
                if (MainActivity.getClickedView(MainActivity.this) != null) {
                    View clicked = MainActivity.getClickedView(MainActivity.this);
                    if (clicked == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        // Compares against the cached button views. findViewCached returns the
                        // same instance each time, so the stored view matches at most one button.
                        if (Intrinsics.areEqual(clicked, MainActivity.this.findViewCached(ViewIds.btnZhuanpan))) {
                            // With no saved ZhuanpanEntity rows, the wheel editor opens first;
                            // otherwise the wheel screen opens directly.
                            if (LitePal.findAll(ZhuanpanEntity.class).isEmpty()) {
                                AnkoInternals.internalStartActivity(MainActivity.this, EditZhuanpanActivity.class, new Pair[0]);
                            } else {
                                AnkoInternals.internalStartActivity(MainActivity.this, ZhuanpanActivity.class, new Pair[0]);
                            }
                        } else if (Intrinsics.areEqual(clicked, MainActivity.this.findViewCached(ViewIds.btnZhadan))) {
                            AnkoInternals.internalStartActivity(MainActivity.this, EditZhadanActivity.class, new Pair[0]);
                        } else if (Intrinsics.areEqual(clicked, MainActivity.this.findViewCached(ViewIds.btnRandom))) {
                            AnkoInternals.internalStartActivity(MainActivity.this, RandomActivity.class, new Pair[0]);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Calls findViewById only when the map holds no view for the ID. Example: the first call for
     * btnZhuanpan finds and stores the button, and later calls return that stored instance. For an
     * ID missing from the layout, null is stored, so the search runs again on every call.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared banner manager. This also runs when ads were disabled and
        // initAdBanner attached nothing.
        AdBannerManager.getInstance().release();
    }
}
