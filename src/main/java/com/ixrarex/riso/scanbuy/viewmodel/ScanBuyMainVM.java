/*
 * Drives two cart calls, loading the current cart and adding a product by barcode, each as one
 * request through the ScanBuyService singleton with its outcome posted as an event on
 * BaseActivity's eventBus. Success parses the response text into ScanBuyResultBean or
 * ScanBuyProductDetailBean. Failure parses it into ErrorBean and passes on only the message. Two
 * static handler classes do the same for product lists, reaching productEvent and eventBus through
 * an owner reference; those two fields are package-private, which lets the handlers read them.
 */
package com.ixrarex.riso.scanbuy.viewmodel;

import com.ixrarex.riso.scanbuy.bean.ScanBuyProductDetailBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyProductsBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyResultBean;
import com.ixrarex.riso.scanbuy.event.ScanBuyAddCartEvent;
import com.ixrarex.riso.scanbuy.event.ScanBuyCartInfoEvent;
import com.ixrarex.riso.scanbuy.event.ScanBuyProductEvent;
import com.ixrarex.riso.scanbuy.service.ScanBuyService;
import com.ixrarex.riso.scanbuy.service.builder.ScanBuyAddGoodsBuilder;
import com.ixrarex.riso.scanbuy.service.builder.ScanBuyGetCartInfoBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;

import org.greenrobot.eventbus.EventBus;

public class ScanBuyMainVM extends BaseViewModel {
    /**
     * Read from BaseActivity at construction; every post from this view model and from its
     * handlers goes to this one bus.
     */
    EventBus eventBus = BaseActivity.eventBus;
    /**
     * Package-private so the nested handlers can change it through owner; like the other events it
     * is a single instance reused for every response.
     */
    ScanBuyProductEvent productEvent = new ScanBuyProductEvent();
    private ScanBuyAddCartEvent addCartEvent = new ScanBuyAddCartEvent();
    private ScanBuyCartInfoEvent cartInfoEvent = new ScanBuyCartInfoEvent();

    /**
     * The builder is built without setting any fields, so the request carries only what the
     * builder and service add by themselves.
     */
    public void loadCartInfo() {
        ScanBuyGetCartInfoBuilder builder = (ScanBuyGetCartInfoBuilder) ScanBuyService.getInstance().createBuilder("100");
        BLSRequest request = builder.build();
        request(ScanBuyService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object ret) {
                cartInfoEvent.setSuccess(true);
                ScanBuyResultBean data = GsonUtils.gsonToBean(ret.toString(), ScanBuyResultBean.class);
                cartInfoEvent.setData(data);
                eventBus.post(cartInfoEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object error) {
                cartInfoEvent.setSuccess(false);
                ErrorBean errorBean = GsonUtils.gsonToBean(error.toString(), ErrorBean.class);
                cartInfoEvent.setMessage(errorBean.getMsg());
                eventBus.post(cartInfoEvent);
                return null;
            }
        });
    }

    /**
     * Sends one barcode per call. A success event carries the parsed ScanBuyProductDetailBean for
     * that code.
     */
    public void addGoods(String barCode) {
        ScanBuyAddGoodsBuilder builder = (ScanBuyAddGoodsBuilder) ScanBuyService.getInstance().createBuilder("90");
        builder.setBarCode(barCode);
        BLSRequest request = builder.build();
        request(ScanBuyService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object ret) {
                addCartEvent.setSuccess(true);
                ScanBuyProductDetailBean data = GsonUtils.gsonToBean(ret.toString(), ScanBuyProductDetailBean.class);
                addCartEvent.setProductDetail(data);
                eventBus.post(addCartEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object error) {
                addCartEvent.setSuccess(false);
                ErrorBean errorBean = GsonUtils.gsonToBean(error.toString(), ErrorBean.class);
                addCartEvent.setMessage(errorBean.getMsg());
                eventBus.post(addCartEvent);
                return null;
            }
        });
    }

    /**
     * Static, so it keeps no hidden reference to a ScanBuyMainVM. owner must be assigned before
     * handleResult runs, because the method dereferences it with no null check.
     */
    static class ProductsFailHandler extends RisoPromiseResultHandler {
        ScanBuyMainVM owner;

        @Override
        public Object handleResult(Object error) {
            owner.productEvent.setSuccess(false);
            ErrorBean errorBean = GsonUtils.gsonToBean(error.toString(), ErrorBean.class);
            owner.productEvent.setMessage(errorBean.getMsg());
            owner.eventBus.post(owner.productEvent);
            return null;
        }
    }

    /**
     * Parses before flagging success, so a response that fails to parse throws before the event is
     * changed; the other success handlers here set the flag first.
     */
    static class ProductsSuccessHandler extends RisoPromiseResultHandler {
        ScanBuyMainVM owner;

        @Override
        public Object handleResult(Object ret) {
            ScanBuyProductsBean list = GsonUtils.gsonToBean(ret.toString(), ScanBuyProductsBean.class);
            owner.productEvent.setSuccess(true);
            owner.productEvent.setProducts(list);
            owner.eventBus.post(owner.productEvent);
            return null;
        }
    }
}
