package com.sigmob.oneway;

import android.content.Context;

import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;
import com.sigmob.windad.base.WindAdAdapter;
import com.sigmob.windad.base.WindAdConnector;

import java.util.HashMap;
import java.util.Map;

import mobi.oneway.export.OnewaySdk;

/**
 * Shared by the OneWay adapters: initialises the OneWay SDK once and keeps, per placement id,
 * whether a load is in flight.
 */
public class OneWayAdapterProxy {
    private static final OneWayAdapterProxy instance = new OneWayAdapterProxy();

    private final Map<String, Boolean> oneWayAds = new HashMap<>();

    private boolean isInit = false;

    private OneWayAdapterProxy() {
    }

    public static OneWayAdapterProxy getInstance() {
        return instance;
    }

    /**
     * Configures the OneWay SDK with the strategy's app id on the first call, and tells the
     * connector, when one is given, whether the SDK is ready.
     */
    public void initializeSdk(Context context, ADStrategy adStrategy, WindAdConnector connector, WindAdAdapter adapter) {
        try {
            if (!isInit) {
                OnewaySdk.configure(context, adStrategy.getApp_id());
                isInit = true;
            }
            if (connector != null) {
                connector.adapterDidInitSuccess(adapter, adStrategy);
            }
        } catch (Exception e) {
            if (connector != null) {
                connector.adapterDidInitFail(adapter, adStrategy, new WindAdAdapterError(0, e.getMessage()));
            }
        }
    }

    public boolean isInit() {
        return isInit;
    }

    /**
     * Whether a load for this placement id is in flight.
     */
    public boolean getOneWayAds(String placementId) {
        return Boolean.TRUE.equals(oneWayAds.get(placementId));
    }

    public void addOneWayAds(String placementId, boolean inFlight) {
        oneWayAds.put(placementId, inFlight);
    }
}
