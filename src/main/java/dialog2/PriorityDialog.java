/*
 * Base for dialogs that enable or disable themselves according to the priorities of other dialogs,
 * coordinated over an event bus. Each instance registers with the bus on construction and stays
 * registered until unregisterFromBus is called. setDialogShowing updates the shared static
 * activeDialogs set and broadcasts a DlgSwitchEvent carrying this dialog's priority and showing
 * flag. Every registered dialog handles that event on the main thread in dlgReceiveSwitchMsg.
 */
package dialog2;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.application.HashedWeakReference;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.eventbus.DismissTransWebViewEvent;
import com.netease.talnolor.eventbus.DlgSwitchEvent;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import ht.org.greenrobot.eventbus2.Subscribe;

public abstract class PriorityDialog implements PriorityProvider, PageSelectable {

    public boolean enabled = true;
    /**
     * Shared by all instances; weak references let collected dialogs drop out, and the
     * copy-on-write set tolerates changes while getMaxActivePriority iterates.
     */
    public static Set<HashedWeakReference<PriorityDialog>> activeDialogs = new CopyOnWriteArraySet<>();

    public PriorityDialog() {
        EventBusManager.getInstance().register(this);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final int getMaxActivePriority() {
        // Starts at -1, so an empty set, or one whose dialogs were all collected, yields -1.
        int maxPriority = -1;
        for (HashedWeakReference<PriorityDialog> reference : activeDialogs) {
            PriorityDialog priorityDialog = reference.get();
            if (priorityDialog != null) {
                int priority = priorityDialog.getPriority();
                if (priority > maxPriority) {
                    maxPriority = priority;
                }
            }
        }
        return maxPriority;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dlgReceiveSwitchMsg(DlgSwitchEvent dlgSwitchEvent) {
        // Only events from a higher priority matter. With own priority 2 and an event of priority
        // 5, a false flag disables this dialog. A true flag re-enables it only if no active dialog
        // exceeds 2.
        if (dlgSwitchEvent.getDlgPriority() > getPriority()) {
            if (dlgSwitchEvent.isSwitch()) {
                if (getMaxActivePriority() <= getPriority()) {
                    setEnabled(true);
                }
            } else {
                setEnabled(false);
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void postDismissEvent() {
        DismissTransWebViewEvent dismissTransWebViewEvent = new DismissTransWebViewEvent(getPriority());
        EventBusManager.getInstance().post(dismissTransWebViewEvent);
    }

    public void setDialogShowing(boolean isShowing) {
        if (!isShowing) {
            activeDialogs.add(new HashedWeakReference<>(this));
        } else {
            // Removal builds a new reference, so it finds the entry only if HashedWeakReference
            // equality compares referents.
            activeDialogs.remove(new HashedWeakReference<>(this));
        }
        DlgSwitchEvent dlgSwitchEvent = new DlgSwitchEvent(getPriority(), isShowing);
        EventBusManager.getInstance().post(dlgSwitchEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDlgReceiveDismissMsg(DismissTransWebViewEvent dismissTransWebViewEvent) {
        if (dismissTransWebViewEvent.getDlgPriority() < getPriority()) {
        }
    }

    public void unregisterFromBus() {
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }
}
