/*
 * Shows a card with two modules by handing view setup and data binding to a
 * GuessLikeDoubleModuleHolder built in the constructor. When the view is ready, its size is fixed
 * to full width and the tabWidth height. Each bind then passes lightShoppingCard to the module
 * holder and replaces the root background with a gray rounded rectangle. Clicks are not handled
 * here.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.commonviewholder.GuessLikeDoubleModuleHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

import app.home.widget.RoundRectDrawable;
import app.util.ResourceUtil;

@TangramCellParam("CardRankStaffCell")
public class TangramGuessLikeTopStuffCardHolder extends AsyncInflateModelView<TangrameHomeIndexRecCardHolderVO> {

    public final GuessLikeDoubleModuleHolder doubleModuleHolder;
    public IndexRcmdCardDataVO cardData;

    public TangramGuessLikeTopStuffCardHolder(Context context) {
        super(context);
        doubleModuleHolder = new GuessLikeDoubleModuleHolder(context);
    }

    public final void init(View view) {
        view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.getLayoutParams().height = GuessLikeDimens.tabWidth;
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_guesslike_two_module_card;
    }

    @Override
    public int getMinHeightPx() {
        return Style.dp2px(100.0);
    }

    @Override
    public void onAsyncViewCreated(View view) {
        // A null view skips sizing and leaves the module holder without views.
        if (view == null) {
            return;
        }
        init(view);
        doubleModuleHolder.bindView(view);
        doubleModuleHolder.onAsyncViewCreated(view);
    }

    @Override
    public void onBindModelData(@Nullable TangrameHomeIndexRecCardHolderVO holderVO) {
        if (holderVO == null || holderVO.getYxData() == null ||
                ((IndexRcmdCardDataVO) holderVO.getYxData()).lightShoppingCard == null) {
            // Data without lightShoppingCard is ignored, so cardData and the displayed modules
            // stay as they were.
            return;
        }
        cardData = holderVO.getYxData();
        doubleModuleHolder.bindData(cardData.lightShoppingCard);
        // The 8dp radius is used for all four corners, and a new background drawable is set on
        // every bind.
        float corner = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
        inflatedView.setBackground(new RoundRectDrawable(corner, corner, corner, corner, ResourceUtil.getColor(R.color.gray_f8)));
    }
}
