// Stand-in for the 3D model engine's event listener (org.andresoviedo android-3D-model-engine, not served): the
// engine's views and controllers hand each other their events through it.
package event;

import java.util.EventObject;

public interface EventListener {
    boolean onEvent(EventObject event);
}
