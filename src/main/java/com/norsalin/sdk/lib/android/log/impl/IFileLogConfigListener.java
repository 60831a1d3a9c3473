package com.norsalin.sdk.lib.android.log.impl;

/**
 * FileWriter implements this. It opens, rotates or closes its log stream depending on the
 * configuration passed in.
 */
interface IFileLogConfigListener {

	/**
	 * Handler for notification on configuration changes<br>
	 * This must not throw exceptions
	 * 
	 * @param data Configuration data
	 */
	public void onConfigurationChanged(IFileLogConfig data);

}
