/*
 * Runs the preview screen for media picked while editing a comment. It sets up the pager, follows
 * the current page, and on back or delete returns the remaining list to the calling screen. The
 * same list object goes to the pager adapter, so deleteItem's removal changes the size read here.
 * Results carry "media_path" with the remaining media and "adapter_position" with the index given
 * to initData. initData must run before any click or page event, since those read the fields it
 * sets.
 */
package com.netease.yanxuan.module.image.preview.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.image.preview.activity.EditCommentMediaPreviewActivity;
import com.netease.yanxuan.module.image.preview.adapter.EditCommentMediaPreviewPagerAdapter;
import com.netease.yanxuan.statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditCommentMediaPreviewPresenter extends BaseActivityPresenter<EditCommentMediaPreviewActivity> implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private EditCommentMediaPreviewPagerAdapter mPagerAdapter;
    /**
     * Not changed here; sent back as is so the caller knows which of its items was previewed.
     */
    private int mAdapterPosition;
    private int mCurPos;
    private int mLastPageClickPos;
    private List<PhotoInfo> mMediaList;

    public EditCommentMediaPreviewPresenter(EditCommentMediaPreviewActivity target) {
        super(target);
    }

    public void initData(ViewPager vp, List<PhotoInfo> list, int adapterPosition, int pos) {
        mPagerAdapter = new EditCommentMediaPreviewPagerAdapter(target.getSupportFragmentManager(), list);
        vp.setAdapter(mPagerAdapter);
        vp.addOnPageChangeListener(this);
        mLastPageClickPos = pos;
        mMediaList = list;
        mCurPos = pos;
        mAdapterPosition = adapterPosition;
    }

    // Static join point used by the click tracking aspect
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EditCommentMediaPreviewPresenter.java", EditCommentMediaPreviewPresenter.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.image.preview.presenter.EditCommentMediaPreviewPresenter", "android.view.View", "v", "", "void"), 54);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart,this,this,v);
        StatisticsManager.getInstance().track(joinPoint);
        Intent data = new Intent();
        switch (v.getId()) {
            case R.id.back_ic:
                backAndFinish(data);
                break;
            case R.id.delete_img:
            case R.id.delete_ic:
                // Deleting the only item clears the list and closes the screen with an empty
                // result, skipping the pager deletion path.
                if (mMediaList.size() == 1) {
                    mMediaList.clear();
                    // The cast needs the list given to initData to be an ArrayList.
                    data.putParcelableArrayListExtra("media_path", (ArrayList<? extends Parcelable>) mMediaList);
                    data.putExtra("adapter_position", mAdapterPosition);
                    target.setResult(Activity.RESULT_OK, data);
                    target.finish();
                    target.overridePendingTransition(0, 0);
                    mPagerAdapter.notifyDataSetChanged();
                } else if (mMediaList.size() > 1) {
                    // mCurPos is not changed after a deletion; for example, with 3 items and index
                    // 0 deleted, the indicator reads 1 of 2.
                    mPagerAdapter.deleteItem(mCurPos);
                    target.setTopIndicator(mCurPos + 1, mMediaList.size());
                }
                break;
        }
    }

    public void backAndFinish(Intent data) {
        // A result is set only when the delete control is shown; otherwise the screen finishes
        // without setting one.
        if (target.isDeleteShow()) {
            data.putParcelableArrayListExtra("media_path", (ArrayList<? extends Parcelable>) mMediaList);
            data.putExtra("adapter_position", mAdapterPosition);
            target.setResult(Activity.RESULT_OK, data);
        }
        target.finish();
        // Zero animation resources turn off the close transition.
        target.overridePendingTransition(0, 0);
    }

    @Override
    public void onPageSelected(int position) {
        mCurPos = position;
        // The indicator is 1-based: page index 0 shows as 1.
        target.setTopIndicator(mCurPos + 1, mMediaList.size());

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void zoomOut() {

    }

    private void zoomIn() {

    }
}
