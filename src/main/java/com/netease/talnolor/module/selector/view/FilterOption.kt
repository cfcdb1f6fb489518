/*
 * Pairs a multi-selection filter with one of its options and an index.
 */
package com.netease.talnolor.module.selector.view

import selectable.SelectableItem

class FilterOption(val filter: MultiSelectionFilter, val option: SelectableItem<SelectorItem>, val index: Int)
