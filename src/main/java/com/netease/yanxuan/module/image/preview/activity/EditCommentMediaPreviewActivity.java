/*
 * Shows the media picked for a comment being edited in a full-screen pager, with a one-based page
 * counter and an optional delete button. startForResult packs the photos, animation parameters,
 * the caller's position and the start index into the intent, and initViews reads them back.
 * initViews then binds the views and hands the pager and list to the presenter. The presenter
 * handles every click on the back and delete views and also handles the back key, so it builds
 * whatever result goes back to the caller.
 */
package com.netease.yanxuan.module.image.preview.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htimagepicker.core.view.PhotoViewViewPager;
import com.netease.hearttouch.router.HTRouter;
import app.util3.CollectionUtils;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.image.preview.model.PreviewParams;
import com.netease.yanxuan.module.image.preview.presenter.EditCommentMediaPreviewPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑评价页双击图片页/图片删除页
 */
@HTRouter(url = EditCommentMediaPreviewActivity.ROUTER_URL)
public class EditCommentMediaPreviewActivity extends BaseBlankActivity<EditCommentMediaPreviewPresenter> {
    public final static String ROUTER_URL = "talnolor://commenteditmediapreview";
    public final static String ROUTER_HOST = "commenteditmediapreview";

    private PhotoViewViewPager mVpMediaPager;
    private View mBack;
    private TextView mTvNumIndicator;
    private View mDelete;

    private List<PreviewParams> mAnimList;

    /**
     * Launches nothing when the media list is null or empty. The caller's requestCode travels only
     * as the adapter_position extra, while the activity itself is started with request code 6, so
     * the caller's onActivityResult sees 6. animList is cast to Serializable, so it must be a
     * serializable list such as ArrayList.
     */
    public static void startForResult(Activity activity, int requestCode, int showPosition, ArrayList<PhotoInfo> mediaPaths, List<PreviewParams> animList, boolean modify) {
        if (CollectionUtils.isEmpty(mediaPaths)) {
            return;
        }
        Intent intent = new Intent(activity, EditCommentMediaPreviewActivity.class);
        intent.putParcelableArrayListExtra("media_path", mediaPaths);
        intent.putExtra("previewParam", (Serializable) animList);
        intent.putExtra("adapter_position", requestCode);
        intent.putExtra("position", showPosition);
        intent.putExtra("show_delete", modify);
        activity.startActivityForResult(intent, 6);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The full-screen flags are applied before super.onCreate and before the content view is
        // set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_multi_media_preview);
        initViews();
    }

    @Override
    public void setStatusBar() {
    }

    private void initViews() {
        Intent intent = getIntent();
        List<PhotoInfo> commentPhotoList = intent.getParcelableArrayListExtra("media_path");
        mAnimList = (List<PreviewParams>) intent.getSerializableExtra("previewParam");
        int position = intent.getIntExtra("position", 0);
        // These defaults apply when an extra is absent: start at page 0, show the delete button,
        // use adapter position 0.
        boolean show = intent.getBooleanExtra("show_delete", true);
        int adapterPosition = intent.getIntExtra("adapter_position", 0);

        mBack = findViewById(R.id.back_ic);
        mTvNumIndicator = findViewById(R.id.header_num_indicator);
        mDelete = findViewById(R.id.delete_ic);
        mVpMediaPager = findViewById(R.id.image_fullscreen_pager);

        if (show) {
            mDelete.setVisibility(View.VISIBLE);
        } else {
            mDelete.setVisibility(View.GONE);
        }

        // Back, the delete icon and the delete_img view all share the presenter as their click
        // listener.
        mBack.setOnClickListener(presenter);
        mDelete.setOnClickListener(presenter);
        findViewById(R.id.delete_img).setOnClickListener(presenter);

        // The pager index is zero-based but the counter is one-based, so opening at position 2 of
        // 5 photos shows 3 and 5.
        setTopIndicator(position + 1, commentPhotoList.size());
        presenter.initData(mVpMediaPager, commentPhotoList, adapterPosition, position);
        mVpMediaPager.setCurrentItem(position);
    }

    public void setTopIndicator(int curNum, int total) {
        mTvNumIndicator.setText(ResourceUtil.formatString(R.string.commodity_edit_comment_preview_top_indicator, curNum, total));
    }

    @Override
    public void initPresenter() {
        presenter = new EditCommentMediaPreviewPresenter(this);
    }

    /**
     * Returns false before initViews has bound the delete view, as well as when show_delete hid
     * it.
     */
    public boolean isDeleteShow() {
        return mDelete != null && (mDelete.getVisibility() == View.VISIBLE);
    }

    /**
     * super.onBackPressed is not called; closing is left to presenter.backAndFinish, which
     * receives a fresh empty Intent. If there is no presenter, back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (presenter != null) {
            Intent intent = new Intent();
            presenter.backAndFinish(intent);
        }
    }

    @Override
    public String getPageUrl() {
        return ROUTER_URL;
    }

}
