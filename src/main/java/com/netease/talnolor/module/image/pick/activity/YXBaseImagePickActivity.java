/*
 * Abstract base for the picker screens. It lays out a navigation bar and a four-column photo grid,
 * then forwards clicks and the camera, crop and album callbacks to a presenter of type T. onCreate
 * fixes the order: the presenter comes first because the bar and content view register it as their
 * click listener and call setupAdapter on it, and subclasses run selfInit after that. The
 * presenter owns the selection, while this class renders it through the count text, the confirm
 * button, the checkbox states, the album popup and the title arrow.
 */
package com.netease.talnolor.module.image.pick.activity;

import app.page.PageUrlProvider;
import app.page.StatisticsPageProvider;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.imagepick.activity.HTBaseImagePickActivity;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.module.image.pick.view.SpaceDecoration;
import com.netease.yanxuan.module.image.pick.viewholder.ImageViewHolder;
import com.netease.yxabstract.R;

import app.util.ToastUtils;
import app.util.ResourceUtil;
import app.util.ActivityUtils;

import text.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.media.MediaCollection;

import analytics.EventTracker;

import app.permission.StoragePermission;
import app.permission.CameraPermission;

import app.ui.StatusBarUtil;

import app.util3.CollectionUtils;

import app.dialog2.DialogUtils;

import permission.EmptyPermissionCallback;

import popup3.MenuPopup;

import app.ui.album.AlbumPickAdapter;

import app.imagepick3.BaseImagePickPresenter;

/**
 * 选择图片基类
 */
@SuppressLint("WrongActivitySuperClass")
public abstract class YXBaseImagePickActivity<T extends BaseImagePickPresenter<?>> extends HTBaseImagePickActivity implements PageUrlProvider, StatisticsPageProvider {

    /**
     * Return codes of completeSelection: 0 when the screen was finished, 1 when a crop was started
     * instead.
     */
    public static final int RESULT_COMPLETE = 0;
    public static final int RESULT_START_CROP = 1;

    protected ImageView mIvBackIcon;
    protected TextView mTvTitle;

    protected T presenter;
    /**
     * Read once per instance; updateCount fills it with the count and the select limit.
     */
    protected final String COUNT_FORMAT = ResourceUtil.getString2(R.string.pia_count_format);

    protected FrameLayout mNavigationBarContainer, mContentView;

    protected HTRefreshRecyclerView mRvPhotos;
    protected Button mBtnConfirm;
    protected TextView mTvCount;

    protected View mViewBack;
    protected View mBottomView;

    /**
     * Built on the first showAlbumList call with albums and reused after that; mAlbumAdapter is
     * created together with it.
     */
    private MenuPopup albumWindow;
    private AlbumPickAdapter mAlbumAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepicker_with_navigation);
        mContentView = (FrameLayout) findViewById(R.id.content_view);
        mNavigationBarContainer = findViewById(R.id.navigation_bar_container);
        // Must come first: a null presenter would throw in setupAdapter during initContentView.
        this.initPresenter();
        this.initNavigationBar();
        this.initContentView();
        // Runs after the views exist, so subclasses can change mBottomView here.
        this.selfInit();
        initStatusBar();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public abstract void initPresenter();

    public abstract void selfInit();

    @NonNull
    @Override
    public ArrayList<PhotoInfo> getSelectedPhotos() {
        // The selection comes from the presenter, not from mSelectedPhotos, which getPhotosExtra
        // returns instead.
        return presenter.getSelectedPhotos();
    }

    public List<PhotoInfo> getPhotosExtra() {
        return mSelectedPhotos;
    }

    @Override
    public boolean isConfirmUse() {
        return presenter.isCompleted();
    }

    /**
     * Example: with three photos and cropping enabled, only the first path is cropped and 1 is
     * returned; an empty list finishes and returns 0.
     */
    public int completeSelection(ArrayList<PhotoInfo> result) {
        // Only the first photo is cropped, and only when the picker's settings enable cropping.
        // The activity stays open, and the crop outcome arrives through onCompleteFromCrop or onCancelFromCrop.
        if (result.size() > 0 && HTImagePicker.INSTANCE.getPicker().isCropEnabled()) {
            startCropImage(result.get(0).getFilePath(), RESULT_COMPLETE, null);
            return RESULT_START_CROP;
        } else {
            finish();
            return RESULT_COMPLETE;
        }
    }

    @Override
    public void onUpdateSelectedPhotoInfos(ArrayList<PhotoInfo> info) {

    }

    @Override
    public void onCancelFromCrop(int id) {
        // Both crop outcomes are passed to the presenter along with their id.
        presenter.onCancelFromCrop(id);
    }

    @Override
    public void onCompleteFromCrop(int id, ArrayList<PhotoInfo> info) {
        presenter.onCompleteFromCrop(id, info);
    }

    private void initNavigationBar() {
        // Inflated without a parent, so the root's XML layout params are dropped and addView
        // applies the container's defaults.
        View view = LayoutInflater.from(this).inflate(R.layout.view_title_pick_image, null, false);
        mViewBack = view.findViewById(R.id.nav_left_container);
        // The back area and the title both use the presenter as their click listener.
        mViewBack.setOnClickListener(presenter);
        mIvBackIcon = view.findViewById(R.id.nav_left_img);
        mIvBackIcon.setImageResource(R.drawable.selector_back_btn_navigationbar_red);
        mTvTitle = view.findViewById(R.id.tv_title_pick_image);
        mTvTitle.setText(getConfig().getTitle());
        mNavigationBarContainer.addView(view);
        mTvTitle.setOnClickListener(presenter);
    }

    public void initContentView() {
        View root = LayoutInflater.from(YXBaseImagePickActivity.this).inflate(R.layout.activity_pick_image, null, false);
        mContentView.addView(root);
        mRvPhotos = root.findViewById(R.id.rv_photo_pick_image);
        // Four photos per row.
        mRvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
        mRvPhotos.addItemDecoration(new SpaceDecoration(ResourceUtil.getDimensionPixelSize2(R.dimen.pia_gv_horizontal_space),
                ResourceUtil.getDimensionPixelSize2(R.dimen.pia_gv_vertical_space)));
        // Change animations take no time, so a changed cell redraws without an animated
        // transition.
        mRvPhotos.getRecyclerView().getItemAnimator().setChangeDuration(0);
        mBottomView = root.findViewById(R.id.pick_image_bottom);
        mBtnConfirm = root.findViewById(R.id.btn_complete_pick_image);
        mTvCount = root.findViewById(R.id.tv_count_pick_image);
        mBtnConfirm.setOnClickListener(presenter);
        // Called once the grid and bottom views are bound, so the presenter can already use
        // setPhotoAdapter.
        presenter.setupAdapter();
    }

    /**
     * The camera starts only when permission is granted; denial and never-ask do nothing.
     */
    public void takePhoto() {
        CameraPermission.getInstance().requestPermission(YXBaseImagePickActivity.this, new EmptyPermissionCallback() {
            @Override
            public void onGranted(int requestCode, String[] permissions) {
                startTakePhoto();
            }

            @Override
            public void onDenied(int requestCode, Map<String, Integer> result) {


            }

            @Override
            public void onNeverAsk(int requestCode, Map<String, Integer> result) {

            }
        });
    }

    public void setPhotoAdapter(TRecycleViewAdapter adapter) {
        mRvPhotos.setAdapter(adapter);
    }

    @Override
    public void onCancelFromCamera() {
        presenter.onCancelFromCamera();
    }

    @Override
    public void onPickedFromCamera(List<PhotoInfo> photoInfoList) {
        // Camera results go to the presenter's addPhotos.
        presenter.addPhotos(photoInfoList);
    }

    public void showAlbumList(List<AlbumInfo> albums) {
        // A null list does nothing; if the window is not built, the next call tries again.
        if (albums == null) return;
        if (albumWindow == null) {
            if (!initAlbumWindow(albums)) {
                return;
            }
        }
        // The adapter gets the latest albums on every show, even right after the window was built
        // with the same list.
        mAlbumAdapter.setAlbums(albums);
        // The popup is shown only while ActivityUtils.isActivityValid holds for this activity.
        if (ActivityUtils.isActivityValid(this)) {
            albumWindow.showAsDropDown(mNavigationBarContainer, 0, 0);
        }
    }

    private boolean initAlbumWindow(@NonNull List<AlbumInfo> albums) {
        if (albums == null) return false;
        // More than three albums get a fixed dimen height, otherwise wrap content: five albums use
        // the dimen, two wrap.
        int height = albums.size() > 3 ? ResourceUtil.getDimensionPixelSize2(R.dimen.pia_album_window_height) : FrameLayout.LayoutParams.WRAP_CONTENT;
        albumWindow = new MenuPopup(this, FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mAlbumAdapter = new AlbumPickAdapter(this, albums);
        albumWindow.setAdapter2(mAlbumAdapter);
        albumWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // finally dismisses the popup even when selectAlbum throws.
                try {
                    presenter.selectAlbum(position);
                } finally {
                    albumWindow.dismiss();
                }
            }
        });
        albumWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Each dismissal puts the title arrow back in its unrotated form.
                rotateArrow(false);
            }
        });
        albumWindow.setAnimationStyle(R.style.albumWindowNoAnim);
        // Replaces the height chosen above with the root height minus the bar height, as measured
        // when the window is first built.
        albumWindow.setHeight(findViewById(R.id.root_view).getMeasuredHeight() - mNavigationBarContainer.getMeasuredHeight());
        return true;
    }

    public void scrollToTop() {
        mRvPhotos.getRecyclerView().scrollToPosition(0);
    }

    public void rotateArrow(boolean forward) {
        // The arrow is decoded on every call; forward makes a filtered copy rotated 180 degrees.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.goods_arrowpull_ic);
        if (forward) {
            Matrix matrix = new Matrix();
            matrix.postRotate(180.f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        mTvTitle.setCompoundDrawablePadding(ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp));
        // The arrow sits to the right of the title, separated by the size_4dp padding.
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvTitle.invalidate();
    }

    public void setTitle(String title) {
        // A null or empty title falls back to the config's title.
        mTvTitle.setText(TextUtils.isEmpty(title) ? getConfig().getTitle() : title);
    }

    /**
     * Example: with a count of 2 and a limit of 9, the format receives 2 and 9; a count of 0
     * disables confirm.
     */
    public void updateCount(int count) {
        mTvCount.setText(StringUtils2.format(COUNT_FORMAT, count, getCountLimit()));
        boolean b = count != 0;
        // The enabled state is written only when it changes.
        if (b != mBtnConfirm.isEnabled()) {
            mBtnConfirm.setEnabled(b);
        }
    }

    /**
     * Only children currently attached to the layout manager are updated. Checked cells stay
     * enabled, unchecked ones follow freeze, and cells missing any of the three views are skipped.
     */
    public void setCheckBoxEnabled(boolean freeze) {
        for (int i = 0, count = mRvPhotos.getLayoutManager().getChildCount(); i < count; i++) {
            View child = mRvPhotos.getLayoutManager().getChildAt(i);
            if (child == null) continue;
            CheckBox cb = child.findViewById(R.id.cb_pick_image);
            View container = child.findViewById(R.id.rl_container_pick_image);
            View overlay = child.findViewById(R.id.view_overlay_pick_image);
            if (cb == null || container == null || overlay == null) continue;
            boolean select = cb.isChecked();
            cb.setEnabled(select || freeze);
            container.setEnabled(select || freeze);
            ImageViewHolder.updateOverlayView(cb, overlay);
        }
    }

    @Override
    public abstract String getStatisticsPageName();

    @Override
    public String getPageUrl() {
        return "talnolor://picker";
    }

    private void initStatusBar() {
        StatusBarUtil.setStatusBarColor(getWindow(), ResourceUtil.getColor2(R.color.yx_title_bottom_bar), true, 0);
    }

    @Override
    public void onPageStatistics() {
        EventTracker.getInstance().trackSimple("view_default", "default");
    }

    @Override
    public String getUniqueUrl() {
        return getPageUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUpdateFromAlbum(MediaCollection mediaCollection) {
        // The loader is bound to the presenter before the albums are inspected; the album count
        // and the first album's size are then logged through FeedbackLog.
        presenter.bindAlbumLoader(mediaCollection);
        List<AlbumInfo> albumInfoList = mediaCollection.getAlbums();
        boolean hasUnloadedAlbum = mediaCollection.hasUnloadedAlbums();
        AlbumInfo info = CollectionUtils.firstOrNull(albumInfoList);
        long firstSize = info != null ? info.getCount() : 0;
        FeedbackLog.reportCrash("ImagePick, onUpdateFromAlbum albumInfoList: " + CollectionUtils.sizeOf(albumInfoList) +
                ", first size = " + firstSize);
        boolean hasStoragePermission = StoragePermission.getInstance().hasPermission();
        // The read-failure toast shows only when some albums stayed unloaded even though storage
        // permission is held.
        if (hasUnloadedAlbum && hasStoragePermission) {
            ToastUtils.show(R.string.pia_file_read_failed);
        }
        // With no albums and no storage permission, the tip dialog is posted to the main looper
        // instead of being shown inline.
        if (CollectionUtils.isEmpty(albumInfoList) && !hasStoragePermission) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showPermissionTipDialog(YXBaseImagePickActivity.this, R.string.pia_open_storage_permission_alert);
                }
            });
        }
    }

    /**
     * Select limit from the config, shown as the second number in the count text.
     */
    public int getCountLimit() {
        return getConfig().getSelectLimit();
    }

}
