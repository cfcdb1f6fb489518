/*
 * Dagger factory for SearchHistory that builds a new instance on every get or create call, and
 * each instance reloads the saved history in its constructor.
 */
package search;

import dagger.internal.Factory;

public final class SearchHistoryFactory implements Factory<SearchHistory> {
  public static final class Holder {
    public static final SearchHistoryFactory INSTANCE = new SearchHistoryFactory();

    public static SearchHistoryFactory getInstance() {
      return INSTANCE;
    }
  }

  public static SearchHistoryFactory getInstance() {
    return Holder.getInstance();
  }

  public static SearchHistory create() {
    return new SearchHistory();
  }

  @Override
  public SearchHistory get() {
    return create();
  }
}
