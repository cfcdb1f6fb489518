package app.listener;

/**
 * Marks a view holder that hosts item events; callers call no member on it.
 */
public interface EventHost {
}
