/*
 * Contract for a cart item whose amount is edited in place; it keeps its original amount beside a
 * cached edit value.
 */
package cart;

public interface CartAmountEditable {
    /**
     * 获取原Item数量
     */
    int getOriginAmount();

    /**
     * 缓存编辑中的值
     */
    void setCurrentEditAmount(int amount);

    /**
     * 获取缓存的编辑中的值
     */
    int getCurrentEditAmount();

    /**
     * 应用自身库存限制，并返回true如果有变化
     */
    boolean applySelfLimit(int updateNum, boolean forceAdapt);
}
