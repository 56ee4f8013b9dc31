/*
 * Base for one lounge app button: it inflates a shared icon layout, keeps its item, and leaves
 * icon and click behaviour to subclasses.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;

public abstract class AbsLoungeAppButtonView<T> extends FrameLayout {
    public ImageView imageButtonIcon;

    public T item;
    public Context context;

    public AbsLoungeAppButtonView(Context context, T item) {
        super(context);

        // Both calls run before subclass fields are initialised, so subclasses must work from the
        // item argument alone.
        init(context, item);
        setIcon(item);
    }

    @Initializer
    public void init(Context context, T item) {
        this.context = context;
        this.item = item;

        final View view = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_lounge_app, this);

        // Inflating into this view returns this view, so the whole button takes clicks. A null
        // item makes clicks do nothing.
        view.setOnClickListener(v -> {
            if (item != null) {
                onClickAction(item);
            }
        });

        imageButtonIcon = (ImageView) view.findViewById(R.id.ch_imageButtonIcon);
    }

    public abstract void setIcon(T item);

    public abstract void onClickAction(T item);
}
