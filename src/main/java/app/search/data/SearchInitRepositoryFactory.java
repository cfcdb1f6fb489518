/*
 * Exposes one shared factory through Holder, initialised on first access to Holder. create() and
 * get() make a new SearchInitRepository on each call, and every new repository fires its own
 * search-init request.
 */
package app.search.data;

/**
 * DESC：封装成为单例
 */
public final class SearchInitRepositoryFactory implements f.a.b_2<SearchInitRepository> {

    public static final class Holder {
        public static final SearchInitRepositoryFactory INSTANCE = new SearchInitRepositoryFactory();

        public static SearchInitRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SearchInitRepositoryFactory getInstance() {
        return Holder.getInstance();
    }

    public static SearchInitRepository create() {
        return new SearchInitRepository();
    }

    @Override
    public SearchInitRepository get() {
        return create();
    }
}
