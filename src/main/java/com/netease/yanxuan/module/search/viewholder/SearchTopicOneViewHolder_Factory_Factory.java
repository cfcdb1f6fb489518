/*
 * Produces SearchTopicOneViewHolder_Factory objects for Dagger. The static create() wraps a
 * Provider<EventNotifier>, and get() and newInstance() pass that provider on unresolved, deferring
 * notifier lookup until a view holder is built.
 */
package com.netease.yanxuan.module.search.viewholder;

import events.EventNotifier;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchTopicOneViewHolder_Factory_Factory implements Factory<SearchTopicOneViewHolder_Factory> {
  private final Provider<EventNotifier> listenerProvider;

  public SearchTopicOneViewHolder_Factory_Factory(Provider<EventNotifier> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public SearchTopicOneViewHolder_Factory get() {
    // Each call returns a new view-holder factory that shares the same provider.
    return newInstance(listenerProvider);
  }

  public static SearchTopicOneViewHolder_Factory_Factory create(
      Provider<EventNotifier> listenerProvider) {
    return new SearchTopicOneViewHolder_Factory_Factory(listenerProvider);
  }

  public static SearchTopicOneViewHolder_Factory newInstance(
      Provider<EventNotifier> listenerProvider) {
    return new SearchTopicOneViewHolder_Factory(listenerProvider);
  }
}
