/*
 * Coordinates one option panel across feed items through a single process-wide PanelState that
 * every controller shares. show records which tagged panel is visible and hides the previously
 * shown one when the tag changes; scrolling past a small distance or calling hidePanel clears it.
 * Separately, tryClaim lets one panel take the pending slot only while the state is enabled, and
 * release empties that slot and turns further claims off.
 */
package app.home.feed.tangram;

import com.netease.talnolor.db.talnolor.GlobalInfo;

import app.util3.ScreenUtil;

public class OptionPanelController {
    /**
     * Accumulated scrolling beyond this, 6dp in pixels, hides the visible panel; at density 3 that
     * is 18px.
     */
    public static final int DIVIDER_THRESHOLD = ScreenUtil.dpToPx(6.0f);

    public int selectedIndex;
    public int scrollDistance;
    public OptionPanelListener listener;
    public PanelState panelState = PanelState.obtain();

    public boolean opened;
    public int itemCount;
    public static final class PanelState {

        public boolean enabled;
        public Object tag;
        public OptionPanel visiblePanel;
        public OptionPanel pendingPanel;

        public PanelState() {
            // after check guesslike guideview, enabled can be set false
            enabled = !GlobalInfo.isShowGuesslikeGuide();
        }

        public static OptionPanel getVisiblePanel(PanelState panelState) {
            return panelState.visiblePanel;
        }

        public static PanelState obtain() {
            return StateHolder.getInstance();
        }

        public void clear() {
            //active
            visiblePanel = null;
            //active
            tag = null;
            //may privous not finish
            pendingPanel = null;
        }

        public boolean isTagged(Object tagObject) {
            // Matches by identity; a null tag never counts as current.
            return tagObject != null && tagObject == tag;
        }

        public void hideCurrent() {
            if (pendingPanel != null) {
                pendingPanel.dismiss();
            }
        }

        public boolean tryOccupy(OptionPanel currentPort) {
            // Only one holder at a time: a claim fails while another panel is pending or once the
            // state is disabled.
            if (pendingPanel == null && enabled) {
                pendingPanel = currentPort;
                return true;
            }
            return false;
        }

        public void releaseOwner() {
            pendingPanel = null;
            // Nothing in this class sets enabled back to true, so after a release every later
            // claim on this shared instance fails.
            enabled = false;
            GlobalInfo.setShowGuesslikeGuide(true);
        }

        public void setCurrent(Object tagObject, OptionPanel panel) {
            // Showing again under the same tag only replaces the panel reference and hides
            // nothing.
            if (tag != tagObject && visiblePanel != null) {
                visiblePanel.setOptionPanelVisible(false);
            }
            tag = tagObject;
            visiblePanel = panel;
        }

        public static class StateHolder {
            public static final PanelState INSTANCE = new PanelState();

            public static PanelState getInstance() {
                return INSTANCE;
            }
        }
    }

    public interface OptionPanelListener {
        void onVisibilityChanged(boolean visible);
    }

    public void setListener(OptionPanelListener listener) {
        this.listener = listener;
    }

    public boolean tryClaim(OptionPanel port) {
        return panelState.tryOccupy(port);
    }

    public void release() {
        panelState.releaseOwner();
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void show(Object tag, OptionPanel panel, int index) {
        panelState.setCurrent(tag, panel);
        selectedIndex = index;
        scrollDistance = 0;
    }

    public void onScroll(int dy) {
        if (PanelState.getVisiblePanel(panelState) == null) {
            return;
        } else {
            // Absolute deltas are summed so scrolling up and down both count: with an 18px
            // threshold, dy 10 then -10 gives 20, which resets the count and clears the visible
            // panel through show(null, null, -1).
            scrollDistance += Math.abs(dy);
            if (scrollDistance > DIVIDER_THRESHOLD) {
                scrollDistance = 0;
                show(null, null, -1);
            }
        }
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void hidePanel(boolean animation) {
        int lastSelectedIndex = selectedIndex;
        panelState.clear();
        selectedIndex = -1;
        scrollDistance = 0;

        if (animation && listener != null) {
            // Reports true only when a panel was selected within the last 12 items: with itemCount
            // 30, index 20 gives 30-1-20 = 9 and so true, while index 10 gives 19 and so false.
            listener.onVisibilityChanged(lastSelectedIndex >= 0 && itemCount - 1 - lastSelectedIndex < 12);
        }
    }

    public boolean isCurrent(Object tag) {
        return panelState.isTagged(tag);
    }

    public boolean isOpened() {
        return opened;
    }

    public void dismissPrevious() {
        panelState.hideCurrent();
    }
}
