// Stand-in for the fennera ad SDK's mediated network adapter (com.fennera.manager.AdapterObject), which the tree lacks: a loaded ad of another
// network, by name and unit; no other network is rebuilt, so none loads.
package com.fennera.manager;

public class AdapterObject {
    private final String name;
    private final String unitId;

    public AdapterObject(String name, String unitId) {
        this.name = name;
        this.unitId = unitId;
    }

    public String getName() {
        return name;
    }

    public String getUnitId() {
        return unitId;
    }

    public boolean isAdLoad() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
