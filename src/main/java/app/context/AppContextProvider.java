/*
 * Exposes the application Context held by AppContextHolder through one static getter.
 */
package app.context;

import android.content.Context;

import app.context.AppContextHolder;

public class AppContextProvider {
    public static Context getAppContext() {
    	return AppContextHolder.getContext();
    }
}
