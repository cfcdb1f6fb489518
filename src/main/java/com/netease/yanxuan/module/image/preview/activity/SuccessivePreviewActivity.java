/*
 * Shows a full-screen preview of a run of comment images, opened for result with
 * SUCCESSIVE_ACTIVITY_REQUEST and no transition animation. init binds the pager, header, footer,
 * like button and a horizontal load-more layout. It makes the presenter the listener for their
 * events, then hands it the pager. The presenter reaches the views through the getters and through
 * the render methods. renderLike shows a comment's like state, renderPicBottomComment toggles the
 * footer and hideHeadDesc hides the header text. Normal closes skip animation, while the pager's
 * gesture callback slides the page out.
 */
package com.netease.yanxuan.module.image.preview.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.hearttouch.htimagepicker.core.view.PhotoViewViewPager;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.ActivityUtils;
import app.util3.ResourceUtil;
import com.netease.talnolor.httptask.comment.CommentLikeVO;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.image.preview.presenter.SuccessivePreviewPresenter;
import com.netease.yanxuan.module.image.preview.view.CommentPicFooter;
import com.netease.yanxuan.module.image.preview.view.CommentPicHeader;
import com.netease.yanxuan.module.image.preview.view.horizonrefresh.HorizontalLoadMoreLayout;
import com.netease.yanxuan.module.image.preview.view.horizonrefresh.LoadMoreHeadView;
import com.netease.yanxuan.module.image.preview.view.horizonrefresh.LoadMoreTailView;

/**
 * 相连图片预览页
 */

@HTRouter(url = SuccessivePreviewActivity.ROUTER_URL)
public class SuccessivePreviewActivity extends BaseBlankActivity<SuccessivePreviewPresenter> {
    public final static String ROUTER_HOST = "commentlistmediapreview";
    public final static String ROUTER_URL = "talnolor://commentlistmediapreview";
    public static final int SUCCESSIVE_ACTIVITY_REQUEST = 0x0011;
    private FrameLayout mContainer;
    private CommentPicHeader mHeaderDesc;
    private CommentPicFooter mFooterDesc;
    private PhotoViewViewPager mImagePager;
    private HorizontalLoadMoreLayout mSideTipLayout;
    private View mFooterMask;
    private View mLikeContainer;
    private TextView mLikeCount;
    private ImageView mLikeIcon;

    /**
     * Passes the image group's UUID and the goods id and name as extras. startForResult below
     * sends no extras.
     */
    public static void start(Activity activity, String successiveImageUUID, long goodsItemId, String goodsItemName) {
        Intent intent = new Intent(activity, SuccessivePreviewActivity.class);
        intent.putExtra("successiveImageUUID", successiveImageUUID);
        intent.putExtra("goodsItemId", goodsItemId);
        intent.putExtra("goodsItemName", goodsItemName);
        activity.startActivityForResult(intent, SUCCESSIVE_ACTIVITY_REQUEST);
        activity.overridePendingTransition(0, 0);
    }

    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, SuccessivePreviewActivity.class);
        activity.startActivityForResult(intent, SUCCESSIVE_ACTIVITY_REQUEST);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setTranslucentStatus(this, true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRealContentView(R.layout.activity_successive_preview_photo);
        init();
    }

    /**
     * Calls super.finish directly to bypass this class's finish override, whose zero exit
     * animation would otherwise replace the slide_up_out exit applied next.
     */
    private void finishDown() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_up_out);
    }

    public void init() {
        mContainer = findViewById(R.id.preview_container);
        mSideTipLayout = findViewById(R.id.side_tip_layout);
        // Gives head and tail views to the load-more layout and makes the presenter its callback,
        // so its events reach the presenter.
        mSideTipLayout.setHeaders(new LoadMoreHeadView(this), new LoadMoreTailView(this));
        mSideTipLayout.setCallback(presenter);

        mImagePager = findViewById(R.id.image_fullscreen_pager);
        // The pager's gesture callback closes the page with the slide-up exit instead of the plain
        // finish.
        mImagePager.setGestureListener(new PhotoViewViewPager.a_2() {
            @Override
            public void gF() {
                finishDown();
            }
        });
        mHeaderDesc = findViewById(R.id.header_view);
        mHeaderDesc.setVisibility(View.VISIBLE);
        mHeaderDesc.setBackClickListener(presenter);

        mFooterDesc = (CommentPicFooter) findViewById(R.id.footer_view);
        mFooterDesc.setFooterActionCallback(presenter);
        mFooterDesc.setVisibility(View.VISIBLE);
        mFooterMask = findViewById(R.id.footer_mask);

        mLikeContainer = findViewById(R.id.like_container);
        mLikeCount = (TextView) findViewById(R.id.like_count);
        mLikeIcon = (ImageView) findViewById(R.id.like_icon);
        mLikeContainer.setOnClickListener(presenter);

        mFooterDesc.setLikeView(mLikeContainer);

        // Called once the header, footer and like views are bound and their listeners set, so the
        // presenter can reach them through the getters.
        presenter.setImagePager(mImagePager);

        // Sets a 20dp gap between adjacent pages.
        mImagePager.setPageMargin(ResourceUtil.getDimen(R.dimen.size_20dp));
    }

    public FrameLayout getContainer() {
        return mContainer;
    }

    public HorizontalLoadMoreLayout getSlideTipLayout() {
        return mSideTipLayout;
    }

    public CommentPicHeader getHeader() {
        return mHeaderDesc;
    }

    public CommentPicFooter getFooter() {
        return mFooterDesc;
    }

    public View getFooterMask() {
        return mFooterMask;
    }

    public void renderLike(ItemCommentVO itemCommentVO) {
        // A missing comment or missing like data hides the like button entirely.
        if (itemCommentVO == null || itemCommentVO.getCommentLikeVO() == null) {
            mLikeContainer.setVisibility(View.GONE);
            return;
        }
        mLikeContainer.setVisibility(View.VISIBLE);
        CommentLikeVO commentLikeVO = itemCommentVO.getCommentLikeVO();
        // A comment the user already liked shows the selected icon and is made unclickable, so it
        // cannot be liked again from here.
        if (commentLikeVO.userLike) {
            mLikeContainer.setClickable(false);
            mLikeIcon.setBackground(ResourceUtil.getDrawable(R.mipmap.topic_subject_look_ic_like_sel));
        } else {
            mLikeContainer.setClickable(true);
            mLikeIcon.setBackground(ResourceUtil.getDrawable(R.mipmap.topic_subject_look_ic_like_nor));
        }

        // A count of zero or less shows the default label. A count above 9999 is capped, so 12345
        // shows 9999+. Any other count shows the number, so 42 shows 42.
        if (commentLikeVO.likeCount <= 0) {
            mLikeCount.setText(ResourceUtil.getString(R.string.cca_comment_like_default_text));
        } else if (commentLikeVO.likeCount > 9999) {
            mLikeCount.setText("9999+");
        } else {
            mLikeCount.setText("" + commentLikeVO.likeCount);
        }
        // The comment is stored as the container's tag, so the presenter, its click listener, can
        // read it.
        mLikeContainer.setTag(itemCommentVO);
    }

    @Override
    public void finish() {
        // Every ordinary close, back included, leaves without an exit animation.
        super.finish();
        overridePendingTransition(0, 0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initPresenter() {
        presenter = new SuccessivePreviewPresenter(this);
    }

    public void hideHeadDesc() {
        mHeaderDesc.setDescGone();
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish, so it uses the no-animation exit rather than the slide-up one.
        finish();
    }

    /**
     * Toggles the footer and its mask together. Both are shown when the footer is GONE; otherwise
     * both are hidden, even if the footer was INVISIBLE.
     */
    public void renderPicBottomComment() {
        if (mFooterDesc.getVisibility() == View.GONE) {
            mFooterMask.setVisibility(View.VISIBLE);
            mFooterDesc.setVisibility(View.VISIBLE);
        } else {
            mFooterMask.setVisibility(View.GONE);
            mFooterDesc.setVisibility(View.GONE);
        }
    }
}
