package app.category2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * 用于配置文字大小范围，min 必须小于 max，step 必须大于 0
 **/
data class FontSizeRange(
    val min: TextUnit,
    val middle: TextUnit,
    val max: TextUnit,
    val step: TextUnit = DEFAULT_STEP
) {
    companion object {
        val DEFAULT_STEP = 1.sp
    }

    init {
        // Equal min and max are allowed (the size then stays put); a zero step is rejected.
        require(min <= max) { "min should not be more than max, $this" }
        require(step.value > 0f) { "step should be greater than 0, $this" }
    }
}
