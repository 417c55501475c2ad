// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

import com.accloud.cloudservice.VoidCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Real-time subscriptions to cloud tables keyed by {"gateWayMacAddr": mac}. When a service call
 * changes a subscribed box, the changed row goes to every registered receiver on the main thread.
 */
public class ACClassDataMgr {
    public static final int OPTYPE_UPDATE = 4;
    private final Map<String, Integer> subscriptions = new HashMap<>();
    private final List<ClassDataReceiver> receivers = new ArrayList<>();

    public interface ClassDataReceiver {
        void onReceive(String className, int opType, String payload);
    }

    private static String key(String className, Map<String, Object> primaryKey) {
        return className + "|" + String.valueOf(primaryKey.get("gateWayMacAddr")).toUpperCase();
    }

    public void subscribe(final String className, final Map<String, Object> primaryKey, final int opType,
            VoidCallback callback) {
        ACCloud.call(callback, () -> {
            ACCloud.me();
            return subscriptions.put(key(className, primaryKey), opType);
        });
    }

    public void unSubscribe(final String className, final Map<String, Object> primaryKey, int opType,
            VoidCallback callback) {
        ACCloud.call(callback, () -> subscriptions.remove(key(className, primaryKey)));
    }

    public void registerDataReceiver(ClassDataReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregisterDataReceiver(ClassDataReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Delivers an updated row of the table to the receivers if the box is subscribed. */
    void publish(final String className, String mac, final JSONObject row) {
        Integer op = subscriptions.get(className + "|" + mac.toUpperCase());
        if (op == null || (op & OPTYPE_UPDATE) == 0) {
            return;
        }
        for (final ClassDataReceiver r : new ArrayList<>(receivers)) {
            ACCloud.post(new Runnable() {
                @Override
                public void run() {
                    r.onReceive(className, OPTYPE_UPDATE, row.toString());
                }
            });
        }
    }
}
