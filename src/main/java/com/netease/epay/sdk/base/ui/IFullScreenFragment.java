package com.netease.epay.sdk.base.ui;

/**
 * Marks a fragment shown as the whole page rather than as a dialog.
 */
public interface IFullScreenFragment {
}
