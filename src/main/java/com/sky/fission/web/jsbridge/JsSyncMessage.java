package com.sky.fission.web.jsbridge;

/**
 * A call from JavaScript that waits for its answer.
 */
public class JsSyncMessage {
}
