/*
 * Asks UpdateService for update information about a given client version and reports the result on
 * one of two EventBus events, chosen by the caller's type string. Both the done and fail handlers
 * branch the same way, so about-page checks always reach updateAboutEvent and all other checks
 * reach updateEvent. Each event is a single instance reused on every call, with success plus
 * either the parsed hint or the server message written before it is posted.
 */
package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.bean.UpdateHintBean;
import com.prinotix.riso.common.event.UpdateAboutEvent;
import com.prinotix.riso.common.event.UpdateEvent;
import com.prinotix.riso.common.service.UpdateService;
import com.prinotix.riso.common.service.builder.UpdateBuilder;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.log.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新相关功能
 **/
public class UpdateVM extends BaseViewModel {

    /**
     * Both events are created once and mutated on each response, so a subscriber holding one sees
     * later results.
     */
    private EventBus eventBus = BaseActivity.eventBus;
    private UpdateEvent updateEvent = new UpdateEvent();
    private UpdateAboutEvent updateAboutEvent = new UpdateAboutEvent();
    /**
     * @param versionsId 版本号
     * @param type 检查更新类型,"about" 为关于页检查
     */
    public void checkUpdate(String versionsId,final String type) {
        // Key "45" must give an UpdateBuilder or the cast throws; client and operating system are
        // fixed, only the version varies.
        UpdateBuilder builder = (UpdateBuilder)UpdateService.getInstance().createBuilder("45");
        builder.setClient("RisoApp");
        builder.setOperatingSystem("Android");
        builder.setVersionsId(versionsId);
        BLSRequest req = builder.build();

        request(UpdateService.getInstance(), req).done(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object data) {

                // "about".equals(type) is null-safe: a null type, or any value other than "about",
                // takes the updateEvent branch.
                if("about".equals(type)) {
                    updateAboutEvent.setSuccess(true);
                    // The response text is parsed into UpdateHintBean; the event carries that bean
                    // to subscribers.
                    UpdateHintBean updateHintBean = GsonUtils.gsonToBean(data.toString(), UpdateHintBean.class);
                    updateAboutEvent.setUpdateHint(updateHintBean);
                    eventBus.post(updateAboutEvent);
                } else {
                    updateEvent.setSuccess(true);
                    UpdateHintBean updateHintBean = GsonUtils.gsonToBean(data.toString(), UpdateHintBean.class);
                    updateEvent.setUpdateHint(updateHintBean);
                    eventBus.post(updateEvent);
                }
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object data) {
                if("about".equals(type)) {
                    updateAboutEvent.setSuccess(false);
                    // On failure the payload is read as ErrorBean JSON and only its message is
                    // passed on.
                    ErrorBean errorBean = GsonUtils.gsonToBean(data.toString(), ErrorBean.class);
                    updateAboutEvent.setMessage(errorBean.getMsg());
                    eventBus.post(updateAboutEvent);
                } else {
                    updateEvent.setSuccess(false);
                    ErrorBean errorBean = GsonUtils.gsonToBean(data.toString(), ErrorBean.class);
                    updateEvent.setMessage(errorBean.getMsg());
                    eventBus.post(updateEvent);
                }
                return null;
            }
        });
    }

    /**
     * Promise handler that writes the payload as text to the error log and returns null.
     */
    static class LogDataHandler extends RisoPromiseResultHandler {
        @Override
        public Object handleResult(Object data) {
            Logger.error(String.valueOf(data));
            return null;
        }
    }

    /**
     * Same as LogDataHandler: the payload is logged as text and null becomes "null".
     */
    static class OtherLogDataHandler extends RisoPromiseResultHandler {
        @Override
        public Object handleResult(Object data) {
            Logger.error(String.valueOf(data));
            return null;
        }
    }
}
