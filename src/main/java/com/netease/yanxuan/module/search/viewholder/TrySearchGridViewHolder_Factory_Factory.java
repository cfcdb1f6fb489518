package com.netease.yanxuan.module.search.viewholder;

import app.search.track.SearchTracker;

import events.EventNotifier;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory that builds TrySearchGridViewHolder_Factory objects, passing along the tracker
 * and notifier providers without resolving them.
 */
public final class TrySearchGridViewHolder_Factory_Factory implements Factory<TrySearchGridViewHolder_Factory> {
  private final Provider<SearchTracker> statisticsProvider;

  private final Provider<EventNotifier> listenerProvider;

  public TrySearchGridViewHolder_Factory_Factory(Provider<SearchTracker> statisticsProvider,
      Provider<EventNotifier> listenerProvider) {
    this.statisticsProvider = statisticsProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public TrySearchGridViewHolder_Factory get() {
    // Each get call returns a new grid holder factory, and no instance is kept.
    return newInstance(statisticsProvider, listenerProvider);
  }

  /**
   * Static construction path that keeps the tracker provider first and the notifier provider
   * second, matching the constructor.
   */
  public static TrySearchGridViewHolder_Factory_Factory create(
      Provider<SearchTracker> statisticsProvider, Provider<EventNotifier> listenerProvider) {
    return new TrySearchGridViewHolder_Factory_Factory(statisticsProvider, listenerProvider);
  }

  /**
   * Builds the grid holder factory directly from the two providers, in the same
   * tracker-then-notifier order as its constructor.
   */
  public static TrySearchGridViewHolder_Factory newInstance(
      Provider<SearchTracker> statisticsProvider, Provider<EventNotifier> listenerProvider) {
    return new TrySearchGridViewHolder_Factory(statisticsProvider, listenerProvider);
  }
}
