/*
 * Gives callers a null-tolerant front end to a scanner view and its camera manager: each call
 * checks both and falls back when either is missing, returning the given scale, false or 0.
 * decodeBitmap runs a separate, one-shot QR decode of a still bitmap on a background thread and
 * delivers the result on the main thread.
 */
package app.qrscan;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.netease.htqrcode.HTQRcodeView;

import app.qrscan.camera.CameraManager;

public class QrCodeTools {

    public HTQRcodeView view;

    public QrCodeTools(@NonNull HTQRcodeView view) {
        this.view = view;
        if (this.view == null) {
            new RuntimeException("The parameter 'mHtQRcodeView' can NOT be null when you call HTQRcodeTools constructor!");
        }
    }


    /**
     * A null bitmap is ignored and the callback is never called. The bitmap is recycled during
     * decoding, so the caller must not draw or reuse it afterwards.
     */
    public void decodeBitmap(Bitmap bitmap, DecodeCallback callback) {
        if (bitmap != null) {
            new DecodeBitmapTask(bitmap, new DecodeCallback() {
                @Override
                public void onDecodeQRCodeResult(Result rawResult) {
                    callback.onDecodeQRCodeResult(rawResult);
                }
            }).execute();
        }
    }

    /**
     * 增焦
     *
     * @param scale
     * @return 实际焦距，相机不可用时原样返回
     */
    public int mapZoomIn(int scale) {
        if (view != null) {
            CameraManager cameraManager = view.getCameraManager();
            if (cameraManager != null) {
                scale = cameraManager.zoomIn(scale);
            }
        }
        return scale;

    }

    /**
     * 缩减
     *
     * @param scale
     * @return 实际焦距，相机不可用时原样返回
     */
    public int mapZoomOut(int scale) {
        if (view != null) {
            CameraManager cameraManager = view.getCameraManager();
            if (cameraManager != null) {
                scale = cameraManager.zoomOut(scale);
            }
        }
        return scale;
    }

    public void startPreview() {
        if (view != null) {
            view.startPreview(null, 0);
        }
    }

    public boolean isReady() {
        // Ready means the view has created its handler, which receives decode results; before
        // that, or with no view, this is false.
        if (view != null && view.getHandler() != null) {
            return true;
        }
        return false;
    }

    public boolean isTorchOn() {
        if (view != null) {
            CameraManager cameraManager = view.getCameraManager();
            if (cameraManager != null) {
                return cameraManager.isTorchOn();
            }
        }
        return false;
    }

    public void stopPreview() {
        if (view != null) {
            view.stopPreview();
        }
    }

    /**
     * 释放相机
     */
    public void releaseCamera() {
        if (view != null) {
            view.releaseCamera();
        }
    }

    /**
     * 开关闪光灯
     *
     * @param enabled true: 打开; false: 关闭
     */
    public void setTorch(boolean enabled) {
        // With no camera manager the request is dropped without notice, and isTorchOn then reports
        // false.
        if (view != null) {
            CameraManager cameraManager = view.getCameraManager();
            if (cameraManager != null) {
                cameraManager.setTorch(enabled);
            }
        }
    }

    /**
     * 读取相机参数，相机不可用时返回 0
     *
     * @param action 参数类型
     */
    public int getCameraParam(int action) {
        if (view != null) {
            CameraManager cameraManager = view.getCameraManager();
            if (cameraManager != null) {
                return cameraManager.getCameraParam(action);
            }
        }
        return 0;
    }

    /**
     * Inner, non-static task, so it keeps a reference to its QrCodeTools; each instance decodes
     * one bitmap and can be executed only once.
     */
    public class DecodeBitmapTask extends AsyncTask<Void, Void, Result> {
        public Bitmap bitmap;
        public DecodeCallback callback;

        public DecodeBitmapTask(Bitmap bitmap, DecodeCallback callback) {
            this.bitmap = bitmap;
            this.callback = callback;
        }

        @Override
        public Result doInBackground(Void... params) {
            if (bitmap == null) {
                return null;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Copies every pixel, width times height ints (640 × 480 gives 307200), before the
            // bitmap is recycled, so decoding works only on the copy.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            bitmap.recycle();
            bitmap = null;
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            // Only QR codes are read here, unlike the multi-format reader used for camera frames.
            QRCodeReader reader = new QRCodeReader();
            Result result = null;

            // Every failure, whether no code was found, a checksum or format error, or any other
            // exception, is printed and leaves result null, which the finally block returns.
            try {
                result = reader.decode(binaryBitmap);
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            } finally {
                return result;
            }
        }

        @Override
        public void onPostExecute(Result result) {
            super.onPostExecute(result);
            // Runs on the main thread; the callback gets null when nothing was decoded.
            if (callback != null) {
                callback.onDecodeQRCodeResult(result);
            }
        }
    }

}
