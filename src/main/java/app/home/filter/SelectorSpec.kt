package app.home.filter

import androidx.annotation.StringRes
import com.netease.yanxuan.R

/**
 * One entry of the selector bar: a sort that is only switched on ([SelectorOption.SelectorOptionType]),
 * a sort that turns between ascending and descending ([SelectorOption.SelectorItem]), or the entry
 * that opens the filter panel ([SortOptionCategory]). [SortOptions] holds the ones the pages show.
 */
sealed class SelectorSpec(@StringRes val nameRes: Int) {

    /**
     * A sort; type is the sort type sent with the list request.
     */
    sealed class SelectorOption(@StringRes nameRes: Int, val type: Int) : SelectorSpec(nameRes) {
        class SelectorOptionType(@StringRes nameRes: Int, type: Int) : SelectorOption(nameRes, type)

        class SelectorItem(@StringRes nameRes: Int, type: Int) : SelectorOption(nameRes, type)
    }

    class SortOptionCategory private constructor(@StringRes nameRes: Int) : SelectorSpec(nameRes) {
        companion object {
            @JvmField
            val FILTER = SortOptionCategory(R.string.rga_selector_filter)
        }
    }
}
