/*
 * Builds and shows an interstitial ad as an Android Dialog, from a server ad response, a mediation
 * adapter, or a stored bacon list entry. loadAd resolves the unit ID and calls
 * loadCachedOrRemote(true), which tries the bacon list, then cached JSON under an hour old, then
 * the network. It either stores the fetched JSON as cache or keeps a mediation adapter. show()
 * later plays the adapter, or renders a bacon entry or the cached JSON through showAdData.
 * showAdData picks a layout from popupType, pcode and the image URLs, and starts image requests
 * whose callback classes share imageLoader and imageLoaded with this dialog. Results reach callers
 * only through adCallback, which may be null everywhere.
 */
package com.fennera.sdk;

import com.fennera.sdk.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import core.image.ImageRequest;
import core.sdk.dialog.BaconListCallback;
import core.sdk.dialog.BaconListTask;
import core.sdk.dialog.ChargeRequestCallback;
import core.sdk.dialog.SkipClickListener;
import core.sdk.dialog.SkipTimerTask;

import com.imaging.ImageLoader;
import com.fennera.db.BaconDB;
import com.fennera.manager.AdapterObject;
import com.fennera.manager.BlurTransformation;
import com.fennera.manager.LogPrint;
import com.fennera.manager.MediationManager;
import com.fennera.manager.FenneraHttpService;
import com.fennera.manager.SpManager;
import com.fennera.manager.Utils;
import com.fennera.sdk.callback.iFenneraCommonAdCallback;
import com.fennera.sdk.callback.iFenneraInterstitialAdCallback;
import com.fennera.sdk.callback.iFenneraMediationCallback;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialDialog extends Dialog implements View.OnClickListener {
    /**
     * Used for SpManager, resources and the screen receiver. It is cast to Activity in
     * loadCachedOrRemote and InterstitialChromeClient, so those paths need an Activity context.
     */
    public final Context context;
    public LinearLayout container;
    public RelativeLayout fullImageLayout;
    public WebView topWebView ;
    public VideoView videoView ;
    public TextView skipView ;
    /**
     * Holds a Key.INTERSTITIAL_TYPE name. The constructors load it from SpManager and setType
     * overwrites it; applyWindowSize, showAdData and MediationManager branch on it.
     */
    public String popupType ;
    /**
     * A new loader is built by each image-layout showAdData call. The image callback classes reach
     * it through their dialog reference, so they must only run after it is assigned.
     */
    public ImageLoader imageLoader;
    public ProgressBar progressBar ;
    public iFenneraInterstitialAdCallback adCallback = null;
    /**
     * When true, showAdData skips the video and web layout, resets the window to the windowed
     * size, then clears the flag.
     */
    public boolean customLayout = false ;
    /**
     * Counts loadAd retries while no unit ID is known. Once it exceeds 5, it is reset to 0 and the
     * load fails.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);

    public String unitId = null;
    /**
     * Link opened by the fennera_mark view. It is set from client[0] for server data and left
     * unchanged for bacon data.
     */
    public String fenneraInfo;
    /**
     * Set from a mediation adapter named appbacon before loadBaconData runs; loadBaconData fails
     * without it.
     */
    public String baconUnitId = null;

    /**
     * Set when mediation yields an adapter and cleared when a server response is cached instead.
     * show() prefers it while isAdLoad() is true.
     */
    public AdapterObject adapter;

    /**
     * Flag shared by the product image paths. The load targets set it true, MainImageCallback
     * resets it to false, and the delayed retry runnables skip their retry once it is true.
     */
    public boolean imageLoaded ;

    /**
     * Set only by setType(FULL) and never reset. showWhenReady sizes the window from it.
     */
    public boolean fullType ;

    public String playUrl ;
    public String clickUrl;
    /**
     * clickUrl and chargeSec feed the charge request in requestAd. chargeSec is the video length
     * in whole seconds, set when the video completes.
     */
    public String chargeSec;

    /**
     * Registered while the dialog is attached to a window. Screen off pauses a playing video and
     * resets the skip label. Screen on resumes only if playback had moved past position 0.
     */
    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                    handler.removeCallbacksAndMessages(handler);
                    skipView.setText(" Skip ");
                }
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                if (videoView != null && videoView.getCurrentPosition() > 0)
                    videoView.start();
            }
        }
    };

    /**
     * Reset to 0 each time a prepared video starts playing, just before the skip timer is
     * scheduled.
     */
    public int skipCountdown ;

    /**
     * Created lazily by startSkipTimer and shared with the skip timer tasks. It stays null until
     * the first video starts.
     */
    public Handler handler;

    /**
     * Recomputed by updateShortcutFlag. It selects the bacon list path in loadCachedOrRemote and
     * show(), and makes isLoaded report true.
     */
    public boolean baconMode;

    /**
     * Stays -1 unless setImageSizeLimit changes it; passed through unchanged to
     * CommonUtils.loadAdData.
     */
    public int imageSizeLimit = -1;

    /**
     * Sizes the dialog window: the full type takes the whole display, SMALL a 300 by 300 dp
     * square, and any other type the display minus 60 dp of width and 120 dp of height. The
     * navigation bar height is also subtracted when the device has neither a permanent menu key
     * nor a back key. Example at density 3 on a 1080 by 1920 display: 1080 - 180 = 900 wide and
     * 1920 - 360 = 1560 high, before any navigation bar subtraction. A negative stored dim amount
     * is replaced by 0.6.
     */
    public final void applyWindowSize(boolean isFullType) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            if (isFullType) {
                params.width = dm.widthPixels;
                params.height = dm.heightPixels;
            } else if (popupType.equals(Key.INTERSTITIAL_TYPE.SMALL.toString())) {
                params.width = Utils.convertDpToPx(context, 300);
                params.height = Utils.convertDpToPx(context, 300);
            } else {
                params.width = dm.widthPixels - Utils.convertDpToPx(context, 60);
                params.height = dm.heightPixels - Utils.convertDpToPx(context, 120);
                boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
                boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

                if (!hasMenuKey && !hasBackKey) {
                    params.height -= Utils.getNavigationBarHeight(context);
                }
            }

            int margin = params.height;

            float dimAmount = SpManager.getFloat(context);
            if (dimAmount < 0)
                dimAmount = 0.6f;

            params.dimAmount = dimAmount;

            // Flags are only added here, never cleared. A later call in the other mode leaves both
            // FULLSCREEN and DIM_BEHIND set.
            getWindow().addFlags(isFullType ? WindowManager.LayoutParams.FLAG_FULLSCREEN : WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(params);
        }
    }

    /**
     * Both constructors read the stored popup type and size the window at once. showWhenReady and
     * showAdData may resize it again later.
     */
    public InterstitialDialog(Context context, iFenneraInterstitialAdCallback callback) {
        super(context, R.style.ThemeDim);
        this.adCallback = callback;
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.popupType = SpManager.getString(this.context, "Key.INTERSTITIAL_POPUP_TYPE");

        if (this.popupType.equals(Key.INTERSTITIAL_TYPE.FULL.toString())) {
            applyWindowSize(true);
        } else {
            applyWindowSize(false);
        }
    }

    /**
     * Same setup as the other constructor, but adCallback stays null until setAdListener is
     * called.
     */
    public InterstitialDialog(Context context) {
        super(context, R.style.ThemeDim);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.popupType = SpManager.getString(this.context, "Key.INTERSTITIAL_POPUP_TYPE");

        if (this.popupType.equals(Key.INTERSTITIAL_TYPE.FULL.toString())) {
            applyWindowSize(true);
        } else {
            applyWindowSize(false);
        }
    }

    public static void displayAd(InterstitialDialog dialog, JSONObject jsonObject, boolean baconData) {
        dialog.showAdData(jsonObject, baconData);
    }

    /**
     * Runs showWhenReady and returns this for chaining. It does not display the dialog; show()
     * does.
     */
    public InterstitialDialog build() {
        showWhenReady();
        return this;
    }

    /**
     * Reports onClosed only when the dialog was showing, so a second call does nothing.
     */
    public void close() {
        if (isShowing()) {
            dismiss();
            if (adCallback != null)
                adCallback.onClosed();
        }
    }

    /**
     * Polls once a second on the current thread's looper until FenneraSDK.get returns an instance,
     * with no retry limit. It then clears the cached ad JSON, resizes the window from fullType and
     * recomputes baconMode.
     */
    public void showWhenReady() {
        FenneraSDK fenneraInstance = FenneraSDK.get(context);
        if (fenneraInstance == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showWhenReady();
                }
            }, 1000);
            return;
        }

        SpManager.setString(context, "Key.INTERSTITIAL_CACHE_DATA", "");

        applyWindowSize(fullType);

        updateShortcutFlag();
    }

    /**
     * Finds ad data in this order: the bacon list when baconMode and the visible flag are both
     * set, cached JSON younger than an hour, then the server. With cacheJsonOnly true it only
     * preloads and reports availability through onLoadedAdInfo, running mediation for server data.
     * With false it renders what it finds straight away through showAdData.
     */
    public void loadCachedOrRemote(final boolean cacheJsonOnly) {
        if (baconMode && SpManager.getBoolean(context, "Key.BACON_INTERSTITIAL_VISIBLE")) {
            String baconList = SpManager.getString(context, "Key.BACON_URL_LIST_DATA");
            // In preload mode an empty bacon list turns bacon mode off, both for this dialog and
            // in SpManager. The flow then falls through to the normal cache and server path.
            if (cacheJsonOnly) {
                if (Utils.getBaconCount(baconList) >= 1) {
                    if (adCallback != null) {
                        adCallback.onLoadedAdInfo(true, "");
                    }
                    return;
                } else {
                    baconMode = false;
                    SpManager.setBoolean(context, "Key.BACON_INTERSTITIAL_VISIBLE", false);
                }
            } else if (!TextUtils.isEmpty(baconList)) {
                String jsonStr = Utils.getRandomBacon(baconList);
                if (!TextUtils.isEmpty(jsonStr)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        showAdData(jsonObject, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        }

        long cacheDataTime = SpManager.getLong(context, "Key.INTERSTITIAL_CACHE_DATA_TIME");
        // Example: data cached at time t ms is dropped once the current time passes t + 3,600,000
        // ms.
        if (System.currentTimeMillis() > (cacheDataTime + 1 * 60 * 60 * 1000)) {
            SpManager.setString(context, "Key.INTERSTITIAL_CACHE_DATA", "");
        }

        final String cacheData = SpManager.getString(context, "Key.INTERSTITIAL_CACHE_DATA");
        if (!TextUtils.isEmpty(cacheData)) {
            // A preload with a cache hit reports success and dismisses. The cache stays in place
            // for show() to render.
            if (cacheJsonOnly) {
                if (adCallback != null)
                    adCallback.onLoadedAdInfo(true, "");
                dismiss();
                return;
            }
            // Rendering is posted to the main looper because showAdData touches views. The cache
            // is cleared only after a successful parse, so malformed JSON stays until it expires.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(cacheData);

                        showAdData(jsonObject, false);

                        SpManager.setString(context, "Key.INTERSTITIAL_CACHE_DATA", "");
                    } catch (JSONException e) {
                        e.toString();
                    }
                }
            });
            return;
        }

        // With no network and no listener, an Activity context is finished in show mode; the cast
        // fails for any other kind of context.
        if (!Utils.isConnectNetwork(context)) {
            if (adCallback != null) {
                adCallback.onLoadedAdInfo(false, "noConnectNetwork");
                dismiss();
            } else {
                dismiss();
                if (!cacheJsonOnly) {
                    ((Activity) context).finish();
                }
            }
            return;
        }

        Map<String, String> paramMap = CommonUtils.getDefaultParams(context);

        paramMap.put("s", unitId);

        // The result callback may arrive off the main thread, so a success is posted to the main
        // looper before any view or mediation work.
        CommonUtils.loadAdData(context, unitId, paramMap, false, imageSizeLimit, false, new iFenneraCommonAdCallback() {
            @Override
            public void onLoadedFenneraAdData(final boolean isLoaded, final JSONObject jsonObject, String errorMessage) {
                if (isLoaded) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (cacheJsonOnly) {
                                // In preload mode the fetched JSON goes to MediationManager. Each
                                // of its callbacks ends in exactly one onLoadedAdInfo report, or a
                                // click event.
                                MediationManager mediationManager = new MediationManager(
                                        context,
                                        jsonObject,
                                        popupType
                                );
                                mediationManager.LoadMediation(new iFenneraMediationCallback() {
                                    @Override
                                    public void onAdAdapter(AdapterObject adapter) {
                                        // An adapter result discards any cached JSON, so isLoaded
                                        // and show() depend on the adapter alone.
                                        SpManager.setString(context, "Key.INTERSTITIAL_CACHE_DATA", "");

                                        InterstitialDialog.this.adapter = adapter;
                                        if (adCallback != null)
                                            adCallback.onLoadedAdInfo(true, "");
                                    }

                                    @Override
                                    public void onAdFailedToLoad(String message) {
                                        if (adCallback != null) {
                                            adCallback.onLoadedAdInfo(false, "No fill");
                                        }
                                    }

                                    @Override
                                    public void onAdImpression() {

                                    }

                                    @Override
                                    public void onAdClicked() {
                                        if (adCallback != null)
                                            adCallback.onClickEvent(Key.INTERSTITIAL_KEYCODE.ADCLICK);
                                    }

                                    @Override
                                    public void onAdClosed() {
                                        if (adCallback != null)
                                            adCallback.onClickEvent(Key.INTERSTITIAL_KEYCODE.CLOSE);
                                    }

                                    @Override
                                    public void onAppFinish() {

                                    }

                                    @Override
                                    public void onAdCancel() {
                                        if (adCallback != null)
                                            adCallback.onClickEvent(Key.INTERSTITIAL_KEYCODE.CLOSE);
                                    }

                                    @Override
                                    public void onLoadedAdData(String data, AdapterObject adapter) {
                                        // Empty data, or data containing the demouser1 marker, is
                                        // reported as no fill and is not cached.
                                        if (TextUtils.isEmpty(data) || data.contains("userid=demouser1")) {
                                            if (adCallback != null)
                                                adCallback.onLoadedAdInfo(false, "No fill");
                                            return;
                                        }

                                        try {
                                            // An adapter named appbacon switches to the bacon list
                                            // flow instead of caching the data.
                                            if (adapter.getName().toLowerCase().equals("appbacon")) {
                                                baconUnitId = adapter.getUnitId();
                                                loadBaconData();
                                                return;
                                            }

                                            JSONObject jsonObject = new JSONObject(data);
                                            // A first client entry with length 0 means no fill.
                                            // Parse errors are only logged, and the data is cached
                                            // anyway.
                                            if (jsonObject.getJSONArray("client").getJSONObject(0).optInt("length") == 0) {
                                                if (adCallback != null)
                                                    adCallback.onLoadedAdInfo(false, "No fill");
                                                return;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Storing the raw data with a timestamp and clearing
                                        // adapter makes show() render this response through
                                        // showAdData later.
                                        SpManager.setString(context, "Key.INTERSTITIAL_CACHE_DATA", data);
                                        SpManager.setLong(context, "Key.INTERSTITIAL_CACHE_DATA_TIME", System.currentTimeMillis());

                                        InterstitialDialog.this.adapter = null;
                                        if (adCallback != null)
                                            adCallback.onLoadedAdInfo(true, "");
                                    }
                                });
                            } else {
                                showAdData(jsonObject, false);
                                SpManager.setString(context, "Key.INTERSTITIAL_CACHE_DATA", "");
                            }
                        }
                    });
                } else {
                    if (adCallback != null) {
                        adCallback.onLoadedAdInfo(false, errorMessage);
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns true in bacon mode, when cached JSON exists, or when the adapter reports a loaded
     * ad. In bacon mode it does not check that any bacon entry actually exists.
     */
    public boolean isLoaded() {
        if (!baconMode && TextUtils.isEmpty(SpManager.getString(context, "Key.INTERSTITIAL_CACHE_DATA")) && (adapter == null || !adapter.isAdLoad())) {
            return false;
        }

        return true;
    }

    /**
     * Reads the stored popup type, not the field, so only a SHORTCUT type persisted by setType can
     * enable bacon mode. The checkable flag and a non-empty bacon unit value are also required.
     */
    public final void updateShortcutFlag() {
        baconMode = false;
        String popupType = SpManager.getString(context, "Key.INTERSTITIAL_POPUP_TYPE");
        if (!TextUtils.isEmpty(popupType)) {
            if (popupType.equals(Key.INTERSTITIAL_TYPE.SHORTCUT.toString())) {
                baconMode = true;
                if (!SpManager.getBoolean(context, "Key.BACON_INTERSTITIAL_CHECKABLE")) {
                    baconMode = false;
                }

                String baconList = SpManager.getString(getContext(), "Key.FENNERA_MEDIA_BACON_S_VALUE");
                if (TextUtils.isEmpty(baconList)) {
                    baconMode = false;
                }
            }
        }
    }

    /**
     * Retries with a linear backoff until a unit ID is found, the n-th retry waiting n * 300 ms.
     * The limit check runs before the increment, so loadAd runs seven times, with waits of 300 to
     * 1800 ms, before failing with Empty UnitId and resetting the counter.
     */
    public void loadAd() {
        if (retryCount.get() > 5) {
            retryCount.getAndSet(0);
            if (adCallback != null)
                adCallback.onLoadedAdInfo(false, "Empty UnitId");
            return;
        }

        if (TextUtils.isEmpty(unitId)) {
            unitId = SpManager.getString(getContext(), "Key.FENNERA_MEDIA_INTRO_S_VALUE");
        }

        if (!TextUtils.isEmpty(unitId)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // true means this call only preloads and reports; rendering waits for show().
                    loadCachedOrRemote(true);
                }
            }, 10);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            }, retryCount.incrementAndGet() * 300);
        }
    }

    public void loadBaconAd() {
        loadBaconData();
    }

    /**
     * Needs a bacon unit ID and a particular installed package, and reports a failure without
     * either. A list saved within the last hour is reused through BaconListTask. Otherwise the
     * list is fetched again and BaconListCallback handles the response.
     */
    public final void loadBaconData() {
        if (TextUtils.isEmpty(baconUnitId)) {
            if (adCallback != null) {
                adCallback.onLoadedAdInfo(false, "Empty bacon UnitId");
            }
            return;
        }

        if (!Utils.isPackageInstalled("com.nhn.android.search", context)) {
            if (adCallback != null) {
                adCallback.onLoadedAdInfo(false, "No fill");
            }
            return;
        }

        boolean isDownload = false;
        long baconListDownloadTime = SpManager.getLong(context, "Key.BACON_LIST_DOWNLOAD_SAVE_TIME");
        // isDownload is true when the last save is under an hour old, which selects the stored
        // list instead of a fetch.
        if (!(System.currentTimeMillis() > (baconListDownloadTime + 1 * 60 * 60 * 1000))) {
            isDownload = true;
        }

        if (!isDownload) {
            FenneraHttpService.get(context,
                    Url.DOMAIN_PROTOCOL + "www.adserver.example/servlet/API/ver2.0/JSON/sNo/" + baconUnitId
                            + "/BACON?type=availableUrlList", null).execute(new BaconListCallback(this));
        } else {
            final String baconList = CommonUtils.getBaconList(context);
            if (TextUtils.isEmpty(baconList)) {
                if (adCallback != null) {
                    adCallback.onLoadedAdInfo(false, "wrong bacon Unit or No fill");
                }
                return;
            }

            new Handler().postDelayed(new BaconListTask(this, baconList), 10);
        }
    }

    /**
     * Makes the top web view fill its parent. Used when there is no video, so the web content
     * takes the whole area.
     */
    public final void resizeTopWebView() {
        if (topWebView != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            topWebView.setLayoutParams(params);
        }
    }

    /**
     * These static bridges let the helper classes call Dialog.show and Dialog.hide directly,
     * bypassing this class's overridden show(), which would reload and render ad data instead. The
     * Again variants behave exactly the same.
     */
    public static void callSuperShow(InterstitialDialog dialog) {
        dialog.superShow();
    }

    public static void callSuperShowAgain(InterstitialDialog dialog) {
        dialog.superShow();
    }

    public static void callSuperHide(InterstitialDialog dialog) {
        dialog.superHide();
    }

    public static void callSuperHideAgain(InterstitialDialog dialog) {
        dialog.superHide();
    }

    private void superShow() {
        super.show();
    }

    private void superHide() {
        super.hide();
    }

    /**
     * On completion it sets chargeSec to the whole-second duration and calls requestAd with ctype
     * all; a 15,400 ms video gives "15". It then hides the video and the skip label. The error
     * listener hides both and returns true, which marks the error handled, so the completion
     * listener and its charge request do not run.
     */
    public final void setupVideoListeners() {
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                chargeSec = String.format("%d", videoView.getDuration() / 1000);
                requestAd(InterstitialDialog.this, "all");
                videoView.setVisibility(View.GONE);
                skipView.setVisibility(View.GONE);
            }
        });

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                skipView.setVisibility(View.INVISIBLE);
                // Starting only when not already playing keeps a repeated prepare from restarting
                // playback and the skip timer.
                if (!videoView.isPlaying()) {
                    videoView.start();
                    videoView.setBackgroundColor(Color.alpha(0));
                    skipCountdown = 0;
                    startSkipTimer(InterstitialDialog.this);
                }
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                skipView.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                return true;
            }
        });
    }

    /**
     * Shows the SMALL type as a 300x250 RectBannerView fed with the same JSON. An empty data array
     * reports no fill and shows nothing. The banner is added and loaded on a 10 ms post, after the
     * content view is set.
     */
    public final void showSmallAd(final JSONObject jsonObject) {
        try {
            JSONObject client = jsonObject.getJSONArray("client").getJSONObject(0);
            JSONArray data = client.getJSONArray("data");

            if (data.length() == 0) {
                if (adCallback != null) {
                    adCallback.onLoadedAdInfo(false, "No fill");
                }
                return;
            }

            // Dialog's own show(), not the override, which would reload data.
            super.show();

            if (adCallback != null) {
                adCallback.onOpened();
            }

            setContentView(R.layout.interstitial_fennera_small_layout);
            container = (LinearLayout)findViewById(R.id.container);
            findViewById(R.id.btn_layout).setOnClickListener(this);

            final RectBannerView bannerView = new RectBannerView(context, "BANNER_300x250")
                    .setBannerUnitId(unitId);
            bannerView.prepareView();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    container.addView(bannerView);
                    bannerView.loadAdJson(jsonObject.toString(), false);
                }
            }, 10);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders one ad. SMALL goes to showSmallAd, non-image types go to the video and web layout,
     * and the image types pick a background and an inner layout. baconData true means jsonObject
     * is itself the ad item; false means the item is client[0].data[0]. Every exception is logged
     * and swallowed here.
     */
    public final void showAdData(final JSONObject jsonObject, final boolean baconData) {
        try {
            LogPrint.d("Intersitial AdData : " + jsonObject.toString());

            if (popupType.equals(Key.INTERSTITIAL_TYPE.SMALL.toString())) {
                showSmallAd(jsonObject);
                return;
            }

            // Alternates bacon and normal ads: after a bacon ad the visible flag becomes false, so
            // the next show uses normal data, and after a normal ad it becomes true.
            if (baconMode)
                SpManager.setBoolean(context, "Key.BACON_INTERSTITIAL_VISIBLE", !baconData);

            JSONArray data = null;

            // Any type other than the image layouts shows the video/web layout
            if (!TextUtils.isEmpty(popupType)
                    && !popupType.equals(Key.INTERSTITIAL_TYPE.NORMAL.toString())
                    && !popupType.equals(Key.INTERSTITIAL_TYPE.MEDIATION_NORMAL.toString())
                    && !popupType.equals(Key.INTERSTITIAL_TYPE.FULL.toString())
                    && !popupType.equals(Key.INTERSTITIAL_TYPE.MEDIATION_ADFIT_SMALL.toString())
                    && !customLayout) {

                String adType = URLDecoder.decode(jsonObject.optString("ad_type"), "UTF-8");
                // An ad_type containing 600 selects the 600 video layout, which assigns no
                // progressBar.
                if (!TextUtils.isEmpty(adType) && adType.contains("600")) {
                    setContentView(R.layout.interstitial_video_600_layout);
                } else {
                    setContentView(R.layout.interstitial_video_layout);
                    progressBar = (ProgressBar) findViewById(R.id.pb);
                }

                findViewById(R.id.btn_layout).setOnClickListener(this);

                final WebView bottomWebView = (WebView) findViewById(R.id.web_view);
                topWebView = (WebView) findViewById(R.id.top_web_view);
                videoView = (VideoView) findViewById(R.id.t_video);
                skipView = (TextView) findViewById(R.id.skip_tv);

                setupVideoListeners();

                final String landingUrl = URLDecoder.decode(jsonObject.optString("drcUrl"), "UTF-8");
                clickUrl = URLDecoder.decode(jsonObject.optString("cUrl"), "UTF-8");
                playUrl = URLDecoder.decode(jsonObject.optString("play_url"), "UTF-8");
                boolean animation = jsonObject.optBoolean("animation");

                // The video plays only when a play URL exists and animation is false. The replace
                // rewrites one fixed player-page prefix to an API prefix and leaves other URLs
                // unchanged.
                if (!TextUtils.isEmpty(playUrl) && !animation) {
                    playUrl = playUrl.replace("http://play.wecandeo.com/video/v/?key", "http://api.wecandeo.com/video?k");
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            videoView.setVideoURI(Uri.parse(playUrl));
                        }
                    });
                } else {
                    resizeTopWebView();
                    videoView.setVisibility(View.GONE);
                }

                WebSettings settings = topWebView.getSettings();
                settings.setBuiltInZoomControls(false);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSaveFormData(true);
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);

                InterstitialChromeClient chromeClient = new InterstitialChromeClient();
                topWebView.setWebChromeClient(chromeClient);
                topWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri;
                        if (!url.contains("au_id=")) {
                            uri = Uri.parse(url + (url.contains("?") ? "&au_id=" : "?au_id=")
                                    + SpManager.getString(context, "Key.AUID"));
                        } else {
                            uri = Uri.parse(url);
                        }
                        intent.setData(uri);
                        Utils.getBrowserPackageName(context, uri.toString(), false);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // The bottom web view loads the landing page only after the top content
                        // has finished loading.
                        super.onPageFinished(view, url);
                        if (bottomWebView != null) {
                            bottomWebView.loadUrl(landingUrl);
                        }
                    }
                });
                topWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                // animation true replaces the response html with a fixed player iframe; otherwise
                // the html field is URL-decoded.
                final String htmlData = animation
                        ? "<iframe name=\"elpPlayer\" id=\"elpPlayer\" style=\"position: relative; margin: 0px auto; display: block;\" src=\"http://www.adserver.example/servlet/adPlayLinkBanner?s=17646&elpAdView=true\" marginheight=\"0\" marginwidth=\"0\" scrolling=\"no\" width=\"100%\" height=\"100%\" frameborder=\"0\"></iframe>\n"
                        : URLDecoder.decode(jsonObject.optString("html"), "UTF-8");

                // A null base URL with about:blank as the history URL; errors thrown by the load
                // are swallowed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            topWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", "about:blank");
                        } catch (Exception e) {
                        }
                    }
                });

                // Returning true consumes every touch on the video, so taps reach no controls or
                // click handlers.
                videoView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        return true;
                    }
                });

                if (bottomWebView != null) {
                    bottomWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                        }
                    });
                    bottomWebView.getSettings().setJavaScriptEnabled(true);
                    bottomWebView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int progress) {
                            if (progressBar != null)
                                progressBar.setProgress(progress);
                            // The bar hides at 100 percent and becomes visible again at the next
                            // page start.
                            if (progress == 100) {
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
                return;
            }

            String target;

            // Server data reads client[0] for fenneraInfo, data and target. An empty data array
            // reports no fill before anything is shown.
            if (!baconData) {
                JSONObject client = jsonObject.getJSONArray("client").getJSONObject(0);
                fenneraInfo = client.optString("fenneraInfo");
                data = client.getJSONArray("data");

                target = client.optString("target");

                if (data.length() == 0) {
                    if (adCallback != null) {
                        adCallback.onLoadedAdInfo(false, "No fill");
                    }

                    return;
                }
            } else {
                target = "";
            }

            // A custom layout returns to the windowed size before showing, and the flag is then
            // cleared for the next call.
            if (customLayout) {
                applyWindowSize(false);
            }

            customLayout = false;

            // Dialog's own show(). For bacon ads it may be hidden again below until the image
            // checks finish.
            super.show();

            if (adCallback != null) {
                adCallback.onOpened();
            }

            // RGB_565 uses two bytes per pixel instead of four and has no alpha channel.
            ImageLoader.Builder builder = new ImageLoader.Builder(context);
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            imageLoader = builder.build();

            int pos = 0;

            final JSONObject items;

            if (baconData) {
                items = jsonObject;
            } else {
                items = data.getJSONObject(pos);
            }

            String pcode = items.optString("pcode");

            // The item's own s value, when present, replaces the dialog's unit ID in the
            // impression URL.
            String unitId = TextUtils.isEmpty(items.optString("s")) ? this.unitId : items.optString("s");

            final String siteUrl = items.optString("site_url");
            items.optString("user_id");
            final String drcLink = items.optString("drc_link", "");

            // Link choice: bacon ads use drc_link; server ads use drcUrl, or purl when drcUrl is
            // empty.
            String link = "";
            if (baconData) {
                link = drcLink;
            } else {
                if (TextUtils.isEmpty(items.optString("drcUrl"))) {
                    link = items.optString("purl");
                } else {
                    link = items.optString("drcUrl");
                }
            }

            // For bacon links, a slink query parameter, URL-decoded, replaces the link that gets
            // opened.
            if (baconData) {
                Uri uri = Uri.parse(link);
                String real_url = uri.getQueryParameter("slink");

                if (!TextUtils.isEmpty(real_url)) {
                    link = URLDecoder.decode(real_url, "UTF-8");
                }
            }

            final String finalLink = link;

            final String title;
            if (baconData) {
                title = URLDecoder.decode(items.optString("site_title"), "UTF-8");
            } else {
                title = items.optString("site_name");
            }

            String id;
            if (baconData) {
                id = URLDecoder.decode(items.optString("site_code"), "UTF-8");
            } else {
                // Server ads take the ID from the link's sc parameter, which feeds the frequency
                // call for AT links below.
                id = CommonUtils.getParameter(link, "sc");
            }

            String purl = items.optString("increaseViewKey");

            int[] backgroundVariations
                    = {R.layout.fennera_interstitial_bg,
                    R.layout.fennera_interstitial_bg2,
                    R.layout.fennera_interstitial_bg3};

            // Plain ads without full-size images get one of the two alternative backgrounds at random
            int randomSeed;
            // Example: with pcode empty, and both full-size image strings having their last dot
            // before index 30 (or no dot, giving -1), layout 1 or 2 is picked at random. A longer
            // value in either field keeps layout 0, which can show full-size images.
            if (!baconData && TextUtils.isEmpty(pcode)
                    && items.optString("mimg_720_1230").lastIndexOf(".") < 30
                    && items.optString("mimg_800_1500").lastIndexOf(".") < 30) {
                randomSeed = new Random().nextInt(2) + 1;
            } else {
                randomSeed = 0;
            }

            setContentView(backgroundVariations[randomSeed]);

            fullImageLayout = (RelativeLayout) findViewById(R.id.fullimg_layout);
            container = (LinearLayout) findViewById(R.id.t_layout);
            findViewById(R.id.btn_layout).setOnClickListener(this);

            // Frequency is recorded only for links containing adgubun=AT with a non-empty ID.
            if (link.contains("adgubun=AT") && !TextUtils.isEmpty(id)) {
                CommonUtils.setApFrequency(context, id);
            }

            // An impression is sent, with count 1, only when increaseViewKey is present.
            if (!TextUtils.isEmpty(purl)) {
                Utils.sendAdImpression(
                        context,
                        "www.adserver.example/servlet/API/ver2.0/JSON/sNo/" + unitId + "/VIEW",
                        purl,
                        target,
                        1
                );
            }

            // An empty pcode takes the card layouts; a non-empty pcode takes the product layout in
            // the final else branch.
            if (TextUtils.isEmpty(pcode)) {
                if (randomSeed == 0) {
                    findViewById(R.id.fennera_light).setVisibility(View.INVISIBLE);
                    View.inflate(context, R.layout.interstitial_fennera_ad_layout, container);

                    ImageView backImageView = (ImageView) container.findViewById(R.id.blur_img);
                    final ImageView imageView = (ImageView) container.findViewById(R.id.t_img);
                    TextView titleView = (TextView) container.findViewById(R.id.t_title);
                    LinearLayout descFenneraLayout = (LinearLayout) container.findViewById(R.id.desc_fennera_layout);
                    TextView descView = (TextView) container.findViewById(R.id.t_desc);

                    if (fullImageLayout != null) {
                        fullImageLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    }

                    titleView.setText(title);

                    String descWeb = items.optString("desc_web");
                    if (TextUtils.isEmpty(descWeb)) {
                        if (baconData) {
                            descWeb = URLDecoder.decode(items.optString("site_desc1"));
                        } else {
                            descWeb = items.optString("site_desc1");
                        }
                    }

                    descView.setText(descWeb);

                    // Candidates in priority order; the first one whose extension is jpg, png or
                    // gif wins, and the loop stops. Indexes 0 and 1 are full-size images drawn
                    // over the whole layout, and 2 to 5 go into the card over a blurred backdrop.
                    // Example: if only mimg_640_350 ends in .png, i is 2 and the description
                    // layout becomes visible. An empty value has lastIndexOf -1, so the whole
                    // string is taken as its extension and does not match.
                    String[] img = {
                            items.optString("mimg_720_1230"),
                            items.optString("mimg_800_1500"),
                            items.optString("mimg_640_350"),
                            items.optString("mimg_850_800"),
                            items.optString("mimg_250_250"),
                            items.optString("img")
                    };

                    for (int i = 0; i < img.length; i++) {
                        String ext = img[i].substring(img[i].lastIndexOf(".") + 1);
                        if (ext.equals("jpg") || ext.equals("png") || ext.equals("gif")) {
                            if (i < 2) {
                                container.setVisibility(View.GONE);

                                final ImageView fullImageView = new ImageView(context);
                                fullImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                                fullImageLayout.addView(fullImageView);

                                // The full-size image is requested twice. For bacon ads the second
                                // request carries the callback that checks the image and brings
                                // the dialog back.
                                ImageRequest creator = imageLoader.load(img[i]);
                                creator.prepare();
                                creator.into(fullImageView);

                                if (!baconData) {
                                    ImageRequest request = imageLoader.load(img[i]);
                                    request.prepare();
                                    request.into(fullImageView);
                                } else {
                                    // The bacon dialog is hidden until InstallIconRunnable checks
                                    // the loaded image and shows it through callSuperShowAgain.
                                    callSuperHide(this);
                                    ImageRequest request = imageLoader.load(img[i]);
                                    request.prepare();
                                    request.intoWithCallback(fullImageView,
                                            new InstallIconCallback(this, fullImageView, title, siteUrl, baconData));
                                }
                            } else {
                                if (i == 2) {
                                    descFenneraLayout.setVisibility(View.VISIBLE);
                                }

                                // Without a blur view, this branch loads no image at all.
                                if (backImageView != null) {
                                    ImageRequest creator = imageLoader.load(img[i]);
                                    creator.prepare();
                                    creator.into(imageView);

                                    if (baconData) {
                                        // Bacon dialogs stay hidden until BlurImageTarget checks
                                        // the sharp image and shows them.
                                        callSuperHideAgain(this);
                                    }

                                    backImageView.setAlpha(0.5f);

                                    // The blurred copy fills backImageView at half alpha. Its
                                    // callback then decides whether to reload the sharp image or
                                    // retry it full width.
                                    creator = imageLoader.load(img[i]);
                                    creator.transform(new BlurTransformation(context, 90));
                                    creator.refine();
                                    creator.prepare();
                                    creator.intoWithCallback(backImageView,
                                            new BlurImageCallback(this, img, i, baconData, imageView, title, siteUrl));
                                }
                            }

                            break;
                        }
                    }

                    // bacon_bg is hidden for layout 0; the product branch below hides it only when
                    // the view exists.
                    RelativeLayout bg = (RelativeLayout) findViewById(R.id.bacon_bg);
                    bg.setVisibility(View.GONE);
                } else {
                    // Layouts 1 and 2 each use their own card and a matching click button
                    // drawable.
                    View.inflate(context, (randomSeed == 1 ? R.layout.interstitial_fennera_ad_layout2 : R.layout.interstitial_fennera_ad_layout3), container);

                    ImageView logoView = (ImageView) container.findViewById(R.id.logo1_img);
                    ImageView logo2View = (ImageView) container.findViewById(R.id.logo2_img);
                    ImageView imageView = (ImageView) container.findViewById(R.id.t_img);
                    ImageView btnView = (ImageView) container.findViewById(R.id.t_btn);

                    TextView titleView = (TextView) container.findViewById(R.id.t_title);
                    TextView descView = (TextView) container.findViewById(R.id.t_desc);

                    String logo_url = items.optString("logo2");
                    String schon_logo_url = items.optString("schon_logo");

                    String[] img = {
                            items.optString("mimg_850_800"),
                            items.optString("mimg_250_250"),
                            items.optString("img")
                    };

                    // Only the first image with a supported extension is loaded. If none matches,
                    // imageView stays empty.
                    for (int i = 0; i < img.length; i++) {
                        String ext = img[i].substring(img[i].lastIndexOf(".") + 1);
                        if (ext.equals("jpg") || ext.equals("png") || ext.equals("gif")) {
                            ImageRequest creator = imageLoader.load(img[i]);

                            creator.prepare();
                            creator.adjust();
                            creator.into(imageView);
                            break;
                        }
                    }

                    if (!TextUtils.isEmpty(logo_url)) {
                        imageLoader.load(logo_url).into(logoView);
                    }
                    if (!TextUtils.isEmpty(schon_logo_url))
                        imageLoader.load(schon_logo_url).into(logo2View);

                    imageLoader.loadResource(randomSeed == 1 ? R.drawable.interstitial_click_2 : R.drawable.interstitial_click_3).into(btnView);

                    // The title falls back from desc to pnm, and the description from site_desc1
                    // to site_desc2.
                    String title2 = items.optString("desc");
                    if (TextUtils.isEmpty(title2))
                        title2 = items.optString("pnm");

                    String desc = items.optString("site_desc1");
                    if (TextUtils.isEmpty(desc))
                        desc = items.optString("site_desc2");

                    titleView.setText(title2);
                    descView.setText(desc);
                }
            } else {
                // Product layout: logo, product title and price, two site lines, and a square
                // image sized from the window width.
                RelativeLayout bg = (RelativeLayout) findViewById(R.id.bacon_bg);
                if (bg != null)
                    bg.setVisibility(View.GONE);

                findViewById(R.id.fennera_light).setVisibility(View.VISIBLE);

                View.inflate(context, R.layout.interstitial_sr_layout, container);

                fullImageLayout.setBackgroundColor(Color.parseColor("#eaeaea"));

                final ImageView logoView = (ImageView) container.findViewById(R.id.t_logo);
                final ImageView imageView = (ImageView) container.findViewById(R.id.t_img);

                TextView titleView = (TextView) container.findViewById(R.id.t_title);

                TextView priceView = (TextView) container.findViewById(R.id.t_price);

                TextView title1View = (TextView) container.findViewById(R.id.t_title1);
                TextView title2View = (TextView) container.findViewById(R.id.t_title2);

                ImageView backImageView = (ImageView) container.findViewById(R.id.blur_img);
                RelativeLayout imgLayout = (RelativeLayout) container.findViewById(R.id.image_layout);

                String logo_url = items.optString("logo2");
                if (!TextUtils.isEmpty(logo_url)) {
                    imageLoader.load(logo_url).into(logoView);
                }

                String productTitle = items.optString("pnm");
                String price = items.optString("price");

                if (TextUtils.isEmpty(productTitle)) {
                    productTitle = items.optString("site_desc1");
                }

                title1View.setText(items.optString("site_name"));
                title2View.setText(items.optString("site_desc"));

                if (popupType.equals(Key.INTERSTITIAL_TYPE.FULL.toString())) {
                    titleView.setMaxLines(2);
                }

                titleView.setText(productTitle);
                if (!TextUtils.isEmpty(price)) {
                    // The price is formatted by getCommaNumeric and followed by the fennera_won
                    // string. No price text is set when price is empty.
                    priceView.setText(CommonUtils.getCommaNumeric(price) + context.getResources().getString(R.string.fennera_won));
                }

                String url = items.optString("img");
                if (!TextUtils.isEmpty(url)) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgLayout.getLayoutParams();
                    // Square side = window width minus both horizontal margins; a 900 px window
                    // with 20 px margins gives 860 by 860.
                    layoutParams.height = getWindow().getAttributes().width - layoutParams.leftMargin - layoutParams.rightMargin;
                    layoutParams.width = layoutParams.height;
                    imgLayout.setLayoutParams(layoutParams);

                    // The blurred backdrop (through MainImageCallback) and the sharp image
                    // (through ProductImageCallback) both load from the same URL. Whichever target
                    // sets imageLoaded first stops the delayed retries.
                    if (backImageView != null) {
                        ImageRequest creator = imageLoader.load(url);
                        creator.transform(new BlurTransformation(context, 20));
                        creator.refine();
                        creator.prepare();
                        creator.intoWithCallback(backImageView, new MainImageCallback(this, imageView, url));
                    } else {
                        // With no blur view, imageLoaded starts false, so the ProductImageRetry
                        // fallback can still fire.
                        imageLoaded = false;
                    }

                    ProductImageCallback productCallback = new ProductImageCallback(this, imageView, url);
                    imageLoader.load(url).intoTarget(productCallback);
                }
            }

            ImageView markView = (ImageView) findViewById(R.id.fennera_mark);
            // The mark opens fenneraInfo only when one is known. Bacon ads keep whatever value an
            // earlier server ad left.
            if (markView != null && !TextUtils.isEmpty(fenneraInfo)) {
                markView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.getBrowserPackageName(context, fenneraInfo, false);
                    }
                });
            }

            // A tap reports ADCLICK, then opens finalLink. For bacon ads it first builds a
            // shortcut URL from drc_link, an icon and the title, starts FenneraService with it,
            // records the install in BaconDB, and opens the link with the flag set to true.
            fullImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adCallback != null) {
                        adCallback.onClickEvent(Key.INTERSTITIAL_KEYCODE.ADCLICK);
                    }

                    if (baconData) {
                        try {
                            String icon = items.optString("site_icon");
                            // When site_icon has no .png, the icon falls back to mimg_250_250,
                            // then to img when that is empty. Only drc_link is URL-encoded into
                            // the format.
                            if (!icon.contains(".png")) {
                                icon = items.optString("mimg_250_250");
                                if(TextUtils.isEmpty(icon)) {
                                    icon = items.optString("img");
                                }
                            }

                            String shortCutFormat = "naversearchapp://addshortcut?url=%s&icon=%s&title=%s&serviceCode=nstore&version=7";
                            String shortCutUrl = String.format(shortCutFormat, URLEncoder.encode(drcLink, "utf-8"), icon, title);

                            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(shortCutUrl));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intervalIntent = new Intent(context, FenneraService.class);
                            intervalIntent.putExtra("url", shortCutUrl);
                            context.startService(intervalIntent);

                            BaconDB baconDB = new BaconDB(context);
                            baconDB.insertInstallIcon(title, siteUrl);

                            Utils.getBrowserPackageName(context, finalLink, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.getBrowserPackageName(context, finalLink, false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overrides Dialog.show, so calling show() triggers rendering. A loaded adapter is shown on a
     * 10 ms post, and onOpened fires at once, before adapter.show() runs. Otherwise cancelability
     * is read from SpManager, and a bacon entry or the cached JSON is rendered through showAdData.
     */
    @Override
    public void show() {
        if (adapter != null && adapter.isAdLoad()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A false return from adapter.show() reports no fill after onOpened has
                    // already been sent.
                    if (!adapter.show()) {
                        if (adCallback != null) {
                            adCallback.onLoadedAdInfo(false, "No fill");
                        }
                    }
                }
            }, 10);

            if (adCallback != null) {
                adCallback.onOpened();
            }
        } else {
            setCancelable(SpManager.getBoolean(context, "Key.INTERSTITIAL_CANCELABLE"));

            if (baconMode && SpManager.getBoolean(context, "Key.BACON_INTERSTITIAL_VISIBLE")) {
                String baconList = SpManager.getString(context, "Key.BACON_URL_LIST_DATA");
                if (!TextUtils.isEmpty(baconList)) {
                    String jsonStr = Utils.getRandomBacon(baconList);
                    if (!TextUtils.isEmpty(jsonStr)) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            showAdData(jsonObject, true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                final String cacheData = SpManager.getString(context, "Key.INTERSTITIAL_CACHE_DATA");
                if (!TextUtils.isEmpty(cacheData)) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Here the cache is cleared before parsing, so even malformed JSON
                                // is used up after one attempt.
                                SpManager.setString(context, "Key.INTERSTITIAL_CACHE_DATA", "");
                                JSONObject jsonObject = new JSONObject(cacheData);
                                showAdData(jsonObject, false);
                            } catch (JSONException e) {
                                e.toString();
                            }
                        }
                    });
                } else {
                    // With no bacon entry and no cache, nothing is rendered, and the caller is
                    // told to load first.
                    if (adCallback != null) {
                        adCallback.onLoadedAdInfo(false, "Empty Ad data.. please load() first");
                    }
                }

            }
        }
    }


    @Override
    public void onClick(View v) {

        // Only the close button is handled. It reports CLOSE then onClosed, empties both layouts
        // and dismisses.
        if (v.getId() == R.id.btn_layout) {
            if (adCallback != null) {
                adCallback.onClickEvent(Key.INTERSTITIAL_KEYCODE.CLOSE);
                adCallback.onClosed();
            }

            if (container != null)
                container.removeAllViews();

            if (fullImageLayout != null)
                fullImageLayout.removeAllViews();

            if (videoView != null && videoView.getVisibility() == View.VISIBLE)
                setupVideoListeners();

            dismiss();

            return;
        }

    }


    /**
     * Dismisses without reporting CLOSE, unlike the close button. onClosed fires even if the
     * dialog was not showing.
     */
    @Override
    public void onBackPressed() {
        try {
            if(isShowing()) dismiss();
            if (adCallback != null) {
                adCallback.onClosed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setAdListener(iFenneraInterstitialAdCallback callback) {
        this.adCallback = callback;
    }

    public InterstitialDialog setImageSizeLimit(int limit) {

        imageSizeLimit = limit;

        return this;
    }

    /**
     * Only FULL sets fullType, and only SHORTCUT is persisted, which is what updateShortcutFlag
     * later reads. The popupType field changes for every type.
     */
    public InterstitialDialog setType(Key.INTERSTITIAL_TYPE _popupType) {
        if (_popupType == Key.INTERSTITIAL_TYPE.FULL) {
            fullType = true;
        } else if (_popupType == Key.INTERSTITIAL_TYPE.SHORTCUT) {
            SpManager.setString(context, "Key.INTERSTITIAL_POPUP_TYPE", _popupType.toString());
        }

        popupType = _popupType.toString();

        return this;
    }

    public InterstitialDialog setUnitId(String id) {
        this.unitId = id;
        return this;
    }

    /**
     * Called with ctype all when the video completes. It expands the top web view and, if clickUrl
     * is set, sends a GET carrying ctype and chargeSec, handled by ChargeRequestCallback.
     */
    public static void requestAd(InterstitialDialog dialog, String ctype) {
        if (dialog.topWebView != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            dialog.topWebView.setLayoutParams(params);
        }

        if (!TextUtils.isEmpty(dialog.clickUrl)) {
            Map<String, String> paramMap = CommonUtils.getDefaultParams(dialog.context);
            paramMap.put("ctype", ctype);
            paramMap.put("chargeSec", dialog.chargeSec);

            FenneraHttpService.get(dialog.context, dialog.clickUrl, paramMap).execute(new ChargeRequestCallback(dialog));
        }
    }

    /**
     * Clears all pending callbacks and messages on the shared handler, schedules SkipTimerTask one
     * second later, and wires the skip label. skipView must already be assigned.
     */
    public static void startSkipTimer(InterstitialDialog dialog) {
        if (dialog.handler == null)
            dialog.handler = new Handler();

        dialog.handler.removeCallbacksAndMessages(null);

        dialog.handler.postDelayed(new SkipTimerTask(dialog), 1000);

        dialog.skipView.setOnClickListener(new SkipClickListener(dialog));
    }

    /**
     * When the web content asks for a new window, the href that has focus is opened in an outside
     * browser, with au_id added when absent. Page progress and title are pushed to the host
     * Activity. Geolocation is always denied and the denial is not retained.
     */
    public class InterstitialChromeClient extends WebChromeClient {
        @Override
        public View getVideoLoadingProgressView() {
            if (progressView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                progressView = inflater.inflate(R.layout.video_loading_progress, null);
            }

            return progressView;
        }

        public View progressView;

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            try{
                Intent intent = new Intent(Intent.ACTION_VIEW);

                Message m = view.getHandler().obtainMessage();
                view.requestFocusNodeHref(m);
                String purl = m.getData().getString("url");

                Uri openUri = null;
                if (!purl.contains("au_id=")) {
                    String url = purl;
                    if (purl.contains("?")) url += "&au_id=" + SpManager.getString(context, "Key.AUID");
                    else url += "?au_id=" + SpManager.getString(context, "Key.AUID");
                    openUri = Uri.parse(url);
                } else {
                    openUri = Uri.parse(purl);
                }

                intent.setData(openUri);

                Utils.getBrowserPackageName(context, openUri.toString(), false);
            }
            catch ( Exception e) {
                System.out.println(e.getMessage());
            }

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ((Activity)context).getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress*100);
        }


        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) { }

        @Override
        public void onReceivedTitle(WebView view, String title) { ((Activity)context).setTitle(title) ; }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            callback.invoke(origin, false, false);
        }
    }


    /**
     * The receiver is registered on attach and unregistered on detach, so each attach must be
     * followed by a detach on the same context.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(screenReceiver, screenFilter);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        context.unregisterReceiver(screenReceiver);
    }
}
