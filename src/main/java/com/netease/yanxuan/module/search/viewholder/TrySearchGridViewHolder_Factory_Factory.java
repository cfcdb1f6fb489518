package com.netease.yanxuan.module.search.viewholder;

import app.search.track.SearchTracker;

import events.EventNotifier;

import pt.a_2;

import ss.b_2;

/**
 * Builds the grid holder factory from two sources. Both are passed on unresolved and are only
 * fetched when a holder is created.
 */
public final class TrySearchGridViewHolder_Factory_Factory implements b_2<TrySearchGridViewHolder_Factory> {
  private final a_2<SearchTracker> statisticsProvider;

  private final a_2<EventNotifier> listenerProvider;

  public TrySearchGridViewHolder_Factory_Factory(a_2<SearchTracker> statisticsProvider,
      a_2<EventNotifier> listenerProvider) {
    this.statisticsProvider = statisticsProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public TrySearchGridViewHolder_Factory get() {
    // A new factory is returned per call. The argument order, tracker then listener, must match
    // the factory constructor.
    return newInstance(statisticsProvider, listenerProvider);
  }

  public static TrySearchGridViewHolder_Factory_Factory create(
      a_2<SearchTracker> statisticsProvider, a_2<EventNotifier> listenerProvider) {
    return new TrySearchGridViewHolder_Factory_Factory(statisticsProvider, listenerProvider);
  }

  public static TrySearchGridViewHolder_Factory newInstance(
      a_2<SearchTracker> statisticsProvider, a_2<EventNotifier> listenerProvider) {
    return new TrySearchGridViewHolder_Factory(statisticsProvider, listenerProvider);
  }
}
