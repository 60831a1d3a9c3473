package com.norsalin.sdk.lib.version;

/**
 * Version of the SDK, as major.minor.bugfix.build. The lib version is compared against the
 * platform version to decide whether both can work together.
 * 
 */
public final class SdkVersion {

	private final int fMajor;
	private final int fMinor;
	private final int fBugfix;
	private final int fBuild;

	public SdkVersion(int major, int minor, int bugfix, int build) {
		fMajor = major;
		fMinor = minor;
		fBugfix = bugfix;
		fBuild = build;
	}

	/**
	 * @return the version as text, for example "1.2.0.17".
	 */
	public String getVersionCode() {
		return fMajor + "." + fMinor + "." + fBugfix + "." + fBuild;
	}

	/**
	 * Major versions must be equal.
	 */
	public boolean isMajorCompatibleTo(SdkVersion other) {
		return fMajor == other.fMajor;
	}

	/**
	 * This minor version must be less than or equal to the other's.
	 */
	public boolean isMinorCompatibleTo(SdkVersion other) {
		return fMinor <= other.fMinor;
	}

	@Override
	public String toString() {
		return "SdkVersion [" + getVersionCode() + "]";
	}
}
