/*
 * Bundles the option entries and selection entries that make up one state.
 */
package com.netease.talnolor.module.selector.view

class FilterState(val filterOptions: List<FilterOption>, val filters: List<FilterSelection>)
