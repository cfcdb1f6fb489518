package com.cmic.sso.sdk.codec;

import java.io.IOException;

/**
 * Thrown by StreamCodec.writeBlock when the input has no more blocks; transform ends there.
 */
public class EndOfStreamException extends IOException {
}
