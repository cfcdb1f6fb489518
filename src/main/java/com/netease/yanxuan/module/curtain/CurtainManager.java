package com.netease.yanxuan.module.curtain;

import android.util.SparseArray;
import android.view.View;

import view.ViewFinder;

/**
 * Shows the built curtains one after another in the order of their ids, starting when the
 * listener is set. release on the ViewFinder handed to onShow closes the current one and shows the
 * next; after the last, onFinish is called.
 */
public class CurtainManager implements ViewFinder {

    public interface CurtainListener {
        void onShow(int position, ViewFinder curtain);

        void onFinish();
    }

    private final SparseArray<Curtain> curtains;
    private CurtainListener listener;
    private int index = -1;
    private Curtain current;

    private CurtainManager(SparseArray<Curtain> curtains) {
        this.curtains = curtains;
    }

    public CurtainManager setListener(CurtainListener listener) {
        this.listener = listener;
        showNext();
        return this;
    }

    private void showNext() {
        index++;
        if (index >= curtains.size()) {
            current = null;
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        current = curtains.valueAt(index);
        current.show();
        if (listener != null) {
            listener.onShow(curtains.keyAt(index), this);
        }
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return current == null ? null : current.findViewById(id);
    }

    @Override
    public void release() {
        if (current == null) {
            return;
        }
        current.dismiss();
        showNext();
    }

    public static class CurtainBuilder {
        private final SparseArray<Curtain> curtains = new SparseArray<>();

        public CurtainBuilder addCurtain(int id, Curtain curtain) {
            curtains.put(id, curtain);
            return this;
        }

        public CurtainManager build() {
            return new CurtainManager(curtains);
        }
    }
}
