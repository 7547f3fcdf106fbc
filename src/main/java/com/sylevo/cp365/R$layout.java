/*
 * Holds integer IDs for the app's layout resources, one public constant per layout name, which can
 * be passed to Android calls such as Activity.setContentView or LayoutInflater.inflate to load
 * that layout. Each value follows Android's resource ID format: the top byte 0x7f marks the app's
 * own package, the next byte 0x04 is shared by every layout here, and the low 16 bits are the
 * entry index. The indices run without gaps from 0 to 0x108 in ascending character-code order of
 * the names, so 265 layouts are named. Nothing here holds mutable state or needs a call order; the
 * values are only read.
 */
package com.sylevo.cp365;

/**
 * Marked final so it cannot be subclassed. Every member is a static final int with a literal
 * initializer, which makes it a compile-time constant: Java copies the value into each class that
 * refers to it when that class is compiled, so a changed value here only reaches callers after
 * they are recompiled. The same property lets these constants serve as switch case labels. Each
 * value must match the resource table packaged with the app, or a lookup resolves a different
 * layout or throws Resources.NotFoundException.
 */
public final class R$layout {
	/**
	 * Index 0: subtracting the 0x7f040000 base leaves 0, so this is the first name in sort order
	 * and the lowest ID of this type.
	 */
	public static final int abc_action_bar_title_item = 0x7f040000;
	public static final int abc_action_bar_up_container = 0x7f040001;
	public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
	public static final int abc_action_menu_item_layout = 0x7f040003;
	public static final int abc_action_menu_layout = 0x7f040004;
	public static final int abc_action_mode_bar = 0x7f040005;
	public static final int abc_action_mode_close_item_material = 0x7f040006;
	public static final int abc_activity_chooser_view = 0x7f040007;
	public static final int abc_activity_chooser_view_list_item = 0x7f040008;
	public static final int abc_alert_dialog_material = 0x7f040009;
	public static final int abc_dialog_title_material = 0x7f04000a;
	public static final int abc_expanded_menu_layout = 0x7f04000b;
	public static final int abc_list_menu_item_checkbox = 0x7f04000c;
	public static final int abc_list_menu_item_icon = 0x7f04000d;
	public static final int abc_list_menu_item_layout = 0x7f04000e;
	public static final int abc_list_menu_item_radio = 0x7f04000f;
	public static final int abc_popup_menu_item_layout = 0x7f040010;
	public static final int abc_screen_content_include = 0x7f040011;
	public static final int abc_screen_simple = 0x7f040012;
	public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
	public static final int abc_screen_toolbar = 0x7f040014;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
	public static final int abc_search_view = 0x7f040016;
	public static final int abc_select_dialog_material = 0x7f040017;
	/**
	 * Index 0x18 = 24 closes the abc_ run, so the 25 abc_ names take indices 0 through 24.
	 */
	public static final int abc_simple_dropdown_hint = 0x7f040018;
	/**
	 * The activity_ run starts at 0x19 = 25, right after the abc_ run, because 'ac' sorts after
	 * 'ab'. Each later constant adds one.
	 */
	public static final int activity_aboutus = 0x7f040019;
	public static final int activity_addbankcard = 0x7f04001a;
	public static final int activity_allcomment = 0x7f04001b;
	public static final int activity_appointment_hospital_bed = 0x7f04001c;
	public static final int activity_appointment_medicine_therapy = 0x7f04001d;
	public static final int activity_appointment_message = 0x7f04001e;
	public static final int activity_appointment_registration = 0x7f04001f;
	public static final int activity_appointment_registration_green = 0x7f040020;
	/**
	 * Index 0x21 comes after the _green variant at 0x20 because 'g' sorts before 'n' at the first
	 * character where the names differ.
	 */
	public static final int activity_appointment_registration_new = 0x7f040021;
	public static final int activity_appointment_time_select = 0x7f040022;
	public static final int activity_baidu_maplayout = 0x7f040023;
	public static final int activity_basehomepage = 0x7f040024;
	public static final int activity_boundphone = 0x7f040025;
	public static final int activity_change_password = 0x7f040026;
	public static final int activity_changepwd = 0x7f040027;
	public static final int activity_charge = 0x7f040028;
	public static final int activity_chinese_medicine_therapy = 0x7f040029;
	public static final int activity_choosetechoff_layout = 0x7f04002a;
	/**
	 * Takes 0x2b, one below activity_choosetechoff_two_layout at 0x2c, because after the shared
	 * prefix 'g' sorts before 'l'.
	 */
	public static final int activity_choosetechoff_two_gh_layout = 0x7f04002b;
	public static final int activity_choosetechoff_two_layout = 0x7f04002c;
	public static final int activity_chornic_disease_visic = 0x7f04002d;
	public static final int activity_complete_user_info = 0x7f04002e;
	public static final int activity_doctors_list = 0x7f04002f;
	public static final int activity_dummy = 0x7f040030;
	public static final int activity_evaluation = 0x7f040031;
	public static final int activity_feedback = 0x7f040032;
	public static final int activity_find_password = 0x7f040033;
	public static final int activity_find_password_confirm = 0x7f040034;
	public static final int activity_howgetcoupons = 0x7f040035;
	public static final int activity_hy_order = 0x7f040036;
	public static final int activity_infusion = 0x7f040037;
	public static final int activity_injection_infusion = 0x7f040038;
	public static final int activity_insertaddress = 0x7f040039;
	public static final int activity_international_body_check_make_order = 0x7f04003a;
	public static final int activity_international_make_order = 0x7f04003b;
	public static final int activity_internetbank = 0x7f04003c;
	public static final int activity_list_doctor_search = 0x7f04003d;
	/**
	 * Index 0x3e = 62. Resources.getResourceEntryName(0x7f04003e) maps this ID back to the name
	 * activity_login when the packaged resource table matches these values.
	 */
	public static final int activity_login = 0x7f04003e;
	/**
	 * Each index in this class is used exactly once, so any set of these constants can appear as
	 * case labels in one switch without duplicates.
	 */
	public static final int activity_main = 0x7f04003f;
	public static final int activity_mapview = 0x7f040040;
	public static final int activity_message_center = 0x7f040041;
	public static final int activity_message_detail = 0x7f040042;
	public static final int activity_mghospital_out_side_service = 0x7f040043;
	public static final int activity_my_account = 0x7f040044;
	public static final int activity_myaddresslist = 0x7f040045;
	public static final int activity_mycoupons = 0x7f040046;
	public static final int activity_myhealthy = 0x7f040047;
	public static final int activity_mylove = 0x7f040048;
	public static final int activity_mynurse = 0x7f040049;
	public static final int activity_myorderlist = 0x7f04004a;
	public static final int activity_newmyorderlist = 0x7f04004b;
	public static final int activity_offert_price_list = 0x7f04004c;
	public static final int activity_order_detail = 0x7f04004d;
	public static final int activity_order_detail_overseas_medical = 0x7f04004e;
	public static final int activity_orderhugong = 0x7f04004f;
	public static final int activity_orderpayment = 0x7f040050;
	public static final int activity_other_service = 0x7f040051;
	public static final int activity_outside_infusion = 0x7f040052;
	public static final int activity_patient_information_set = 0x7f040053;
	public static final int activity_personal = 0x7f040054;
	public static final int activity_personalinfo = 0x7f040055;
	public static final int activity_record_service_nurse = 0x7f040056;
	public static final int activity_register = 0x7f040057;
	public static final int activity_register_new = 0x7f040058;
	public static final int activity_register_with_diagnosis = 0x7f040059;
	public static final int activity_registration_order_detail = 0x7f04005a;
	public static final int activity_registration_order_detail_green = 0x7f04005b;
	public static final int activity_reward = 0x7f04005c;
	public static final int activity_reward_fee = 0x7f04005d;
	public static final int activity_searchhos_city = 0x7f04005e;
	public static final int activity_searchhos_sort = 0x7f04005f;
	public static final int activity_searchhospital = 0x7f040060;
	public static final int activity_searchtab = 0x7f040061;
	public static final int activity_service_introduction = 0x7f040062;
	public static final int activity_service_search_result = 0x7f040063;
	public static final int activity_settings = 0x7f040064;
	public static final int activity_show_pic = 0x7f040065;
	public static final int activity_start = 0x7f040066;
	/**
	 * activity_true_neme_check_notice at 0x67 comes before activity_truename at 0x68 because '_'
	 * (0x5f) sorts below 'n'. The order follows character codes, not whole words.
	 */
	public static final int activity_true_neme_check_notice = 0x7f040067;
	public static final int activity_truename = 0x7f040068;
	/**
	 * At 0x69 = 105 this name closes the activity_ run, which therefore covers indices 25 through
	 * 104, or 80 layouts.
	 */
	public static final int addbankcardinclude = 0x7f040069;
	public static final int arrayadapter_item_one = 0x7f04006a;
	public static final int asklistitem_layout = 0x7f04006b;
	public static final int choosetechoff_item = 0x7f04006c;
	public static final int choosetechoff_item_mylinearlayout = 0x7f04006d;
	public static final int choosetechofftwo_item = 0x7f04006e;
	public static final int choosetechofftwo_itemt_mylinearlayout = 0x7f04006f;
	public static final int clean_edittext_view = 0x7f040070;
	public static final int come_and_visit_item = 0x7f040071;
	public static final int commentadapter_item = 0x7f040072;
	public static final int content_mghospital_out_side_service = 0x7f040073;
	public static final int control_alarmdialog = 0x7f040074;
	public static final int control_drawmoneyconfirm_dialog = 0x7f040075;
	public static final int control_registere_dialog = 0x7f040076;
	public static final int control_share_dialog = 0x7f040077;
	public static final int control_sharetowhere_dialog = 0x7f040078;
	public static final int cut_picture = 0x7f040079;
	public static final int design_navigation_item = 0x7f04007a;
	public static final int design_navigation_item_header = 0x7f04007b;
	public static final int design_navigation_item_separator = 0x7f04007c;
	public static final int design_navigation_item_subheader = 0x7f04007d;
	public static final int design_navigation_menu = 0x7f04007e;

	/**
	 * Continues at 0x7f, one past design_navigation_menu at 0x7e. The blank line above leaves no
	 * hole in the numbering.
	 */
	public static final int dialog_common = 0x7f04007f;
	public static final int dialog_custom = 0x7f040080;
	public static final int dialog_mg_alert = 0x7f040081;
	public static final int dialog_paymentresult = 0x7f040082;
	public static final int dialog_rechargesuccess = 0x7f040083;
	public static final int dialog_reward = 0x7f040084;
	public static final int dialog_reward_fee = 0x7f040085;
	public static final int dialog_shareuccess = 0x7f040086;
	/**
	 * dialog_shareuccess at 0x86 sorts before this name at 0x87 because '_' (0x5f) is below 'f'
	 * (0x66).
	 */
	public static final int dialogfragment_gird_layout = 0x7f040087;
	public static final int doctordetails_item = 0x7f040088;
	public static final int drawmoney_succeed = 0x7f040089;
	public static final int evaluation_get_coupons = 0x7f04008a;
	public static final int first_order_get_coupons_dialog = 0x7f04008b;
	public static final int flowlayout_item = 0x7f04008c;
	public static final int fragment_dummy = 0x7f04008d;
	/**
	 * A name that extends another by a suffix sorts after it, so fragment_dummy takes 0x8d and
	 * fragment_dummy2 takes the next index, 0x8e.
	 */
	public static final int fragment_dummy2 = 0x7f04008e;
	public static final int fragment_dummy3 = 0x7f04008f;
	public static final int fragment_dummy4 = 0x7f040090;
	public static final int fragment_home_firstpage = 0x7f040091;
	public static final int fragment_home_register_expert = 0x7f040092;
	public static final int fragment_inquiry = 0x7f040093;
	public static final int fragment_myinquiry = 0x7f040094;
	public static final int fragment_myphone = 0x7f040095;
	public static final int fragment_num_picker = 0x7f040096;
	public static final int fragment_readytodoor = 0x7f040097;
	public static final int fragment_searchdoctor = 0x7f040098;
	public static final int fragment_searchnurse = 0x7f040099;
	public static final int fragment_searchnursingwork = 0x7f04009a;
	public static final int fragment_searchpeizhen = 0x7f04009b;
	public static final int fragment_visit_door_changed = 0x7f04009c;
	public static final int grid1 = 0x7f04009d;
	public static final int grid2 = 0x7f04009e;
	public static final int head_view_home_register_expert = 0x7f04009f;
	public static final int head_view_register_expert = 0x7f0400a0;
	public static final int head_view_visitdoor = 0x7f0400a1;
	public static final int homepage_topview = 0x7f0400a2;
	public static final int image_browser = 0x7f0400a3;
	public static final int imagelogo_animation_layout = 0x7f0400a4;
	/**
	 * Sorts ahead of every include_ name because '_' is below 'e'. It takes 0xa5 = 165.
	 */
	public static final int includ_recycleview_item_serviceproject = 0x7f0400a5;
	public static final int include_arrow_right_gray = 0x7f0400a6;
	public static final int include_choosepic_layout = 0x7f0400a7;
	public static final int include_divider = 0x7f0400a8;
	public static final int include_insert_pic = 0x7f0400a9;
	public static final int include_line = 0x7f0400aa;
	public static final int include_loading = 0x7f0400ab;
	public static final int include_message = 0x7f0400ac;
	public static final int include_network_error = 0x7f0400ad;
	public static final int include_order_detail_doctor_layout = 0x7f0400ae;
	public static final int include_recyclerview = 0x7f0400af;
	public static final int include_recyclerview_withswiperefresh = 0x7f0400b0;
	public static final int include_search_match_layout = 0x7f0400b1;
	public static final int include_show_pic = 0x7f0400b2;
	public static final int include_toolbar_actionbar = 0x7f0400b3;
	public static final int include_voice_content_onlineinquiry = 0x7f0400b4;
	public static final int internettikuan_abclistitem = 0x7f0400b5;
	/**
	 * The item_ constants run from 0xb6 = 182 to 0xc6 = 198, which is 17 consecutive layouts.
	 */
	public static final int item_coupons_list = 0x7f0400b6;
	public static final int item_doctor_detail = 0x7f0400b7;
	/**
	 * item_doctor_detail at 0xb7 comes first because it is a prefix of this name, so this one
	 * takes 0xb8.
	 */
	public static final int item_doctor_detail2 = 0x7f0400b8;
	public static final int item_fee = 0x7f0400b9;
	public static final int item_flowlayout_tv = 0x7f0400ba;
	public static final int item_homepage_service_ys = 0x7f0400bb;
	public static final int item_insertaddress = 0x7f0400bc;
	public static final int item_message_center = 0x7f0400bd;
	public static final int item_nurse_service_record = 0x7f0400be;
	public static final int item_order_detail_other_service = 0x7f0400bf;
	public static final int item_order_doctor_success = 0x7f0400c0;
	public static final int item_outside_meal_list_item = 0x7f0400c1;
	public static final int item_recycler_other_service = 0x7f0400c2;
	public static final int item_search_doctor_list = 0x7f0400c3;
	public static final int item_service_list = 0x7f0400c4;
	public static final int item_visit_door = 0x7f0400c5;
	public static final int item_visitdoor_service_type = 0x7f0400c6;
	public static final int layout_snackbar = 0x7f0400c7;
	public static final int layout_snackbar_include = 0x7f0400c8;
	public static final int layout_tab_icon = 0x7f0400c9;
	public static final int layout_tab_text = 0x7f0400ca;
	public static final int linearylayout_techoff = 0x7f0400cb;
	public static final int look_bitmap = 0x7f0400cc;
	public static final int look_bitmap_adapter = 0x7f0400cd;
	public static final int modifypasswordactivity = 0x7f0400ce;
	/**
	 * Index 0xcf sits just before myaccount_cashinfo_item at 0xd0 because '_' (0x5f) sorts below
	 * 'a' (0x61).
	 */
	public static final int my_love_listitem = 0x7f0400cf;
	public static final int myaccount_cashinfo_item = 0x7f0400d0;
	public static final int newsinglechatactivity_chat_in = 0x7f0400d1;
	public static final int newsinglechatactivity_chat_out = 0x7f0400d2;
	public static final int notification_media_action = 0x7f0400d3;
	public static final int notification_media_cancel_action = 0x7f0400d4;
	public static final int notification_template_big_media = 0x7f0400d5;
	public static final int notification_template_big_media_narrow = 0x7f0400d6;
	public static final int notification_template_lines = 0x7f0400d7;
	public static final int notification_template_media = 0x7f0400d8;
	public static final int notification_template_part_chronometer = 0x7f0400d9;
	public static final int notification_template_part_time = 0x7f0400da;
	public static final int number_picker_item = 0x7f0400db;
	public static final int old_address_recycleview_item = 0x7f0400dc;
	public static final int onlineinquiry_commit_layout = 0x7f0400dd;
	public static final int orderlistitem_layout = 0x7f0400de;
	public static final int patient_information_set_item = 0x7f0400df;
	public static final int photodialog_layout = 0x7f0400e0;
	public static final int pickerui = 0x7f0400e1;
	public static final int pickerui_item = 0x7f0400e2;
	public static final int pop_doctors_profession_select = 0x7f0400e3;
	public static final int popupwindow_doctor = 0x7f0400e4;
	public static final int popupwindow_fee = 0x7f0400e5;
	public static final int preview_layout = 0x7f0400e6;
	public static final int progress_loading = 0x7f0400e7;
	public static final int progress_loadmore = 0x7f0400e8;
	public static final int progressdialog_layout = 0x7f0400e9;
	/**
	 * The ql_ names take 0xea through 0xed, and quick_login_launcher follows at 0xee because 'l'
	 * sorts before 'u'.
	 */
	public static final int ql_my_alert_dialog = 0x7f0400ea;
	public static final int ql_privacy_policy = 0x7f0400eb;
	public static final int ql_privacy_policy_dialog = 0x7f0400ec;
	public static final int ql_set_password = 0x7f0400ed;
	public static final int quick_login_launcher = 0x7f0400ee;
	public static final int red_packet_pack_layout = 0x7f0400ef;
	public static final int red_packet_register_layout = 0x7f0400f0;
	public static final int red_packet_unpack_layout = 0x7f0400f1;
	public static final int register_yuyinyanzheng_dialog = 0x7f0400f2;
	public static final int relationitem_layout = 0x7f0400f3;
	public static final int search_hospital_item = 0x7f0400f4;
	public static final int search_hospital_rv_item = 0x7f0400f5;
	public static final int searchhos_sort_item = 0x7f0400f6;
	public static final int searchmatchdoctor_layout = 0x7f0400f7;
	public static final int select_dialog_item_material = 0x7f0400f8;
	public static final int select_dialog_multichoice_material = 0x7f0400f9;
	public static final int select_dialog_singlechoice_material = 0x7f0400fa;
	public static final int select_img_activity_layout = 0x7f0400fb;
	public static final int select_img_fragment_layout = 0x7f0400fc;
	public static final int select_img_gridview_layout = 0x7f0400fd;
	public static final int select_img_gv_item_layout = 0x7f0400fe;
	public static final int select_img_item_layout = 0x7f0400ff;
	public static final int sex_switch = 0x7f040100;
	public static final int simple_spinner_item = 0x7f040101;
	public static final int singlechat_activity = 0x7f040102;
	public static final int singleexpression = 0x7f040103;
	public static final int support_simple_spinner_dropdown_item = 0x7f040104;
	public static final int xh_create_modify_dialog = 0x7f040105;
	public static final int xh_item = 0x7f040106;
	public static final int xh_progress_dialog = 0x7f040107;
	/**
	 * Last entry: 0x108 = 264, so indices 0 through 264 give 265 layout constants. No ID of this
	 * type above 0x7f040108 has a name in this class.
	 */
	public static final int xh_switch_edit_dialog = 0x7f040108;
}
