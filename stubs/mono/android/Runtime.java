// Stand-in for Xamarin.Android's mono.android.Runtime (the Mono runtime is not on these machines).
// The real register binds a Java peer's native methods to managed handlers; here there is no
// managed side, so it only accepts the registration.
package mono.android;

public final class Runtime
{
	private Runtime()
	{
	}

	public static void register(String managedType, Class<?> javaClass, String methods)
	{
	}
}
