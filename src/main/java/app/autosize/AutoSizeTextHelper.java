/*
 * Picks a text size at which a string fits the inner width of a TextView, measuring it off the
 * main thread. autoSizeText posts to the view, reads the width there and sets the text, then hands
 * a SizeMeasureTask to a background executor. The task copies density, stroke width and typeface
 * from the view's paint into a pooled TextPaint and steps the size down from the maximum until the
 * text fits or the minimum is reached. notifySize then posts the result back to the main thread.
 * Results are kept in sizeCache, keyed by text, limits and width, and paints are taken from and
 * returned to paintPool.
 */
package app.autosize;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import app.task.BackgroundExecutor;
import app.util3.ThreadUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自适应TextView 宽度计算类
 */
public class AutoSizeTextHelper {

	//TextPaint对象池
	public List<TextPaint> paintPool = new ArrayList<>();

	/**
	 * Hands out the oldest pooled paint if there is one, else a new one; it is synchronized
	 * because paints are taken on the main thread and returned from the background task.
	 */
	public synchronized TextPaint obtainPaint() {
		if (!paintPool.isEmpty()) {
			return paintPool.remove(0);
		}
		return new TextPaint();
	}

	public synchronized void recyclePaint(TextPaint paint) {
		if (paint != null) {
			paintPool.add(paint);
		}
	}

	public interface AutoSizeCallback {
		void onSizeResolved(float textSize);
	}

	public volatile Map<String, Float> sizeCache = new HashMap<>();

	/**
	 * Example: text "Hi" with limits 20 and 12 and width 300 gives the key "Hi_20_12_300", so the
	 * same text measured at another width is cached apart.
	 */
	public String buildCacheKey(String text, int maxSp, int minSp, int width) {
		return String.format("%s_%d_%d_%d", text, maxSp, minSp, width);
	}

	/**
	 * 动态设置字体大小，若文字长度超出固定宽度，则使用缩小后的字体大小
	 */
	public void autoSizeText(TextView textView, String text, int maxTextSize, int minTextSize, AutoSizeCallback callback) {
		if (textView == null || TextUtils.isEmpty(text)) {
			return;
		}
		// Only a weak reference is held across the post and the background task, so both stages
		// return early once the view has been collected.
		Reference<TextView> ref = new WeakReference<>(textView);
		textView.post(() -> {
			TextView tv = ref.get();
			if (tv == null) return;
			// Width excludes horizontal padding and is read inside the posted runnable, on the
			// main thread.
			int width = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
			// The text is set before measuring so that notifySize can later check whether the view
			// still shows this same string.
			tv.setText(text);
			BackgroundExecutor.getInstance().execute(new SizeMeasureTask(ref, text, maxTextSize, minTextSize, width, callback));
		});
	}

	public class SizeMeasureTask implements Runnable {
		public Reference<TextView> viewRef;
		public String text;
		public int maxTextSize;
		public int minTextSize;
		public int maxWidth;
		public AutoSizeCallback callback;
		public TextPaint paint;

		public SizeMeasureTask(Reference<TextView> viewRef, String text, int maxTextSize, int minTextSize, int maxWidth, AutoSizeCallback callback) {
			this.viewRef = viewRef;
			this.text = text;
			this.maxTextSize = maxTextSize;
			this.minTextSize = minTextSize;
			this.maxWidth = maxWidth;
			this.callback = callback;
			this.paint = obtainPaint();
		}

		/**
		 * The size is applied in pixels only if the view's text still equals the measured text, so
		 * a newer text set meanwhile keeps its own size; the callback still gets the size whenever
		 * the view exists.
		 */
		public final void notifySize(float size) {
			ThreadUtil.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					TextView textView = viewRef.get();
					if (textView != null) {
						//只有文字没有变更，才进行动态调整
						if (TextUtils.equals(textView.getText().toString(), text)) {
							textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
						}
						if (callback != null) {
							callback.onSizeResolved(size);
						}
					}
				}
			});
		}

		@Override
		public void run() {
			TextView textView = viewRef.get();
			if (textView == null) {
				return;
			}

			paint.density = textView.getPaint().density;
			Paint p = textView.getPaint();
			if (p != null) {
				paint.setStrokeWidth(p.getStrokeWidth());
				paint.setTypeface(p.getTypeface());
			}
			// A positive cached size for the same key skips measuring entirely.
			String cacheKey = buildCacheKey(text, maxTextSize, minTextSize, maxWidth);
			Float cachedSize = sizeCache.get(cacheKey);
			if (cachedSize != null && cachedSize > 0) {
				notifySize(cachedSize);
				return;
			}

			float xTextSize = maxTextSize;
			// The step is the display density, but never below 1. Example: max 20, min 13, density
			// 2 tries 20, 18, 16, 14, 12 and stops at 12 because 12 <= 13. A minimum that is not
			// on the step grid can therefore be undershot by less than one step.
			float delta = paint.density < 1 ? 1 : paint.density;
			do {
				paint.setTextSize(xTextSize);
				//判断文字长度是否超出固定宽度，若超出宽度且未到最小字号，则减小xTextSize
				if (paint.measureText(text) > maxWidth) {
					if (xTextSize <= minTextSize) {
						break;
					} else {
						xTextSize -= delta;
					}
				} else {
					break;
				}
			} while (true);

			// Sizes are raw TextPaint sizes, which notifySize applies as pixels.
			notifySize(xTextSize);
			sizeCache.put(cacheKey, xTextSize);
			recyclePaint(paint);
		}
	}
}
