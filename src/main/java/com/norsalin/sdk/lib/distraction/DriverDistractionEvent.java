package com.norsalin.sdk.lib.distraction;

/**
 * Representation of a combined event receive from the Driver Distraction module.
 * 
 */
public final class DriverDistractionEvent implements IDriverDistractionEvent {

	private final MovingState fMoving;
	private final RestrictionState fRestriction;

	/**
	 * Creates a new instance of {@link DriverDistractionEvent} with the
	 * submitted moving and restriction values.
	 * 
	 * @param moving
	 *            The moving state of this event.
	 * @param restriction
	 *            The restriction state of this event.
	 */
	public DriverDistractionEvent(MovingState moving, RestrictionState restriction) {
		super();
		// Either argument may be null, which the interface takes to mean that no event of that
		// kind was generated.
		fMoving = moving;
		fRestriction = restriction;
	}

	/** {@inheritDoc} */
	public MovingState getMoving() {
		return fMoving;
	}

	/** {@inheritDoc} */
	public RestrictionState getRestriction() {
		return fRestriction;
	}

	/** {@inheritDoc} */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field hashes as 0, which agrees with equals treating two null fields as equal.
		result = prime * result + ((fMoving == null) ? 0 : fMoving.hashCode());
		result = prime * result + ((fRestriction == null) ? 0 : fRestriction.hashCode());
		return result;
	}

	/** {@inheritDoc} */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		DriverDistractionEvent other = (DriverDistractionEvent) obj;
		// Comparing by reference works because MovingState and RestrictionState have only their
		// private constants as instances.
		if (fMoving != other.fMoving) {
			return false;
		}
		if (fRestriction != other.fRestriction) {
			return false;
		}
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("DriverDistractionEvent [") //
				.append("fMoving=").append(fMoving) //
				.append(", ") //
				.append("fRestriction=").append(fRestriction) //
				.append("]");

		return buffer.toString();
	}

}
