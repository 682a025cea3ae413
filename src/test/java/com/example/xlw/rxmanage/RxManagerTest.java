/*
 * Feeds throwables straight into RxManager.ConsumerError.accept and records what it passes to
 * onError. An HttpException whose body is JSON with a code yields that code and a fixed network
 * message, while an unreadable body yields code 1. Other throwables keep code 0, with a message
 * chosen by their type.
 */
package com.example.xlw.rxmanage;

import static org.junit.Assert.assertEquals;

import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class RxManagerTest {

    /**
     * Written only by the consumer. JUnit makes a new instance for each test, so code starts at 0
     * there, which otherErrorsKeepCodeZeroWithTheirMessage relies on.
     */
    private int code;
    private String message;

    private final RxManager.ConsumerError<Throwable> consumer = new RxManager.ConsumerError<Throwable>() {
        @Override
        public void onError(int errorCode, String errorMessage) {
            code = errorCode;
            message = errorMessage;
        }
    };

    @Test
    public void httpErrorTakesTheCodeFromItsBodyOrOneWhenUnreadable() throws Exception {
        consumer.accept(httpError("{\"code\":99999,\"message\":\"expired\"}"));
        assertEquals(99999, code);
        assertEquals("网络异常，请检查网络重试", message);

        consumer.accept(httpError("not json"));
        assertEquals(1, code);
    }

    @Test
    public void otherErrorsKeepCodeZeroWithTheirMessage() throws Exception {
        consumer.accept(new SocketTimeoutException());
        assertEquals(0, code);
        assertEquals("请求超时", message);

        consumer.accept(new IllegalStateException());
        assertEquals("网络繁忙，请稍后再试！", message);
    }

    private static HttpException httpError(String body) {
        return new HttpException(Response.error(401, ResponseBody.create(MediaType.get("application/json"), body)));
    }
}
