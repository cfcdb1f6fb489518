/*
 * Shows a vertical column of images from a ShrinkableMediaSource, capped at MAX_HEIGHT, with a
 * toggle to expand or collapse. bindMediaSource moves the previous children into two static pools
 * shared by all instances. It then adds one image view and one gap view for each entry of media
 * type 1. onMeasure reveals the toggle once the content exceeds the cap and applies the source's
 * shrink state, and onClick flips that state and resizes the container. The flag lives in the
 * source, so a rebound item keeps its expanded or collapsed state.
 */
package com.netease.libs.aicustomer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import com.netease.libs.aicustomer.AiConsultHelper;
import com.netease.libs.aicustomer.R;
import com.netease.libs.neimodel.fennovik.KefuMediaContentVO;
import com.qiyukf.nim.uikit.session.yxdata.YXCollectionsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImgsElemView extends LinearLayout implements View.OnClickListener {
    /**
     * Read once, when the class is initialized, so resHelper must be ready before this class is
     * first used.
     */
    private static final int MAX_HEIGHT;
    /**
     * Static, so views freed by one instance can be reused by any other; clearPool empties both
     * lists.
     */
    private static final List<SimpleDraweeView> recycledImageViews = new ArrayList<>();
    private static final List<View> recycledOtherViews = new ArrayList<>();

    private LinearLayout imgContainer;
    private View showMoreView;

    private int sameElemGap;
    private int diffElemGap;

    private ShrinkableMediaSource mediaSource;

    static {
        MAX_HEIGHT = AiConsultHelper.resHelper.dimenPx(R.dimen.ai_media_elems_max_h);
    }

    public ImgsElemView(Context context) {
        this(context, null);
    }

    public ImgsElemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgsElemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sameElemGap = AiConsultHelper.resHelper.dimenPx(R.dimen.ai_media_same_elem_gap);
        diffElemGap = AiConsultHelper.resHelper.dimenPx(R.dimen.ai_media_diff_elem_gap);

        init();
    }

    private void init() {
        setOrientation(VERTICAL);

        // With a null parent, the XML root's own layout params are ignored; addView below gives it
        // MATCH_PARENT in both directions.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.ai_view_imgs_elem, null);
        addView(root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        imgContainer = root.findViewById(R.id.img_container);

        showMoreView = root.findViewById(R.id.show_more);
        showMoreView.setOnClickListener(this);
    }

    public static void clearPool() {
        recycledImageViews.clear();
        recycledOtherViews.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The GONE check limits this to once per bind: after the toggle shows, later measures skip
        // it until bindMediaSource hides it again. Posting defers the layout change until after
        // this measure pass.
        if (getMeasuredHeight() > MAX_HEIGHT && showMoreView.getVisibility() == GONE) {
            post(new Runnable() {
                @Override
                public void run() {
                    showMoreView.setVisibility(VISIBLE);
                    ViewGroup.LayoutParams lp = imgContainer.getLayoutParams();
                    // Only the container height is set here; the toggle's margin, icon rotation
                    // and label keep their layout values until the first click.
                    lp.height = mediaSource.isShrink() ? MAX_HEIGHT : LayoutParams.WRAP_CONTENT;
                    imgContainer.setLayoutParams(lp);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.show_more) {
            boolean shrink = !mediaSource.isShrink();
            mediaSource.setShrink(shrink);

            ViewGroup.MarginLayoutParams moreViewLp = (ViewGroup.MarginLayoutParams) showMoreView.getLayoutParams();
            // When collapsed, the toggle gets the offset dimension as its top margin. When
            // expanded, a margin of -diffElemGap pulls it up by the height given to the gap after
            // the final entry.
            moreViewLp.topMargin = shrink ? getResources().getDimensionPixelSize(R.dimen.ai_media_show_more_offset_t) : -diffElemGap;
            showMoreView.setLayoutParams(moreViewLp);

            ViewGroup.LayoutParams lp = imgContainer.getLayoutParams();
            lp.height = shrink ? MAX_HEIGHT : LayoutParams.WRAP_CONTENT;
            imgContainer.setLayoutParams(lp);

            View moreIcon = v.findViewById(R.id.img_show_more);
            // Icon and label show what a click would do: collapsed shows "more" at rotation 0,
            // expanded shows "less" at rotation 180.
            moreIcon.setRotation(shrink ? 0 : 180);

            TextView moreText = v.findViewById(R.id.tv_show_more);
            moreText.setText(shrink ? R.string.ai_show_more : R.string.ai_show_less);
        }
    }

    public synchronized void bindMediaSource(ShrinkableMediaSource mediaSource) {
        // A null or empty source leaves the previous content and mediaSource unchanged.
        if (mediaSource == null || YXCollectionsUtil.isEmpty(mediaSource.getMediaContents())) {
            return;
        }
        this.mediaSource = mediaSource;

        // The toggle is hidden so onMeasure shows it again when the new content exceeds the cap.
        showMoreView.setVisibility(GONE);

        // Resetting to WRAP_CONTENT lets the next measure see the full content height, which
        // onMeasure compares with MAX_HEIGHT.
        ViewGroup.LayoutParams lp = imgContainer.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        imgContainer.setLayoutParams(lp);

        // Every child goes into a pool before being detached, images and gaps alike, so later
        // binds here or in another instance can reuse them.
        int count = imgContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = imgContainer.getChildAt(i);
            if (child instanceof SimpleDraweeView) {
                recycledImageViews.add((SimpleDraweeView) child);
            } else {
                recycledOtherViews.add(child);
            }
        }
        imgContainer.removeAllViews();

        final List<KefuMediaContentVO> mediaContents = mediaSource.getMediaContents();
        int cnt = mediaContents.size();
        int imgIndex = 0;
        for (int i = 0; i < cnt; i++) {
            KefuMediaContentVO content = mediaContents.get(i);
            // Only media type 1 gets a view; other entries add nothing but still advance i.
            if (content.mediaType == 1) {
                SimpleDraweeView view;
                if (!recycledImageViews.isEmpty()) {
                    view = recycledImageViews.remove(0);
                } else {
                    view = new SimpleDraweeView(getContext());
                }

                // A reused view gets fresh full-width, wrap-height params, and adjustViewBounds
                // keeps each image's aspect ratio.
                view.setAdjustViewBounds(true);
                LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                imgContainer.addView(view, params);

                // The listener keeps the image index and the full list, non-image entries included.
                view.setOnClickListener(new ImagePreviewClickListener(imgIndex++, mediaContents));

                // The URL builder is asked for an image sized to the screen width.
                AiConsultHelper.imageLoader.displayImage(view,
                        AiConsultHelper.UrlBuilder.buildImageUrl(content.picUrl, AiConsultHelper.deviceInfo.screenWidth(), 0, 75));

                // 添加间隔子 view
                View gapElem;
                if (!recycledOtherViews.isEmpty()) {
                    gapElem = recycledOtherViews.remove(0);
                } else {
                    gapElem = new View(getContext());
                }
                // With three ints this is addView(child, width, height), so the gap has zero
                // width. Example: three images give gap heights sameElemGap, sameElemGap,
                // diffElemGap.
                imgContainer.addView(gapElem, 0, i == cnt - 1 ? diffElemGap : sameElemGap);
            }
        }

        // Forces a new measure so onMeasure can test the rebuilt content against MAX_HEIGHT.
        requestLayout();
    }

    /**
     * Static nested class, so it holds no reference to the view; it keeps the source's list itself
     * rather than a copy.
     */
    private static class ImagePreviewClickListener implements OnClickListener {
        private int mPosition;
        private List<KefuMediaContentVO> mList;

        public ImagePreviewClickListener(int mPosition, List<KefuMediaContentVO> mList) {
            this.mPosition = mPosition;
            this.mList = mList;
        }

        @Override
        public void onClick(View v) {
            Map<String, String> params = new HashMap<>();
            // mPosition counts images only, matching indexes in the paths list built below.
            // Example: entries [image, type 2, image] give the second image position 1 and a list
            // of two URLs.
            params.put("position", Integer.toString(mPosition));

            List<String> paths = new ArrayList<>();
            for (KefuMediaContentVO vo : YXCollectionsUtil.notNull(mList)) {
                if (vo.mediaType == 1) {
                    paths.add(vo.picUrl);
                }
            }
            params.put("img_paths", AiConsultHelper.JSON.toJSONString(paths, true));

            // The position and the JSON array of image URLs go to the URL builder as parameters of
            // the preview_imgs route, which Router then opens.
            String url = AiConsultHelper.UrlBuilder.buildUrl("preview_imgs", params);
            Router.open(v.getContext(), url);
        }
    }

    /**
     * Supplies the media list and the shrink flag; storing the flag here, not in the view, lets it
     * outlive view reuse.
     */
    public interface ShrinkableMediaSource {
        boolean isShrink();

        void setShrink(boolean shrink);

        List<KefuMediaContentVO> getMediaContents();
    }
}
