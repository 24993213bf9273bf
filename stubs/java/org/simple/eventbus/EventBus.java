/*
 * Library stand-in, written for this build: org.simple.eventbus.EventBus of AndroidEventBus.
 * register(object) finds the object's @Subscriber methods (private ones too, declared in its
 * class or a superclass) by reflection; post(event) hands the event to every registered method
 * with the default tag whose parameter type the event fits, on the thread of its mode. A MAIN
 * subscriber posted to from the main thread is called at once.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps every subscription in one list under its own lock: register adds to it, unregister removes
 * from it, and post picks its targets inside the lock but calls them only after releasing it.
 * ASYNC subscribers run on a cached thread pool and POST subscribers on the posting thread. This
 * stub has no post with a tag, unlike AndroidEventBus, which also has post(event, tag), so only
 * subscribers with the default tag ever receive anything.
 */
public class EventBus {

    static final String DEFAULT_TAG = "default_tag";

    private static EventBus sDefaultBus;

    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mAsyncExecutor = Executors.newCachedThreadPool();

    public static synchronized EventBus getDefault() {
        if (sDefaultBus == null) {
            sDefaultBus = new EventBus();
        }
        return sDefaultBus;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (mSubscriptions) {
            for (Subscription subscription : mSubscriptions) {
                if (subscription.subscriber == subscriber) {
                    return;
                }
            }
            for (Class<?> type = subscriber.getClass(); type != null && !isFrameworkClass(type); type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation != null && method.getParameterTypes().length == 1) {
                        method.setAccessible(true);
                        mSubscriptions.add(new Subscription(subscriber, method, annotation.tag(), annotation.mode()));
                    }
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscriptions) {
            for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
                if (mSubscriptions.get(i).subscriber == subscriber) {
                    mSubscriptions.remove(i);
                }
            }
        }
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        List<Subscription> targets = new ArrayList<>();
        synchronized (mSubscriptions) {
            for (Subscription subscription : mSubscriptions) {
                if (DEFAULT_TAG.equals(subscription.tag)
                        && subscription.method.getParameterTypes()[0].isInstance(event)) {
                    targets.add(subscription);
                }
            }
        }
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        for (Subscription subscription : targets) {
            switch (subscription.mode) {
                case MAIN:
                    if (onMainThread) {
                        subscription.invoke(event);
                    } else {
                        mMainHandler.post(() -> subscription.invoke(event));
                    }
                    break;
                case ASYNC:
                    mAsyncExecutor.execute(() -> subscription.invoke(event));
                    break;
                default:
                    subscription.invoke(event);
                    break;
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
        }

        void invoke(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
