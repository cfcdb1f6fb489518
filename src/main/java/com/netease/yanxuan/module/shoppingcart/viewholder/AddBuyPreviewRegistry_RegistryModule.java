/*
 * Each abstract method pairs a concrete type with the interface it can be supplied as: the
 * AdapterDelegate as the ResultAdapterConfig for registry items, and each view holder factory
 * class as the ViewHolderFactory of its view holder. Because the constructor is private, no
 * outside class can instantiate or subclass it.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import com.github.alveren.viewholder.ViewHolderFactory;

import registry.ResultAdapterConfig;

public abstract class AddBuyPreviewRegistry_RegistryModule {
  private AddBuyPreviewRegistry_RegistryModule() {}

  public abstract ResultAdapterConfig<
    AddBuyPreviewRegistry.Item
  > bindAdapterDelegate(
    AddBuyPreviewRegistry_Impl.AdapterDelegate impl);

  public abstract ViewHolderFactory<AddBuyPreviewGoodViewHolder> bind_com_netease_talnolor_module_shoppingcart_viewholder_AddBuyPreviewGoodViewHolder(
    AddBuyPreviewGoodViewHolder_Factory impl);

  public abstract ViewHolderFactory<AddBuyPreviewViewAllViewHolder> bind_com_netease_talnolor_module_shoppingcart_viewholder_AddBuyPreviewViewAllViewHolder(
    AddBuyPreviewViewAllViewHolder_Factory impl);
}
