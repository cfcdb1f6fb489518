/*
 * Contract for a picker option exposing an integer index and text content.
 */
package app.refund.picker;

public interface PickerItem {

    int getIndex();

    String getContent();
}
