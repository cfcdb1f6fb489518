/*
 * Reuses TangramHomeSaleView3Holder for the Tangram cell "RankAreaCell" and handles its clicks:
 * the clicked view's id picks which part of the model supplies the scheme URL and the tracking
 * data.
 */
package com.netease.yanxuan.tangram.templates.customviews.coreguide;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.aspect.core.AntiFastClick;

import com.netease.libs.neimodel.ScmExtra;
import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;

import router.SchemeRouter;

import app.scm.ScmTracker;

@TangramCellParam("RankAreaCell")
public class TangramHomeRankAreaHolder extends TangramHomeSaleView3Holder {

    public TangramHomeRankAreaHolder(Context context) {
        super(context);
    }

    @Override
    @AntiFastClick
    public void onClick(View v) {
        dispatchItemClick(this, v);
    }

    /**
     * The time area uses the model itself, goods1 needs at least one item, and goods2 needs at
     * least two. A missing model or list, or any other id, leaves both values null. Routing and
     * tracking are separate, so an item with an empty URL is still tracked.
     */
    public static final void dispatchItemClick(TangramHomeRankAreaHolder holder, View view) {
        String url = null;
        ScmExtra bean = null;
        switch (view.getId()) {
            case R.id.view_suggest_time:
                if (holder.model != null) {
                    url = holder.model.schemeUrl;
                    bean = holder.model.nesScmExtra;
                }
                break;
            case R.id.suggest_sale_goods1:
                if (holder.model != null && holder.model.itemList != null && holder.model.itemList.size() > 0) {
                    url = holder.model.itemList.get(0).schemeUrl;
                    bean = holder.model.itemList.get(0).nesScmExtra;
                }
                break;
            case R.id.suggest_sale_goods2:
                if (holder.model != null && holder.model.itemList != null && holder.model.itemList.size() > 1) {
                    url = holder.model.itemList.get(1).schemeUrl;
                    bean = holder.model.itemList.get(1).nesScmExtra;
                }
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            SchemeRouter.route(holder.getContext(), url);
        }
        if (bean != null) {
            ScmTracker.trackScmEvent(bean, false);
        }
    }
}
