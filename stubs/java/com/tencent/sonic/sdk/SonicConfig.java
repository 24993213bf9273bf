/*
 * Library stand-in, written for this build: com.tencent.sonic.sdk.SonicConfig of Tencent
 * VasSonic, the engine's settings. The pass-through engine here has none to set.
 */
package com.tencent.sonic.sdk;

public class SonicConfig {

    private SonicConfig() {
    }

    public static class Builder {

        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
