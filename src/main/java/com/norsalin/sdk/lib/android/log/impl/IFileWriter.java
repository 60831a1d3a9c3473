package com.norsalin.sdk.lib.android.log.impl;

/**
 * FileWriter writes the text as given and adds no line separator.
 */
interface IFileWriter {

	/**
	 * Writes message to the log.
	 * 
	 * @param message Message to write
	 */
	public void write(String message);

}
