/*
 * Declares storage of OkHttp cookie lists, saved and loaded per request URL.
 */
package data.repo;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface ItemRepository {

    void save(HttpUrl url, List<Cookie> item);

    List<Cookie> load(HttpUrl url);

}
