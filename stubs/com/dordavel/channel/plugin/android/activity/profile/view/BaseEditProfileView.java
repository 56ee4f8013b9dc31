// Stand-in for the channel chat plugin's profile field editor contract (com.dordavel.channel.plugin.android.activity.profile.view.BaseEditProfileView),
// which the tree lacks.
package com.dordavel.channel.plugin.android.activity.profile.view;

import android.content.Context;

public interface BaseEditProfileView {
    void init(Context context);

    void focus();

    boolean isValidValue();

    Object getValue();

    void setValue(Object value);

    void setVisibility(int visibility);
}
