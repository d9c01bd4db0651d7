/*
 * Sends the cart item select flag to the cart service and reports the outcome on the shared
 * EventBus instead of returning it. All three public methods build the same request, setting only
 * isSelect on the builder. They differ only in which event they fill in the done and fail
 * callbacks. Results arrive later through the promise from the inherited request call, so a caller
 * sees them only by subscribing to the event bus.
 */
package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.event.CartItemIsSelectEvent;
import com.prinotix.riso.common.event.CartItemStateEvent;
import com.prinotix.riso.common.service.CartItemIsSelectService;
import com.prinotix.riso.common.service.builder.CartItemIsSelectBuilder;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;

import org.greenrobot.eventbus.EventBus;

public class CartItemIsSelectVM extends BaseViewModel {
    /**
     * One event object is reused for every selectCartItem call; each callback overwrites its
     * success flag and posts that same instance.
     */
    private CartItemIsSelectEvent cartItemIsSelectEvent = new CartItemIsSelectEvent();
    /**
     * Shared by updateCartItemState and updateCartItemStateWithSpec; any field a callback does not
     * set keeps whatever an earlier post left in it.
     */
    private CartItemStateEvent cartItemStateEvent = new CartItemStateEvent();
    /**
     * Read from BaseActivity once, when this view model is constructed.
     */
    private EventBus eventBus = BaseActivity.eventBus;

    public CartItemIsSelectVM() {
    }

    public void selectCartItem(String isSelect) {
        // The cast assumes the service hands back a CartItemIsSelectBuilder for this code; any
        // other builder type throws ClassCastException here.
        CartItemIsSelectBuilder builder = (CartItemIsSelectBuilder)
                CartItemIsSelectService.getInstance().createBuilder("86");
        builder.setIsSelect(isSelect);
        BLSRequest request = builder.build();
        request(CartItemIsSelectService.getInstance(), request).done
				(new RisoPromiseResultHandler(){
					
					@Override
					public Object handleResult(Object result) {
						cartItemIsSelectEvent.setSuccess(true);
						eventBus.post(cartItemIsSelectEvent);
						return null;
					}
				}).fail(new RisoPromiseResultHandler(){

					@Override
					public Object handleResult(Object result) {
						cartItemIsSelectEvent.setSuccess(false);
						eventBus.post(cartItemIsSelectEvent);
						return null;
					}
				});
    }

    /**
     * itemId, skuId and stateText never reach the request; they are only copied into the posted
     * event on both success and failure, so the subscriber can match the result to a cart row.
     */
    public void updateCartItemState(String isSelect, final String itemId, final String skuId, final String stateText) {
        CartItemIsSelectBuilder builder = (CartItemIsSelectBuilder)
                CartItemIsSelectService.getInstance().createBuilder("86");
        builder.setIsSelect(isSelect);
        BLSRequest request = builder.build();
        request(CartItemIsSelectService.getInstance(), request).done
				(new RisoPromiseResultHandler(){
					
					@Override
					public Object handleResult(Object result) {
						cartItemStateEvent.setSuccess(true);
                        cartItemStateEvent.setStateText(stateText);
                        cartItemStateEvent.setItemId(itemId);
                        cartItemStateEvent.setSkuId(skuId);
						eventBus.post(cartItemStateEvent);
						return null;
					}
				}).fail(new RisoPromiseResultHandler(){
                    @Override
                    public Object handleResult(Object result) {
                        cartItemStateEvent.setSuccess(false);
                        cartItemStateEvent.setStateText(stateText);
                        cartItemStateEvent.setItemId(itemId);
                        cartItemStateEvent.setSkuId(skuId);
                        eventBus.post(cartItemStateEvent);
                        return null;
                    }
                });
    }

    /**
     * Like updateCartItemState, but the success event carries cartId and remark instead of
     * stateText, while the failure event sets only itemId and skuId.
     */
    public void updateCartItemStateWithSpec(String isSelect, final String itemId, final String skuId, final String cartId, final String remark) {
        CartItemIsSelectBuilder builder = (CartItemIsSelectBuilder)
                CartItemIsSelectService.getInstance().createBuilder("86");
        builder.setIsSelect(isSelect);
        BLSRequest request = builder.build();
        request(CartItemIsSelectService.getInstance(), request).done
				(new RisoPromiseResultHandler(){
					
					@Override
					public Object handleResult(Object result) {
						cartItemStateEvent.setSuccess(true);
                        cartItemStateEvent.setItemId(itemId);
                        cartItemStateEvent.setSkuId(skuId);
                        cartItemStateEvent.setCartId(cartId);
                        cartItemStateEvent.setRemark(remark);
						eventBus.post(cartItemStateEvent);
						return null;
					}
				}).fail(new RisoPromiseResultHandler(){
                    @Override
                    public Object handleResult(Object result) {
                        cartItemStateEvent.setSuccess(false);
                        cartItemStateEvent.setItemId(itemId);
                        cartItemStateEvent.setSkuId(skuId);
                        eventBus.post(cartItemStateEvent);
                        return null;
                    }
                });
    }
}
