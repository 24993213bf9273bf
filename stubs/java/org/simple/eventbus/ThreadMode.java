/*
 * Library stand-in, written for this build: org.simple.eventbus.ThreadMode of AndroidEventBus,
 * the thread a subscriber receives its events on: MAIN the main thread, POST the posting thread,
 * ASYNC a background thread.
 */
package org.simple.eventbus;

public enum ThreadMode {
    MAIN,
    POST,
    ASYNC
}
