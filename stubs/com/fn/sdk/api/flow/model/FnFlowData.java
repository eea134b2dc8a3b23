package com.fn.sdk.api.flow.model;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the Fn ad SDK's feed ad item (not served by any registry): render makes its view, a
 * plain orange placeholder.
 */
public class FnFlowData {
    private final Context context;
    private View view;

    public FnFlowData(Context context) {
        this.context = context;
    }

    public void render() {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(251, 140, 0));
    }

    public View getViews() {
        return view;
    }
}
