package com.norsalin.sdk.lib.common;

/**
 * Interface of an interface error
 * 
 */
public interface IApiError {
	/**
	 * <p>
	 * Returns the error code of this error (corresponds to the return value of
	 * an method call).
	 * </p>
	 * <p>
	 * Values &lt; 0 indicate an error (see ID_* constants of this
	 * {@link IApiError} or used sub-class).
	 * </p>
	 * 
	 * @return Returns the error code of this error (corresponds to the return
	 *         value of an method call).
	 */
	public int getErrorCode();

	/**
	 * Returns the error message of this error.
	 * 
	 * @return Returns the error message of this error.
	 */
	public String getErrorMessage();
}
