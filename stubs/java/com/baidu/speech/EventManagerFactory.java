// Stand-in for Baidu speech SDK's com.baidu.speech.EventManagerFactory (the SDK is not served here).
// Baidu's recogniser needs its native engine and Baidu's speech service, neither of which can be had
// here: the manager it makes answers "asr.start" with the SDK's error events, on the main thread:
// "asr.finish" carrying error 2 (network: the service can't be reached) and then "asr.exit". It never
// reports a partial or final result. "asr.stop" and "asr.cancel" have nothing to stop.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManagerFactory {

    private EventManagerFactory() {
    }

    public static EventManager create(Context context, String name) {
        return new UnavailableRecogniser();
    }

    private static final class UnavailableRecogniser implements EventManager {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

        @Override
        public void registerListener(EventListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if (!"asr.start".equals(name)) {
                return;
            }
            String error;
            try {
                error = new JSONObject()
                        .put("error", 2)
                        .put("sub_error", 2100)
                        .put("desc", "speech recognition can't be had here: Baidu's speech service is not reachable")
                        .toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            mainHandler.post(() -> {
                for (EventListener l : listeners) {
                    l.onEvent("asr.finish", error, null, 0, 0);
                }
                for (EventListener l : listeners) {
                    l.onEvent("asr.exit", "{}", null, 0, 0);
                }
            });
        }
    }
}
