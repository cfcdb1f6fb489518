/*
 * Holds three money figures for a refund prompt, a goods total, a deducted goods total and an
 * amount to return, as public mutable doubles set by the constructor or setters.
 */
package com.netease.yanxuan.module.refund.prompt.model;

public class RefundPromptMoneyModel {
    public double totalSum; // 商品总额
    public double deductionSum; // 抵扣商品总额
    public double shouldRefundSum; // 应返现金额

    /**
     * Stores each value as given; no sum is derived from or checked against the others.
     */
    public RefundPromptMoneyModel(double totalSum, double deductionSum, double shouldRefundSum) {
        this.totalSum = totalSum;
        this.deductionSum = deductionSum;
        this.shouldRefundSum = shouldRefundSum;
    }

    public double getDeductionSum() {
        return deductionSum;
    }

    public double getShouldRefundSum() {
        return shouldRefundSum;
    }

    public double getTotalSum() {
        return totalSum;
    }

    /**
     * Each setter changes only its own field, so callers must keep the three figures consistent.
     */
    public void setDeductionSum(double deductionSum) {
        this.deductionSum = deductionSum;
    }

    public void setShouldRefundSum(double shouldRefundSum) {
        this.shouldRefundSum = shouldRefundSum;
    }

    public void setTotalSum(double totalSum) {
        this.totalSum = totalSum;
    }
}
