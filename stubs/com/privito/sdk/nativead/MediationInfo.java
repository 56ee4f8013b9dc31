// Stand-in for the privito SDK's mediation network tag (com.privito.sdk.nativead.MediationInfo), which the tree lacks: the network and its version.
package com.privito.sdk.nativead;

import java.util.Objects;

public class MediationInfo {
    private final String name;
    private final String version;

    public MediationInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediationInfo)) {
            return false;
        }
        MediationInfo that = (MediationInfo) o;
        return Objects.equals(name, that.name) && Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }
}
