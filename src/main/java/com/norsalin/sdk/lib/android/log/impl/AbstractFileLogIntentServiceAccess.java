package com.norsalin.sdk.lib.android.log.impl;

/**
 * Instances of this class provide access for {@link AbstractFileLogIntentService}
 * to be used in {@code FileLogIntentService}.
 * <p/>
 * For more documentation of log files, the service, sending actions and receiving replies
 * please navigate to {@link AbstractFileLogIntentService}. Here only a short code snippet should clarify usage:
 * 
 * <code><pre>
 * public class UplinkService extends FileLogIntentService {
 * }
 * </pre></code>
 * 
 *
 */
public abstract class AbstractFileLogIntentServiceAccess extends AbstractFileLogIntentService {
	/**
	 * Public so that FileLogIntentService, in another package, can extend the package-private base
	 * class.
	 */
	public AbstractFileLogIntentServiceAccess(final String name) {
		super(name);
	}
}
