package com.netease.epay.sdk.base.ui;

/**
 * A tip with a picture above its message (TipsView's CVV and expiry tips show where the number
 * stands on the card).
 */
public class ImageMessageFragment extends TitleMessageFragment {

    public static class Builder extends TitleMessageFragment.Builder {
        @Override
        protected TitleMessageFragment newFragment() {
            return new ImageMessageFragment();
        }
    }
}
