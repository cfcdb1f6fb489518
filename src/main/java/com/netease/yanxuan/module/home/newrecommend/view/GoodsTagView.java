/*
 * Draws a single row of product tags from left to right, each as a background drawable chosen by
 * tag type with its name drawn over it. setData and the padding and margin setters fill the state.
 * onMeasure asks getContentWidth for the row width when the parent gives an AT_MOST limit. onDraw
 * lays tags out from x = 0, using measureTagWidth for each width, drawTag to paint the background
 * into the shared bounds rect, and drawTagText to draw the text and return the next x. Tags with
 * an empty name, and type 110 tags with no icon URL, are skipped when both measuring and drawing;
 * drawing stops at the first tag that would end past the measured width.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.netease.yanxuan.R;
import com.netease.libs.neimodel.ItemTagVO;

import app.util3.CollectionUtils;
import app.gallery.ImageHelper;
import ui.tag.TagDrawableResolver;
import app.kotlin.UnitObject;
import app.util.ResourceUtil;

import java.util.List;

public class GoodsTagView extends View {

    /**
     * Fixed pixel sizes used as text offsets and width padding for particular tag types by
     * measureTagWidth and drawTagText.
     */
    public final static int padding21dp = ResourceUtil.getDimensionPixelSize2(R.dimen.size_21dp);
    public final static int padding16dp = ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp);
    public final static int padding15dp = ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp);
    public final static int padding13dp = ResourceUtil.getDimensionPixelSize2(R.dimen.size_13dp);
    public final static int padding3dp = ResourceUtil.getDimensionPixelSize2(R.dimen.size_3dp);
    public final static int padding2dp = ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);

    public TextPaint textPaint;
    /**
     * Gap after every tag; it is added when advancing x but not in the fit check in onDraw.
     */
    public int tagMargin;
    public List<ItemTagVO> tags;
    /**
     * 优惠券标签使用单独的水平边距 couponPadding
     */
    public int tagPaddingHorizontal, tagPaddingVertical, couponPadding;
    public int textColor, soldOutTextColor;
    /**
     * Cached after the first load and shared by every coupon tag; the detail and sold-out
     * drawables are cached the same way in getStatusDrawable.
     */
    public Drawable ticketDrawable;
    public Drawable detailLabelDrawable;
    public Drawable soldOutDrawable;
    /**
     * Shared across tags and calls: a type 110 tag with iconRate 0 keeps the width left by the
     * last tag that set it, or the dimension default.
     */
    public int highLevelIconWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.gda_high_level_icon_width);
    public final int highLevelIconHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.gda_high_level_icon_height);
    /**
     * One rect is reused for every tag, and drawTag for type 110 moves it onto the icon, so onDraw
     * resets it with set() before each tag.
     */
    public Rect bounds = new Rect();

    public GoodsTagView(Context context) {
        super(context);
        initPaints();
    }

    public GoodsTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public void setData(List<ItemTagVO> tags) {
        this.tags = tags;
    }

    public void setCouponPadding(int couponPadding) {
        this.couponPadding = couponPadding;
    }

    public void setTagMargin(int tagMargin) {
        this.tagMargin = tagMargin;
    }

    public void setTagPadding(int tagPaddingHorizontal, int tagPaddingVertical) {
        this.tagPaddingHorizontal = tagPaddingHorizontal;
        this.tagPaddingVertical = tagPaddingVertical;
    }

    public final void initPaints() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Every branch of drawTag sets the text colour before drawTagText runs, so tag text never
        // uses this initial colour.
        textPaint.setColor(getResources().getColor(R.color.yx_red));
        textColor = getResources().getColor(R.color.yx_red);
        soldOutTextColor = getResources().getColor(R.color.gray_7f);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.yx_text_size_xxs));
        couponPadding = getResources().getDimensionPixelSize(R.dimen.size_6dp);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (CollectionUtils.isEmpty(tags)) {
            return;
        }

        int startX = 0;
        for (ItemTagVO tag : tags) {
            if (TextUtils.isEmpty(tag.getName())) {
                continue;
            }
            if (tag.getType() == 110) {
                if (TextUtils.isEmpty(tag.iconUrl)) {
                    continue;
                }
                // Keeps the icon height and scales the width by the ratio; height 12 with iconRate
                // 2.5 gives width 30.
                if (tag.iconRate != 0.0) {    //保证iconHeight不会变
                    highLevelIconWidth = (int) (highLevelIconHeight * tag.iconRate);
                }
            }
            float tagTextWidth = textPaint.measureText(tag.getName());
            int tagWidth = measureTagWidth(tag, tagTextWidth);

            int nextEndX = startX + tagWidth;
            // The check leaves out the margin, so a tag that ends exactly at the right edge is
            // still drawn; returning here also drops every later tag, even a narrower one.
            if (nextEndX > getMeasuredWidth()) {
                return;
            }
            bounds.set(startX, 0, nextEndX, getMeasuredHeight());
            // The background is drawn before the text, so the text lands on top.
            drawTag(tag, canvas);
            startX = drawTagText(canvas, startX, tag, tagTextWidth, tagWidth);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Under AT_MOST the width is taken as is from getContentWidth; EXACTLY and UNSPECIFIED use
        // the spec size, and the height always uses the spec size.
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        switch (widthSpecMode) {
            case MeasureSpec.AT_MOST:
                width = getContentWidth();
                break;
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                width = widthSpecSize;
                break;
            default:
                width = 0;
        }
        setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Each drawable tag counts its width plus tagMargin, the last tag included. Types 4, 11, 15 and
     * 110 use their own cases from measureTagWidth. Two default tags with
     * text 30 and 40, horizontal 8, vertical 4 and margin 5 give 42 + 5 + 52 + 5 = 104.
     */
    private int getContentWidth() {
        int contentWidth = 0;
        if (CollectionUtils.isEmpty(tags)) {
            return contentWidth;
        }
        for (int i = 0, size = tags.size(); i < size; i++) {
            ItemTagVO tag = tags.get(i);
            if (TextUtils.isEmpty(tag.getName())) {
                continue;
            }
            switch (tag.getType()) {
                case 110:
                    if (TextUtils.isEmpty(tag.iconUrl)) {
                        break;
                    }
                    if (tag.iconRate != 0.0) {
                        highLevelIconWidth = (int) (highLevelIconHeight * tag.iconRate);
                    }
                    contentWidth += measureTagWidth(tag, textPaint.measureText(tag.getName())) + tagMargin;
                    break;
                case 4:
                case 11:
                case 15:
                    contentWidth += measureTagWidth(tag, textPaint.measureText(tag.getName())) + tagMargin;
                    break;
                case 109:
                    // Same formula as case 109 of measureTagWidth: 4dp without an icon or 15dp
                    // with one, plus 5dp.
                    int offset = ResourceUtil.getDimensionPixelSize2(TextUtils.isEmpty(tag.iconUrl) ? R.dimen.size_4dp : R.dimen.size_15dp);
                    contentWidth += (int) (textPaint.measureText(tag.getName()) + offset + ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp)) + tagMargin;
                    break;
                case 10:
                case 12:
                    // Cases 10, 12, 109, 200 and default repeat the formulas of measureTagWidth
                    // inline, so a change there must be matched here.
                    contentWidth += (int) (textPaint.measureText(tag.getName()) + padding21dp + tagPaddingVertical) + tagMargin;
                    break;
                case 200:
                    //优惠券这里单独判断
                    contentWidth += (int) (textPaint.measureText(tag.getName()) + couponPadding * 2) + tagMargin;
                    break;
                default:
                    contentWidth += (int) (textPaint.measureText(tag.getName()) + tagPaddingHorizontal + tagPaddingVertical) + tagMargin;
                    break;
            }
        }
        return contentWidth;
    }

    public final void drawTag(ItemTagVO tag, Canvas canvas) {
        switch (tag.getType()) {
            case 4:
            case 10:
            case 11:
            case 12:
            case 15:
                int drawableId = TagDrawableResolver.drawableForTag(tag);
                final Drawable drawable = loadDrawable(drawableId);
                textPaint.setColor(getResources().getColor(R.color.gray_33));
                drawable.setBounds(bounds);
                drawable.draw(canvas);
                break;
            case 109:
                textPaint.setColor(ResourceUtil.getColor2(R.color.red));
                // The background and icon are drawn inside the callback given to the Fresco
                // helper, using bounds as it stands when the callback runs.
                GetDrawableFromFrescoUtil.INSTANCE.getDrawable(tag.iconUrl, iconDrawable -> {
                    drawIconWithBackground(canvas, iconDrawable);
                    return kotlin.Unit.INSTANCE;
                });
                break;
            case 110: {
                drawableId = R.drawable.bg_goods_list_high_pro_tag;
                final Drawable levelDrawable = loadDrawable(drawableId);
                textPaint.setColor(ResourceUtil.getColor2(R.color.gray_33));
                levelDrawable.setBounds(bounds);
                levelDrawable.draw(canvas);

                // After the background fills the tag, bounds is narrowed to the icon area: 1dp in
                // from the left, highLevelIconWidth wide, and from 1.5dp to 13.5dp down.
                Bitmap bitmap = ImageHelper.getBitmap(tag.iconUrl);
                Drawable icon = new BitmapDrawable(this.getResources(), bitmap);
                bounds.left += ResourceUtil.getDimensionPixelSize2(R.dimen.size_1dp);
                bounds.top = ResourceUtil.getDimensionPixelSize2(R.dimen.size_1_5dp);
                bounds.right = bounds.left + highLevelIconWidth;
                bounds.bottom = ResourceUtil.getDimensionPixelSize2(R.dimen.size_13_5dp);
                icon.setBounds(bounds);
                icon.draw(canvas);
            }
            break;
            case 200:
                loadTicketDrawable();
                final Drawable ticketDrawable = this.ticketDrawable;
                textPaint.setColor(textColor);
                ticketDrawable.setBounds(bounds);
                ticketDrawable.draw(canvas);
                break;
            case 201:
                drawableId = R.drawable.shape_new_tag;
                final Drawable newTagDrawable = loadDrawable(drawableId);
                textPaint.setColor(textColor);
                newTagDrawable.setBounds(bounds);
                newTagDrawable.draw(canvas);
                break;
            case 202:
                drawableId = R.drawable.shape_f48f18_bg_radius;
                final Drawable appFirstBuyDrawable = loadDrawable(drawableId);
                textPaint.setColor(ResourceUtil.getColor2(R.color.yellow));
                appFirstBuyDrawable.setBounds(bounds);
                appFirstBuyDrawable.draw(canvas);
                break;
            default:
                final Drawable statusDrawable = getStatusDrawable(tag.getType());
                // Type 108 keeps the colour getStatusDrawable set; for every other type that
                // colour is replaced with gray_33.
                if (tag.getType() != 108) {
                    textPaint.setColor(getResources().getColor(R.color.gray_33));
                }
                statusDrawable.setBounds(bounds);
                statusDrawable.draw(canvas);
                break;
        }
    }

    private UnitObject drawIconWithBackground(Canvas canvas, Drawable drawable) {
        final Drawable bgDrawable = loadDrawable(R.drawable.shape_round_20dp_fbe8e8);
        bgDrawable.setBounds(bounds);
        bgDrawable.draw(canvas);
        if(drawable != null){
            final Rect rect = new Rect();
            // The icon is 11dp wide, starts 3dp in from the tag's left edge, and has 2dp insets at
            // the top and bottom of the view height.
            int left = bounds.left + ResourceUtil.getDimensionPixelSize2(R.dimen.size_3dp);
            int height = ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp);
            rect.set(left, ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp),
                    left + height, getMeasuredHeight() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp));
            drawable.setBounds(rect);
            drawable.draw(canvas);
        }
        return UnitObject.INSTANCE;
    }

    public final int drawTagText(Canvas canvas, int startX, ItemTagVO tag, float tagTextWidth, int tagWidth) {
        // Centres the text vertically by placing the baseline half of (descent + ascent) below the
        // middle; height 30, ascent -10 and descent 3 give 15 + 3.5 = 18.5.
        float baseLineY = getMeasuredHeight() / 2.0f - (textPaint.descent() + textPaint.ascent()) / 2;
        // Types 10 and 12 start the text 21dp in, and other types centre it in the tag; types 4,
        // 11, 109, 15 and 110 then replace that start with their own fixed left offset, matching
        // measureTagWidth.
        float tagNameStartX = tag.getType() == 10
                || tag.getType() == 12 ?
                startX + padding21dp : startX + (tagWidth - tagTextWidth) / 2;
        if (tag.getType() == 11
                || tag.getType() == 4) {
            tagNameStartX = startX + padding16dp;
        }
        if (tag.getType() == 109) {
            tagNameStartX = startX + padding15dp;
        }
        if (tag.getType() == 15) {
            tagNameStartX = startX + padding13dp;
        }
        if (tag.getType() == 110) {
            tagNameStartX = startX + padding3dp + highLevelIconWidth;
        }
        canvas.drawText(tag.getName(), tagNameStartX, baseLineY, textPaint);

        // Returns where the next tag starts, after this tag and its margin.
        startX += tagWidth + tagMargin;
        return startX;
    }

    public final Drawable loadDrawable(@DrawableRes int id) {
        return ResourcesCompat.getDrawable(getResources(), id, null);
    }

    /**
     * Loaded once; later calls reuse the same drawable.
     */
    public final void loadTicketDrawable() {
        if (null != ticketDrawable) {
            return;
        }
        ticketDrawable = loadDrawable(R.drawable.homepage_label_ticket_bg);
    }

    public final Drawable getStatusDrawable(int tagType) {
        if (null == soldOutDrawable) {
            soldOutDrawable = loadDrawable(R.drawable.shape_goods_tag_sold_out_bg);
        }
        if (null == detailLabelDrawable) {
            detailLabelDrawable = loadDrawable(R.drawable.bg_detail_label);
        }
        // Every type without its own case in drawTag lands here: 108 gets the sold-out drawable
        // and colour, and all others get the detail label drawable with textColor.
        if (108 == tagType) {
            textPaint.setColor(soldOutTextColor);
            return soldOutDrawable;
        }
        textPaint.setColor(textColor);
        return detailLabelDrawable;
    }

    /**
     * Width is the text width plus type-specific padding, truncated to int. A default tag with
     * text 50, horizontal 6 and vertical 2 gives 58; type 15 instead adds 13dp plus the vertical
     * padding.
     */
    public final int measureTagWidth(ItemTagVO tag, float tagTextWidth) {
        int tagTotalWidth;
        switch (tag.getType()) {
            case 109:
                int offset = ResourceUtil.getDimensionPixelSize2(TextUtils.isEmpty(tag.iconUrl) ? R.dimen.size_4dp : R.dimen.size_15dp);
                tagTotalWidth = (int) (tagTextWidth + offset + ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp));
                break;
            case 10:
            case 12:
                tagTotalWidth = (int) (tagTextWidth + padding21dp + tagPaddingVertical);
                break;
            case 4:
            case 11:
                tagTotalWidth = (int) (tagTextWidth + padding16dp + tagPaddingVertical);
                break;
            case 15:
                tagTotalWidth = (int) (tagTextWidth + padding13dp + tagPaddingVertical);
                break;
            case 110:
                // Text plus 3dp before the icon, the icon width, and 2dp at the end.
                tagTotalWidth = (int) (tagTextWidth + padding3dp + highLevelIconWidth + padding2dp);
                break;
            case 200:
                //优惠券这里单独判断
                tagTotalWidth = (int) (tagTextWidth + couponPadding * 2);
                break;
            default:
                tagTotalWidth = (int) (tagTextWidth + tagPaddingHorizontal + tagPaddingVertical);
                break;
        }
        return tagTotalWidth;
    }
}
