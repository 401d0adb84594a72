/*
 * Launch screen that fetches remote config, decides whether ads are off, then shows a splash ad
 * before handing over to MainActivity. Control runs from initViews to fetchConfig, which retries
 * on network errors, then to scheduleSplashAd, which waits one second before initAdSdk and
 * loadSplashAd. Ad errors, timeouts, skips and the end of the ad all call startMainActivity, which
 * also finishes this screen. The static AppConfig fields, above all adDisabled, carry the config
 * result between these steps and beyond this screen.
 */
package belvodex.pai.dui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import belvodex.pai.dui.MainActivity;
import belvodex.pai.dui.R;
import belvodex.pai.dui.ad.AdManager;
import belvodex.pai.dui.ad.AppConfig;
import belvodex.pai.dui.base.BaseActivity;
import belvodex.pai.dui.entity.AdConfigModel;

import io.reactivex.rxjava3.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.Map;

/**
 * 单纯用来显示开屏广告的activity
 *
 */

public class LauncherActivity extends BaseActivity {


    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Counts fetch attempts, starting at 1. onError retries while the count is at most 2: it
     * becomes 2 and then 3. The request is therefore made up to three times before the splash step
     * runs anyway.
     */
    private int retryCount = 1;


    /**
     * Created in loadSplashAd from AdManager, only after the ad SDK reports it is initialised.
     */
    private TTAdNative adNative;

    private void startMainActivity() {
        startActivity(new Intent(mContext, MainActivity.class));

        // Finishing removes the launcher from the back stack, so Back from MainActivity does not
        // return to the splash screen.
        finish();
    }


    private void initUmeng() {
        // The analytics key comes from AppConfig. The channel comes from the same string resource
        // that fetchConfig uses to pick this build's config entry.
        UMConfigure.init(this, AppConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置页面收集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    /**
     * 初始化SDK
     */
    private void initAdSdk() {

        // By now adDisabled has been set by fetchConfig or scheduleSplashAd. When it is true, both
        // analytics and the ad SDK are skipped and the app goes straight to MainActivity.
        if (!AppConfig.adDisabled) {

            //初始化友盟SDK
            initUmeng();


            Log.i("广告TAG","开始初始化");
            // If the SDK is already initialised in this process, the ad loads at once without
            // calling AdManager.init again.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG","初始化成功1");
                loadSplashAd();

            } else {
                AdManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG","初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG","初始化失败");
                        // Setting the shared flag records the failure for any later code that
                        // reads AppConfig.adDisabled.
                        AppConfig.adDisabled = true;
                        startMainActivity();
                    }
                });

            }


        } else {
            startMainActivity();
        }

    }


    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //step2:创建TTAdNative对象,用于调用广告请求接口

        adNative = AdManager.get().createAdNative(this);
        //step3:创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.getSplashCodeId())

                .setImageAcceptedSize(1080, 1920)
                .build();
        // The last argument is the load timeout in milliseconds. If no ad arrives within 3000 ms,
        // onTimeout sends the user on to MainActivity.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("广告TAG",String.valueOf(s));
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG","开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only if the bound container exists and the activity is
                // not finishing; otherwise the ad is dropped and MainActivity starts.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    // Clearing first keeps a single splash view in the container.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // With adDisabled set, the ad stays visible, but both the container and the ad
                    // view are made non-clickable and disabled.
                    if(AppConfig.adDisabled){
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    startMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG","onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG","onAdShow");
                    }

                    // Both skipping and the countdown running out end the splash; clicks and
                    // impressions are only logged.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG","onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG","onAdTimeOver");
                        startMainActivity();
                    }
                });

                // Only ads whose interaction type is an app download get a download listener.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);
    }


    private void fetchConfig() {
        // Posts a form request keyed by the package name. The reply is mapped to AdConfigModel,
        // and RxLife.toMain delivers it on the main thread, bound to this activity's lifecycle.
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "belvodex.pai.dui");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel adConfigModel) {
                // Only a 200 code with a non-null map updates the app name and the per-store
                // config strings. Any other reply only sets adDisabled from closeAd, where 1 means
                // ads off.
                if(adConfigModel.getCode()==200){
                    Map<String,String> map = adConfigModel.getObj();
                    if(map!=null){
                        AppConfig.setAppName(map.get("appName"));
                        AppConfig.setHuaweiConfig(map.get("huawei"));
                        AppConfig.setVivoConfig(map.get("vivo"));
                        AppConfig.setXiaomiConfig(map.get("xiaomi"));
                        AppConfig.setOppoConfig(map.get("oppo"));
                        String channel = getString(R.string.channel);
                        // closeAd decides the flag only when it is not -1 and the channel is one
                        // of the two named here. Otherwise the flag comes from this channel's own
                        // map entry, compared case-insensitively with a fixed string.
                        if(adConfigModel.getCloseAd()!=-1&&("huawei".equals(channel)||"vivo".equals(channel))){
                            AppConfig.adDisabled = adConfigModel.getCloseAd()==1;
                        }else{
                            AppConfig.adDisabled = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                        }
                        // A missing or empty entry leaves the current AppConfig value. A value
                        // that cannot be parsed is logged and also leaves it unchanged.
                        String meizu = map.get("meizu");
                        if(!TextUtils.isEmpty(meizu)){
                            try {
                                AppConfig.meizuValue =Integer.parseInt(meizu);
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                        }
                        String baidu = map.get("baidu");
                        if(!TextUtils.isEmpty(baidu)){
                            try {
                                AppConfig.baiduValue =Integer.parseInt(baidu);
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                        }
                    }else{
                        AppConfig.adDisabled = adConfigModel.getCloseAd()==1;
                    }
                }else{
                    AppConfig.adDisabled = adConfigModel.getCloseAd()==1;
                }
                // Runs for every delivered reply, whatever its code, so the launch moves on once
                // the server answers.
                scheduleSplashAd();
            }

            @Override
            public void onError(Throwable e) {
                // After the third failed attempt, the splash step runs with whatever AppConfig
                // already holds.
                if(retryCount>2){
                    scheduleSplashAd();
                }else{
                    retryCount ++;
                    fetchConfig();
                }
            }

            @Override
            public void onComplete() {

            }

        });

    }

    /**
     * 延迟初始化SDK
     */
    private void scheduleSplashAd() {

        // Without a splash code id no ad can be requested, so ads are marked off before the
        // delayed init.
        if(TextUtils.isEmpty(AppConfig.getSplashCodeId())){

            AppConfig.adDisabled = true;

        }


        // A Handler built without arguments uses the current thread's Looper. Both observer
        // callbacks run on the main thread, so initAdSdk runs there one second later.
        Handler handler = new Handler();
        handler.postDelayed(() -> initAdSdk(), 1000L);


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }


    @Override
    protected void initViews() {
        // This flag means a relaunch brought an existing task forward. Finishing here returns the
        // user to the screen they were on, instead of repeating the config fetch and splash.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Both shared counters restart at zero on each full pass through the launcher, before
        // fetchConfig can load their companion values.
        AppConfig.meizuCounter = 0;
        AppConfig.baiduCounter = 0;

        fetchConfig();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations make the switch to MainActivity, and the early finish in initViews,
        // happen without a visible transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window calls above come first because requestWindowFeature must run before any
        // content view is set.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaching the splash view on destroy stops the container from holding the ad view after
        // the screen is gone.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
