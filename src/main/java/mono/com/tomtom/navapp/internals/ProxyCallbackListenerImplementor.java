/*
 * Bridges the ProxyCallbackListener onReady callback into managed code through the Mono Android
 * runtime. The static block registers the native method mapping, the constructor activates a
 * managed peer, and onReady forwards to the native n_onReady. A reference list holds added objects
 * until cleared.
 */
package mono.com.tomtom.navapp.internals;

public class ProxyCallbackListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.tomtom.navapp.internals.ProxyCallbackListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry gives the Java-side native name, its JNI signature, the handler and the
		// managed type, separated by colons.
		__md_methods = 
			"n_onReady:(Lcom/tomtom/navui/api/ApiMessage;)V:GetOnReady_Lcom_tomtom_navui_api_ApiMessage_Handler:Com.Tomtom.Navapp.Internals.IProxyCallbackListenerInvoker, Rendara.SmartFlow.Android.TomTomNavigation\n" +
			"";
		mono.android.Runtime.register ("Com.Tomtom.Navapp.Internals.IProxyCallbackListenerImplementor, Rendara.SmartFlow.Android.TomTomNavigation", ProxyCallbackListenerImplementor.class, __md_methods);
	}


	public ProxyCallbackListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class activates a peer here; a subclass skips this
		// step.
		if (getClass () == ProxyCallbackListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Tomtom.Navapp.Internals.IProxyCallbackListenerImplementor, Rendara.SmartFlow.Android.TomTomNavigation", "", this, new java.lang.Object[] {  });
	}


	public void onReady (com.tomtom.navui.api.ApiMessage p0)
	{
		n_onReady (p0);
	}

	private native void n_onReady (com.tomtom.navui.api.ApiMessage p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created lazily, so instances that never get a reference allocate no list.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Calling this before any add does nothing.
		if (refList != null)
			refList.clear ();
	}
}
