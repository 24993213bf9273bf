package com.sky.fission.web.jsbridge;

/**
 * Base of the scripts made on the native side for the page.
 */
public abstract class JsCodeMaker implements JsExecutable {
}
