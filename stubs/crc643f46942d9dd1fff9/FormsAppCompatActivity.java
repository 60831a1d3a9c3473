// Stand-in for Xamarin.Forms' generated Java peer crc643f46942d9dd1fff9.FormsAppCompatActivity
// (Xamarin.Forms is not served here): a plain Activity with the two constructors MainActivity calls.
package crc643f46942d9dd1fff9;

import android.app.Activity;

public class FormsAppCompatActivity extends Activity
{
	public FormsAppCompatActivity()
	{
		super();
	}

	public FormsAppCompatActivity(int contentLayoutId)
	{
		super();
	}
}
