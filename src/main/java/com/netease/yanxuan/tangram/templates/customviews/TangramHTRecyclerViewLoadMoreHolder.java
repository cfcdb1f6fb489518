/*
 * Footer cell for a Tangram list, registered under the cell type AndroidLoadMore. It shows either
 * a spinning progress view or a no-more view. Each bind parses the cell's extras JSON into
 * LoadMoreData and switches the footer on its loading flag.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * loadmore的holder
 */
@TangramCellParam("AndroidLoadMore")
public class TangramHTRecyclerViewLoadMoreHolder extends FrameLayout implements ITangramViewLifeCycle {
    public ArcProgressbar progressBar;
    public View loadingView;
    public View noMoreView;
    /**
     * Default until the first bind, with loading true.
     */
    public TangramHTRecyclerViewLoadMoreHolder.LoadMoreData loadMoreData = new TangramHTRecyclerViewLoadMoreHolder.LoadMoreData();

    public TangramHTRecyclerViewLoadMoreHolder(Context context) {
        super(context);
        addView(createFooterView());
    }

    /**
     * Inflates the footer without a parent and caches its three child views; setLoadingVisible
     * dereferences them, so this must run before any bind, which the constructor ensures.
     */
    public final View createFooterView() {
        View view = View.inflate(getContext(), R.layout.view_refresh_footer_normal, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        progressBar = view.findViewById(R.id.load_progress_bar);
        loadingView = view.findViewById(R.id.liner_loading);
        noMoreView = view.findViewById(R.id.liner_no_more);
        return view;
    }


    @Override
    public void cellInited(BaseCell baseCell) {

    }

    @Override
    public void postBindView(BaseCell baseCell) {
        // Replaced on every bind. When the extras have no loading key, fastjson keeps the field
        // default true, so the footer spins.
        loadMoreData = JSON.parseObject(baseCell.extras.toString(), TangramHTRecyclerViewLoadMoreHolder.LoadMoreData.class);
        setLoadingVisible(loadMoreData.loading);
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
    }

    /**
     * True shows the loading view and starts the progress bar; false shows the no-more view.
     */
    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        noMoreView.setVisibility(visible ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            progressBar.startAnimation();
        }
    }

    /**
     * Mirror of the extras JSON; type holds the cell type name the holder is registered under.
     */
    public static class LoadMoreData {
        public String type = "AndroidLoadMore";
        public boolean loading = true;
        public boolean finished = false;
    }
}
