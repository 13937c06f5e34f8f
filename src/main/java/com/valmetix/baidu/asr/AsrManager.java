/*
 * Wraps the Baidu speech EventManager for the "asr" engine and passes partial recognition text to
 * an optional callback. The constructor creates the manager, registers one listener and builds the
 * start parameters once. start sends them with "asr.start", and stop sends "asr.stop" followed by
 * "asr.cancel". Only "asr.partial" events reach the callback. release cancels, unregisters the
 * listener and nulls the manager and callback, so later start and stop calls do nothing.
 */
package com.valmetix.baidu.asr;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

public class AsrManager {

    /**
     * Assigned only in the constructor and set to null by release; start and stop check it before
     * sending.
     */
    private EventManager eventManager;

    private EventListener eventListener;

    /**
     * Serialized once in the constructor and reused by every start call.
     */
    private String startParams;

    /**
     * May be null; it is read at each partial event, so setResultCallback can be called before or
     * after start.
     */
    private ResultCallback callback;

    public AsrManager(Context context) {
        eventManager = EventManagerFactory.create(context, "asr");
        eventListener = new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                // 语音识别事件名
                final String ASR_READY = "asr.ready";
                final String ASR_BEGIN = "asr.begin";
                final String ASR_END = "asr.end";
                final String ASR_PARTIAL = "asr.partial";
                final String ASR_FINISH = "asr.finish";
                final String ASR_LONG_SPEECH_FINISH  = "asr.long-speech.finish";

                // Turns the event name into its index in the declaration order above, so
                // "asr.partial" gives 3 and any unlisted name gives -1.
                int v = ASR_READY.equals(name)
                        ? 0 : ASR_BEGIN.equals(name)
                        ? 1 : ASR_END.equals(name)
                        ? 2 : ASR_PARTIAL.equals(name)
                        ? 3 : ASR_FINISH.equals(name)
                        ? 4 : ASR_LONG_SPEECH_FINISH.equals(name)
                        ? 5 : -1;

                // Only case 3 is handled; every other event, including -1, falls through with no
                // effect.
                switch (v) {
                    case 3: {
                        // The first entry of the "results_recognition" array in the event's JSON
                        // params is the text passed to the callback.
                        JSONArray results = JSON.parseObject(params).getJSONArray("results_recognition");
                        String obj = results.getString(0);
                        if (callback != null) {
                            callback.onResult(obj);
                        }
                        break;
                    }
                }
            }
        };
        eventManager.registerListener(eventListener);
        
        JSONObject params = new JSONObject();
        params.put("decoder", 0);
        params.put("vad.endpoint-timeout", 0);
        params.put("vad", "touch");
        params.put("disable-punctuation", true);
        params.put("accept-audio-volume", false);
        params.put("accept-audio-data", false);
        // Built once; changing any key here changes every later recognition session started by
        // this instance.
        startParams = params.toJSONString();

    }

    public void start() {
        if (eventManager != null) {
            eventManager.send("asr.start", startParams, null, 0, 0);
        }
    }

    public void stop() {
        if (eventManager != null) {
            eventManager.send("asr.stop", null, null, 0, 0);
            // Cancel is sent right after stop in the same call.
            eventManager.send("asr.cancel", "{}", null, 0, 0);
        }
    }

    public void release() {
        if (eventManager != null) {
            eventManager.send("asr.cancel", "{}", null, 0, 0);
            eventManager.unregisterListener(eventListener);
        }
        // There is no other place that assigns eventManager, so a new AsrManager is needed to
        // recognize again after release.
        eventManager = null;
        callback = null;
    }

    public void setResultCallback(ResultCallback callback) {
        this.callback = callback;
    }
    
    public interface ResultCallback {
        void onResult(String result);
    }

}
