/*
 * Wraps one SpmcMoneySaveDetailVO as an item of view type PRO_SAVE_MONEY_CALC, plus an int type
 * flag that the caller chooses at construction. The view type is the same for every flag, so
 * getType is the only way a consumer can tell the variants apart.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderform.SpmcMoneySaveDetailVO;

public class ProSaveMoneyDetailListViewHolderItem implements ItemModel<SpmcMoneySaveDetailVO> {

    /**
     * These are the values for the type field. The one-argument constructor chooses TYPE_DEFAULT.
     */
    public static final int TYPE_DEFAULT    =0;
    public static final int TYPE_PAY_RESULT =1;

    private SpmcMoneySaveDetailVO mActivityDescVO;
    private int                   type;

    public ProSaveMoneyDetailListViewHolderItem(SpmcMoneySaveDetailVO activityDescVO) {
        this(activityDescVO,TYPE_DEFAULT);
    }

    /**
     * The type is stored exactly as given and is not checked against the two constants.
     */
    public ProSaveMoneyDetailListViewHolderItem(SpmcMoneySaveDetailVO activityDescVO,int type) {
        mActivityDescVO = activityDescVO;
        this.type=type;
    }

    @Override
    public int getViewType() {
        return ViewItemType.PRO_SAVE_MONEY_CALC;
    }

    @Override
    public SpmcMoneySaveDetailVO getDataModel() {
        return mActivityDescVO;
    }

    /**
     * The id comes from the VO's hash alone, so two items with the same VO but different types
     * share an id. The VO must be non-null.
     */
    public int getId() {
        return mActivityDescVO.hashCode();
    }

    public int getType() {
        return type;
    }
}
