/*
 * Overlays the camera preview by darkening everything outside the framing rectangle. Inside that
 * rectangle it either shows a semi-transparent result bitmap or animates a pulsing laser line with
 * dots for candidate result points. Each animated draw schedules another redraw 80 ms later, over
 * the framing area plus a 6-pixel margin, so the animation runs until resultBitmap is set. On each
 * draw that has new points, the list is moved to lastPossibleResultPoints and replaced with a
 * fresh list, so a point is drawn large once and then small and faint on the next draw.
 */
package com.netease.htqrcode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

import app.qrscan.camera.CameraManager;

/**
 * 叠加在相机预览之上，绘制取景框外的遮罩、激光扫描线以及可能的结果点。
 */
public final class ViewfinderView extends View {

	/**
	 * One fade up and down of the laser line over eight draws, which is about 640 ms per cycle at
	 * the 80 ms redraw interval.
	 */
	public static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};

	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * When non-null, replaces the laser animation and switches the mask to the result color; no
	 * further redraw is scheduled in that state.
	 */
	public Bitmap resultBitmap;
	public final int maskColor;
	public final int resultColor;
	public final int laserColor;
	public final int resultPointColor;
	public int scannerAlphaIndex;
	/**
	 * Candidate points in preview coordinates, waiting for the next draw.
	 */
	public List<ResultPoint> possibleResultPoints;

	/**
	 * Points from the previous draw, shown smaller and fainter; null when that draw had no new
	 * points.
	 */
	public List<ResultPoint> lastPossibleResultPoints;

	// 该CameraManager用于查找取景器矩形。
	public CameraManager cameraManager;

	// 这个构造函数用于从XML中膨胀视图。
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Initialize these once for performance rather than calling them every time in onDraw().
		Resources resources = getResources();
		maskColor = resources.getColor(R.color.viewfinder_mask);
		resultColor = resources.getColor(R.color.result_view);
		laserColor = resources.getColor(R.color.viewfinder_laser);
		resultPointColor = resources.getColor(R.color.possible_result_points);
		scannerAlphaIndex = 0;
		possibleResultPoints = new ArrayList<>(5);
		lastPossibleResultPoints = null;
	}

	public void setCameraManager(CameraManager cameraManager) {
		this.cameraManager = cameraManager;
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		if (cameraManager == null) {
			return; // not ready yet, early draw before done configuring
		}
		Rect frame = cameraManager.getFramingRect();
		Rect previewFrame = cameraManager.getFramingRectInPreview();
		if (frame == null || previewFrame == null) {
			return;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();

		// Draw the exterior (i.e. outside the framing rect) darkened
		paint.setColor(resultBitmap != null ? resultColor : maskColor);
		canvas.drawRect(0, 0, width, frame.top, paint);
		// The side bands reach frame.bottom + 1, and the right band starts at frame.right + 1, so
		// the frame's right and bottom edges stay unmasked.
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		if (resultBitmap != null) {
			// Draw the semi-transparent result bitmap over the scanning rectangle
			paint.setAlpha(0xA0);
			canvas.drawBitmap(resultBitmap, null, frame, paint);
		} else {

			// Draw a "laser scanner" line through the middle to show decoding is active
			paint.setColor(laserColor);
			paint.setAlpha(SCANNER_ALPHA[scannerAlphaIndex]);
			// The index wraps with modulo, so it returns to 0 after 7.
			scannerAlphaIndex = (scannerAlphaIndex + 1) % SCANNER_ALPHA.length;
			int middle = frame.height() / 2 + frame.top;
			// The line is three pixels tall, from middle - 1 to middle + 2.
			canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);

			// Maps preview coordinates to view coordinates; for example, a 600-pixel frame over a
			// 300-pixel preview frame gives scaleX 2, so x 50 is drawn at frame.left + 100.
			float scaleX = frame.width() / (float) previewFrame.width();
			float scaleY = frame.height() / (float) previewFrame.height();

			// Local copies let the fields be replaced below without changing what this draw
			// renders.
			List<ResultPoint> currentPossible = possibleResultPoints;
			List<ResultPoint> currentLast = lastPossibleResultPoints;
			int frameLeft = frame.left;
			int frameTop = frame.top;
			if (currentPossible.isEmpty()) {
				lastPossibleResultPoints = null;
			} else {
				possibleResultPoints = new ArrayList<>(5);
				lastPossibleResultPoints = currentPossible;
				paint.setAlpha(0xA0);
				paint.setColor(resultPointColor);
				// The list is locked while it is drawn, so a writer holding the same lock cannot
				// change it during iteration.
				synchronized (currentPossible) {
					for (ResultPoint point : currentPossible) {
						canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
								frameTop + (int) (point.getY() * scaleY),
								6.0f, paint);
					}
				}
			}
			if (currentLast != null) {
				paint.setAlpha(0x50);
				paint.setColor(resultPointColor);
				synchronized (currentLast) {
					float radius = 3.0f;
					for (ResultPoint point : currentLast) {
						canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
								frameTop + (int) (point.getY() * scaleY),
								radius, paint);
					}
				}
			}

			// Request another update at the animation interval, but only repaint the laser line,
			// not the entire viewfinder mask.
			postInvalidateDelayed(80L, frame.left - 6, frame.top - 6, frame.right + 6, frame.bottom + 6);
		}
	}

}
