/*
 * Bundles one BlueSocket, made with the handler, with a connected flag and the last reply.
 */
package garteto;

/** The classic-Bluetooth side of BlueManager: its socket, whether it is connected, and the last reply. */
public final class BlueSocketHandler {
    public final BlueSocket socket = new BlueSocket();
    public boolean connected;
    public byte[] response;
}
