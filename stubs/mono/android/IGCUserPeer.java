// Stand-in for Xamarin.Android's mono.android.IGCUserPeer (the Mono runtime is not on these
// machines): the interface every Java peer of a managed object implements.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference(Object obj);

	void monodroidClearReferences();
}
