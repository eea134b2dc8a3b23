/*
 * Connects the OneWay interstitial ad to the WindAd mediation layer. loadAd builds an
 * OWInterstitialAd whose listener forwards ready, show, click, close and error events to the
 * WindAdConnector given to initWithAdConnector, and presentVideoAd shows the ad once isReady is
 * true. The connector must be set before loading, because each report to it is skipped while it is
 * null. A per-placement mark kept in OneWayAdapterProxy stops a second load of the same placement
 * id: it is set just before the SDK load and cleared on close, on load failure and in destroy. SDK
 * setup and init state are handled by the shared proxy.
 */
package com.sigmob.oneway;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.sigmob.logger.SigmobLog;
import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.base.WindAdAdapter;
import com.sigmob.windad.base.WindAdConnector;

import mobi.oneway.export.Ad.OWInterstitialAd;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OneWayInterstitialAdapter extends WindAdAdapter {

    /**
     * Lets the anonymous listener, where this means the listener, pass the adapter itself to
     * connector callbacks.
     */
    private WindAdAdapter adAdapter = this;

    /**
     * Ad from the latest loadAd, read by isReady and presentVideoAd and set to null by destroy.
     */
    private OWInterstitialAd owInterstitialAd;

    /** The placement id of the ad held above, whose in-flight mark destroy clears. */
    private String mCodeId;

    /**
     * Receives every load, play, click, close and failure report; it is null until
     * initWithAdConnector is called.
     */
    private WindAdConnector mWindAdConnector;

    /**
     * Reset to false at the start of each load and passed as the completion flag when the ad
     * closes.
     */
    private boolean mIsComplete;

    private int adapterVersion = 3100;

    public void initWithAdConnector(WindAdConnector connector) {
        this.mWindAdConnector = connector;
    }

    private WindAdConnector getWindVideoAdConnector() {
        return mWindAdConnector;
    }

    @Override
    public void initializeSdk(final Context context, final ADStrategy adStrategy) {
        try {
            // Exceptions from the proxy are only logged, so a failed init is not reported to the
            // connector.
            OneWayAdapterProxy.getInstance().initializeSdk(context, adStrategy, getWindVideoAdConnector(), adAdapter);
        } catch (Throwable e) {
            SigmobLog.e("init OneWay fail : " + e.getMessage());
        }
    }

    @Override
    public void loadAd(final Activity activity, final ViewGroup adContainer, WindAdRequest request, final ADStrategy adStrategy) {

        // Starts as an empty string so the catch block still has a value to pass to failToOut if
        // reading the placement id throws, for example on a null strategy.
        String codeId = "";
        try {
            mIsComplete = false;
            codeId = adStrategy.getPlacement_id();
            SigmobLog.i(getClass().getSimpleName() + " loadAd:" + codeId);
            if (activity == null || TextUtils.isEmpty(codeId)) {
                failToOut(0, getClass().getSimpleName() + " loadAd need activity or codeId", adStrategy, codeId);
                return;
            }
            // A placement that still carries the mark from an earlier load is refused rather than
            // loaded twice.
            if (OneWayAdapterProxy.getInstance().getOneWayAds(codeId)) {
                failToOut(0, "OneWay not support one placementId load at same time", adStrategy, codeId);
                return;
            }
            // Copy the listener can capture; codeId is reassigned above, so Java does not treat it
            // as effectively final.
            String id = codeId;
            mCodeId = codeId;
            owInterstitialAd = new OWInterstitialAd(activity, codeId, new OWInterstitialAdListener() {
                /**
                 * interstitial ad ready
                 */
                @Override
                public void onAdReady() {
                    SigmobLog.i(adAdapter.getClass().getSimpleName() + " onAdReady()");
                    if (getWindVideoAdConnector() != null) {
                        getWindVideoAdConnector().adapterDidLoadAdSuccessAd(adAdapter, adStrategy);
                    }
                }

                /**
                 * interstitial ad show
                 */
                @Override
                public void onAdShow(String adId) {
                    SigmobLog.i(adAdapter.getClass().getSimpleName() + " onAdShow:" + adId);
                    if (getWindVideoAdConnector() != null) {
                        getWindVideoAdConnector().adapterDidStartPlayingAd(adAdapter, adStrategy);
                    }
                }

                /**
                 * interstitial ad clicked
                 */
                @Override
                public void onAdClick(String adId) {
                    SigmobLog.i(adAdapter.getClass().getSimpleName() + " onAdClick:" + adId);
                    if (getWindVideoAdConnector() != null) {
                        getWindVideoAdConnector().adapterDidAdClick(adAdapter, adStrategy);
                    }
                }

                /**
                 * interstitial ad closed
                 */
                @Override
                public void onAdClose(String adId, OnewayAdCloseType type) {
                    SigmobLog.i(adAdapter.getClass().getSimpleName() + " onAdClose:" + adId + ",type:" + type);
                    if (getWindVideoAdConnector() != null) {
                        // Clearing the mark on close lets the same placement be loaded again.
                        OneWayAdapterProxy.getInstance().addOneWayAds(id, false);
                        getWindVideoAdConnector().adapterDidCloseAd(adAdapter, adStrategy, mIsComplete);
                    }
                }

                @Override
                public void onAdFinish(String adId, OnewayAdCloseType onewayAdCloseType, String msg) {
                    // Only logged; nothing is forwarded and the completion flag is not changed
                    // here.
                    SigmobLog.i(adAdapter.getClass().getSimpleName() + " onAdFinish:" + adId + ",s1:" + msg + ",type:" + onewayAdCloseType);
                }

                /**
                 * interstitial ad error
                 */
                @Override
                public void onSdkError(OnewaySdkError error, String message) {
                    SigmobLog.i(adAdapter.getClass().getSimpleName() + " onSdkError:" + error + ":" + message);
                    // The SDK error's enum position becomes the WindAd error code, so the first
                    // constant gives 0. The placement id is appended to the message, so "no fill"
                    // for "p1" becomes "no fill codeId p1".
                    failToOut(error.ordinal(), message + " codeId " + id, adStrategy, id);
                }
            });

            // The mark is set before loadAd() so that a failure callback raised from inside that
            // call finds it set and clears it.
            OneWayAdapterProxy.getInstance().addOneWayAds(codeId, true);
            owInterstitialAd.loadAd();
        } catch (Throwable e) {
            SigmobLog.e("OneWay loadAd fail:", e);
            // Any throw during setup or load is reported as a load failure with code 0.
            failToOut(0, e.getMessage(), adStrategy, codeId);
        }
    }


    /**
     * Reports a load failure with the given code and message and clears the placement's mark so
     * that a later load is allowed. With no connector set, neither step happens.
     */
    private void failToOut(int code, String message, ADStrategy adStrategy, String codeId) {
        if (getWindVideoAdConnector() != null) {
            OneWayAdapterProxy.getInstance().addOneWayAds(codeId, false);
            WindAdAdapterError error = new WindAdAdapterError(code, message);
            getWindVideoAdConnector().adapterDidFailToLoadAd(adAdapter, adStrategy, error);
        }
    }

    @Override
    public boolean isReady(ADStrategy adStrategy) {
        try {
            // Returns false when no ad has been loaded or when the SDK check throws.
            if (owInterstitialAd != null) {
                return owInterstitialAd.isReady();
            }
        } catch (Throwable e) {
            SigmobLog.e("OneWay isReady fail:", e);
        }
        return false;
    }

    @Override
    public void presentVideoAd(final Activity activity, ViewGroup adContainer, final ADStrategy adStrategy) {
        try {
            String codeId = adStrategy.getPlacement_id();
            SigmobLog.i(getClass().getSimpleName() + " presentVideoAd:" + codeId);
            // When the ad is missing or not ready, the failure is reported with code 0 and the
            // framework's not-ready message instead of showing anything.
            if (owInterstitialAd != null && owInterstitialAd.isReady()) {
                owInterstitialAd.show(activity);
            } else {
                if (getWindVideoAdConnector() != null) {
                    WindAdAdapterError error = new WindAdAdapterError(0, WindAdError.ERROR_SIGMOB_NOT_READY.getMessage());
                    getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter, adStrategy, error);
                }
            }
        } catch (Throwable e) {
            SigmobLog.e("OneWay showAd fail:", e);
            if (getWindVideoAdConnector() != null) {
                // A throw while showing is reported as a play failure, not a load failure.
                WindAdAdapterError error = new WindAdAdapterError(0, e.getMessage());
                getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter, adStrategy, error);
            }
        }
    }

    @Override
    public void destroy() {
        // Drops the reference and ends the placement's in-flight period, so it can be loaded again.
        if (owInterstitialAd != null) {
            OneWayAdapterProxy.getInstance().addOneWayAds(mCodeId, false);
            owInterstitialAd = null;
        }
    }

    @Override
    public boolean isInit() {
        // Init state comes from the shared proxy, not from this instance.
        return OneWayAdapterProxy.getInstance().isInit();
    }

    @Override
    public int getAdapterVersion() {
        return adapterVersion;
    }

    /**
     * The lifecycle hooks are empty; the OneWay ad object is not told about activity changes.
     */
    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

}
