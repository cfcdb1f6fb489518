package com.netease.hearttouch.hteventbus;

/**
 * mutable event
 */
public class HTMutableEvent extends EventBase{

}
