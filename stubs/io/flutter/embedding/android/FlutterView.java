// Stand-in for Flutter's view, the render mode the app names.
package io.flutter.embedding.android;

public class FlutterView {
    public enum RenderMode {
        texture
    }
}
