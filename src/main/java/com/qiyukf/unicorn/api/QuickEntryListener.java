package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.unicorn.model.IQuickEntry;

/**
 * Told when the user taps a quick entry in the chat of a shop.
 */
public interface QuickEntryListener {
    void onClick(Context context, String shopId, IQuickEntry quickEntry);
}
