/*
 * Holds the app's keys and ad code ids as static fields that the ad code reads directly, along
 * with the switches and values the remote config writes in at run time. The code ids are private
 * and are read only through their getters, which feed the AdSlot of each ad kind.
 */
package belvodex.pai.dui.ad;

/**
 * The app's settings for analytics, ads and the remote config service, and the values that the
 * remote config hands in.
 */
public final class AppConfig {
    /**
     * Where the config service answers api/queryConfigByKey: this machine unless changed.
     */
    public static String configBaseUrl = "http://127.0.0.1:8091/";

    /**
     * Analytics key and ad app id; AdManager.init hands adAppId to the ad SDK.
     */
    public static String umengAppKey = "YOUR_UMENG_APP_KEY";
    public static String adAppId = "YOUR_AD_APP_ID";
    /**
     * Code ids for the splash, banner and interstitial slots, read through the getters below.
     */
    private static String splashCodeId = "YOUR_SPLASH_CODE_ID";
    private static String bannerCodeId = "YOUR_BANNER_CODE_ID";
    private static String interstitialCodeId = "YOUR_INTERSTITIAL_CODE_ID";

    /**
     * Set from the remote config; when true no ad is loaded or shown.
     */
    public static boolean adDisabled = false;

    public static int meizuValue;
    public static int baiduValue;
    public static int meizuCounter;
    public static int baiduCounter;

    private static String appName;
    private static String huaweiConfig;
    private static String vivoConfig;
    private static String xiaomiConfig;
    private static String oppoConfig;

    private AppConfig() {
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuaweiConfig(String value) {
        huaweiConfig = value;
    }

    public static void setVivoConfig(String value) {
        vivoConfig = value;
    }

    public static void setXiaomiConfig(String value) {
        xiaomiConfig = value;
    }

    public static void setOppoConfig(String value) {
        oppoConfig = value;
    }
}
