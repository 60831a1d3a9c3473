package androidx.coordinatorlayout;

public final class R
{
	public static final class attr
	{
		public static final int coordinatorLayoutStyle = 2130903388;
		public static final int keylines = 2130903696;
		public static final int layout_anchor = 2130903709;
		public static final int layout_anchorGravity = 2130903710;
		public static final int layout_behavior = 2130903711;
		public static final int layout_dodgeInsetEdges = 2130903760;
		public static final int layout_insetEdge = 2130903770;
		public static final int layout_keyline = 2130903771;
		public static final int statusBarBackground = 2130904148;
		
		
		public attr()
		{
		}
	}
	
	
	public static final class id
	{
		public static final int bottom = 2131230819;
		public static final int end = 2131230913;
		public static final int left = 2131230976;
		public static final int none = 2131231068;
		public static final int right = 2131231121;
		public static final int start = 2131231187;
		public static final int top = 2131231236;
		
		
		public id()
		{
		}
	}
	
	
	public static final class style
	{
		public static final int Widget_Support_CoordinatorLayout = 2131756166;
		
		
		public style()
		{
		}
	}
	
	
	public static final class styleable
	{
	
	
					public static final int[] CoordinatorLayout = {
			2130903696, 2130904148
																														};
		public static final int CoordinatorLayout_keylines = 0;
		public static final int CoordinatorLayout_statusBarBackground = 1;
		
		public static final int[] CoordinatorLayout_Layout = {
			16842931, 2130903709, 2130903710, 2130903711, 2130903760, 2130903770, 2130903771
																															};
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
		public static final int CoordinatorLayout_Layout_layout_anchor = 1;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
		public static final int CoordinatorLayout_Layout_layout_behavior = 3;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
		public static final int CoordinatorLayout_Layout_layout_keyline = 6;
		
		
		public styleable()
		{
		}
	}
	
	
	public R()
	{
	}
}
