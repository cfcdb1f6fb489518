/*
 * Draws a two-step guide overlay above the screen and moves to the next step on click. The first
 * step cuts a slightly rounded hole around the first guide item's view, adds wrapped caption text
 * and an arrow, and draws an outlined button; a click sets isSecondStep and schedules a redraw.
 * The second step paints everything into a full-screen offscreen bitmap (dim fill, a circular hole
 * around the second item's view, caption, arrow and a filled button) and then copies that bitmap
 * onto the view. The stored key_channel_guide flag, set by a click or by show() while guides are
 * suppressed, keeps the guide from showing again.
 */
package com.netease.yanxuan.module.category.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.yanxuan.db.GuideStateStore;
import com.netease.yanxuan.statistics.StatisticsAgent;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 分类频道的两步操作引导
 */
public class ChannelGuide extends BaseGuideLayout {

    /**
     * Join-point descriptor built once by the static initializer and passed to StatisticsAgent on
     * every onClick; it stays null until class initialization has run.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * False draws step one and true draws step two; only onClick sets it, and nothing here sets it
     * back.
     */
    private boolean isSecondStep = false;

    private Bitmap firstArrowBitmap;

    private Bitmap secondArrowBitmap;

    /**
     * Switched to CLEAR mode in the constructor, so whatever it draws erases overlay pixels to
     * full transparency, with anti-aliased edges.
     */
    protected Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Full-screen ARGB_8888 buffer allocated per instance even if step two never shows; at
     * 1080×1920 that is 1080*1920*4 = 8,294,400 bytes. Its size is read from ScreenUtil at
     * construction, so the screen size must already be known then.
     */
    private final Bitmap overlayBitmap = Bitmap.createBitmap(ScreenUtil.screenWidth, ScreenUtil.screenHeight, Bitmap.Config.ARGB_8888);

    /**
     * Canvas that draws into overlayBitmap; step two paints through it instead of the view's own
     * canvas.
     */
    private final Canvas overlayCanvas = new Canvas(overlayBitmap);

    public static boolean isLoaded = false;

    /**
     * Both arrow images are decoded once here and recycled in remove().
     */
    public ChannelGuide(Context context, List<GuideItem> steps, int steeriId) {
        super(context, steps);
        firstArrowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.search_classify_arrows2, null);
        secondArrowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.search_classify_arrows3, null);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no guide items nothing is drawn. Step one reads index 0 and step two reads index 1,
        // so by the second step the list needs at least two items.
        if (stepList.isEmpty()) {
            return;
        }
        if (isSecondStep) {
            // Wipes the view's canvas to transparent so only the freshly composed overlay shows.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // Step two is drawn into the offscreen bitmap, so the CLEAR circle erases the bitmap's
            // own dim pixels and leaves a real transparent hole when the bitmap is copied over.
            drawContent(overlayCanvas);
            canvas.drawBitmap(overlayBitmap, 0, 0, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (!isSecondStep) {
            drawFirstStep(canvas);
        } else {
            drawSecondStep(canvas);
        }
    }

    private void drawFirstStep(Canvas canvas) {
        // The hole follows the guided view's visible rectangle in global coordinates and is cut
        // with the base clearPaint.
        GuideItem guideItem = stepList.get(0);
        final Rect target = new Rect();
        guideItem.getView().getGlobalVisibleRect(target);

        // 2dp
        float rx = ResourceUtil.getDimensionPixelSize(R.dimen.size_2dp);
        // With rx at 2dp the hole is an almost square-cornered copy of the target's bounds.
        canvas.drawRoundRect(target.left, target.top, target.right, target.bottom, rx, rx, clearPaint);

        // 画文本
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.size_14dp));
        paint.setColor(getResources().getColor(R.color.white));
        Rect bound = new Rect();
        String showStrAll = "点击此处可以进入对应频道页，浏览更多内容。";
        paint.getTextBounds(showStrAll, 0, showStrAll.length(), bound);

        // splitTextByWidth from the base layout yields the two caption lines, which are drawn one
        // lineSpacing apart.
        Pair<String, String> showStr = splitTextByWidth(maxTextWidth, showStrAll, paint);

        // The first baseline sits below the arrow: the target's bottom, plus the arrow height,
        // plus 3dp.
        int textY = target.bottom + firstArrowBitmap.getHeight() +
                getResources().getDimensionPixelSize(R.dimen.size_3dp);
        canvas.drawText(showStr.first, getResources().getDimensionPixelSize(R.dimen.size_20dp), textY, paint);
        // Re-measuring leaves bound holding the first line's width, which places the arrow next.
        paint.getTextBounds(showStr.first, 0, showStr.first.length(), bound);

        canvas.drawText(showStr.second, getResources().getDimensionPixelSize(R.dimen.size_20dp), textY + lineSpacing, paint);


        // 画图标
        int arrowLeftOffsetX = getResources().getDimensionPixelSize(R.dimen.size_14dp);
        int arrowLeftOffsetY = target.bottom + getResources().getDimensionPixelSize(R.dimen.size_7dp);

        // The arrow starts 14dp past the end of the first caption line (20dp margin plus that
        // line's width) and its top is 7dp under the target.
        int arrowX = getResources().getDimensionPixelSize(R.dimen.size_20dp) + bound.width() + arrowLeftOffsetX;
        int arrowY = arrowLeftOffsetY;
        canvas.drawBitmap(firstArrowBitmap, arrowX, arrowY, paint);

        // 画按钮
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.size_1dp));
        paint.setStyle(Paint.Style.STROKE);

        // 画底部的按钮，固定值
        float contentStrip = getResources().getDimensionPixelSize(R.dimen.size_200dp);
        // Centers a 200dp-wide button: with a 1080px screen and 200dp at 600px, strip = (1080 -
        // 600) / 2 = 240, so the button spans 240 to 840.
        float strip = (ScreenUtil.screenWidth - contentStrip) / 2.0f;

        // The button top is 188dp (148dp + 40dp) above the screen bottom, moved back down by 5dp,
        // and the button is 40dp tall; step two uses the same numbers so both buttons line up.
        float contentTop = ScreenUtil.screenHeight - (getResources().getDimensionPixelSize(R.dimen.size_148dp) +
                getResources().getDimensionPixelSize(R.dimen.size_40dp)) +
                getResources().getDimensionPixelSize(R.dimen.size_5dp);
        float contentBottom = contentTop + getResources().getDimensionPixelSize(R.dimen.size_40dp);
        float radius = getResources().getDimensionPixelSize(R.dimen.size_50dp);
        // The 50dp radius exceeds half the 40dp height, so the ends come out round; the STROKE
        // style set above draws only the outline.
        canvas.drawRoundRect(strip, contentTop, strip + contentStrip, contentBottom, radius, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(true);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.size_16dp));

        String text = "下一步";
        // 点击按钮

        paint.getTextBounds(text, 0, text.length(), bound);
        // Horizontal centering uses integer division of the measured width; the baseline is the
        // button's middle (top + 20dp) plus half the text height, raised by 5px.
        canvas.drawText(text, (ScreenUtil.screenWidth - bound.width()) / 2,
                contentTop + getResources().getDimensionPixelSize(R.dimen.size_20dp) + (float) bound.height() / 2 - 5.0f , paint);
    }

    private void drawSecondStep(Canvas canvas) {
        // Drops the style, color, text size and fake bold left from earlier drawing, so every
        // setting below starts from defaults.
        paint.reset();
        paint.setColor(getResources().getColor(R.color.black_alpha70));
        // The dim layer goes straight onto overlayCanvas; the circle drawn next erases part of it.
        overlayCanvas.drawRect(0, 0, ScreenUtil.screenWidth, ScreenUtil.screenHeight, paint);
        GuideItem guideItem = stepList.get(1);
        final Rect target = new Rect();
        guideItem.getView().getGlobalVisibleRect(target);
        // Unlike step one, the hole is a circle of getRadius() around the center of the second
        // item's view.
        canvas.drawCircle(target.centerX(), target.centerY(), getRadius(), holePaint);

        // 画文本
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.size_14dp));
        paint.setColor(getResources().getColor(R.color.white));
        Rect bound = new Rect();
        String showStrAll = "新增热销榜，点击可以查看对应分类的实时热销排行榜。";
        paint.getTextBounds(showStrAll, 0, showStrAll.length(), bound);

        Pair<String, String> showStr = splitTextByWidth(maxTextWidth, showStrAll, paint);

        // The first baseline lies one radius below the circle's center, plus the arrow height,
        // plus half the full caption's height.
        int textY = target.centerY() + getRadius() + secondArrowBitmap.getHeight() + bound.height() / 2;
        canvas.drawText(showStr.first, getResources().getDimensionPixelSize(R.dimen.size_20dp), textY, paint);
        paint.getTextBounds(showStr.first, 0, showStr.first.length(), bound);
        canvas.drawText(showStr.second, getResources().getDimensionPixelSize(R.dimen.size_20dp), textY + lineSpacing, paint);

        // 画图标
        int arrowLeftOffsetX = getResources().getDimensionPixelSize(R.dimen.size_3dp);
        // The arrow sits 3dp right of the first line's end and 4.5dp below the circle's bottom.
        int arrowLeftOffsetY = target.centerY() + getRadius() + getResources().getDimensionPixelSize(R.dimen.size_4_5dp);

        int arrowX = getResources().getDimensionPixelSize(R.dimen.size_20dp) + bound.width() + arrowLeftOffsetX;
        int arrowY = arrowLeftOffsetY;
        canvas.drawBitmap(secondArrowBitmap, arrowX, arrowY, paint);

        // 画按钮
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.size_1dp));
        paint.setColor(getResources().getColor(R.color.yx_red));

        // 画底部的按钮，固定值
        paint.setStyle(Paint.Style.FILL);
        float contentStrip = getResources().getDimensionPixelSize(R.dimen.size_200dp);
        float strip = (ScreenUtil.screenWidth - contentStrip) / 2.0f;

        float contentTop = ScreenUtil.screenHeight - (getResources().getDimensionPixelSize(R.dimen.size_148dp) +
                getResources().getDimensionPixelSize(R.dimen.size_40dp)) +
                getResources().getDimensionPixelSize(R.dimen.size_5dp);
        float contentBottom = contentTop + getResources().getDimensionPixelSize(R.dimen.size_40dp);
        float radius = getResources().getDimensionPixelSize(R.dimen.size_50dp);
        canvas.drawRoundRect(strip, contentTop, strip + contentStrip, contentBottom, radius, radius, paint);

        paint.setFakeBoldText(true);
        float textSize = getResources().getDimensionPixelSize(R.dimen.size_16dp);

        // 点击按钮
        String text = "立即使用";
        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), bound);
        canvas.drawText(text, (ScreenUtil.screenWidth - bound.width()) / 2,
                contentTop + getResources().getDimensionPixelSize(R.dimen.size_20dp) + (float) bound.height() / 2 - 5.0f, paint);
    }

    @Override
    protected void remove() {
        // Base cleanup runs first; the isRecycled checks keep a repeated call from recycling
        // twice. The view must not be drawn after this, since onDraw uses these bitmaps.
        super.remove();
        if (!firstArrowBitmap.isRecycled()) {
            firstArrowBitmap.recycle();
        }
        if (!secondArrowBitmap.isRecycled()) {
            secondArrowBitmap.recycle();
        }
        if (!overlayBitmap.isRecycled()) {
            overlayBitmap.recycle();
        }
    }

    @Override
    public void show() {
        // While guides are suppressed this still records the guide as seen, so later calls will
        // not show it either.
        if (isGuideSuppressed()) {
            GuideStateStore.saveBoolean("guide_state", "key_channel_guide", true);
            return;
        }
        // Shows only while the stored flag is false, then invalidates so onDraw paints the first
        // step.
        if (!GuideStateStore.getBoolean("guide_state", "key_channel_guide", false)) {
            super.show();
            invalidate();
        }
    }

    @Override
    protected int getRadius() {
        // The 37dp value is both the hole's radius and the offset that places the step-two caption
        // and arrow below the circle.
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_37dp);
    }

    @Override
    public void onClick(View v) {
        // Every click is recorded first, in either step.
        StatisticsAgent.getInstance().record(Factory.makeJP(ajc$tjp_0, this, this, v));
        if (isSecondStep) {
            // On step two the click goes to the base handler; on step one it only switches steps
            // and requests a redraw through postInvalidate, which any thread may call.
            super.onClick(v);
        } else {
            isSecondStep = true;
            postInvalidate();
        }
        // The flag is saved on the very first click, so leaving after step one still keeps the
        // guide from reappearing.
        GuideStateStore.saveBoolean("guide_state", "key_channel_guide", true);
    }

    /** AspectJ Weaver Ajc preClinit */
    static {
        // Runs at class load so ajc$tjp_0 is set before any click.
        ajc$preClinit();
    }

    /** AspectJ Weaver Ajc preClinit */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChannelGuide.java", ChannelGuide.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.category.guide.ChannelGuide", "android.view.View", "v", "", "void"), 218);
    }
}
