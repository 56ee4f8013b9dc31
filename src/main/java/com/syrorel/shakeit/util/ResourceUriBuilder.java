/*
 * Builds android.resource URIs for resource ids in the stored Context's package.
 */
package com.syrorel.shakeit.util;

import android.content.Context;
import android.net.Uri;

public final class ResourceUriBuilder {
    public final Context context;

    public ResourceUriBuilder(Context context) {
        this.context = context;
    }

    public final Uri buildUri(int id) {
        return new Uri.Builder().scheme("android.resource").authority(context.getPackageName()).path(String.valueOf(id))
                .build();
    }
}
