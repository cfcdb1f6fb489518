/*
 * Declares a single boolean query, pageValid, for implementing classes to answer.
 */
package app.page2;

public interface PageValidable {
    public boolean pageValid();
}
