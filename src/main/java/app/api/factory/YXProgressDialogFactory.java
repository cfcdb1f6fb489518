/*
 * Builds the YXProgressDialogApi stored under YXProgressDialogUtilApi in Registry.
 */
package app.api.factory;

import app.api.YXProgressDialogApi;

public interface YXProgressDialogFactory {
    YXProgressDialogApi createYXProgressDialogApi();
}
