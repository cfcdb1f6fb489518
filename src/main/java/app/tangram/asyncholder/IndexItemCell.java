/*
 * Holds one product item together with its position in its module and its span size, and converts
 * them into a HomeCategoryPromModel for a given ViewPool.
 */
package app.tangram.asyncholder;

import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryPromModel;
import com.netease.yanxuan.tangram.templates.customviews.datas.TangramIndexItemListModule1VO;

import app.home.recommend.pool.ViewPool;

public class IndexItemCell {
    public TangramIndexItemListModule1VO item;
    public int itemPosition;//模块中商品item的位置
    /**
     * The grid span is passed through unchanged to the model.
     */
    public int spanSize;

    public int getItemPosition() {
        return itemPosition;
    }

    public TangramIndexItemListModule1VO getItem() {
        return item;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setItem(TangramIndexItemListModule1VO item) {
        this.item = item;
    }


    public HomeCategoryPromModel toPromModel(ViewPool viewPool) {
        // item must be set first; with a null item this line throws when toNonTamgraVO is called.
        return new HomeCategoryPromModel(itemPosition, item.toNonTamgraVO(), spanSize, viewPool);
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
