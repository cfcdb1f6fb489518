/*
 * Lets a page report whether its current contents are valid.
 */
package app.ui.page;

public interface PageChecker {
	boolean pageValid();
}
