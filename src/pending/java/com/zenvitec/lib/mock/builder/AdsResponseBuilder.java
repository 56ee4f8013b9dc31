/*
 * Builds an AdsResponse from a list of AdEntity objects collected through ads blocks, plus an
 * optional pagingKey that stays null unless set.
 */
package com.zenvitec.lib.mock.builder;

import com.zenvitec.lib.apiclient.feature.ad.AdEntity;
import com.zenvitec.lib.apiclient.feature.ad.AdsResponse;

import java.util.ArrayList;
import java.util.List;

import x.m;
import x.s.a.l;

public final class AdsResponseBuilder {
    public final List<AdEntity> adEntities = new ArrayList();
    public String pagingKey;

    /**
     * Each call runs block on a fresh Ads and appends everything it holds, so repeated calls add
     * up in order.
     */
    public final void ads(l<? super Ads, m> block) {
        List<AdEntity> entities = this.adEntities;
        Ads ads = new Ads();
        block.invoke(ads);
        entities.addAll(ads);
    }

    /**
     * Passes this builder's own list object, so ads added after build land in the same list.
     */
    public final AdsResponse build() {
        return new AdsResponse(this.adEntities, this.pagingKey);
    }

    public final String getPagingKey() {
        return this.pagingKey;
    }

    public final void setPagingKey(String pagingKey) {
        this.pagingKey = pagingKey;
    }
}
