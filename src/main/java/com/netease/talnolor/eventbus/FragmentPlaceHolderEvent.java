/*
 * Empty event-bus type; only its class identifies the event.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class FragmentPlaceHolderEvent extends EventBase {
}
