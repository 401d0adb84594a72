/*
 * Settings screen with four rows that each open another screen: feedback, user agreement, privacy
 * policy and about. All four click listeners go through onItemClick to handleClick. handleClick
 * compares the clicked view with the cached views to pick the target. Views are found with
 * findCachedView, which memoizes findViewById results by id, so a view compared later is the same
 * instance its listener was set on.
 */
package belvodex.pai.dui.activty;

import android.view.View;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import belvodex.pai.dui.R;
import belvodex.pai.dui.ViewIds;
import belvodex.pai.dui.base.BaseActivity;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 *
 * 设置
 *
 */
public final class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_ui;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).setTitle("个人中心");
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        ((QMUIAlphaImageButton) findCachedView(ViewIds.feedback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SettingActivity settingActivity = SettingActivity.this;
                // The Kotlin check throws if the framework passes a null view; otherwise the click
                // goes on to handleClick.
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                onItemClick(settingActivity, it);
            }
        });
        ((QMUIAlphaImageButton) findCachedView(ViewIds.userAgreement)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingActivity settingActivity = SettingActivity.this;
                Intrinsics.checkExpressionValueIsNotNull(view, "it");
                onItemClick(settingActivity, view);
            }
        });
        ((QMUIAlphaImageButton) findCachedView(ViewIds.privacyPolicy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingActivity settingActivity = SettingActivity.this;
                Intrinsics.checkExpressionValueIsNotNull(view, "it");
                onItemClick(settingActivity, view);
            }
        });
        ((QMUIAlphaImageButton) findCachedView(ViewIds.about)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingActivity settingActivity = SettingActivity.this;
                Intrinsics.checkExpressionValueIsNotNull(view, "it");
                onItemClick(settingActivity, view);
            }
        });
    }

    public static final void onItemClick(SettingActivity settingActivity, View view) {

        settingActivity.handleClick(view);

    }

    private final void handleClick(View view) {

        // View equality is identity, so matching works only because findCachedView returns the
        // instance that received the listener; a view that matches none of the four does nothing.
        if (Intrinsics.areEqual(view, findCachedView(ViewIds.feedback))) {
            // Anko's helper starts the activity with an empty array of extras.
            AnkoInternals.internalStartActivity(this, FeedbackActivity.class, new Pair[0]);
        } else if (Intrinsics.areEqual(view, findCachedView(ViewIds.userAgreement))) {
            // Type 1 takes PrivacyActivity's user-agreement branch; type 0 below opens the privacy
            // policy.
            PrivacyActivity.start(mActivity, 1);
        } else if (Intrinsics.areEqual(view, findCachedView(ViewIds.privacyPolicy))) {
            PrivacyActivity.start(mActivity, 0);
        } else if (Intrinsics.areEqual(view, findCachedView(ViewIds.about))) {
            AnkoInternals.internalStartActivity(this, AboutActivity.class, new Pair[0]);
        }

    }

    private HashMap viewCache;

    /**
     * Same lazy id-to-View memo as in RandomActivity, kept per activity instance.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        // A null result is stored but reads as a miss, so a missing id is looked up again on every
        // call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
