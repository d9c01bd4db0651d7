package com.prinotix.riso.common.event;

/** The outcome of taking the coupon for a shared video. */
public class VideoCouponEvent extends BaseEvent {
    private Result data;

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }

    public static class Result {
        private boolean result;

        public boolean getResult() {
            return result;
        }
    }
}
