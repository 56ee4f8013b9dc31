// Stand-in for the BuzzAd SDK's ad load settings (com.zenvitec.buzzad.benefit.core.ad.AdRequestParams),
// which the tree does not hold.
package com.zenvitec.buzzad.benefit.core.ad;

public final class AdRequestParams {
    private final String unitId;
    private final String supportedTypes;
    private final Integer size;
    private final String pagingKey;
    private final boolean anonymous;
    private final String revenueTypes;
    private final String cpsCategory;

    public AdRequestParams(String unitId, String supportedTypes, Integer size, String pagingKey, boolean anonymous,
                           String revenueTypes, String cpsCategory) {
        this.unitId = unitId;
        this.supportedTypes = supportedTypes;
        this.size = size;
        this.pagingKey = pagingKey;
        this.anonymous = anonymous;
        this.revenueTypes = revenueTypes;
        this.cpsCategory = cpsCategory;
    }

    public String getUnitId() { return unitId; }
    public String getSupportedTypes() { return supportedTypes; }
    public Integer getSize() { return size; }
    public String getPagingKey() { return pagingKey; }
    public boolean isAnonymous() { return anonymous; }
    public String getRevenueTypes() { return revenueTypes; }
    public String getCpsCategory() { return cpsCategory; }
}
