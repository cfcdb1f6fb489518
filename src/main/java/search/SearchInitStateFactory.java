/*
 * Dagger factory for SearchInitState; each get or create builds a new instance, and each instance
 * sends its own start-up search request from its constructor.
 */
package search;

import dagger.internal.Factory;

public final class SearchInitStateFactory implements Factory<SearchInitState> {
  public static final class Holder {
    public static final SearchInitStateFactory INSTANCE = new SearchInitStateFactory();

    public static SearchInitStateFactory getInstance() {
      return INSTANCE;
    }
  }

  public static SearchInitStateFactory getInstance() {
    return Holder.getInstance();
  }

  public static SearchInitState create() {
    return new SearchInitState();
  }

  @Override
  public SearchInitState get() {
    return create();
  }
}
