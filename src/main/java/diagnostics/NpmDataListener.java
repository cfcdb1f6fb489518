/*
 * Receives each record's JSON; OkHttpNpmThread calls it on its worker thread.
 */
package diagnostics;

public interface NpmDataListener {
    void onData(String json);
}
