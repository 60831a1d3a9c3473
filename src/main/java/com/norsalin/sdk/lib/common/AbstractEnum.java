package com.norsalin.sdk.lib.common;

/**
 * Base class for all enumerations defined in the SDK.
 * 
 */
public abstract class AbstractEnum {
	/**
	 * Since equals is not overridden, two instances are equal only when they are the same object,
	 * so subclasses keep their instances as private constants.
	 */
	private final int fValue;
	private final String fName;

	/**
	 * Creates a new instance of {@link AbstractEnum} with the given value and
	 * name.
	 * 
	 * @param value
	 *            the value of the new object.
	 * @param name
	 *            the name of the new object.
	 */
	protected AbstractEnum(int value, String name) {
		fValue = value;
		fName = name;
	}

	/**
	 * Returns the numerical value of the enumeration.
	 * 
	 * @return The numerical value.
	 */
	public final int getValue() {
		return fValue;
	}

	/**
	 * Returns the name of the enumeration.
	 * 
	 * @return The name of the enumeration object.
	 */
	public final String getName() {
		return fName;
	}

	/** {@inheritDoc} */
	@Override
	public final String toString() {

		// For example, OnOffState.ON prints as "com.norsalin.sdk.lib.common.OnOffState [state=1,
		// name=On]".
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getClass().getName()) //
				.append(" [") //
				.append("state=").append(this.getValue()) //
				.append(", ") //
				.append("name=").append(this.getName()) //
				.append("]");

		return buffer.toString();
	}
}
