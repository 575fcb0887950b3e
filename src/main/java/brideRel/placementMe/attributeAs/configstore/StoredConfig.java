/*
 * Plain holder for the five values ConfigManager parses from and writes to its config file. Every
 * value, counts and version code included, is kept as text and starts as null.
 */
package brideRel.placementMe.attributeAs.configstore;

import com.seltenix.template.StringFog;

public class StoredConfig {
	private String deviceId;
	private String launchCount;
	private String installCount;
	private String channel;
	private String versionCode;

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getLaunchCount() {
		return launchCount;
	}

	public void setLaunchCount(String launchCount) {
		this.launchCount = launchCount;
	}

	public String getInstallCount() {
		return installCount;
	}

	public void setInstallCount(String installCount) {
		this.installCount = installCount;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	@Override
	public String toString() {
		// Lists the device id, launch count, install count and channel, but not versionCode.
		return StringFog.decrypt("") + deviceId + '\'' +
				StringFog.decrypt("") + launchCount + '\'' +
				StringFog.decrypt("") + installCount + '\'' +
				StringFog.decrypt("") + channel + '\'' +
				'}';
	}

}
