package com.qiyukf.unicorn.protocol.attach;

/**
 * A JSON object inside an attachment whose @AttachTag fields AttachObjectParser fills.
 */
public interface AttachObject {
}
