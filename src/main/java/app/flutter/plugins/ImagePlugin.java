/*
 * Serves bundled bitmap resources to Dart over a method channel. A getPicture call passes an image
 * name as its argument. loadPicture maps each known name to a mipmap resource id, loads the bitmap
 * through ResourceUtil, and replies with PNG bytes. It replies notImplemented when the name is
 * unknown or no bitmap loads. Two of the names read from a second R class rather than the app's
 * own.
 */
package app.flutter.plugins;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;

import app.util3.LogUtils2;
import app.util3.ResourceUtil;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;

/**
 * flutter 资源加载及路径映射
 */

public class ImagePlugin extends MethodChannelPlugin {
    @Override
    public String channelName() {
        return "flutter_image_plugin";
    }

    /**
     * Replies only when the argument is a non-empty String; any other argument, including null,
     * returns without calling result, so the Dart call gets no answer.
     */
    public void loadPicture(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Bitmap bitmap = null;
        if (call.arguments instanceof String && !TextUtils.isEmpty((String) call.arguments)) {
            // Each case must match the Dart-side name exactly; adding an image means adding a case
            // here together with the matching resource.
            switch ((String) call.arguments) {
                case "nav_arrow_detail_baritem_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.nav_arrow_detail_baritem_ic);
                    break;
                case "all_list_right_arrow_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.all_list_right_arrow_ic);
                    break;
                case "all_no_wifi_ic":
                    bitmap = ResourceUtil.loadBitmap(com.qiyukf.unicorn.R.mipmap.all_no_wifi_ic);
                    break;
                case "all_data_error_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.all_data_error_ic);
                    break;
                case "pay_more_ic_red":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.pay_more_ic_red);
                    break;
                case "all_water_mark_solid_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.all_water_mark_solid_ic);
                    break;
                case "all_water_mark_least_solid_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.all_water_mark_least_solid_ic);
                    break;
                case "refund_apply_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.refund_apply_ic);
                    break;
                case "refund_profile_service_ic_barter":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.refund_profile_service_ic_barter);
                    break;
                case "profile_profile_reimburse_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.profile_profile_reimburse_ic);
                    break;
                case "refund_profile_maintain_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.refund_profile_maintain_ic);
                    break;
                case "refund_record_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.refund_record_ic);
                    break;
                case "refund_profile_price_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.refund_profile_price_ic);
                    break;
                case "refund_invoice_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.refund_invoice_ic);
                    break;
                case "all_service_ic":
                    bitmap = ResourceUtil.loadBitmap(com.qiyukf.unicorn.R.mipmap.all_service_ic);
                    break;
                case "all_receipt_edit_nor_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.all_receipt_edit_nor_ic);
                    break;
                case "all_receipt_edit_pressed_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.all_receipt_edit_pressed_ic);
                    break;
                case "splash_checkmark_ic":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.splash_checkmark_ic);
                    break;
                case "splash_toppattern_bg":
                    bitmap = ResourceUtil.loadBitmap(R.mipmap.splash_toppattern_bg);
                    break;
                // Unknown names leave bitmap null and fall through to notImplemented below.
                default:
                    break;
            }
            // This check also covers a known name whose load returned null.
            if (bitmap == null) {
                result.notImplemented();
            } else {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect; the byte array arrives
                // in Dart as a Uint8List.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                result.success(baos.toByteArray());
            }
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Only getPicture is handled; other method names get no reply. Exceptions, for example
        // from loading or compressing, are logged and the call is left unanswered.
        try {
            if ("getPicture".equals(call.method)) {
                loadPicture(call, result);
            }
        } catch (Exception e) {
            LogUtils2.error("FlutterPlugin", channelName() + ":" + "error");
            e.printStackTrace();
        }

    }
}
