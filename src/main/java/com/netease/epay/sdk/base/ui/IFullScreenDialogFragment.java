package com.netease.epay.sdk.base.ui;

/**
 * Marks an SdkFragment that fills the screen.
 */
public interface IFullScreenDialogFragment {
}
