package com.netease.yanxuan.module.search.viewholder;

import app.search.track.SearchTracker;

import events.EventNotifier;

import pt.a_2;

import ss.b_2;

/**
 * Builds the list holder factory from two sources. Both are passed on unresolved and are only
 * fetched when a holder is created.
 */
public final class TrySearchListViewHolder_Factory_Factory implements b_2<TrySearchListViewHolder_Factory> {
  private final a_2<SearchTracker> statisticsProvider;

  private final a_2<EventNotifier> listenerProvider;

  public TrySearchListViewHolder_Factory_Factory(a_2<SearchTracker> statisticsProvider,
      a_2<EventNotifier> listenerProvider) {
    this.statisticsProvider = statisticsProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public TrySearchListViewHolder_Factory get() {
    // A new factory is returned per call. The argument order, tracker then listener, must match
    // the factory constructor.
    return newInstance(statisticsProvider, listenerProvider);
  }

  public static TrySearchListViewHolder_Factory_Factory create(
      a_2<SearchTracker> statisticsProvider, a_2<EventNotifier> listenerProvider) {
    return new TrySearchListViewHolder_Factory_Factory(statisticsProvider, listenerProvider);
  }

  public static TrySearchListViewHolder_Factory newInstance(
      a_2<SearchTracker> statisticsProvider, a_2<EventNotifier> listenerProvider) {
    return new TrySearchListViewHolder_Factory(statisticsProvider, listenerProvider);
  }
}
