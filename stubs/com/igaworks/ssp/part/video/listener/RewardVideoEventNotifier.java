// Stand-in for the IGAW SSP SDK's reward video event hub (com.igaworks.ssp.part.video.listener.RewardVideoEventNotifier),
// which the tree lacks: it holds the reward video's listener, which the video screen tells of its close.
package com.igaworks.ssp.part.video.listener;

public final class RewardVideoEventNotifier {
    private static final RewardVideoEventNotifier INSTANCE = new RewardVideoEventNotifier();

    private IRewardVideoAdEventCallbackListener listener;

    private RewardVideoEventNotifier() {}

    public static RewardVideoEventNotifier getInstance() {
        return INSTANCE;
    }

    public IRewardVideoAdEventCallbackListener getListener() {
        return listener;
    }

    public void setListener(IRewardVideoAdEventCallbackListener listener) {
        this.listener = listener;
    }

    public void notifyClosed() {
        if (listener != null) {
            listener.OnRewardVideoAdClosed();
        }
    }
}
