package com.netease.epay.sdk.base.hybrid.handle;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.netease.epay.brick.picpick.ImagePickerActivity;
import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.base.ui.WebViewActivity;
import com.netease.epay.sdk.base.ui.WebViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The manifest's YXApplication is not in the build yet (issue 5): the pay pages run in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class TackIdPhotoHandlerTest {
    private WebViewFragment fragment;
    private Intent pickerIntent;

    @Before
    public void askForAPhoto() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity.launch(app, "https://pay.example/realname");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        fragment = (WebViewFragment) page.getSupportFragmentManager().findFragmentById(WebViewActivity.FRAGMENT_LAYOUT_ID);
        JsBridge bridge = (JsBridge) shadowOf(fragment.webView).getJavascriptInterface("EPNB");
        bridge._callNative("{\"callbackId\":\"31\",\"command\":\"tackIdPhoto\",\"data\":{\"msg\":{\"photoType\":\"face\"}}}");
        ShadowLooper.idleMainLooper();
        pickerIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(1, pickerIntent.getIntExtra("extra_id_card_page_type", 0));
    }

    /**
     * The page's answer: the photo is encoded off the main thread, so it may take a moment.
     */
    private String answer() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            String url = shadowOf(fragment.webView).getLastLoadedUrl();
            if (url != null && url.startsWith("javascript:")) {
                return url;
            }
            Thread.sleep(10);
        }
        return shadowOf(fragment.webView).getLastLoadedUrl();
    }

    @Test
    public void thePickedPhotoIsAnsweredToThePageAsBase64() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<ImagePickerActivity> picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup();

        // The crop screen hands the chosen photo back to the picker, which closes.
        picker.get().onNewIntent(new Intent().putExtra("extra_image_path", photo.getPath()));
        assertTrue(picker.get().isFinishing());
        picker.pause().stop().destroy();

        String answer = answer();
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('31',"));
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        assertTrue(answer, answer.contains("\"idCardPhoto\":\""));
        assertTrue(answer, !photo.exists());
    }

    @Test
    public void deniedStorageClosesThePickerAndAnswersNoPhoto() throws Exception {
        ActivityController<ImagePickerActivity> picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup();
        picker.get().onRequestPermissionsResult(7, ImagePickerActivity.storagePermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(picker.get().isFinishing());
        picker.pause().stop().destroy();

        String answer = answer();
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('31',"));
        assertTrue(answer, answer.contains("\"retCode\":\"7\""));
    }
}
