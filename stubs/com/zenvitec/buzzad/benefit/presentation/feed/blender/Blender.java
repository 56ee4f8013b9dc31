// Stand-in for the BuzzAd SDK's feed mixer interface (com.zenvitec.buzzad.benefit.presentation.feed.blender.Blender),
// which the tree does not hold.
package com.zenvitec.buzzad.benefit.presentation.feed.blender;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedListItem;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.List;

public interface Blender {
    List<FeedListItem> blend(List<NativeAd> ads, List<NativeArticle> articles);
}
