/*
 * Routes each ServiceRequest to a service chosen by the request's unique id type, and owns the
 * lifecycle of those services and of one shared IPC service. initialize fills a table of lazy
 * holders, one per type. Each service is built, given this controller as its callback and
 * initialized only on its first lookup. The two IPC-backed services pull the shared IpcService
 * from its own lazy holder, so IPC is set up only when one of them is first needed. destroy tears
 * down only what was actually created and empties the table, so initialize must run again before
 * further lookups.
 */
package eltezo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.android.extension.servicekeeper.error.SDKServiceKeeperException;
import com.netease.android.extension.servicekeeper.id.ServiceUniqueIdType;
import com.netease.android.extension.eltezo.service.ipc.tx.SKCSerial;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import eltezo.base.ElteZoBase;
import eltezo.callback.ServiceCallback;
import eltezo.factory.ServiceFactory;
import eltezo.holder.LazyHolder;
import eltezo.id.Identifiable;
import eltezo.ipc.IpcService;
import eltezo.ipc.IpcServiceImpl;
import eltezo.lock.IpcLockService;
import eltezo.log.ServiceLog;
import eltezo.proxy.ProxyService;
import eltezo.registry.ServiceRegistry;
import eltezo.request.ServiceRequest;
import eltezo.service.ObservableService;
import eltezo.util.MapUtils;

/**
 * Service的管理器，属于Service的管理器角色，向应用开发者提供API来执行ServiceRequest，并管理所有Service的生命周期.
 */
public class ElteZoController implements ElteZo, ServiceCallback {

    @NonNull
    public Context context;

    /**
     * Identity passed to the IPC service (package name, scope, process id).
     */
    @NonNull
    public SKCSerial serial;

    /**
     * Builds one IpcServiceImpl on the first get and returns the same instance afterwards. The
     * callback is set before initialize, so the service already has the controller as its callback
     * when it initializes.
     */
    public final LazyHolder<IpcService> ipcServiceHolder = new LazyHolder<IpcService>(new ServiceFactory<IpcService>() {
        @Override
        public IpcService call() {
            IpcServiceImpl ipcService = new IpcServiceImpl(context, serial);
            ipcService.setCallback(ElteZoController.this);
            ipcService.initialize();
            return ipcService;
        }
    });

    /**
     * Maps each type to a lazy holder, not to a live service. A type with no entry makes getElteZo
     * throw.
     */
    public ConcurrentHashMap<ServiceUniqueIdType, LazyHolder<ElteZoBase>> services = new ConcurrentHashMap<ServiceUniqueIdType, LazyHolder<ElteZoBase>>();

    public ElteZoController(@NonNull Context context, @NonNull String scope) {
        // Derives the serial from the app's package name, the given scope and the current process
        // id.
        this(context, new SKCSerial(context.getPackageName(), scope, android.os.Process.myPid()));
    }

    /**
     * @param serial           序列化类，带有IPC过程中需要用到的必要信息，包括：scope, processId, packageName
     */
    public ElteZoController(@NonNull Context context, @NonNull SKCSerial serial) {
        // The app-wide context is kept instead of the caller's, so this long-lived controller does
        // not hold on to an Activity or similar short-lived context.
        this.context = context.getApplicationContext();
        this.serial = serial;
    }

    @Override
    public void initialize() {
        // A repeated initialize discards every holder, including ones added from outside through
        // registerService. Any extra registration must therefore come after initialize.
        services.clear();

        // Only factories are registered here; no service exists until its first getElteZo.
        registerService(ServiceUniqueIdType.PROXY_SERVICE_UNIQUE_ID, new ServiceFactory<ElteZoBase>() {
            @Override
            public ElteZoBase call() {
                return new ProxyService();
            }
        });

        registerService(ServiceUniqueIdType.OBSERVABLE_SERVICE_UNIQUE_ID, new ServiceFactory<ElteZoBase>() {
            @Override
            public ElteZoBase call() {
                return new ObservableService();
            }
        });

        registerService(ServiceUniqueIdType.IPC_OBSERVABLE_SERVICE_UNIQUE_ID, new ServiceFactory<ElteZoBase>() {
            @Override
            public ElteZoBase call() {
                // This service and IpcLockService share the one IpcService. Whichever is created
                // first triggers the IPC setup.
                return new ServiceRegistry(ipcServiceHolder.get());
            }
        });

        registerService(ServiceUniqueIdType.IPC_LOCK_UNIQUE_ID, new ServiceFactory<ElteZoBase>() {
            @Override
            public ElteZoBase call() {
                return new IpcLockService(ipcServiceHolder.get());
            }
        });
    }

    /**
     * Wraps the supplier so that every service it builds gets this controller as its callback and
     * is initialized before it is handed out. Registering a type again replaces the earlier
     * holder, and a service already built by that holder is no longer destroyed by destroy.
     */
    public void registerService(final ServiceUniqueIdType type, final ServiceFactory<ElteZoBase> serviceSupplier) {
        services.put(type, new LazyHolder<ElteZoBase>(new ServiceFactory<ElteZoBase>() {
            @Override
            public ElteZoBase call() {
                ElteZoBase elteZoBase = serviceSupplier.call();
                elteZoBase.setCallback(ElteZoController.this);
                elteZoBase.initialize();
                return elteZoBase;
            }
        }));
    }

    /**
     * The cast is unchecked. If the caller's T does not match the service registered for the type,
     * a ClassCastException appears where the result is used, not here.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public <T extends ElteZoBase> T getElteZo(@NonNull ServiceUniqueIdType type) throws SDKServiceKeeperException {
        LazyHolder<ElteZoBase> ret = services.get(type);
        if (ret == null) {
            throw new SDKServiceKeeperException("[ElteZoController]getElteZo, ElteZo not found with UniqueId type " + type);
        }
        return (T) ret.get();
    }

    @Override
    public ServiceRequest execute(ServiceRequest serviceRequest) throws SDKServiceKeeperException {
        // Casts the request's unique id to Identifiable, and resolveElteZo then casts its type to
        // ServiceUniqueIdType. A mismatch in either cast surfaces as ClassCastException, not as
        // SDKServiceKeeperException.
        return resolveElteZo((Identifiable<ElteZoBase>) serviceRequest.getUniqueId()).execute(serviceRequest);
    }

    @Override
    public ServiceRequest executeAsync(ServiceRequest serviceRequest) throws SDKServiceKeeperException {
        return resolveElteZo((Identifiable<ElteZoBase>) serviceRequest.getUniqueId()).executeAsync(serviceRequest);
    }

    /**
     * 根据Service的UniqueId寻找对应的ServiceKeeper.
     */
    @NonNull
    public <T extends ElteZoBase> T resolveElteZo(@NonNull Identifiable<T> identifiable) throws SDKServiceKeeperException {
        return getElteZo((ServiceUniqueIdType) identifiable.getType());
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Services are destroyed before the IPC service they may depend on. An exception from one
     * service is logged and the loop continues with the next.
     */
    @Override
    public void destroy() {
        if (!MapUtils.isMapEmpty(services)) {
            for (Map.Entry<ServiceUniqueIdType, LazyHolder<ElteZoBase>> holderEntry : services.entrySet()) {
                LazyHolder<ElteZoBase> serviceHolder = holderEntry.getValue();
                try {
                    // isCreated avoids building a never-used service just to destroy it.
                    if (serviceHolder.isCreated()) {
                        serviceHolder.get().destroy();
                    }
                } catch (Throwable e) {
                    ServiceLog.error("[ElteZoController]cleanAll, error service unique id type[" + holderEntry.getKey() + "]: ", e);
                }
            }
            // After this, getElteZo throws for every type until initialize runs again.
            services.clear();
        }

        if (ipcServiceHolder.isCreated()) {
            // release clears the holder, so a later get builds a fresh IPC service instead of
            // returning the destroyed one.
            ipcServiceHolder.get().destroy();
            ipcServiceHolder.release();
        }
    }
}
