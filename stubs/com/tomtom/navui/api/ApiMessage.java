// Stand-in for TomTom's com.tomtom.navui.api.ApiMessage (not served here): the message handed to
// ProxyCallbackListener.onReady.
package com.tomtom.navui.api;

public class ApiMessage
{
}
