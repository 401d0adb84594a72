/*
 * Gathers the view ids that the screens pass to their findCachedView lookups, each a copy of the
 * matching R.id constant, so a screen names its views through this one class. Each value is read
 * from R.id, so an id that leaves the layouts stops the build here rather than in a screen.
 */
package belvodex.pai.dui;

/**
 * The view ids that the screens look up through their view caches, each equal to its R.id.
 */
public final class ViewIds {
    public static final int about = R.id.about;
    public static final int adContainer = R.id.adContainer;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int btnAdd = R.id.btnAdd;
    public static final int btnBack = R.id.btnBack;
    public static final int btnCount = R.id.btnCount;
    public static final int btnFkMinus = R.id.btnFkMinus;
    public static final int btnFkPlus = R.id.btnFkPlus;
    public static final int btnGenerate = R.id.btnGenerate;
    public static final int btnMax = R.id.btnMax;
    public static final int btnMenu = R.id.btnMenu;
    public static final int btnMin = R.id.btnMin;
    public static final int btnRandom = R.id.btnRandom;
    public static final int btnSave = R.id.btnSave;
    public static final int btnStart = R.id.btnStart;
    public static final int btnZdMinus = R.id.btnZdMinus;
    public static final int btnZdPlus = R.id.btnZdPlus;
    public static final int btnZhadan = R.id.btnZhadan;
    public static final int btnZhuanpan = R.id.btnZhuanpan;
    public static final int cbChongfu = R.id.cbChongfu;
    public static final int container = R.id.container;
    public static final int drawerLayout = R.id.drawerLayout;
    public static final int editButton = R.id.editButton;
    public static final int etOption = R.id.etOption;
    public static final int feedback = R.id.feedback;
    public static final int ivIcon = R.id.ivIcon;
    public static final int list = R.id.list;
    public static final int optionList = R.id.optionList;
    public static final int privacyPolicy = R.id.privacyPolicy;
    /**
     * The field drops the underscore of the layout id recycler_menu, but the value is still
     * R.id.recycler_menu, the same id the home tests look up.
     */
    public static final int recyclerMenu = R.id.recycler_menu;
    public static final int spinButton = R.id.spinButton;
    public static final int topbar = R.id.topbar;
    public static final int turntable = R.id.turntable;
    public static final int tvFk = R.id.tvFk;
    public static final int tvShengyu = R.id.tvShengyu;
    public static final int tvZd = R.id.tvZd;
    public static final int userAgreement = R.id.userAgreement;

    /**
     * No instances: the class only carries the constants.
     */
    private ViewIds() {
    }
}
