package data.repo;

import java.util.List;

import http.HttpCookie;
import http.HttpUrl;

/**
 * Saves and loads cookie lists keyed by URL.
 */
public interface ItemRepository {

    void save(HttpUrl url, List<HttpCookie> item);

    List<HttpCookie> load(HttpUrl url);

}
