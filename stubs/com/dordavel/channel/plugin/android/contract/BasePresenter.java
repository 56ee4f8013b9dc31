// Stand-in for the channel chat plugin's presenter contract (com.dordavel.channel.plugin.android.contract.BasePresenter), which the tree lacks.
package com.dordavel.channel.plugin.android.contract;

public interface BasePresenter {
    void init();

    void release();
}
