/*
 * Fills the popup's template area on the main thread from one ad JSON object. An item without a
 * pcode gets the ad layout: title, description, the first usable image, and the shortcut checkbox
 * for shortcut entries. An item with a pcode gets the product layout: logo, title, formatted price
 * and a main image loaded through ImageLoadCallback. Both paths then attach the mark and landing
 * listeners, which read this binder's fields after the popup is on screen.
 */
package com.fennera.sdk;

import com.fennera.sdk.R;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.image.ImageRequest;

import com.fennera.manager.LogPrint;

import java.net.URLDecoder;

import org.json.JSONObject;

public class EndingContentBinder implements Runnable {
    public final EndingDialog dialog;
    /**
     * True when data is a locally stored shortcut entry rather than a server ad; it selects URL
     * decoding, the shortcut checkbox and the delayed shortcut log.
     */
    public final boolean isBacon;

    /**
     * Values extracted by renderEndingData: landingUrl goes to the browser helper on click, and
     * siteUrl, userId and siteCode feed the shortcut log.
     */
    public final String pcode, siteTitle, landingUrl, siteUrl, userId, siteCode;
    public final JSONObject data;

    public EndingContentBinder(EndingDialog dialog, String pcode, JSONObject data, String siteTitle, boolean isBacon, String landingUrl, String siteUrl, String userId, String siteCode) {
        super();
        this.dialog = dialog;
        this.pcode = pcode;
        this.data = data;
        this.siteTitle = siteTitle;
        this.isBacon = isBacon;
        this.landingUrl = landingUrl;
        this.siteUrl = siteUrl;
        this.userId = userId;
        this.siteCode = siteCode;
    }

    @Override
    public void run() {
        TextView titleTv, descTv, priceTv;

        // renderEndingData has already cleared this container, so each path below inflates into an
        // empty layout.
        dialog.templateLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(pcode)) {
            View.inflate(dialog.context, dialog.fullType ? R.layout.full_ending_ad_layout : R.layout.ending_ad_layout, dialog.templateLayout);

            dialog.adImage = dialog.templateLayout.findViewById(R.id.t_img);
            titleTv = dialog.templateLayout.findViewById(R.id.t_title);
            descTv = dialog.templateLayout.findViewById(R.id.t_desc);

            // The full layout shows the product name pnm, while the standard layout shows the site
            // title passed in.
            titleTv.setText(dialog.fullType ? data.optString("pnm") : siteTitle);
            // desc_web wins; otherwise site_desc1 is used, URL-decoded only for shortcut entries,
            // as renderEndingData also decodes their site_title and site_code.
            String desc = data.optString("desc_web");
            if(TextUtils.isEmpty(desc)){
                if(isBacon){
                    desc = URLDecoder.decode(data.optString("site_desc1"));
                }else{
                    desc = data.optString("site_desc1");
                }
            }
            descTv.setText(desc);

            String[] urls;
            if (dialog.fullType) {
                urls = new String[]{data.optString("mimg_850_800"), data.optString("mimg_640_350"), data.optString("mimg_300_250"),
                        data.optString("img")};
            } else {
                urls = new String[]{data.optString("mimg_850_800"), data.optString("mimg_300_250"), data.optString("mimg_250_250"),
                        data.optString("mimg_640_350"), data.optString("img")};
            }

            // URLs are tried in the listed order, and only the first whose text after the last dot
            // is exactly jpg, png or gif is loaded. An empty URL has the empty string as its
            // extension and is skipped, and so is an upper-case JPG. If no URL qualifies, adImage
            // stays empty.
            for (int i = 0; i < urls.length; i++) {
                String fileType = urls[i].substring(urls[i].lastIndexOf(".") + 1);
                if (!fileType.equals("jpg") && !fileType.equals("png") && !fileType.equals("gif")) {
                    continue;
                }
                ImageRequest req = dialog.imageLoader.load(urls[i]);
                // Only the first qualifying URL gets a request, because of the break below; that
                // request is set to force retries.
                req.forceRetry = true;
                req.prepare();
                req.intoWithCallback(dialog.adImage, null);
                break;
            }
            // The checkbox setup is posted rather than called, so it runs after this binding
            // finishes on the same looper.
            if (isBacon) {
                LogPrint.d("bacon info : " + data.toString());
                new Handler().post(new BaconCheckBinder(this));
            } else {
                ((RelativeLayout) dialog.findViewById(R.id.bacon_bg)).setVisibility(View.GONE);
            }
        }
        else {
            // The product path hides the shortcut area whenever the dialog's layout contains it.
            RelativeLayout baconBg = dialog.findViewById(R.id.bacon_bg);
            if (baconBg != null) baconBg.setVisibility(View.GONE);
            View.inflate(dialog.context, dialog.fullType ? R.layout.full_ending_sr_layout : R.layout.ending_sr_layout, dialog.templateLayout);
            ImageView logoIv = dialog.templateLayout.findViewById(R.id.t_logo);
            dialog.adImage = dialog.templateLayout.findViewById(R.id.t_img);
            titleTv = dialog.templateLayout.findViewById(R.id.t_title);
            priceTv = dialog.templateLayout.findViewById(R.id.t_price);

            String logoUrl = data.optString("logo2");
            if (!TextUtils.isEmpty(logoUrl)) {
                dialog.imageLoader.load(logoUrl).intoWithCallback(logoIv, null);
            }
            String title = data.optString("pnm");
            String price = data.optString("price");
            // When pnm is empty, the title falls back to site_desc1.
            titleTv.setText(TextUtils.isEmpty(title) ? data.optString("site_desc1") : title);
            if (!TextUtils.isEmpty(price)) {
                // The price is formatted by CommonUtils.getCommaNumeric with the fennera_won
                // string appended; with no price, the view keeps its layout text.
                priceTv.setText(CommonUtils.getCommaNumeric(price) + dialog.context.getResources().getString(R.string.fennera_won));
            }

            String imgUrl = data.optString("img");
            if (!TextUtils.isEmpty(imgUrl)) {
                // The flag is reset before loading so that RetryImageLoadTask, scheduled from
                // ImageLoadCallback.onPrepare, can tell whether onLoaded has run yet.
                dialog.imageLoaded = false;
                ImageLoadCallback imgLoadCallback = new ImageLoadCallback(this, imgUrl);
                dialog.imageLoader.load(imgUrl).intoTarget(imgLoadCallback);
            }
        }

        ImageView markIv = dialog.findViewById(R.id.fennera_mark);
        // The mark opens fenneraInfo only when the server sent one.
        if (markIv != null && !TextUtils.isEmpty(dialog.fenneraInfo)) markIv.setOnClickListener(new MarkClickListener(this));
        // Tapping anywhere in the template reports the click and handles landingUrl through
        // LandingClickListener.
        dialog.templateLayout.setOnClickListener(new LandingClickListener(this));
    }
}
