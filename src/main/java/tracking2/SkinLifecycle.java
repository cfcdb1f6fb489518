package tracking2;

/**
 * The skin host that a LifecycleTracker is created for (TrackerFactory.create); ActivitySkinDelegate is one.
 */
public interface SkinLifecycle {
}
