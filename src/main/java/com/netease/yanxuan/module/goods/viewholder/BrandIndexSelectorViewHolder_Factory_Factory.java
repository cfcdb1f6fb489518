/*
 * Dagger factory for BrandIndexSelectorViewHolder_Factory. create always returns one shared
 * instance of this factory, while get and newInstance build a fresh view-holder factory on each
 * call.
 */
package com.netease.yanxuan.module.goods.viewholder;

import dagger.internal.Factory;

public final class BrandIndexSelectorViewHolder_Factory_Factory implements Factory<BrandIndexSelectorViewHolder_Factory> {
  @Override
  public BrandIndexSelectorViewHolder_Factory get() {
    return newInstance();
  }

  public static BrandIndexSelectorViewHolder_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrandIndexSelectorViewHolder_Factory newInstance() {
    return new BrandIndexSelectorViewHolder_Factory();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, under the JVM's class initialization rules.
     */
    public static final BrandIndexSelectorViewHolder_Factory_Factory INSTANCE = new BrandIndexSelectorViewHolder_Factory_Factory();
  }
}
