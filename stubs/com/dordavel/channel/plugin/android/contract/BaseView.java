// Stand-in for the channel chat plugin's screen contract (com.dordavel.channel.plugin.android.contract.BaseView), which the tree lacks.
package com.dordavel.channel.plugin.android.contract;

import com.dordavel.channel.plugin.android.enumerate.Transition;

public interface BaseView {
    void finish(Transition outTransition);

    void finish(int resultCode);

    void finish(int resultCode, Transition outTransition);

    void showProgress();

    void showProgress(String message);

    void hideProgress();
}
