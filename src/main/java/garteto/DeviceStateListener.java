package garteto;

import java.util.Iterator;
import java.util.List;

/**
 * Forwards BlueManager connection events to the controller. It updates the shared fields first,
 * then posts a message code to uiHandler.
 */
public final class DeviceStateListener
    implements ConnectionListener
{

    public DeviceStateListener(SwipeController swipecontroller)
    {
        controller = swipecontroller;
    }

    @Override
    public final void onDeviceStatusChanged(int i, ScannedDevice scanneddevice)
    {
        BleUtils.log("CAFSwipeController", (new StringBuilder("state::")).append(i).append("device:").append(scanneddevice.toString()).toString());
        controller.currentDevice = scanneddevice;
        if (controller.deviceInfo == null)
        {
            controller.deviceInfo = new DeviceInfoLog(controller);
        }
        controller.deviceInfo.device = controller.currentDevice;
        // 1 marks the device attached (1001), 0 marks it detached (1002), and any other value also
        // detaches it (1004).
        switch (i)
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
    public final void onStatusChanged(int i)
    {
        BleUtils.log("CAFSwipeController", (new StringBuilder("state::")).append(i).toString());
        // On 1, the scan results replace controller.devices and 1063 is posted. The source list is
        // chosen by the shared instance's leMode. On 0, 1064 is posted.
        if (i == 1)
        {
            controller.devices.clear();
            Object obj = controller.blueManager;
            boolean leMode = BlueManager.instance.leMode;
            if (!leMode)
            {
                obj = ((BlueManager) (obj)).foundDevices;
            } else
            if (leMode)
            {
                obj = ((BlueManager) (obj)).bleConnection.foundDevices;
            } else
            {
                obj = null;
            }
            obj = ((List) (obj)).iterator();
            do
            {
                if (!((Iterator) (obj)).hasNext())
                {
                    break;
                }
                ScannedDevice scanneddevice = (ScannedDevice)((Iterator) (obj)).next();
                BleUtils.logWarn("CAFSwipeController", (new StringBuilder("address::")).append(scanneddevice.address).toString());
                controller.devices.add(scanneddevice);
            } while (true);
            if (controller.uiHandler != null)
            {
                controller.uiHandler.sendEmptyMessage(1063);
            }
        } else
        if (i == 0 && controller.uiHandler != null)
        {
            controller.uiHandler.sendEmptyMessage(1064);
            return;
        }
    }

    public final SwipeController controller;
}
