// Stand-in for Xamarin.Android's mono.android.TypeManager (the Mono runtime is not on these
// machines). The real Activate creates the managed peer of a Java instance; here there is none.
package mono.android;

public final class TypeManager
{
	private TypeManager()
	{
	}

	public static void Activate(String typeName, String signature, Object instance, Object[] parameters)
	{
	}
}
