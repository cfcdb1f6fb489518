// Stand-in for the vivo push SDK's switch callback (the push service is not rebuilt).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
