package listener;

/**
 * A rounded-corner layout as the listener it hands itself to; callers call no member on it.
 */
public interface RoundLayoutListener {
}
