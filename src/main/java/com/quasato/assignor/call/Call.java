/*
 * Carries id-matched calls: each Params takes the next number from a static counter as its callId,
 * callbacks are kept by id in a static map, and a ResultBuilder made for that id fills a Result.
 * Its send removes the matching callback and hands the result to it through Worker.post with a
 * delay argument of 0, so a callback for an id fires at most once.
 */
package com.quasato.assignor.call;

import androidx.collection.ArrayMap;

import com.quasato.assignor.works.Worker;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Asynchronous request/result calls between modules.
 */
public final class Call {
    public static final class ParamsBuilder {
        Params params;

        /**
         * Passes the builder's params to the handler, so both call and builder must be set before
         * invoke runs.
         */
        static class OnCallFunction implements Function0<Unit> {
          ICall call;
          Call.ParamsBuilder builder;

          @Override
          public Unit invoke() {
            this.call.onCall(this.builder.params);
            return null;
          }
        }
    }

    public final static class Result {
        private JSONObject data;
        public String errorText = "";
        public boolean success;
        public int errorCode = 0;
        public int resultId;

        private Result() {
        }

        /**
         * A missing data object yields a new empty JSONObject on each call, so changes made to it
         * are not kept in the Result.
         */
        public JSONObject getData() {
            return data != null ? data : new JSONObject();
        }

        @Override public String toString() {
            return "Result{"
                + "id=" + resultId
                + ", success=" + success
                + ", errorTxt='" + errorText + '\''
                + ", errorCode=" + errorCode
                + ", data=" + getData().toString()
                + '}';
        }
    }

    public static final class ResultBuilder {
        private Result result = new Result();

        private ResultBuilder(int resultId) {
            result.resultId = resultId;
        }

        /**
         * Delivers the result to the callback registered for its id, if any.
         */
        public Result send() {
            // Removing rather than reading the entry means a second send for the same id finds no
            // callback and only returns the Result.
            final IResult callback = callbacks.remove(result.resultId);

            if (callback != null) {
                Worker.post(new Function0<Unit>() {
                    @Override public Unit invoke() {
                        callback.onResult(result);

                        return null;
                    }
                }, 0);
            }

            return result;
        }

        public ResultBuilder setError(int errorCode, String errorText) {
            result.errorCode = errorCode;
            result.errorText = errorText;

            return this;
        }
    }

    public static final class Params {
        public String callName;
        public String callAction = "";
        /**
         * The static counter starts at 1, so Params objects get ids 1, 2, 3 in creation order.
         */
        public int callId = nextId++;
        private JSONObject data;

        private Params() {
        }

        /**
         * As with Result, a null data gives a fresh empty JSONObject that is not stored.
         */
        public JSONObject getData() {
            return data != null ? data : new JSONObject();
        }

        @Override public String toString() {
            return "Params{"
                + "callName='" + callName + '\''
                + ", callAction='" + callAction + '\''
                + ", id=" + callId
                + ", data=" + getData().toString()
                + '}';
        }
    }

    private static int nextId = 1;

    private static ArrayMap<Integer, IResult> callbacks = new ArrayMap<>();

    /**
     * @param resultId id of the call being answered
     */
    public static ResultBuilder newResult(int resultId) {
        return new ResultBuilder(resultId);
    }

    private static ConcurrentHashMap<String, Object> locks = new ConcurrentHashMap<>();
}
