package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.view.View;

import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

import ct.c;
import ct.d_2;

import delegate.AdapterDelegate;

import ju.l_2;
import ju.p_2;

import wt.a_2;

import yt.j_2;

/**
 * Built only through factory().create, since the constructor is private. Holds the three callbacks
 * from create and hands them to every adapter delegate it builds.
 */
public final class DaggerAddBuyPreviewRegistry_Component implements AddBuyPreviewRegistry.Component {
    private a_2<p_2<? super View, ? super CartItemVO, j_2>> addBuyListenerProvider;
    private final DaggerAddBuyPreviewRegistry_Component component;
    private a_2<ju.a_2<? extends CartGroupVO>> cartGroupProvider;
    private a_2<l_2<? super View, j_2>> viewAllClickListenerProvider;

    private DaggerAddBuyPreviewRegistry_Component(ju.a_2<? extends CartGroupVO> function0, p_2<? super View, ? super CartItemVO, j_2> function2, l_2<? super View, j_2> function1) {
        this.component = this;
        initialize(function0, function2, function1);
    }

    private void initialize(ju.a_2<? extends CartGroupVO> function0, p_2<? super View, ? super CartItemVO, j_2> function2, l_2<? super View, j_2> function1) {
        this.cartGroupProvider = c.a(function0);
        this.addBuyListenerProvider = c.a(function2);
        this.viewAllClickListenerProvider = c.a(function1);
    }

    @Override
    public AdapterDelegate<AddBuyPreviewRegistry.Item> adapterDelegate() {
        return adapterDelegate2();
    }

    /**
     * Every call builds a new delegate with new view-holder factories. All of them share the three
     * providers set in initialize.
     */
    private AddBuyPreviewRegistry_Impl.AdapterDelegate adapterDelegate2() {
        return new AddBuyPreviewRegistry_Impl.AdapterDelegate(addBuyPreviewGoodViewHolder_Factory(), addBuyPreviewViewAllViewHolder_Factory());
    }

    /**
     * Good-item holders get the cart group supplier and the add-buy listener. The view-all holder
     * gets only its click listener.
     */
    private AddBuyPreviewGoodViewHolder_Factory addBuyPreviewGoodViewHolder_Factory() {
        return new AddBuyPreviewGoodViewHolder_Factory(this.cartGroupProvider, this.addBuyListenerProvider);
    }

    private AddBuyPreviewViewAllViewHolder_Factory addBuyPreviewViewAllViewHolder_Factory() {
        return new AddBuyPreviewViewAllViewHolder_Factory(this.viewAllClickListenerProvider);
    }

    public static AddBuyPreviewRegistry.Component.Factory factory() {
        return new ComponentFactory();
    }

    public static final class ComponentFactory implements AddBuyPreviewRegistry.Component.Factory {
        public ComponentFactory() {
        }

        @Override
        public AddBuyPreviewRegistry.Component create(ju.a_2<? extends CartGroupVO> function0, p_2<? super View, ? super CartItemVO, j_2> function2, l_2<? super View, j_2> function1) {
            // All three callbacks pass through d_2.b before the component is built.
            d_2.b(function0);
            d_2.b(function2);
            d_2.b(function1);
            return new DaggerAddBuyPreviewRegistry_Component(function0, function2, function1);
        }
    }
}
