package com.norsalin.sdk.lib.distraction;

import com.norsalin.sdk.lib.common.AbstractEnum;

/**
 * Enumeration for representing the moving state in the Driver Distraction
 * module.
 * 
 */
public final class MovingState extends AbstractEnum {
	/** Integer representation of {@link #UNKNOWN}. -1 */
	public static final int INT_UNKNOWN = -1;
	/** Integer representation of {@link #STILL}. 0 */
	public static final int INT_STILL = 0;
	/** Integer representation of {@link #MOVING}. 1 */
	public static final int INT_MOVING = 1;

	/** Resembles "Unknown". */
	public static final MovingState UNKNOWN = new MovingState(INT_UNKNOWN, "Unknown");
	/** Resembles "Still". */
	public static final MovingState STILL = new MovingState(INT_STILL, "Still");
	/** Resembles "Moving". */
	public static final MovingState MOVING = new MovingState(INT_MOVING, "Moving");

	/**
	 * Creates a new object with the given value and name. This method is
	 * private in order to prevent if from outer access.
	 * 
	 * @param value
	 *            the numerical representing the enumeration.
	 * @param name
	 *            the name of the enumeration.
	 */
	private MovingState(int value, String name) {
		// Being private, this leaves the three constants as the only instances, which
		// DriverDistractionEvent.equals relies on when it compares with ==.
		super(value, name);
	}

	/**
	 * Returns the {@link MovingState} for the given integer value.
	 * 
	 * @param value
	 *            the value of the requested {@link MovingState} enumeration.
	 *            Expected values are
	 *            <ul>
	 *            <li>{@link MovingState#INT_UNKNOWN} for
	 *            {@link MovingState#UNKNOWN}</li>
	 *            <li>{@link MovingState#INT_STILL} for
	 *            {@link MovingState#STILL}</li>
	 *            <li>{@link MovingState#INT_MOVING} for
	 *            {@link MovingState#MOVING}</li>
	 *            </ul>
	 * @return The requested enumeration object;
	 *         {@link MovingState#UNKNOWN} if the value was invalid.
	 */
	public static MovingState getFor(int value) {
		MovingState result = null;

		switch (value) {
		case INT_UNKNOWN:
			result = UNKNOWN;
			break;

		case INT_STILL:
			result = STILL;
			break;

		case INT_MOVING:
			result = MOVING;
			break;

		// A value other than -1, 0 or 1, such as 2, maps to UNKNOWN rather than null, so it cannot
		// be told apart from an explicit INT_UNKNOWN.
		default:
			result = UNKNOWN;
		}

		return result;
	}
}
