/*
 * Wraps one InstallmentInfoVO as a list item model that returns the stored object unchanged and
 * always reports the fixed view type 1.
 */
package app.goods.detail.installment;

import com.netease.talnolor.httptask.goods.baitiao.InstallmentInfoVO;

import common.adapter.ItemModel;

public class InstallmentItem implements ItemModel<InstallmentInfoVO> {

    private InstallmentInfoVO dataModel;

    public InstallmentItem(InstallmentInfoVO vo) {
        this.dataModel = vo;
    }

    @Override
    public InstallmentInfoVO getDataModel() {
        return dataModel;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
