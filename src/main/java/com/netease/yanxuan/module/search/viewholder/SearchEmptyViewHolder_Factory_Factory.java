/*
 * Supplies SearchEmptyViewHolder_Factory objects through the Dagger Factory interface. create()
 * hands back one shared instance of this class, while each get() builds a fresh view-holder
 * factory that takes no arguments.
 */
package com.netease.yanxuan.module.search.viewholder;

import dagger.internal.Factory;

public final class SearchEmptyViewHolder_Factory_Factory implements Factory<SearchEmptyViewHolder_Factory> {
  @Override
  public SearchEmptyViewHolder_Factory get() {
    return newInstance();
  }

  public static SearchEmptyViewHolder_Factory_Factory create() {
    return InstanceHolder.instance();
  }

  public static SearchEmptyViewHolder_Factory newInstance() {
    return new SearchEmptyViewHolder_Factory();
  }

  /**
   * Lazy holder: INSTANCE is built only when this nested class is first touched, which happens on
   * the first create() call.
   */
  public static final class InstanceHolder {
    public static final SearchEmptyViewHolder_Factory_Factory INSTANCE = new SearchEmptyViewHolder_Factory_Factory();

    public static SearchEmptyViewHolder_Factory_Factory instance() {
      return INSTANCE;
    }
  }
}
