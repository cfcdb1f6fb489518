/*
 * Tracks a per-list guide over option panels that hides once the list scrolls past a small
 * distance. It also reports, on dismissal, whether the guide sat near the list's end. Panel
 * binding lives in GuideState, one static instance shared by every OptionGuideHelper, so binding
 * in one list hides the panel bound by another. GuideState also admits a single attached panel for
 * the one-time guide, and reset disables it and stores that it was shown.
 */
package guesslike;

import com.netease.talnolor.db.talnolor.GlobalInfo;

import app.util.ScreenUtils2;

/**
 * 猜你喜欢指引
 *
 */
public class OptionGuideHelper {

    /**
     * Accumulated scroll, in pixels, that dismisses the guide; 6 dp converted at class load.
     */
    public static final int scrollThreshold = ScreenUtils2.dp2px(6);

    public int scrollDistance;

    public int itemCount;

    public GuideVisibilityListener visibilityListener;

    public GuideState guideState = GuideState.getInstance();

    /**
     * checkGuide reaches the attached panel only when this value is false.
     */
    public boolean optionGuideEnabled = GlobalInfo.isPrivacyTourist();

    /**
     * 当前展示引导的Position
     */
    public int guidePosition;

    public boolean guideShown;

    public static final class GuideState {

        public OptionPanel panel;

        /**
         * True only while the stored flag says the guide has not been shown yet.
         */
        public boolean enabled = !GlobalInfo.isShowGuesslikeGuide();

        /**
         * Only the first panel attached while enabled is kept here; later attempts are refused
         * until reset clears it.
         */
        public OptionPanel attachedPanel;

        public Object boundTarget;

        public static GuideState getInstance() {
            return GuideState.GuideStateHolder.getInstance();
        }

        public GuideState() {

        }

        public void clear() {
            panel = null;
            boundTarget = null;
            attachedPanel = null;
        }

        public boolean isBoundTo(Object bindTarget) {
            // A null target never matches, even when nothing is bound.
            return bindTarget != null && bindTarget == boundTarget;
        }

        public void notifyGuideCheck(boolean enabled) {
            if (!enabled) {
                if (attachedPanel != null) {
                    attachedPanel.checkOptionGuide();
                }
            }
        }

        /**
         * Hides the old panel only when the target changes; rebinding the same target just swaps
         * the panel reference.
         */
        public void bind(Object target, OptionPanel panel) {
            if (boundTarget != target) {
                if (this.panel != null) {
                    this.panel.setOptionPanelVisible(false);
                }
            }
            this.panel = panel;
            boundTarget = target;
        }

        public boolean attachPanel(OptionPanel optionPanel) {
            if (attachedPanel == null) {
                if (enabled) {
                    attachedPanel = optionPanel;
                    return true;
                }
            }
            return false;
        }

        public void reset() {
            attachedPanel = null;
            enabled = false;
            // 标记已展示过猜你喜欢指引
            GlobalInfo.setShowGuesslikeGuide(true);
        }

        public static class GuideStateHolder {
            public static final GuideState INSTANCE = new GuideState();

            public static GuideState getInstance() {
                return INSTANCE;
            }
        }
    }

    /**
     * 指引展示状态监听事件
     */
    public interface GuideVisibilityListener {
        /**
         * 指引组件展示状态改变
         */
        void onGuideVisibilityChanged(boolean isVisible);
    }

    public OptionGuideHelper() {

    }

    public void showGuide(Object bindTarget, OptionPanel panel, int position) {
        guideState.bind(bindTarget, panel);
        guidePosition = position;
        scrollDistance = 0;
    }

    /**
     * For example, with 40 items, position 30 gives 40 - 1 - 30 = 9 < 12, so true; position 20
     * gives 19, so false; and -1 always gives false.
     */
    public void dismissGuide(boolean checkShownGuide) {
        // 引导位置距列表末尾不足 12 项时通知监听者
        int oldPosition = guidePosition;
        guideState.clear();
        guidePosition = -1;
        scrollDistance = 0;
        if (checkShownGuide && visibilityListener != null) {
            visibilityListener.onGuideVisibilityChanged(
                    oldPosition >= 0 && itemCount - 1 - oldPosition < 12);
        }

    }

    public boolean isGuideTarget(Object target) {
        return guideState.isBoundTo(target);
    }

    /**
     * Distance counts only while a panel is bound, summing absolute dy in both directions. For
     * example, with an 18 px threshold, scrolls of 10 then 10 reach 20 and dismiss on the second.
     */
    public void onScrolled(int dy) {
        // 检测到列表滑动时隐藏
        if (guideState.panel != null) {
            scrollDistance += Math.abs(dy);
            if (scrollDistance > scrollThreshold) {
                scrollDistance = 0;
                // Unbinding also hides the bound panel through GuideState.bind and restarts the
                // distance count.
                showGuide(null, null, -1);
            }
        }
    }

    public boolean isGuideShown() {
        return guideShown;
    }

    public void checkGuide() {
        guideState.notifyGuideCheck(optionGuideEnabled);
    }

    public boolean attachPanel(OptionPanel panel) {
        return guideState.attachPanel(panel);
    }

    public void resetPanel() {
        guideState.reset();
    }

    public void setVisibilityListener(GuideVisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setItemCount(int count) {
        itemCount = count;
    }

    public void setGuideShown(boolean shown) {
        guideShown = shown;
    }
}
