package garteto;

/**
 * 连接成功的回调
 * 
 */
public interface ConnectionListener {
	/**
	 * 设备改变
	 * 
	 * @param status
	 *            状态
	 * @param device
	 *            设备
	 */
	void onDeviceStatusChanged(int status, ScannedDevice device);

	/**
	 * 改变状态
	 * 
	 * @param status
	 *            状态
	 */
	void onStatusChanged(int status);
}
