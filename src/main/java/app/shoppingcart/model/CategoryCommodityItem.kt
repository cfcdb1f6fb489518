package app.shoppingcart.model

import androidx.compose.runtime.Immutable
import com.netease.talnolor.httptask.category.CategoryItemVO

/**
 * 推荐分类下的商品数据
 *
 */
@Immutable
class CategoryCommodityItem(
    val label: String?,
    val commodity: CategoryItemVO,
) {

}
