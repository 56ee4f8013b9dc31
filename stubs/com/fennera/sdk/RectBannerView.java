// Stand-in for the fennera ad SDK's rectangle banner (com.fennera.sdk.RectBannerView), which the tree lacks: it shows the first ad of an ad answer's
// client data as an image that opens the ad's landing page.
package com.fennera.sdk;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fennera.manager.Utils;
import com.imaging.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class RectBannerView extends FrameLayout {
    private final String size;
    private String unitId;
    private ImageView imageView;

    public RectBannerView(Context context, String size) {
        super(context);
        this.size = size;
    }

    public RectBannerView setBannerUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public void prepareView() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int side = Utils.convertDpToPx(getContext(), 300);
        addView(imageView, new LayoutParams(side, "BANNER_300x250".equals(size) ? Utils.convertDpToPx(getContext(), 250) : side));
    }

    public void loadAdJson(String json, boolean cacheOnly) {
        try {
            JSONObject ad = new JSONObject(json).getJSONArray("client").getJSONObject(0).getJSONArray("data").getJSONObject(0);
            String image = ad.optString("mimg_300_250", ad.optString("img"));
            final String landing = ad.optString("purl");
            new ImageLoader.Builder(getContext()).build().load(image).into(imageView);
            setOnClickListener(v -> Utils.getBrowserPackageName(getContext(), landing, false));
        } catch (JSONException ignored) {
        }
    }
}
