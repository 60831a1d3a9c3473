package com.norsalin.sdk.lib.distraction;

import com.norsalin.sdk.lib.common.AbstractEnum;

/**
 * Representation of an error used in the Driver Distraction module PIs.
 * 
 */
public final class DriverDistractionError extends AbstractEnum implements IDriverDistractionError {
	/** {@link DriverDistractionEvent} listener registration denied. */
	public static final DriverDistractionError EVENT_LISTENER_REGISTRATION_DENIED = new DriverDistractionError(
			ID_EVENT_LISTENER_REGISTRATION_DENIED,
			"The registration of a DriverDistractionEvent listener was denied, due to insufficient permissions.");

	/**
	 * Being private, this leaves EVENT_LISTENER_REGISTRATION_DENIED as the only instance.
	 */
	private DriverDistractionError(int value, String name) {
		super(value, name);
	}

	/**
	 * Returns the {@link DriverDistractionError} for the given integer value.
	 * 
	 * @param value
	 *            the value of the requested {@link DriverDistractionError}
	 *            enumeration.
	 * @return The requested enumeration object, or <code>null</code> for an
	 *         unknown value.
	 */
	public static DriverDistractionError getFor(int value) {
		// Unlike the state enumerations, an unknown value yields null here, so callers must check
		// for it.
		DriverDistractionError result = null;

		switch (value) {
		case ID_EVENT_LISTENER_REGISTRATION_DENIED:
			result = EVENT_LISTENER_REGISTRATION_DENIED;
			break;

		default:
			break;
		}

		return result;
	}

	@Override
	public int getErrorCode() {
		// The code is the enumeration value, here -1, which follows IApiError's rule that values
		// below zero are errors.
		return getValue();
	}

	@Override
	public String getErrorMessage() {
		return getName();
	}

}
