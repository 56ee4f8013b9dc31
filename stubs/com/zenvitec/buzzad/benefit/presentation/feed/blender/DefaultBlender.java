// Stand-in for the BuzzAd SDK's feed mixer (com.zenvitec.buzzad.benefit.presentation.feed.blender.DefaultBlender),
// which the tree does not hold: one article after every few ads, as the unit's settings say; what is
// left of either list follows.
package com.zenvitec.buzzad.benefit.presentation.feed.blender;

import com.zenvitec.buzzad.benefit.core.unit.BenefitSettings;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedListItem;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class DefaultBlender implements Blender {
    private final BenefitSettings settings;

    public DefaultBlender(BenefitSettings settings) {
        this.settings = settings;
    }

    @Override
    public List<FeedListItem> blend(List<NativeAd> ads, List<NativeArticle> articles) {
        List<FeedListItem> items = new ArrayList<>();
        int every = Math.max(settings.getAdsPerArticle(), 1);
        int article = 0;
        for (int i = 0; i < ads.size(); i++) {
            items.add(new FeedListItem(ads.get(i), null, null, false));
            if ((i + 1) % every == 0 && article < articles.size()) {
                items.add(new FeedListItem(null, articles.get(article++), null, false));
            }
        }
        while (article < articles.size()) {
            items.add(new FeedListItem(null, articles.get(article++), null, false));
        }
        return items;
    }
}
