// Stand-in for the channel chat plugin's screen state (com.dordavel.channel.plugin.android.util.draw.Display), which the tree lacks: whether the
// device is locked, from the keyguard.
package com.dordavel.channel.plugin.android.util.draw;

import android.app.KeyguardManager;
import android.content.Context;

import com.dordavel.channel.plugin.android.ChannelIO;

public final class Display {
    private Display() {}

    public static boolean isLocked() {
        Context context = ChannelIO.getApplication();
        if (context == null) {
            return false;
        }
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }
}
