// Stand-in for the privito SDK's mediation adapter config (com.privito.sdk.mediation.MediationConfig), which
// the tree lacks; no adapter of another network is in the build, so none registers.
package com.privito.sdk.mediation;

import android.content.Context;

import java.util.Collection;

public abstract class MediationConfig {
    public abstract String name();

    public abstract Collection<String> names();

    public abstract boolean available(Context context);
}
