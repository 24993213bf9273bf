package com.sky.fission.web.base;

/**
 * A feature registered on a bridge by name (JsBaseBridge.registerFeatureObject).
 */
public interface FeatureObject {
}
