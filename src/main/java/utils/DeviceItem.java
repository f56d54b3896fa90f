/*
 * A fixed value pair for one list row. The image is a boxed Integer, so it can be null where an
 * int could not.
 */
package utils;

/** A fingerprint or iris device in the AEPS device list: its picture and name. */
public class DeviceItem {
    private final Integer image;
    private final String name;

    public DeviceItem(Integer image, String name) {
        this.image = image;
        this.name = name;
    }

    public Integer getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
