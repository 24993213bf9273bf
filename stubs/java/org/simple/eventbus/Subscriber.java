/*
 * Library stand-in, written for this build: org.simple.eventbus.Subscriber of AndroidEventBus.
 * Marks a method (private ones too) of a registered object that takes one event; it receives the
 * events posted under its tag whose type fits its parameter, on the thread its mode names.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    String tag() default EventBus.DEFAULT_TAG;

    ThreadMode mode() default ThreadMode.MAIN;
}
