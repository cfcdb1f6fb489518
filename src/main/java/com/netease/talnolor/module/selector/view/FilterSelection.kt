/*
 * Holds a multi-selection filter together with an integer index.
 */
package com.netease.talnolor.module.selector.view

class FilterSelection(val filter: MultiSelectionFilter, val index: Int)
