/*
 * Holds one SKU choice: the SKU, its position, the goods detail, a count, a state and an optional
 * limit. The empty constructor leaves every field at its default.
 */
package app.goods.presenter;

import androidx.annotation.Nullable;

import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.goods.SkuVO;

public class SkuSelection {
    public SkuVO sku;
    public int position;
    public GoodsDetailModel detail;
    public int count;
    @Nullable
    public Integer limit;
    public int state;

    public SkuSelection() {
    }

    public SkuSelection(SkuVO sku, int position, GoodsDetailModel detail, String text) {
        // The short form sets count to 0, state to 2 and limit to null.
        this(sku, position, detail, text, 0, 2, null);
    }

    public SkuSelection(SkuVO sku, int position, GoodsDetailModel detail, String displayContent, int count, int state, @Nullable Integer limit) {
        this.sku = sku;
        this.position = position;
        this.detail = detail;
        this.count = count;
        this.limit = limit;
        this.state = state;
    }
}
