// Stand-in for the privito SDK's two-phase ad load (com.privito.sdk.mediation.PhasedLoadable), which the tree lacks: resources first, then,
// when video is allowed, a check that the video can be shown.
package com.privito.sdk.mediation;

public interface PhasedLoadable {
    interface Listener {
        void onResourcesLoaded(PhasedLoadable loadable);

        void onVideoChecked(boolean available, PhasedLoadable loadable);
    }

    boolean isVideoAllowed();

    boolean isVideoAvailable();

    void setVideoAvailable(boolean available);

    void checkVideoAvailable(Listener listener);

    void completeLoading();
}
