/*
 * Static helpers for Tangram cells. They build rounded tag backgrounds from dp corner arrays, set
 * text with a parsed color, fill a goods tag view from a category item, and load images with fixed
 * placeholders. Corner arrays are read in the order 0, 1, 3, 2. Image sizes fall back to the given
 * values until the view has been measured.
 */
package tangram.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.neimodel.ItemTagVO;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

import app.util.ColorUtils;
import app.util3.ResourceUtil;
import core.image.ImageRequestBuilder2;
import home.checkin.RoundRectDrawable;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class TangramViewHelper {
    public static final int tagMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp);
    public static final int tagPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.category_goods_tag_padding_left_right);

    /**
     * corner must hold at least four dp values. Indexes 2 and 3 are passed swapped, so {1,2,3,4}
     * reaches the drawable as 1, 2, 4, 3 dp, each converted by dp2px.
     */
    public static RoundRectDrawable buildTagDrawable(int[] corner, @ColorInt int color) {
        return new RoundRectDrawable(Style.dp2px(corner[0]), Style.dp2px(corner[1]), Style.dp2px(corner[3]), Style.dp2px(corner[2]), color);
    }


    /**
     * An empty color string uses the constructor without a color. Any other string goes through
     * Color.parseColor, which throws IllegalArgumentException if it cannot parse it.
     */
    public static RoundRectDrawable buildTagDrawableFromColor(int[] corner, String color) {
        if (TextUtils.isEmpty(color)) {
            return new RoundRectDrawable(Style.dp2px(corner[0]), Style.dp2px(corner[1]), Style.dp2px(corner[3]), Style.dp2px(corner[2]));
        } else {
            return new RoundRectDrawable(Style.dp2px(corner[0]), Style.dp2px(corner[1]), Style.dp2px(corner[3]), Style.dp2px(corner[2]), Color.parseColor(color));
        }
    }

    public static void setTextAndColor(TextView v, String text, String color, int defaultColor) {
        v.setText(text);
        v.setTextColor(ColorUtils.parseColorOrDefault(color, defaultColor));
    }

    /**
     * The view is hidden when the item has neither tags nor a coupon tag. Otherwise the tag list
     * is copied, so appending the coupon does not change categoryVO.itemTagList. A coupon tag, if
     * present, is added last with type 200.
     */
    public static void bindTags(GoodsTagView tagView, CategoryItemVO categoryVO){
        if (CollectionUtils2.isCollectionEmpty(categoryVO.itemTagList) && TextUtils.isEmpty(categoryVO.couponTag)) {
            tagView.setVisibility(View.GONE);
            return;
        } else {
            tagView.setVisibility(View.VISIBLE);
        }
        tagView.setTagMargin(tagMargin);
        tagView.setTagPadding(tagPadding, tagPadding);
        List<ItemTagVO> data;
        if (!CollectionUtils2.isCollectionEmpty(categoryVO.itemTagList)) {
            data = new ArrayList<>(categoryVO.itemTagList);
        } else {
            data = new ArrayList<>();
        }

        if (!TextUtils.isEmpty(categoryVO.couponTag)) {
            ItemTagVO couponTagVO = new ItemTagVO();
            couponTagVO.setName(categoryVO.couponTag);
            couponTagVO.setType(200);
            data.add(couponTagVO);
        }
        tagView.setData(data);
    }

    public static class ImageLoadHelper{
        /**
         * Requests a 66dp square unless the view already has a measured size.
         */
        public static void loadImage(SimpleDraweeView view, String url) {
            loadImageWithScale(view, url, Style.dp2px(66), Style.dp2px(66), null);
        }

        public static void loadImageSized(SimpleDraweeView view, String url, int width, int height) {
            loadImageWithScale(view, url, width, height, null);
        }

        public static void loadImageWithScale(SimpleDraweeView view, String url, int width, int height, ScalingUtils.ScaleType scaleType) {
            // The product is positive only when both measured sides are nonzero, which happens
            // after layout. The measured size then replaces the one passed in. For example, a
            // measured 200x0 view keeps the given size.
            if ((view.getMeasuredHeight() * view.getMeasuredWidth()) > 0) {
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
            }

            ImageRequestBuilder2 builder = new ImageRequestBuilder2();
            builder.setUrl(url);
            builder.setPlaceholderColor(Color.WHITE);
            builder.setFailureResId(R.drawable.bg_gray_f4_img);
            builder.setPlaceholderResId(R.drawable.bg_gray_f4_img);
            builder.setWidth(width);
            builder.setHeight(height);
            // Placeholder and failure images share one drawable and fading is off, so the image
            // appears at once; a null scaleType is passed on as is.
            builder.setFadeDuration(0);
            builder.setScaleType(scaleType);
            builder.display(view);
        }
    }
}
