/*
 * Gives the colour for a refund, by its apply type and status.
 */
package app.api;

public interface RefundStatusColorApi {
    int getStatusColor(int applyType, int status);
}
