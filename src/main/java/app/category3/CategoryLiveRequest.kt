/*
 * Describes the request for one category's live info: the constructor puts the category id, as a
 * decimal string, into the query parameters, and the response is modelled as CategoryLiveVO.
 */
package app.category3

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask
import com.netease.talnolor.httptask.category.CategoryLiveVO

class CategoryLiveRequest(categoryId: Long) : BaseWzpCommonRequestTask() {
    init {
        mQueryParamsMap["categoryId"] = categoryId.toString()
    }

    override fun getApi(): String {
        return "/xhr/category/liveInfo.json"
    }

    override fun getModelClass(): Class<out BaseModel<*>> {
        return CategoryLiveVO::class.java
    }

}
