/*
 * Decodes camera preview frames with ZXing on the thread whose looper runs this handler. A decode
 * message carries the frame bytes in obj, the width in arg1 and the height in arg2. The result
 * goes back to the view's handler as decode_succeeded with a thumbnail bundle, or as
 * decode_failed. A quit message stops the looper and makes later messages be ignored.
 */
package app.qrscan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.netease.htqrcode.HTQRcodeView;
import com.netease.htqrcode.R;

import app.logging.LogFacade;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public final class DecodeHandler extends Handler {
    public static final String TAG = DecodeHandler.class.getSimpleName();
    public final HTQRcodeView view;
    public final MultiFormatReader reader;
    /**
     * Cleared by quit; once false, handleMessage drops every message, including frames still
     * queued.
     */
    public boolean running = true;

    public DecodeHandler(HTQRcodeView view, Map<DecodeHintType, Object> hints) {
        reader = new MultiFormatReader();
        reader.setHints(hints);
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            Looper.myLooper().quit();
        }
    }

    /**
     * 这里是解码的实现
     *
     * @param data
     * @param width
     * @param height
     */
    public final void decodeFrame(byte[] data, int width, int height) {
        long start = System.currentTimeMillis();
        Result rawResult = null;
        // A null source skips decoding, so the frame is reported as decode_failed.
        PlanarYUVLuminanceSource source = view.getCameraManager().buildLuminanceSource(data, width, height);
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

            try {
                // decodeWithState reuses the hints set once in the constructor; a ReaderException
                // only means no code was found in this frame.
                rawResult = reader.decodeWithState(bitmap);
            } catch (ReaderException ignored) {
                ;
            } catch (ArrayIndexOutOfBoundsException ex) {
                LogFacade.exception("HTQrcode", ex);
            } catch (Exception ex) {
                LogFacade.exception("HTQrcode", ex);
            } finally {
                // Reset after every attempt so that state from one frame does not carry into the
                // next.
                reader.reset();
            }
        }

        Handler handler = view.getHandler();
        if (rawResult != null) {
            long end = System.currentTimeMillis();
            Log.d(TAG, "Found barcode in " + (end - start) + " ms");
            // With no view handler nothing is sent, whether the decode succeeded or not.
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
                Bundle bundle = new Bundle();
                attachThumbnail(source, bundle);
                message.setData(bundle);
                message.sendToTarget();
            }
        } else if (handler != null) {
            Message message = Message.obtain(handler, R.id.decode_failed);
            message.sendToTarget();
        }
    }

    /**
     * Renders the source's thumbnail as a quality-50 JPEG under barcode_bitmap and stores the
     * ratio of thumbnail width to frame width under barcode_scaled_factor: a 240-pixel thumbnail
     * of a 480-pixel frame gives 0.5.
     */
    public static void attachThumbnail(PlanarYUVLuminanceSource source, Bundle bundle) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        bundle.putByteArray("barcode_bitmap", out.toByteArray());
        bundle.putFloat("barcode_scaled_factor", (float) width / (float) source.getWidth());
    }

}
