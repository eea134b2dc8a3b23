package com.sigmob.windad.base;

import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;

/**
 * Stand-in for the WindAd (Sigmob) SDK's connector (not served by any registry): the callbacks
 * through which an adapter tells its host what happened.
 */
public interface WindAdConnector {
    void adapterDidInitSuccess(WindAdAdapter adapter, ADStrategy strategy);

    void adapterDidInitFail(WindAdAdapter adapter, ADStrategy strategy, WindAdAdapterError error);

    void adapterDidLoadAdSuccessAd(WindAdAdapter adapter, ADStrategy strategy);

    void adapterDidFailToLoadAd(WindAdAdapter adapter, ADStrategy strategy, WindAdAdapterError error);

    void adapterDidStartPlayingAd(WindAdAdapter adapter, ADStrategy strategy);

    void adapterDidFailToPlayingAd(WindAdAdapter adapter, ADStrategy strategy, WindAdAdapterError error);

    void adapterDidAdClick(WindAdAdapter adapter, ADStrategy strategy);

    void adapterDidCloseAd(WindAdAdapter adapter, ADStrategy strategy, boolean isComplete);
}
