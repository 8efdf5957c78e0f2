package com.zalvoria.farmer.grow;

public class DeadTest {
	public static boolean screenOffWhenPaused = false;
	public static boolean useBlackApps = false;
	public static boolean justGotAPhoneCall = false;

	// only a blacklisted app being used counts as a kill condition
	public static boolean killTest(boolean isTest) {
		return useBlackApps;
	}

	/**
	 * Clears only the blacklist flag. The other two flags keep their values.
	 */
	public static void cancelFlags() {
		useBlackApps = false;
	}

}
