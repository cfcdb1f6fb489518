/*
 * Contract for a floating overlay that can open, close, minimize, move and restore.
 */
package app.floatwindow;

import android.view.View;

public interface FloatLayer {

    public void open();

    public void close();

    public void minimize();

    public void move(View view, float dx, float dy);

    public void restore();

}
