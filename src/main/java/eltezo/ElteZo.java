/*
 * Contract for a service keeper that runs a ServiceRequest synchronously or asynchronously and
 * returns a ServiceRequest, and that can be initialized and destroyed through ServiceLifecycle.
 */
package eltezo;

import com.netease.android.extension.servicekeeper.error.SDKServiceKeeperException;

import eltezo.lifecycle.ServiceLifecycle;
import eltezo.request.ServiceRequest;

public interface ElteZo extends ServiceLifecycle {

    ServiceRequest execute(ServiceRequest serviceRequest) throws SDKServiceKeeperException;

    ServiceRequest executeAsync(ServiceRequest serviceRequest) throws SDKServiceKeeperException;

    @Override
    void destroy();

    @Override
    void initialize();

}
