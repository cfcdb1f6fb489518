package com.netease.yanxuan.module.shortvideo;

import android.app.Application;
import android.widget.TextView;

import com.netease.libs.netoast.R;
import com.netease.libs.netoast.ToastApplication;
import com.netease.retrofit.HttpErrorException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;

/**
 * A short-video comment that fails to send: the send job hands the failure to this handler, whose
 * toast tells a rejected text (server code 8000) from a request that did not go through.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SendCommentErrorHandlerTest {

    @Before
    public void setUp() {
        // what the app's startup initializer does before any toast
        new ToastApplication().create(RuntimeEnvironment.getApplication());
    }

    private static String toastFor(Throwable error) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new SendCommentErrorHandler().handle(error, continuation));
        ShadowLooper.idleMainLooper();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        return text.getText().toString();
    }

    @Test
    public void sensitiveWordsOnlyForCode8000() throws InterruptedException {
        assertEquals("发言包含敏感词，请修改后发送", toastFor(new HttpErrorException(8000, "sensitive")));
        assertEquals("请求正在排队中，请稍后重试", toastFor(new HttpErrorException(500, "server")));
        assertEquals("请求正在排队中，请稍后重试", toastFor(new IOException("offline")));
    }
}
