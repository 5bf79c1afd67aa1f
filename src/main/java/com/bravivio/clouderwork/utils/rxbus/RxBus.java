/*
 * Every event goes through one serialized PublishSubject, and subscribers filter it with ofType,
 * so a plain subscriber sees only events posted after it subscribes. Sticky events are also stored
 * in a map keyed by class, and every access to that map synchronizes on it.
 */
package com.bravivio.clouderwork.utils.rxbus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus keyed by event class. A sticky event is kept per class until removed, and a sticky
 * subscriber gets the kept one first.
 */
public class RxBus {
    private static volatile RxBus defaultInstance;
    /**
     * toSerialized lets post be called from several threads without overlapping onNext calls.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> stickyEvents = new HashMap<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            // The key is the exact runtime class, so a sticky subclass event is not found by a
            // lookup with its superclass, while ofType does match subclasses.
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public <T> Observable<T> toObservableSticky(Class<T> eventType) {
        synchronized (stickyEvents) {
            Observable<T> observable = bus.ofType(eventType);
            Object event = stickyEvents.get(eventType);
            if (event != null) {
                // The kept event is emitted first and live events follow. It stays in the map, so
                // each new sticky subscriber gets it again until removeStickyEvent.
                return Observable.just(eventType.cast(event)).concatWith(observable);
            }
            return observable;
        }
    }

    public <T> T getStickyEvent(Class<T> eventType) {
        synchronized (stickyEvents) {
            return eventType.cast(stickyEvents.get(eventType));
        }
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        synchronized (stickyEvents) {
            return eventType.cast(stickyEvents.remove(eventType));
        }
    }
}
