package com.norsalin.sdk.lib.distraction;

import com.norsalin.sdk.lib.common.AbstractEnum;

/**
 * Enumeration for representing the restriction state in the Driver Distraction
 * module.
 * 
 */
public final class RestrictionState extends AbstractEnum {
	/** Integer representation of {@link #UNKNOWN}. -1 */
	public static final int INT_UNKNOWN = -1;
	/** Integer representation of {@link #OPEN}. 0 */
	public static final int INT_OPEN = 0;
	/** Integer representation of {@link #RESTRICTED}. 1 */
	public static final int INT_RESTRICTED = 1;

	/** Resembles "Unknown". */
	public static final RestrictionState UNKNOWN = new RestrictionState(INT_UNKNOWN, "Unknown");
	/** Resembles "Open". */
	public static final RestrictionState OPEN = new RestrictionState(INT_OPEN, "Open");
	/** Resembles "Restricted". */
	public static final RestrictionState RESTRICTED = new RestrictionState(INT_RESTRICTED, "Restricted");

	/**
	 * Being private, this leaves the three constants as the only instances, so they can be
	 * compared with ==.
	 */
	private RestrictionState(int value, String name) {
		super(value, name);
	}

	/**
	 * Returns the {@link RestrictionState} for the given integer value.
	 * 
	 * @param value
	 *            the value of the requested {@link RestrictionState}
	 *            enumeration.
	 * @return The requested enumeration object.
	 */
	public static RestrictionState getFor(int value) {
		RestrictionState result = null;

		switch (value) {
		case INT_UNKNOWN:
			result = UNKNOWN;
			break;

		case INT_OPEN:
			result = OPEN;
			break;

		case INT_RESTRICTED:
			result = RESTRICTED;
			break;

		default:
			// A value outside -1 to 1, such as 2, maps to UNKNOWN, so getFor never returns null.
			result = UNKNOWN;
		}

		return result;
	}
}
