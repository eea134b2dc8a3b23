package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's draw (full-screen video feed) ad (not served by any
 * registry): the ad loaded for one slot, and the listener it is given.
 */
public class KsDrawAd {
    private final String posId;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
    }

    KsDrawAd(String posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public String toString() {
        return "KsDrawAd for slot " + posId;
    }
}
