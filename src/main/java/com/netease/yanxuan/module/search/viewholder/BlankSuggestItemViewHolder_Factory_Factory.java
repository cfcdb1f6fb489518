/*
 * Wraps an EventNotifier provider so that each get call can produce a new
 * BlankSuggestItemViewHolder_Factory. The provider is passed through as is and is never queried
 * here.
 */
package com.netease.yanxuan.module.search.viewholder;

import events.EventNotifier;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BlankSuggestItemViewHolder_Factory_Factory implements Factory<BlankSuggestItemViewHolder_Factory> {
  private final Provider<EventNotifier> listenerProvider;

  public BlankSuggestItemViewHolder_Factory_Factory(Provider<EventNotifier> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  /**
   * A new factory is built on each call and never shared between calls. The static create and
   * newInstance methods give the same results without a wrapper instance.
   */
  @Override
  public BlankSuggestItemViewHolder_Factory get() {
    return newInstance(listenerProvider);
  }

  public static BlankSuggestItemViewHolder_Factory_Factory create(
      Provider<EventNotifier> listenerProvider) {
    return new BlankSuggestItemViewHolder_Factory_Factory(listenerProvider);
  }

  public static BlankSuggestItemViewHolder_Factory newInstance(Provider<EventNotifier> listenerProvider) {
    return new BlankSuggestItemViewHolder_Factory(listenerProvider);
  }
}
