/*
 * Coordinates dialogs by priority over the event bus, and each instance subscribes when it is
 * constructed. setDlgSwitch(false) records the dialog in the shared static set and broadcasts a
 * DlgSwitchEvent that turns lower-priority dialogs off. setDlgSwitch(true) removes it and
 * broadcasts re-enabling, which receivers accept only if no recorded dialog still outranks them.
 * Subclasses supply the priority, and unregister must be called to stop receiving events.
 */
package app.feedback.dlgpriority;

import com.netease.talnolor.eventbus.DismissTransWebViewEvent;
import com.netease.talnolor.eventbus.DlgSwitchEvent;

import com.netease.hearttouch.http.HttpResponseListener;
import com.netease.yanxuan.application.HashedWeakReference;

import com.netease.hearttouch.hteventbus.EventBusManager;

import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 基于eventbus的弹窗优先级管理基类
 */
public abstract class DlgPriorityBase implements DlgPriorityProvider, HttpResponseListener {
	/**
	 * Shared by all subclasses; weak references let recorded dialogs be collected without being
	 * removed, so readers must skip cleared entries.
	 */
	public static Set<HashedWeakReference<DlgPriorityBase>> instances = new CopyOnWriteArraySet<>();
	public boolean enabled = true;

	public DlgPriorityBase() {
		EventBusManager.getInstance().register(this);
	}

	/**
	 * 当前所有已登记弹窗的最高优先级
	 * @return 最高优先级
	 */
	public final int getMaxPriority() {
		int maxProp = -1; // 默认
		for (HashedWeakReference<DlgPriorityBase> instance: instances) {
			DlgPriorityBase base = instance.get();
			if (base != null && base.getDlgPriority() > maxProp) {
				maxProp = base.getDlgPriority();
			}
		}
		return maxProp;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * 发送dismiss消息，由其他弹窗响应
	 */
	public void postDismissEvent() {
		EventBusManager.getInstance().post(new DismissTransWebViewEvent(getDlgPriority()));
	}

	/**
	 * Example with priorities 1, 3 and 5: when 5 unregisters while 3 is still recorded, 3 is
	 * re-enabled (max 3 ≤ 3) but 1 stays off (3 > 1). The sender itself is never toggled, because
	 * its priority is not greater than its own.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void dlgReceiveSwitchMsg(DlgSwitchEvent msg){
		// 只响应更高优先级的弹窗；恢复开关时须没有更高优先级的弹窗仍在登记中
		if (msg.getDlgPriority() > getDlgPriority() &&
				(!msg.isSwitch() || getMaxPriority() <= getDlgPriority())) {
			setEnabled(msg.isSwitch());
		}
	}

	/**
	 * 登记或注销当前弹窗，并通知其他弹窗切换开关
	 * @param enabled false 时登记当前弹窗并关闭低优先级弹窗，true 时注销并恢复低优先级弹窗
	 */
	public void setDlgSwitch(boolean enabled) {
		if (!enabled) {
			instances.add(new HashedWeakReference<>(this));
		} else {
			// Removal finds the entry only if HashedWeakReference wrappers of the same dialog
			// compare equal.
			instances.remove(new HashedWeakReference<>(this));
		}
		EventBusManager.getInstance().post(new DlgSwitchEvent(getDlgPriority(), enabled));
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * 显式注销
	 */
	public void unregister() {
		if (EventBusManager.getInstance().isRegistered(this)) {
			EventBusManager.getInstance().unregister(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDlgReceiveDismissMsg(DismissTransWebViewEvent event){
		// 暂未处理dismiss消息
		int eventPriority = event.getDlgPriority();
		int currentPriority = getDlgPriority();
	}
}
