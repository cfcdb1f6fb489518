package backpress;

/**
 * Gets the back key first; returns true when it used it.
 */
public interface OnBackPressedInterceptor {

    boolean intercept();
}
