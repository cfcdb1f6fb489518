/*
 * Shows a new-arrival entrance card with two goods tiles, registered under the cell type
 * "CardNewArrivalCell". After async inflation the root is fixed at full width and the shared cell
 * height, and the root and both tiles are wired for clicks. Model binding passes the model's
 * coreShoppingCard to the module holder. A tile click opens that item's scheme URL and tracks its
 * SCM extra; a click anywhere else on the card does the same for the whole entrance.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.commonviewholder.GuessLikeSingleModuleHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.aspect.core.AntiFastClick;
import app.scm.ScmTracker;
import app.util3.CollectionUtils;

import router.SchemeRouter;

@TangramCellParam("CardNewArrivalCell")
public class TangramGuessLikeNewItemCardHolder extends TangramGuessLikeBaseHolder<TangrameHomeIndexRecCardHolderVO> implements View.OnClickListener {
    /**
     * The card height equals the shared guess-like cell height and is also reported as the minimum
     * height.
     */
    public final static int cardMinHeight = GuessLikeDimens.cellHeight;

    public View rootView, goods1View, goods2View;

    public IndexCommonEntranceVO entranceData;

    public final GuessLikeSingleModuleHolder moduleHolder = new GuessLikeSingleModuleHolder();

    public TangramGuessLikeNewItemCardHolder(Context context) {
        super(context);
    }


    /**
     * Expects rootView to be set and to already have layout params; onAsyncViewCreated assigns
     * rootView just before calling this.
     */
    public final void initViews() {
        rootView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        rootView.getLayoutParams().height = cardMinHeight;

        rootView.setOnClickListener(this);
        goods1View = rootView.findViewById(R.id.suggest_sale_goods1);
        goods1View.setOnClickListener(this);
        goods2View = rootView.findViewById(R.id.suggest_sale_goods2);
        goods2View.setOnClickListener(this);

        moduleHolder.bindView(rootView);
    }

    /**
     * Keeps the data for click routing and the show callback, then refreshes the background.
     */
    public void bindCardData(IndexCommonEntranceVO data) {
        entranceData = data;
        moduleHolder.bindData(data);
        setBackground();
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        super.cellInited(baseCell);

    }

    @Override
    public int getMinHeightPx() {
        return cardMinHeight;
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_guesslike_newitem_card;
    }

    @Override
    public void onAsyncViewCreated(View root) {
        super.onAsyncViewCreated(root);
        rootView = root;
        initViews();
    }

    @AntiFastClick
    @Override
    public void onClick(View v) {
        // Clicks before any data is bound are ignored.
        if (entranceData == null) {
            return;
        }

        // The size check guards each index. For example, with a one-item list a tap on the second
        // tile does nothing.
        int count = CollectionUtils.sizeOf(entranceData.itemList);

        switch (v.getId()) {
            case R.id.suggest_sale_goods1:
                if (count > 0 && entranceData.itemList.get(0) != null) {
                    SchemeRouter.route(getContext(), entranceData.itemList.get(0).schemeUrl);
                    ScmTracker.trackScmEvent(entranceData.itemList.get(0).nesScmExtra, false);
                }
                break;
            case R.id.suggest_sale_goods2:
                if (count > 1 && entranceData.itemList.get(1) != null) {
                    SchemeRouter.route(getContext(), entranceData.itemList.get(1).schemeUrl);
                    ScmTracker.trackScmEvent(entranceData.itemList.get(1).nesScmExtra, false);
                }
                break;
            // Any view other than the two tiles, in practice the root, opens the card's own
            // scheme.
            default:
                SchemeRouter.route(getContext(), entranceData.schemeUrl);
                ScmTracker.trackScmEvent(entranceData.getNesScmExtra(), false);
                break;
        }
    }



    @Override
    public void onInvokeShow() {
        // entranceData is still null here if no model has been bound.
        invoke(entranceData);
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        // Drops the cell reference once the view is unbound.
        mCell = null;
    }

    @Override
    public void onBindModelData(@Nullable TangrameHomeIndexRecCardHolderVO model) {
        // Binds only when the whole chain is non-null; otherwise the previously bound entranceData
        // stays in place.
        if (model != null && model.getYxData() != null && model.getYxData().coreShoppingCard != null) {
            bindCardData(model.getYxData().coreShoppingCard);
        }
    }
}
