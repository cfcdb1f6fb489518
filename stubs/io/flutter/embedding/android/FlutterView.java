// Stand-in for Flutter's view, the render mode the app names (the Flutter engine is not rebuilt).
package io.flutter.embedding.android;

public class FlutterView {
    public enum RenderMode {
        texture
    }
}
