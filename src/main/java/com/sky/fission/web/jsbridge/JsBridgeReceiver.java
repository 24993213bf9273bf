/*
 * The methods a bridge interface calls when page JavaScript posts a call: one for dispatching it,
 * one for checking support, and one for reading a result.
 */
package com.sky.fission.web.jsbridge;

/**
 * Receives what page JavaScript sends through a JsBridgeInterface.
 */
public interface JsBridgeReceiver {

    void dispatchJsMessage(String method, String params, String scriptUrl);

    boolean isMessageSupported(String methodName);

    String readResultContent(String scriptUrl, String scriptContent);
}
