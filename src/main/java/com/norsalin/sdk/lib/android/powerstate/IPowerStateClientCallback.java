package com.norsalin.sdk.lib.android.powerstate;

import com.norsalin.sdk.lib.powerstate.IPowerStateError;
import com.norsalin.sdk.lib.powerstate.IPowerStateEvent;

/**
 * Callback interface which clients need to implement to get powerstate events
 * and to get notified of changes in the connection status.<br>
 * 
 */
public interface IPowerStateClientCallback {

	/**
	 * Notification method that the power state has changed
	 * 
	 * @param event New power state event
	 */
	public void onPowerStateChanged(IPowerStateEvent event);


	/**
	 * This is called when the system initiates suspend.<br>
	 * This will be called only for clients that registered the suspend veto in
	 * the {@link IPowerStateClient#registerSuspendVeto()} call.
	 */
	public void onSuspend();


	/**
	 * This is called when the system sends wakeup after suspend.<br>
	 * This will be called only for clients that registered the suspend veto in
	 * the {@link IPowerStateClient#registerSuspendVeto()} call.
	 */
	public void onWakeup();


	/**
	 * This is called when the system has connected the power state client.<br>
	 * When this is called, methods in {@link IPowerStateClient} are safe to call.
	 * 
	 * @see #onPowerStateClientDisconnected()
	 */
	public void onPowerStateClientConnected();


	/**
	 * This is called when the system has for some reason disconnected the
	 * power state client.<br>
	 * Once the client is disconnected, methods in {@link IPowerStateClient}
	 * are not safe to call. If this client is to be reused, it needs to be
	 * re-connected through {@link PowerStateClient#connectPowerStateService()}
	 * in order to receive the {@link #onPowerStateClientConnected()} callback.
	 * 
	 * @see #onPowerStateClientConnected()
	 */
	public void onPowerStateClientDisconnected();


	/**
	 * This is called if an error has occurred during power state processing.
	 * 
	 * @param error {@link IPowerStateError}
	 */
	public void onError(IPowerStateError error);
}
