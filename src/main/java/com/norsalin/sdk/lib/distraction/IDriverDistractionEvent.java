package com.norsalin.sdk.lib.distraction;

/**
 * Interface for a driver distraction event object.
 * 
 */
public interface IDriverDistractionEvent {
	/**
	 * Returns the moving state or <code>null</code>, if no moving state event
	 * was generated.
	 * 
	 * @return the moving state or <code>null</code>, if no moving state event
	 *         was generated.
	 */
	public MovingState getMoving();

	/**
	 * Returns the restriction state or <code>null</code>, if no restriction
	 * state event was generated.
	 * 
	 * @return the restriction state or <code>null</code>, if no restriction
	 *         state event was generated.
	 */
	public RestrictionState getRestriction();

}
