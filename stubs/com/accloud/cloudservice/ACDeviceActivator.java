// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.cloudservice;

import com.accloud.service.ACCloud;
import com.accloud.service.ACDeviceBind;
import com.accloud.service.ACException;

import java.util.List;

/**
 * Wi-Fi provisioning: sends the credentials to boxes waiting nearby; each box that joins is
 * reported once and is online (bindable) from then on. Without a box, it ends with 1993 (timeout).
 */
public class ACDeviceActivator {
    private boolean running;

    public String getSSID() {
        return ACCloud.ssid();
    }

    public void startAbleLink(final String ssid, final String password, int timeout,
            final PayloadCallback<ACDeviceBind> callback) {
        running = true;
        ACCloud.post(new Runnable() {
            @Override
            public void run() {
                List<ACDeviceBind> found = ACCloud.waiting(ssid, password);
                for (ACDeviceBind bind : found) {
                    if (!running) {
                        return;
                    }
                    ACCloud.joined(bind.getPhysicalDeviceId());
                    callback.success(bind);
                }
                if (running && found.isEmpty()) {
                    callback.error(new ACException(1993, "no device found before the timeout"));
                }
            }
        });
    }

    public void stopAbleLink() {
        running = false;
    }
}
