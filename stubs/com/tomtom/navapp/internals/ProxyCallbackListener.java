// Stand-in for TomTom's com.tomtom.navapp.internals.ProxyCallbackListener (not served here): the
// callback that ProxyCallbackListenerImplementor implements.
package com.tomtom.navapp.internals;

import com.tomtom.navui.api.ApiMessage;

public interface ProxyCallbackListener
{
	void onReady(ApiMessage message);
}
