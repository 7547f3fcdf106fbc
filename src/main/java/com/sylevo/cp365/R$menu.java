/*
 * Holds the IDs of 14 menu resources, which can be passed to MenuInflater.inflate to fill a Menu.
 * All share type byte 0x11, and their entry indices run from 0 to 0x0d in ascending name order.
 */
package com.sylevo.cp365;

public final class R$menu {
	public static final int actionbar_menu_cancle_registration = 0x7f110000;
	public static final int actionbar_menu_change_city = 0x7f110001;
	public static final int actionbar_menu_message = 0x7f110002;
	public static final int actionbar_menu_project_introduction = 0x7f110003;
	public static final int actionbar_menu_text_save = 0x7f110004;
	public static final int menu_drawmoney = 0x7f110005;
	public static final int menu_dummy = 0x7f110006;
	public static final int menu_edit = 0x7f110007;
	public static final int menu_evaluation_ignore = 0x7f110008;
	public static final int menu_finish = 0x7f110009;
	public static final int menu_mydoctor = 0x7f11000a;
	public static final int menu_nurse_process = 0x7f11000b;
	public static final int menu_search_cancel = 0x7f11000c;
	/**
	 * Index 0x0d = 13 is the last of the 14 menu entries.
	 */
	public static final int menu_yes = 0x7f11000d;
}
