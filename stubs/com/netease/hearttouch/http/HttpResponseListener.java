// Stub: stands in for the maker's HTTP library's listener type: a class that takes the library's responses; the app's implementers override nothing of it.
package com.netease.hearttouch.http;

public interface HttpResponseListener {
}
