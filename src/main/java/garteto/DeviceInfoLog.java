/*
 * DeviceInfoLog is a serializable record that builds a multi-line text summary of the connected
 * device from a SwipeController. The address and name come from config.currentDevice, and the SDK
 * label is a fixed string.
 */
package garteto;

import java.io.Serializable;

public final class DeviceInfoLog implements Serializable {

	public final SwipeController config;

	public ScannedDevice device;
	
	public String firmwareVersion;

   public DeviceInfoLog(SwipeController param) {
       this.config = param;
   }

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
        // Testing "".equals first keeps the null check safe. An empty or null firmware version is
        // overwritten with config.deviceVersion, so the field keeps that value for later calls.
        if ("".equals(firmwareVersion) || firmwareVersion == null) {
            firmwareVersion = config.deviceVersion;
        }
        return "\n"
                + "\t\t"
                + "\n"
                + " -----------------------------------------------------"
                + "\n"
                + " \t\t\t\t"
                + "DeviceInformationLog\t\t\t\t"
                + "\n"
                + " "
                + "DeviceAddress:"
                + "\t"
                + config.currentDevice.address
                + "\n"
                + " "
                + "DeviceName:"
                + "\t"
                + config.currentDevice.name
                + "\n"
                + " "
                + "FirmwareVersion:"
                + "\t"
                + this.firmwareVersion
                + "\n"
                + " "
                + "SDKVersion:"
                + "\t" + "202111151603"
                + "\n"
                + " -----------------------------------------------------";
	}

}
