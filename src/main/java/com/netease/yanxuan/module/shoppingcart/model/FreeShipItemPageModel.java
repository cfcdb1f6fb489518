/*
 * Holds what one free-shipping pager page needs: the fragment class to create, its price range, a
 * prompt id and a freight type. The adapter reads these to build and title each page.
 */
package com.netease.yanxuan.module.shoppingcart.model;

import androidx.fragment.app.Fragment;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.PriceRangeVO;

public class FreeShipItemPageModel extends BaseModel {
    public Class<? extends Fragment> mKlass;
    public PriceRangeVO mPriceRangeVO;
    public long mPromptId;
    public int skuFreightType;

    public FreeShipItemPageModel(Class<? extends Fragment> klass, PriceRangeVO priceRangeVO, long promptId, int type) {
        mKlass = klass;
        mPriceRangeVO = priceRangeVO;
        mPromptId = promptId;
        skuFreightType = type;
    }
}
