/*
 * Routes a promise result: an Exception goes to onError and a model to onModel, so subclasses
 * override those two methods to change either path.
 */
package com.bl.riso.service;

import com.bl.riso.promise.BLPromise;

/**
 * <b>BLSServiceOutputPipeBaseImp</b>
 *
 * <pre class="prettyprint">
 * 【属性】
 * 默认管道：异常打印后返回null，模型原样传递
 * </pre>
 */
public class BLSServiceOutputPipeBaseImp implements IBLSServiceOutputPipe, IBLSServiceErrorPipe {

    public BLPromise onError(Exception e) {

        e.printStackTrace();

        return null;
    }

    public BLSBaseModel onModel(BLSBaseModel model) {

        return model;
    }

    @Override
    public Object onResult(Object result) {

        try {

            if (result instanceof Exception) {
                return onError((Exception) result);
            } else {
                // A result that is neither an Exception nor a BLSBaseModel fails this cast, and
                // the caught exception is returned as the result, so a following map rejects.
                BLSBaseModel model = (BLSBaseModel) result;
                // The return value of onModel is ignored; the original model is passed on.
                onModel(model);
                return model;
            }

        } catch (Exception e) {
            return e;
        }

    }

}
