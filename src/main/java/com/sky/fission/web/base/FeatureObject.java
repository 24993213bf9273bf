package com.sky.fission.web.base;

/**
 * A feature that a JS bridge keeps by name for its interfaces.
 */
public interface FeatureObject {
}
