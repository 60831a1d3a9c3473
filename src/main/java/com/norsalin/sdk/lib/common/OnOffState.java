package com.norsalin.sdk.lib.common;

/**
 * Enumeration for representing generic on/off-states.
 * 
 */
public final class OnOffState extends AbstractEnum {
	/** Identifier value for "Unknown". */
	public static final int ID_UNKNOWN = -1;
	/** Identifier value for "Off". */
	public static final int ID_OFF = 0;
	/** Identifier value for "On". */
	public static final int ID_ON = 1;

	/** Resembles "Unknown". */
	public static final OnOffState UNKNOWN = new OnOffState(ID_UNKNOWN, "Unknown");
	/** Resembles "On". */
	public static final OnOffState ON = new OnOffState(ID_ON, "On");
	/** Resembles "Off". */
	public static final OnOffState OFF = new OnOffState(ID_OFF, "Off");

	/**
	 * Creates a new object with the given value and name. This method is
	 * private in order to prevent if from outer access.
	 * 
	 * @param value
	 *            the numerical representing the enumeration.
	 * @param name
	 *            the name of the enumeration.
	 */
	private OnOffState(int value, String name) {
		// Being private, this leaves the three constants as the only instances, so comparing them
		// with == is reliable.
		super(value, name);
	}

	/**
	 * Returns the {@link OnOffState} for the given integer value.
	 * 
	 * @param value
	 *            the value of the requested {@link OnOffState} enumeration.
	 * @return The requested enumeration object.
	 */
	public static OnOffState getFor(int value) {
		OnOffState result = null;

		switch (value) {
		case ID_UNKNOWN:
			result = UNKNOWN;
			break;

		case ID_ON:
			result = ON;
			break;

		case ID_OFF:
			result = OFF;
			break;

		// Any value other than -1, 0 or 1 maps to UNKNOWN, so getFor never returns null.
		default:
			result = UNKNOWN;
		}

		return result;
	}
}
