package com.sky.fission.web.jsbridge;

/**
 * A call from the page that waits for its answer.
 */
public class JsSyncMessage {
}
