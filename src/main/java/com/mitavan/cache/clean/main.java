/*
 * startCacheScan launches a CacheScanTask, and CacheSizeObserver callbacks add AppCacheInfo
 * entries to appCacheItems. buildDisplayList turns those entries into sorted row maps in allApps,
 * appsWithCache and displayedApps, and displayedApps is the one list that both the ListView and
 * GridView adapters show. cleanCache passes the package names in appsWithCache to a CleanTask.
 * applyTheme pushes a ThemeConfig onto the views and picks the row layouts, so the adapters are
 * rebuilt after it runs. Native ad cards go into a list header, a grid slot or a result panel
 * capped at 12 cards.
 */
package com.mitavan.cache.clean;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bazinga.NativeAdBatch;
import com.bazinga.NativeAdLoader;
import com.example.android.pinprogress.PinProgressButton;
import com.garnonix.ads.NativeAd;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kyleduo.switchbutton.SwitchButton;
import com.dorlelor.adsdk.SoloAdManager;
import com.ratelibrary.RateMaker;
import com.mitavan.cache.clean.widget.CacheWidget;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import wid.pub.Val;

/**
 * Extends ListActivity, so list mode goes through getListView and setListAdapter, while the grid
 * is a separate GridView found in onCreate. Many fields are package-private because helper classes
 * that receive this activity, such as listeners, tasks and CacheSizeObserver, read and write them.
 */
public class main extends ListActivity {
    /**
     * Static so it survives recreate(). onRestart sets it before recreating, and the next onCreate
     * reports a "restart" event and then clears it.
     */
    static boolean fromRestart;
    /**
     * Static copy of the applied theme's subtitleColor, overwritten by every applyTheme call.
     */
    static int themeColor;
    /**
     * Chooses the image branches in buildFbView and buildPingStartView, which handle values 1 to
     * 5. onCreate sets it to 2, which fills both the icon and the cover unless hideAdImage is set.
     */
    public static int adType;
    public static String contactEmail = "contact@mail.example";
    long totalStartTime;
    long totalEndTime;
    com.duapps.ad.d.b baiduAdLoader;
    List<com.duapps.ad.entity.a.a_2> nativeAds;
    boolean useAltStyle;
    boolean hideAdImage;
    ActivityManager activityManager;
    MemoryCleaner memoryManager;
    boolean nativeAdShown;
    View nativeAdView;
    boolean useSmallGift;
    com.duapps.ad.g baiduNativeAd;
    ImageView baiduGiftImage;
    ImageView fbGiftImage;
    View headerAdView;
    /**
     * Copied from the "shouldremovead" preference in onCreate. When true, checkInterstitialTime
     * leaves interstitialReady untouched.
     */
    boolean adFree;
    SimpleAdapter listAdapter;
    LinearLayout progressLayout;
    PinProgressButton pinProgress;
    TextView progressText;
    long lastStatsTime;
    /**
     * Incremented by each CacheSizeObserver callback except the one for this app's own package,
     * together with lastStatsTime.
     */
    int statsCount;
    int statsFailed;
    /**
     * Every interstitial show path in this class checks this flag and then sets it, so this class
     * shows at most one interstitial per activity instance.
     */
    boolean interstitialShown;
    boolean interstitialLoading1;
    private boolean cleanDone;
    boolean interstitialLoading2;
    boolean twoColumns;
    Dialog promoDialog;
    private boolean promoShown;
    /**
     * Written by onStop and by startCacheScan. onRestart measures the time since this value to
     * choose between recreating, rescanning or doing nothing.
     */
    long lastStopTime;
    PackageManager packageManager;
    protected boolean rated;
    protected boolean pianoUnlocked;
    protected boolean drumUnlocked;
    /**
     * Milliseconds between scheduled scans, or a negative sentinel chosen in the notification
     * dialog. loadPrefs defaults it to 21600000 (6 hours), and onCreate schedules an alarm only
     * when it is positive.
     */
    long alarmInterval;
    /**
     * Recounted by every buildDisplayList run. cleanCache treats a value of 0 as nothing to clean.
     */
    long totalCacheSize;
    GridView gridView;
    SimpleAdapter gridAdapter;
    Toast toast;
    /**
     * Every interstitial show requires this to be true. onCreate forces it to false on the very
     * first launch, when "lastinterad" has just been seeded.
     */
    boolean interstitialReady;
    long lastCleanClickTime;
    protected boolean useBaiduAd;
    protected boolean exportEnabled;
    protected boolean pro;
    TextView scanInfoText;
    TextView infoText;
    /**
     * Time of the last ScanProgressUpdater post. CacheSizeObserver posts again only after more
     * than 50 ms have passed.
     */
    long lastProgressTime;
    /**
     * iconLoadTime, statsTimeTotal and syncTime add up the milliseconds CacheSizeObserver spends
     * loading icons, resolving labels and waiting for the appCacheItems lock.
     */
    long iconLoadTime;
    long statsTimeTotal;
    boolean showNativeInList;
    long syncTime;
    SharedPreferences prefs;
    /**
     * cleanCache sets this on both of its paths, including when there is nothing to clean.
     */
    boolean cleaning;
    int totalApps;
    boolean emptyState;
    boolean reloading;
    boolean hasPending;
    long memoryBefore;
    long memoryAfter;
    MemoryCountThread memoryThread;
    /**
     * Counted down in the finally block of each CacheSizeObserver callback, so skipped or failing
     * packages still move it toward zero.
     */
    CountDownLatch statsLatch;
    Method sizeMethod;
    com.duapps.ad.j baiduInterstitial;
    boolean baiduInterReady;
    InterstitialAd interstitialAd;
    ImageView styleIcon;
    long alarmTime;
    protected long lastScanTime;
    /**
     * 0 selects the default theme and 1 the black theme. Any other value is an ARGB seed passed to
     * new ThemeConfig(theme). It is stored under "theme2" with 0xFF3F51B5 as the default.
     */
    int theme;
    /**
     * Shared with CacheSizeObserver, which resolves labels through it on its callback thread.
     */
    AppLabelCache labelCache;
    protected boolean dataDirty;
    /**
     * selectedPackage, appIcon, selectedLabel and canUninstall describe the row whose action
     * dialog is open. showAppDialog writes all four before buildAppDialog reads canUninstall and
     * selectedLabel.
     */
    String selectedPackage;
    Drawable appIcon;
    String selectedLabel;
    public boolean canUninstall;
    AdView adView;
    int statusColor;
    boolean themeNotifyPending;
    long lastLoadTime;
    /**
     * One editor shared across the class. Puts on it stay pending until a commit runs, such as the
     * one near the end of onCreate or the one in sortApps.
     */
    SharedPreferences.Editor prefsEditor;
    private NativeAdLoader bazingaNativeAd;
    private NativeAdBatch bazingaInterstitial;
    ThemeConfig currentTheme;
    boolean randomFlag;
    boolean randomBool;
    boolean lowMemory;
    boolean hideStoreLinks = false;
    /**
     * Grid and list row layouts. applyTheme replaces them with the theme's item2Layout and
     * itemLayout, and adapters built afterwards inflate rows with them.
     */
    private int gridItemLayout = R.layout.item2;
    private int listItemLayout = R.layout.item;
    /**
     * A value of 0 makes isAdReady true. initAds sets it to 1 during onCreate, so applyTheme takes
     * the native-ad branch from then on.
     */
    private int adState = 0;
    private boolean showGift = false;
    /**
     * Titles already placed in the result panel. refreshNativeAds clears it, and the fb, baidu and
     * solo add methods skip any title found here, so each title appears once across all sources.
     */
    ArrayList<String> addedAdNames = new ArrayList<>();
    private int nativeCount = 0;
    private int fbCount = 0;
    private int soloCount = 0;
    private int baiduShown = 0;
    /**
     * Number of cards added to the result panel since the last refreshNativeAds. Each add method
     * stops once it reaches 12.
     */
    private int adTotal = 0;
    String protKey = "showprot3";
    int protCount = 0;
    String blurKey = "blr";
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from
     * worker threads, such as by postText and CacheSizeObserver, run on the UI thread.
     */
    Handler uiHandler = new Handler();
    CharSequence emptyText = "";
    /**
     * Id of the spinner dialog that cleanCache shows and onCreateDialog builds.
     */
    int workingDialogId = 3645236;
    // 0 = list, 1 = grid
    int viewStyle = 0;
    /**
     * CacheSizeObserver callbacks fill this list and buildDisplayList reads it. Both sides lock on
     * the list itself.
     */
    ArrayList<AppCacheInfo> appCacheItems = new ArrayList<AppCacheInfo>();
    protected boolean dataLoaded = false;
    // 0 = by size, 1 = by name
    protected int sortOrder = 0;
    // 0 = all apps, 1 = only apps with cache
    protected int listMode = 0;
    /**
     * allApps holds every scanned row, and appsWithCache only the rows with a positive size.
     * buildDisplayList replaces the contents of both in place, each under its own lock.
     */
    List<Map<String, Object>> allApps = new ArrayList<Map<String, Object>>();
    List<Map<String, Object>> appsWithCache = new ArrayList<Map<String, Object>>();
    /**
     * Nine swatches that alternate between two four-color gradients.
     */
    GradientSwatch[] themeOptions = {
            new GradientSwatch(this, -7994047, -479278, -1609303, -3917441),
            new GradientSwatch(this, -13545588, -7690533, -10125132, -12821602),
            new GradientSwatch(this, -7994047, -479278, -1609303, -3917441),
            new GradientSwatch(this, -13545588, -7690533, -10125132, -12821602),
            new GradientSwatch(this, -7994047, -479278, -1609303, -3917441),
            new GradientSwatch(this, -13545588, -7690533, -10125132, -12821602),
            new GradientSwatch(this, -7994047, -479278, -1609303, -3917441),
            new GradientSwatch(this, -13545588, -7690533, -10125132, -12821602),
            new GradientSwatch(this, -7994047, -479278, -1609303, -3917441)};
    /**
     * The one list both adapters hold. buildDisplayList clears and refills it instead of replacing
     * it, so adapters built earlier still see the new rows after notifyDataSetChanged.
     */
    List<Map<String, Object>> displayedApps = new ArrayList<Map<String, Object>>();
    /**
     * Twelve light/dark pairs. The constructor fills both arrays at the same index, so index i of
     * one array belongs with index i of the other.
     */
    int[] lightColors = new int[12];
    int[] darkColors = new int[12];
    Random random = new Random();
    /**
     * When true, CacheSizeObserver still updates counters and posts progress but adds no entries.
     */
    protected boolean statsDisabled = false;

    public main() {
        lightColors[0] = -1114166;
        darkColors[0] = -6107589;
        lightColors[1] = -3809537;
        darkColors[1] = -13009459;
        lightColors[2] = -3801114;
        darkColors[2] = -11947381;
        lightColors[3] = -19499;
        darkColors[3] = -1366911;
        lightColors[4] = -15109;
        darkColors[4] = -3261497;
        lightColors[5] = -3280129;
        darkColors[5] = -12472619;
        lightColors[6] = -2162746;
        darkColors[6] = -8540850;
        lightColors[7] = -59;
        darkColors[7] = -3027089;
        lightColors[8] = -14866;
        darkColors[8] = -3259996;
        lightColors[9] = -5057025;
        darkColors[9] = -14122010;
        lightColors[10] = -19787;
        darkColors[10] = -1940629;
        lightColors[11] = -1048632;
        darkColors[11] = -4592063;
    }

    /**
     * The banner AdView, when one exists, is paused before super.onPause. onResume mirrors this by
     * resuming it after super.onResume.
     */
    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    /**
     * From API 9 on, the platform's application details settings action is used with a package:
     * URI. Older versions start the settings app's InstalledAppDetails activity directly. There
     * the package name goes into an extra whose key is "pkg" on API 8 and the longer key
     * otherwise.
     */
    void openAppDetails(String packageName) {
        int apiLevel = Build.VERSION.SDK_INT;
        Intent appDetailIntent = new Intent();
        if (apiLevel >= Build.VERSION_CODES.GINGERBREAD) {
            appDetailIntent
                    .setData(Uri.parse("package:" + packageName));
            appDetailIntent
                    .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        } else {
            String appPkgName = apiLevel == Build.VERSION_CODES.FROYO ? "pkg"
                    : "com.android.settings.ApplicationPkgName";

            appDetailIntent.setAction(Intent.ACTION_VIEW);
            appDetailIntent
                    .setClassName("com.android.settings",
                            "com.android.settings.InstalledAppDetails");
            appDetailIntent.putExtra(appPkgName, packageName);
        }
        startActivity(appDetailIntent);
    }

    /**
     * The fields are set before the dialog is built because buildAppDialog reads canUninstall and
     * selectedLabel from them and takes no arguments.
     */
    public void showAppDialog(String packageName, Drawable icon, String label,
                              boolean canUninstall) {
        this.selectedPackage = packageName;
        this.appIcon = icon;
        this.selectedLabel = label;
        this.canUninstall = canUninstall;
        buildAppDialog().show();
    }

    /**
     * Returns this app's own versionCode, or -1 when the package manager cannot find the app's
     * package.
     */
    public int getVersionCode(Context context) {
        int versionCode = -1;
        PackageManager manager;
        try {
            manager = context.getPackageManager();
            PackageInfo info;
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    /**
     * Applies the stored theme, then rebuilds both adapters. The order matters: applyTheme sets
     * gridItemLayout and listItemLayout, and the adapters created afterwards inflate rows with
     * those layouts. Only the adapter of the visible style starts its layout animation.
     * setListAdapter2 also reruns buildDisplayList, so totalCacheSize and the row lists are
     * recomputed from appCacheItems.
     */
    void applyCurrentTheme() {
        if (theme == 0) {
            applyTheme(ThemeConfig.defaultTheme);
            statusColor = 0xfffffffe;
        } else if (theme == 1) {
            applyTheme(ThemeConfig.blackTheme);
            statusColor = Color.BLACK;
        } else {
            applyTheme(new ThemeConfig(theme));
            statusColor = 0xfffffffe;
        }
        if (viewStyle == 1) {
            setGridAdapter(true);
            setListAdapter2(false);
        } else {
            setGridAdapter(false);
            setListAdapter2(true);
        }
    }

    /**
     * The black theme (1) takes its list background from currentTheme. Every other theme uses one
     * fixed color in grid style and another in list style.
     */
    void updateDatasBackground() {
        if (theme != 1)
            setBackgroundColorById(R.id.datas,
                    viewStyle == 1 ? 0xfffffffe : 0xffeaeaea);
        else
            setBackgroundColorById(R.id.datas,
                    currentTheme.listBackground);
    }

    /**
     * With colorMode, value is a color, and any background drawable is removed first. Otherwise
     * value is a drawable resource id, and the background color is cleared to transparent first.
     */
    void setViewBackground(int id, int value, boolean colorMode) {
        if (colorMode) {
            findViewById(id).setBackgroundDrawable(null);
            setBackgroundColorById(id, value);
        } else {
            findViewById(id).setBackgroundColor(Color.TRANSPARENT);
            setBackgroundResById(id, value);
        }

    }

    int getAdColumns() {
        return twoColumns ? 2 : 3;
    }

    /**
     * Shows the InterstitialAd only when it exists, interstitialReady is true and no interstitial
     * has been shown yet. If the ad has not finished loading, an InterstitialLoadListener is
     * attached instead and a "load not done" event is sent.
     */
    void showInterstitial() {
        if (interstitialAd != null && interstitialReady) {
            if (!interstitialShown) {
                if (interstitialAd.isLoaded()) {
                    Log.d("aaa", "interstitial ready");
                    try {
                        // The "ad frequency" timing is the whole number of hours since the
                        // "lastinterad" timestamp, as hoursBetween computes it. Any failure while
                        // sending is ignored.
                        EasyTracker.getInstance(this).send(
                                MapBuilder
                                        .createTiming(
                                                "ad frequency",
                                                Long.valueOf(hoursBetween(
                                                        prefs.getLong("lastinterad", -1),
                                                        System.currentTimeMillis())),
                                                "", null).build());
                    } catch (Exception e) {

                    }
                    // These puts go to the shared prefsEditor and are written to storage only when
                    // a later commit runs.
                    interstitialShown = true;
                    prefsEditor.putInt("fix", 0);
                    prefsEditor.putLong("lastinterad", System.currentTimeMillis());
                    interstitialAd.show();
                    trackEvent("load done", "true", null);
                    trackEvent("adshow", "1", null);
                } else {
                    Log.d("aaa", "interstitial not ready ,show when ready");
                    interstitialAd.setAdListener(new InterstitialLoadListener(this));
                    trackEvent("load not done", "false", null);
                }
            }
        }

    }

    boolean isAdReady() {
        return adState == 0;
    }

    /**
     * Pushes a ThemeConfig onto every themed view: text colors, backgrounds, the switch thumb, the
     * success icons, the status bar and the toolbar icons. It also redraws the ad area, then picks
     * the clear icon from cleanDone, so a finished clean keeps its cleaned icon after a theme
     * change. All views are looked up by id, so this must run after setContentView.
     */
    @SuppressLint("NewApi")
    void applyTheme(ThemeConfig config) {
        themeColor = config.subtitleColor;
        currentTheme = config;
        gridItemLayout = config.item2Layout;
        listItemLayout = config.itemLayout;

        setImageRes(R.id.pop, config.popIcon);
        setTextColors(config.titleColor,
                R.id.sort_text, R.id.filter_text,
                R.id.scaninfotext, R.id.style_text,
                R.id.cleartext, R.id.rescan, R.id.alarm_text, R.id.pop_text,
                R.id.optonofftext);
        // optonofftext appears in both calls, so it ends up with resultTextColor.
        setTextColors(config.resultTextColor,
                R.id.cleansucctext,
                R.id.offert1, R.id.offert2,
                R.id.offert3, R.id.optonofftext,
                R.id.memsucctext, R.id.memincrease);
        // colorBackgrounds decides whether the theme's card values are colors or drawable
        // resources. scrollv and info always take resultBackground as a color.
        setViewBackground(R.id.bupanel, config.cornerDrawable,
                config.colorBackgrounds);
        setBackgroundColorById(R.id.bu,
                config.borderColor);
        setViewBackground(
                R.id.scrollv,
                config.resultBackground,
                true);
        setViewBackground(R.id.info, config.resultBackground,
                true);
        setViewBackground(R.id.cp2,
                config.cardBackground2, config.colorBackgrounds);
        setViewBackground(R.id.scaninfolayout,
                config.buttonBackground, config.colorBackgrounds);
        setBackgroundColorById(R.id.topline2,
                config.lineColor);
        setBackgroundColorById(R.id.infoline1,
                config.lineColor);
        setBackgroundColorById(R.id.infoline4,
                config.textColor);
        setBackgroundColorById(R.id.infoline3,
                config.backgroundColor);
        // isAdReady is false after initAds, so this branch shows ads. They go into the result list
        // when showNativeInList is set, and otherwise into a list header or grid card depending on
        // viewStyle.
        if (isAdReady())
            onAdsEmpty();
        else {
            if (!showNativeInList)
                showNativeAd();
            else {
                showNativeList();
            }
        }
        updateDatasBackground();
        // The thumb color is set both on the configuration and directly on its GradientDrawable,
        // then the switch is invalidated so it redraws.
        SwitchButton sb = findViewById(R.id.sb_ios);
        com.kyleduo.switchbutton.Configuration configuration = sb.getConfiguration();
        configuration.setThumbColor(currentTheme.subtitleColor);
        GradientDrawable thumb = (GradientDrawable) configuration.getThumbDrawable();
        thumb.setColor(currentTheme.subtitleColor);
        sb.invalidate();
        TextView cleanSuccessText = findViewById(R.id.cleansucctext);
        TextView memorySuccessText = findViewById(R.id.memsucctext);
        // The default and black themes use the stock success drawable. Other themes get a drawable
        // generated below.
        if (theme == 1 || theme == 0) {
            cleanSuccessText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.succ, 0, 0,
                    0);
            memorySuccessText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.succ, 0, 0,
                    0);
        } else {
            // Fills a w×h bitmap with the theme's cornerDrawable value used as a paint color, and
            // draws the checkbox icon over it with bounds w×w. The result becomes the left
            // compound drawable of both success texts.
            Bitmap image = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_check_box_black_24dp);
            int w = image.getWidth();
            int h = image.getHeight();
            Log.d("aaa", "h2=" + image.getHeight());
            BitmapDrawable d = new BitmapDrawable(getResources(), image);// Drawable的子类
            d.setBounds(0, 0, w, w);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // 给画笔设置颜色
            Paint paint = new Paint();

            paint.setColor(currentTheme.cornerDrawable);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, 0, w, h, paint);
            d.draw(canvas);
            d = new BitmapDrawable(getResources(), bitmap);
            d.setAntiAlias(true);
            cleanSuccessText.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
            memorySuccessText.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        }
        Log.d("aaa", "sdk=" + Build.VERSION.SDK_INT);
        // Status bar coloring needs API 21. Custom themes use cornerDrawable, the default and
        // black themes use black, and any exception is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (theme != 0 && theme != 1) {
                try {
                    getWindow().setStatusBarColor(
                            currentTheme.cornerDrawable);
                } catch (Exception e) {

                }
            } else {
                try {
                    getWindow().setStatusBarColor(Color.BLACK);
                } catch (Exception e) {

                }
            }
        }
        setBackgroundColorById(R.id.cpline3,
                config.headerTextColor);
        setBackgroundColorById(R.id.cpline2,
                config.footerColor);
        setBackgroundColorById(R.id.cpline,
                config.headerBackground);

        setImageRes(R.id.sort2, config.sortIcon);
        setImageRes(R.id.alarm, config.settingsIcon);
        setImageRes(R.id.filter, config.paletteIcon);
        if (viewStyle == 0)
            setImageRes(R.id.style, config.listIcon);
        else {
            setImageRes(R.id.style, config.appsIcon);
        }
        // cleanCache sets cleanDone, so after a clean the themed cleaned icon replaces the delete
        // icon.
        if (cleanDone)
            setImageRes(R.id.clearimg, config.cleanedIcon);
        else {
            setImageRes(R.id.clearimg, config.deleteIcon);
        }
        setImageRes(R.id.rescanlmage, config.searchIcon);
        setImageRes(R.id.scaninfoimage, config.infoIcon);
    }

    void setImageRes(int id, int res) {
        ((ImageView) findViewById(id)).setImageResource(res);
    }

    void setBackgroundColorById(int id, int color) {
        findViewById(id).setBackgroundColor(color);
    }

    void setBackgroundResById(int id, int res) {
        findViewById(id).setBackgroundResource(res);
    }

    /**
     * Each id is cast to TextView, so every id passed must name a TextView in the current layout.
     */
    void setTextColors(int value, int... ids) {
        for (int id : ids)
            ((TextView) findViewById(id))
                    .setTextColor(value);
    }

    /**
     * Builds a new grid adapter over displayedApps without rebuilding the rows, binding only
     * "icon" and "size". The scale flag decides whether the grid's layout animation starts now.
     */
    void setGridAdapter(boolean scale) {
        gridView
                .setAdapter(gridAdapter = new SimpleAdapter(this,
                        displayedApps,
                        gridItemLayout, new String[]{
                        "icon",
                        "size"},
                        new int[]{
                                R.id.icon,
                                R.id.size}));
        gridAdapter.setViewBinder(new IconViewBinder());
        setupGridAnimation();
        if (scale)
            gridView.startLayoutAnimation();
    }

    /**
     * Unlike setGridAdapter, this calls buildDisplayList first, so rows, totals and sorting are
     * recomputed from appCacheItems before the list adapter is replaced. Both adapters end up on
     * the same displayedApps instance.
     */
    void setListAdapter2(boolean scale) {
        listAdapter = new SimpleAdapter(this,
                buildDisplayList(),
                listItemLayout, new String[]{
                "icon",
                "name", "size"},
                new int[]{
                        R.id.icon,
                        R.id.name,
                        R.id.size});
        listAdapter
                .setViewBinder(new IconViewBinder());
        setListAdapter(listAdapter);
        if (scale)
            getListView().startLayoutAnimation();
    }

    /**
     * Dialog id 9999 is the color list that onCreateDialog builds.
     */
    final void showColorPicker() {
        showDialog(9999);
    }

    final boolean isProgressVisible() {
        return progressLayout != null
                && progressLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * useAltStyle ends up false whatever the random draw gives, so ad cards use the theme's
     * newResultLayout. With hideAdImage false, the interstitial batch gets the FB_PLACEMENT_ID_5
     * placement. adState becomes 1, which makes isAdReady false from here on.
     */
    void initAds() {
        randomBool = new Random().nextBoolean();
        useAltStyle = new Random().nextBoolean();
        hideAdImage = false;
        useAltStyle = false;
        loadConfig();
        adState = 1;
        bazingaNativeAd = new NativeAdLoader(this, 1338,
                1000988, "FB_PLACEMENT_ID_1", "FB_PLACEMENT_ID_2", "FB_PLACEMENT_ID_3");
        bazingaNativeAd.load();
        bazingaInterstitial = new NativeAdBatch(this, 1338, 1000989, hideAdImage ? "FB_PLACEMENT_ID_4" : "FB_PLACEMENT_ID_5", "FB_PLACEMENT_ID_6");
        bazingaInterstitial.load();
    }

    /**
     * Sets up preferences, ads, theme, listeners and both adapters, then starts the first scan.
     * Most preference writes go through prefsEditor and are persisted by the single commit near
     * the end. nativeq and lastinterad use their own editors and commit immediately.
     * applyCurrentTheme runs before the list adapter below is created, so that adapter already
     * uses the themed listItemLayout.
     */
    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = getSharedPreferences("set", Context.MODE_PRIVATE);
        initAds();
        // Forces AsyncTask's class to load here on the main thread, ignoring any failure.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Exception | Error e) {

        }
        Log.d("p", "setcontent");
        prefsEditor = prefs.edit();

        labelCache = new AppLabelCache(this, prefs);

        // usettt counts launches. On the first launch (0) theme notification is switched off.
        // Later launches turn it on only if no value has been stored yet.
        if (prefs.getInt("usettt", 0) == 0) {
            prefsEditor.putBoolean("shouldnotifytheme", false);
            themeNotifyPending = false;
        } else {
            themeNotifyPending = true;
            if (!prefs.contains("shouldnotifytheme"))
                prefsEditor.putBoolean("shouldnotifytheme", true);
        }
        adType = 2;
        setContentView(R.layout.main2);
        Val.init(this);
        scanInfoText = findViewById(R.id.scaninfotext);
        prefs.getBoolean("notifytheme", false);
        theme = prefs.getInt("theme2", 0xFF3F51B5);

        if (theme == 1) {
            currentTheme = ThemeConfig.blackTheme;
        } else if (theme == 0)
            currentTheme = ThemeConfig.defaultTheme;
        else
            currentTheme = new ThemeConfig(theme);
        if (prefs.getLong("nativeq", -1) == -1)
            prefs.edit().putLong("nativeq", 1).commit();
        viewStyle = prefs.getInt("style", 0);
        gridView = findViewById(R.id.grid);
        // For theme 0 only the switch thumb is recolored here. Other themes go through the full
        // applyCurrentTheme.
        if (theme != 0)
            applyCurrentTheme();
        else {
            SwitchButton sb = findViewById(R.id.sb_ios);
            com.kyleduo.switchbutton.Configuration configuration = sb.getConfiguration();
            configuration.setThumbColor(currentTheme.subtitleColor);
            ((GradientDrawable) configuration.getThumbDrawable()).setColor(currentTheme.subtitleColor);
            sb.invalidate();
        }
        adFree = shouldRemoveAd();
        packageManager = getPackageManager();
        findViewById(R.id.scaninfoimage).setVisibility(View.INVISIBLE);
        findViewById(R.id.cleansucclayout).setVisibility(View.GONE);
        findViewById(R.id.cleannotalllayout).setVisibility(View.GONE);
        findViewById(R.id.removeadlayout).setVisibility(View.GONE);
        findViewById(R.id.newapplayout2).setVisibility(View.GONE);
        Log.d("p", "endsetcontent");
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // True with probability 14 in 100: nextInt(100) yields 0 to 99, and only 86 to 99 exceed
        // 85.
        randomFlag = new Random().nextInt(100) > 85;

        // On the very first launch "lastinterad" is seeded with the current time and committed at
        // once, and interstitialReady is forced to false.
        if (prefs.getLong("lastinterad", -1) == -1) {
            prefs.edit().putLong("lastinterad", System.currentTimeMillis())
                    .commit();
            interstitialReady = false;
        }
        startBackgroundTask();
        loadPrefs();
        if (prefs.getLong("firstuse", -1) == -1)
            prefsEditor.putLong("firstuse", System.currentTimeMillis());
        // These override the sortOrder that loadPrefs just read. Each launch therefore starts with
        // only the apps that have cache, ordered by size.
        sortOrder = 0;
        listMode = 1;
        pro = prefs.getBoolean("pro", false);
        // Creating this adapter calls buildDisplayList, which fills displayedApps from the current
        // appCacheItems and recomputes totalCacheSize.
        listAdapter = new SimpleAdapter(this, buildDisplayList(),
                listItemLayout, new String[]{
                "icon",
                "name", "size"},
                new int[]{R.id.icon, R.id.name, R.id.size});
        listAdapter.setViewBinder(new IconViewBinder());
        setListAdapter(listAdapter);
        getListView().setOnItemClickListener(new ItemClickListener(this));

        setupListAnimation();
        ImageView sortIcon = findViewById(R.id.sort2);
        Drawable dr = sortIcon.getDrawable();
        // The smoothing flags apply only when the drawable is a BitmapDrawable; other drawable
        // types are left as they are.
        if (dr instanceof BitmapDrawable) {
            ((BitmapDrawable) dr).setAntiAlias(true);
        }
        if (dr instanceof BitmapDrawable) {
            ((BitmapDrawable) dr).setDither(true);
        }
        if (dr instanceof BitmapDrawable) {
            ((BitmapDrawable) dr).setFilterBitmap(true);
        }
        WaveClickListener sortWave = new WaveClickListener(this, sortIcon);
        View sortPanel = findViewById(R.id.layout_sort);
        sortPanel.setOnClickListener(sortWave);
        ImageView filterIcon = findViewById(R.id.filter);
        Drawable dw = filterIcon.getDrawable();
        if (dw instanceof BitmapDrawable) {
            ((BitmapDrawable) dw).setAntiAlias(true);
        }
        if (dw instanceof BitmapDrawable) {
            ((BitmapDrawable) dw).setDither(true);
        }
        if (dw instanceof BitmapDrawable) {
            ((BitmapDrawable) dw).setFilterBitmap(true);
        }
        PulseClickListener filterListener = new PulseClickListener(this,
                filterIcon);
        View filterPanel = findViewById(R.id.layout_filter);
        filterPanel.setOnClickListener(filterListener);
        styleIcon = findViewById(R.id.style);
        ActionClickListener styleListener = new ActionClickListener(this);
        if (viewStyle == 0)
            styleIcon.setImageResource(currentTheme.listIcon);
        else
            styleIcon.setImageResource(currentTheme.appsIcon);

        View stylePanel = findViewById(R.id.layout_style);
        stylePanel.setOnClickListener(styleListener);
        ImageView alarmImg = findViewById(R.id.alarm);
        RotateClickListener rotateHandler = new RotateClickListener(this, alarmImg);
        View alarmPanel = findViewById(R.id.layout_alarm);
        alarmPanel.setOnClickListener(rotateHandler);
        View deletePanel = findViewById(R.id.clear);
        deletePanel.setOnClickListener(new DebounceClickListener(this));
        View rescanPanel = findViewById(R.id.rescanlatout);
        rescanPanel.setClickable(true);
        rescanPanel.setOnClickListener(new ShakeClickListener(this));
        boolean optRam = prefs.getBoolean("optram", false);
        SwitchButton sb = findViewById(R.id.sb_ios);
        sb.setChecked(optRam);
        sb.setOnCheckedChangeListener(new OptRamCheckListener(this));
        LayoutInflater factory = LayoutInflater.from(this);
        View menuView = factory.inflate(R.layout.optionmenu,
                null);
        menuView.findViewById(R.id.rate).setOnClickListener(
                new RatePromptListener(this));
        menuView.findViewById(R.id.moreapps).setOnClickListener(
                new MainActionListener(this));
        menuView.findViewById(R.id.about).setOnClickListener(
                new MainFunctionListener(this));
        PopupWindow popWin = new PopupWindow(menuView,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        // Setting outside touch together with a background drawable lets a tap outside the menu
        // close the popup.
        popWin.setOutsideTouchable(true);
        popWin.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(
                this.getResources(), R.drawable.menushadow)));
        ImageView popupImg = findViewById(R.id.pop);
        PopupClickListener popup = new PopupClickListener(this, popWin);
        popupImg.setOnClickListener(popup);
        // The grid adapter is created on the same displayedApps list the list adapter filled,
        // binding only the icon and size.
        gridView.setAdapter(gridAdapter = new SimpleAdapter(
                this, displayedApps,
                gridItemLayout, new String[]{
                "icon",
                "size"},
                new int[]{R.id.icon,
                        R.id.size}));
        gridAdapter.setViewBinder(new IconViewBinder());
        findViewById(R.id.optramlayout).setVisibility(
                View.GONE);
        findViewById(R.id.removeadlayout).setVisibility(
                View.GONE);
        gridView.setOnItemClickListener(new MainItemClickListener(this));
        updateListStyle();
        // The "last" time written here is persisted by the commit below, and loadPrefs reads it
        // back on the next launch.
        prefsEditor.putLong("last", System.currentTimeMillis());
        lastScanTime = System.currentTimeMillis();
        // Example: with the default 21600000 ms, the first time passed is 6 hours after now and
        // the interval is also 6 hours. The -1 and -2 sentinels fail the > 0 test, so no alarm is
        // scheduled for them.
        if (alarmInterval > 0) {
            Log.d("p", "scheduleAlarm now" + new Date(lastScanTime).toString());
            BootReceiver.scheduleAlarm(this, lastScanTime +
                            alarmInterval,
                    alarmInterval, "new click");
            Log.d("p", "scheduleAlarm at"
                    + new Date(lastScanTime + alarmInterval).toString());
        }
        // While the "shortcut" flag is unset, the current version code is recorded under
        // "lastshortversion". If reading the version throws, 0 is stored instead.
        boolean isCreated = prefs.getBoolean("shortcut", false);
        prefs.getInt("lastshortversion", -1);
        if (!isCreated) {
            int currentVersion;
            try {
                currentVersion = getVersionCode(this);
            } catch (Exception e) {
                e.printStackTrace();
                currentVersion = 0;
            }
            prefsEditor.putInt("lastshortversion", currentVersion);
        }
        // Launch counter that the usettt check at the top of onCreate reads on the next launch.
        prefsEditor.putInt("usettt", prefs.getInt("usettt", 0) + 1);
        startCacheScan();
        Log.d("p", "endcreate");
        try {
            notifyAlarm.cancelNotification(this);
        } catch (Exception e) {

        }
        try {
            Tracker tracker = EasyTracker.getInstance(this);
            // The theme is reported as its index in this table, and 0 if nothing matches. Example:
            // theme 0xFF009688 gives index 1, the default theme value 0 matches Color.TRANSPARENT
            // at index 22, and the black theme value 1 matches index 23.
            int[] cs = {0xFF3F51B5, 0xFF009688, 0xFF4CAF50, 0xFF424242,
                    0xFF37474F, 0xFFFF9800, 0xFFF44336, 0xFFFF5722,
                    0xFF795548, 0xFF607D8B, 0xFFE91E63, 0xFF9C27B0, 0xFF8C9EFF,
                    0xFF673AB7, 0xFFD36D8C, 0xFF6DD3B4, 0xFF6DBED3, 0xFFB986B2,
                    0xFFFF80AB, 0xFFEA80FC, 0xFFB388FF, 0xFF0091EA,
                    Color.TRANSPARENT, 1};
            int themeIndex = 0;
            for (int i = 0; i < cs.length; i++) {
                if (cs[i] == theme)
                    themeIndex = i;
            }
            Log.d("aaa", "theme=" + themeIndex);
            tracker.set("&cd",
                    "theme=" + themeIndex
                            + (viewStyle == 1 ? " Grid Main"
                            : " List Main"));
            tracker.send(
                    MapBuilder.createAppView().build());
        } catch (Exception e) {

        }
        // A missing or empty "from" extra is reported as launcher. The event label records whether
        // this creation followed onRestart's recreate.
        Intent intent = getIntent();
        if (intent != null) {
            String openFrom = intent.getStringExtra("from");
            if (openFrom == null)
                openFrom = "launcher";
            trackEvent("Open_From", openFrom.equals("") ? "launcher" : openFrom,
                    "" + fromRestart);
        }

        // fromRestart is static and cleared here after use, so only the creation right after
        // onRestart's recreate reports it.
        if (fromRestart)
            trackEvent("restart", "", "");
        fromRestart = false;
        boolean frequency = false;
        // The first open only seeds "lastopenapp". Later opens also send the whole number of hours
        // since the previous open.
        long lastOpen = prefs.getLong("lastopenapp", -1);
        if (lastOpen == -1) {
            lastOpen = System.currentTimeMillis();
        } else {
            frequency = true;
        }
        prefsEditor.putLong("lastopenapp", System.currentTimeMillis());
        if (frequency)
            try {
                EasyTracker.getInstance(this).send(
                        MapBuilder
                                .createTiming(
                                        "app frequency",
                                        Long.valueOf(hoursBetween(lastOpen,
                                                System.currentTimeMillis())), "",
                                        null).build());
            } catch (Exception e) {

            }
        // Writes every pending prefsEditor edit made above in one commit.
        prefsEditor.commit();
        findViewById(R.id.ramsucclayout).setVisibility(
                View.GONE);
        findViewById(R.id.optramlayout).setVisibility(
                View.GONE);
        findViewById(R.id.memincrease).setVisibility(View.GONE);
    }

    boolean shouldRemoveAd() {
        return prefs.getBoolean("shouldremovead", false);
    }

    final void openHelp() {
        Intent intent = new Intent();
        intent.setClass(this, help.class);
        startActivity(intent);
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

    }

    /**
     * From API 11 on, the task runs on the thread pool executor, so it runs alongside other
     * AsyncTasks instead of waiting in the default serial queue.
     */
    @SuppressLint("NewApi")
    void startLoadTask() {
        MemoryLoadTask task = new MemoryLoadTask(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new ArrayList<String>());
        else {
            task.execute(new ArrayList<String>());
        }
    }

    /**
     * For users who are not ad-free, the first call seeds "lastinterad" and leaves
     * interstitialReady false. Any later call sets it to true.
     */
    private void checkInterstitialTime() {
        if (!adFree) {
            if (prefs.getLong("lastinterad", -1) == -1) {
                prefs.edit()
                        .putLong("lastinterad", System.currentTimeMillis())
                        .commit();
                interstitialReady = false;
            } else
                interstitialReady = true;
        } else {
            Log.d("aaa", "don't load interad");
        }
    }

    /**
     * Applies the same four checks as showBaiduInterstitial, but does nothing when baiduInterReady
     * is false instead of registering a listener.
     */
    final void showFinalBaiduAd() {
        Log.d("aaa", "finalshow");
        if (baiduInterstitial != null) {
            if (interstitialReady) {
                if (!interstitialShown) {
                    if (baiduInterReady) {
                        trackEvent("baidu inter ad", "show", "");
                        interstitialShown = true;
                        baiduInterstitial.b();
                    }
                }
            }
        }
    }

    /**
     * Acts only when the ad object exists, interstitialReady is true and nothing has been shown
     * yet. If baiduInterReady is still false, a BaiduInterShowListener is handed to the ad object
     * instead.
     */
    private void showBaiduInterstitial() {
        Log.d("aaa", "showbaidu");
        if (baiduInterstitial != null) {
            if (interstitialReady) {
                if (!interstitialShown) {
                    if (baiduInterReady) {
                        trackEvent("baidu inter ad", "show", "");
                        interstitialShown = true;
                        baiduInterstitial.b();
                    } else {
                        baiduInterstitial.a(new BaiduInterShowListener(this));
                    }
                }
            }
        }
    }

    ActivityManager getActivityManager() {
        if (activityManager == null)
            activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        return activityManager;
    }

    /**
     * Callable from worker threads, because the update runs as a SetTextRunnable posted to
     * uiHandler.
     */
    void postText(TextView tv, String txt) {
        uiHandler.post(new SetTextRunnable(this, tv, txt));
    }

    /**
     * With a delay of 0.5, each row starts its animation half of the animation's duration after
     * the previous row.
     */
    void setupListAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.wave_scale3);

        LayoutAnimationController controller = new LayoutAnimationController(anim,
                0.5f);
        ListView list = getListView();
        list.setLayoutAnimation(controller);
        list.setLayoutAnimationListener(new ListAnimationListener(this));
    }

    void setupGridAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.wave_scale);

        GridLayoutAnimationController controller = new GridLayoutAnimationController(anim);
        gridView.setLayoutAnimation(controller);
        gridView.setLayoutAnimationListener(new GridAnimationListener(this));
    }

    void showInterstitialOrBaidu() {
        if (!useBaiduAd)
            showInterstitial();
        else
            showBaiduInterstitial();
    }

    /**
     * Returns true only when the current time lies strictly between two fixed timestamps, parsed
     * in the device's default time zone.
     */
    final boolean isInTimeWindow() {
        Date end = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date begin;
        try {
            begin = format.parse("2014-09-05 11:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
            begin = null;
        }
        try {
            end = format.parse("2014-09-21 12:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d("aaa", "begin=" + begin);
        Log.d("aaa", "end=" + end);
        Date now = new Date();
        Log.d("aaa", "now=" + now);
        boolean inTime;
        if (now.after(begin) && now.before(end)) {
            Log.d("aaa", "in time");
            inTime = true;
        } else {
            Log.d("aaa", "not in time");
            inTime = false;
        }
        return inTime;
    }

    /**
     * Once the package has been found, "ninins" is stored, and later calls return true without
     * querying the package manager. While the package is missing, every call repeats the lookup
     * and returns false.
     */
    boolean checkNinjaInstalled() {
        boolean installed = true;
        if (!prefs.getBoolean("ninins", false)) {
            try {
                getPackageManager().getApplicationInfo("bazinga.flappyninja", 0);
                prefs.edit().putBoolean("ninins", true).commit();
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        }
        return installed;
    }

    /**
     * The referrer parameters are appended after the package id. The web store page is tried
     * first, and the market: scheme only if starting that activity throws. The click is tracked in
     * every case, even when both attempts fail.
     */
    void openMoreApps(String packageName) {
        String referrer = "&referrer=utm_source%3Dmoreapps%26utm_medium%3Decc";
        String url = packageName + referrer;
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                    + url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        } catch (Exception e1) {
            try {
                e1.printStackTrace();
                Uri uri = Uri.parse("market://details?id=" + url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        trackEvent(
                "more apps ecc", "click", packageName);
    }

    /**
     * Picks one source in a fixed order: a loaded fb ad from bazingaNativeAd, then any
     * baiduNativeAd, then a loaded solo ad. The first match returns its card and sends an event
     * naming the source. When no source is available, or when an exception is caught and printed,
     * the method returns null.
     */
    View getNativeAd(boolean isWide, boolean fix) {
        try {

            if (bazingaNativeAd != null && bazingaNativeAd.isFbLoaded()) {
                trackEvent("single netive ad", "fb", "");
                return buildFbCard(isWide);
            }
            if (baiduNativeAd != null) {
                trackEvent("baidu native ad", "baidu", "");
                return buildBaiduCard();
            }
            if (bazingaNativeAd != null && bazingaNativeAd.isSoloLoaded()) {
                trackEvent("single netive ad", "solo", "");
                return buildSoloCard(isWide);
            }
            trackEvent("single netive ad", "none", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null ad. Otherwise it inflates the given layout, fills the title, icon,
     * optional cover and call-to-action text from the ad object, loads the images through
     * VolleyHelper and passes the container to d.a. The install button gets a rounded shape in the
     * theme's secondaryColor with a 10 px corner radius.
     */
    View buildBaiduView(com.duapps.ad.entity.a.a_2 d, int layout) {
        ViewGroup container = null;

        if (d == null) {
            return null;
        }
        container = (ViewGroup) ((LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(layout, null);

        TextView title = container.findViewById(R.id.textnat);
        if (title != null) {
            title.setText(d.k());
        }
        ImageView icon = container.findViewById(R.id.iconnat);
        ImageView gift = container.findViewById(R.id.gift);
        Animation giftAnim = AnimationUtils.loadAnimation(this,
                R.anim.gift);

        if (gift != null)
            gift.startAnimation(giftAnim);
        if (!showGift)
            gift.setVisibility(View.GONE);
        ImageView coverImage = container.findViewById(R.id.coverimg);
        com.dorlelor.adsdk.utils.VolleyHelper.loadImage(this, icon, d.h());
        if (hideAdImage) {
            if (coverImage != null) {
                coverImage.setVisibility(View.GONE);
            }
        } else
            com.dorlelor.adsdk.utils.VolleyHelper.loadImage(this, coverImage, d.g());
        TextView installnat = container
                .findViewById(R.id.installnat);
        installnat.setText(d.i());

        d.a(container);

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(currentTheme.secondaryColor);
        shape.setCornerRadius(10);

        installnat.setBackgroundDrawable(shape);

        return container;
    }

    /**
     * The same card as buildBaiduView, for a solo-manager ad, registered through
     * soloManager.registerView. adType picks the image slots: 1 to 3 load the icon and, unless
     * hideAdImage is set, the cover; 5 loads the icon into the cover slot; 4 loads the cover. Any
     * other adType leaves both images empty.
     */
    View buildPingStartView(SoloAdManager soloManager, com.dorlelor.adsdk.d.NativeAd2 d, int layout) {
        ViewGroup container = null;

        if (d == null) {
            return null;
        }
        container = (ViewGroup) ((LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(layout, null);

        TextView title = container.findViewById(R.id.textnat);
        if (title != null) {
            title.setText(d.getTitle());
        }

        ImageView icon = container.findViewById(R.id.iconnat);
        ImageView gift = container.findViewById(R.id.gift);
        Animation giftAnim = AnimationUtils.loadAnimation(this,
                R.anim.gift);

        if (gift != null)
            gift.startAnimation(giftAnim);
        if (!showGift)
            gift.setVisibility(View.GONE);
        ImageView coverImage = container.findViewById(R.id.coverimg);
        if (adType == 1 || adType == 2 || adType == 3) {
            if (icon != null) {
                d.loadIcon(icon);
            }
            if (hideAdImage) {
                if (coverImage != null)
                    coverImage.setVisibility(View.GONE);
            } else {
                if (coverImage != null) {
                    d.loadCoverImage(coverImage);
                }
            }
        } else if (adType == 5) {
            if (coverImage != null) {
                d.loadIcon(coverImage);
            }
        } else if (adType == 4) {
            if (coverImage != null) {
                d.loadCoverImage(coverImage);
            }
        }

        TextView installnat = container
                .findViewById(R.id.installnat);
        installnat.setText(d.getCallToAction());

        soloManager.registerView(d, container);

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(currentTheme.secondaryColor);
        shape.setCornerRadius(10);

        installnat.setBackgroundDrawable(shape);

        return container;
    }

    /**
     * adType 1 passes d.e() and the icon view to NativeAd.a. Values 2 and 3 do the same and,
     * unless hideAdImage is set, also pass d.f() with the cover view. 5 passes d.e() with the
     * cover view and 4 passes d.f(). A com.garnonix.ads.b view is added to adchoicecontainer, so
     * the layout must contain it.
     */
    View buildFbView(NativeAd d, int layout) {
        ViewGroup container = null;

        if (d == null) {
            return null;
        }
        container = (ViewGroup) ((LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(layout, null);

        TextView title = container.findViewById(R.id.textnat);
        if (title != null) {
            title.setText(d.g());
        }
        ImageView gift = container.findViewById(R.id.gift);
        LinearLayout adChoices = container
                .findViewById(R.id.adchoicecontainer);
        com.garnonix.ads.b adOptionsView = new com.garnonix.ads.b(
                this, d, true);
        adChoices.addView(adOptionsView);
        if (!showGift)
            gift.setVisibility(View.GONE);
        Animation giftAnim = AnimationUtils.loadAnimation(this,
                R.anim.gift);
        if (gift != null)
            gift.startAnimation(giftAnim);


        ImageView icon = container.findViewById(R.id.iconnat);
        ImageView coverImage = container.findViewById(R.id.coverimg);
        View coverimgcontainer = container
                .findViewById(R.id.coverimgcontainer);
        if (coverimgcontainer != null)
            coverimgcontainer.setVisibility(View.VISIBLE);
        if (adType == 1) {
            NativeAd.a(d.e(), icon);
        } else if (adType == 2 || adType == 3) {
            if (icon != null) {
                NativeAd.a(d.e(), icon);
            }
            if (hideAdImage) {
                if (coverImage != null)
                    coverImage.setVisibility(View.GONE);
            } else {
                if (coverImage != null) {
                    NativeAd.a(d.f(), coverImage);
                }
            }
        } else if (adType == 5) {
            if (coverImage != null) {
                NativeAd.a(d.e(), coverImage);
            }
        } else if (adType == 4) {
            if (coverImage != null) {
                NativeAd.a(d.f(), coverImage);
            }
        }
        TextView installnat = container
                .findViewById(R.id.installnat);
        installnat.setText(d.i());

        d.a(container);

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(currentTheme.secondaryColor);
        shape.setCornerRadius(10);

        installnat.setBackgroundDrawable(shape);

        return container;
    }

    /**
     * Header or grid card for the baidu native ad, built with the theme's headLayout. Sets
     * nativeAdShown and remembers the view in nativeAdView.
     */
    private View buildBaiduCard() {
        if (baiduNativeAd != null) {
            Log.d("aaa", "baidu ad loaded");
            com.duapps.ad.g d = baiduNativeAd;
            ViewGroup container = (ViewGroup) ((LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(currentTheme.headLayout, null);

            TextView textspo = container.findViewById(R.id.spo);
            textspo.setTextColor(currentTheme.dividerColor);
            nativeAdShown = true;
            ImageView gift = container.findViewById(R.id.gift);
            baiduGiftImage = gift;
            if (!showGift)
                gift.setVisibility(View.GONE);
            gift.setImageResource(useSmallGift ? currentTheme.gift2Icon
                    : currentTheme.giftIcon);
            // Only the full gift icon animates; the small gift variant stays still. The fb and
            // solo cards follow the same rule.
            if (!useSmallGift) {
                Animation giftAnim = AnimationUtils.loadAnimation(this,
                        R.anim.gift);
                gift.startAnimation(giftAnim);
            }
            TextView title = container.findViewById(R.id.textnat);
            title.setText(d.e());

            ImageView icon = container
                    .findViewById(R.id.iconnat);
            com.dorlelor.adsdk.utils.VolleyHelper.loadImage(this, icon, d.g());

            TextView textdes = container
                    .findViewById(R.id.textdes);
            if (textdes != null)
                textdes.setVisibility(View.GONE);

            TextView installnat = container
                    .findViewById(R.id.installnat);
            installnat.setText(d.j());

            d.a(container);

            GradientDrawable shape = new GradientDrawable();
            shape.setColor(currentTheme.secondaryColor);
            shape.setCornerRadius(10);
            installnat.setBackgroundDrawable(shape);
            nativeAdView = container;
            return container;
        }
        return null;
    }

    /**
     * Header or grid card for the loaded fb ad, built with the theme's headLayout. The wide form
     * shows the description and, except on the black theme, the blur10 background; the narrow form
     * hides the description and uses lisiitem3. The cover is always hidden. The method sets
     * nativeAdShown, keeps the view in nativeAdView and hands a FacebookAdListener to d.a.
     */
    View buildFbCard(boolean isWide) {
        if (bazingaNativeAd.getFbAd() != null) {
            NativeAd d = bazingaNativeAd.getFbAd();

            ViewGroup container = (ViewGroup) ((LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(currentTheme.headLayout, null);
            View allnat = container.findViewById(R.id.allnat);
            if (theme != 1)
                allnat.setBackgroundResource(isWide ? R.drawable.blur10
                        : R.drawable.lisiitem3);
            LinearLayout adChoices = container
                    .findViewById(R.id.adchoicecontainer);
            com.garnonix.ads.b adOptionsView = new com.garnonix.ads.b(
                    this, d, true);
            adChoices.addView(adOptionsView);
            TextView textspo = container.findViewById(R.id.spo);
            textspo.setTextColor(currentTheme.dividerColor);
            nativeAdShown = true;
            ImageView gift = container.findViewById(R.id.gift);
            fbGiftImage = gift;
            gift.setImageResource(useSmallGift ? currentTheme.gift2Icon
                    : currentTheme.giftIcon);
            if (!showGift)
                gift.setVisibility(View.GONE);
            if (!useSmallGift) {
                Animation giftAnim = AnimationUtils.loadAnimation(this,
                        R.anim.gift);
                gift.startAnimation(giftAnim);
            }
            TextView title = container.findViewById(R.id.textnat);
            title.setText(d.g());
            TextView textdes = container
                    .findViewById(R.id.textdes);
            if (textdes != null) {
                textdes.setText(d.h());
                textdes.setVisibility(isWide ? View.VISIBLE : View.GONE);
            }

            ImageView icon = container
                    .findViewById(R.id.iconnat);
            if (icon != null)
                NativeAd.a(d.e(), icon);
            ImageView coverImage = container
                    .findViewById(R.id.coverimg);
            if (coverImage != null) {
                coverImage.setVisibility(View.GONE);
            }
            TextView installnat = container
                    .findViewById(R.id.installnat);
            installnat.setText(d.i());
            d.a(container);

            d.a(new FacebookAdListener(this));

            GradientDrawable shape = new GradientDrawable();
            shape.setColor(currentTheme.secondaryColor);
            shape.setCornerRadius(10);

            installnat.setBackgroundDrawable(shape);

            nativeAdView = container;
            return container;
        }
        return null;
    }

    /**
     * Same shape as buildFbCard for the solo ad, except the cover image is loaded and shown only
     * in the wide form. The container is registered with the solo manager, and a
     * PingStartAdListener receives the gift view.
     */
    View buildSoloCard(boolean isWide) {
        if (bazingaNativeAd.getSoloAd() != null) {
            com.dorlelor.adsdk.d.NativeAd2 d = bazingaNativeAd.getSoloAd();
            ViewGroup container = (ViewGroup) ((LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(currentTheme.headLayout, null);

            TextView textspo = container.findViewById(R.id.spo);
            textspo.setTextColor(currentTheme.dividerColor);
            nativeAdShown = true;

            View allnat = container.findViewById(R.id.allnat);
            Log.d("aaa", "allnat width=" + allnat.getWidth());
            if (theme != 1) {
                allnat.setBackgroundResource(isWide ? R.drawable.blur10
                        : R.drawable.lisiitem3);
            }
            TextView textdes = container
                    .findViewById(R.id.textdes);
            if (textdes != null) {
                textdes.setText(d.getDescription());
                textdes.setVisibility(isWide ? View.VISIBLE : View.GONE);
            }

            ImageView gift = container.findViewById(R.id.gift);
            gift.setImageResource(useSmallGift ? currentTheme.gift2Icon
                    : currentTheme.giftIcon);

            if (!useSmallGift) {
                Animation giftAnim = AnimationUtils.loadAnimation(this,
                        R.anim.gift);
                gift.startAnimation(giftAnim);
            }
            if (!showGift)
                gift.setVisibility(View.GONE);

            TextView title = container.findViewById(R.id.textnat);
            title.setText(d.getTitle());
            ImageView icon = container
                    .findViewById(R.id.iconnat);
            d.loadIcon(icon);

            TextView installnat = container
                    .findViewById(R.id.installnat);
            installnat.setText(d.getCallToAction());

            ImageView cover = container
                    .findViewById(R.id.coverimg);
            d.loadCoverImage(cover);
            if (isWide) {
                cover.setVisibility(View.VISIBLE);
            } else {
                cover.setVisibility(View.GONE);
            }

            bazingaNativeAd.getSoloManager().registerView(container);
            bazingaNativeAd.getSoloManager().setListener(new PingStartAdListener(this, gift));

            GradientDrawable shape = new GradientDrawable();
            shape.setColor(currentTheme.secondaryColor);
            shape.setCornerRadius(10);
            installnat.setBackgroundDrawable(shape);

            nativeAdView = container;
            return container;
        }
        return null;
    }

    /**
     * Replaces the list header with a fresh card from getNativeAd; if that returns null, the old
     * header stays removed. When the list still has a bare SimpleAdapter with no header wrapper,
     * the adapter is removed, the header added and listAdapter set again, because older ListView
     * versions accept headers only before an adapter is set.
     */
    void refreshHeaderAd() {
        if (headerAdView != null)
            getListView().removeHeaderView(headerAdView);
        View card = getNativeAd(false, false);
        if (card != null) {
            headerAdView = card;
            Adapter adapter = getListView().getAdapter();
            if (adapter instanceof SimpleAdapter) {
                if (listAdapter != null) {
                    getListView().setAdapter(null);
                    getListView().addHeaderView(card);
                    getListView().setAdapter(listAdapter);
                }
            } else {
                getListView().addHeaderView(card);
            }
        }
    }

    /**
     * Adds a card for each ad whose k() string is not yet in addedAdNames, counting it in adTotal
     * and baiduShown, and stops once adTotal reaches 12. A null nativeAds adds nothing.
     */
    void addBaiduAds(ViewGroup parent) {
        if (nativeAds != null) {
            for (com.duapps.ad.entity.a.a_2 ad : nativeAds) {
                if (adTotal >= 12) {
                    Log.d("aaa", "baidu exceed return");
                    return;
                }
                if (!addedAdNames.contains(ad.k())) {
                    View card = buildBaiduView(ad,
                            !useAltStyle ? currentTheme.newResultLayout
                                    : currentTheme.resultLayout);
                    if (card != null) {
                        parent.addView(card);
                        Log.d("aaa", "add baidu " + ad.k());
                        addedAdNames.add(ad.k());
                        adTotal++;
                        baiduShown++;
                    }
                }
            }
        }
    }

    /**
     * Pulls adsManager.b() ads one at a time with adsManager.c(). Ads with a null or duplicate
     * title are skipped. An exception affects only that one ad. Returns true if at least one card
     * was added.
     */
    boolean addFbAds(ViewGroup parent, com.garnonix.ads.au adsManager) {
        boolean shown = false;
        // Needs both bazingaInterstitial and a manager reporting a positive b(). The loop bound is
        // read once, and the cap of 12 is checked before each ad, returning whatever has been
        // added so far.
        if (bazingaInterstitial != null && (adsManager != null && adsManager.b() > 0)) {
            for (int i = 0, size = adsManager.b(); i < size; i++) {
                if (adTotal >= 12) {
                    Log.d("aaa", "fb exceed return");
                    return shown;
                }
                try {
                    NativeAd ad = adsManager.c();
                    String title = ad.g();
                    if (title != null
                            && !addedAdNames.contains(title)) {
                        Log.d("aaa", "add fb  " + ad.g());
                        View card = buildFbView(ad,
                                !useAltStyle ? currentTheme.newResultLayout
                                        : currentTheme.resultLayout);
                        card.setOnTouchListener(new TouchLogListener(this));
                        if (card != null) {
                            addedAdNames.add(title);
                            fbCount++;
                            shown = true;
                            parent.addView(card);
                            adTotal++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return shown;
    }

    /**
     * bazingaInterstitial is used without a null check, so this must run after initAds has created
     * it. Only non-null titles not seen before are added, up to the shared cap of 12, and an
     * exception skips just that ad.
     */
    void addSoloAds(ViewGroup parent) {
        int size = bazingaInterstitial.getSoloCount();
        if (size > 0) {
            ArrayList<com.dorlelor.adsdk.d.NativeAd2> soloAds = bazingaInterstitial
                    .getSoloManager().getAds();
            for (int i = 0; i < size; i++) {
                try {
                    if (adTotal >= 12) {
                        Log.d("aaa", "solo exceed return");
                        return;
                    }
                    String title = soloAds.get(i).getTitle();
                    Log.d("aaa", "solo  " + title);
                    if (title != null) {
                        if (!addedAdNames.contains(title)) {
                            Log.d("aaa", "add solo  " + title);
                            View card = buildPingStartView(bazingaInterstitial.getSoloManager(),
                                    soloAds.get(i),
                                    !useAltStyle ? currentTheme.newResultLayout
                                            : currentTheme.resultLayout);
                            if (card != null) {
                                adTotal++;
                                addedAdNames.add(title);
                                soloCount++;
                                parent.addView(card);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resets every counter and the seen-title list, then fills nativeinresult from the sources in
     * the order fb, baidu, solo. Because they share adTotal, earlier sources take the slots first:
     * with 10 fb and 5 baidu ads available, 10 fb and 2 baidu cards are added and no solo card.
     * After logging, the interstitial batch is refreshed.
     */
    void refreshNativeAds() {
        nativeCount = 0;
        fbCount = 0;
        soloCount = 0;
        baiduShown = 0;
        adTotal = 0;
        addedAdNames.clear();
        LinearLayout layout = findViewById(R.id.nativeinresult);
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        addFbAds(layout, bazingaInterstitial != null ? bazingaInterstitial.fbAdsManager : null);
        addBaiduAds(layout);
        addSoloAds(layout);
        logNativeShow(nativeCount, fbCount, soloCount, baiduShown);
        if (bazingaInterstitial != null)
            bazingaInterstitial.refresh();
    }

    /**
     * Sends one event per ad for each source and for the total, then one summary event per source
     * with the count as its label. Example: fb 2, solo 1 and baidu 0 give 2 fbtotal and 1
     * solototal events and 3 show_total events, then fbshow "2", soloshow "1", baidushow "0" and
     * show_native_num "3". A zero total adds a nothingtoshow event.
     */
    void logNativeShow(int bazinga, int fb, int solo, int baidu) {
        trackEvent("nativeshow", "show", "");
        if (bazinga + fb + solo + baidu == 0)
            trackEvent("nativeshow", "nothingtoshow", "");
        for (int i = 0; i < fb; i++) {
            trackEvent(
                    "nativeshow", "fbtotal", "");
        }
        for (int i = 0; i < solo; i++) {
            trackEvent(
                    "nativeshow", "solototal", "");
        }
        for (int i = 0; i < baidu; i++) {
            trackEvent(
                    "nativeshow", "baidutotal", "");
        }
        for (int i = 0; i < bazinga + fb + solo + baidu; i++) {
            trackEvent(
                    "nativeshow", "show_total", "");
        }
        trackEvent(
                "nativeshow", "fbshow", String.valueOf(fb));
        trackEvent("nativeshow", "soloshow", String.valueOf(solo));
        trackEvent("nativeshow", "baidushow", String.valueOf(baidu));
        trackEvent(
                "nativeshow", "show_native_num", String.valueOf(bazinga
                        + fb + solo + baidu));
    }

    /**
     * Gives the result panel the theme's resultBackground before refreshNativeAds refills it.
     */
    void showNativeList() {
        LinearLayout layout = findViewById(R.id.nativeinresult);
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        layout.setBackgroundColor(currentTheme.resultBackground);
        refreshNativeAds();
    }

    /**
     * Puts the single card from getNativeAd into the grid slot. When no card is available, the
     * slot is left as it was.
     */
    void showNativeGrid() {
        View ad = getNativeAd(false, false);
        if (ad != null) {
            LinearLayout gridSlot = findViewById(R.id.nativec_grid);
            gridSlot.setVisibility(View.VISIBLE);
            gridSlot.removeAllViews();
            ad.setBackgroundColor(0xFFFFFF);
            gridSlot.setBackgroundColor(0xFFFFFF);
            gridSlot.addView(ad);
        }
    }

    /**
     * List style gets the ad as a list header; grid style gets it in the grid slot.
     */
    void showNativeAd() {
        if (viewStyle == 0)
            refreshHeaderAd();
        else
            showNativeGrid();
    }

    void onAdsEmpty() {
    }

    void loadConfig() {
        readAssetJson(this);
    }

    /**
     * Reads the whole a.json asset in 4096-byte chunks and decodes the bytes with the platform
     * default charset. On an IOException the error is logged and whatever was read so far is
     * returned, which is an empty string if opening the asset failed.
     */
    private String readAssetJson(Context context) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        BufferedInputStream bis = null;

        try {
            bis = new BufferedInputStream(
                    context.getAssets().open("a.json"));
            int reads = 0;
            byte[] bs = new byte[4096];
            while ((reads = bis.read(bs)) > 0)
                bos.write(bs, 0, reads);
        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
        } finally {
            closeQuietly(bis);
        }
        return bos.toString();
    }

    private void closeQuietly(Closeable open) {
        try {
            if (open != null)
                open.close();
        } catch (IOException e) {

        }
    }

    /**
     * Shows exactly one of the list and the grid container, depending on viewStyle, resets that
     * view's layout animation and notifies its adapter so the rows redraw. The grid branch casts
     * the grid's adapter to SimpleAdapter, so a grid adapter must already be set, as onCreate does
     * before calling this.
     */
    protected void updateListStyle() {
        if (viewStyle == 1) {
            getListView().setVisibility(View.GONE);
            findViewById(R.id.gridcontainer)
                    .setVisibility(View.VISIBLE);
            setupGridAnimation();
            ((SimpleAdapter) gridView.getAdapter())
                    .notifyDataSetChanged();

        } else {
            findViewById(R.id.gridcontainer)
                    .setVisibility(View.GONE);
            setupListAnimation();
            if (listAdapter != null)
                listAdapter.notifyDataSetChanged();
            getListView().setVisibility(View.VISIBLE);
        }
        updateDatasBackground();
    }

    /**
     * Defaults: sort by size, list style, an alarm interval of 21600000 ms (6 hours), and the
     * current time as the last scan time when none was stored.
     */
    private void loadPrefs() {
        sortOrder = prefs.getInt("sort", 0);
        viewStyle = prefs.getInt("style", 0);
        alarmInterval = prefs.getLong("time", 21600000L);
        lastScanTime = prefs.getLong("last", -1);
        if (lastScanTime == -1)
            lastScanTime = System.currentTimeMillis();
        rated = prefs.getBoolean("rate", false);
        pianoUnlocked = prefs.getBoolean("piano", false);
        drumUnlocked = prefs.getBoolean("drum", false);
        exportEnabled = prefs.getBoolean("export", false);

    }

    void cancelToast() {
        if (toast != null)
            toast.cancel();
    }

    private void startBackgroundTask() {
        InterRateFetchThread fetchThread = new InterRateFetchThread(this);
        fetchThread.start();
    }

    /**
     * The back key is handled here without calling super: the current time is passed to the
     * widget's update service and the activity finishes. Both Exception and Error from the widget
     * call are caught, so a failure there never stops the finish. Other keys get the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                CacheWidget.UpdateService.setLastTime(this,
                        System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
            finish();
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;

    }

    /**
     * The first two entries, Color.TRANSPARENT (0) and 1, are the values applyCurrentTheme treats
     * as the default and black themes. The rest are ARGB seeds for ThemeConfig. Each map holds
     * only "color", which onCreateDialog binds to three views per row.
     */
    private List<Map<String, Object>> buildColorList() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        int[] cs = {Color.TRANSPARENT, 1, 0xFF3F51B5, 0xFF009688, 0xFF4CAF50,
                0xFF424242, 0xFF37474F, 0xFFFF9800, 0xFFF44336, 0xFFFF5722,
                0xFF795548, 0xFF607D8B, 0xFFE91E63, 0xFF9C27B0, 0xFF8C9EFF,
                0xFF673AB7, 0xFFD36D8C, 0xFF6DD3B4, 0xFF6DBED3, 0xFFB986B2,
                0xFFFF80AB, 0xFFEA80FC, 0xFFB388FF, 0xFF0091EA};
        for (int i = 0; i < cs.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("color", cs[i]);
            list.add(map);
        }
        return list;
    }

    /**
     * Builds dialogs on demand by id, and any id not handled here returns null. The changelog
     * branch (18724987) sets dialog without returning inside the branch, so it reaches the final
     * return.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        if (id == workingDialogId) {
            dialog = new Dialog(this, R.style.myBackgroundStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = LayoutInflater.from(getApplication());
            View layout = inflater.inflate(R.layout.working, null);
            layout.setBackgroundColor(Color.WHITE);
            final ImageView image = layout
                    .findViewById(R.id.imageView1);
            Drawable dr = image.getDrawable();
            if (dr instanceof BitmapDrawable) {
                ((BitmapDrawable) dr).setAntiAlias(true);
            }
            if (dr instanceof BitmapDrawable) {
                ((BitmapDrawable) dr).setDither(true);
            }
            if (dr instanceof BitmapDrawable) {
                ((BitmapDrawable) dr).setFilterBitmap(true);
            }
            // From API 8, SpinOnShowListener is given the image when the dialog shows. Older
            // versions attach a rotation of six turns over 3000 ms, repeated forever.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                dialog.setOnShowListener(new SpinOnShowListener(this, image));
            } else {
                RotateAnimation spin = new RotateAnimation(0, 6 * 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                spin.setDuration(3000);
                spin.setRepeatCount(RotateAnimation.INFINITE);
                image.setAnimation(spin);
            }
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            return dialog;
        } else if (id == 356234) {
            dialog = new Dialog(this, R.style.myBackgroundStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = LayoutInflater.from(getApplication());
            View layout = inflater.inflate(R.layout.loading, null);
            final ImageView image = layout
                    .findViewById(R.id.imageView1);
            Drawable dr = image.getDrawable();
            if (dr instanceof BitmapDrawable) {
                ((BitmapDrawable) dr).setAntiAlias(true);
            }
            if (dr instanceof BitmapDrawable) {
                ((BitmapDrawable) dr).setDither(true);
            }
            if (dr instanceof BitmapDrawable) {
                ((BitmapDrawable) dr).setFilterBitmap(true);
            }
            // Twelve turns over 12000 ms is one turn per second, repeated forever.
            RotateAnimation spin = new RotateAnimation(0, 12 * 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(12000);
            spin.setRepeatCount(RotateAnimation.INFINITE);
            image.setAnimation(spin);
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            return dialog;
        } else if (id == 9999) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater factory = LayoutInflater
                    .from(getApplication());
            final View pickerView = factory.inflate(
                    R.layout.browserdetail, null);
            dialog.setContentView(pickerView);
            SimpleAdapter colorAdapter = new SimpleAdapter(this,
                    buildColorList(), R.layout.browseritem,
                    new String[]{"color", "color",
                            "color"},
                    new int[]{R.id.border1,
                            R.id.text, R.id.padding});
            colorAdapter.setViewBinder(new ItemViewBinder(this));
            ListView listview = dialog
                    .findViewById(R.id.colorlist);
            listview.setAdapter(colorAdapter);
            listview.setOnItemClickListener(new ThemeItemClickListener(this,
                    dialog));
            dialog.getWindow().setWindowAnimations(R.style.mystyle);
            return dialog;
        } else if (id == 18724987) {
            dialog = new Dialog(this, R.style.myBackgroundStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = LayoutInflater.from(getApplication());
            View layout = inflater
                    .inflate(R.layout.changelogver15, null);
            dialog.setContentView(layout);
            View confirm = layout.findViewById(R.id.ok);
            layout.setBackgroundColor(0xfffffffe);
            confirm.setOnClickListener(new DismissClickListener(this, dialog));
        } else if (id == 1) {
            String str1 = (String) getResources().getText(R.string.remindalways);
            String str3 = (String) getResources().getText(R.string.remind3hour);
            String str4 = (String) getResources().getText(R.string.remind6hour);
            String str5 = (String) getResources().getText(R.string.remind2);
            String str6 = (String) getResources().getText(R.string.remind3);
            final String[] time = {str1, str3, str4, str5, str6,
                    (String) getResources().getText(R.string.remind7)};
            // -2 = always notify, -1 = never notify
            final long[] timeLong = {-2L, 3 * AlarmManager.INTERVAL_HOUR,
                    6 * AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HALF_DAY,
                    AlarmManager.INTERVAL_DAY, -1L};
            // Preselects the entry equal to alarmInterval. The default 21600000 ms equals 6 *
            // INTERVAL_HOUR, so index 2 is checked. A value not in the table leaves checked at -1,
            // which selects nothing.
            int checked = -1;
            for (int i = 0; i < timeLong.length; i++) {
                if (timeLong[i] == alarmInterval)
                    checked = i;
            }
            dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.NotificationSettings)
                    .setSingleChoiceItems(time, checked,
                            new TimeIntervalClickListener(this, time, timeLong)).create();
            dialog.getWindow().setWindowAnimations(R.style.mystyle);
            return dialog;

        } else if (id == 123321) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.optionmenuthanks)
                    .setMessage(R.string.thanks);
            builder.setPositiveButton(android.R.string.ok,
                    new EmptyClickListener(this));
            dialog = builder.create();
            dialog.getWindow().setWindowAnimations(R.style.mystyle);
            return dialog;
        }
        return dialog;
    }

    /**
     * The adapter position is what the click listener receives, so the order of the label and icon
     * arrays fixes what each row means. The two arrays must have the same length. The uninstall
     * row appears only when canUninstall is true, and hideStoreLinks drops the store-page row.
     */
    Dialog buildAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ActionListAdapter adapter = null;
        if (!hideStoreLinks)
            adapter = canUninstall ? new ActionListAdapter(this, new int[] {
                    R.string.open, R.string.Manager,
                    R.string.PalyStorePage,
                    R.string.uninstall}, new int[] {R.drawable.run,
                    R.drawable.detail, R.drawable.home,
                    R.drawable.uninstall}) : new ActionListAdapter(this,
                    new int[] {R.string.open, R.string.Manager,
                            R.string.PalyStorePage}, new int[] {
                    R.drawable.run, R.drawable.detail,
                    R.drawable.home});
        else {
            adapter = canUninstall ? new ActionListAdapter(this, new int[] {
                    R.string.open, R.string.Manager, R.string.uninstall}, new int[] {
                    R.drawable.run, R.drawable.detail, R.drawable.uninstall}) : new ActionListAdapter(this,
                    new int[] { R.string.open, R.string.Manager }, new int[] {
                    R.drawable.run, R.drawable.detail });
        }
        if (selectedLabel != null)
            builder.setTitle(selectedLabel);
        builder.setAdapter(adapter, new AppActionClickListener(this));
        return builder.create();
    }

    /**
     * Tries the market: scheme first and falls back to the web developer search only if starting
     * that activity throws. A second failure is only printed.
     */
    protected void openDeveloperStore() {
        try {
            Uri uri = Uri.parse("market://search?q=pub:SampleDev");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        } catch (Exception e) {
            try {
                e.printStackTrace();
                Uri uri = Uri
                        .parse("https://play.google.com/store/apps/developer?id=pub:SampleDev");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Opens this app's own store page, trying the market: scheme first and the web page only if
     * that throws.
     */
    final void rateApp() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            try {
                e.printStackTrace();
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                        + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Acts on the time since lastStopTime. One hour or more recreates the activity with
     * fromRestart set; five minutes or more only rescans. Example: returning after 600000 ms (10
     * minutes) rescans, and returning after 2 hours recreates. Before API 11, recreate is imitated
     * by finishing and restarting the same intent with animations suppressed.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onRestart() {
        Log.d("p", "Restart");
        super.onRestart();
        if (System.currentTimeMillis() - lastStopTime >= DateUtils.HOUR_IN_MILLIS) {
            fromRestart = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                recreate();
            else {
                Intent intent = getIntent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        } else if (System.currentTimeMillis() - lastStopTime >= 5 * DateUtils.MINUTE_IN_MILLIS) {
            try {
                startCacheScan();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Request code 102 finishes this activity whatever the result code is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 102) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The lastStopTime recorded here drives onRestart's interval checks.
     */
    @Override
    protected void onStop() {
        Log.d("p", "Stop");
        lastStopTime = System.currentTimeMillis();
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    /**
     * Plays the dismiss animation on the icon. Its ChainedAnimationListener receives the icon, the
     * new resource id, the loaded show animation and the caller's listener.
     */
    private void animateIcon(final ImageView icon, final int icon2,
                             Animation.AnimationListener listener) {
        Animation dismiss, scale;
        dismiss = AnimationUtils.loadAnimation(getApplication(),
                R.anim.dismiss);
        scale = AnimationUtils.loadAnimation(getApplication(), R.anim.show);
        dismiss.setAnimationListener(new ChainedAnimationListener(this,
                icon, icon2, scale, listener));
        icon.startAnimation(dismiss);
    }

    /**
     * Same as the overload above, but uses a LoopAnimationListener and has no caller listener to
     * pass on.
     */
    private void animateIcon(final ImageView icon, final int icon2) {
        Animation dismiss, scale;
        dismiss = AnimationUtils.loadAnimation(getApplication(),
                R.anim.dismiss);
        scale = AnimationUtils.loadAnimation(getApplication(), R.anim.show);
        dismiss.setAnimationListener(new LoopAnimationListener(this, icon,
                icon2, scale));
        icon.startAnimation(dismiss);
    }

    /**
     * The icon animates toward the style being switched to: list style shows appsIcon next and
     * grid style shows listIcon, each with the matching switch listener.
     */
    protected void toggleStyleIcon() {
        if (viewStyle == 0) {
            animateIcon(styleIcon, currentTheme.appsIcon,
                    new ListToGridListener(this));
        } else {
            animateIcon(styleIcon, currentTheme.listIcon,
                    new GridToListListener(this));
        }
    }

    final void showNotifyDialog() {
        showDialog(1);
    }

    /**
     * The progress views are looked up once and cached, but the text and pin are recolored on
     * every call, so theme changes reach them.
     */
    @SuppressLint("NewApi")
    public LinearLayout getProgressLayout() {
        if (progressLayout == null) {
            progressLayout = findViewById(R.id.pg);
            progressText = progressLayout
                    .findViewById(R.id.pgtext);
            pinProgress = progressLayout
                    .findViewById(R.id.pin_progress);
        }
        progressText.setTextColor(currentTheme.accentColor);
        pinProgress.setC(currentTheme.accentColor);
        return progressLayout;
    }

    /**
     * Exceptions from analytics are swallowed so tracking does not interrupt the caller.
     */
    void trackEvent(String category, String action, String label) {
        try {
            EasyTracker.getInstance(this).send(
                    MapBuilder.createEvent(category, action, label,
                            null).build());
        } catch (Exception e) {

        }
    }

    /**
     * Whole hours from when to now, truncated, with a negative gap giving 0. Example: a gap of
     * 9000000 ms is 2.5 h, which returns 2.
     */
    private long hoursBetween(long when, long now) {
        long diff = now - when;
        return diff >= 0 ? (long) (diff / 3600000.0) : 0;
    }

    /**
     * Shows at most once per activity instance. The dialog is built on first use and kept in
     * promoDialog. promoShown is already true when a build or show failure is printed and
     * swallowed, so later calls do not retry.
     */
    public void showPromoDialog() {
        if (!promoShown) {
            promoShown = true;
            trackEvent("begin_dialog", "show", "");
            try {
                if (promoDialog == null) {
                    promoDialog = new Dialog(this,
                            R.style.myBackgroundStyle);
                    promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View layout = inflater.inflate(
                            R.layout.promoteatbegin, null);
                    promoDialog.setContentView(layout);
                    layout.setBackgroundColor(0xfffffffe);
                    final View rateNowButton = promoDialog.findViewById(R.id.pro_ok);
                    final View laterButton = promoDialog.findViewById(R.id.more);
                    final View neverButton = promoDialog.findViewById(R.id.cancel);
                    rateNowButton.setOnClickListener(new RateYesClickListener(
                            this));
                    laterButton.setOnClickListener(new RateCancelClickListener(
                            this));
                    neverButton.setOnClickListener(new RateNeverClickListener(
                            this));
                    promoDialog.getWindow().setWindowAnimations(R.style.mystyle);
                }

                promoDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets lastStopTime so onRestart also measures from this scan, and prints the current stack
     * trace to stderr. It then refreshes packageManager and starts a CacheScanTask, on the thread
     * pool from API 11 on so it does not queue behind other AsyncTasks.
     */
    @SuppressLint("NewApi")
    public void startCacheScan() {
        lastStopTime = System.currentTimeMillis();
        Thread.dumpStack();

        packageManager = getPackageManager();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new CacheScanTask(this).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        else {
            new CacheScanTask(this).execute(new String[0]);
        }
    }

    /**
     * Under the allApps lock, fills icon and name only for rows that have no icon, and each such
     * row needs a non-null "appinfo". Rows that already have an icon also keep their name.
     * dataLoaded is set before the loop.
     */
    public void loadAppIcons() {
        dataLoaded = true;
        synchronized (allApps) {
            for (Map<String, Object> info : allApps) {
                ApplicationInfo appinfo = (ApplicationInfo) info
                        .get("appinfo");
                if (info.get("icon") == null) {
                    info.put(
                            "icon",
                            appinfo.loadIcon(getPackageManager()));
                    info.put(
                            "name",
                            appinfo.loadLabel(packageManager)
                                    .toString());
                }
            }
        }
    }

    /**
     * switchOrder flips sortOrder between 0 (size) and 1 (name) before sorting, and the order is
     * then saved and committed either way. displayedApps is sorted in place under its own lock,
     * both adapters are notified and the grid animation replays. gridAdapter must already exist.
     */
    public void sortApps(boolean showHint, boolean switchOrder) {
        if (switchOrder) {
            if (sortOrder == 0)
                sortOrder = 1;
            else
                sortOrder = 0;
        }
        prefsEditor.putInt("sort", sortOrder);
        prefsEditor.commit();
        if (sortOrder == 0) {
            synchronized (displayedApps) {
                Collections.sort(displayedApps, new SizeComparator(this));
            }
            if (showHint) {
                cancelToast();
                toast = Toast.makeText(this, R.string.sortbysize,
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            synchronized (displayedApps) {
                Collections.sort(displayedApps, new ItemNameComparator(this));
            }
            if (showHint) {
                cancelToast();
                toast = Toast.makeText(this, R.string.sortbyname,
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        setupListAnimation();
        if (listAdapter != null)
            listAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
        setupGridAnimation();
        gridView.startLayoutAnimation();
    }

    /**
     * Turns each AppCacheInfo into a row map with name, icon, colored size text, numeric size
     * under "sizen", package, appinfo and canuninstall, and adds the sizes into totalCacheSize.
     * Rows are sorted by sortOrder and copied into allApps and appsWithCache. displayedApps is
     * then refilled from one of them according to listMode and returned itself, not a copy.
     */
    final List<Map<String, Object>> buildDisplayList() {
        List<Map<String, Object>> rawList = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> appsWithCache_temp = new ArrayList<Map<String, Object>>();
        totalCacheSize = 0;
        synchronized (appCacheItems) {
            for (AppCacheInfo info : appCacheItems) {
                Map<String, Object> item = new HashMap<String, Object>();
                item.put("name", info.getLabel());
                item.put("icon", info.getIcon());
                item.put("size", Html.fromHtml(MemoryCleaner
                        .formatColoredText(info.getSize(), info.getSizeText())));
                item.put("sizen", info.getSize());
                item.put("package", info.getPackageName());
                item.put("appinfo", info.appInfo);
                // System apps, with FLAG_SYSTEM set, get canuninstall false. A row without
                // ApplicationInfo is treated as uninstallable.
                if (info.appInfo != null)
                    item.put("canuninstall",
                            (info.appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM);
                else {
                    item.put("canuninstall", true);
                }
                rawList.add(item);
                totalCacheSize += info.getSize();
                // Only positive sizes reach appsWithCache. Example: items of 0, 40000 and 120000
                // bytes give allApps three rows, appsWithCache two rows, and a totalCacheSize of
                // 160000.
                if (info.getSize() > 0)
                    appsWithCache_temp.add(item);
            }
        }
        // Each sort order uses two comparator classes, one for each list.
        if (sortOrder == 0) {
            Collections.sort(rawList, new ItemSizeComparator(this));
            Collections.sort(appsWithCache_temp, new ItemSizeSorter(this));
        } else {
            Collections.sort(rawList, new ItemNameSorter(this));
            Collections.sort(appsWithCache_temp, new ItemNameOrderComparator(this));
        }
        synchronized (allApps) {
            allApps.clear();
            allApps.addAll(rawList);
        }
        synchronized (appsWithCache) {
            appsWithCache.clear();
            appsWithCache.addAll(appsWithCache_temp);
        }
        if (listMode == 0)
            synchronized (displayedApps) {
                displayedApps.clear();
                displayedApps.addAll(allApps);
                return displayedApps;
            }
        else {
            synchronized (displayedApps) {
                displayedApps.clear();
                displayedApps.addAll(appsWithCache);
                return displayedApps;
            }
        }
    }

    /**
     * Builds the rows once from appCacheItems. The list and grid adapters both show displayedApps,
     * which this refills in place.
     */
    void refreshListData() {
        buildDisplayList();
    }

    /**
     * Rebinds the grid to displayedApps with the current theme's cell layout, without building the
     * rows again.
     */
    void refreshGridData() {
        setGridAdapter(false);
    }

    /**
     * After a clean: the rows, the total and appsWithCache are rebuilt from what appCacheItems
     * still holds.
     */
    void rebuildCacheList() {
        refreshListData();
        refreshGridData();
    }

    /**
     * Called on the scan's worker thread once every package's sizes have arrived.
     */
    void finishLoading() {
        dataLoaded = true;
    }

    /**
     * When totalCacheSize is 0, this only shows a toast and shakes the clear icon. Otherwise it
     * animates the icon to cleanedIcon, shows the working dialog and sets cleanDone. It then
     * copies the package names of appsWithCache under that list's lock and passes them to a
     * CleanTask, on the thread pool from API 11 on.
     */
    @SuppressLint("NewApi")
    final void cleanCache(main packageCacheCleaner) {
        cleaning = true;
        if (totalCacheSize == 0) {
            Toast.makeText(this, R.string.nocacheneedclean, Toast.LENGTH_SHORT).show();
            Animation shake = AnimationUtils
                    .loadAnimation(this, R.anim.shake);
            findViewById(R.id.clearimg).startAnimation(shake);
        } else {
            animateIcon(
                    (ImageView) findViewById(R.id.clearimg),
                    currentTheme.cleanedIcon);
            showDialog(workingDialogId);
            cleanDone = true;

            final ArrayList<String> packageList = new ArrayList<String>();
            Log.d("aaa", "t22");
            if (appsWithCache != null) {
                synchronized (appsWithCache) {
                    for (Map<String, Object> info : appsWithCache)
                        packageList.add((String) info.get("package"));
                }
            }
            Log.d("aaa", "t11");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new CleanTask(this).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, packageList);
            else
                new CleanTask(this).execute(packageList);
        }
    }

    /**
     * Back presses that reach this method go to RateMaker.startRate instead of finishing the
     * activity directly.
     */
    @Override
    public void onBackPressed() {
        RateMaker.startRate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
