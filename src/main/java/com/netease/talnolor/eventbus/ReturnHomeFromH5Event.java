/*
 * Empty event-bus type; an instance on the bus is the entire message.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class ReturnHomeFromH5Event extends EventBase {
    /*不需要携带其他数据*/
}
