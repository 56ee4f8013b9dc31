/*
 * Requests, caches, shows and refreshes a single banner ad, either as a bitmap that flips between
 * two BannerView layers or as HTML inside an HtmlAdView WebView. A server response arrives in
 * adRequestCallback, is stored in adverinfoBean and routed by result code to loadAd or startFetch;
 * the shown path to the screen is checkAdStatus posting loadImageRunnable, which decodes the
 * cached image through loadLocalImage and bitmapHandler, or shows the HTML view, and then runs
 * dispClickHandler for tracking. scheduleRefresh reposts mRunnable on handler to repeat the cycle.
 * The static adMode selects whether backgrounds, clicks and HTML loads read adverinfoBean ("n",
 * set by loadAd) or currentAd ("y", set by applyAd), and every outcome reaches the AdListener
 * through notifyFailed.
 */
package com.dorretec.android.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorretec.android.core.AdManager;
import com.dorretec.android.core.ConfigCallback;
import com.dorretec.android.core.ConfigLoader;
import com.dorretec.android.core.ConfigTask;
import com.dorretec.android.core.PrefStore;
import com.dorretec.android.task.AdFetchRunnable;
import com.dorretec.android.task.ApplyRunnable;
import com.dorretec.android.task.BannerImageCallback;
import com.dorretec.android.task.BannerLoadRunnable;
import com.dorretec.android.task.ClickRunnable;
import com.dorretec.android.task.ClickUrlListener;
import com.dorretec.android.task.CloseClickListener;
import com.dorretec.android.task.DspClickRunnable;
import com.dorretec.android.task.FailListener;
import com.dorretec.android.task.ImageDownloadRunnable;
import com.dorretec.android.task.InitCallback;
import com.dorretec.android.task.InitRunnable;
import com.dorretec.android.task.LandingFetchRunnable;
import com.dorretec.android.task.LoadRunnable;
import com.dorretec.android.task.MediaLoadRunnable;
import com.dorretec.android.task.MediaResultCallback;
import com.dorretec.android.task.RedirectRunnable;
import com.dorretec.android.task.RequestCallback;
import com.dorretec.android.task.SuccessListener;
import com.dorretec.android.task.ViewabilityListener;
import com.adsdk.android.LocationHelper;
import com.adsdk.android.Rotate3dAnimation;
import com.adsdk.android.SdkUtils;
import com.adsdk.android.TaskRunner;
import com.adsdk.android.image.ImageCache;
import com.adsdk.android.image.ImageFetcher;
import com.adsdk.android.listener.AdLinkListener;
import com.adsdk.android.listener.AdListener;
import com.adsdk.android.network.AsyncRequest;
import com.adsdk.android.network.bean.AdInfo;
import com.adsdk.android.network.bean.AdItem;
import com.adsdk.android.network.bean.AdPayload;
import com.adsdk.android.network.request.AdRequest;
import com.adsdk.android.network.request.RequestListener;
import com.adsdk.android.om.OmNativeCommon;
import com.adsdk.android.om.OmWebCommon;
import com.adsdk.android.util.BrowserList;
import com.adsdk.android.util.ViewabilityTracker;

import com.mz.common.network.request.RequestNTCommon;
import com.mz.common.om.OMCommon;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

public class AdView extends FrameLayout {

    /**
     * Static, so every AdView shares them; reportImpression stores the i_request_key of the last
     * impression URL here and skips a later URL with the same key, and followClickUrl compares a
     * click URL's key with lastRequestKey and hands that key to ClickUrlListener.
     */
    public static String lastRequestKey = "";
    public static String lastImpressionKey = "";

    /**
     * Static mode flag shared by all instances: loadAd sets "n" and applyAd sets "y"; handlers
     * compare it with == against these literals, and BannerView tests endsWith("y").
     */
    public static String adMode = "n";

    /**
     * Last decoded banner bitmap; the loadLocalImage worker thread writes it and bitmapHandler
     * reads it, so it must be set before that handler's message is sent.
     */
    public Bitmap img;
    public String platform;
    public AdLinkListener adLinkListener;
    /**
     * Parsed ad response; nearly every method here treats items.get(0) as the current ad, and
     * refreshSec in it drives scheduleRefresh.
     */
    public AdInfo adverinfoBean;
    /**
     * Payload given to applyAd; it is read instead of adverinfoBean whenever adMode is "y".
     */
    public AdPayload currentAd;
    /**
     * Measurement session for the current ad; loadImageRunnable ends and replaces it on each load,
     * and cancelAll ends it.
     */
    public OMCommon omCommon;
    public ViewabilityTracker viewabilityTracker;
    /**
     * Most recently started async request; each new request overwrites it, so cancelAll can cancel
     * only the latest one.
     */
    public AsyncRequest requestTask;

    public Context context        = null;
    /**
     * Horizontal placement used by BannerView.setSize: 1 aligns left, 2 aligns right, 0 and any
     * other value centre the banner.
     */
    public int bannerAlign        = 0;
    public boolean m_locationFlag = false;
    /**
     * Both handlers bind to the looper of the thread that builds the view; handler carries the
     * refresh runnable, mHandler carries loadImageRunnable and ApplyRunnable.
     */
    public Handler handler        = new Handler();
    public Handler mHandler       = new Handler();
    public String cachePath       = "";
    public boolean bRequest       = false;
    public String urlTag          = "";
    /**
     * A value of 0 stops the image being used as the view background and forces a transparent
     * banner background in bgcolorHandler.
     */
    public int nBackStrech        = 1;

    /** Display */
    public int m_displayWidth      = 0;
    /**
     * Filled from the default display in init; bitmapHandler sizes the banner against the smaller
     * of the two.
     */
    public int m_displayHeight     = 0;

    /** 배너정보 변수 */
    public String publisher = "";
    public String media = "";
    public String section = "";
    public String userGender    = "";
    public String userAge       = "";
    public String account       = "";
    public String mail          = "";
    public String storeurl      = "";
    /**
     * Defaults to "-1" rather than empty, unlike the other targeting fields.
     */
    public String userAgeLevel  = "-1";
    public String Keyword       = "";
    public String external      = "";

    /** Media Type */
    public int mediaType = 0;

    public boolean isInitialized = true;

    /**
     * Refresh task, created as a LoadRunnable in init; scheduleRefresh and requestAd post it, so
     * init has to run before either.
     */
    public Runnable mRunnable = null;

    /**
     * The two layer containers that the flip alternates between; init creates them and each is
     * wrapped by one BannerView.
     */
    public RelativeLayout ImgeView1 = null;
    public RelativeLayout ImgeView2 = null;

    public AdListener mAdListener = null;

    public BannerView bannerView          = null;
    public BannerView backBannerView      = null;
    public HtmlAdView htmlAds      = null;
    public boolean isClick_l         = true;
    /**
     * Refresh delay in milliseconds; scheduleRefresh recomputes it from refreshSec and falls back
     * to 10000 when that is empty.
     */
    public int nRefreshTime      = 10 * 1000;
    /**
     * Its value is snapshotted as the sequence number that travels with each image load to
     * bitmapHandler and MediaResultCallback.
     */
    public int nRefresh          = 0;
    /**
     * True while ImgeView1 is the visible face; the flip toggles it each time a full turn
     * completes.
     */
    public boolean showFirstlayer = true;
    /**
     * True during the first half of a flip, so flipMotionListener knows whether to run
     * FlipRunnable or to finish the cycle.
     */
    public boolean isAnimation    = true;

    public Drawable dImg        = null;
    /**
     * Cleared at the start of each loadImageRunnable and set by timeoutHandler when no image could
     * be shown; while true, banner taps are consumed without any click handling.
     */
    public boolean isLoad       = false;
    /**
     * True until the first flip finishes; the first flip uses a 1 ms rotation and skips the second
     * half so the first banner appears at once.
     */
    public boolean first        = true;
    // true until the html banner has been shown once
    public boolean firstHtmlLoad = true;
    /**
     * Banner height used for image types 2 and 3, whose width bitmapHandler fixes at 640.
     */
    public int m_ImgHeight     = 100;
    /**
     * getSDKHeight scales baseHeight by densityDpi / baseDensity; at 320 dpi that is 50 * 2 = 100
     * px.
     */
    public int baseDensity     = 160;
    public int baseHeight      = 50;
    public boolean isCloseBtn = true;

    /**
     * When true, BannerView ignores touches and HtmlAdView treats links as non-clicks.
     */
    public boolean ispointlocker = false;
    /**
     * Retry delay in milliseconds that timeoutHandler turns into refreshSec for the single retry.
     */
    public long m_reportDelay = 2000L;
    public boolean m_adshown    = false;
    /**
     * When true, clicks go to AdLinkListener.onLinkClick instead of starting a click-handling
     * thread.
     */
    public boolean m_linklistenerMode = false;
    public String m_linkparam   = "";

    /**
     * Set on a click so cancelAll leaves the click-tracking request running; cleared in cancelAll
     * and in the requestAd callback.
     */
    public boolean clicked   = false;
    /**
     * True once an ad has actually been shown; viewability reports and onWindowFocusChanged only
     * act while it is set.
     */
    public boolean effectiveV = false;
    public boolean m_externalRequest = false;

    /**
     * Empty callbacks attached to every AsyncRequest created in this class.
     */
    public AsyncRequest.TaskCallback asyncCallback = new AsyncRequest.TaskCallback() {

        @Override
        public void onStartCallback() {
        }

        @Override
        public void show() {
        }
    };

    /**
     * Receives the ad request result, stores the parsed AdInfo before branching so that the
     * loaders started next can read it, and maps the server result code to the next step or to a
     * failure code.
     */
    public RequestListener adRequestCallback = new RequestListener() {

        @Override
        public void onResult(Context context, RequestNTCommon.CONNECTION status,
                RequestNTCommon task, Message msg) {

            if (status == RequestNTCommon.CONNECTION.NETWORK_SUCCESS) {
                AdInfo parseObj = (AdInfo) task.response;
                setAdverInfoBean(parseObj);

                // A success response with no result code counts as a generic failure, -200.
                if (parseObj.resultCode != null && parseObj.resultCode.length() > 0) {
                    String resultCode = parseObj.resultCode;
                    if ("0".equals(resultCode)) {
                        // Code "0" normally loads the ad itself; only the combination adSubCode
                        // "1" with adTypeCode "4" is fetched through startFetch instead.
                        if ("1".equals(parseObj.adSubCode) && "4".equals(parseObj.adTypeCode)) {
                            startFetch(AdView.this);
                        } else {
                            loadAd(AdView.this);
                        }
                    } else if ("1".equals(resultCode)) {
                        notifyFailed(-300);
                    } else if ("2".equals(resultCode)) {
                        notifyFailed(-400);
                    } else if ("3".equals(resultCode)) {
                        notifyFailed(-500);
                    } else if ("4".equals(resultCode)) {
                        notifyFailed(-600);
                    } else if ("5".equals(resultCode)) {
                        // Code "5" still fetches through startFetch when adSubCode is "1",
                        // otherwise it fails with -700; any other code, such as "6", produces no
                        // callback at all.
                        if ("1".equals(parseObj.adSubCode)) {
                            startFetch(AdView.this);
                        } else {
                            notifyFailed(-700);
                        }
                    }
                } else {
                    notifyFailed(-200);
                }
            } else if (status == RequestNTCommon.CONNECTION.TIMEOUT) {
                reportError(AdView.this, -2000);
            } else {
                reportError(AdView.this, -200);
            }
        }

        @Override
        public void onError(Context context, RequestNTCommon task, Message msg) {
            reportError(AdView.this, -100);
        }
    };

    public boolean isflip = true;

    /**
     * Shows the ad stored in adverinfoBean on mHandler's thread: it clears the previous
     * viewability tracker and measurement session, prepares new ones for the first item, then
     * either shows the HTML view (media type 0) or starts decoding the cached image.
     */
    public Runnable loadImageRunnable = new Runnable() {
        @Override
        public void run() {
            // Captures the refresh sequence now, so the image callbacks can carry the value that
            // was current when this load began.
            int sequence = nRefresh;
            isLoad = false;
            if (viewabilityTracker != null) {
                viewabilityTracker.stop();
                viewabilityTracker.release();
                viewabilityTracker = null;
            }
            // Without a response there is nothing to show and no listener call is made.
            if (adverinfoBean == null) {
                return;
            }
            if (adverinfoBean.items.size() > 0) {
                AdItem ad = (AdItem) adverinfoBean.items.get(0);
                // The old measurement session ends before a new one is chosen; an item whose
                // omType is 0 gets no session, and omCommon stays null.
                if (omCommon != null) {
                    omCommon.endSession();
                    omCommon = null;
                }
                if (ad.omType != 0) {
                    if (mediaType == 1) {
                        omCommon = new OmNativeCommon(context);
                    } else {
                        omCommon = new OmWebCommon(context);
                    }
                }
                String adTypeCode = adverinfoBean.adTypeCode;
                // The viewability tracker and the HTML/image switch happen only when adTypeCode is
                // non-empty; otherwise control falls straight to the image load below.
                if (adTypeCode != null && adTypeCode.length() > 0) {
                    // A tracker is made only when the item asks for a viewability delay;
                    // dispClickHandler starts it later for image ads.
                    if (ad.viewabilityDelay > 0L) {
                        ViewabilityTracker tracker = new ViewabilityTracker(context);
                        viewabilityTracker = tracker;
                        tracker.delay = ad.viewabilityDelay;
                        tracker.listener = new ViewabilityListener(AdView.this, ad);
                    }
                    if (getMedia_type() == 0) {
                        if (htmlAds != null) {
                            htmlAds.setVisibility(View.VISIBLE);
                        }
                        if (bannerView != null) {
                            bannerView.setVisibility(View.GONE);
                        }
                        if (backBannerView != null) {
                            backBannerView.setVisibility(View.GONE);
                        }
                        // The HTML view is built once, from the first item's htmlContent; an empty
                        // content fails with -3000 before any view is added.
                        if (htmlAds == null) {
                            if (ad.htmlContent == null || ad.htmlContent.length() <= 0) {
                                notifyFailed(-3000);
                                return;
                            }
                            htmlAds = new HtmlAdView(context, ad.htmlContent, false, ad.bgColor, null);
                            htmlAds.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                            addView(htmlAds);
                        }
                        if (bannerView != null) {
                            bannerView.setVisibility(View.GONE);
                        }
                        if (backBannerView != null) {
                            backBannerView.setVisibility(View.GONE);
                        }
                        // On the first load the HtmlAdView constructor has already loaded the
                        // content, so only the flag and the refresh are handled; later loads reuse
                        // the same WebView, loading htmlContent as inline HTML or, when that is
                        // empty, adUrl as a URL.
                        if (!firstHtmlLoad) {
                            if (htmlAds != null) {
                                if (htmlAds.webView != null) {
                                    htmlAds.webView.setVisibility(View.VISIBLE);
                                }
                                if (adverinfoBean.items.size() > 0) {
                                    AdItem item = (AdItem) adverinfoBean.items.get(0);
                                    if (item.htmlContent != null && item.htmlContent.length() > 0) {
                                        htmlAds.loadAdUrl(item.htmlContent, false);
                                    } else {
                                        htmlAds.loadAdUrl(item.adUrl, true);
                                    }
                                }
                                scheduleRefresh();
                            }
                        } else {
                            firstHtmlLoad = false;
                            scheduleRefresh();
                        }
                        // Success is reported as code 0, and dispClickHandler runs synchronously
                        // through dispatchMessage; for media type 0 it only reports chargeability,
                        // because its tracking block requires a non-zero media type.
                        notifyFailed(0);
                        effectiveV = true;
                        dispClickHandler.dispatchMessage(new Message());
                        return;
                    }
                    // Bitmap path: the HTML view is hidden and both flip layers are made visible.
                    if (htmlAds != null) {
                        htmlAds.setVisibility(View.GONE);
                    }
                    if (bannerView != null) {
                        bannerView.setVisibility(View.VISIBLE);
                    }
                    if (backBannerView != null) {
                        backBannerView.setVisibility(View.VISIBLE);
                    }
                }
                // With a measurement session the load goes through initialize with a
                // MediaResultCallback that carries the ad and sequence; without one the cached
                // file named by imageName is decoded directly.
                if (omCommon != null) {
                    omCommon.resultCallback = new MediaResultCallback(AdView.this, ad, sequence);
                    omCommon.initialize();
                } else {
                    loadLocalImage(ad.imageName, getMedia_type(), sequence);
                }
            } else {
                // An empty item list fails with -700.
                notifyFailed(-700);
            }
        }
    };

    /**
     * Runs once an ad has been shown: it tells the listener whether the ad is chargeable and, for
     * bitmap ads, starts viewability tracking and sends the first item's trackUrl through
     * requestClickUrl.
     */
    public Handler dispClickHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (adverinfoBean != null && adverinfoBean.adTypeCode != null
                    && adverinfoBean.adTypeCode.length() > 0) {

                // adTypeCode "4" (case-insensitive) is reported as not chargeable and every other
                // non-empty code as chargeable; a null or empty code sends no notification.
                if ("4".equalsIgnoreCase(adverinfoBean.adTypeCode)) {
                    notifyChargeable(false);
                } else {
                    notifyChargeable(true);
                }
            }
            if (getMedia_type() != 0 && adverinfoBean.items.size() > 0) {
                AdItem ad = (AdItem) adverinfoBean.items.get(0);

                // Starts the tracker that loadImageRunnable prepared, only when the item asked for
                // a viewability delay.
                if (ad.viewabilityDelay > 0 && viewabilityTracker != null) {
                    viewabilityTracker.start(AdView.this);
                }

                if (omCommon != null) {
                    // When the session verifies omUrl, the tracking request is sent from onStart
                    // between the loaded and impression events, and the close buttons of both
                    // banner layers are registered as friendly obstructions; otherwise, or without
                    // a session, the request goes out right away.
                    if (omCommon.isVerifiable(ad.omUrl)) {
                        omCommon.listener = new OMCommon.SessionCallback() {
                            @Override
                            public void onStart(int code) {
                                if (omCommon != null) {
                                    if (omCommon.adEvents != null) {
                                        try {
                                            omCommon.adEvents.loaded();
                                        } catch (Exception e) {}
                                    }
                                    requestClickUrl(AdView.this);
                                    if (omCommon.adEvents != null) {
                                        try {
                                            omCommon.adEvents.impressionOccurred();
                                        } catch (Exception e) {}
                                    }
                                }
                            }

                            @Override
                            public void onFinish(int code) {
                            }
                        };

                        omCommon.initSession(AdView.this);

                        omCommon.addFriendlyObstruction(bannerView.bCancel);
                        omCommon.addFriendlyObstruction(backBannerView.bCancel);
                        omCommon.startSession();
                    } else {
                        requestClickUrl(AdView.this);
                    }
                } else {
                    requestClickUrl(AdView.this);
                }
            }
        }
    };

    /**
     * Handles an impression for an AdPayload passed in msg.obj: it always reports a chargeable
     * banner first, then, for type 1, sends the impression URL and the DSP impression URL when one
     * is set. A non-numeric type throws NumberFormatException.
     */
    public Handler dspimpHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            AdPayload response = (AdPayload) msg.obj;
            if (mAdListener != null) mAdListener.onChargeableBannerType(AdView.this, true);
            int type = Integer.valueOf(response.type).intValue();

            if (1 == type) {
                // ssp type 에따른 처리
                reportImpression(AdView.this, response, "TYPE_IMAGE ssp imp");
                // ssp dsp 연동 부분
                if (response.dspImpUrl != null && !"".equals(response.dspImpUrl)) {
                    Message dspImpMsg = new Message();
                    dspImpMsg.obj = "Dsp_imp";
                    requestUrl(response.dspImpUrl, dspImpMsg);
                }
            }
        }
    };

    /**
     * Chooses the banner background colour after an image load: nBackStrech 0 gives transparent,
     * mode "n" uses the first item's bgColor, mode "y" uses currentAd.bgColor, and empty values
     * give transparent. In mode "n" an unparseable colour also falls back to transparent, and an
     * empty item list leaves the colour unchanged.
     */
    public Handler bgcolorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (nBackStrech != 0) {
                if (adMode == "n") {
                    if (adverinfoBean.items.size() > 0) {
                        try {
                            AdItem item = (AdItem) adverinfoBean.items.get(0);
                            if (item.bgColor != null && !"".equals(item.bgColor) && item.bgColor.trim().length() > 0) {
                                String bgcolorSDK = SdkUtils.toHexColor(item.bgColor);
                                setBannerBackground(AdView.this, Color.parseColor(bgcolorSDK.trim()));
                            } else {
                                setBannerBackground(AdView.this, Color.TRANSPARENT);
                            }
                        } catch (Exception e) {
                            setBannerBackground(AdView.this, Color.TRANSPARENT);
                        }
                    }
                } else {
                    if (currentAd != null) {
                        if (currentAd.bgColor != null && !"".equals(currentAd.bgColor) &&
                                currentAd.bgColor.trim().length() > 0) {
                            String bgcolorSDK = SdkUtils.toHexColor(currentAd.bgColor);
                            setBannerBackground(AdView.this, Color.parseColor(bgcolorSDK.trim()));
                        } else {
                            setBannerBackground(AdView.this, Color.TRANSPARENT);
                        }
                    } else {
                        setBannerBackground(AdView.this, Color.TRANSPARENT);
                    }
                }
            } else {
                setBannerBackground(AdView.this, Color.TRANSPARENT);
            }
        }
    };

    /**
     * Sent when loadLocalImage could not show an image. The first time it makes refreshSec the
     * retry delay and reschedules mRunnable; the second and later times it reports -900 and
     * cancels everything.
     */
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isLoad = true;
            if (++count == 1) {
                // refreshSec is a seconds value and scheduleRefresh multiplies it by 1000. With
                // m_reportDelay = 2000 the retry is posted after 2 * 1000 = 2000 ms.
                adverinfoBean.refreshSec = Long.toString(m_reportDelay / 1000L);
                scheduleRefresh();
            } else {
                notifyFailed(-900);
                cancelAll();
            }
        }
    };

    /**
     * Lays out a decoded bitmap on the thread that created the handler and shows it, by flipping
     * between the two layers or by swapping the single layer's image. msg.arg1 is the image type
     * from loadLocalImage.
     */
    public Handler bitmapHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.arg1;
            if (nBackStrech != 0) setBackGround(img);
            int w = img.getWidth(), h = img.getHeight();
            // rec , tab size
            if (type == 2 || type == 3) {
                w = 640;
                h = m_ImgHeight;
            }

            // Scales height so the width fits the display's shorter side: a 480x75 bitmap on a
            // 1080x1920 screen becomes 75 * 1080 / 480 = 168 high, and a 1280x100 bitmap on a
            // 720-wide side becomes 100 / (1280 / 720) = 56 high. Bitmaps 100 px wide or narrower
            // are not enlarged.
            int displayWidthHeight = m_displayWidth;
            if (m_displayHeight < displayWidthHeight) {
                displayWidthHeight = m_displayHeight;
            }
            if (w < displayWidthHeight) {
                if (img.getWidth() > 100) {
                    h = (int) (h * (displayWidthHeight / (float) w));
                }
            } else if (w > displayWidthHeight) {
                h = (int) (h / (w / (float) displayWidthHeight));
            }
            if (type != 2 && type != 3) {
                dImg = new BitmapDrawable(img);
            } else {
                // stretch the top-left pixel over the display width
                BitmapDrawable drawable = null;
                if (img != null) {
                    Bitmap resized = Bitmap.createScaledBitmap(Bitmap.createBitmap(img, 0, 0, 1, 1), m_displayWidth, m_ImgHeight, true);
                    drawable = new BitmapDrawable(getContext().getResources(), resized);
                }
                dImg = drawable;
            }

            // Flip mode builds both layers lazily, sizes them, reports success and rotates the
            // current front face from 0 to 90 degrees; flipMotionListener and FlipRunnable then
            // finish the turn. The first rotation lasts 1 ms so the first banner shows at once.
            if (isflip) {
                if (bannerView == null) {
                    if (ImgeView1 == null) {
                        ImgeView1 = getImage1();
                    }
                    bannerView = new BannerView(context, null, ImgeView1, null, null);
                    bannerView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    addView(bannerView);
                }

                if (backBannerView == null) {
                    if (ImgeView2 == null) {
                        ImgeView2 = getImage2();
                    }
                    backBannerView = new BannerView(context, null, ImgeView2, null, null);
                    backBannerView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    addView(backBannerView);
                }
                bannerView.setSize(displayWidthHeight, h);
                backBannerView.setSize(displayWidthHeight, h);
                if (placeholder != null && placeholder.getVisibility() == View.VISIBLE) {
                    placeholder.setVisibility(View.GONE);
                }
                notifyFailed(0);
                effectiveV = true;
                float centerX = ImgeView1.getWidth() / 2.0f;
                float centerY = ImgeView1.getHeight() / 2.0f;
                Animation rotate = new Rotate3dAnimation(0.0f, 90.0f, centerX, centerY);
                if (!first) rotate.setDuration(500);
                else rotate.setDuration(1);
                rotate.setFillAfter(true);
                rotate.setInterpolator(new AccelerateInterpolator());
                rotate.setAnimationListener(flipMotionListener);
                if (showFirstlayer) ImgeView1.startAnimation(rotate);
                else ImgeView2.startAnimation(rotate);
                isAnimation = true;
            } else {
                // Single-layer mode builds one BannerView with the drawable, reports success,
                // schedules the next refresh and then replaces the image.
                if (bannerView == null) {
                    bannerView = new BannerView(context, dImg, ImgeView1, null, null);
                    bannerView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    addView(bannerView);
                }
                bannerView.setSize(displayWidthHeight, h);
                if (placeholder != null && placeholder.getVisibility() == View.VISIBLE) {
                    placeholder.setVisibility(View.GONE);
                }
                notifyFailed(0);
                effectiveV = true;
                scheduleRefresh();
                bannerView.setImage(dImg);
            }
        }
    };

    /**
     * Counts how often timeoutHandler has run, which lets the first missing image retry once.
     */
    public int count = 0;
    /**
     * Hidden as soon as a banner layer has been sized, when it is showing.
     */
    public ImageView placeholder = null;

    /**
     * Drives the two halves of a flip: when the first half ends, FlipRunnable is posted to
     * ImgeView1 so it runs on the view's thread after the current frame; when the second half
     * ends, the front face flips and the next refresh is scheduled.
     */
    public Animation.AnimationListener flipMotionListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationEnd(Animation animation) {
            // img1 반 돌음
            // img2 나옴
            if (isAnimation) {
                ImgeView1.post(FlipRunnable);
            } else {
                if (showFirstlayer) showFirstlayer = false;
                else showFirstlayer = true;
                scheduleRefresh();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Second half of the flip: the hidden layer receives dImg, comes to the front and rotates from
     * -90 to 0 degrees, and isAnimation is cleared so the end of this rotation completes the cycle
     * in flipMotionListener.
     */
    public Runnable FlipRunnable = new Runnable() {

        @Override
        public void run() {
            float centerX = ImgeView1.getWidth() / 2.0f;
            float centerY = ImgeView1.getHeight() / 2.0f;
            Rotate3dAnimation rotateAnimation = null;

            if (showFirstlayer) {
                if (backBannerView != null) {
                    backBannerView.setImage(dImg);
                    backBannerView.bringToFront();
                }
                ImgeView1.setVisibility(View.GONE);
                ImgeView2.setVisibility(View.VISIBLE);
                ImgeView2.bringToFront();
                rotateAnimation = new Rotate3dAnimation(-90.0f, 0.0f, centerX, centerY);
            } else {
                if (bannerView != null) {
                    bannerView.setImage(dImg);
                    bannerView.bringToFront();
                }
                ImgeView2.setVisibility(View.GONE);
                ImgeView1.setVisibility(View.VISIBLE);
                ImgeView1.bringToFront();
                rotateAnimation = new Rotate3dAnimation(-90.0f, 0.0f, centerX, centerY);
            }

            rotateAnimation.setDuration(500);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setInterpolator(new DecelerateInterpolator());
            rotateAnimation.setAnimationListener(flipMotionListener);

            isAnimation = false;
            // On the very first flip with the first layer in front, no second rotation runs: first
            // is cleared, the front face toggles and the refresh is scheduled here directly. A
            // first flip that starts with the second layer in front still animates and leaves
            // first set.
            if (showFirstlayer) {
                if (first) {
                    first = false;
                    if (showFirstlayer) showFirstlayer = false;
                    else showFirstlayer = true;
                    scheduleRefresh();
                } else {
                    ImgeView2.startAnimation(rotateAnimation);
                }
            } else {
                ImgeView1.startAnimation(rotateAnimation);
            }
        }
    };

    /**
     * Image cache shared by both BannerViews; a BannerView starts a fetch into it only while its
     * bitmap is null.
     */
    public ImageCache imageCache_l;

    /**
     * Start View
     * @param context
     * @param strBackStrech
     * @param nAlign
     * @param nMedia_type
     */
    public AdView(Context context, int strBackStrech, int nAlign, int nMedia_type) {
        // The Handler fields are created with the view, so it must be built on a thread with a
        // Looper; startup work then runs on a new thread through InitRunnable, which reports to
        // InitCallback.
        super(context);
        this.mediaType = nMedia_type;
        this.nBackStrech = strBackStrech;
        this.bannerAlign = nAlign;
        this.context = context;
        imageCache_l = new ImageCache();

        InitCallback listener = new InitCallback(this);
        new Thread(new InitRunnable(this, context, listener)).start();
    }

    public static void reportError(AdView mView, int nCode) {
        mView.notifyFailed(nCode);
    }

    /**
     * Banner height in pixels for the HTML view: 50 at 160 dpi, 75 at 240 dpi and 150 at 480 dpi.
     */
    private int getSDKHeight() {
        float factor = (float) getResources().getDisplayMetrics().densityDpi / baseDensity;
        return (int) (baseHeight * factor);
    }

    public static void resetAd(AdView mView) {
        mView.cancelAll();
    }

    /**
     * Shows an externally supplied payload. refreshSec is set to "0" so scheduleRefresh stops
     * automatic refresh; type 1 downloads its image on a new thread only when imageUrl is
     * non-empty and allowed by AdManager, and other types are applied by ApplyRunnable on
     * mHandler. The payload and mode "y" are stored even when no download starts; a non-numeric
     * type throws NumberFormatException.
     */
    public static boolean applyAd(AdView mView, AdPayload response) {
        int type = Integer.valueOf(response.type);
        if (mView.adverinfoBean != null) {
            mView.adverinfoBean.refreshSec = "0";
        }
        if (1 == type) {
            if (response.imageUrl != null && !"".equals(response.imageUrl) &&
                    AdManager.getInstance().isAllowed(response.imageUrl)) {
                new Thread(new ImageDownloadRunnable(mView, response)).start();
            }
        } else {
            mView.mHandler.post(new ApplyRunnable(mView, response, ""));
        }
        mView.currentAd = response;
        adMode = "y";

        return true;
    }

    /**
     * Starts loading the response: media type 0 uses MediaLoadRunnable, other types start
     * BannerLoadRunnable only when both adUrl and imageName pass AdManager.isAllowed, otherwise
     * nothing starts and nothing is reported. Only the bitmap path reports -700 for an empty item
     * list, and mode "n" is set in every case.
     */
    public static void loadAd(AdView mView) {
        if (mView.getMedia_type() == 0) {
            new Thread(new MediaLoadRunnable(mView)).start();
        } else if (mView.adverinfoBean.items.size() > 0) {
            AdItem ad = (AdItem) mView.adverinfoBean.items.get(0);
            if (ad.adUrl.toString() != null && ad.adUrl.length() > 0
                    && AdManager.getInstance().isAllowed(ad.adUrl)
                    && AdManager.getInstance().isAllowed(ad.imageName)) {
                new Thread(new BannerLoadRunnable(mView, ad)).start();
            }
        } else {
            mView.notifyFailed(-700);
        }
        adMode = "n";
    }

    /**
     * Runs AdFetchRunnable on a new thread with success and failure listeners bound to this view.
     */
    public static void startFetch(AdView mView) {
        SuccessListener success = new SuccessListener(mView);
        FailListener fail = new FailListener(mView);
        Runnable r = new AdFetchRunnable(mView, success, fail);
        new Thread(r).start();
    }

    /**
     * Requests the first item's trackUrl with a RequestCallback on the thread pool, replacing
     * requestTask so a later cancelAll cancels this request; an empty item list sends nothing.
     */
    public static void requestClickUrl(AdView mView) {
        if (mView.adverinfoBean.items.size() > 0) {
            AdItem ad = (AdItem) mView.adverinfoBean.items.get(0);
            String cl = ad.trackUrl;
            RequestNTCommon request = new AdRequest(mView.getContext(), cl, null);
            request.listener = new RequestCallback(mView, ad);
            mView.requestTask = new AsyncRequest(mView.getContext(), new Handler(), false, false);
            mView.requestTask.callback = mView.asyncCallback;
            mView.requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
        }
    }

    /**
     * Sends an impression URL at most once per request key: when two payloads share i_request_key,
     * only the first is requested. The key is stored even when the request is skipped, and impUrl
     * is emptied so the same payload never reports twice; any exception, such as a null payload,
     * is swallowed.
     */
    public static void reportImpression(AdView mView, AdPayload resp, String tag) {
        try {
            if (resp.impUrl != null && !"".equals(resp.impUrl)) {
                String reqKey = Uri.parse(resp.impUrl).getQueryParameter("i_request_key");
                if (!AdView.lastImpressionKey.equals(reqKey)) {
                    Message imp = new Message();
                    imp.obj = tag;
                    mView.requestUrl(resp.impUrl, imp);
                }
                AdView.lastImpressionKey = reqKey;
                resp.impUrl = "";
            }
        } catch (Exception e) {}
    }

    /**
     * Colours only layers that are currently visible; if bannerView is null, nothing changes even
     * when backBannerView exists.
     */
    public static void setBannerBackground(AdView mView, int color) {
        try {
            if (mView.bannerView != null) {
                if (mView.bannerView.getVisibility() == View.VISIBLE) {
                    mView.bannerView.setBackgroundColor(color);
                }
                if (mView.backBannerView != null &&
                        mView.backBannerView.getVisibility() == View.VISIBLE) {
                    mView.backBannerView.setBackgroundColor(color);
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Sends click tracking unless clickTrackFlag is "1" or the URL's i_request_key equals
     * lastRequestKey; a URL without the key gives null, which never equals the stored string, so
     * it is always sent.
     */
    public static void followClickUrl(AdView mView, AdPayload ad) {
        if (ad != null && ad.clickTrackUrl != null &&
                !"".equals(ad.clickTrackUrl) && !"1".equals(ad.clickTrackFlag)) {

            String reqKey = Uri.parse(ad.clickTrackUrl).getQueryParameter("i_request_key");

            if (!AdView.lastRequestKey.equals(reqKey)) {
                mView.requestTask = new AsyncRequest(mView.getContext(), new Handler(), false, false);
                mView.requestTask.callback = mView.asyncCallback;

                RequestNTCommon request = new AdRequest(mView.getContext(), ad.clickTrackUrl, null);
                request.listener = new ClickUrlListener(mView, ad, reqKey);
                mView.requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
            }
        }
    }

    /**
     * Reports viewability once per item: the URL is emptied after the request, so later calls only
     * log the pass message.
     */
    public static void reportViewability(AdView mView, AdItem item, String tag) {
        try {
            String viewabilityUrl = item.viewabilityUrl;
            if (item.viewabilityUrl != null && !"".equals(item.viewabilityUrl)) {
                Message imp = new Message();
                imp.obj = tag;
                mView.requestUrl(item.viewabilityUrl, imp);
                Log.d("MZ", "banner mzva ok");
                item.viewabilityUrl = "";
            } else {
                Log.d("MZ", "banner mzva ok pass");
            }
        } catch (Exception e) {}
    }

    public static int sdkHeight(AdView mView) {
        return mView.getSDKHeight();
    }

    /**
     * For landingType "3" the semicolon-separated "browser_for_landing" preference replaces
     * BrowserList: the list is cleared, then each trimmed entry is added, moving a repeated entry
     * to the end. For "a; b;a" the list ends as [b, a]. Other landing types only clear the list,
     * and an empty item list changes nothing.
     */
    public static void handleBrowserLanding(AdView mView) {
        if (mView.adverinfoBean.items.size() > 0) {
            AdItem ad = (AdItem) mView.adverinfoBean.items.get(0);
            if ("3".equals(ad.landingType)) {
                try {
                    String[] orgPathList = new String[0];
                    PrefStore pref = new PrefStore();
                    if (pref.get(mView.context, "browser_for_landing") != null &&
                            !"".equals(pref.get(mView.context, "browser_for_landing"))) {

                        orgPathList = pref.get(mView.context, "browser_for_landing").split(";");
                    }
                    mView.clearLinkList();
                    for (int i = 0; i < orgPathList.length; i++) {
                        String pathItem = orgPathList[i];
                        if (pathItem != null && !"".equals(pathItem)) {
                            pathItem = pathItem.trim();
                            if (BrowserList.urls.contains(pathItem)) {
                                BrowserList.urls.remove(pathItem);
                            }
                            BrowserList.urls.add(pathItem);
                        }
                        // save runs once per split entry, including empty ones, not once after the
                        // loop.
                        BrowserList.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mView.clearLinkList();
            }
        }
    }

    public static void clearBrowserList(AdView mView) {
        mView.clearLinkList();
    }

    /**
     * Must run before requestAd or any refresh, because it creates mRunnable and the two layer
     * containers and records the display size.
     */
    public void init(String pub, String media, String section) {
        this.publisher = pub;
        this.media = media;
        this.section = section;
        this.platform = "java";

        Display display =
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        m_displayWidth = display.getWidth();
        m_displayHeight = display.getHeight();
        this.isInitialized = true;

        ImgeView1 = new RelativeLayout(context);
        ImgeView2 = new RelativeLayout(context);
        m_externalRequest = false;
        mRunnable = new LoadRunnable(this, "java");
    }

    /**
     * Sends a tracking request on the thread pool and ignores its result; msg.obj has to be a
     * String or null because it is cast, and requestTask is replaced by this request.
     */
    public void requestUrl(String url, Message msg) {
        String strTag = (String) msg.obj;

        requestTask = new AsyncRequest(getContext(), new Handler(), false, false);
        requestTask.callback = asyncCallback;

        RequestNTCommon request = new AdRequest(getContext(), url, msg);
        request.listener = new RequestListener() {

            @Override
            public void onResult(Context context, RequestNTCommon.CONNECTION status,
                    RequestNTCommon task, Message msg) {
                if (status == RequestNTCommon.CONNECTION.NETWORK_SUCCESS) {
                }
            }

            @Override
            public void onError(Context context, RequestNTCommon task, Message msg) {
            }
        };

        requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }

    /**
     * Acts on a stored response: "0" posts loadImageRunnable to mHandler so the view work runs on
     * that handler's thread, while "1" to "5" report -300 to -700 and cancel the pending refresh.
     * Unlike adRequestCallback, "5" never falls back to startFetch; an unknown non-zero code
     * cancels the refresh silently, an empty code does nothing, and a missing response reports
     * -700.
     */
    public void checkAdStatus() {
        if (adverinfoBean != null) {
            String resultCode = adverinfoBean.resultCode;
            if (resultCode != null && resultCode.length() > 0) {
                if (adverinfoBean.resultCode.equalsIgnoreCase("0")) {
                    mHandler.post(loadImageRunnable);
                } else {
                    if (resultCode.equalsIgnoreCase("1")) {
                        notifyFailed(-300);
                    } else if (resultCode.equalsIgnoreCase("2")) {
                        notifyFailed(-400);
                    } else if (resultCode.equalsIgnoreCase("3")) {
                        notifyFailed(-500);
                    } else if (resultCode.equalsIgnoreCase("4")) {
                        notifyFailed(-600);
                    } else if (resultCode.equalsIgnoreCase("5")) {
                        notifyFailed(-700);
                    }
                    if (handler != null) {
                        handler.removeCallbacks(getmRunnable());
                    }
                }
            }
        } else {
            notifyFailed(-700);
        }
    }

    public void downloadImage(String imgUrl, String imgFullName, boolean isForce) {
        // Unless forced, the download is skipped for media type 0 once a response exists.
        if (!isForce && this.adverinfoBean != null && this.getMedia_type() == 0) {
            return;
        }

        if (imgUrl != null && imgUrl.length() > 0) {
            imgFullName = imgFullName.trim();
            // Images live in one folder under cachePath keyed by publisher, media and section.
            String canonicalPath = this.cachePath + "/mezzo/" + this.publisher + "/" +
                    this.media + "/" + this.section + "/" + "image";
            File folder = new File(canonicalPath);
            File[] list = folder.listFiles();
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    // Each cached file's expiry is read under its name with dots turned into
                    // underscores, so "ad.png" is looked up as "ad_png". The stored value is
                    // multiplied by 1000 and compared with the clock, so 5000 means expired after
                    // 5,000,000 ms; 0 means the file never expires.
                    String savedFileName = list[i].getName().replaceAll("[.]", "_");
                    Long expiryDate = context.getSharedPreferences("Search_of_endtime", 0).getLong(savedFileName, 0L);
                    boolean expired = false;

                    if (expiryDate != 0L) {
                        expired = (expiryDate * 1000L) < System.currentTimeMillis();
                    }

                    if (expired) new File(canonicalPath, list[i].getName()).delete();
                    // An unexpired file whose name matches (case-insensitively) means the image is
                    // already cached, so nothing is downloaded; expired files are deleted as the
                    // loop passes them.
                    if (!expired && list[i] != null && list[i].getName().equalsIgnoreCase(imgFullName)) {
                        return;
                    }
                }
            }

            try {
                File imgFolder = new File(canonicalPath);
                File imgFile = new File(imgFolder, imgFullName);
                // isInsideFolder stops a name such as "../x.png" from placing the file outside the
                // image folder.
                if (!isInsideFolder(imgFolder, imgFile)) {
                    return;
                }

                // The body is read whole into memory with a 4 s connect timeout and a 3 s read
                // timeout before anything is written to disk.
                URL url = new URL(imgUrl);
                URLConnection connection = url.openConnection();
                connection.setRequestProperty("User-Agent", AdManager.getInstance().getUserAgent());
                connection.setConnectTimeout(4000);
                connection.setReadTimeout(3000);

                InputStream is = connection.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(is, 4096);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                BufferedOutputStream bos = new BufferedOutputStream(baos, 4096);
                byte[] buffer = new byte[4096];
                int len;
                while ((len = bis.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                bos.flush();
                byte[] imgArray = baos.toByteArray();

                imgFolder.mkdirs();
                // The file is written only if it does not exist yet, and only then is the expiry
                // saved: the first item's expiry when set, otherwise the Calendar time seven days
                // ahead.
                if (!imgFile.isFile()) {
                    imgFile.createNewFile();
                    FileOutputStream out = new FileOutputStream(imgFile.getAbsolutePath());
                    out.write(imgArray);
                    out.close();

                    if (adverinfoBean.items.size() > 0) {
                        AdItem ad = (AdItem) adverinfoBean.items.get(0);
                        if (ad.expiry != null && !"".equals(ad.expiry)) {
                            saveExpiry(imgFullName, ad.expiry);
                        } else {
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.DATE, 7);
                            String defaultExpiryDate = String.valueOf(cal.getTimeInMillis());
                            saveExpiry(imgFullName, defaultExpiryDate);
                        }
                    }
                }
                bis.close();
                bos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Compares canonical paths with a trailing separator, so a sibling such as folder "image2"
     * does not count as inside "image": "/c/image2/a" does not start with "/c/image/".
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Stores the expiry under the file name with dots replaced by underscores; a non-numeric
     * expiry throws NumberFormatException, and commit writes synchronously.
     */
    public final void saveExpiry(String fileName, String expiry) {
        fileName = fileName.replaceAll("[.]", "_");
        Long d = Long.parseLong(expiry);
        SharedPreferences.Editor prefEditor = context.getSharedPreferences("Search_of_endtime", 0).edit();
        prefEditor.putLong(fileName, d);
        prefEditor.commit();
    }

    /**
     * Schedules the next mRunnable run from refreshSec in seconds: empty gives 10000 ms, "30"
     * gives 30000 ms, "0" cancels the pending run and schedules none, and a non-numeric value
     * throws NumberFormatException. Removing before posting keeps at most one run pending.
     */
    public void scheduleRefresh() {
        if (adverinfoBean == null) return;
        String refreshSec = adverinfoBean.refreshSec;
        if (refreshSec == null || refreshSec.length() == 0) {
            nRefreshTime = 10 * 1000;
        } else {
            if (refreshSec.equalsIgnoreCase("0")) {
                handler.removeCallbacks(getmRunnable());
                return;
            }
            nRefreshTime = Integer.parseInt(refreshSec) * 1000;
        }
        handler.removeCallbacks(getmRunnable());
        handler.postDelayed(getmRunnable(), nRefreshTime);
    }

    /**
     * Entry point for an external request; offline it reports -8000. A worker thread checks
     * whether the preferences hold "ad_id" and passes the answer to aHandler on the calling
     * thread. Without it, configuration loading is started first; either way mRunnable runs after
     * 100 ms and the request flags are set.
     */
    public void requestAd() {
        effectiveV = false;
        clearLinkList();
        AdManager.getInstance().log(this.context, "외부요청 띠배너 시작");
        if (SdkUtils.isOnline(this.context)) {

            final Handler aHandler = new Handler() {
                @Override
                public void dispatchMessage(Message msg) {
                    boolean isShownInitPage = (Boolean) msg.obj;
                    m_externalRequest = true;
                    if (isShownInitPage) {
                        if (handler != null) {
                            handler.removeCallbacks(mRunnable);
                            handler.postDelayed(mRunnable, 100);
                        }
                    } else {
                        AdManager manager = AdManager.getInstance();
                        Context ctx = AdView.this.context;
                        new Thread(new ConfigLoader(manager, ctx)).start();
                        new ConfigTask(ctx, new ConfigCallback(manager)).execute(new Void[0]);
                        if (handler != null) {
                            handler.removeCallbacks(mRunnable);
                            handler.postDelayed(mRunnable, 100);
                        }
                    }

                    clicked = false;
                    bRequest = true;
                    m_adshown = true;
                    super.dispatchMessage(msg);
                }
            };

            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    SharedPreferences pref = AdView.this.context.getSharedPreferences("Mezzo_Preference", 0);
                    msg.obj = pref != null ? pref.contains("ad_id") : false;
                    aHandler.sendMessage(msg);
                }
            }).start();
        } else {
            notifyFailed(-8000);
        }
    }

    public void stopAd() {
        AdManager.getInstance().log(this.context, "외부 호출 띠배너 정지");
        m_externalRequest = false;
        cancelAll();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    public String getA_media() {
        return this.media;
    }

    public String getA_publisher() {
        return this.publisher;
    }

    public String getA_section() {
        return this.section;
    }

    public String getAccount() {
        return account;
    }

    public AdLinkListener getAdLinkListener() {
        return this.adLinkListener;
    }

    public AdInfo getAdverInfoBean() {
        return adverinfoBean;
    }

    public String getCANONICAL_PATH() {
        return cachePath;
    }

    public RelativeLayout getImage1() {
        return this.ImgeView1;
    }

    public RelativeLayout getImage2() {
        return this.ImgeView2;
    }

    public int getM_displayHeight() {
        return m_displayHeight;
    }

    public int getM_displayWith() {
        return m_displayWidth;
    }

    public String getMail() {
        return mail;
    }

    public int getMedia_type() {
        return mediaType;
    }

    /**
     * Returns the first item's landingUrl, or "" when it is empty or missing.
     */
    public String getRandingURL() {
        if (adverinfoBean.items.size() > 0) {
            AdItem ad = (AdItem) adverinfoBean.items.get(0);
            if (ad.landingUrl != null && ad.landingUrl.length() > 0) {
                return ad.landingUrl;
            }
        }
        return "";
    }

    public String getStoreurl() {
        return storeurl;
    }

    public String getURL_TAG() {
        return urlTag;
    }

    /**
     * Returns a new random UUID on every call, so callers cannot expect a stable key.
     */
    public String getUUIDKey() {
        return UUID.randomUUID().toString();
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserGender() {
        return userGender;
    }

    public AdListener getmAdListener() {
        return this.mAdListener;
    }

    public Runnable getmRunnable() {
        return this.mRunnable;
    }

    public int getnBackStrech() {
        return this.nBackStrech;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * On regaining focus, resumes viewability timing from zero for a shown mode-"n" ad that has a
     * viewability URL, a delay and a live tracker; losing focus does nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (!hasWindowFocus) return;

        if (adMode == "n" && effectiveV &&
                adverinfoBean != null && adverinfoBean.items != null && adverinfoBean.items.size() > 0) {
            AdItem ad = (AdItem) adverinfoBean.items.get(0);
            if (ad.viewabilityDelay > 0 && ad.viewabilityUrl != null && !"".equals(ad.viewabilityUrl) && viewabilityTracker != null) {
                viewabilityTracker.startTime = 0;
                if (ad.viewabilityDelay > 0) {
                    viewabilityTracker.delay = ad.viewabilityDelay;
                }
                AdManager.getInstance().log(context, "banner mzva");
                viewabilityTracker.resume();
            }
        }
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAdLinkListener(AdLinkListener onListener) {
        this.adLinkListener = onListener;
    }

    public void setAdListener(AdListener onListener) {
        // A null listener is ignored, so the current listener cannot be cleared through this
        // setter.
        if (onListener != null) this.mAdListener = onListener;
    }

    public void setAdverInfoBean(AdInfo adverInfoBean) {
        this.adverinfoBean = adverInfoBean;
    }

    /**
     * Uses the bitmap's top-left pixel as a 1x1 drawable, which fills the whole view with that
     * pixel's colour; setBackground needs API 16.
     */
    @TargetApi(16)
    public void setBackGround(Bitmap img) {
        if (img != null) {
            Bitmap vBitmap = Bitmap.createBitmap(img, 0, 0, 1, 1);
            setBackground(new BitmapDrawable(getContext().getResources(), vBitmap));
        }
    }

    public void setEmail(String mail) {
        this.mail = mail;
    }

    public void setExternal(String string) {
        this.external = string;
    }

    public void setKeyword(String string) {
        this.Keyword = string;
    }

    /**
     * Saves the flag as "1" or "0" through AdManager on a new thread, so the value is not stored
     * yet when the call returns.
     */
    public void setLoaction(final boolean boo) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                String tempBoo;
                if (boo) {
                    tempBoo = "1";
                } else {
                    tempBoo = "0";
                }
                AdManager.getInstance().saveFlag(AdView.this.context, "Loaction", "Loaction", tempBoo);
            }
        };
        new Thread(r).start();
    }

    /**
     * Saves the flag as "1" or "0" on a new thread, like setLoaction.
     */
    public void setPakageInfo(final boolean boo) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                String tempBoo;
                if (boo) {
                    tempBoo = "1";
                } else {
                    tempBoo = "0";
                }
                AdManager.getInstance().saveFlag(AdView.this.context, "Pakage", "Pakage", tempBoo);
            }
        };
        new Thread(r).start();
    }

    public void setPointLockerMode(boolean pointlockerflag) {
        this.ispointlocker = pointlockerflag;
    }

    public void setStoreurl(String url) {
        this.storeurl = url;
    }

    public void setUserAge(String age) {
        userAge = age;
    }

    public void setUserAgeLevel(String age) {
        this.userAgeLevel = age;
    }

    public void setUserGender(String gender) {
        userGender = gender;
    }

    public void setnBackStrech(int backStrech) {
        this.nBackStrech = backStrech;
    }

    /**
     * Clears and saves BrowserList only when it holds entries, so an empty list is not rewritten.
     */
    public final void clearLinkList() {
        ArrayList<String> urls = BrowserList.urls;
        if (urls != null && urls.size() > 0) {
            BrowserList.urls.clear();
            BrowserList.save();
        }
    }

    public final void notifyChargeable(boolean isChargable) {
        if (mAdListener != null) mAdListener.onChargeableBannerType(this, isChargable);
    }

    /**
     * Prefers the cached landing URL; without one it returns the item's landingUrl for this call
     * and, when connected, starts a LandingFetchRunnable, once for every call made before the
     * cache is filled. Without a response or items it returns "".
     */
    public final String getLandingUrl() {
        String url;
        if (adverinfoBean != null && adverinfoBean.items.size() > 0) {
            AdItem ad = (AdItem) adverinfoBean.items.get(0);
            // use cached landing url if it exists, otherwise fetch it in the background and use the original one
            if (ad.cachedLandingUrl != null && ad.cachedLandingUrl.length() > 0) {
                url = ad.cachedLandingUrl;
            } else {
                String lfUrl = ad.landingFetchUrl;
                if (SdkUtils.isConnected(context)) {
                    new Thread(new LandingFetchRunnable(this, lfUrl)).start();
                }
                url = ad.landingUrl;
            }
        } else {
            url = "";
        }
        return url;
    }

    /**
     * Decodes the cached image on a new thread and reports through handlers in order:
     * bitmapHandler (type and sequence) and bgcolorHandler after a successful decode, then
     * dispClickHandler on success or timeoutHandler when nothing could be shown. A missing file,
     * an undecodable file (which is deleted) or an exception all end in timeoutHandler, and an
     * exception reports -900 first.
     */
    public final void loadLocalImage(final String imageName, final int type, final int sequence) {
        try {
            Runnable subloading = new Runnable() {
                @Override
                public void run() {
                    boolean isEmpty = true;
                    try {
                        String folderPath = cachePath + "/mezzo/" + publisher + "/" + media + "/"
                                + section + "/image";
                        String path = folderPath + "/" + imageName;
                        if (new File(path).exists() && !path.equals("")
                                && isInsideFolder(new File(folderPath), new File(path))) {
                            FileInputStream stream = new FileInputStream(path);
                            img = BitmapFactory.decodeStream(stream);

                            if (img != null) {
                                Message msg = new Message();
                                msg.arg1 = type;
                                msg.arg2 = sequence;
                                bitmapHandler.sendMessage(msg);
                                isEmpty = false;
                            } else {
                                new File(path).delete();
                            }
                            stream.close();
                            bgcolorHandler.sendMessage(new Message());
                        }
                    } catch (Exception e) {
                        reportError(AdView.this, -900);
                    }
                    if (isEmpty) {
                        timeoutHandler.sendMessage(new Message());
                    } else {
                        dispClickHandler.sendMessage(new Message());
                    }
                }
            };
            new Thread(subloading).start();
        } catch (Exception e) {
            timeoutHandler.sendMessage(new Message());
        }
    }

    /**
     * A click is reported as code 3 through onFailedToReceive before onAdClick is called.
     */
    public void onAdClicked() {
        notifyFailed(3);
        if (this.getmAdListener() != null) this.getmAdListener().onAdClick(this);
    }

    /**
     * Stops the current ad: cancels the last request unless a click is being tracked, removes the
     * pending refresh, removes the location listener when m_locationFlag is set, ends measurement
     * and viewability, and resets the request flags. count and adMode keep their values.
     */
    public final void cancelAll() {
        if (!clicked && requestTask != null) {
            requestTask.cancel(true);
        }
        if (handler != null) {
            handler.removeCallbacks(getmRunnable());
            if (m_locationFlag) {
                LocationManager manager = LocationHelper.manager;
                if (manager != null) {
                    manager.removeUpdates(LocationHelper.listener);
                    LocationHelper.manager = null;
                }
                if (LocationHelper.listener != null) {
                    LocationHelper.listener = null;
                }
            }
        }
        if (omCommon != null) {
            omCommon.endSession();
            omCommon = null;
        }
        if (viewabilityTracker != null) {
            viewabilityTracker.stop();
            viewabilityTracker.release();
            viewabilityTracker = null;
        }
        clicked = false;
        effectiveV = false;
        bRequest = false;
        clearLinkList();
    }

    /**
     * Every outcome goes through onFailedToReceive, with 0 for a shown ad; any non-zero code also
     * stops and releases the viewability tracker.
     */
    public final void notifyFailed(int code) {
        if (code != 0 && viewabilityTracker != null) {
            viewabilityTracker.stop();
            viewabilityTracker.release();
            viewabilityTracker = null;
        }
        if (mAdListener != null) mAdListener.onFailedToReceive(this, code);
    }

    /**
     * One banner layer: it puts the ad image, a hidden icon area and a close button into the given
     * RelativeLayout and adds that layout to itself, so the layout must not already have a parent.
     */
    public class BannerView extends RelativeLayout {
        public ImageView imageView = null;
        public ImageView iconImage = null;
        public LinearLayout infoArea = null;
        public RelativeLayout mView = null;
        public LinearLayout iconArea = null;
        public ImageView bCancel = null;

        @SuppressLint({ "WrongConstant", "ResourceType" })
        public BannerView(Context context, Drawable adImage, RelativeLayout ImageView, Drawable useOfMark, String attribute) {
            super(context);
            try {
                Color.parseColor("#FFFFFF");
            } catch (Exception e) {}

            mView = ImageView;
            imageView = new ImageView(getAdView().context);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            imageView.setImageDrawable(adImage);

            LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            infoArea = new LinearLayout(getAdView().context);
            infoArea.setLayoutParams(infoParams);

            iconArea = new LinearLayout(getAdView().context);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            iconParams.setMargins(5, 3, 3, 3);
            iconArea.setLayoutParams(iconParams);

            iconImage = new ImageView(getAdView().context);
            iconImage.setBackgroundDrawable(null);

            iconArea.setGravity(Gravity.CENTER_VERTICAL);
            iconArea.addView(iconImage);

            LinearLayout.LayoutParams bParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            bParams.setMargins(10, 0, 0, 0);
            LinearLayout bb = new LinearLayout(getAdView().context);
            bb.setLayoutParams(bParams);
            bb.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams markParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            markParams.weight = 1;

            infoArea.addView(iconArea);
            infoArea.addView(bb);
            infoArea.setGravity(Gravity.CENTER_VERTICAL);

            mView.addView(imageView);
            mView.addView(infoArea);

            // The close button is square with the size returned by these calls, inset from the
            // bottom-right corner by a quarter of it, for example 15 px for a 60 px button.
            int w = c.k.d.o.o.a(getAdView().context, 20);
            int h = c.k.d.o.o.a(getAdView().context, 20);
            RelativeLayout.LayoutParams bCancelLayout = new RelativeLayout.LayoutParams(w, h);
            bCancelLayout.setMargins(0, 0, w / 4, h / 4);
            bCancelLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bCancelLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bCancel = new ImageView(getAdView().context);
            bCancel.setLayoutParams(bCancelLayout);
            bCancel.setId(6666);//명시적으로 id 부여

            bCancel.setOnClickListener(new CloseClickListener(this, AdView.this));

            // The button is added only when isCloseBtn is set and starts invisible; setImage
            // decides its final position and visibility.
            if (AdView.this.isCloseBtn) mView.addView(bCancel);
            addView(mView);
            bCancel.setVisibility(View.INVISIBLE);

            ImageCache ic = getAdView().imageCache_l;
            Context ctx = getContext();
            BannerImageCallback target = new BannerImageCallback(this, getAdView());
            // The shared cache is filled once: a fetch thread starts only while its bitmap is
            // missing, and BannerImageCallback receives the result.
            if (ic.bitmap == null) {
                ImageFetcher fetcher = new ImageFetcher(ic, "https://img.adnetwork.example/sdk/M_PLUS/Image/android/banner/", target);
                Thread th = new Thread(fetcher);
                th.start();
            }
            iconArea.setVisibility(View.GONE);
        }

        // Sets the size of the banner image and aligns its container
        public void setSize(int width, int height) {
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

            RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(width, height);
            if (bannerAlign == 0) {
                lParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else if (bannerAlign == 1) {
                lParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else if (bannerAlign == 2) {
                lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                lParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }

            mView.setLayoutParams(lParams);
        }

        @TargetApi(16)
        public void setImage(Drawable drawable) {
            if (imageView != null) {
                imageView.setImageDrawable(drawable);
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the placement run once per setImage
                        // call.
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (imageView != null && bCancel != null) {
                            imageView.measure(0, 0);
                            // 전면으로 사용 시 실제 높이와 이미지의 높이 계산
                            double height = imageView.getHeight();
                            double imgHeight = imageView.getMeasuredHeight();
                            double imgWidth = imageView.getMeasuredWidth();

                            int l_width = (int) (imgWidth * (height / imgHeight));
                            int leftLength = (imageView.getWidth() - l_width) / 2;

                            int btnWidth = bCancel.getWidth();

                            int reviseLength = leftLength + l_width - btnWidth - 5;
                            if (reviseLength <= 0 || reviseLength >= imageView.getWidth()) {
                                reviseLength = imageView.getWidth() - btnWidth;
                            }
                            bCancel.setX(reviseLength);

                            // The close button is hidden for payload ads (mode "y") and shown for
                            // the others.
                            if (adMode.endsWith("y")) {
                                bCancel.setVisibility(View.GONE);
                            } else {
                                bCancel.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        }

        /**
         * Point-locker mode returns false so touches pass through; otherwise every event is
         * consumed, only ACTION_UP counts as a click, and nothing happens while isLoad is set or
         * the device is offline. The click work runs through TaskRunner.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (ispointlocker) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                super.performClick();
                if (isLoad) return true;
                if (SdkUtils.isConnected(getAdView().context)) {
                    TaskRunner.execute(
                            new Callable() {
                                @Override
                                public Object call() throws Exception {
                                    playSoundEffect(SoundEffectConstants.CLICK);
                                    // Mode "y" handles a click only when currentAd has a non-empty
                                    // hasClick, sending click tracking and any DSP click URL; the
                                    // link listener then receives hasClick, otherwise
                                    // DspClickRunnable handles it. Mode "n" passes the landing URL
                                    // or uses ClickRunnable.
                                    if (adMode.endsWith("y")) {
                                        if (currentAd != null && currentAd.hasClick != null && !"".equals(currentAd.hasClick)) {
                                            getAdView().clicked = true;
                                            followClickUrl(getAdView(), getAdView().currentAd);
                                            if (currentAd.dspClickUrl != null && !"".equals(currentAd.dspClickUrl)) {
                                                Message imp = new Message();
                                                imp.obj = "Dsp_click";
                                                requestUrl(getAdView().currentAd.dspClickUrl, imp);
                                            }
                                            onAdClicked();
                                            if (m_linklistenerMode) {
                                                if (getAdLinkListener() != null) {
                                                    if (getAdView().currentAd != null) {
                                                        getAdLinkListener().onLinkClick(getAdView().m_linkparam, getAdView().currentAd.hasClick);
                                                    }
                                                }
                                            } else {
                                                new Thread(new DspClickRunnable(BannerView.this), "TouchThread").start();
                                            }
                                        }
                                    } else {
                                        getAdView().clicked = true;
                                        onAdClicked();
                                        if (m_linklistenerMode) {
                                            if (getAdLinkListener() != null) {
                                                getAdLinkListener().onLinkClick(getAdView().m_linkparam, getAdView().getLandingUrl());
                                            }
                                        } else {
                                            new Thread(new ClickRunnable(BannerView.this), "TouchThread").start();
                                        }
                                    }
                                    return Boolean.TRUE;
                                }
                            });
                }
            }

            return true;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        final AdView getAdView() {
            return AdView.this;
        }
    }

    /**
     * Banner shown in a WebView with JavaScript enabled and caching turned off. In mode "y" the
     * content is loaded at once; in mode "n" loading waits for the measurement session when there
     * is one. Links are reported as ad clicks instead of being followed inside the view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public class HtmlAdView extends RelativeLayout {

        /**
         * Holds the page start time from onPageStarted until onPageFinished replaces it with the
         * load duration in milliseconds.
         */
        public long m_loadStart_t = 0;
        public WebView webView = null;
        public Context context = null;
        /**
         * Set on each ACTION_DOWN to ispointlocker || isLoad; links are handled as clicks only
         * while it is false.
         */
        public boolean navigable = true;
        public AdStateListener stateListener;
        public RelativeLayout webContainer;

        @TargetApi(8)
        public HtmlAdView(Context context, final String content, final boolean isUrl, String bgColor, AdStateListener stateListener) {
            super(context);
            this.context = context;
            this.stateListener = stateListener;
            webView = new WebView(context);
            webContainer = new RelativeLayout(context);

            // The container and the WebView share one LayoutParams of full width and getSDKHeight
            // height, for example 100 px at 320 dpi.
            int sdkHeight = sdkHeight(AdView.this);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, sdkHeight);

            webContainer.setLayoutParams(params);
            if (webView != null) {
                try {
                    if (bgColor != null && bgColor.length() > 0 &&
                            bgColor.trim().length() > 0) {
                        webView.setBackgroundColor(Color.parseColor(SdkUtils.toHexColor(bgColor.trim())));
                        webContainer.setBackgroundColor(Color.parseColor(SdkUtils.toHexColor(bgColor.trim())));

                    } else {
                        webView.setBackgroundColor(Color.TRANSPARENT);
                        webContainer.setBackgroundColor(Color.TRANSPARENT);
                    }
                } catch (Exception e) {}

                webView.clearCache(true);
                webView.setLayoutParams(params);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setHorizontalScrollBarEnabled(false);
                webView.setVerticalScrollBarEnabled(false);
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);

                // SHW-M250 keeps the default layout algorithm
                String modelName = Build.MODEL.replaceAll(" ", "");
                if (!modelName.contains("SHW-M250")) {
                    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                }

                setFocusable(false);
                webView.requestFocus(View.FOCUS_DOWN);
                // Returns false in every case so the WebView still receives the touch; only
                // ACTION_DOWN updates navigable.
                webView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        if (action == MotionEvent.ACTION_DOWN) {
                            HtmlAdView hv = HtmlAdView.this;
                            AdView av = hv.getAdView();
                            hv.navigable = (av.ispointlocker || av.isLoad);
                        } else if (action != MotionEvent.ACTION_UP) {
                            return false;
                        }
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        return false;
                    }
                });

                // Payload mode reports VIEW and loads the content as base64 HTML, so characters
                // such as '#' or '%' in the markup are not read as URL syntax; an encoding failure
                // cancels and reports -900.
                if (adMode == "y") {
                    if (this.stateListener != null) this.stateListener.onStateChanged(SSPAdmState.VIEW);

                    String webData;
                    try {
                        String data = null;
                        data = Base64.encodeToString(content.getBytes("UTF-8"), Base64.DEFAULT);
                        webData = data;
                        webView.loadData(webData, "text/html; charset=utf-8", "base64");

                    } catch (Exception e) {
                        cancelAll();
                        notifyFailed(-900);
                    }
                } else {
                    // In mode "n" with a measurement session, loading waits for its initialize
                    // result: a URL is loaded as is, item content goes through
                    // omCommon.loadContent, where false cancels and reports -900, and with no
                    // items the content is loaded as base64. Without a session the content is
                    // always loaded as inline HTML.
                    if (omCommon != null) {
                        omCommon.resultCallback = new OMCommon.ResultCallback() {
                            @Override
                            public void onResult(int code) {
                                if (isUrl) {
                                    webView.loadUrl(content);
                                } else {
                                    if (adverinfoBean.items.size() > 0) {
                                        AdItem ad = (AdItem) adverinfoBean.items.get(0);
                                        if (!getAdView().omCommon.loadContent(webView, content, ad.omUrl)) {
                                            cancelAll();
                                            notifyFailed(-900);
                                        }
                                    } else {
                                        String webData;
                                        try {
                                            String data = null;
                                            data = Base64.encodeToString(content.getBytes("UTF-8"), Base64.DEFAULT);
                                            webData = data;
                                            webView.loadData(webData, "text/html; charset=utf-8", "base64");
                                        } catch (Exception e) {
                                            cancelAll();
                                            notifyFailed(-900);
                                        }
                                    }
                                }
                            }
                        };
                        omCommon.initialize();
                    } else {
                        String webData;
                        try {
                            String data = null;
                            data = Base64.encodeToString(content.getBytes("UTF-8"), Base64.DEFAULT);
                            webData = data;
                            webView.loadData(webData, "text/html; charset=utf-8", "base64");

                        } catch (Exception e) {
                            cancelAll();
                            notifyFailed(-900);
                        }
                    }
                }
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                        super.onProgressChanged(view, progress);
                    }
                });
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                    }

                    // For mode-"n" ads only: turns the start time into a load duration, starts a
                    // viewability tracker seeded with that duration, creating one that reports
                    // once and then releases itself when none exists, and starts a measurement
                    // session on this WebView when omUrl verifies.
                    @Override
                    public void onPageFinished(WebView view, String url) {

                        if (adMode != "y" && adverinfoBean != null && adverinfoBean.items.size() > 0) {
                            final AdItem ad = (AdItem) adverinfoBean.items.get(0);
                            // A page started at t and finished at t + 350 leaves 350 here, which
                            // becomes the tracker's startTime.
                            m_loadStart_t = (new Date().getTime() - m_loadStart_t);
                            if (ad.viewabilityDelay > 0 && ad.viewabilityUrl != null && !"".equals(ad.viewabilityUrl)) {
                                if (viewabilityTracker == null) {
                                    viewabilityTracker = new ViewabilityTracker(HtmlAdView.this.context);
                                    viewabilityTracker.listener = new ViewabilityTracker.Listener() {

                                        @Override
                                        public void onViewable() {
                                            if (effectiveV) reportViewability(AdView.this, ad, "Viewability imp");
                                            if (viewabilityTracker != null) {
                                                viewabilityTracker.stop();
                                                viewabilityTracker.release();
                                                viewabilityTracker = null;
                                            }
                                        }

                                        @Override
                                        public void onReady() {
                                        }

                                        @Override
                                        public void onFailed(int errorCode) {
                                        }
                                    };
                                }

                                viewabilityTracker.startTime = m_loadStart_t;
                                viewabilityTracker.delay = ad.viewabilityDelay;
                                viewabilityTracker.start(getAdView());
                            }

                            if (omCommon != null &&
                                    omCommon.isVerifiable(ad.omUrl)) {
                                omCommon.listener = new OMCommon.SessionCallback() {
                                    @Override
                                    public void onStart(int code) {
                                        if (omCommon != null) {
                                            if (omCommon.adEvents != null) {
                                                try {
                                                    omCommon.adEvents.loaded();
                                                } catch (Exception e) {}
                                            }
                                            if (omCommon.adEvents != null) {
                                                try {
                                                    omCommon.adEvents.impressionOccurred();
                                                } catch (Exception e) {}
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFinish(int code) {
                                    }
                                };
                                omCommon.initSession(view);
                                omCommon.startSession();
                            }
                        }
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        m_loadStart_t = new Date().getTime();
                        super.onPageStarted(view, url, favicon);
                    }

                    // Any page load error cancels the whole ad and reports -900.
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        resetAd(AdView.this);
                        notifyFailed(-900);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                        TaskRunner.execute(new Callable() {
                            @Override
                            public Object call() throws Exception {
                                if (!navigable) {
                                    if (!url.contains("opt_bridge")) {
                                        getAdView().clicked = true;
                                        if (adMode == "y") {
                                            if (HtmlAdView.this.stateListener != null) HtmlAdView.this.stateListener.onStateChanged(SSPAdmState.CLICK);
                                        }
                                        onAdClicked();
                                        handleBrowserLanding(AdView.this);
                                    } else {
                                        clearBrowserList(AdView.this);
                                    }

                                    if (m_linklistenerMode) {
                                        if (url != null && !"".equals(url)) {
                                            if (getAdLinkListener() != null) {
                                                getAdLinkListener().onLinkClick(m_linkparam, url);
                                            }
                                        }
                                    } else {
                                        new Thread(new RedirectRunnable(getAdView(), url)).start();
                                    }
                                }
                                return Boolean.TRUE;
                            }
                        });
                        return true;
                    }

                });
                webContainer.addView(webView);
                addView(webContainer);
            }
        }

        /**
         * Applies a colour to both the WebView and its container; an empty value gives
         * transparent, and a parse failure leaves both unchanged.
         */
        public void setBgColor(String colorStr) {
            try {
                if (colorStr != null && colorStr.length() > 0 &&
                        colorStr.trim().length() > 0) {
                    webView.setBackgroundColor(Color.parseColor(SdkUtils.toHexColor(colorStr.trim())));
                    webContainer.setBackgroundColor(Color.parseColor(SdkUtils.toHexColor(colorStr.trim())));

                } else {
                    webView.setBackgroundColor(Color.TRANSPARENT);
                    webContainer.setBackgroundColor(Color.TRANSPARENT);
                }
            } catch (Exception e) {}
        }

        @SuppressWarnings("deprecation")
        public void loadAdUrl(final String url, boolean isUrl) {

            if (adMode == "y") {
                if (currentAd != null && currentAd.bgColor != null && !"".equals(currentAd.bgColor) &&
                        currentAd.bgColor.trim().length() > 0) {
                    String bgcolorSDK = SdkUtils.toHexColor(currentAd.bgColor);
                    setBannerBackground(AdView.this, Color.parseColor(bgcolorSDK.trim()));
                } else {
                    setBannerBackground(AdView.this, Color.TRANSPARENT);
                }
            } else {
                if (adverinfoBean.items.size() > 0) {
                    AdItem ad = (AdItem) adverinfoBean.items.get(0);
                    String bgColor = ad.bgColor;
                    try {
                        if (bgColor != null && bgColor.length() > 0 &&
                                bgColor.trim().length() > 0) {
                            webView.setBackgroundColor(Color.parseColor(SdkUtils.toHexColor(bgColor.trim())));
                            webContainer.setBackgroundColor(Color.parseColor(SdkUtils.toHexColor(bgColor.trim())));

                        } else {
                            webView.setBackgroundColor(Color.TRANSPARENT);
                            webContainer.setBackgroundColor(Color.TRANSPARENT);
                        }
                    } catch (Exception e) {}
                }
            }

            if (url != null && url.length() > 0 && webView != null) {
                try {
                    webView.clearHistory();
                    webView.clearCache(true);
                    webView.freeMemory();
                    System.gc();
                } catch (Exception e1) {}

                if (adMode == "y") {
                    if (stateListener != null) stateListener.onStateChanged(SSPAdmState.VIEW);
                }
                // A URL is loaded directly; inline content follows the same session-gated path as
                // the constructor, with -900 and cancelAll on failure.
                if (isUrl) {
                    try {
                        webView.loadUrl(url);
                    } catch (Exception e) {
                        cancelAll();
                        notifyFailed(-900);
                    }
                } else {
                    if (omCommon != null) {
                        omCommon.resultCallback = new OMCommon.ResultCallback() {
                            @Override
                            public void onResult(int code) {
                                if (adverinfoBean.items.size() > 0) {
                                    AdItem ad = (AdItem) adverinfoBean.items.get(0);
                                    if (!getAdView().omCommon.loadContent(webView, url, ad.omUrl)) {
                                        cancelAll();
                                        notifyFailed(-900);
                                    }
                                } else {
                                    String webData;
                                    try {
                                        String data = null;
                                        data = Base64.encodeToString(url.getBytes("UTF-8"), Base64.DEFAULT);
                                        webData = data;
                                        webView.loadData(webData, "text/html; charset=utf-8", "base64");
                                    } catch (Exception e) {
                                        cancelAll();
                                        notifyFailed(-900);
                                    }
                                }
                            }
                        };
                        omCommon.initialize();
                    } else {
                        String webData;
                        try {
                            String data = null;
                            data = Base64.encodeToString(url.getBytes("UTF-8"), Base64.DEFAULT);
                            webData = data;
                            webView.loadData(webData, "text/html; charset=utf-8", "base64");
                        } catch (Exception e) {
                            cancelAll();
                            notifyFailed(-900);
                        }
                    }
                }
            }
        }

        final AdView getAdView() {
            return AdView.this;
        }

    }

    /**
     * States reported to AdStateListener: VIEW when payload content starts loading and CLICK when
     * one of its links is clicked.
     */
    public enum SSPAdmState {
        VIEW,
        CLICK
    }

    /**
     * Optional observer of SSPAdmState changes; when it is null, state changes are not reported.
     */
    public interface AdStateListener {
        void onStateChanged(SSPAdmState state);
    }
}
