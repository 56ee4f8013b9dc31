/*
 * Base type whose subclasses build an error view for a given activity.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.error;

import android.app.Activity;
import android.view.View;

public abstract class FeedErrorViewHolder {

    public abstract View getErrorView(Activity activity);
}
