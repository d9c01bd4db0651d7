/*
 * Sends three kinds of AR requests through ArService's promise mechanism and reports the outcome
 * of two of them to the UI over the shared EventBus. Each method takes a request builder from
 * ArService by a string key, casts it to the matching builder type, fills in its parameters and
 * builds a DataRequest. It then passes the request to getDataPromise with success and failure
 * callbacks. The video-URL upload only logs the response. Adding and updating AR info parse the
 * response into a result bean or an ErrorBean message and post the one shared ArDataEvent.
 */
package com.ixrarex.riso.ar.viewmodel;

import com.ixrarex.riso.ar.event.ArDataEvent;
import com.ixrarex.riso.ar.service.ArService;
import com.ixrarex.riso.ar.service.build.ArDataBuilder;
import com.ixrarex.riso.ar.service.build.ArUpdateBuilder;
import com.ixrarex.riso.ar.service.build.ArVideoUrlBuilder;
import com.prinotix.riso.common.ResponseCallback;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.ixrarex.riso.ar.bean.ArAddARInfoResoultBean;
import com.ixrarex.riso.ar.bean.ArUpdateInfoResoultBean;
import com.bl.sdk.log.LogUtils;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.request.DataRequest;

import org.greenrobot.eventbus.EventBus;

public class ArDataVM extends BaseViewModel {

    /**
     * One event object is shared by addArInfo and updateArInfo and is posted again on every
     * response. Fields set by an earlier response, such as a result bean or an error message, stay
     * on it unless a later callback overwrites them.
     */
    ArDataEvent arDataEvent = new ArDataEvent();
    /**
     * Read once when the view model is constructed, so a later reassignment of
     * RisoActivity.eventBus does not reach this instance.
     */
    EventBus eventBus = RisoActivity.eventBus;


    public void PostArVideoUrl(String arGameId, String videoURL, String deviceId) {
        // The cast throws ClassCastException if the service returns a builder of another type for
        // this key.
        ArVideoUrlBuilder builder = (ArVideoUrlBuilder) ArService.getInstance().getRequestBuilder("68");
        DataRequest request = builder.setArGameId(arGameId)
                .setVideoURL(videoURL)
                .setDeviceId(deviceId).build();
        // Both outcomes are only written to the log and no event is posted, so nothing on screen
        // learns the result.
        getDataPromise(ArService.getInstance(), request).done(new ResponseCallback() {
            @Override
            public Object onResponse(Object response) {
                LogUtils.log(String.valueOf(response));
                return null;
            }
        }).fail(new ResponseCallback() {
            @Override
            public Object onResponse(Object response) {
                LogUtils.log(String.valueOf(response));
                return null;
            }
        });

    }


    public void addArInfo(String arGameType, String deviceId, String deviceType, String memberId, String dataList) {

        ArDataBuilder builder = (ArDataBuilder) ArService.getInstance().getRequestBuilder("66");
        DataRequest request = builder.setArGameType(arGameType)
                .setDeviceId(deviceId)
                .setDeviceType(deviceType)
                .setMemberId(memberId)
                .setDataList(dataList).build();//填入对应的参数即可
        getDataPromise(ArService.getInstance(), request).done(new ResponseCallback() {
            @Override
            public Object onResponse(Object response) {
                arDataEvent.setSuccess(true);
                // The success body is turned back into text and parsed as JSON into the add-result
                // bean before the event is posted.
                arDataEvent.setArAddARInfoResoultBean(GsonUtils.gsonToBean(response.toString(), ArAddARInfoResoultBean.class));
                eventBus.post(arDataEvent);
                return null;
            }
        }).fail(new ResponseCallback() {
            @Override
            public Object onResponse(Object response) {
                arDataEvent.setSuccess(false);
                // Failure bodies are parsed as an ErrorBean and only its message is kept on the
                // event.
                arDataEvent.setErrorMsg(GsonUtils.gsonToBean(response.toString(), ErrorBean.class).getMsg());
                eventBus.post(arDataEvent);
                return null;
            }
        });

    }


    public void updateArInfo(String deviceId, String deviceType, String memberId) {

        ArUpdateBuilder builder = (ArUpdateBuilder) ArService.getInstance().getRequestBuilder("67");
        DataRequest request = builder.setDeviceId(deviceId)
                .setDeviceType(deviceType)
                .setMemberId(memberId).build();
        getDataPromise(ArService.getInstance(), request).done(new ResponseCallback() {
            @Override
            public Object onResponse(Object response) {
                arDataEvent.setSuccess(true);
                // The update path fills the update-result bean, but the add-result bean set by an
                // earlier addArInfo call stays on the same event.
                arDataEvent.setArUpdateInfoResoultBean(GsonUtils.gsonToBean(response.toString(), ArUpdateInfoResoultBean.class));
                eventBus.post(arDataEvent);
                return null;
            }
        }).fail(new ResponseCallback() {
            @Override
            public Object onResponse(Object response) {
                arDataEvent.setSuccess(false);
                arDataEvent.setErrorMsg(GsonUtils.gsonToBean(response.toString(), ErrorBean.class).getMsg());
                eventBus.post(arDataEvent);
                return null;
            }
        });


    }


}
