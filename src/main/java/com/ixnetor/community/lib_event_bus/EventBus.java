/*
 * Wraps one RxBus Bus built with ThreadEnforcer.ANY and keeps a HashSet of the objects registered
 * through it. register skips an object that is already in the set, and unregister reaches the bus
 * only for objects in it, so repeated calls only log. After each of those calls, the simple class
 * name of every object still registered is logged. Both post overloads forward straight to the
 * bus.
 */
package com.ixnetor.community.lib_event_bus;

import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.thread.ThreadEnforcer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class EventBus {

    private static volatile EventBus instance;
    private Bus rxBus;
    /**
     * Membership follows the subscribers' equals and hashCode. It is a plain HashSet, so it is not
     * synchronized.
     */
    private Set<Object> eventBusRecorder = new HashSet<>();

    public static EventBus get() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so new EventBus() builds a separate bus that shares no
     * subscribers with the one from get().
     */
    public EventBus() {
        if (rxBus == null) {
            rxBus = new Bus(ThreadEnforcer.ANY);
        }
    }

    public void register(Object object) {
        if (eventBusRecorder.contains(object)) {
            LogUtils.i("has registered event bus!");
        } else {
            eventBusRecorder.add(object);
            rxBus.register(object);
            LogUtils.i("register：" + object.getClass().getSimpleName());
        }
        logEventStack();
    }

    public void unregister(Object object) {
        if (eventBusRecorder.contains(object)) {
            rxBus.unregister(object);
            eventBusRecorder.remove(object);
            LogUtils.i("unregister：" + object.getClass().getSimpleName());
        } else {
            LogUtils.i("needn't register");
        }
        logEventStack();
    }

    private void logEventStack() {
        Iterator iterator = eventBusRecorder.iterator();
        Object object = null;
        while (iterator.hasNext()) {
            object = iterator.next();
            LogUtils.i("eventbus剩余未解注的类：" + object.getClass().getSimpleName());
        }
    }

    public void post(Object object) {
        rxBus.post(object);
    }

    public void post(String tag,Object object){
        rxBus.post(tag,object);
    }

}
