/*
 * Pairs two ClassSource entries and forwards every activity, fragment and flag query to whichever
 * one current() picks. setSecond can lay an override over first, or remove it, without replacing
 * first.
 */
package media.thumbnail.holder;

/**
 * 用于记录组合索引资源，根据类的前后优先实现接口能力
 *
 *
 */
public class ClassPair {
    public ClassSource first;
    public ClassSource second;

    public ClassPair(ClassSource first, ClassSource second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Every getter uses second when it is non-null and falls back to first otherwise, so first
     * must be non-null whenever second is null.
     */
    public ClassSource getFirst() {
        return this.first;
    }

    /**
     * After setSecond(null), first answers again; while second is set, first is not consulted by
     * any getter except getFirst.
     */
    public ClassSource current() {
        return this.second != null ? this.second : this.first;
    }

    public Class getPickActivityClass() {
        return current().getPickActivity();
    }

    public Class getSinglePreviewActivityClass() {
        return current().getSinglePreviewActivity();
    }

    public Class getPreviewActivityClass() {
        return current().getMultiPreviewActivity();
    }

    public Class getCropActivityClass() {
        return current().getCropActivity();
    }

    public boolean isEnabled() {
        return current().isEnabled();
    }

    public Class getCameraFragmentClass() {
        return current().getCameraFragment();
    }

    public boolean isCropEnabled() {
        return current().isCropEnabled();
    }

    /**
     * Takes effect at once for every later getter call, since nothing is cached.
     */
    public void setSecond(ClassSource second) {
        this.second = second;
    }
}
