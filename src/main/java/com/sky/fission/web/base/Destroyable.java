package com.sky.fission.web.base;

/**
 * An object that releases what it holds when its owner goes away.
 */
public interface Destroyable {
    void destroy();
}
