// Stand-in for Flutter's message pipe to Dart (the Flutter engine is not rebuilt): no Dart code runs on this host, so nothing is carried.
package io.flutter.plugin.common;

public class BinaryMessenger {
}
