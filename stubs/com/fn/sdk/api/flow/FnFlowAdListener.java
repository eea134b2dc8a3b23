package com.fn.sdk.api.flow;

import com.fn.sdk.api.flow.model.FnFlowData;

import java.util.List;

/**
 * Stand-in for the Fn ad SDK's feed ad listener (not served by any registry).
 */
public interface FnFlowAdListener {
    void onClose(FnFlowData data);

    void onClick();

    void onExposure();

    void onLoaded(List<FnFlowData> list);

    void onError(int code, String message, String adId);
}
