/*
 * Draws a scratch-off layer over whatever lies beneath it. On the first measure it builds a mask
 * bitmap, either filled with the background color and centered text, or a drawable resource scaled
 * to the view. Each touch gesture builds a Path, and every onDraw erases that path from the mask
 * with DST_OUT before drawing the mask. On finger up, checkTask runs on a new thread and measures
 * the share of cleared pixels. Once that reaches threshold it sets scratched, notifies the
 * listener on the main thread, and from then on the view draws nothing and passes touches through.
 * Locking on the view keeps erasing and pixel reading apart.
 */
package com.netease.yanxuan.common.view.scratchcard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import events.EventNotifier;

import com.netease.yanxuan.R;

import app.util.HandlerUtil;
import app.util.ResourceUtil;

/**
 * 涂刮卡面具
 */
public class ForegroundMask extends View {

    /**
     * Stays null when there is neither text nor an image resource, which turns off drawing and
     * touch handling. It is created only once.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public Path path;
    public Rect textBounds = new Rect();
    public Paint strokePaint;
    public Paint textPaint;
    /**
     * The last point added to the path. Only a move past the slop from here extends the path.
     */
    public int lastX;
    public int lastY;
    // 是否达到阈值
    public volatile boolean scratched = false;
    // 用于擦除奖券区域
    public PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    // 移动距离超过该值才绘制刮痕路径
    public static int touchSlop = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
    public BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    public EventNotifier listener;
    public int listenerPosition;

    public int textSize;
    public int textColor;
    public String text;

    public int imageResId;

    public int strokeWidth;

    public int backgroundColor;
    // 覆盖面积阈值
    public int threshold;

    public ForegroundMask(Context context) {
        this(context, null);
    }

    public ForegroundMask(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundMask(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        readAttributes(context, attrs);
        initDrawing();
        // touchSlop is static, so each new instance overwrites it with the system's scaled slop
        // for every instance.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * 读配置
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        // When an attribute is absent, the defaults are text size 56 px, stroke 60 px and
        // threshold 50. An image id of -1 means no image.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScratchCard);
        try {
            this.textSize = a.getDimensionPixelSize(6, 56);
            this.textColor = a.getColor(5, getResources().getColor(R.color.yx_red));

            this.text = a.getString(4);
            this.backgroundColor = a.getColor(0, getResources().getColor(R.color.gray_7f));
            this.threshold = a.getInt(1, 50);
            this.imageResId = a.getResourceId(2, -1);
            this.strokeWidth = a.getDimensionPixelSize(3, 60);
        } finally {
            a.recycle(); // return to the pool
        }
    }

    /**
     * Must run after readAttributes, because the stroke paint reads strokeWidth and the text paint
     * reads text, color and size.
     */
    public final void initDrawing() {
        initStrokePaint();
        initTextPaint();
        path = new Path();
    }

    public final void initStrokePaint() {
        strokePaint = new Paint();
        // Under DST_OUT only this colour's alpha matters. Being fully opaque, the stroke clears
        // the mask completely.
        strokePaint.setColor(0xFFFF0000);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    public final void initTextPaint() {
        // textPaint stays null without text. onMeasure only draws text when text is non-empty, so
        // it never uses the null paint.
        if (!TextUtils.isEmpty(text)) {
            textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(this.textColor);
            textPaint.setTextSize(this.textSize);
            textPaint.getTextBounds(text, 0, this.text.length(), textBounds);
        }
    }

    /**
     * 把画布擦成透明, 露出下面的布
     */
    public final void erasePath() {
        // The path is reset only on ACTION_DOWN, so each call redraws the whole current stroke.
        // Earlier strokes are already baked into the bitmap.
        strokePaint.setXfermode(clearMode);// 设置叠加模式
        synchronized (this) {
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once scratched, or with neither text nor image to build a mask from, nothing is drawn.
        if (!scratched && bitmap != null) {
            erasePath();
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        // The bitmap is built only when it is still null, so later size changes keep the first
        // mask. The text origin is centred with integer division. For example, a 600x300 bitmap
        // and 200x50 bounds place it at (200, 175).
        if (!TextUtils.isEmpty(text) && bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.drawColor(backgroundColor);
            canvas.drawText(text, bitmap.getWidth() / 2 - textBounds.width() / 2, bitmap.getHeight() / 2 + textBounds.height() / 2, textPaint);
        } else if (imageResId != -1 && bitmap == null) {
            // The decoded resource is scaled independently on each axis to the measured size. For
            // example, a 300x150 image in a 600x300 view scales by 2 and 2.
            bitmap = BitmapFactory.decodeResource(getResources(), imageResId, decodeOptions);
            Matrix matrix = new Matrix();
            matrix.postScale(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            canvas = new Canvas(bitmap);
            canvas.setBitmap(bitmap);
        }
    }

    /**
     * One Runnable is shared by every check thread. The synchronized run keeps two quick lifts
     * from filling the cached pixels array at the same time. The array is sized on the first run,
     * and the bitmap size stays the same after it is created.
     */
    public Runnable checkTask = new Runnable() {
        // 降低内存抖动
        int[] pixels;

        @Override
        public synchronized void run() {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int size = w * h;
            float allPixels = size;
            float transPixels = 0;

            synchronized (ForegroundMask.this) {
                // Copies the pixels under the same lock erasePath uses, so a copy is never taken
                // while a stroke is being erased.
                bitmap.getPixels(pixels == null ? pixels = new int[size] : pixels, 0, w, 0, 0, w, h);
            }

            for (int i = 0; i < w; i++) {
                for (int j = 0; j < h; j++) {
                    int pix = pixels[i + j * w];
                    // A pixel counts as cleared when it matches either of the two tested values.
                    if (pix == 0 || Math.abs(pix) - 1 == 0xFFFFFF) {
                        transPixels++;
                    }
                }
            }
            // For example, a 600x300 mask with 95,000 cleared pixels gives (int) 52.7 = 52, which
            // is 50 or more and so completes the card. A share of 49.9 truncates to 49.
            if (transPixels > 0 && allPixels > 0 && (int) (transPixels * 100 / allPixels) >= threshold) {
                scratched = true;
                if (listener != null) {
                    // The listener runs on the main thread after 1 ms, with a null view, this
                    // card's position and an empty string.
                    HandlerUtil.postDelayedOnMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onEventNotify("onClick", null, listenerPosition, "");
                        }
                    }, 1);
                }
                // This runs off the UI thread, so postInvalidate is used. The next onDraw sees
                // scratched and draws nothing, revealing the result.
                postInvalidate();
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After scratching, or with no mask, returning false lets touches reach the result view
        // underneath.
        if (scratched || bitmap == null)
            return false;

        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:// 手指按下
                lastX = x;
                lastY = y;
                // Each new gesture starts a fresh path. Earlier strokes stay erased because they
                // were drawn into the bitmap.
                path.reset();
                path.moveTo(lastX, lastY);
                break;
            case MotionEvent.ACTION_MOVE: // 手指移动
                int dx = Math.abs(x - lastX);
                int dy = Math.abs(y - lastY);
                // The path only grows once a move exceeds the slop on either axis. The last point
                // is updated only when the path grows.
                if (dx > touchSlop || dy > touchSlop) {
                    path.lineTo(x, y);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:// 手指抬起, check擦去面积, 如果够多则发送中将完成的消息
                // Each lift starts its own thread running the shared checkTask, keeping the pixel
                // scan off the UI thread.
                new Thread(checkTask).start();
                break;
        }
        // The redraw is what actually erases the grown path, because erasePath runs inside onDraw.
        invalidate(); // 强制刷新视图
        return true;
    }

    public void setListener(EventNotifier listener, int position) {
        this.listener = listener;
        this.listenerPosition = position;
    }

    public boolean isScratched() {
        return scratched;
    }

}
