package com.prinotix.riso.common.presenter;

import com.prinotix.riso.common.viewmodel.CommonVM;

/**
 * 购物车数量查询（queryCartNum），结果为QueryCartNumEvent
 */
public class CartNumPresenter extends CommonVM {
}
