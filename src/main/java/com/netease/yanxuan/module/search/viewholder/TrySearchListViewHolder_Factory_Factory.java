/*
 * Dagger factory that builds TrySearchListViewHolder_Factory objects, passing along the tracker
 * and notifier providers without resolving them.
 */
package com.netease.yanxuan.module.search.viewholder;

import app.search.track.SearchTracker;

import events.EventNotifier;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrySearchListViewHolder_Factory_Factory implements Factory<TrySearchListViewHolder_Factory> {
  private final Provider<SearchTracker> statisticsProvider;

  private final Provider<EventNotifier> listenerProvider;

  public TrySearchListViewHolder_Factory_Factory(Provider<SearchTracker> statisticsProvider,
      Provider<EventNotifier> listenerProvider) {
    this.statisticsProvider = statisticsProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public TrySearchListViewHolder_Factory get() {
    // Each get call returns a new list holder factory, and no instance is kept.
    return newInstance(statisticsProvider, listenerProvider);
  }

  /**
   * Static construction path that keeps the tracker provider first and the notifier provider
   * second, matching the constructor.
   */
  public static TrySearchListViewHolder_Factory_Factory create(
      Provider<SearchTracker> statisticsProvider, Provider<EventNotifier> listenerProvider) {
    return new TrySearchListViewHolder_Factory_Factory(statisticsProvider, listenerProvider);
  }

  /**
   * Builds the list holder factory directly from the two providers, in the same
   * tracker-then-notifier order as its constructor.
   */
  public static TrySearchListViewHolder_Factory newInstance(
      Provider<SearchTracker> statisticsProvider, Provider<EventNotifier> listenerProvider) {
    return new TrySearchListViewHolder_Factory(statisticsProvider, listenerProvider);
  }
}
