/*
 * Receives connection events and mirrors them into the owning SwipeController's public fields,
 * then posts a message code to its uiHandler. SwipeController passes this listener to
 * BlueManager.getInstance. A device status change records the device and its attached flag, and
 * also sets the device on the DeviceInfoLog, creating that log first if needed. A scan status of 1
 * copies the found devices into the controller's device list, taken from the classic or LE list
 * according to BlueManager.instance's mode.
 */
package garteto;

import java.util.Iterator;
import java.util.List;

public final class DeviceStateListener
    implements ConnectionListener
{

    public DeviceStateListener(SwipeController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onDeviceStatusChanged(int status, ScannedDevice device)
    {
        BleUtils.log("CAFSwipeController", (new StringBuilder("state::")).append(status).append("device:").append(device.toString()).toString());
        controller.currentDevice = device;
        // deviceInfo is created lazily both here and in getDeviceInfo, whichever runs first.
        if (controller.deviceInfo == null)
        {
            controller.deviceInfo = new DeviceInfoLog(controller);
        }
        controller.deviceInfo.device = controller.currentDevice;
        // Status 1 sets deviceAttached and posts 1001, and status 0 posts 1002. Any other status
        // also clears deviceAttached and posts 1004. With a null uiHandler only the flag changes.
        switch (status)
        {
        default:
            controller.deviceAttached = false;
            if (controller.uiHandler != null)
            {
                controller.uiHandler.sendEmptyMessage(1004);
                return;
            }
            break;

        case 0:
            controller.deviceAttached = false;
            if (controller.uiHandler != null)
            {
                controller.uiHandler.sendEmptyMessage(1002);
                return;
            }
            break;

        case 1:
            controller.deviceAttached = true;
            if (controller.uiHandler != null)
            {
                controller.uiHandler.sendEmptyMessage(1001);
                return;
            }
            break;
        }
    }

    @Override
    public final void onStatusChanged(int status)
    {
        BleUtils.log("CAFSwipeController", (new StringBuilder("state::")).append(status).toString());
        // Status 1 rebuilds the controller's list from scratch, and clearing it first keeps
        // entries from an earlier scan from staying.
        if (status == 1)
        {
            controller.devices.clear();
            List<ScannedDevice> found;
            // Classic discovery results are held on the BlueManager itself and LE results on its
            // bleConnection, so the mode picks which list is copied.
            boolean leMode = BlueManager.instance.leMode;
            if (!leMode)
            {
                found = controller.blueManager.foundDevices;
            } else
            if (leMode)
            {
                found = controller.blueManager.bleConnection.foundDevices;
            } else
            {
                found = null;
            }
            Iterator<ScannedDevice> iterator = found.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                ScannedDevice device = iterator.next();
                BleUtils.logWarn("CAFSwipeController", (new StringBuilder("address::")).append(device.address).toString());
                controller.devices.add(device);
            } while (true);
            if (controller.uiHandler != null)
            {
                controller.uiHandler.sendEmptyMessage(1063);
            }
        } else
        if (status == 0 && controller.uiHandler != null)
        {
            controller.uiHandler.sendEmptyMessage(1064);
            return;
        }
    }

    /**
     * Owned by the SwipeController that created this listener, whose public fields it writes
     * directly.
     */
    public final SwipeController controller;
}
