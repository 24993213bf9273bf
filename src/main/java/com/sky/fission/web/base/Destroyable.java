/*
 * Lets a bridge object release what it holds when its page is torn down.
 */
package com.sky.fission.web.base;

/**
 * An object of a web page's bridge that releases what it holds when the page goes away.
 */
public interface Destroyable {

    void destroy();
}
