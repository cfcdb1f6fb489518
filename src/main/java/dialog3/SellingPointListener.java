package dialog3;

/**
 * Gets the text of a selling-point tag tapped in a first comment, for the append comment beside it.
 */
public interface SellingPointListener {

    void onSellingPointClick(String text);
}
