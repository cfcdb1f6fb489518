/*
 * Marker interface with no methods, implemented by StartDialogInfoModel and StartDialogParamModel.
 */
package com.netease.libs.fennovik.net.model;

public interface IStartDialogInterface {
}
