/*
 * ScannedDevice is a plain serializable holder for a device's name, address and an extra string.
 * The scanners in this package always set the extra string to "".
 */
package garteto;

import java.io.Serializable;

/**
 * 蓝牙设备--连接保存
 *
 */
public final class ScannedDevice implements Serializable {

    public String name, address, extra;

    public ScannedDevice() {
    }

    public ScannedDevice(String name, String address, String extra) {
        this.name = name;
        this.address = address;
        this.extra = extra;
    }

}
