/*
 * Library stand-in, written for this build: com.tencent.sonic.sdk.SonicSessionConfig of Tencent
 * VasSonic, the settings of one page session.
 */
package com.tencent.sonic.sdk;

public class SonicSessionConfig {

    /**
     * Whether the page may be served through the local cache server; the pass-through session
     * here always leaves loading to the WebView.
     */
    final boolean supportLocalServer;

    private SonicSessionConfig(boolean supportLocalServer) {
        this.supportLocalServer = supportLocalServer;
    }

    public static class Builder {
        private boolean supportLocalServer = false;

        public Builder setSupportLocalServer(boolean supportLocalServer) {
            this.supportLocalServer = supportLocalServer;
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig(supportLocalServer);
        }
    }
}
