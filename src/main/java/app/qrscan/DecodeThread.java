/*
 * Runs a looper thread that hosts the DecodeHandler which decodes frames for an HTQRcodeView. The
 * constructor builds the decode hints before the thread starts; run() creates the handler on this
 * thread, then opens a latch so getHandler() can return it. start() must be called first, or
 * getHandler() waits forever.
 */
package app.qrscan;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.netease.htqrcode.DecodeHandler;
import com.netease.htqrcode.HTQRcodeView;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {
   public final HTQRcodeView view;
   public final Map<DecodeHintType, Object> hints;
   public Handler handler;
   public final CountDownLatch handlerReady;

   public DecodeThread(HTQRcodeView view, Collection<BarcodeFormat> formats, Map<DecodeHintType, ?> baseHints, String characterSet) {
      this.view = view;
      this.handlerReady = new CountDownLatch(1);
      // The caller's hints are copied into a new map, so adding the format and character set below
      // leaves the caller's map unchanged.
      this.hints = new EnumMap<>(DecodeHintType.class);
      if (baseHints != null) {
         this.hints.putAll(baseHints);
      }

      // A null or empty format list falls back to the DecodeFormats defaults.
      if (formats == null || formats.isEmpty()) {
         formats = EnumSet.noneOf(BarcodeFormat.class);
         formats.addAll(DecodeFormats.DEFAULT_FORMATS);
      }

      this.hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
      if (characterSet != null) {
         this.hints.put(DecodeHintType.CHARACTER_SET, characterSet);
      }

      Log.i("DecodeThread", "Hints: " + this.hints);
   }

   // Blocks until run() has created the handler.
   public Handler getHandler() {
         try {
            this.handlerReady.await();
         } catch (InterruptedException e) {
         }

         return this.handler;
      }

   @Override
   public void run() {
      Looper.prepare();
      // The handler is created here rather than in the constructor so it binds to this thread's
      // looper and its messages run off the caller's thread.
      this.handler = new DecodeHandler(this.view, this.hints);
      // Counting down only after the handler is assigned means a caller released from getHandler()
      // sees the non-null handler.
      this.handlerReady.countDown();
      Looper.loop();
   }
}
