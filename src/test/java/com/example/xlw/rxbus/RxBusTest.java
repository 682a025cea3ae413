/*
 * Checks that RxBus calls a registered listener's @Subscribe method only when both the event code
 * and the payload type match. It also checks that registering twice still delivers once, and that
 * unregister stops delivery.
 */
package com.example.xlw.rxbus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RxBusTest {

    public static class Listener {
        final List<String> got = new ArrayList<>();

        @Subscribe(code = 10001)
        public void onLogin(String event) {
            got.add(event);
        }
    }

    @Test
    public void deliversOnlyItsCodeAndTypeUntilUnregistered() {
        Listener listener = new Listener();
        RxBus.get().register(listener);
        RxBus.get().send(10001, "in");
        RxBus.get().send(10002, "other code");
        // Code 10001 with an Integer payload is not delivered, because onLogin takes a String.
        RxBus.get().send(10001, 5);
        RxBus.get().unregister(listener);
        RxBus.get().send(10001, "after");
        assertEquals(List.of("in"), listener.got);
    }

    @Test
    public void registeringAgainDeliversOnceAndUnregisterStopsAll() {
        Listener listener = new Listener();
        RxBus.get().register(listener);
        RxBus.get().register(listener);
        RxBus.get().send(10001, "in");
        RxBus.get().unregister(listener);
        RxBus.get().send(10001, "after");
        assertEquals(List.of("in"), listener.got);
    }
}
