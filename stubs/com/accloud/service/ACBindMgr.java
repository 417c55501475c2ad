// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Binding of boxes to users. The first user to bind a free box becomes its owner (administrator);
 * others join with the owner's share code. Boxes are found by id or MAC; the sub-domain name is not checked.
 */
public class ACBindMgr {
    private static final Random RANDOM = new Random();

    /** A box bound to the signed-in user, else 3802 (unknown) / 3812 (not bound). */
    private static JSONObject myBox(long deviceId) throws ACException, JSONException {
        JSONObject me = ACCloud.me();
        JSONObject box = ACCloud.box(deviceId);
        if (box == null) {
            throw ACCloud.err(3802, "device not exist");
        }
        if (!ACCloud.bound(box, me.getLong("userId"))) {
            throw ACCloud.err(3812, "device not bound");
        }
        return box;
    }

    private static JSONObject ownBox(long deviceId) throws ACException, JSONException {
        JSONObject box = myBox(deviceId);
        if (box.getLong("owner") != ACCloud.session) {
            throw ACCloud.err(3004, "not the administrator of the device");
        }
        return box;
    }

    private static void dropShareCodes(long deviceId) {
        ACCloud.shareCodes.values().removeIf(id -> id == deviceId);
    }

    private static ACUserDevice userDevice(JSONObject box) throws JSONException {
        ACUserDevice d = new ACUserDevice(box.getLong("deviceId"), box.getLong("owner"), box.getString("name"),
                box.getLong("subDomainId"), "", "", box.getString("physicalDeviceId"));
        d.setStatus(box.getBoolean("online") ? 1 : 0);
        return d;
    }

    private static ACUserDevice join(JSONObject box) throws ACException, JSONException {
        long me = ACCloud.me().getLong("userId");
        if (ACCloud.bound(box, me)) {
            throw ACCloud.err(3811, "device already bound");
        }
        box.getJSONArray("users").put(me);
        return userDevice(box);
    }

    public void listDevices(PayloadCallback<List<ACUserDevice>> callback) {
        // In this stub the bound boxes are read from the in-memory seed, unlike the AbleCloud SDK,
        // which asks its cloud service for the user's device list.
        ACCloud.call(callback, () -> {
            long me = ACCloud.me().getLong("userId");
            List<ACUserDevice> list = new ArrayList<>();
            for (int i = 0; i < ACCloud.boxes.length(); i++) {
                JSONObject box = ACCloud.boxes.getJSONObject(i);
                if (ACCloud.bound(box, me)) {
                    list.add(userDevice(box));
                }
            }
            return list;
        });
    }

    /** Binds a free, online box; the caller becomes its owner. */
    public void bindDevice(String subDomain, final String physicalDeviceId, final String name,
            PayloadCallback<ACUserDevice> callback) {
        ACCloud.call(callback, () -> {
            ACCloud.me();
            JSONObject box = ACCloud.boxByMac(physicalDeviceId);
            if (box == null) {
                throw ACCloud.err(3802, "device not exist");
            }
            if (!box.getBoolean("online")) {
                throw ACCloud.err(3807, "device not online");
            }
            if (box.getLong("owner") != 0 && !ACCloud.bound(box, ACCloud.session)) {
                throw ACCloud.err(3811, "device already bound by its administrator");
            }
            join(box);
            box.put("owner", ACCloud.session);
            if (name != null && !name.isEmpty()) {
                box.put("name", name);
            }
            return userDevice(box);
        });
    }

    /** The owner unbinding frees the box for everyone; a shared user only leaves it. */
    public void unbindDevice(String subDomain, final long deviceId, VoidCallback callback) {
        ACCloud.call(callback, () -> {
            JSONObject box = myBox(deviceId);
            if (box.getLong("owner") == ACCloud.session) {
                box.put("owner", 0).put("users", new JSONArray());
                dropShareCodes(deviceId);
            } else {
                JSONArray users = box.getJSONArray("users");
                users.remove(ACCloud.indexOf(users, ACCloud.session));
            }
            return null;
        });
    }

    public void changeName(String subDomain, final long deviceId, final String name, VoidCallback callback) {
        ACCloud.call(callback, () -> ownBox(deviceId).put("name", name));
    }

    /** A new share code of the box (owner only); it replaces the previous one. */
    public void getShareCode(String subDomain, final long deviceId, PayloadCallback<String> callback) {
        ACCloud.call(callback, () -> {
            ownBox(deviceId);
            dropShareCodes(deviceId);
            // The share code here is just a random eight-digit hexadecimal number kept in memory,
            // unlike the AbleCloud SDK, where the cloud service issues the code.
            String code = String.format(Locale.US, "%08X", RANDOM.nextInt());
            ACCloud.shareCodes.put(code, deviceId);
            return code;
        });
    }

    public void bindDeviceWithShareCode(final String shareCode, PayloadCallback<ACUserDevice> callback) {
        ACCloud.call(callback, () -> {
            ACCloud.me();
            Long deviceId = ACCloud.shareCodes.get(shareCode);
            if (deviceId == null) {
                throw ACCloud.err(3815, "share code not exist");
            }
            return join(ACCloud.box(deviceId));
        });
    }

    public void listUsers(String subDomain, final long deviceId, PayloadCallback<List<ACDeviceUser>> callback) {
        ACCloud.call(callback, () -> {
            JSONObject box = myBox(deviceId);
            JSONArray users = box.getJSONArray("users");
            List<ACDeviceUser> list = new ArrayList<>();
            for (int i = 0; i < users.length(); i++) {
                JSONObject a = ACCloud.accountById(users.getLong(i));
                ACObject profile = new ACObject();
                profile.put("_avatar", a.getJSONObject("profile").optString("_avatar"));
                list.add(new ACDeviceUser(a.getLong("userId"), deviceId, a.getLong("userId") == box.getLong("owner") ? 1 : 0,
                        a.optString("nickName"), a.optString("phone"), profile));
            }
            return list;
        });
    }

    /** The owner removes a shared user from the box. */
    public void unbindDeviceWithUser(String subDomain, final long userId, final long deviceId, VoidCallback callback) {
        ACCloud.call(callback, () -> {
            JSONArray users = ownBox(deviceId).getJSONArray("users");
            int i = ACCloud.indexOf(users, userId);
            if (i < 0) {
                throw ACCloud.err(3812, "user not bound to the device");
            }
            if (userId == ACCloud.session) {
                throw ACCloud.err(3002, "the administrator cannot remove himself");
            }
            users.remove(i);
            return null;
        });
    }

    /** Finds the box by id, or by MAC when the id is 0. */
    public void isDeviceOnline(String subDomain, final long deviceId, final String physicalDeviceId,
            PayloadCallback<Boolean> callback) {
        ACCloud.call(callback, () -> {
            ACCloud.me();
            JSONObject box = deviceId > 0 ? ACCloud.box(deviceId) : ACCloud.boxByMac(physicalDeviceId);
            if (box == null) {
                throw ACCloud.err(3802, "device not exist");
            }
            return box.getBoolean("online");
        });
    }

    public void getDeviceInfo(String subDomain, final String physicalDeviceId, PayloadCallback<ACDevice> callback) {
        ACCloud.call(callback, () -> {
            ACCloud.me();
            JSONObject box = ACCloud.boxByMac(physicalDeviceId);
            if (box == null) {
                throw ACCloud.err(3802, "device not exist");
            }
            return new ACDevice(ACCloud.copy(box.getJSONObject("info")));
        });
    }
}
