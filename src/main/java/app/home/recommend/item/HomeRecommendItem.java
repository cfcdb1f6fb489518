/*
 * Base for recommendation items that report clicks and impressions to HomeTracker with their
 * sequence, recommendation version, item id, topic id and type. Subclasses supply getViewType and
 * may override the id and type getters; the model must extend BaseStatisticsModel so impressions
 * can be filtered per model.
 */
package app.home.recommend.item;

import com.netease.talnolor.statistics.BaseStatisticsModel;

import app.home.floater.HomeTracker;
import common.adapter.ItemModel;

public abstract class HomeRecommendItem<T extends BaseStatisticsModel> implements ItemModel<T> {
    public int mRow;
    public T mModel;
    public int mSequence;
    public String mRcmdVersion;

    public HomeRecommendItem(T model, int row, int sequence, String rcmdVersion) {
        this.mModel = model;
        this.mRow = row;
        this.mSequence = sequence;
        this.mRcmdVersion = rcmdVersion;
    }

    public int getId() {
        return 0;
    }

    public int getType() {
        return 1;
    }

    public int getRow() {
        return this.mRow;
    }

    @Override
    public T getDataModel() {
        return this.mModel;
    }

    public String getItemId() {
        return "";
    }

    public String getTopicId() {
        return "";
    }

    public void invokeClick() {
        HomeTracker.clickGuessLikeItem(mSequence, mRcmdVersion, getItemId(), getTopicId(), getType());
    }

    public void invokeShow() {
        // A model that asks to ignore shows is neither marked nor tracked; otherwise it is marked
        // before the tracker call.
        if (mModel.shouldIgnoreShow()) {
            return;
        }
        mModel.markShowInvoked();
        HomeTracker.showGuessLikeItem(mSequence, mRcmdVersion, getItemId(), getTopicId(), getType());
    }
}
