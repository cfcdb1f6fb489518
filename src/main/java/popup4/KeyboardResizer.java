/*
 * Shrinks the activity's content view when the visible window frame loses more than a quarter of
 * the root height, and otherwise restores the height measured at first. The constructor takes the
 * first child of the content frame and registers a global layout listener on it. On the first
 * layout the listener records that child's height. On each later layout where the visible bottom
 * has changed, it sets the height in the layout params and requests a new layout.
 */
package popup4;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘遮住超过四分之一的根视图高度时，缩小内容区高度；否则恢复原高度
 */
public class KeyboardResizer {
  public View contentView;
  public int previousBottom;
  public int fullHeight;
  /**
   * Stays true until the first layout callback, so fullHeight is captured once from a measured
   * view rather than at construction.
   */
  public boolean pendingResize = true;
  public FrameLayout.LayoutParams contentParams;

  public KeyboardResizer(Activity activity) {
    ViewGroup container = (FrameLayout) activity.findViewById(android.R.id.content);
    setupLayoutListener(container);
  }

  public final int getVisibleBottom() {
    Rect rect = new Rect();
    contentView.getWindowVisibleDisplayFrame(rect);
    return rect.bottom;
  }

  public final void adjustContentHeight() {
    int visibleHeight = getVisibleBottom();

    // Skipping unchanged bottoms avoids setting the height again on every layout pass, including
    // the one triggered by requestLayout below.
    if (visibleHeight != previousBottom) {
      int rootViewHeight = contentView.getRootView().getHeight();
      int diff = rootViewHeight - visibleHeight;

      // Example: a root height of 2000 and a visible bottom of 1200 give a diff of 800, which is
      // above 500, so the height becomes 1200. A bottom of 1900 gives a diff of 100, so fullHeight
      // is restored.
      if (diff > rootViewHeight / 4) {
        contentParams.height = rootViewHeight - diff;
      } else {
        contentParams.height = fullHeight;
      }
      contentView.requestLayout();
      previousBottom = visibleHeight;
    }
  }

  public final void setupLayoutListener(ViewGroup container) {
    contentView = container.getChildAt(0);
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          public void onGlobalLayout() {
            if (pendingResize) {
              pendingResize = false;
              fullHeight = contentView.getHeight();
              previousBottom = fullHeight;
            }
            adjustContentHeight();
          }
        });
    // The cast requires FrameLayout.LayoutParams; adjustContentHeight writes their height, so this
    // field must be set by the time the listener fires.
    contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
  }

  /**
   * The new instance is not stored; the layout listener registered on the view tree keeps it
   * reachable.
   */
  public static void install(Activity activity) {
    new KeyboardResizer(activity);
  }
}
