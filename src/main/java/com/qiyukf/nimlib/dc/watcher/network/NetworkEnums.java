package com.qiyukf.nimlib.dc.watcher.network;

/**
 * 网络事件枚举
 */
public interface NetworkEnums {
	
	/**
	 * Each availability state has separate on and off constants. NETWORK_CHANGE carries no
	 * direction.
	 */
	public enum Event {
		/**
		 * 连接建立
		 */
		CONN_ESTABLISHED,
		
		/**
		 * 连接断开
		 */
		CONN_BROKEN,
		
		/**
		 * 保活超时
		 */
		KEEP_ALIVE_TIMEOUT,

		/**
		 * 网络不可用
		 */
		NETWORK_UNAVAILABLE,

		/**
		 * 网络可用
		 */
		NETWORK_AVAILABLE,

		/**
		 * 网络变化
		 */
		NETWORK_CHANGE,

		/**
		 * 后台流量开关关闭
		 */
		BACKGROUND_DATA_OFF,

		/**
		 * 后台流量开关打开
		 */
		BACKGROUND_DATA_ON,
	}
}
