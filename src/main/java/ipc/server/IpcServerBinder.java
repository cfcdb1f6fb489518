/*
 * Serves the server side of a binder IPC service. Clients attach and detach per scope id, packs
 * are handled or validated by a PackHandler, and broadcasts go through a Dispatcher over the
 * current subscriber map. Each subscription gets a death recipient, so a client whose process dies
 * is dropped from its set. deathRecipients ties each (scope id, wrapper) pair to its recipient so
 * that detach can unlink it. Changes to the subscriber sets are made while holding the
 * clientBinders lock.
 */
package ipc.server;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import common.lazy.LazyHolder;
import common.log.ServiceLog;
import common.service.ServiceFactory;
import common.service.ValueFactory;
import common.util.MapHelper;
import common.util.MapUtils;

import com.netease.android.extension.eltezo.service.ipc.tx.ClientBinderWrapper;
import com.netease.android.extension.eltezo.service.ipc.tx.IPCPack;
import com.netease.android.extension.eltezo.service.ipc.tx.SKCSerial;

import ipc.api.AttachCallback;
import ipc.api.IpcServer;
import ipc.api.PackCallback;
import ipc.dispatch.DefaultDispatcher;
import ipc.dispatch.Dispatcher;
import ipc.pack.DefaultPackHandler;
import ipc.pack.PackHandler;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class IpcServerBinder extends IpcServer.Stub {

    /**
     * Maps each scope id to its subscribers in insertion order; detach removes an id's set from
     * the map once that set is empty.
     */
    public final ConcurrentHashMap<String, Set<ClientBinderWrapper>> clientBinders = new ConcurrentHashMap<>();

    /**
     * Keyed by SimpleEntry, whose equality compares both key and value, so detach can rebuild the
     * key from the same id and wrapper.
     */
    private final ConcurrentHashMap<Map.Entry<String, ClientBinderWrapper>, IBinder.DeathRecipient> deathRecipients = new ConcurrentHashMap<>();

    public final LazyHolder<Dispatcher> dispatcher = new LazyHolder<>(new ServiceFactory<Dispatcher>() {
        @Override
        public Dispatcher call() {
            return new DefaultDispatcher();
        }
    });

    public final LazyHolder<PackHandler> packHandler = new LazyHolder<>(new ServiceFactory<PackHandler>() {
        @Override
        public PackHandler call() {
            return new DefaultPackHandler();
        }
    });

    @Override
    public void sendPack(final IPCPack pack, PackCallback callback) throws RemoteException {
        // The boolean from handle is reported to the callback; when there is no callback, it is
        // discarded.
        final boolean result = packHandler.get().handle(pack);
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void detach(final SKCSerial skcSerial, final ClientBinderWrapper binderWrapper, @Nullable AttachCallback attachCallback) throws RemoteException {
        final String uniqueId = skcSerial.getScopeUniqueId();
        // Lookup, removal and empty-set cleanup happen under one lock, so attach cannot add to a
        // set that is being dropped from the map.
        synchronized (clientBinders) {
            Set<ClientBinderWrapper> subscribers = clientBinders.get(uniqueId);
            if (subscribers != null) {
                subscribers.remove(binderWrapper);
                if (MapUtils.isEmpty(subscribers)) {
                    clientBinders.remove(uniqueId);
                }
            }
        }
        // Rebuilds the same (id, wrapper) key that attach used. If linking failed or the client
        // already died, nothing is found and no unlink happens.
        IBinder.DeathRecipient linkedRecipient = deathRecipients.remove(new AbstractMap.SimpleEntry<>(uniqueId, binderWrapper));
        if (linkedRecipient != null) {
            try {
                binderWrapper.getBinder().unlinkToDeath(linkedRecipient, 0);
            } catch (Throwable tr) {
                ServiceLog.error("[IPCServerBinder]detach, unlinkToDeath error: ", tr);
            }
        }
        if (ServiceLog.isEnabled()) {
            ServiceLog.info("[IPCServerBinder]ipcServerBinder.detach, clientBinders(size: " + clientBinders.size() + "): " + clientBinders);
        }

        if (attachCallback != null) {
            attachCallback.onDone();
        }
    }

    @Override
    public void receivePack(final IPCPack pack, PackCallback callback) throws RemoteException {
        // Unlike sendPack, this only validates the pack and reports that result.
        final boolean result = packHandler.get().validate(pack);
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void attach(final SKCSerial skcSerial, final ClientBinderWrapper binderWrapper, @Nullable AttachCallback attachCallback) throws RemoteException {
        final String uniqueId = skcSerial.getScopeUniqueId();
        final Set<ClientBinderWrapper> subscribers;
        synchronized (clientBinders) {
            // Getting or creating the set and adding to it inside one lock keeps two concurrent
            // attaches for the same id from each creating a separate set.
            subscribers = MapHelper.getOrCreate(clientBinders, uniqueId, new ValueFactory<String, Set<ClientBinderWrapper>>() {
                @Override
                public Set<ClientBinderWrapper> call(String parameter) {
                    return new LinkedHashSet<>();
                }
            });
            // Adding a wrapper that is already in the set throws SecurityException back to the
            // client before any recipient is linked, and attachCallback is not called.
            if (!subscribers.add(binderWrapper)) {
                throw new SecurityException("Duplicate skcSerial in multi binderWrapper !");
            }
        }
        final Map.Entry<String, ClientBinderWrapper> recipientKey = new AbstractMap.SimpleEntry<>(uniqueId, binderWrapper);
        try {
            IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    ServiceLog.warn("[IPCServerBinder]ClientBinder died, removed from subscribers! " + binderWrapper);
                    synchronized (clientBinders) {
                        subscribers.remove(binderWrapper);
                    }
                    // The two-argument remove deletes the entry only if it still maps to this
                    // recipient, so a newer recipient for the same pair survives.
                    deathRecipients.remove(recipientKey, this);
                    try {
                        binderWrapper.getBinder().unlinkToDeath(this, 0);
                    } catch (Throwable tr) {
                        ServiceLog.error("[IPCServerBinder]ClientBinder died, unlinkToDeath error: ", tr);
                    }
                }
            };
            // The recipient is stored before linking, so a death notification that arrives right
            // after linkToDeath finds its map entry.
            deathRecipients.put(recipientKey, deathRecipient);
            binderWrapper.getBinder().linkToDeath(deathRecipient, 0);
        } catch (Throwable tr) {
            // If linking fails, for example because the client binder is already dead, the
            // recipient and subscription are rolled back and the method still goes on to onDone.
            ServiceLog.error("[IPCServerBinder]attach, linkToDeath error: ", tr);
            deathRecipients.remove(recipientKey);
            synchronized (clientBinders) {
                subscribers.remove(binderWrapper);
            }
        }
        if (ServiceLog.isEnabled()) {
            ServiceLog.info("[IPCServerBinder]ipcServerBinder.attach, clientBinders(size: " + clientBinders.size() + "): " + clientBinders);
        }

        // onDone fires only after the wrapper is in the set, so a live caller is subscribed by then.
        if (attachCallback != null) {
            attachCallback.onDone();
        }
    }

    @Override
    public void broadcast(final String event, String serviceUniqueId, IPCPack pack) throws RemoteException {
        // The dispatcher receives the live concurrent map, not a copy.
        dispatcher.get().dispatch(clientBinders, event, serviceUniqueId, pack);
    }

}
