// Stand-in for the channel chat plugin's request error (com.dordavel.channel.plugin.android.network.RetrofitException), which the tree lacks.
package com.dordavel.channel.plugin.android.network;

public class RetrofitException extends RuntimeException {
    public RetrofitException(String message) {
        super(message);
    }
}
