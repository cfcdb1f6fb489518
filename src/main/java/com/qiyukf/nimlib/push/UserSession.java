/*
 * Keeps one process-wide list of the account's online clients, shared through static state. Every
 * method that changes the list is synchronized on the class and then reports the change through
 * RemoteAgent.onOnlineClientsChange. An empty list is never kept: the field is null instead, so
 * callers of getClients must handle null.
 */
package com.qiyukf.nimlib.push;

import com.qiyukf.nimlib.biz.OnlineClientImpl;
import com.qiyukf.nimlib.ipc.RemoteAgent;

import java.util.ArrayList;
import java.util.List;

public class UserSession {
    private static ArrayList<OnlineClientImpl> clients;

    public static synchronized void addClients(List<OnlineClientImpl> onlineClients) {
        // Removing the incoming clients first replaces entries equal to them rather than
        // duplicating them. For example, [A,B] plus [B,C] becomes [A], then [A,B,C].
        removeInner(onlineClients);
        // Needed because removeInner may have just set the list to null when it emptied it.
        if (getClients() == null) {
            clients = new ArrayList<>();
        }

        for (OnlineClientImpl client : onlineClients) {
            getClients().add(client);
        }

        notifyChanged();
    }

    public static synchronized void clearClients() {
        // Only a list that actually held clients triggers a notification, so clearing an already
        // empty session stays silent.
        boolean notify = clients != null && clients.size() > 0;
        clients = null;
        if (notify) {
            notifyChanged();
        }
    }

    public static synchronized void removeClients(List<OnlineClientImpl> onlineClients) {
        removeInner(onlineClients);
        // Notifies even when no client in the given list was present.
        notifyChanged();
    }

    private static synchronized void removeInner(List<OnlineClientImpl> onlineClients) {
        if (getClients() != null) {
            for (OnlineClientImpl client : onlineClients) {
                getClients().remove(client);
            }

            // Keeps the rule that an empty session is stored as null.
            if (getClients().size() == 0) {
                clients = null;
            }
        }
    }

    public static synchronized void setClients(ArrayList<OnlineClientImpl> clients) {
        UserSession.clients = clients;
        notifyChanged();
    }

    /**
     * Not synchronized, so readers can see the list while another thread is changing it.
     */
    public static ArrayList<OnlineClientImpl> getClients() {
        return clients;
    }

    private static void notifyChanged() {
        RemoteAgent.onOnlineClientsChange();
    }
}
