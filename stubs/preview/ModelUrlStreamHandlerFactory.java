// Stand-in for the 3D model engine's URL handler factory (org.andresoviedo android-3D-model-engine, not served; a
// renderer is not rebuilt): the engine's own model address schemes are not needed by the stand-in scene, so every
// protocol keeps the JVM's default handler.
package preview;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class ModelUrlStreamHandlerFactory implements URLStreamHandlerFactory {

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        return null;
    }
}
