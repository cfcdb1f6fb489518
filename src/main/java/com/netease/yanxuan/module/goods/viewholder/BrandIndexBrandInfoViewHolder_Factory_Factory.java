/*
 * Dagger factory for BrandIndexBrandInfoViewHolder_Factory. create always returns one shared
 * instance of this factory, while get and newInstance build a fresh view-holder factory on each
 * call.
 */
package com.netease.yanxuan.module.goods.viewholder;

import dagger.internal.Factory;

public final class BrandIndexBrandInfoViewHolder_Factory_Factory implements Factory<BrandIndexBrandInfoViewHolder_Factory> {
  @Override
  public BrandIndexBrandInfoViewHolder_Factory get() {
    return newInstance();
  }

  public static BrandIndexBrandInfoViewHolder_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrandIndexBrandInfoViewHolder_Factory newInstance() {
    return new BrandIndexBrandInfoViewHolder_Factory();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, under the JVM's class initialization rules.
     */
    public static final BrandIndexBrandInfoViewHolder_Factory_Factory INSTANCE = new BrandIndexBrandInfoViewHolder_Factory_Factory();
  }
}
