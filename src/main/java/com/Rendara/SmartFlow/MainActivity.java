/*
 * Bridges an Android activity to a managed Mono peer: every lifecycle, intent, permission,
 * back-press, touch and test-scan call forwards directly to a native method. The Mono runtime
 * binds those native methods using the method list registered in the static block. The
 * constructors activate the managed peer only when the exact class is built. The reference list
 * keeps objects handed over by the peer reachable until the runtime clears them.
 */
package com.Rendara.SmartFlow;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import crc643f46942d9dd1fff9.FormsAppCompatActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MainActivity extends FormsAppCompatActivity
	implements IGCUserPeer
{
	
	
	/**
	 * Each newline-separated entry gives a native method name, its JNI signature and a handler
	 * name; the entries must match the native declarations below and the string passed to
	 * register.
	 */
	public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onDestroy:()V:GetOnDestroyHandler\nn_onNewIntent:(Landroid/content/Intent;)V:GetOnNewIntent_Landroid_content_Intent_Handler\nn_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\nn_InitialiseUITestBarcodeScanner:()V:__export__\nn_SendBarcodeScan:(Ljava/lang/String;)V:__export__\nn_onBackPressed:()V:GetOnBackPressedHandler\nn_dispatchTouchEvent:(Landroid/view/MotionEvent;)Z:GetDispatchTouchEvent_Landroid_view_MotionEvent_Handler\n";
	private ArrayList refList;
	
	/**
	 * Runs once when the class loads, so the bindings exist before any native method such as
	 * n_onCreate can be called.
	 */
	static
	{
		mono.android.Runtime.register(
	"Rendara.SmartFlow.Droid.MainActivity, Rendara.SmartFlow.Android", MainActivity.class, "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onDestroy:()V:GetOnDestroyHandler\nn_onNewIntent:(Landroid/content/Intent;)V:GetOnNewIntent_Landroid_content_Intent_Handler\nn_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\nn_InitialiseUITestBarcodeScanner:()V:__export__\nn_SendBarcodeScan:(Ljava/lang/String;)V:__export__\nn_onBackPressed:()V:GetOnBackPressedHandler\nn_dispatchTouchEvent:(Landroid/view/MotionEvent;)Z:GetDispatchTouchEvent_Landroid_view_MotionEvent_Handler\n");
	}
	
	
	public MainActivity()
	{
		super();
		// A subclass skips activation here, so the managed peer is created for the concrete type
		// rather than for this class.
		if (getClass() == MainActivity.class)
			TypeManager.Activate(
					"Rendara.SmartFlow.Droid.MainActivity, Rendara.SmartFlow.Android", "", this, new Object[]{});
	}
	
	
	public MainActivity(int contentLayoutId)
	{
		super(contentLayoutId);
		// The second argument names the managed parameter type that receives contentLayoutId.
		if (getClass() == MainActivity.class)
			TypeManager.Activate(
					"Rendara.SmartFlow.Droid.MainActivity, Rendara.SmartFlow.Android", "System.Int32, mscorlib", this, new Object[]{contentLayoutId});
	}
	
	
	public void onCreate(Bundle bundle)
	{
		n_onCreate(bundle);
	}
	
	
	private native void n_onCreate(Bundle p0);
	
	
	public void onDestroy()
	{
		n_onDestroy();
	}
	
	
	private native void n_onDestroy();
	
	
	public void onNewIntent(Intent intent)
	{
		n_onNewIntent(intent);
	}
	
	
	private native void n_onNewIntent(Intent p0);
	
	
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		n_onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	
	private native void n_onRequestPermissionsResult(int p0, String[] p1, int[] p2);
	
	/////////////////////////////////////////BEGIN AUTOMATED TEST SUPPORT////////////////////////////
	
	public void InitialiseUITestBarcodeScanner()
	{
		n_InitialiseUITestBarcodeScanner();
	}
	
	
	private native void n_InitialiseUITestBarcodeScanner();
	
	
	public void SendBarcodeScan(java.lang.String barcode)
	{
		n_SendBarcodeScan(barcode);
	}
	
	
	private native void n_SendBarcodeScan(java.lang.String p0);
	
	
	/////////////////////////////////////////END AUTOMATED TEST SUPPORT////////////////////////////
	
	public void onBackPressed()
	{
		n_onBackPressed();
	}
	
	
	private native void n_onBackPressed();
	
	
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// The managed side decides whether the touch event counts as consumed.
		return n_dispatchTouchEvent(event);
	}
	
	
	private native boolean n_dispatchTouchEvent(MotionEvent p0);
	
	
	@Override
	public void monodroidAddReference(Object obj)
	{
		// The list is created lazily on the first reference.
		if (refList == null)
			refList = new ArrayList();
		refList.add(obj);
	}
	
	
	@Override
	public void monodroidClearReferences()
	{
		// Clearing keeps the list for reuse; the null check covers a clear before any add.
		if (refList != null)
			refList.clear();
	}
	
	
}
