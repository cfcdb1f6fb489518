/*
 * Lets a quantity editor take a self-imposed purchase limit, and read or set its current edit
 * amount next to the amount it started from.
 */
package cart.promotion;

/**
 * 用于自身限购数量编辑
 */

public interface SelfLimitAmountEditor {
    /**
     * 应用限购约束
     */
    boolean applySelfLimit(int limitAmount, boolean isShowLimiter);

    int getCurrentEditAmount();

    void setCurrentEditAmount(int amount);

    int getOriginAmount();
}
