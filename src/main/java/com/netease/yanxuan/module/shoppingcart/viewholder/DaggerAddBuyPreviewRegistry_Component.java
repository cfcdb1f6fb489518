/*
 * Builds the adapter configuration for the add-buy preview list from three callbacks supplied by
 * the caller: a supplier of the current cart group, an add-buy click handler that takes a view and
 * a cart item, and a view-all click handler that takes a view. ComponentFactory.create null-checks
 * the callbacks and constructs the component, and its initialize wraps each callback in a
 * Provider. adapterDelegate then returns a new AddBuyPreviewRegistry_Impl.AdapterDelegate built
 * from two view holder factories. The goods factory receives the cart group and add-buy providers,
 * and the view-all factory receives the view-all click provider.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.view.View;

import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import registry.ResultAdapterConfig;

public final class DaggerAddBuyPreviewRegistry_Component implements AddBuyPreviewRegistry.Component {
    private Provider<Function2<? super View, ? super CartItemVO, Unit>> addBuyListenerProvider;
    private final DaggerAddBuyPreviewRegistry_Component component;
    private Provider<Function0<? extends CartGroupVO>> cartGroupProvider;
    private Provider<Function1<? super View, Unit>> viewAllClickListenerProvider;

    private DaggerAddBuyPreviewRegistry_Component(Function0<? extends CartGroupVO> function0, Function2<? super View, ? super CartItemVO, Unit> function2, Function1<? super View, Unit> function1) {
        this.component = this;
        initialize(function0, function2, function1);
    }

    private void initialize(Function0<? extends CartGroupVO> function0, Function2<? super View, ? super CartItemVO, Unit> function2, Function1<? super View, Unit> function1) {
        // InstanceFactory.create wraps the given object so each provider returns that same
        // callback on every get. All three fields must be set here before any adapterDelegate call
        // reads them.
        this.cartGroupProvider = InstanceFactory.create(function0);
        this.addBuyListenerProvider = InstanceFactory.create(function2);
        this.viewAllClickListenerProvider = InstanceFactory.create(function1);
    }

    @Override
    public ResultAdapterConfig<AddBuyPreviewRegistry.Item> adapterDelegate() {
        return adapterDelegate2();
    }

    /**
     * Each call creates a new AdapterDelegate with new view holder factories. Only the providers,
     * and so the callbacks, are shared between calls.
     */
    private AddBuyPreviewRegistry_Impl.AdapterDelegate adapterDelegate2() {
        return new AddBuyPreviewRegistry_Impl.AdapterDelegate(addBuyPreviewGoodViewHolder_Factory(), addBuyPreviewViewAllViewHolder_Factory());
    }

    private AddBuyPreviewGoodViewHolder_Factory addBuyPreviewGoodViewHolder_Factory() {
        return new AddBuyPreviewGoodViewHolder_Factory(this.cartGroupProvider, this.addBuyListenerProvider);
    }

    private AddBuyPreviewViewAllViewHolder_Factory addBuyPreviewViewAllViewHolder_Factory() {
        return new AddBuyPreviewViewAllViewHolder_Factory(this.viewAllClickListenerProvider);
    }

    /**
     * Callers get a ComponentFactory here and pass all three callbacks to its create method.
     */
    public static AddBuyPreviewRegistry.Component.Factory factory() {
        return new ComponentFactory();
    }

    public static final class ComponentFactory implements AddBuyPreviewRegistry.Component.Factory {
        public ComponentFactory() {
        }

        @Override
        public AddBuyPreviewRegistry.Component create(Function0<? extends CartGroupVO> function0, Function2<? super View, ? super CartItemVO, Unit> function2, Function1<? super View, Unit> function1) {
            // All three callbacks are checked to be non-null before the component is built.
            Preconditions.checkNotNull(function0);
            Preconditions.checkNotNull(function2);
            Preconditions.checkNotNull(function1);
            return new DaggerAddBuyPreviewRegistry_Component(function0, function2, function1);
        }
    }
}
