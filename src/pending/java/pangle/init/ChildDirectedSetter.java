package pangle.init;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Keeps the child-directed value in a static field that PangleSdkManager reads when it builds its
 * config.
 */
public final class ChildDirectedSetter {

    public final AdUtils helper;

    /**
     * -1 means unset, and it stays -1 until a valid 0 or 1 is stored.
     */
    public static int childDirected = -1;

    public ChildDirectedSetter(AdUtils adUtils) {
        helper = adUtils;
    }

    /**
     * Stores the child-directed setting and passes it on to the SDK if it is already initialized.
     * <p>
     * 0 and 1 are kept as they are.
     * Any other value resets the setting to -1.
     */
    public void setChildDirected(int childDirected) {

        // Values outside 0 and 1 reset to -1. For example, 5 stores -1, and if init has succeeded
        // it also pushes -1.
        if (childDirected != 0 && childDirected != 1) {
            // Before init succeeds, the stored value only takes effect at the next init, through
            // the config builder.
            if (PAGSdk.isInitSuccess()) {
                PAGConfig.setChildDirected(-1);
            }
            this.childDirected = -1;
            return;
        }

        if (childDirected == 1){
            if (PAGSdk.isInitSuccess()) {
                PAGConfig.setChildDirected(1);
            }
            this.childDirected = 1;
        }else{
            if (PAGSdk.isInitSuccess()) {
                PAGConfig.setChildDirected(0);
            }
            this.childDirected = 0;
        }
    }
}
