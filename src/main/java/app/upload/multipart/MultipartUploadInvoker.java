/*
 * Forwards a call to WzpMultiPartStringRequest.appendExtraHeaders_aroundBody0. The constructor
 * passes the argument array to the superclass. c casts entries 0, 1 and 2 of the inherited a to
 * WzpMultiPartStringRequest, WZPUnit and m.a.a.a_2, passes them to that method in that order and
 * returns null. An entry of the wrong type fails with ClassCastException.
 */
package app.upload.multipart;

import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.talnolor.http.wzp.multipart.WzpMultiPartStringRequest;

public class MultipartUploadInvoker extends m.a.b.a.a_2 {

    public MultipartUploadInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object c(Object[] args) {
        WzpMultiPartStringRequest obj = (WzpMultiPartStringRequest) this.a[0];
        WZPUnit unit = (WZPUnit) this.a[1];
        m.a.a.a_2 thisJoinPoint = (m.a.a.a_2) this.a[2];
        WzpMultiPartStringRequest.appendExtraHeaders_aroundBody0(obj, unit, thisJoinPoint);
        return null;
    }
}
