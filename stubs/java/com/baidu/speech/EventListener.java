// Stand-in for Baidu speech SDK's com.baidu.speech.EventListener (the SDK is not served here): receives
// the recogniser's events ("asr.ready", "asr.partial", "asr.finish", "asr.exit" ...) with JSON params.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
