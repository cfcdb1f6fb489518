/*
 * Supplies a cache file's bytes to the WZP transport as an upload payload, along with the extra
 * headers sent with it. addExtraHeader does not write headers itself. It builds an AspectJ join
 * point from the static part prepared in the class initializer. It then passes an
 * ExtraHeaderInvocation closure, holding this request, the unit and the join point, to WzpAspect's
 * around advice. When that closure runs, writeExtraHeaders fills the shared header data for this
 * request's category and adds one header per non-empty value.
 */
package app.trace.report;

import android.text.TextUtils;

import com.netease.caesarapm.android.aop.WzpAspect;
import com.netease.caesarapm.android.apm.WzpExtraHeader;
import com.netease.mail.android.wzp.TransferMessage;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPUnit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.apm.sdk.core.util.DebugLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UploadRequest implements TransferMessage {

    /**
     * Set by initJoinPoints from the static initializer, so it is ready before any instance calls
     * addExtraHeader.
     */
    public static JoinPoint.StaticPart extraHeaderPart;

    public final File file;

    public final WzpExtraHeader.Category category;

    static {
        initJoinPoints();
    }

    public UploadRequest(File file, WzpExtraHeader.Category category) {
        this.file = file;
        this.category = category;
    }

    @Override
    public byte[] getContenteAsBytes() {
        // The file is read again on each call, so the content reflects the file at that moment;
        // null comes back when reading fails.
        return readFileBytes(file);
    }

    @Override
    public InputStream getContentAsStream() {
        return null;
    }

    @Override
    public int getContentLength() {
        // Reads the whole file again to measure it; an unreadable file counts as length 0.
        byte[] content = getContenteAsBytes();
        return content == null ? 0 : content.length;
    }

    @Override
    public void addExtraHeader(WZPUnit wzpUnit) {
        try {
            JoinPoint joinPoint = Factory.makeJP(extraHeaderPart, this, this, wzpUnit);
            WzpAspect aspect = WzpAspect.aspectOf();
            // The state order (request, unit, join point) must match the indices that
            // ExtraHeaderInvocation.run reads.
            Object[] closureState = {this, wzpUnit, joinPoint};
            aspect.aroundExtraHeader(new ExtraHeaderInvocation(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("UploadRequest.java", UploadRequest.class);
        // The signature names addExtraHeader with one WZPUnit parameter called wzpUnit and a void
        // return.
        extraHeaderPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addExtraHeader", "com.netease.caesarapm.android.upload.UploadRequest", "com.netease.mail.wzp.entity.WZPUnit", "wzpUnit", "", "void"), 36);
    }

    /**
     * fillHeader() is called with the request's category before any header field is read. Empty text
     * fields are skipped. The os header is always added, and its value is not converted through
     * UTF-8.
     */
    public static final void writeExtraHeaders(UploadRequest request, WZPUnit wzpUnit, JoinPoint joinPoint) {
        // Every value below is read from the static WzpExtraHeader.header that fillHeader has just
        // updated.
        DebugLog.info("update addExtraHeader");
        WzpExtraHeader.fillHeader(request.category);
        if (!TextUtils.isEmpty(WzpExtraHeader.header.versionName)) {
            // Headers are added in this order: appVersion, os, osVersion, deviceId, category,
            // machine, netCode, application, userName.
            WZPExtraHeader version = new WZPExtraHeader(312, "appVersion");
            version.addValue(WzpExtraHeader.header.versionName.getBytes(StringUtils.CHARSET_UTF8));
            wzpUnit.addExtraHeader(version);
            DebugLog.info("appVersion: " + WzpExtraHeader.header.versionName);
        }
        WZPExtraHeader os = new WZPExtraHeader(304, "os");
        os.addValue(WzpExtraHeader.header.flags);
        wzpUnit.addExtraHeader(os);
        DebugLog.info("os: 1");
        if (!TextUtils.isEmpty(WzpExtraHeader.header.osVersion)) {
            WZPExtraHeader osVersion = new WZPExtraHeader(305, "osVersion");
            osVersion.addValue(WzpExtraHeader.header.osVersion.getBytes(StringUtils.CHARSET_UTF8));
            wzpUnit.addExtraHeader(osVersion);
            DebugLog.info("osVersion: " + WzpExtraHeader.header.osVersion);
        }
        if (!TextUtils.isEmpty(WzpExtraHeader.header.deviceId)) {
            WZPExtraHeader deviceId = new WZPExtraHeader(308, "deviceId");
            deviceId.addValue(WzpExtraHeader.header.deviceId.getBytes(StringUtils.CHARSET_UTF8));
            wzpUnit.addExtraHeader(deviceId);
            DebugLog.info("deviceId: " + WzpExtraHeader.header.deviceId);
        }
        if (!TextUtils.isEmpty(WzpExtraHeader.header.category)) {
            WZPExtraHeader category = new WZPExtraHeader(309, "category");
            category.addValue(WzpExtraHeader.header.category.getBytes(StringUtils.CHARSET_UTF8));
            wzpUnit.addExtraHeader(category);
            DebugLog.info("category: " + WzpExtraHeader.header.category);
        }
        if (!TextUtils.isEmpty(WzpExtraHeader.header.deviceModel)) {
            // The machine header carries deviceModel, netCode carries extra, and userName carries
            // userId, so header names differ from the source fields.
            WZPExtraHeader machine = new WZPExtraHeader(310, "machine");
            machine.addValue(WzpExtraHeader.header.deviceModel.getBytes(StringUtils.CHARSET_UTF8));
            wzpUnit.addExtraHeader(machine);
            DebugLog.info("machine: " + WzpExtraHeader.header.deviceModel);
        }
        if (!TextUtils.isEmpty(WzpExtraHeader.header.extra)) {
            WZPExtraHeader netCode = new WZPExtraHeader(311, "netCode");
            netCode.addValue(WzpExtraHeader.header.extra.getBytes(StringUtils.CHARSET_UTF8));
            wzpUnit.addExtraHeader(netCode);
            DebugLog.info("netCode: " + WzpExtraHeader.header.extra);
        }
        // The condition tests a non-empty literal, so the application header with that fixed value
        // is added every time.
        if (!TextUtils.isEmpty("storeapp-android")) {
            WZPExtraHeader application = new WZPExtraHeader(313, "application");
            application.addValue("storeapp-android".getBytes(StringUtils.CHARSET_UTF8));
            wzpUnit.addExtraHeader(application);
            DebugLog.info("application: " + "storeapp-android");
        }
        if (!TextUtils.isEmpty(WzpExtraHeader.header.userId)) {
            WZPExtraHeader userName = new WZPExtraHeader(307, "userName");
            userName.addValue(WzpExtraHeader.header.userId.getBytes(StringUtils.CHARSET_UTF8));
            wzpUnit.addExtraHeader(userName);
            DebugLog.info("userName: " + WzpExtraHeader.header.userId);
        }
    }

    public static byte[] readFileBytes(File file) {
        // try-with-resources closes the stream on every path, including a failed read.
        try (InputStream inputStream = new FileInputStream(file)) {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1; for a 2500-byte file, reads
            // typically return 1024, 1024, 452 and then -1.
            while (true) {
                int size = inputStream.read(buf);
                if (size == -1) {
                    break;
                }
                byteBuffer.write(buf, 0, size);
            }
            inputStream.close();
            byteBuffer.close();
            return byteBuffer.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after a failure, which callers see as null.
        return null;
    }

    // Rethrows any throwable unchanged, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
