package com.CALLEVAN.TWLicenese;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
