// Stand-in for the BuzzAd SDK's unit settings store (not in the tree): the unit settings come with
// the SDK's server configuration, which can't be had, so every unit has the SDK's plain settings
// (three ads before each article).
package com.zenvitec.buzzad.benefit.core.unit;

public final class UnitManager {
    public BenefitSettings getBenefitSettings(String unitId) {
        return new BenefitSettings(3);
    }
}
