// Stand-in for Flutter's standard message codec, named by the app's message channel (the Flutter engine is not rebuilt).
package io.flutter.plugin.common;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
