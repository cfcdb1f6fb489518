package app.shoppingcart.model

/**
 * One row of a cart group: a cart line item or a gift that comes with a promotion.
 */
interface CartItem
