/*
 * Routes events between objects through one serialized PublishSubject held by a lazily built
 * singleton. register finds the subscriber's annotated public one-argument methods, subscribes a
 * filtered stream for each and stores the Disposables under that subscriber. send wraps a code and
 * an object into an Event, and unregister disposes the stored list. An object must be registered
 * before send to receive an event, because a PublishSubject keeps no past events.
 */
package com.example.xlw.rxbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 基于 RxJava 的事件总线。
 * register 扫描对象的 @Subscribe 方法并订阅，unregister 取消；send(code, event) 把事件交给
 * code 相同、参数类型匹配的方法，在 @Subscribe 的 threadMode 指定的线程调用。
 */
public class RxBus {

    /**
     * volatile lets the double-checked locking in get see a fully built instance.
     */
    private static volatile RxBus sInstance;

    /**
     * toSerialized lets send be called from several threads without overlapping onNext calls.
     */
    private final Subject<Event> mBus = PublishSubject.<Event>create().toSerialized();
    /**
     * Keyed through HashMap, so lookups use the subscriber's equals and hashCode; every access
     * synchronizes on the map.
     */
    private final Map<Object, List<Disposable>> mSubscriptions = new HashMap<>();

    private RxBus() {
    }

    public static RxBus get() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    /**
     * 发送事件
     */
    public void send(int code, Object event) {
        mBus.onNext(new Event(code, event));
    }

    /**
     * 注册对象的所有 @Subscribe 方法
     */
    public void register(final Object subscriber) {
        List<Disposable> disposables = new ArrayList<>();
        // getMethods returns only public methods, inherited ones included, so a non-public
        // @Subscribe method is skipped.
        for (final Method method : subscriber.getClass().getMethods()) {
            final Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null || method.getParameterTypes().length != 1) {
                continue;
            }
            final Class<?> eventType = method.getParameterTypes()[0];
            Observable<Event> observable = mBus.filter(new Predicate<Event>() {
                @Override
                public boolean test(Event event) {
                    // Both code and type must match: send(3, x) reaches a code-3 method only if x
                    // is an instance of its parameter type. A null event never matches.
                    return event.code == subscribe.code() && eventType.isInstance(event.object);
                }
            });
            switch (subscribe.threadMode()) {
                case MAIN:
                    observable = observable.observeOn(AndroidSchedulers.mainThread());
                    break;
                case NEW_THREAD:
                    observable = observable.observeOn(Schedulers.newThread());
                    break;
                // CURRENT_THREAD adds no scheduler, so the method runs on the thread that emits
                // the event.
                default:
                    break;
            }
            disposables.add(observable.subscribe(new Consumer<Event>() {
                @Override
                public void accept(Event event) throws Exception {
                    method.invoke(subscriber, event.object);
                }
            }));
        }
        // When no methods qualify, nothing is stored, and any earlier registration of the same
        // object stays in place.
        if (disposables.isEmpty()) {
            return;
        }
        synchronized (mSubscriptions) {
            // Registering the same object again replaces its old subscriptions and disposes them,
            // so its methods are not invoked twice.
            List<Disposable> previous = mSubscriptions.put(subscriber, disposables);
            if (previous != null) {
                disposeAll(previous);
            }
        }
    }

    /**
     * 注销对象的所有订阅
     */
    public void unregister(Object subscriber) {
        List<Disposable> disposables;
        synchronized (mSubscriptions) {
            disposables = mSubscriptions.remove(subscriber);
        }
        if (disposables != null) {
            disposeAll(disposables);
        }
    }

    private static void disposeAll(List<Disposable> disposables) {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    /**
     * 事件码和事件对象
     */
    private static class Event {
        final int code;
        final Object object;

        Event(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }
}
