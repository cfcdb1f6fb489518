/*
 * A sealed set of UI events, each carrying one payload, so a when over FilterUiState must handle
 * all six subclasses unless it has an else branch.
 */
package com.netease.talnolor.module.selector.view

sealed class FilterUiState {
    class SelectionChanged(val viewModel: FilterSelection) : FilterUiState()
    class SelectionCleared(val viewModel: FilterSelection) : FilterUiState()
    class OptionChanged(val viewModel: FilterOption) : FilterUiState()
    class OptionCleared(val viewModel: FilterOption) : FilterUiState()
    class FilterApplied(val viewModel: FilterSelection) : FilterUiState()
    class SelectorChanged(val viewModel: SelectorFilterViewModel<*>) : FilterUiState()
}
