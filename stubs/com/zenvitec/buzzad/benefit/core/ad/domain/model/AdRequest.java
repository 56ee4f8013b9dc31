// Stand-in for the BuzzAd SDK's ad request (com.zenvitec.buzzad.benefit.core.ad.domain.model.AdRequest),
// which the tree does not hold.
package com.zenvitec.buzzad.benefit.core.ad.domain.model;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;

public final class AdRequest {
    private final String unitId;
    private final String supportedTypes;
    private final UserProfile userProfile;
    private final Integer size;
    private final String pagingKey;
    private final boolean anonymous;
    private final String revenueTypes;
    private final String cpsCategory;

    private AdRequest(Builder builder) {
        unitId = builder.unitId;
        supportedTypes = builder.supportedTypes;
        userProfile = builder.userProfile;
        size = builder.size;
        pagingKey = builder.pagingKey;
        anonymous = builder.anonymous;
        revenueTypes = builder.revenueTypes;
        cpsCategory = builder.cpsCategory;
    }

    public String getUnitId() { return unitId; }
    public String getSupportedTypes() { return supportedTypes; }
    public UserProfile getUserProfile() { return userProfile; }
    public Integer getSize() { return size; }
    public String getPagingKey() { return pagingKey; }
    public boolean isAnonymous() { return anonymous; }
    public String getRevenueTypes() { return revenueTypes; }
    public String getCpsCategory() { return cpsCategory; }

    public static final class Builder {
        private final String unitId;
        private final String supportedTypes;
        private final UserProfile userProfile;
        private Integer size;
        private String pagingKey;
        private boolean anonymous;
        private String revenueTypes;
        private String cpsCategory;

        public Builder(String unitId, String supportedTypes, UserProfile userProfile) {
            this.unitId = unitId;
            this.supportedTypes = supportedTypes;
            this.userProfile = userProfile;
        }

        public Builder size(Integer size) { this.size = size; return this; }
        public Builder pagingKey(String pagingKey) { this.pagingKey = pagingKey; return this; }
        public Builder isAnonymous(boolean anonymous) { this.anonymous = anonymous; return this; }
        public Builder revenueTypes(String revenueTypes) { this.revenueTypes = revenueTypes; return this; }
        public Builder cpsCategory(String cpsCategory) { this.cpsCategory = cpsCategory; return this; }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
