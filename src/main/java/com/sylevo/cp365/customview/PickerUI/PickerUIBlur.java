package com.sylevo.cp365.customview.PickerUI;

/**
 * Blur defaults read by new PickerUISettings builders. The picker draws no blur, so it is off.
 */
public class PickerUIBlur {
	public static boolean defaultBlurFlagA = false;
	public static boolean defaultBlurFlagB = false;
	public static float defaultBlurRadius = 15f;
	public static int defaultBlurValue = 5;
}
