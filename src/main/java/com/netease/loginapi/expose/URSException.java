/*
 * Carries one SDK error as a runtime exception with a category, a code and an optional subcode. It
 * also holds a tag, server error details, a display message and a list of headers. The static
 * from() turns any Throwable into one of these by matching its class to a fixed code, and the
 * ofXxx factories build the business, I/O and runtime categories directly. Category constants sit
 * in the top three bits of an int, so URSCodeSpec can pack a category and a code into one value
 * and split them apart again.
 */
package com.netease.loginapi.expose;

import android.text.TextUtils;

import com.netease.loginapi.ResponseException;
import com.netease.loginapi.UploadRequest;
import com.netease.loginapi.InvalidRequestException;
import com.netease.loginapi.ServerException;
import com.netease.loginapi.HeaderGroup;
import com.netease.loginapi.Header;
import com.netease.loginapi.QrcodeShareListener;
import com.netease.loginapi.TimerInterceptor;
import com.netease.loginapi.WrappedException;
import com.netease.loginapi.expose.vo.URSErrorInfo;
import com.netease.loginapi.util.json.JsonException;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

public class URSException extends RuntimeException implements TimerInterceptor {
    public int codeType;
    public int code;
    public int subCode;
    public Object tag;
    public URSErrorInfo ursErrorInfo;
    public Object exposedErrorResponse;
    public String ursMsg;
    /**
     * Each instance owns its own header group, and setHeaders, addHeader and removeHeader all
     * change this same list.
     */
    public HeaderGroup headerGroup =  new HeaderGroup();

    public URSException setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public URSErrorInfo getUrsErrorInfo() {
        return ursErrorInfo;
    }

    public void setUrsErrorInfo(URSErrorInfo ursErrorInfo) {
        this.ursErrorInfo = ursErrorInfo;
    }

    public Object getExposedErrorResponse() {
        return exposedErrorResponse;
    }

    public void setExposedErrorResponse(Object response) {
        this.exposedErrorResponse = response;
    }

    /**
     * Categories occupy bits 29 to 31: RUNTIME is 1<<29 (536870912), IO is 2<<29 (1073741824) and
     * BUSINESS is 3<<29 (1610612736). Each one passes through masking with TYPE_MASK unchanged.
     */
    public static final int RUNTIME_EXCEPTION = 1 << URSCodeSpec.TYPE_SHIFT;
    public static final int IO_EXCEPTION = 2 << URSCodeSpec.TYPE_SHIFT;
    public static final int BUSINESS_EXCEPTION = 3 << URSCodeSpec.TYPE_SHIFT;

    public URSException(int codeType, int codeSpec, String detailMessage) {
        super(detailMessage);
        this.codeType = codeType;
        this.code = codeSpec;
    }

    public URSException(int codeType, int code, int subCode, String detailMessage) {
        super(detailMessage);
        this.codeType = codeType;
        this.code = code;
        this.subCode = subCode;
    }

    public URSException(int codeType, int codeSpec, Throwable cause) {
        super(cause);
        this.codeType = codeType;
        this.code = codeSpec;
    }

    /**
     * Copies only the message, category and code. The subcode, tag, headers and error info start
     * empty, and the original is not set as the cause.
     */
    public URSException(URSException origin) {
        super(origin.getMessage());
        codeType = origin.getType();
        code = origin.getCode();
    }

    public static URSException ofBisuness(int code, String message) {
        return new URSException(BUSINESS_EXCEPTION, code, message);
    }

    public static URSException ofBusiness(int code, String message, List<Header> heads) {
        // Business errors built without a subcode get -1 here, while the constructors without a
        // subcode parameter leave subCode at 0.
        return ofBusiness(code, -1, message, heads);
    }

    public static URSException ofBusiness(int code, int subCode, String message, List<Header> heads) {
        URSException exception = new URSException(BUSINESS_EXCEPTION, code, subCode, message);
        exception.setHeaders(heads);
        return exception;
    }

    public static URSException ofIO(int code, String message) {
        return new URSException(IO_EXCEPTION, code, message);
    }

    public static URSException ofRuntime(int code, String message) {
        return new URSException(RUNTIME_EXCEPTION, code, message);
    }

    public static URSException from(Throwable e) {
        if (e instanceof URSException) {
            return (URSException) e;
        }
        // unwrap to the underlying cause when there is one
        if (e instanceof WrappedException) {
            // A WrappedException without a cause is not replaced and goes through the checks below
            // like any other throwable.
            WrappedException wrapped = (WrappedException) e;
            if (wrapped.getCause() != null) {
                e = wrapped.getCause();
            }
        }
        // IO_EXCEPTION codes from this method are in the 1000s and RUNTIME_EXCEPTION codes in the
        // 2000s. An invalid URL and an invalid request share code 1001.
        if (e instanceof MalformedURLException || e instanceof InvalidRequestException) {
            return new URSException(IO_EXCEPTION, 1001, e);
        }
        if (e instanceof UnsupportedEncodingException) {
            return new URSException(IO_EXCEPTION, 1002, e);
        }
        // Checks run top to bottom and the first match wins. ConnectException is a subclass of
        // SocketException, so it must be tested first to get 2004 instead of 2005.
        if (e instanceof ConnectException) {
            return new URSException(RUNTIME_EXCEPTION, 2004, e);
        }
        if (e instanceof SocketException) {
            return new URSException(RUNTIME_EXCEPTION, 2005, e);
        }
        if (e instanceof SocketTimeoutException) {
            return new URSException(RUNTIME_EXCEPTION, 2003, e);
        }
        if (e instanceof JsonException) {
            return new URSException(IO_EXCEPTION, 1004, e);
        }
        if (e instanceof UploadRequest) {
            return new URSException(RUNTIME_EXCEPTION, 2010, e);
        }
        // Any SSL failure gets 2011 unless it is one of the three subclasses below, which get
        // 2012, 2013 and 2014. For example, an SSLHandshakeException becomes RUNTIME_EXCEPTION
        // 2013.
        if (e instanceof SSLException) {
            int specExpId = 2011;
            if (e instanceof SSLProtocolException) {
                specExpId = 2012;
            } else if (e instanceof SSLHandshakeException) {
                specExpId = 2013;
            } else if (e instanceof SSLPeerUnverifiedException) {
                specExpId = 2014;
            }
            return new URSException(RUNTIME_EXCEPTION, specExpId, e);
        }
        if (e instanceof ServerException) {
            return new URSException(IO_EXCEPTION, 1006, e);
        }
        if (e instanceof ResponseException) {
            return new URSException(IO_EXCEPTION, 1007, e);
        }
        if (e instanceof URSException) {
            return (URSException) e;
        }
        if (e instanceof UnknownHostException) {
            return new URSException(RUNTIME_EXCEPTION, 2006, e);
        }
        // Anything unmatched, such as a plain RuntimeException, becomes RUNTIME_EXCEPTION with
        // code -1 and keeps the throwable as its cause.
        return new URSException(RUNTIME_EXCEPTION, -1, e);
    }

    /**
     * Has no return value but always throws, so a caller can convert and rethrow any Throwable in
     * one call.
     */
    public static void throwError(Throwable e) throws URSException {
        throw from(e);
    }

    /**
     * Compares against the whole category value, so an unknown or packed value gives an empty
     * string.
     */
    public static String typeDescription(int type) {
        if (type == RUNTIME_EXCEPTION) {
            return "RUNTIME_EXCEPTION";
        }
        if (type == IO_EXCEPTION) {
            return "IO_EXCEPTION";
        }
        if (type == BUSINESS_EXCEPTION) {
            return "BUSINESS_EXCEPTION";
        }
        return "";
    }

    /**
     * For example, codeSpecToString(IO_EXCEPTION, 1002) gives "CodeSpec: IO_EXCEPTION 1002".
     */
    public static String codeSpecToString(int codeType, int code) {
        return "CodeSpec: " + typeDescription(codeType) + " " + code;
    }

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    public Object getTag() {
        return tag;
    }

    public int getType() {
        return codeType;
    }

    public void addHeader(Header header) {
        headerGroup.add(header);
    }

    @Override
    public void addHeader(String name, String value) {
        // A name and value pair is stored in the header group as a QrcodeShareListener entry.
        headerGroup.add(new QrcodeShareListener(name, value));
    }

    @Override
    public Header getFirstHeader(String name) {
        return headerGroup.getFirstHeader(name);
    }

    @Override
    public List<Header> getAllHeaders() {
        // Returns the group's own list, so any change made through it also changes this
        // exception's headers.
        return headerGroup.headers;
    }

    public List<Header> getHeaders(String name) {
        return headerGroup.getHeaders(name);
    }

    public Header getLastHeader(String name) {
        return headerGroup.getLastHeader(name);
    }

    @Override
    public String getLocalizedMessage() {
        return super.getLocalizedMessage() == null ? "" : super.getLocalizedMessage();
    }

    @Override
    public String getMessage() {
        // Never null: a missing message reads as an empty string, so getUrsMsg and toString never
        // see null from here.
        return super.getMessage() == null ? "" : super.getMessage();
    }

    public void removeHeader(Header header) {
        if (header != null) {
            headerGroup.headers.remove(header);
        }
    }

    public void setHeaders(List<Header> headers) {
        // Replaces the headers instead of merging: the old list is cleared first, and a null
        // argument leaves the exception with no headers.
        headerGroup.headers.clear();
        if (headers != null) {
            headerGroup.headers.addAll(headers);
        }
    }

    public String getUrsMsg() {
        // Prefers the message set through setUrsMsg; if that is null or empty, it falls back to
        // the exception message, which is never null.
        if (TextUtils.isEmpty(ursMsg)) {
            return getMessage();
        }
        return ursMsg;
    }

    public void setUrsMsg(String ursMsg) {
        this.ursMsg = ursMsg;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // For IO_EXCEPTION 1002 with message "bad" and tag 5, this builds "[CodeSpec: IO_EXCEPTION
        // 1002]bad Tag:5".
        builder.append("[").append(codeSpecToString(this.getType(), this.getCode())).append("]");
        builder.append(this.getMessage());
        if (tag != null) {
            builder.append(" Tag:").append(tag);
        }
        return builder.toString();
    }

    /**
     * Packs a category and a code into one int: the top three bits hold the category and the low
     * 29 bits hold the code.
     */
    public static class URSCodeSpec {
        public static final int TYPE_MASK = 7 << 29;
        public static final int TYPE_SHIFT = 29;

        public static int makeCode(int codeType, int code) {
            // makeCode(IO_EXCEPTION, 1002) gives 1073741824 | 1002 = 1073742826, and from that
            // getType returns IO_EXCEPTION and getCode returns 1002. A code with bits in the top
            // three positions loses them, so -1 comes back as 536870911.
            return (codeType & TYPE_MASK) | (code & (~(TYPE_MASK)));
        }

        public static int getType(int codeSpec) {
            return codeSpec & TYPE_MASK;
        }

        public static int getCode(int codeSpec) {
            return codeSpec & (~(TYPE_MASK));
        }

    }
}
