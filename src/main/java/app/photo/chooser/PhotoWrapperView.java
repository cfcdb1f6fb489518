/*
 * Shows one cell of a photo grid, either an add button when bound to null, or a rounded thumbnail
 * of a picked or remote photo with an optional failure mask. The owner creates the cell, calls
 * bindViews once to find the child views and register this as click listener, then calls bindData
 * for each item. The thumbnail's tag remembers the last loaded path, so rebinding the same local
 * photo does not reload it. onClick reports each click to ClickHookAspect, then hands it to the
 * layout's add handler or photo-click handler together with the public position field.
 */
package app.photo.chooser;

import android.net.Uri;
import android.view.View;

import app.picker.scan.MediaScanner;
import app.statistics.ClickHookAspect;
import app.util3.ResourceUtil;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoLayout;
import com.netease.talnolor.http.UrlGenerator;
import core.image.ImageLoader;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;

public class PhotoWrapperView extends PhotoWrapper implements View.OnClickListener {
    // onClick 的切面连接点信息
    public static JoinPoint.StaticPart onClickStaticPart = null;
    // 图片控件
    public SimpleDraweeView thumbnail;
    // 上传失败标识控件
    public View failView;
    // 半透明处理控件
    public View maskView;
    // 添加按钮
    public View addView;
    /**
     * Null marks this cell as the add slot; onClick and bindData both branch on it.
     */
    public PhotoItem photoItem;

    static {
        initStaticParts();
    }

    public PhotoWrapperView(PhotoLayout layout) {
        super(layout, R.layout.item_view_photos);
    }

    /**
     * Builds the static join point describing onClick, which onClick passes to ClickHookAspect on
     * every click.
     */
    public static void initStaticParts() {
        Factory factory = new Factory("PhotoWrapperView.java", PhotoWrapperView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoWrapperView",
                        "android.view.View", "v", "", "void"), 92);
    }

    /**
     * Both the thumbnail and the add button route to onClick, which tells them apart by whether
     * photoItem is null, not by the clicked view.
     */
    @Override
    public void bindViews() {
        thumbnail = (SimpleDraweeView) rootView.findViewById(R.id.sdv_photo);
        thumbnail.setOnClickListener(this);

        failView = rootView.findViewById(R.id.tv_fail_photo);
        maskView = rootView.findViewById(R.id.view_mask_photo);
        addView = rootView.findViewById(R.id.iv_add);
        addView.setOnClickListener(this);
    }

    @Override
    public void bindData(PhotoItem photoItem) {
        this.photoItem = photoItem;
        if (photoItem == null) {
            addView.setVisibility(View.VISIBLE);
            failView.setVisibility(View.INVISIBLE);
            maskView.setVisibility(View.INVISIBLE);
            thumbnail.setVisibility(View.INVISIBLE);
            // Clearing the tag makes the next loadThumbnail treat any local photo as new and load
            // it.
            thumbnail.setTag(null);
        } else {
            thumbnail.setVisibility(View.VISIBLE);
            addView.setVisibility(View.INVISIBLE);
            String path;
            if (photoItem.isLocal()) {
                path = Uri.fromFile(new File(photoItem.photoInfo.getFilePath())).toString();
            } else {
                path = photoItem.getPath();
            }

            // Local items load through loadThumbnail from their PhotoInfo, so the file URI
            // computed above only matters for the tag in the remote branch.
            if (photoItem.isLocal()) {
                loadThumbnail(photoItem.photoInfo);
            } else {
                // Storing the remote path as the tag means a later local photo will always differ
                // from it and be loaded.
                thumbnail.setTag(path);
                // Requests a square image whose sides equal the layout's item size, so the server
                // scales it to the cell.
                String url = UrlGenerator.buildPlaceholderUrl(path, getItemSize(), getItemSize(), 75);
                ImageLoader.loadWithRoundedCorners(thumbnail, url, getItemSize(), getItemSize());
            }

            // The mask shows only when all three hold; for example, an item with uploaded false
            // but enabled true stays unmasked, as does any item when the layout's status display
            // is off.
            if (photoLayout.getShowStatus() && !photoItem.isUploaded() && !photoItem.enabled) {
                failView.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
            } else {
                failView.setVisibility(View.INVISIBLE);
                maskView.setVisibility(View.INVISIBLE);
            }
            // Rounded corners and a thin gray border are reapplied on every non-null bind, since
            // the add-slot branch leaves the hierarchy untouched.
            RoundingParams radii = RoundingParams.fromCornersRadius(ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.radius_2dp));
            radii.setBorder(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_cc), ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.one_px));
            thumbnail.getHierarchy().setRoundingParams(radii);
        }
    }

    /**
     * Compares the new resolved path with the tag and loads only when it differs or no tag is set,
     * then records the new path as the tag.
     */
    public final void loadThumbnail(PhotoInfo photoInfo) {
        // 路径未变化时不重复加载
        String oldPath = (String) thumbnail.getTag();
        String newPath = MediaScanner.resolveString(photoInfo.n(), photoInfo.m());
        if (oldPath == null || !newPath.equals(oldPath)) {
            thumbnail.setTag(newPath);
            // 缩略图裁剪
            ImageLoader.loadWithRoundedCorners(thumbnail, newPath, getItemSize(), getItemSize());
        }
    }

    /**
     * Any throwable from the hook or the layout callbacks is rethrown unchanged through
     * sneakyThrow rather than wrapped.
     */
    @Override
    public void onClick(View v) {
        try {
            // 通知点击切面
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickHookAspect.getInstance().onViewClick(joinPoint);
            if (photoItem == null) {
                photoLayout.onAddClick();
            } else {
                photoLayout.notifyPhotoClick(position);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape without a throws clause; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
