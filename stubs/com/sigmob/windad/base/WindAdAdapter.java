package com.sigmob.windad.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdRequest;

/**
 * Stand-in for the WindAd (Sigmob) SDK's adapter base (not served by any registry): what the
 * mediation host calls on a network's adapter.
 */
public abstract class WindAdAdapter {
    public abstract void initWithAdConnector(WindAdConnector connector);

    public abstract void initializeSdk(Context context, ADStrategy adStrategy);

    public abstract void loadAd(Activity activity, ViewGroup adContainer, WindAdRequest request, ADStrategy adStrategy);

    public abstract boolean isReady(ADStrategy adStrategy);

    public abstract void presentVideoAd(Activity activity, ViewGroup adContainer, ADStrategy adStrategy);

    public abstract void destroy();

    public abstract boolean isInit();

    public abstract int getAdapterVersion();

    public abstract void onCreate(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);
}
