package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdRequest: there is no ad server here, so a request carries nothing;
 * the builder only takes the calls the screens make.
 */
public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

	private AdRequest() {
	}

	public static class Builder {
		/**
		 * Ignores the id; the SDK records it as a test device.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
