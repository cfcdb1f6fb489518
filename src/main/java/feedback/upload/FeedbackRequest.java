/*
 * Wraps one file as a WZP transfer message whose body is the file's bytes, and attaches app and
 * device headers to the outgoing unit. addExtraHeader goes through WzpAspect's around advice with
 * an AddExtraHeaderTask closure. When the advice runs that closure, addExtraHeaders_aroundBody0
 * fills the shared WzpExtraHeader.header for the message's category and copies its non-empty
 * fields into the unit. The static join-point part is set in the static block before any
 * addExtraHeader call can read it.
 */
package feedback.upload;

import android.text.TextUtils;

import com.netease.caesarapm.android.aop.WzpAspect;

import com.netease.caesarapm.android.apm.WzpExtraHeader;
import com.netease.mail.android.wzp.TransferMessage;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import util.TraceLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FeedbackRequest implements TransferMessage {
    /**
     * Static description of the addExtraHeader execution join point. It is set once by
     * initJoinPointStaticPart and read on every addExtraHeader call.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Passed to WzpExtraHeader.fillHeader, so the category header describes this upload.
     */
    public final WzpExtraHeader.Category category;
    /**
     * The body source, read again in full on every length or content request.
     */
    public final File file;

    static {
        initJoinPointStaticPart();
    }

    public FeedbackRequest(File file, WzpExtraHeader.Category category) {
        this.file = file;
        this.category = category;
    }

    @Override
    public int getContentLength() {
        // The whole file is read just to measure it, so a send reads it here and again in
        // getContenteAsBytes. A null read (missing file or I/O error) gives length 0.
        byte[] content = getContenteAsBytes();
        return content == null ? 0 : content.length;
    }

    @Override
    public byte[] getContenteAsBytes() {
        return readBytes(this.file);
    }

    @Override
    public InputStream getContentAsStream() {
        return null;
    }

    @Override
    public void addExtraHeader(WZPUnit unit) {
        try {
            // Builds the runtime join point with this object as both this and target, and the unit
            // as the only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, unit);
            WzpAspect aspect = WzpAspect.aspectOf();
            // The order must match AddExtraHeaderTask.run, which casts state[0] to the request,
            // state[1] to the unit and state[2] to the join point.
            Object[] args = new Object[]{this, unit, joinPoint};
            // Under around-advice semantics the aspect decides whether the closure proceeds, so
            // headers are added only if it runs the closure.
            aspect.aroundExtraHeader(new AddExtraHeaderTask(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged rather than wrapped, even
            // though addExtraHeader declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * fillHeader first fills the shared WzpExtraHeader.header for the request's category. Then
     * each non-empty string field is encoded as UTF-8 and added as a named extra header, in this
     * order: appVersion, os, osVersion, deviceId, category, machine, netCode, application,
     * userName.
     */
    public static final void addExtraHeaders_aroundBody0(FeedbackRequest request, WZPUnit unit, JoinPoint joinPoint) {
        TraceLog.info("update addExtraHeader");
        WzpExtraHeader.fillHeader(request.category);
        if (!TextUtils.isEmpty(WzpExtraHeader.header.versionName)) {
            WZPExtraHeader appVersionHeader = new WZPExtraHeader(312, "appVersion");
            appVersionHeader.addValue(WzpExtraHeader.header.versionName.getBytes(StringUtils.CHARSET_UTF8));
            unit.addExtraHeader(appVersionHeader);
            TraceLog.info("appVersion: " + WzpExtraHeader.header.versionName);
        }
        // The os header is added every time, and it carries header.flags as given, without UTF-8
        // encoding.
        WZPExtraHeader osHeader = new WZPExtraHeader(304, "os");
        osHeader.addValue(WzpExtraHeader.header.flags);
        unit.addExtraHeader(osHeader);
        TraceLog.info("os: 1");
        if (!TextUtils.isEmpty(WzpExtraHeader.header.osVersion)) {
            WZPExtraHeader osVersionHeader = new WZPExtraHeader(305, "osVersion");
            osVersionHeader.addValue(WzpExtraHeader.header.osVersion.getBytes(StringUtils.CHARSET_UTF8));
            unit.addExtraHeader(osVersionHeader);
            TraceLog.info("osVersion: " + WzpExtraHeader.header.osVersion);
        }
        if (!TextUtils.isEmpty(WzpExtraHeader.header.deviceId)) {
            WZPExtraHeader deviceIdHeader = new WZPExtraHeader(308, "deviceId");
            deviceIdHeader.addValue(WzpExtraHeader.header.deviceId.getBytes(StringUtils.CHARSET_UTF8));
            unit.addExtraHeader(deviceIdHeader);
            TraceLog.info("deviceId: " + WzpExtraHeader.header.deviceId);
        }
        if (!TextUtils.isEmpty(WzpExtraHeader.header.category)) {
            WZPExtraHeader categoryHeader = new WZPExtraHeader(309, "category");
            categoryHeader.addValue(WzpExtraHeader.header.category.getBytes(StringUtils.CHARSET_UTF8));
            unit.addExtraHeader(categoryHeader);
            TraceLog.info("category: " + WzpExtraHeader.header.category);
        }
        if (!TextUtils.isEmpty(WzpExtraHeader.header.deviceModel)) {
            // Field and header names differ from here on: deviceModel is sent as machine, extra as
            // netCode and userId as userName.
            WZPExtraHeader machineHeader = new WZPExtraHeader(310, "machine");
            machineHeader.addValue(WzpExtraHeader.header.deviceModel.getBytes(StringUtils.CHARSET_UTF8));
            unit.addExtraHeader(machineHeader);
            TraceLog.info("machine: " + WzpExtraHeader.header.deviceModel);
        }
        if (!TextUtils.isEmpty(WzpExtraHeader.header.extra)) {
            WZPExtraHeader netCodeHeader = new WZPExtraHeader(311, "netCode");
            netCodeHeader.addValue(WzpExtraHeader.header.extra.getBytes(StringUtils.CHARSET_UTF8));
            unit.addExtraHeader(netCodeHeader);
            TraceLog.info("netCode: " + WzpExtraHeader.header.extra);
        }
        // The application value is a constant, so every unit gets this header.
        if (!TextUtils.isEmpty("example-android")) {
            WZPExtraHeader applicationHeader = new WZPExtraHeader(313, "application");
            applicationHeader.addValue("example-android".getBytes(StringUtils.CHARSET_UTF8));
            unit.addExtraHeader(applicationHeader);
            StringBuilder builder = new StringBuilder();
            builder.append("application: ");
            builder.append("example-android");
            TraceLog.info(builder.toString());
        }
        if (!TextUtils.isEmpty(WzpExtraHeader.header.userId)) {
            WZPExtraHeader userNameHeader = new WZPExtraHeader(307, "userName");
            userNameHeader.addValue(WzpExtraHeader.header.userId.getBytes(StringUtils.CHARSET_UTF8));
            unit.addExtraHeader(userNameHeader);
            TraceLog.info("userName: " + WzpExtraHeader.header.userId);
        }
    }

    public static void initJoinPointStaticPart() {
        Factory factory = new Factory("UploadRequest.java", FeedbackRequest.class);
        // Describes a public void method-execution join point named addExtraHeader that takes one
        // WZPUnit parameter called wzpUnit. The file name, class name and line value are stored
        // exactly as written.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addExtraHeader", "com.netease.caesarapm.android.upload.UploadRequest", "com.netease.mail.wzp.entity.WZPUnit", "wzpUnit", "", "void"), 36);
    }

    /**
     * Copies the file into memory 1024 bytes at a time until read returns -1. For example, a
     * 2500-byte file takes reads of 1024, 1024 and 452 bytes. A missing file or any read error is
     * printed and yields null.
     */
    public static byte[] readBytes(File file) {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    // toByteArray still returns the data after close, because closing a
                    // ByteArrayOutputStream has no effect on it.
                    fileInputStream.close();
                    byteArrayOutputStream.close();
                    return byteArrayOutputStream.toByteArray();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // declared return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
