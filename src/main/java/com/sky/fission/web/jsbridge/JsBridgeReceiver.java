package com.sky.fission.web.jsbridge;

/**
 * Receives the calls JavaScript makes through a JsBridgeInterface.
 */
public interface JsBridgeReceiver {

    void dispatchJsMessage(String method, String params, String scriptUrl);

    boolean isMessageSupported(String methodName);

    String readResultContent(String scriptUrl, String scriptContent);
}
