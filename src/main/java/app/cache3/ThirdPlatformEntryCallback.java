/*
 * Asks whether a third-platform entry may show, and shows one for a card.
 */
package app.cache3;

public interface ThirdPlatformEntryCallback
{

    boolean show3rdPlatformEntry(BackToAdCard card);
    boolean canShow3rdPlatformEntry();

}
