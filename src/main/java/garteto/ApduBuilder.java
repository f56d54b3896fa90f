/*
 * build makes the payload and passes it to frame, which adds the fixed bytes; both return new
 * arrays and never change their input.
 */
package garteto;

/**
 * Builds the frames sent to the reader: STX (02), a frame type byte (00), the payload length in
 * two bytes, high first, the payload, ETX (03) and the LRC, the XOR of every byte from the length
 * through ETX. The payload is a direction byte (00 for a request), the command, its sub-command,
 * the sequence number, then the data. BlueManager.sendBytes checks a reply's frame the same way.
 */
public final class ApduBuilder {
    public static final byte STX = 0x02;
    public static final byte ETX = 0x03;

    public static byte[] build(char command, char subCommand, char sequence, byte[] data) {
        int dataLength = data == null ? 0 : data.length;
        // Index 0 keeps its default 0, the request direction byte; each char keeps only its low
        // eight bits when cast.
        byte[] payload = new byte[4 + dataLength];
        payload[1] = (byte) command;
        payload[2] = (byte) subCommand;
        payload[3] = (byte) sequence;
        if (data != null) {
            System.arraycopy(data, 0, payload, 4, dataLength);
        }
        return frame(payload);
    }

    /** Wraps a payload in STX, length, ETX and LRC. */
    public static byte[] frame(byte[] payload) {
        byte[] frame = new byte[payload.length + 6];
        frame[0] = STX;
        // Only the low 16 bits of the length are written. Example: two data bytes give a six-byte
        // payload and a twelve-byte frame 02 00 00 06 … 03 LRC, with the XOR taken over indices 2
        // to 10.
        frame[2] = (byte) (payload.length >> 8);
        frame[3] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        frame[frame.length - 2] = ETX;
        byte lrc = 0;
        for (int i = 2; i < frame.length - 1; i++) {
            lrc ^= frame[i];
        }
        frame[frame.length - 1] = lrc;
        return frame;
    }
}
