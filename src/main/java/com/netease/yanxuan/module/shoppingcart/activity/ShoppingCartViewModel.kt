/*
 * Holds the shopping cart screen's state as Compose snapshot state and changes it through
 * suspended server requests launched in viewModelScope. Nearly every cart action follows one
 * pattern: show progress, send a request, pass any returned CartVO to applyCartVo, report a
 * RequestException through ErrorHandler, then hide progress. applyCartVo is the single point where
 * a server cart becomes the observed cart: it keeps edit-mode checks, fills the local fields and
 * posts the new tab badge count. Checkout runs submitOrder, then an optional coupon activation,
 * then initOrder, then showOrderConfirm, then openOrderCommodities. The recommendations come from
 * a Pager whose paging source also supplies the recommendation title.
 */
package com.netease.yanxuan.module.shoppingcart.activity

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.alibaba.fastjson.JSON
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.yanxuan.R
import com.netease.yanxuan.application.PageSelectable
import com.netease.talnolor.eventbus.LogInEvent
import com.netease.talnolor.eventbus.LogoutEvent
import com.netease.talnolor.eventbus.PopUpdateEvent
import com.netease.talnolor.http.RequestException
import com.netease.talnolor.http.awaitResult
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel
import com.netease.talnolor.httptask.orderpay.OrderInitRequest
import com.netease.talnolor.httptask.orderpay.SimpleCartGroupVO
import com.netease.talnolor.httptask.orderpay.SimplePelbeViaVO
import com.netease.yanxuan.httptask.shoppingcart.CartCategoryItemVO
import com.netease.yanxuan.httptask.shoppingcart.CartItemParam
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO
import com.netease.talnolor.httptask.shoppingcart.CartVO
import com.netease.talnolor.httptask.shoppingcart.ToastCartVO
import com.netease.talnolor.httptask.goods.GoodsDetailModel
import com.netease.talnolor.httptask.goods.MiniCartVO
import com.netease.yanxuan.module.base.floaticon.FloatingIconDataEvent
import com.netease.yanxuan.module.login.activity.LoginActivity
import com.netease.yanxuan.module.mainpage.model.TabType
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity
import app.account.UserSession
import app.dialog.DialogUtil
import app.httptask.AddCartRequest
import app.httptask.SkuSpecInfoRequest
import app.network.ErrorHandler
import app.shoppingcart.model.CartItemPair
import app.shoppingcart.model.CartLineItem
import app.shoppingcart.model.CategoryCommodityItem
import app.shoppingcart.model.ComposeStabilityConfig
import app.track.TrackEvents
import app.util.ResourceUtil
import app.util.ToastUtils
import account.login.LoginCallback
import cart.CartAddSuperiseRequest
import cart.CartAddFreeTrySkuRequest
import cart.CartCancelFreeTrySkuRequest
import cart.CartClearInvalidRequest
import cart.CartCollectItemRequest
import cart.CartDeleteRequest
import cart.CartGetCartsRequest
import cart.CartSelectAddressRequest
import cart.CartSelectAllRequest
import cart.CartSelectOneAddBuyRequest
import cart.CartUpdateCheckRequest
import cart.CartUpdateRequest
import cart.CartUpdateSkuSpecRequest
import cart.tracking.CartTracker
import coupon.ActiveCouponCallback
import coupon.ActiveCouponPresenter
import login.callback.LoginCallbackManager
import toast.Toaster
import ht.org.greenrobot.eventbus2.ThreadMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ht.org.greenrobot.eventbus2.Subscribe
import com.netease.talnolor.module.shoppingcart.activity.AddressPickerHostState
import com.netease.talnolor.module.shoppingcart.activity.Cart
import com.netease.talnolor.module.shoppingcart.activity.CartGroup
import com.netease.talnolor.module.shoppingcart.activity.getGroups

/**
 * Subscribes to login, logout and floating-icon events through its annotated handlers, and
 * implements PageSelectable.
 */
@Stable
class ShoppingCartViewModel : ViewModel(), PageSelectable {

    /**
     * Replaced as a whole only by applyCartVo or reset, so a new server response always yields a
     * new Cart instance.
     */
    var cart by mutableStateOf<Cart?>(null)
        private set

    val addressPickerHostState = AddressPickerHostState()

    /**
     * Holds the failure of the last refresh, or null after a refresh that succeeded; refresh
     * overwrites it on every run.
     */
    var error by mutableStateOf<Throwable?>(null)

    /**
     * Each new paging source made by createRcmdItems becomes this value, so the title always
     * belongs to the most recent source.
     */
    var rcmdTitle by mutableStateOf<CartRcmdTitleState?>(null)
        private set

    val rcmdTitleText: String?
        get() = rcmdTitle?.value

    /**
     * Recreated by reset, which gives the recommendations a new Pager and a new cache.
     */
    var rcmdItems by mutableStateOf(createRcmdItems())
        private set

    val recommendFlow: Flow<PagingData<Pair<CategoryCommodityItem, CategoryCommodityItem?>>>
        get() = rcmdItems

    /**
     * Set to Loading or Idle by showProgress, and to LoadingByPullToRefresh only by refresh.
     */
    var loadState by mutableStateOf(CartLoadState.Idle)
        private set

    var editMode by mutableStateOf(false)

    // The bottom bar's price detail panel and the coupon dialog show while these are true.
    var isDiscountDetailShown by mutableStateOf(false)

    var isCouponDialogVisible by mutableStateOf(false)

    /**
     * A plain field and not snapshot state, so changing it does not cause recomposition.
     */
    var isCouponEditing = false

    /**
     * Set by showSpecDialog once the goods detail arrives, and cleared by updateSpec on success
     * and by reset.
     */
    var specItem by mutableStateOf<CartItemPair?>(null)

    /**
     * Cleared whenever the list's scrolling flag changes (see init).
     */
    var selectedSpecItem by mutableStateOf<CartLineItem?>(null)

    /**
     * Turned on by checkLoginForEdit once the user is logged in.
     */
    var editEntryEnabled by mutableStateOf(false)

    /**
     * Only the sticky FloatingIconDataEvent handler turns this on; nothing in this class turns it
     * off.
     */
    var floatingIconVisible by mutableStateOf(false)

    /**
     * Only switchManageMode writes this; inManageMode exposes the same value read-only.
     */
    var manageMode by mutableStateOf(false)
        private set

    // Set by the cart fragment when the cart tab is hidden or shown again.
    var controlClickEventState = false

    /**
     * Like the fields above, these are plain fields and not state, so writing them triggers no
     * recomposition.
     */
    var controlScrollState = false

    var isCartPaused = false

    var isRedPackageActivity = false

    val inManageMode: Boolean
        get() = manageMode

    /**
     * Kept in the ViewModel so the scroll position outlives recomposition, and so that
     * hasInevitableServiceItem can scroll to an item.
     */
    val listState = LazyListState()

    val cartItemParam = CartItemParam()

    val cartTracker = CartTracker()

    /**
     * At most one presenter is alive at a time; activeCoupon replaces it and onCleared releases
     * it.
     */
    private var activeCouponPresenter: ActiveCouponPresenter? = null

    init {
        // any scroll of the list drops the selected item
        viewModelScope.launch {
            // snapshotFlow also emits the first value on collection, so the selection is cleared
            // at startup as well as when a scroll starts and when it ends.
            snapshotFlow { listState.isScrollInProgress }.collect {
                selectedSpecItem = null
            }
        }
    }

    /**
     * Serialises every cart group into the checkout payload, one SimpleCartGroupVO per group, with
     * entry set to 1.
     */
    private fun buildInitOrderParam(cart: Cart): String {
        val simpleCartVO = SimplePelbeViaVO().apply {
            entry = 1
            cartGroupList = cart.cartVo.getGroups().map { SimpleCartGroupVO(it) }.toList()
        }
        return JSON.toJSONString(simpleCartVO)
    }

    /**
     * Guards checkout: it finds the first new item with a required service name, warns the user,
     * opens that item's spec dialog and scrolls to it. It returns true so that submitOrder stops;
     * it returns false when there is no such item.
     */
    fun hasInevitableServiceItem(cart: Cart): Boolean {
        val item = cart.cartItems.firstOrNull {
            // Only items flagged isNew count, and only when requiedName is non-null and non-empty.
            it.isNew && it.vo.extraServiceInfo?.requiedName.isNullOrEmpty().not()
        } ?: return false

        ToastUtils.showToast(
            ResourceUtil.getFormattedString(
                R.string.gda_commodity_service_choose_alert_msg_format,
                    item.vo.extraServiceInfo.requiedName)
        )

        showSpecDialog(item.vo)

        // The scroll is launched because scrollToItem suspends; the index comes from the position
        // of the item in cart.listItems.
        viewModelScope.launch {
            listState.scrollToItem(indexOfItem(cart, item))
        }
        return true
    }

    /**
     * Sets the shipping address on the server and shows the recalculated cart that comes back.
     */
    fun pickAddress(addressId: Long, provinceName: String, regionId: Long) {
        viewModelScope.launch {
            showProgress(true)
            CartSelectAddressRequest(addressId, provinceName, regionId).awaitResult<CartVO>()
                .onSuccess {
                    applyCartVo(it)
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }
            showProgress(false)
        }
    }

    /**
     * Linear search comparing each list entry's value with item by equality; it returns -1 when no
     * entry matches.
     */
    private fun indexOfItem(cart: Cart, item: CartLineItem): Int {
        cart.listItems.forEachIndexed { index, it ->
            if (it.value == item) {
                return index
            }
        }
        return -1
    }

    /**
     * Posts the new corner-mark text for the shopping cart tab, which can be null, on the app
     * event bus.
     */
    private fun postCountChange(cartCount: String?) {
        val event = PopUpdateEvent(TabType.ShoppingCart, cartCount)
        EventBusManager.getInstance().post(event)
    }

    /**
     * Clears all screen state, builds a new recommendation pager and reloads the cart with the
     * progress state instead of pull-to-refresh. Both login and logout call it.
     */
    fun reset() {
        cart = null
        error = null
        rcmdTitle = null
        rcmdItems = createRcmdItems()
        specItem = null
        selectedSpecItem = null
        editEntryEnabled = false
        editMode = false
        // The refresh runs asynchronously, so cart stays null until the response arrives.
        refreshCart(false)
    }

    /**
     * Leaving manage mode clears every check on the current cart, and does nothing if no cart is
     * loaded.
     */
    fun switchManageMode(enabled: Boolean) {
        manageMode = enabled
        if (!enabled) {
            cart?.setAllChecked(false)
        }
    }

    /**
     * A null vo is ignored, leaving the current cart as it is.
     */
    fun applyCartVo(vo: CartVO?) {
        vo?.let {
            val oldCart = cart
            val newCart = toCart(it)
            if (oldCart != null) {
                // 重用已有Checked状态
                val oldChecked = oldCart.checkedItemsInEditMode.map { item -> item.id }.toHashSet()
                // Example: if the old cart had ids 7 and 9 checked in edit mode and the new cart
                // has items 7 and 8, then item 7 comes back checked, 8 stays unchecked and 9 is
                // gone.
                for (item in newCart.cartItems) {
                    if (item.id in oldChecked) {
                        item.isChecked = true
                    }
                }
                for (item in newCart.invalidItems) {
                    if (item.id in oldChecked) {
                        item.isChecked = true
                    }
                }
            }
            cart = newCart
            // Must run on every update, because later requests such as updateSpec read the local
            // fields it fills.
            syncLocalState(it)
            // The badge is updated after each applied cart, so the tab count follows every server
            // change.
            postCountChange(it.globalInfoVO.countCornerMark)
        }
    }

    /**
     * Copies the server flags into each group's and item's local fields, which start equal to the
     * server values.
     */
    private fun syncLocalState(vo: CartVO) {
        vo.getGroups().forEach { group ->
            group.localChecked = group.checked
            // Only groups with promType 5 have their suit checked state and count copied.
            if (group.promType == 5) {
                group.cartGroupSuit?.let {
                    it.localChecked = it.suitChecked
                    it.localEditCount = it.suitCount
                }
            }
            if (!group.cartItemList.isNullOrEmpty()) {
                group.cartItemList.forEach {
                    it.localPromId = group.promId
                    // The switch promotion and switch SKU start out as the item's current
                    // promotion and SKU.
                    it.localSwitchPromotionId = it.localPromId
                    it.localSwitchSkuId = it.skuId
                    it.localShowDivLine = true
                    it.localChecked = it.checked
                    it.localPromType = group.promType
                    it.localInvalid = group.invalid
                }
            }
        }
    }

    /**
     * Allows editing now if logged in, or after a successful login otherwise.
     */
    fun checkLoginForEdit(context: Context) {
        afterLogin(context) { editEntryEnabled = true }
    }

    /**
     * The banner's coupon entry: logged in, the coupon list shows at once; logged out, it shows
     * once the login that this starts succeeds.
     */
    fun openCouponPanel(context: Context) {
        afterLogin(context) { isCouponDialogVisible = true }
    }

    /**
     * Runs the action at once when a session exists; otherwise it runs the action from the login
     * callback and opens the login screen.
     */
    private fun afterLogin(context: Context, action: () -> Unit) {
        if (UserSession.isLogin()) {
            action()

            return
        }

        // A listener is added on every call made while logged out; a failed login leaves the
        // action undone.
        LoginCallbackManager.getInstance().addListener(object : LoginCallback {
            override fun onLoginSuccess() {
                action()
            }

            override fun onLoginFailed() {

            }
        })
        LoginActivity.start(context)
    }

    /**
     * Adds one unit of the displayed SKU, then reloads the whole cart instead of using the
     * MiniCartVO it gets back.
     */
    fun addQuickMergeSku(cartCategoryItemVO: CartCategoryItemVO) {
        viewModelScope.launch {
            showProgress(true)
            AddCartRequest.AddCartRequestBuilder()
                .setSkuId(cartCategoryItemVO.displaySkuId.toLong())
                .setCnt(1)
                .build()
                .awaitResult<MiniCartVO>()
                .onSuccess {
                    Toaster.showResId(R.string.add_to_car_success)
                    refreshCart(false)
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }
            showProgress(false)
        }
    }

    /**
     * Fetches the goods detail for the item and pairs it with the item in specItem.
     */
    fun showSpecDialog(cartItemVO: CartItemVO) {
        viewModelScope.launch {
            showProgress(true)

            val request = SkuSpecInfoRequest(1, cartItemVO)
            request.awaitResult<GoodsDetailModel>()
                .onSuccess {
                    // A successful but null response leaves specItem unchanged.
                    it?.let {
                        specItem = CartItemPair(cartItemVO, it)
                    }
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }
            showProgress(false)
        }
    }

    /**
     * Releases the coupon presenter and resets the tracker when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        activeCouponPresenter?.release()
        activeCouponPresenter = null
        cartTracker.reset()
    }

    /**
     * Sticky, so an event posted before this instance subscribed is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: FloatingIconDataEvent) {
        floatingIconVisible = true
    }

    /**
     * On login, and on logout below, all state is dropped and the cart is fetched again for the
     * new session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogInEvent) {
        reset()
    }

    /**
     * When the order data carries a pop window, checkout waits for the user's confirmation. Cancel
     * only records tracking; confirm opens the order page and records tracking.
     */
    private fun showOrderConfirm(context: Context, orderParam: String, data: ComposedOrderModel) {
        if (data.simplePopWindowVO != null) {
            CartTracker.showDepositAddressDifferent()
            DialogUtil.createCenteredTitleBuilder(context)
                    .setMessage(data.simplePopWindowVO.content)
                    .setTitle(data.simplePopWindowVO.title)
                    .setConfirmText(ResourceUtil.getString2(R.string.confirm))
                    .setCancelText(ResourceUtil.getString2(R.string.cancel))
                    .setCancelListener { _, _, _ ->
                        CartTracker.clickDepositAddressDifferent("1")
                        true
                    }
                    .setConfirmListener { _, _, _ ->
                        openOrderCommodities(context, data, orderParam)
                        CartTracker.clickDepositAddressDifferent("2")
                        true
                    }
                    .buildAndShow()
            return
        }

        // With no pop window, the order page opens directly.
        openOrderCommodities(context, data, orderParam)
    }

    /**
     * Leaves edit mode before asking the server to check or uncheck every item.
     */
    fun checkOrUncheckAll(checked: Boolean) {
        editMode = false
        viewModelScope.launch {
            showProgress(true)

            CartSelectAllRequest(checked).awaitResult<CartVO>()
                .onSuccess {
                    applyCartVo(it)
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }

            showProgress(false)
        }
    }

    /**
     * Does nothing without a cart or when cart.isEmpty2 is true; otherwise it removes every
     * invalid item in one request.
     */
    fun clearInvalidItems() {
        val cart = cart ?: return
        if (cart.isEmpty2) {
            return
        }

        viewModelScope.launch {
            showProgress(true)
            // Sends the ids of all invalid items; the response may carry a toast along with the
            // updated cart.
            val params = cart.invalidItems.map { it.id }
            CartClearInvalidRequest(params).awaitResult<ToastCartVO>()
                .onSuccess {
                    if (it != null) {
                        if (!TextUtils.isEmpty(it.toast)) {
                            ToastUtils.showToast(it.toast)
                        }
                        applyCartVo(it.cartInfo)
                    }
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }

            showProgress(false)
        }
    }

    /**
     * Pages of 16, with 16 loaded first, are fetched when 2 items remain before the end. cachedIn
     * keeps the loaded pages for as long as viewModelScope lives.
     */
    private fun createRcmdItems(): Flow<PagingData<Pair<CategoryCommodityItem, CategoryCommodityItem?>>> {
        return Pager(
            PagingConfig(
                pageSize = 16,
                prefetchDistance = 2,
                enablePlaceholders = false,
                initialLoadSize = 16
            ),
            pagingSourceFactory = {
                CartRcmdSource().also {
                    // The factory runs for each new paging source, including after an
                    // invalidation, so the title follows the latest source.
                    rcmdTitle = it
                }
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Does nothing without a cart. The service-item check can stop checkout before any request is
     * made.
     */
    fun submitOrder(context: Context, presell: Boolean) {
        val cart = cart ?: return
        if (hasInevitableServiceItem(cart)) return

        // With a coupon activation code, the coupon is activated first and initOrder runs from its
        // callback; without one, initOrder runs now.
        val couponActCode = cart.cartVo.globalInfoVO.couponActCode
        if (couponActCode.isNullOrEmpty()) {
            initOrder(context, cart)
        } else {
            activeCoupon(context, cart, couponActCode)
        }
        // Recorded once the order flow starts, even while the coupon activation is still pending,
        // but not when the service-item check stopped it.
        TrackEvents.clickCartOrder(presell)
    }

    /**
     * Deletes the items checked in edit mode in one request; it does nothing without a cart or
     * when cart.isEmpty2 is true.
     */
    fun deleteCheckedItems() {
        val cart = cart ?: return
        if (cart.isEmpty2) return

        viewModelScope.launch {
            showProgress(true)
            CartDeleteRequest(cart.checkedItemsInEditMode.map { it.id }).awaitResult<CartVO>()
                .onSuccess {
                    applyCartVo(it)
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }
            showProgress(false)
        }
    }

    /**
     * Checkout goes on to initOrder whether the activation succeeds or fails, so a coupon problem
     * never blocks the order.
     */
    private fun activeCoupon(context: Context, cart: Cart, couponActCode: String) {
        // Created for each call with the current Context after releasing the previous one; the
        // last one is released in onCleared.
        activeCouponPresenter?.release()
        val presenter = ActiveCouponPresenter(context, null).apply {
            activeCouponPresenter = this
        }
        presenter.setCallback(object : ActiveCouponCallback {
            override fun onActiveFailed(errorCode: Int) {
                // The callback is cleared before initOrder, so the presenter cannot report to this
                // flow again.
                activeCouponPresenter!!.setCallback(null)
                initOrder(context, cart)
            }

            // A redo repeats the activation with the same code and the same fixed arguments 3 and
            // 103.
            override fun onActiveRedo() {
                activeCouponPresenter!!.activeCouponWithParams(couponActCode, 3, 103)
            }

            override fun onActiveSuccess(resultModel: ActiveCouponResultModel) {
                activeCouponPresenter!!.setCallback(null)
                initOrder(context, cart)
                ToastUtils.showToast(resultModel.msg)
            }
        })
        activeCouponPresenter!!.activeCouponWithParams(couponActCode, 3, 103)
    }

    /**
     * Sends the new SKU, its chosen amount and extra service, the old SKU id, extId and the local
     * promotion id to the server. On success it applies the cart and closes the spec selection.
     */
    fun updateSpec(item: CartItemVO, scene: GoodsSpecChooseDialogFragment.SkuSelectResult) {
        viewModelScope.launch {
            showProgress(true)
            CartUpdateSkuSpecRequest(
                item.id, item.type, scene.dataModel.currentCommodityAmount, item.localPromId,
                scene.sku.id, item.skuId, item.extId, scene.sku.selectExtraServiceVO
            ).awaitResult<CartVO>()
                .onSuccess {
                    applyCartVo(it)
                    specItem = null
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }
            showProgress(false)
        }
    }

    /**
     * Builds the order payload and the chosen address, then asks the server to initialise the
     * order.
     */
    private fun initOrder(context: Context, cart: Cart) {
        viewModelScope.launch {
            showProgress(true)
            val orderParam = buildInitOrderParam(cart)
            // The last address marked checked is used; with none checked, 0 is sent as the address
            // id.
            val selectedAddress = cart.cartVo.cartAddressVO?.shipAddressList?.lastOrNull {
                it.checked
            }
            OrderInitRequest.OrderInitBuilder()
                .setOrderCart(orderParam)
                .setShipAddressId(selectedAddress?.id ?: 0L)
                .build()
                .awaitResult<ComposedOrderModel>()
                .onSuccess {
                    // A null model ends the flow silently, apart from hiding progress.
                    if (it != null) {
                        showOrderConfirm(context, orderParam, it)
                    }
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }

            showProgress(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogoutEvent) {
        reset()
    }

    fun openOrderCommodities(context: Context, data: ComposedOrderModel, orderParam: String) {
        // When the order page returns success with response code 2001, the cart reloads using from
        // = 1.
        OrderCommoditiesActivity.startForResult(context, data, orderParam) { result ->
            if (result.isSuccess() && result.response.code == 2001) {
                refresh(false, 1)
            }
        }
    }

    /**
     * Moves one item into favourites; any toast comes back with the updated cart.
     */
    fun moveItemToFavors(id: Long) {
        viewModelScope.launch {
            showProgress(true)
            CartCollectItemRequest(listOf(id)).awaitResult<ToastCartVO>()
                .onSuccess {
                    if (it != null) {
                        if (!TextUtils.isEmpty(it.toast)) {
                            ToastUtils.showToast(it.toast)
                        }
                        applyCartVo(it.cartInfo)
                    }
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }
            showProgress(false)
        }
    }

    /**
     * btnState 0 or 5 adds the free-try SKU and 1 cancels it. Any other value sends no request,
     * but progress is still shown and hidden.
     */
    fun onClickFreeTryButton(btnState: Int, skuId: Long, promId: Long) {
        viewModelScope.launch {
            showProgress(true)
            val task: Result<CartVO?>? = when (btnState) {
                0, 5 -> CartAddFreeTrySkuRequest(skuId.toString(), promId.toString()).awaitResult<CartVO>()
                1 -> CartCancelFreeTrySkuRequest(skuId.toString(), promId.toString()).awaitResult<CartVO>()
                else -> null
            }
            task?.onSuccess {
                applyCartVo(it)
            }?.onFailure {
                if (it is RequestException) {
                    ErrorHandler.showErrorCode(it.code, it.errorMsg)
                }
            }
            showProgress(false)
        }
    }

    fun refreshCart(pullToRefresh: Boolean) {
        refresh(pullToRefresh, 0)
    }

    /**
     * A pull-to-refresh shows the pull indicator instead of progress; from = 1 sends the extra
     * argument 1 with the cart request.
     */
    private fun refresh(pullToRefresh: Boolean, from: Int) {
        viewModelScope.launch {
            if (pullToRefresh) {
                loadState = CartLoadState.LoadingByPullToRefresh
            } else {
                showProgress(true)
            }
            val begin = System.currentTimeMillis()
            val version = ComposeStabilityConfig.getVersion()
            val result = if (from == 1) {
                CartGetCartsRequest(version, 1).awaitResult<CartVO>()
            } else {
                CartGetCartsRequest(version).awaitResult<CartVO>()
            }
            result.onSuccess {
                applyCartVo(it)
                // A successful fetch made with version 1 sets the stored version to 0; a failure
                // leaves it unchanged.
                if (version == 1) {
                    ComposeStabilityConfig.setVersion(0)
                }
            }.onFailure {
                if (it is RequestException) {
                    ErrorHandler.showErrorCode(it.code, it.errorMsg)
                }
            }
            error = result.exceptionOrNull()
            // pull-to-refresh indicator stays visible for at least one second
            val delay = 1000 - (System.currentTimeMillis() - begin)
            if (!pullToRefresh) {
                showProgress(false)
            } else {
                if (delay > 0) {
                    kotlinx.coroutines.delay(delay)
                }
                loadState = CartLoadState.Idle
            }
        }
    }

    /**
     * Adds the chosen add-buy item under the given promotion and shows the returned cart.
     */
    fun addBuyPreviewAddToCart(itemId: Long, promoId: Long) {
        viewModelScope.launch {
            showProgress(true)
            CartSelectOneAddBuyRequest(itemId, promoId).awaitResult<CartVO>()
                .onSuccess {
                    applyCartVo(it)
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }
            showProgress(false)
        }
    }

    /**
     * Adds the item with this id through CartAddSuperiseRequest and shows the returned cart.
     */
    fun addWelfareToCart(id: Long) {
        viewModelScope.launch {
            showProgress(true)
            CartAddSuperiseRequest(id).awaitResult<CartVO>()
                .onSuccess {
                    applyCartVo(it)
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }
            showProgress(false)
        }
    }

    /**
     * Calls can overlap; whichever call runs last decides the state shown.
     */
    fun showProgress(value: Boolean) {
        loadState = if (value) CartLoadState.Loading else CartLoadState.Idle
    }

    /**
     * Only flips the flag; check states are left as they are.
     */
    fun toggleEditMode() {
        editMode = !editMode
    }

    fun deleteItem(id: Long) {
        viewModelScope.launch {
            showProgress(true)
            CartDeleteRequest(listOf(id)).awaitResult<CartVO>()
                .onSuccess {
                    applyCartVo(it)
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }
            showProgress(false)
        }
    }

    /**
     * Sends the new count for one cart item; the price and selection shown come from the returned
     * cart.
     */
    fun updateAmount(id: Long, count: Int) {
        viewModelScope.launch {
            showProgress(true)
            CartUpdateRequest(id, count).awaitResult<CartVO>()
                .onSuccess {
                    applyCartVo(it)
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }
            showProgress(false)
        }
    }

    /**
     * Both wrappers do nothing when no cart is loaded; the group version sends the ids of all of
     * the group's items in one request.
     */
    fun updateCheckStateById(id: Long, checked: Boolean) {
        if (cart == null) {
            return
        }
        updateCheckState(listOf(id), checked)
    }

    fun updateCheckStateForGroup(cartGroup: CartGroup, checked: Boolean) {
        if (cart == null) {
            return
        }

        updateCheckState(cartGroup.cartItems.map { it.id }.toList(), checked)
    }

    /**
     * The server applies the checked flag to every id at once and returns the whole cart.
     */
    fun updateCheckState(cartIds: List<Long>, checked: Boolean) {
        viewModelScope.launch {
            showProgress(true)
            CartUpdateCheckRequest(cartIds, checked).awaitResult<CartVO>()
                .onSuccess {
                    applyCartVo(it)
                }.onFailure {
                    if (it is RequestException) {
                        ErrorHandler.showErrorCode(it.code, it.errorMsg)
                    }
                }
            showProgress(false)
        }
    }
}
