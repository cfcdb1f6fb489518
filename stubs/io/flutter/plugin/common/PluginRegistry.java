// Stand-in for Flutter's old plugin registrar, which hands a plugin its messenger (the Flutter engine is not rebuilt).
package io.flutter.plugin.common;

public interface PluginRegistry {
    interface Registrar {
        BinaryMessenger messenger();
    }
}
