package com.netease.epay.sdk;

import com.netease.epay.sdk.base.network.AbsNetCallback;
import com.netease.epay.sdk.base.ui.SuggestActionFragment;

/**
 * The callback of the SDK's own requests. clazzSuggestionFragment is the page that SdkInit set
 * for suggested actions.
 */
public abstract class NetCallback<T> extends AbsNetCallback<T> {
    public static Class<? extends SuggestActionFragment> clazzSuggestionFragment;
}
