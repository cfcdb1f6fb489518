/*
 * Dagger factory for RecGoodHeaderViewHolder_Factory, which needs no dependencies. create returns
 * one shared instance, held in a nested class that is initialized on first use, while get and
 * newInstance each build a new holder factory.
 */
package com.netease.yanxuan.module.search.viewholder;

import dagger.internal.Factory;

public final class RecGoodHeaderViewHolder_Factory_Factory implements Factory<RecGoodHeaderViewHolder_Factory> {
  @Override
  public RecGoodHeaderViewHolder_Factory get() {
    return newInstance();
  }

  public static RecGoodHeaderViewHolder_Factory_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static RecGoodHeaderViewHolder_Factory newInstance() {
    return new RecGoodHeaderViewHolder_Factory();
  }

  public static final class InstanceHolder {
    public static final RecGoodHeaderViewHolder_Factory_Factory INSTANCE = new RecGoodHeaderViewHolder_Factory_Factory();

    public static RecGoodHeaderViewHolder_Factory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
