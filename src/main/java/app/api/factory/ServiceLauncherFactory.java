/*
 * Builds the ServiceLauncher stored under FennoVikServiceABTesterApi in Registry.
 */
package app.api.factory;

import app.api.ServiceLauncher;

public interface ServiceLauncherFactory {
    ServiceLauncher createServiceLauncher();
}
