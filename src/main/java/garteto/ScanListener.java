package garteto;

import java.util.List;
import java.util.Map;

/**
 * 蓝牙接收回调
 *
 */
public interface ScanListener {

	/**
	 * 开始扫描
	 */
	void onScanStart();

	/**
	 * 扫描停止
	 */
	void onScanStop();

	/**
	 * Completion is an event separate from onScanStop, so implementations must provide both.
	 */
	void onScanComplete();

	/**
	 * 扫描类型
	 *
	 * @param scanStatus
	 */
	void onScanStateChanged(int scanStatus);

	/**
	 * 关闭蓝牙
	 */
	void onBluetoothDisabled();

	/**
	 * 开启蓝牙设备
	 */
	void onConnected();

	/**
	 * 蓝牙未连接
	 */
	void onDisconnected();

	/**
	 * 蓝牙设备出错
	 */
	void onError();

	/**
	 * 发现新设备
	 *
	 * @param foundDevices 设备列表
	 */
	void onDevicesFound(List<ScannedDevice> foundDevices);

	/**
	 * 接受发过来的数据
	 *
	 * @param data 数据包
	 */
	void onDataReceived(Map<String, String> data);

	/**
	 * 设备配对，
	 */
	void onPairingRequest();

	/**
	 * 复位
	 */
	void onReset();

	/**
	 * 关闭广播
	 */
	void onClose();
}
