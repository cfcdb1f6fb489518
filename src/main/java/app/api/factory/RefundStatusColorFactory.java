/*
 * Builds the RefundStatusColorApi stored under RefundStatusTextUtilApi in Registry.
 */
package app.api.factory;

import app.api.RefundStatusColorApi;

public interface RefundStatusColorFactory {
    RefundStatusColorApi createRefundStatusColorApi();
}
