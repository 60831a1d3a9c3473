package com.norsalin.sdk.lib.android.log.impl;

/**
 * Entry point for file logging. The overloads differ only in whether a message, a Throwable, or
 * both are supplied with the priority and tag.
 */
public interface IFileLogger {

	/**
	 * Logs the given message.
	 * 
	 * @param priority The level of the message
	 * @param tag A tag string
	 * @param message The message
	 */
	public void log(int priority, String tag, String message);


	/**
	 * Logs the given message and adds the given Throwable message.
	 * 
	 * @param priority The level of the message
	 * @param tag A tag string
	 * @param message The message
	 * @param throwable A Throwable whose message will be appended to message.
	 */
	public void log(int priority, String tag, String message, Throwable throwable);


	/**
	 * Logs the given Throwable message.
	 * 
	 * @param priority The level of the message
	 * @param tag A tag string
	 * @param throwable A Throwable whose message will be logged.
	 */
	public void log(int priority, String tag, Throwable throwable);

}
