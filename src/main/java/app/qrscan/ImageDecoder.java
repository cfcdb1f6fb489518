/*
 * Decodes a QR code from an image file by running two attempts at once on a two-thread pool, one
 * on the plain pixels and one on the inverted pixels. Each attempt walks the chosen sample sizes,
 * decoding a downsampled bitmap at each step until the QR reader succeeds. The first success
 * cancels the other task and reports its result; when both run out of sizes, the later one reports
 * null. The fields normalTask, invertedTask, reader, sampleSizes and finishedCount are shared by
 * both tasks and reset on each decode() call.
 */
package app.qrscan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.netease.htqrcode.HTQRcodeView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import app.qrscan.camera.CameraManager;

public class ImageDecoder {
    public final HTQRcodeView view;

    public final int[] smallFileSampleSizes = {1, 2, 4, 8};
    public final int[] largeFileSampleSizes = {8, 4, 2, 1};

    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final AtomicInteger finishedCount = new AtomicInteger();
    public FutureTask<Result> normalTask;
    public FutureTask<Result> invertedTask;
    public BitmapFactory.Options decodeOptions;
    public QRCodeReader reader;
    public int[] sampleSizes;

    public ImageDecoder(HTQRcodeView view) {
        this.view = view;
    }

    public void decode(String path, DecodeCallback callback) {
        // An empty path or a missing file returns without calling the callback at all.
        if (TextUtils.isEmpty(path)) return;

        File file = new File(path);
        if (!file.exists()) return;

        decodeOptions = new BitmapFactory.Options();
        reader = new QRCodeReader();

        // Files of 2 MB or more start with the coarsest sampling
        sampleSizes = file.length() >= 2 * 1024 * 1024 ?
                largeFileSampleSizes :
                smallFileSampleSizes;

        startDecoding(path, callback);
    }

    // Decodes the plain and the inverted image in parallel
    public final void startDecoding(String path, DecodeCallback callback) {
        // Resetting the count makes the failure report below fire once per decode, when the second
        // task gives up.
        finishedCount.set(0);

        normalTask = createTask(path, false, callback);
        invertedTask = createTask(path, true, callback);

        executor.submit(normalTask);
        executor.submit(invertedTask);
    }

    public final FutureTask<Result> createTask(String path, boolean inverted, DecodeCallback callback) {
        return new FutureTask<>(() -> decodeTask(path, inverted, callback));
    }

    private Result decodeTask(String path, boolean inverted, DecodeCallback callback) throws Exception {
        return decodeFile(path, inverted, callback);
    }

    public final Result decodeFile(String path, boolean inverted, DecodeCallback callback) {
        Result result = null;
        for (int sampleSize : sampleSizes) {
            // cancel(true) from the winning task interrupts this thread, and the check stops it
            // before it starts another costly bitmap decode.
            if (Thread.currentThread().isInterrupted())
                break;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            try {
                // If the file cannot be decoded, the null bitmap throws at getWidth and is caught
                // below like any other failure, moving on to the next sample size.
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);

                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0,
                        bitmap.getWidth(), bitmap.getHeight());

                LuminanceSource source = new RGBLuminanceSource(
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        pixels);

                // The inverted pass is what finds light-on-dark codes that the plain pass cannot
                // read.
                if (inverted)
                    source = source.invert();

                BinaryBitmap binaryBitmap = new BinaryBitmap(
                        new HybridBinarizer(source));
                // The pixels have already been copied into the luminance source, so the bitmap can
                // be released before decoding.
                bitmap.recycle();

                // The reader throws when no code is found, which also lands in the catch and
                // leaves result null.
                result = reader.decode(binaryBitmap);
            } catch (Exception e) {
                // 继续尝试下一个采样率
            }

            if (result != null) {
                if (inverted) {
                    // The winner cancels its partner with interruption and then calls the callback
                    // on this pool thread, not on the UI thread.
                    normalTask.cancel(true);
                } else {
                    invertedTask.cancel(true);
                }
                callback.onDecodeQRCodeResult(result);
                return result;
            }
        }

        // Reports the failure only once both tasks have given up
        if (finishedCount.incrementAndGet() == 2) {
            // result is null here, so null is the failure signal the callback receives.
            callback.onDecodeQRCodeResult(result);
        }
        return result;
    }

    // UI相关
    public void pauseView() { if (view != null) view.initialize(); }
    public void resumeView() { if (view != null) view.resume(); }
    /**
     * Does nothing when there is no view or the view has no camera manager yet.
     */
    public void setTorch(boolean state) {
        if (view == null) return;
        CameraManager c = view.getCameraManager();
        if (c == null) return;
        c.setTorch(state);
    }
    public void stopView() { if (view != null) view.pause(); }
}
