/*
 * Entry for the refund picker, exposing an index and a content string.
 */
package refund.picker;

public interface RefundPickerItem {

    int getIndex();

    String getContent();

}
