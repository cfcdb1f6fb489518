/*
 * Callback interface handed a Context and a local video's path string.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnLocalVideoListener {

    String GET_LOCAL_VIDEO_FLAG = "get_local_video";

    void onLocalVideoSelected(Context context, String path);

}
