// Stand-in for Baidu speech SDK's com.baidu.speech.EventManager (the SDK is not served here): the
// recogniser, driven by commands ("asr.start", "asr.stop", "asr.cancel") and answering through its
// listeners.
package com.baidu.speech;

public interface EventManager {

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
