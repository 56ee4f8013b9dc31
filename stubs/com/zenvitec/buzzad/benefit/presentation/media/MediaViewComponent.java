// Stand-in for the BuzzAd SDK's media component interface (com.zenvitec.buzzad.benefit.presentation.media.MediaViewComponent),
// which the tree does not hold: a view a MediaView shows a creative in, sized by an aspect ratio.
package com.zenvitec.buzzad.benefit.presentation.media;

import com.zenvitec.buzzad.benefit.core.models.Creative;

public interface MediaViewComponent {
    enum AspectRatioType {
        WIDTH_FIXED,
        HEIGHT_FIXED
    }

    void setAspectRatio(double aspectRatio);

    void setAspectRatioType(AspectRatioType aspectRatioType);

    void setCreativeType(Creative.Type type);
}
