/*
 * Turns camera preview frames into barcode results on the Looper thread that owns this handler. A
 * decode message carries the frame bytes, with the width in arg1 and the height in arg2.
 * decodeFrame starts an inverted decode on a single-thread executor and runs the normal decode on
 * the calling thread. It posts decode_succeeded, with a JPEG thumbnail, or decode_failed to the
 * view's handler. A quit message stops the executor and the Looper.
 */
package com.netease.htqrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * 在解码线程上处理解码消息，
 * 对每一帧同时进行正常解码和反色解码。
 */
public final class DecodeHandler extends Handler {

	public static final String TAG = "a";

	public final HTQRcodeView view;
	/**
	 * Both decode paths share this reader, and it keeps state between decodeWithState calls, which
	 * is why decodeInternal is synchronized and resets it.
	 */
	public final MultiFormatReader multiFormatReader;
	/**
	 * Cleared only by a quit message; after that, every message, including queued decode frames,
	 * is ignored.
	 */
	public boolean running = true;
	public final ExecutorService executor;

	public DecodeHandler(HTQRcodeView view, Map<DecodeHintType,Object> hints) {
		executor = Executors.newSingleThreadExecutor();
		multiFormatReader = new MultiFormatReader();
		multiFormatReader.setHints(hints);
		this.view = view;
	}


	/**
	 * 将数据源的缩略图渲染为 {@link Bitmap}，压缩为JPEG后连同缩放比例放入 {@link Bundle}
	 * @param source         亮度数据源
	 * @param bundle         消息中传递的数据包
	 */
	public static void packThumbnail(PlanarYUVLuminanceSource source, Bundle bundle) {
		int[] pixels = source.renderThumbnail();
		int width = source.getThumbnailWidth();
		Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, source.getThumbnailHeight(),
				Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
		bundle.putByteArray("barcode_bitmap", out.toByteArray());
		// Ratio of thumbnail width to full source width; for example, a 240-pixel thumbnail of a
		// 480-pixel source gives 0.5.
		bundle.putFloat("barcode_scaled_factor", (float) width / source.getWidth());
	}

	@Override
	public void handleMessage(Message message) {
		if (!running) {
			return;
		}
		int what = message.what;
		if (what == R.id.decode) {
			decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
		} else if (what == R.id.quit) {
			running = false;
			// Interrupts a running inverted decode, then ends the current thread's message loop,
			// so this only works on the thread that owns this handler.
			executor.shutdownNow();
			Looper.myLooper().quit();
		}
	}

	/**
	 * Decode the data within the viewfinder rectangle, and notify the view's handler
	 * with the result.
	 *
	 */
	public final void decodeFrame(byte[] data, int width, int height) {
        long start = System.currentTimeMillis();
        Result rawResult = null;

		// A null source skips both decodes and leads straight to a decode_failed message.
		PlanarYUVLuminanceSource source = view.getCameraManager().buildLuminanceSource(data, width, height);
		if (source != null) {
            
            //同时调用正反两种解码线程。正常解码失败时等待反色解码的结果。
            FutureTask<Result> futureTask = submitDecodeTask(source);
            rawResult = decodeInternal(source);
            if (rawResult == null){
                try {
                    // Blocks until the inverted decode ends; it yields null if that decode also
                    // fails, and an interrupt or task error also leaves rawResult null.
                    rawResult = futureTask.get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                // The normal decode succeeded, so the inverted task is interrupted, or skipped if
                // it has not started.
                futureTask.cancel(true);
            }
		}

		Handler handler = view.getHandler();
		if (rawResult != null) {
			// 找到条形码时，将结果和缩略图数据投递到处理程序。
            long end = System.currentTimeMillis();
			Log.d(TAG, "Found barcode in " + (end - start) + " ms");
			if (handler != null) {
				Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
				Bundle bundle = new Bundle();
				packThumbnail(source, bundle);
				message.setData(bundle);
				message.sendToTarget();
			}
		} else {
			if (handler != null) {
				Message message = Message.obtain(handler, R.id.decode_failed);
				message.sendToTarget();
			}
		}
	}

    /**
     * 将反色解码任务提交到线程池中执行，并返回对应的 {@link FutureTask} 对象
     * @param source         亮度数据源
     * @return {@code FutureTask<Result>} 对象
     */
	public final FutureTask<Result> submitDecodeTask(LuminanceSource source){
        // The inverted source is built on the worker thread, not the caller's.
        FutureTask<Result> futureTask = new FutureTask<>(() -> decodeInverted(source));
        executor.execute(futureTask);
        return futureTask;
    }

    /**
     * 进行具体的解码流程
     * @param source         亮度数据源
     * @return {@code Result} 图片解析的结果对象，解码失败时为 null
     */
	public final synchronized Result decodeInternal(LuminanceSource source){
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
	    Result result = null;
        try {
            result = multiFormatReader.decodeWithState(bitmap);
		}catch (Exception e){
            Log.e(TAG, e.getMessage() != null ? e.getMessage() : "");
		}finally {
            // The reset runs on success and on failure, so no state from one frame carries into
            // the next frame or into the other decode path.
            multiFormatReader.reset();
		}
		return result;
    }

    /**
     * 对反色后的数据源进行解码，用于深色背景上的浅色码
     * @param source         亮度数据源
     * @return {@code Result} 图片解析的结果对象
     */
    private Result decodeInverted(LuminanceSource source) throws Exception {
	    return decodeInternal(source.invert());
    }
}
