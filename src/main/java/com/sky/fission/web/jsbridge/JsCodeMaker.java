package com.sky.fission.web.jsbridge;

/**
 * Base of the scripts the app builds to answer a page.
 */
public abstract class JsCodeMaker implements JsExecutable {
}
