/*
 * Full-screen multi-image preview that animates from a thumbnail into a swipeable pager and back.
 * onCreate builds the presenter, reads intent extras in initData and then builds the views in
 * initContentView. The pager adapter is attached only on the first window focus. A separate
 * thumbnail ImageView is placed either at the source location, when the current image is cached,
 * or at the centre. The presenter zooms from that thumbnail once the first cached photo load is
 * reported. Indicators take one of three forms: a numeric label with a delete button, a banner
 * indicator, or an SKU position label plus a tag text.
 */
package com.netease.yanxuan.module.image.preview.activity;

import app.photo.preview.PhotoLoadCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.netease.hearttouch.htimagepicker.core.imagepreview.activity.HTBaseImagePreviewActivity;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorLayout;
import com.netease.yanxuan.module.image.preview.adapter.ImagePreviewPagerAdapter;
import com.netease.yanxuan.module.image.preview.model.PreviewParams;
import com.netease.yanxuan.module.image.preview.presenter.MultiItemImagePreviewPresenter;
import com.netease.yxabstract.R;

import app.gallery.ImageHelper;
import app.image5.BitmapUtils;
import app.ui.StatusBarUtil;
import app.util.ActivityUtils;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util3.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("WrongActivitySuperClass")
public class MultiItemImagesPreviewActivity extends HTBaseImagePreviewActivity implements ViewPager.OnPageChangeListener, PhotoLoadCallback {

    public static final String ROUTER_URL = "talnolor://preview_imgs";
    public static final String ROUTER_HOST = "preview_imgs";
    private List<String> mImagePaths = null;
    /**
     * Index of the page now shown; updated on every page selection and used to index both
     * mImagePaths and mPreviewParams.
     */
    private int mPosition = 0;

    private FrameLayout mContainer;
    private List<PreviewParams> mPreviewParams;

    /**
     * Whether the starting image was already cached; it decides on first focus whether the
     * thumbnail starts at the source location or at the centre.
     */
    private boolean isCached = false;

    private ViewPager mImagePager;
    private View mNumberIndicatorContainer;
    private TextView mTvIndicator;
    private boolean mShowDelete = false;
    private boolean mShowBg = false;
    private ImageButton mIbDelete;
    private BannerIndicatorLayout mCommaIndicator;

    /**
     * Stand-alone image laid over the pager; the presenter animates it for zoom in and zoom out.
     */
    private ImageView mPrePageThumb;
    private ImagePreviewPagerAdapter mImagePreviewAdapter;

    /**
     * Guards onPhotoLoadCallback, so the zoom-from-thumbnail animation starts at most once.
     */
    private boolean isLoaded = false;

    private MultiItemImagePreviewPresenter mPresenter;
    private boolean mSkuPrevMode = false;
    private List<String> mKeyForImgTags = new ArrayList<>();
    private boolean mShowBottomTagAndHeadIndicator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setScreenOrientation(this, true);
        setContentView(R.layout.activity_multi_item_images_preview);
        // The presenter is created with null and then bound to this activity through
        // setRealTarget.
        mPresenter = new MultiItemImagePreviewPresenter(null);
        mPresenter.setRealTarget(this);
        initData();
        initContentView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    /**
     * Reads the intent into fields, replacing any missing list with an empty one so later size
     * checks never hit null.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent == null) return;
        mImagePaths = intent.getStringArrayListExtra("img_paths");
        if (mImagePaths == null) {
            mImagePaths = new ArrayList<>();
        }

        mPosition = intent.getIntExtra("position", 0);
        mShowDelete = intent.getBooleanExtra("show_delete", false);
        mShowBg = intent.getBooleanExtra("show_bg", false);
        mSkuPrevMode = intent.getBooleanExtra("key_for_sku_prev_mode", false);
        mKeyForImgTags = intent.getStringArrayListExtra("key_for_img_tag");
        if (mKeyForImgTags == null)
            mKeyForImgTags = new ArrayList<>();

        mPreviewParams = (List<PreviewParams>) intent.getSerializableExtra("previewParam");
        if (mPreviewParams == null) {
            mPreviewParams = new ArrayList<>();
        }
        // With no source geometry, each image gets a 20x21 box centred on the screen, using
        // integer division. For example, a minimum side of 1080 and a maximum side of 1920 give x
        // = (1080-20)/2 = 530 and y = (1920-21)/2 = 949.
        if (mPreviewParams.isEmpty()) {
            for (int i = 0; i < mImagePaths.size(); i++) {
                PreviewParams params = new PreviewParams();
                params.setWidth(20);
                params.setHeight(21);
                params.setLocationX((ScreenUtils2.getAppMinScreenSide() - 20) / 2);
                params.setLocationY((ScreenUtils2.getAppMaxScreenSide() - 21) / 2);
                mPreviewParams.add(params);
            }
        }
        // finish() does not stop onCreate, so initContentView still runs afterwards and repeats
        // its own position checks.
        if (mPosition < 0 || CollectionUtils.isEmpty(mImagePaths) || CollectionUtils.isEmpty(mPreviewParams)) {
            finish();
        }
    }

    /**
     * Builds the thumbnail view and the indicators; it bails out early when the position is
     * negative and finishes when the position is past the last image.
     */
    private void initContentView() {
        if (getCurrentPosition() < 0)
            return;
        mContainer = findViewById(R.id.preview_container);
        mImagePager = findViewById(R.id.image_fullscreen_pager);
        mNumberIndicatorContainer = findViewById(R.id.preview_bottom_indicator);
        mTvIndicator = findViewById(R.id.preview_tv_indicator);
        mIbDelete = findViewById(R.id.preview_delete);
        mCommaIndicator = findViewById(R.id.comma_indicator);
        mPrePageThumb = new ImageView(this);
        mPrePageThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (getCurrentPosition() < mImagePaths.size()) {
            isCached = ImageHelper.isCached(mImagePaths.get(getCurrentPosition()));
        } else {
            finish();
            return;
        }
        mPrePageThumb.setVisibility(View.INVISIBLE);
        // The thumbnail shows the cached bitmap only when one is alive; otherwise it stays empty,
        // and it is invisible either way until the presenter animates it.
        Bitmap bitmap = ImageHelper.getCachedBitmap(Uri.parse(mImagePaths.get(getCurrentPosition())));
        if (BitmapUtils.isAlive(bitmap)) {
            mPrePageThumb.setImageBitmap(bitmap);
        }
        renderView();
        mContainer.addView(mPrePageThumb,
                new ViewGroup.LayoutParams(mPreviewParams.get(getCurrentPosition()).getWidth(), mPreviewParams.get(getCurrentPosition()).getHeight()));
        StatusBarUtil.setStatusBarColor(getWindow(), ResourceUtil.getColor2(R.color.gray_32), false, 0);
        selectSkuPrevMode();
    }

    /**
     * Delete mode shows the numeric indicator and the delete button; otherwise the banner
     * indicator is shown with one mark per image.
     */
    private void renderView() {
        if (mShowDelete) {
            mNumberIndicatorContainer.setVisibility(View.VISIBLE);
            mCommaIndicator.setVisibility(View.GONE);
            mIbDelete.setVisibility(View.VISIBLE);
            mIbDelete.setOnClickListener(mPresenter);
        } else {
            mNumberIndicatorContainer.setVisibility(View.GONE);
            mCommaIndicator.setVisibility(View.VISIBLE);
            mCommaIndicator.setIndicatorCount(mImagePaths.size(), getCurrentPosition());
            mIbDelete.setVisibility(View.GONE);
        }
    }

    private void selectSkuPrevMode() {
        if (mSkuPrevMode) {
            setBottomIndicatorGone();
        }
    }

    private void setBottomIndicatorGone() {
        mNumberIndicatorContainer.setVisibility(View.GONE);
        mCommaIndicator.setVisibility(View.GONE);
    }

    /**
     * Plain start: delete mode is off and request code 5 is used.
     */
    public static boolean start(Activity activity, int position, ArrayList<String> imgPaths,
                                List<PreviewParams> previewParams, boolean showBg, ArrayList<String> skuPrevKeyForTags) {
        return startForResult(activity, position, imgPaths, previewParams, false, showBg, skuPrevKeyForTags, 5);
    }

    /**
     * Same as start, but delete mode is caller-chosen and the background flag is off.
     */
    public static boolean startForResult(Activity activity, int position, ArrayList<String> imgPaths,
                                         List<PreviewParams> previewParams, boolean showDelete, ArrayList<String> skuPrevKeyForTags) {
        return startForResult(activity, position, imgPaths, previewParams, showDelete, false, skuPrevKeyForTags, 5);
    }

    /**
     * Returns false without launching when imgPaths is empty. SKU preview mode is switched on only
     * when a non-empty tag list is given.
     */
    public static boolean startForResult(Activity activity, int position, ArrayList<String> imgPaths,
                                         List<PreviewParams> previewParams, boolean showDelete, boolean showBGClip, ArrayList<String> skuPrevKeyForTags, int requestCode) {
        if (CollectionUtils.isEmpty(imgPaths))
            return false;
        Intent intent = new Intent(activity, MultiItemImagesPreviewActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("img_paths", imgPaths);
        intent.putExtra("previewParam", (Serializable) previewParams);
        intent.putExtra("show_delete", showDelete);
        intent.putExtra("show_bg", showBGClip);
        if (!CollectionUtils.isEmpty(skuPrevKeyForTags)) {
            intent.putStringArrayListExtra("key_for_img_tag", skuPrevKeyForTags);
            intent.putExtra("key_for_sku_prev_mode", true);
        }
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    @Override
    public List<String> getImagePaths() {
        return mImagePaths;
    }

    @Override
    public ArrayList<PhotoInfo> getSelectedPhotos() {
        return null;
    }

    public View getRoot() {
        return mContainer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The indicators are redrawn for the new page: numeric text in delete mode (1-based, for
     * example page index 0 of 3 shows 1 and 3), otherwise the banner marks.
     */
    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        if (mShowDelete) {
            mTvIndicator.setText(ResourceUtil.getFormattedString(R.string.mpa_indicator_number, getCurrentPosition() + 1, mImagePaths.size()));
        } else {
            // The modulo keeps the banner index within the image count even if the pager reports a
            // larger position.
            mCommaIndicator.updateIndicators(position % mImagePaths.size());
        }
        changeSkuPrevIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A null adapter marks the first focus, so this set-up runs once. By then views have been
        // measured, which translationToCenterLocation needs.
        if (mImagePreviewAdapter == null) {
            if (isCached) {
                translationToPreviewLocation();
            } else {
                translationToCenterLocation();
            }

            //图片预览Adapter、
            mImagePreviewAdapter = new ImagePreviewPagerAdapter(this, getImagePaths(), mShowBg);
            mImagePreviewAdapter.setZoomOutListener(mPresenter);
            mImagePreviewAdapter.setPhotoLoadCallback(this);
            mImagePager.setAdapter(mImagePreviewAdapter);
            mImagePager.setOffscreenPageLimit(1);
            mImagePager.setOnPageChangeListener(this);
            mImagePager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            //默认页角标
            if (mImagePaths.size() < 2 && !mShowDelete) {
                mCommaIndicator.setVisibility(View.GONE);
            } else {
                if (!mShowDelete) {
                    mCommaIndicator.setIndicatorCount(mImagePaths.size(), getCurrentPosition());
                    mImagePager.setCurrentItem(getCurrentPosition());
                }
            }
            mImagePager.setCurrentItem(getCurrentPosition());
            mTvIndicator.setText(ResourceUtil.getFormattedString(R.string.mpa_indicator_number, getCurrentPosition() + 1, mImagePaths.size()));
        }
        changeSkuPrevIndicator();
    }

    /**
     * In SKU mode the normal indicators are always hidden. The position label shows only for more
     * than one image, and the tag label shows only when it ends up with non-empty text.
     */
    private void changeSkuPrevIndicator() {
        if (mSkuPrevMode) {
            setBottomIndicatorGone();
            // 位置信息
            int skuPrevIndicatorVisibility;
            TextView skuPrevTxtIndicator = findViewById(R.id.sku_preview_tv_indicator);
            if (mImagePaths.size() > 1) {
                skuPrevIndicatorVisibility = View.VISIBLE;
            } else {
                skuPrevIndicatorVisibility = View.GONE;
            }
            skuPrevTxtIndicator.setVisibility(skuPrevIndicatorVisibility);
            skuPrevTxtIndicator.setText(ResourceUtil.getFormattedString(R.string.mpa_indicator_number, getCurrentPosition() + 1, mImagePaths.size()));

            // 语义分类
            int skuTagIndicatorVisibility;
            TextView skuTagIndicator = findViewById(R.id.sku_tag_indicator);
            skuTagIndicator.setVisibility(View.VISIBLE);
            // The tag text is taken from the list only when the list has an entry for the current
            // index.
            if (mKeyForImgTags != null && mKeyForImgTags.size() > getCurrentPosition()) {
                skuTagIndicator.setText(mKeyForImgTags.get(getCurrentPosition()));
            }
            if (TextUtils.isEmpty(skuTagIndicator.getText())) {
                skuTagIndicatorVisibility = View.GONE;
            } else {
                skuTagIndicatorVisibility = View.VISIBLE;
            }
            skuTagIndicator.setVisibility(skuTagIndicatorVisibility);
        }
    }

    private void translationToPreviewLocation() {
        mPrePageThumb.setTranslationX(mPreviewParams.get(getCurrentPosition()).getLocationX());
        mPrePageThumb.setTranslationY(mPreviewParams.get(getCurrentPosition()).getLocationY());
    }

    /**
     * Horizontal centring uses the screen's shorter side; vertical centring uses the container's
     * measured height.
     */
    private void translationToCenterLocation() {
        mPrePageThumb.setTranslationX((ScreenUtils2.getAppMinScreenSide() - mPrePageThumb.getMeasuredWidth()) / 2);
        mPrePageThumb.setTranslationY((mContainer.getMeasuredHeight() - mPrePageThumb.getMeasuredHeight()) / 2);
    }

    /**
     * Returns 0 when there are no preview params; otherwise the x of the current image's source
     * box. getLocationY works the same way for y.
     */
    public int getLocationX() {
        if (mPreviewParams != null && mPreviewParams.size() > 0) {
            return mPreviewParams.get(getCurrentPosition()).getLocationX();
        }
        return 0;
    }

    public int getLocationY() {
        if (mPreviewParams != null && mPreviewParams.size() > 0) {
            return mPreviewParams.get(getCurrentPosition()).getLocationY();
        }
        return 0;
    }

    public int getCurrentPosition() {
        return mPosition;
    }

    /**
     * Starts the presenter's zoom-out with the given alpha and hides both bottom indicators.
     */
    public void zoomOut(float alpha) {
        mPresenter.zoomOut(alpha, mPrePageThumb, mImagePager);
        setBottomIndicatorGone();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while a presenter animation is running, so a zoom can't be
        // restarted mid-flight.
        if (mPresenter.getAnimator() != null && mPresenter.getAnimator().isRunning()) {
            return;
        }
        mPresenter.onZoomOut();
    }

    @Override
    public void onPhotoLoadCallback(boolean isCached) {
        // Only the first load that comes from cache starts the zoom; non-cached loads and later
        // loads are ignored.
        if (!isLoaded && isCached) {
            isLoaded = true;
            mPresenter.zoomImageFromThumb(mPrePageThumb, mImagePager);
        }
    }
}
