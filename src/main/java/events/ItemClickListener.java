/*
 * Receives the position of a clicked item and whether the click was a long one.
 */
package events;

public interface ItemClickListener {
   void itemClick(int position, boolean isLongClick);
}
