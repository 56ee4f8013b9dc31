// Stand-in for the channel chat plugin's request callback (com.dordavel.channel.plugin.android.network.RestSubscriber), which the tree lacks.
package com.dordavel.channel.plugin.android.network;

public abstract class RestSubscriber<T> {
    public abstract void onSuccess(T data);

    public void onError(RetrofitException error) {
    }
}
