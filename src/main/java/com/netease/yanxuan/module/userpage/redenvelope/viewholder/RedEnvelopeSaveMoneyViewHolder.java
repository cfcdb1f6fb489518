/*
 * Sticky header row that shows a saved-money amount from a String item model. refresh switches
 * between the header and a spacer, depending on whether the string is empty. drawSticky reuses the
 * same header view to render a bitmap of the pinned copy. inflate must run before refresh or
 * drawSticky, since both use the fields it sets.
 */
package com.netease.yanxuan.module.userpage.redenvelope.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TStickyRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.redenvelope.view.RedEnvelopeSaveMoneyHeader;

import app.util.ResourceUtil;
import util.ScreenUtils2;

/**
 * redenvelope header
 *
 */
@ViewHolderParams(params = RedEnvelopeSaveMoneyViewHolder.Params.class)
public class RedEnvelopeSaveMoneyViewHolder extends TStickyRecycleViewHolder<String> {
    private RedEnvelopeSaveMoneyHeader mHeader;
    private View mSpace;

    public RedEnvelopeSaveMoneyViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public Bitmap drawViewToBitmap(View view, int factor) {
        // This is the reciprocal of factor; with factor 2 the canvas is scaled by 0.5, so the
        // drawing shrinks to half size inside the fixed-size bitmap.
        float radioInc = 1.0f / factor;
        int realWidth = ScreenUtils2.getScreenWidth();
        // The bitmap size is fixed to the full screen width and the 45dp dimension, not the view's
        // measured size. A zero from either lookup returns null, because Bitmap.createBitmap
        // rejects a zero size.
        int realHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_45dp);
        if (realWidth == 0 || realHeight == 0) {
            return null;
        }
        Bitmap bmp = Bitmap.createBitmap(realWidth, realHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        if (factor > 1) {
            canvas.scale(radioInc, radioInc);
        }

        view.draw(canvas);
        return bmp;
    }

    @Override
    public Bitmap drawSticky(ItemModel<String> model) {
        String content = mHeader.getContent();
        // With no amount in the model, the header's current content is written back, so the bitmap
        // shows whatever was last displayed.
        if (model == null || TextUtils.isEmpty(model.getDataModel())) {
            mHeader.setSavedPrice(content);
        } else {
            mHeader.setSavedPrice(model.getDataModel());
        }

        return drawViewToBitmap(view, 1);
    }

    @Override
    public void inflate() {
        mHeader = view.findViewById(R.id.red_envelop_save_money_header);
        mSpace = view.findViewById(R.id.space);
    }

    @Override
    public void refresh(ItemModel<String> model) {
        if (model == null || TextUtils.isEmpty(model.getDataModel())) {
            mHeader.setVisibility(View.GONE);
            mSpace.setVisibility(View.VISIBLE);
        } else {
            mHeader.setVisibility(View.VISIBLE);
            mSpace.setVisibility(View.GONE);
            mHeader.setSavedPrice(model.getDataModel());
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_red_envelope_save_money;
        }
    }

}
