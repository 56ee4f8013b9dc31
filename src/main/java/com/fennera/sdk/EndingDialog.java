/*
 * A popup that loads, caches and shows an ad, or a locally stored shortcut entry. Callers chain
 * setType, setUnitId and setImageSizeLimit, then call build() to set up the layout and shortcut
 * mode, loadAd() to prefetch, and show() to display. A prefetch either stores the server JSON
 * through SpManager for one hour or keeps a mediation adapter. show() then hands off to that
 * adapter, or renders the stored or shortcut data through renderEndingData, which posts an
 * EndingContentBinder. Its state lives in public fields that the binder, listener and image
 * classes read and write.
 */
package com.fennera.sdk;

import com.fennera.sdk.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.imaging.ImageLoader;
import com.fennera.manager.AdapterObject;
import com.fennera.manager.LogPrint;
import com.fennera.manager.MediationManager;
import com.fennera.manager.SpManager;
import com.fennera.manager.Utils;
import com.fennera.sdk.callback.iFenneraCommonAdCallback;
import com.fennera.sdk.callback.iFenneraEndingPopupCallback;
import com.fennera.sdk.callback.iFenneraMediationCallback;

import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 엔딩 팝업
 */
public class EndingDialog extends Dialog implements View.OnClickListener {

    /*
     * 광고 정보 저장 객체
     */
    public final Context context;
    /**
     * fullType picks the full-screen layouts and imageLoaded tracks the product image for retries.
     * baconMode means shortcut entries may be served, and baconSent stops a second shortcut log
     * for the current entry.
     */
    public boolean fullType = false, imageLoaded, baconMode, baconSent;
    /**
     * Set during each render: imageLoader by renderEndingData and adImage by EndingContentBinder;
     * the image callbacks read both later.
     */
    public ImageView adImage;
    public ImageLoader imageLoader;
    public CheckBox baconCheckBox;

    // 광고 정보
    public String fenneraInfo;
    public LinearLayout templateLayout;

    /**
     * A non-null adapter means the last prefetch ended in mediation; show() may delegate to it,
     * and isLoaded counts it as loaded.
     */
    public AdapterObject adapter;
    /**
     * Both are built on the first successful cache-only load and then reused; later loads only
     * re-initialise the manager with the new response.
     */
    public MediationManager mediationManager;
    public iFenneraMediationCallback mediationCallback;

    /*
     * 외부 리스너
     */
    public iFenneraEndingPopupCallback adListener = null;

    // 광고 S Call시 유닛아이디
    public String unitId = null;
    /**
     * Stays -1 unless setImageSizeLimit is called; it is passed through to CommonUtils.loadAdData.
     */
    public int imageSize = -1;
    /**
     * Counts unit-id retries across the delayed loadAd calls, and is reset once the retry limit is
     * reached.
     */
    public final AtomicInteger loadCount = new AtomicInteger(0);

    public EndingDialog(Context context) {
        super(context, R.style.ThemeDim);
        this.context = context;
    }

    public EndingDialog(Context context, iFenneraEndingPopupCallback adListener) {
        super(context, R.style.ThemeDim);
        this.context = context;
        this.adListener = adListener;
    }

    /**
     * 엔딩 팝업 광고 load
     */
    public void requestAd(final boolean isCacheOnly) {
        // 전면 오버레이 설정 값
        if (baconMode && SpManager.getBoolean(context, "Key.BACON_ENDING_VISIBLE")) {
            // This shortcut path runs only when baconMode is on and the last render left
            // BACON_ENDING_VISIBLE set.
            String baconData = SpManager.getString(context, "Key.BACON_URL_LIST_DATA");
            if (isCacheOnly) {
                // A cache-only check reports success when at least one stored entry exists, with
                // no network request. With none, shortcut mode is switched off and marked not
                // visible, and the server-ad path below runs.
                int count = Utils.getBaconCount(baconData);
                if (count >= 1) {
                    if (adListener != null) adListener.onLoadedAdInfo(true, "");
                    return;
                } else {
                    baconMode = false;
                    SpManager.setBoolean(context, "Key.BACON_ENDING_VISIBLE", false);
                }
            } else {
                if (!TextUtils.isEmpty(baconData)) {
                    // If the list is empty or getRandomBacon yields nothing, control falls through
                    // to the cached-ad path.
                    String bacon = Utils.getRandomBacon(baconData);
                    if (!TextUtils.isEmpty(bacon)) {
                        // A new entry resets the log guard so that its landing click can send one
                        // shortcut log.
                        baconSent = false;
                        try {
                            renderEndingData(new JSONObject(bacon), true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
        }
        //캐시 만료시 데이터 삭제
        long cacheTime = SpManager.getLong(context, "Key.ENDING_CACHE_DATA_TIME");
        // The cache lasts one hour: data saved at time T and read at T plus 3,600,001 ms is
        // cleared first.
        if (System.currentTimeMillis() > cacheTime + (1000 * 60 * 60)) {
            SpManager.setString(context, "Key.ENDING_CACHE_DATA", "");
        }
        String cacheData = SpManager.getString(context, "Key.ENDING_CACHE_DATA");
        // A cache-only call with cached data just dismisses, without a listener callback. A
        // display call renders the data and then clears it, so it is shown once.
        if (!TextUtils.isEmpty(cacheData)) {
            if (isCacheOnly) {
                dismiss();
            } else {
                try {
                    renderEndingData(new JSONObject(cacheData), false);
                    SpManager.setString(context, "Key.ENDING_CACHE_DATA", "");
                } catch (JSONException e) {
                    e.toString();
                }
            }
            return;
        }

        // With no network, the listener hears "noConnectNetwork", or without a listener a
        // non-cache load also finishes the host Activity; no request is made.
        if (!Utils.isConnectNetwork(context)) {
            if (adListener != null) {
                adListener.onLoadedAdInfo(false, "noConnectNetwork");
                dismiss();
            } else {
                dismiss();
                if (!isCacheOnly) ((Activity) context).finish();
            }
            return;
        }

        // The request uses the default params plus the unit id under s; unitId and imageSize are
        // also passed to loadAdData.
        Map<String, String> params = CommonUtils.getDefaultParams(context);
        params.put("s", unitId);

        CommonUtils.loadAdData(context, unitId, params, false, imageSize, false, new iFenneraCommonAdCallback() {

            @Override
            public void onLoadedFenneraAdData(boolean isSuccess, JSONObject result, String failMessage) {
                if (isSuccess) {
                    // Cache-only loads start mediation, while display loads render the result
                    // directly and return, skipping the trailing dismiss().
                    if (isCacheOnly) {
                        // The callback is created once and captures this dialog's fields, so
                        // reusing it with a re-initialised manager keeps reporting to the current
                        // adListener.
                        if (mediationManager == null) {
                            mediationManager = new MediationManager(context, result, "ENDING");
                            mediationCallback = new iFenneraMediationCallback() {
                                @Override
                                public void onAdCancel() {
                                    // These callbacks skip adListener when none is set, so a
                                    // cache-only load also works without a listener.
                                    if (adListener != null) adListener.onClickEvent(Key.ENDING_KEYCODE.BACKKEY_CLOSE);
                                }

                                @Override
                                public void onAdClicked() {
                                    if (adListener != null) adListener.onClickEvent(Key.ENDING_KEYCODE.ADCLICK);
                                }

                                @Override
                                public void onAdClosed() {
                                    if (adListener != null) adListener.onClickEvent(Key.ENDING_KEYCODE.CANCEL);
                                }

                                @Override
                                public void onAdFailedToLoad(String errorReason) {
                                    if (adListener != null) adListener.onLoadedAdInfo(false, "No fill");
                                    // Clearing the adapter makes show() fall back to local data
                                    // instead of delegating.
                                    adapter = null;
                                }

                                @Override
                                public void onAdImpression() {
                                }

                                @Override
                                public void onAdAdapter(AdapterObject adapterObject) {
                                    // A non-fennera adapter takes over, so any cached fennera data is
                                    // dropped, which keeps show() from rendering stale data.
                                    SpManager.setString(context, "Key.ENDING_CACHE_DATA", "");
                                    adapter = adapterObject;
                                    if (adListener != null) adListener.onLoadedAdInfo(true, "");
                                }

                                @Override
                                public void onAppFinish() {
                                    if (adListener != null) adListener.onClickEvent(Key.ENDING_KEYCODE.CLOSE);
                                }

                                @Override
                                public void onLoadedAdData(String result, AdapterObject adapterObject) {
                                    // An empty result, or a parsed one whose client[0] has length
                                    // 0, reports no fill. A result whose client array cannot be
                                    // read is only logged and is still cached below.
                                    if (TextUtils.isEmpty(result)) {
                                        if (adListener != null) adListener.onLoadedAdInfo(false, "No fill");
                                    } else {
                                        try {
                                            JSONObject json = new JSONObject(result);
                                            JSONArray client = json.getJSONArray("client");
                                            JSONObject clientJson = client.getJSONObject(0);
                                            int dataLen = clientJson.optInt("length");
                                            if (dataLen == 0) {
                                                if (adListener != null) adListener.onLoadedAdInfo(false, "No fill");
                                                return;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // A timestamped cache lets requestAd and show use it
                                        // within the hour. Clearing the adapter makes show()
                                        // render this cache.
                                        SpManager.setString(context, "Key.ENDING_CACHE_DATA", result);
                                        SpManager.setLong(context, "Key.ENDING_CACHE_DATA_TIME", System.currentTimeMillis());
                                        adapter = null;
                                        if (adListener != null) adListener.onLoadedAdInfo(true, "");
                                    }
                                }
                            };
                        } else {
                            // The existing manager is re-initialised with the fresh response
                            // before LoadMediation runs again.
                            mediationManager.init(result);
                        }
                        mediationManager.LoadMediation(mediationCallback);
                    } else {
                        renderEndingData(result, false);
                        return;
                    }
                } else {
                    // With a listener, the failure is reported and the dialog is dismissed below.
                    // Without one, the dialog closes, and a display load also finishes the host
                    // Activity.
                    if (adListener != null) adListener.onLoadedAdInfo(false, failMessage);
                    else {
                        dismiss();
                        if (!isCacheOnly) ((Activity) context).finish();
                        return;
                    }
                }
                // Reached after mediation has started for a cache-only load, or after a failure
                // was reported to the listener.
                dismiss();
            }
        });
    }

    /**
     * 엔딩 팝업 UI 업데이트
     */
    public final void renderEndingData(JSONObject result, boolean isBacon) {
        try {
            LogPrint.d("ending data : " + result.toString());
            JSONObject clientJson;
            String site_title = "";

            // The previous template is cleared so that a re-render does not stack layouts.
            if (templateLayout != null) templateLayout.removeAllViews();
            // In shortcut mode, sources alternate. A server-ad render sets BACON_ENDING_VISIBLE so
            // the next requestAd or show picks a shortcut entry, and a shortcut render clears it,
            // so the one after goes back to ads.
            if (baconMode) {
                SpManager.setBoolean(context, "Key.BACON_ENDING_VISIBLE", !isBacon);
            }
            if (context == null) {
                LogPrint.d("ending popup context error!!!");
                dismiss();
                if (adListener != null) adListener.onLoadedAdInfo(false, "Activity finish or context error");
                else ((Activity) context).finish();
                return;
            } else {
                LogPrint.d("ending popup updatUI show!!!");
                JSONArray data = null;
                // Server results carry the ad at client[0].data[0], plus fenneraInfo for the mark
                // and target, which becomes the impression title.
                if (!isBacon) {
                    JSONArray client = result.getJSONArray("client");
                    clientJson = client.getJSONObject(0);
                    fenneraInfo = clientJson.optString("fenneraInfo");
                    data = clientJson.getJSONArray("data");
                    site_title = clientJson.optString("target");
                }
                // 바로가기 데이터는 data 배열 없이 result 자체를 사용
                if (data != null && data.length() == 0) {
                    if (adListener != null) adListener.onLoadedAdInfo(false, "No fill");
                    return;
                }
                // This calls Dialog.show directly, so the override below, with its adapter and
                // cache logic, is not re-entered.
                super.show();
                if (adListener != null) adListener.onOpened();

                // A fresh loader is built on each render, with RGB_565 bitmaps at two bytes per
                // pixel.
                ImageLoader.Builder imgLoaderBuilder = new ImageLoader.Builder(context);
                imgLoaderBuilder.bitmapConfig(Bitmap.Config.RGB_565);
                imageLoader = imgLoaderBuilder.build();

                JSONObject json = isBacon ? result : data.getJSONObject(0);
                String pcode = json.optString("pcode");
                // The impression unit falls back to unitId when the item has no s value.
                String sNo = TextUtils.isEmpty(json.optString("s")) ? unitId : json.optString("s");
                String site_url = json.optString("site_url");
                String site_userId = json.optString("user_id");
                // A shortcut's landing URL is drc_link with the stored AUID and bacon_drc=Y
                // appended, while a server ad uses purl unchanged.
                String purl = isBacon ? json.optString("drc_link")
                        + "&au_id=" + SpManager.getString(context, "Key.AUID")
                        + "&bacon_drc=Y" : json.optString("purl");
                String site_name = isBacon ? URLDecoder.decode(json.optString("site_title"), "UTF-8") : json.optString("site_name");
                // The site code is the decoded site_code for shortcut entries, or the sc query
                // parameter of purl for server ads.
                String siteCode = isBacon ?
                        URLDecoder.decode(json.optString("site_code"), "UTF-8") : CommonUtils.getParameter(purl, "sc");
                String increaseViewKey = json.optString("increaseViewKey");
                // Landing URLs containing adgubun=AT that have a site code are passed to
                // CommonUtils.setApFrequency.
                if (purl.contains("adgubun=AT") && !TextUtils.isEmpty(siteCode)) {
                    CommonUtils.setApFrequency(context, siteCode);
                }
                // An impression is sent only when the item carries increaseViewKey, against the
                // VIEW endpoint for sNo.
                if (!TextUtils.isEmpty(increaseViewKey)) {
                    String viewURL = "www.adserver.example/servlet/API/ver2.0/JSON/sNo/" + sNo + "/VIEW";
                    Utils.sendAdImpression(context, viewURL, increaseViewKey, site_title, 1);
                }
                // 컨텐츠 표시 처리
                new Handler(Looper.getMainLooper()).post(new EndingContentBinder(
                        this, pcode, json, site_name, isBacon, purl, site_url, site_userId, siteCode
                ));
            }
        } catch (Exception e) {
            // Any exception, for example a missing client array, ends rendering here with no
            // listener callback, possibly after the window is already showing.
            e.toString();
        }
    }

    /**
     * 엔딩 팝업 build
     */
    public EndingDialog build() {
        // build() only runs setupLayout. If the SDK is not ready yet, setupLayout defers itself
        // and build() returns before the layout or baconMode exists.
        setupLayout();
        return this;
    }

    /**
     * 엔딩 팝업 close
     */
    public void close() {
        // Only a showing dialog is dismissed and reports onClosed, so repeated close calls notify
        // once.
        if (this.isShowing()) {
            dismiss();
            if (adListener != null) adListener.onClosed();
        }
    }

    /**
     * 엔딩 팝업 콜백 등록
     */
    public void setAdListener(iFenneraEndingPopupCallback listener) {
        adListener = listener;
    }

    /**
     * 엔딩 팝업 UI 설정
     */
    public final void setupLayout() {
        // Until FenneraSDK.get returns non-null, setup retries every second with no limit.
        if (FenneraSDK.get(context) == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupLayout();
                }
            }, 1000);
            return;
        }
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (fullType) {
            setContentView(R.layout.fennera_fullending_popup);
            findViewById(R.id.btn_layout).setOnClickListener(this);
        } else {
            setContentView(R.layout.fennera_ending_popup);
            findViewById(R.id.okBtn).setOnClickListener(this);
            findViewById(R.id.closeBtn).setOnClickListener(this);

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (getWindow() != null) {
                WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
                // The popup is the screen size minus 60 dp in width and 120 dp in height. If
                // convertDpToPx gives 180 and 360, a 1080 by 1920 screen yields a 900 by 1560
                // window.
                lpWindow.width = dm.widthPixels - Utils.convertDpToPx(context, 60);
                lpWindow.height = dm.heightPixels - Utils.convertDpToPx(context, 120);
                boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
                boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
                // Devices with neither a permanent menu key nor a back key lose the navigation bar
                // height from the window height too.
                if (!hasMenuKey && !hasBackKey) lpWindow.height -= Utils.getNavigationBarHeight(context);

                float dim = SpManager.getFloat(context);
                // A negative stored dim value falls back to 0.6.
                if (dim < 0) dim = 0.6f;
                lpWindow.dimAmount = dim;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lpWindow);
            }
        }
        templateLayout = findViewById(R.id.t_layout);
        //기존 캐쉬된 데이터 삭제
        SpManager.setString(context, "Key.ENDING_CACHE_DATA", "");

        // Every build starts with baconMode false. It is turned on only for the SHORTCUT popup
        // type, with the stored checkbox flag set and a stored shortcut unit value.
        baconMode = false;
        String endingPopType = SpManager.getString(context, "Key.ENDING_POPUP_TYPE");
        if (!TextUtils.isEmpty(endingPopType) && endingPopType.equals(Key.ENDING_TYPE.SHORTCUT.toString())) {
            baconMode = true;
            if (!SpManager.getBoolean(context, "Key.BACON_ENDING_CHECKABLE")) baconMode = false;
            String baconS = SpManager.getString(getContext(), "Key.FENNERA_MEDIA_BACON_S_VALUE");
            if (TextUtils.isEmpty(baconS)) baconMode = false;
        }
    }

    public EndingDialog setType(Key.ENDING_TYPE type) {
        // FULL only sets this dialog's flag, while SHORTCUT is stored and read back by
        // setupLayout, so setType must come before build(). Other types change nothing, and a
        // stored SHORTCUT type is not cleared here.
        if (type == Key.ENDING_TYPE.FULL) {
            fullType = true;
        } else if (type == Key.ENDING_TYPE.SHORTCUT) {
            SpManager.setString(context, "Key.ENDING_POPUP_TYPE", type.toString());
        }
        return this;
    }

    public EndingDialog setImageSizeLimit(int size) {
        this.imageSize = size;
        return this;
    }

    public EndingDialog setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    @Override
    public void onClick(View v) {
        // okBtn reports CLOSE and then onClosed to a listener; without a listener it finishes the
        // host Activity.
        if (v.getId() == R.id.okBtn) {
            dismiss();
            if (adListener != null) {
                adListener.onClickEvent(Key.ENDING_KEYCODE.CLOSE);
                adListener.onClosed();
            } else ((Activity) context).finish();
        } else if (v.getId() == R.id.closeBtn) {
            dismiss();
            if (adListener != null) {
                adListener.onClickEvent(Key.ENDING_KEYCODE.CANCEL);
                adListener.onClosed();
                templateLayout.removeAllViews();
            }
        } else if (v.getId() == R.id.btn_layout) {
            // btn_layout, in the full layout, dismisses 200 ms later when a listener is set;
            // without one it dismisses at once and finishes the Activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 200);
            if (adListener != null) {
                adListener.onClickEvent(Key.ENDING_KEYCODE.CLOSE);
                adListener.onClosed();
            } else {
                dismiss();
                ((Activity) context).finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always dismisses, and unlike okBtn it never finishes the Activity.
        dismiss();
        if (adListener != null) {
            adListener.onClickEvent(Key.ENDING_KEYCODE.CANCEL);
            adListener.onClosed();
        }
    }

    /**
     * 엔딩 팝업 show
     */
    @Override
    public void show() {
        // Adapters whose name lacks the checked substring show their own ad after 10 ms;
        // otherwise, or with no adapter, the popup renders stored data itself.
        if (adapter != null && !adapter.getName().contains("fennera")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.show();
                }
            }, 10);
        } else {
            // Cancelability is read from a stored flag on every show.
            boolean cancelable = SpManager.getBoolean(context, "Key.ENDING_POPUP_CANCELABLE");
            setCancelable(cancelable);
            // Unlike requestAd, an empty shortcut list reports an error here instead of falling
            // back to cached ad data, and an empty random pick does nothing.
            if (baconMode && SpManager.getBoolean(context, "Key.BACON_ENDING_VISIBLE")) {
                String baconData = SpManager.getString(context, "Key.BACON_URL_LIST_DATA");
                if (!TextUtils.isEmpty(baconData)) {
                    String bacon = Utils.getRandomBacon(baconData);
                    if (!TextUtils.isEmpty(bacon)) {
                        baconSent = false;
                        try {
                            renderEndingData(new JSONObject(bacon), true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (adListener != null)
                        adListener.onLoadedAdInfo(false, "Empty Ad data.. please load() first");
                }
            } else {
                // The cache is cleared inside the posted task before rendering, so one cached
                // response is displayed at most once.
                final String cacheData = SpManager.getString(context, "Key.ENDING_CACHE_DATA");
                if (!TextUtils.isEmpty(cacheData)) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                SpManager.setString(context, "Key.ENDING_CACHE_DATA", "");
                                renderEndingData(new JSONObject(cacheData), false);
                            } catch (JSONException e) {
                                e.toString();
                            }
                        }
                    });
                } else {
                    if (adListener != null)
                        adListener.onLoadedAdInfo(false, "Empty Ad data.. please load() first");
                }
            }
        }
    }

    public boolean isLoaded() {
        // This is true in shortcut mode whether or not entries are stored, with cached ad data, or
        // with a mediation adapter.
        return baconMode || !TextUtils.isEmpty(SpManager.getString(context, "Key.ENDING_CACHE_DATA")) || adapter != null;
    }

    public void loadAd() {
        // Tracing from 0: calls one to six each schedule a retry, raising the count to 6, so the
        // seventh call reports Empty UnitId and resets the counter.
        if (loadCount.get() > 5) {
            loadCount.getAndSet(0);
            if (adListener != null) adListener.onLoadedAdInfo(false, "Empty UnitId");
            return;
        }
        if (TextUtils.isEmpty(unitId)) {
            // An unset unit id falls back to the stored ending unit value on every attempt.
            unitId = SpManager.getString(getContext(), "Key.FENNERA_MEDIA_ENDING_S_VALUE");
        }

        if (TextUtils.isEmpty(unitId)) {
            // The retry delay grows by 300 ms per attempt, from 300 up to 1800 ms, so about 6.3 s
            // pass before the failure report.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            }, loadCount.incrementAndGet() * 300);
        } else {
            // Once a unit id is known, a cache-only prefetch is posted; the display happens later
            // through show().
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestAd(true);
                }
            }, 10);
        }
    }
}
