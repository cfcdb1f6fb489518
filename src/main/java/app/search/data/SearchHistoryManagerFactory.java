/*
 * Exposes one shared factory through Holder, created when Holder is first touched. create() and
 * get() build a new SearchHistoryManager on every call, and each one loads stored history in its
 * constructor.
 */
package app.search.data;

/**
 * DESC：封装成为单例
 */
public final class SearchHistoryManagerFactory implements f.a.b_2<SearchHistoryManager> {

    public static final class Holder {
        public static final SearchHistoryManagerFactory INSTANCE = new SearchHistoryManagerFactory();

        public static SearchHistoryManagerFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SearchHistoryManagerFactory getInstance() {
        return Holder.getInstance();
    }

    public static SearchHistoryManager create() {
        return new SearchHistoryManager();
    }

    @Override
    public SearchHistoryManager get() {
        return create();
    }
}
