package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

/**
 * Carries no fields, so receivers react to the event type alone.
 */
public class FragmentPlaceHolderEvent extends a_2 {
}
