package com.lanlevel.activity;

public final class R {

	public static final class style {
		public static final int Theme = 2131492866;

		public static final int list_style = 2131492865;
		public static final int list_header_style = 2131492864;
		public static final int center_layout = 2131492868;

		public static final int line_style = 2131492869;

		public static final int title_tv_style = 2131492870;
		public static final int tv_style = 2131492871;

		public static final int edit_long_style = 2131492872;

		public static final int edit_style = 2131492873;

		public static final int title_left_button_style = 2131492874;

		public static final int title_right_button_style = 2131492875;

		public static final int title_score_style = 2131492876;
		public static final int center_title_layout = 2131492877;
		public static final int button_style = 2131492878;
		public static final int WindowTitleBackground_style = 2131492879;
		public static final int star_ratingbar = 2131492867;
		public static final int tourismRatingBar = 2131492880;
		public static final int tourism_RatingBar = 2131492881;
		public static final int titleTheme = 2131492882;
	}

	public static final class string {
		public static final int Delete_Warning = 2131427506;

		public static final int Download_In_Progress = 2131427505;

		public static final int File_Existed_Warnning = 2131427502;

		public static final int SD_Card_NO_Existed = 2131427500;

		public static final int SD_Card_Save_Failed = 2131427501;

		public static final int SD_Card_Save_SUC = 2131427503;

		public static final int Shark_Many_Times = 2131427504;

		public static final int Shark_Warning_1 = 2131427507;

		public static final int Shark_Warning_2 = 2131427508;

		public static final int about = 2131427356;

		public static final int about_tv01 = 2131427357;

		public static final int about_tv02 = 2131427358;

		public static final int about_tv03 = 2131427359;

		public static final int about_tv04 = 2131427360;

		public static final int about_tv05 = 2131427361;

		public static final int about_tv06 = 2131427362;

		public static final int about_tv07 = 2131427363;

		public static final int about_tv08 = 2131427364;

		public static final int app_name = 2131427335;

		public static final int back = 2131427341;

		public static final int backmybuy = 2131427342;

		public static final int bt_buttom = 2131427339;

		public static final int cancel_other = 2131427438;

		public static final int cancel_title = 2131427497;

		public static final int cancel_title_tv = 2131427433;

		public static final int cancel_tv1 = 2131427434;

		public static final int cancel_tv2 = 2131427435;

		public static final int cancel_tv3 = 2131427436;

		public static final int cancel_tv4 = 2131427437;

		public static final int choose_city = 2131427416;

		public static final int choose_date = 2131427415;

		public static final int copy_contact = 2131427400;

		public static final int detail_cancel = 2131427432;

		public static final int detail_date = 2131427426;

		public static final int detail_person = 2131427431;

		public static final int detail_price = 2131427430;

		public static final int detail_ticket = 2131427427;

		public static final int detail_title_tv = 2131427425;

		public static final int detail_tv06 = 2131427428;

		public static final int detail_tv08 = 2131427429;

		public static final int dialog_left_btn = 2131427447;

		public static final int dialog_right_btn = 2131427448;

		public static final int dialog_text = 2131427446;

		public static final int dialog_title = 2131427445;

		public static final int disclaimer = 2131427365;

		public static final int disclaimer_tv01 = 2131427366;

		public static final int disclaimer_tv02 = 2131427367;

		public static final int disclaimer_tv03 = 2131427368;

		public static final int disclaimer_tv04 = 2131427369;

		public static final int error_empty_comment = 2131427513;

		public static final int error_empty_mybuy = 2131427511;

		public static final int error_empty_nearby = 2131427509;

		public static final int error_empty_offline = 2131427510;

		public static final int error_empty_photo = 2131427512;

		public static final int go = 2131427343;

		public static final int hint_content = 2131427336;

		public static final int hint_email = 2131427338;

		public static final int hint_phone = 2131427337;

		public static final int loading_dialog_message = 2131427332;

		public static final int loading_dialog_title = 2131427333;

		public static final int main = 2131427370;

		public static final int main_location = 2131427371;

		public static final int month = 2131427495;

		public static final int more = 2131427346;

		public static final int more_tv01 = 2131427348;

		public static final int more_tv03 = 2131427349;

		public static final int more_tv04 = 2131427350;

		public static final int more_tv05 = 2131427351;

		public static final int more_tv06 = 2131427352;

		public static final int more_tv07 = 2131427353;

		public static final int more_tv08 = 2131427354;

		public static final int more_tv09 = 2131427355;

		public static final int my_title_tv = 2131427424;

		public static final int nearby = 2131427379;

		public static final int notice = 2131427372;

		public static final int notice_tv01 = 2131427373;

		public static final int notice_tv02 = 2131427374;

		public static final int null_input_prompt = 2131427517;

		public static final int order_search = 2131427417;

		public static final int outline_title_tv = 2131427422;

		public static final int phone_number = 2131427344;

		public static final int phone_text = 2131427345;

		public static final int progressTipNormal = 2131427514;

		public static final int pull_to_refresh_pull_label = 2131427328;

		public static final int pull_to_refresh_refreshing_label = 2131427330;

		public static final int pull_to_refresh_release_label = 2131427329;

		public static final int pull_to_refresh_tap_label = 2131427331;

		public static final int scenery_detail_address = 2131427392;

		public static final int scenery_detail_buy = 2131427395;

		public static final int scenery_detail_comment = 2131427391;

		public static final int scenery_detail_info = 2131427389;

		public static final int scenery_detail_info_title = 2131427393;

		public static final int scenery_detail_photo = 2131427390;

		public static final int scenery_detail_share = 2131427396;

		public static final int scenery_detail_ticket_title = 2131427394;

		public static final int scenery_detail_title = 2131427397;

		public static final int scenery_search = 2131427420;

		public static final int scenery_search_hint = 2131427386;

		public static final int scenery_sort = 2131427387;

		public static final int search_hint = 2131427498;

		public static final int search_line = 2131427418;

		public static final int select_date = 2131427401;

		public static final int show_errnetwork_tip = 2131427516;

		public static final int show_image = 2131427419;

		public static final int show_phone_tip = 2131427515;

		public static final int status_message = 2131427421;

		public static final int success_another = 2131427444;

		public static final int success_title_tv = 2131427439;

		public static final int success_tv1 = 2131427440;

		public static final int success_tv2 = 2131427441;

		public static final int success_tv3 = 2131427442;

		public static final int success_tv4 = 2131427443;

		public static final int suggest = 2131427340;

		public static final int suggestapplication = 2131427380;

		public static final int theme = 2131427347;

		public static final int ticket_book_people_message = 2131427411;

		public static final int ticket_book_people_mobile = 2131427413;

		public static final int ticket_book_people_name = 2131427412;

		public static final int ticket_face_price = 2131427398;

		public static final int ticket_get_people_card = 2131427410;

		public static final int ticket_get_people_message = 2131427407;

		public static final int ticket_get_people_mobile = 2131427409;

		public static final int ticket_get_people_name = 2131427408;

		public static final int ticket_order_submit_message = 2131427414;

		public static final int ticket_price = 2131427402;

		public static final int ticket_select_date = 2131427403;

		public static final int ticket_select_date_button = 2131427405;

		public static final int ticket_select_number = 2131427404;

		public static final int ticket_select_number_button = 2131427406;

		public static final int ticket_tc_price = 2131427399;

		public static final int title_btn1 = 2131427381;

		public static final int title_btn2 = 2131427382;

		public static final int title_btn3 = 2131427383;

		public static final int title_btn4 = 2131427384;

		public static final int title_btn5 = 2131427385;

		public static final int title_right_btn = 2131427388;

		public static final int today = 2131427496;

		public static final int tourism_text = 2131427449;

		public static final int tourism_text1 = 2131427450;

		public static final int tourism_text10 = 2131427459;

		public static final int tourism_text11 = 2131427460;

		public static final int tourism_text12 = 2131427461;

		public static final int tourism_text13 = 2131427462;

		public static final int tourism_text14 = 2131427463;

		public static final int tourism_text15 = 2131427464;

		public static final int tourism_text16 = 2131427465;

		public static final int tourism_text17 = 2131427466;

		public static final int tourism_text18 = 2131427467;

		public static final int tourism_text19 = 2131427468;

		public static final int tourism_text2 = 2131427451;

		public static final int tourism_text20 = 2131427469;

		public static final int tourism_text21 = 2131427470;

		public static final int tourism_text22 = 2131427471;

		public static final int tourism_text23 = 2131427472;

		public static final int tourism_text24 = 2131427473;

		public static final int tourism_text25 = 2131427474;

		public static final int tourism_text26 = 2131427475;

		public static final int tourism_text27 = 2131427476;

		public static final int tourism_text28 = 2131427477;

		public static final int tourism_text29 = 2131427478;

		public static final int tourism_text3 = 2131427452;

		public static final int tourism_text30 = 2131427479;

		public static final int tourism_text31 = 2131427480;

		public static final int tourism_text32 = 2131427481;

		public static final int tourism_text33 = 2131427482;

		public static final int tourism_text34 = 2131427483;

		public static final int tourism_text35 = 2131427484;

		public static final int tourism_text36 = 2131427485;

		public static final int tourism_text37 = 2131427486;

		public static final int tourism_text38 = 2131427487;

		public static final int tourism_text39 = 2131427488;

		public static final int tourism_text4 = 2131427453;

		public static final int tourism_text40 = 2131427489;

		public static final int tourism_text41 = 2131427490;

		public static final int tourism_text42 = 2131427491;

		public static final int tourism_text5 = 2131427454;

		public static final int tourism_text6 = 2131427455;

		public static final int tourism_text7 = 2131427456;

		public static final int tourism_text8 = 2131427457;

		public static final int tourism_text9 = 2131427458;

		public static final int tourism_title_tv = 2131427423;

		public static final int tv_top = 2131427334;

		public static final int weibo = 2131427375;

		public static final int weibo_center = 2131427492;

		public static final int weibo_state = 2131427378;

		public static final int weibo_text = 2131427499;

		public static final int weibo_tv01 = 2131427376;

		public static final int weibo_tv02 = 2131427377;

		public static final int weibolock = 2131427494;

		public static final int weibotext1 = 2131427493;
	}

	public static final class xml {
		public static final int btnstyle_bottom = 2131034112;

		public static final int btnstyle_middle = 2131034113;

		public static final int btnstyle_top = 2131034114;

		public static final int slideimgstyle_distance = 2131034115;

		public static final int slideimgstyle_price = 2131034116;

		public static final int slideimgstyle_renqi = 2131034117;

		public static final int slideimgstyle_zhineng = 2131034118;

		public static final int widget_provider = 2131034119;
	}

	public static final class styleable {
		public static final int[] Panel = { 0x7f010000, 0x7f010001, 0x7f010002 };

		public static final int Panel_animationDuration = 0;

		public static final int Panel_animationEnable = 2;

		public static final int Panel_position = 1;

		public static final int[] PullToRefresh = { 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };

		public static final int PullToRefresh_adapterViewBackground = 0;

		public static final int PullToRefresh_headerBackground = 1;

		public static final int PullToRefresh_headerTextColor = 2;

		public static final int PullToRefresh_mode = 3;
	}

	public static final class anim {
		public static final int close_anim = 2130968576;

		public static final int fade = 2130968577;

		public static final int gif_loading = 2130968578;

		public static final int hold = 2130968579;

		public static final int in_from_right = 2130968580;

		public static final int out_to_left = 2130968581;

		public static final int scale_in = 2130968582;

		public static final int show_anim = 2130968583;
	}

	public static final class attr {
		public static final int animationDuration = 0x7f010000;

		public static final int animationEnable = 0x7f010002;

		public static final int position = 0x7f010001;

		public static final int adapterViewBackground = 0x7f010003;

		public static final int headerBackground = 0x7f010004;

		public static final int headerTextColor = 0x7f010005;

		public static final int mode = 0x7f010006;
	}

	public static final class array {
		public static final int cancel_array = 0x7f070003;

		public static final int cancel_reasonId = 0x7f070004;

		public static final int cityTag = 0x7f070006;

		public static final int city_data = 0x7f070008;

		public static final int loading_prompt = 0x7f070000;

		public static final int province_list = 0x7f070007;

		public static final int scnery_sort_array = 0x7f070001;

		public static final int scnery_sort_orderBy = 0x7f070002;

		public static final int share_weibo = 0x7f070005;
	}

	public static final class color {
		public static final int background = 0x7f090001;

		public static final int black = 0x7f090003;

		public static final int blue = 0x7f090005;

		public static final int gray = 0x7f090009;

		public static final int green = 0x7f090010;

		public static final int lightblack = 0x7f090004;

		public static final int lightblue = 0x7f090006;

		public static final int lightblue2 = 0x7f090007;

		public static final int lightgray = 0x7f09000d;

		public static final int linegray = 0x7f09000e;

		public static final int orange = 0x7f090008;

		public static final int raidersblue = 0x7f09000f;

		public static final int titleblue = 0x7f09000b;

		public static final int transparent = 0x7f090000;

		public static final int white = 0x7f090002;

		public static final int whitegray = 0x7f09000a;

		public static final int yellow = 0x7f09000c;
	}

	public static final class layout {
		public static final int about = 0x7f030000;

		public static final int another_scenery_layout = 0x7f030001;

		public static final int bottom_bar = 0x7f030002;

		public static final int cancel = 0x7f030003;

		public static final int choose_calender_layout = 0x7f030004;

		public static final int city_dialog = 0x7f030005;

		public static final int comment_list_item = 0x7f030006;

		public static final int detail = 0x7f030007;

		public static final int detail_bottom = 0x7f030008;

		public static final int disclaimer = 0x7f030009;

		public static final int feedback = 0x7f03000a;

		public static final int first = 0x7f03000b;

		public static final int gallery_item = 0x7f03000c;

		public static final int hot_listview_item = 0x7f03000d;

		public static final int imageshow = 0x7f03000e;

		public static final int list_header_image = 0x7f03000f;

		public static final int list_item = 0x7f030010;

		public static final int listview_adapter_textview = 0x7f030011;

		public static final int load = 0x7f030012;

		public static final int look_route_layout = 0x7f030013;

		public static final int main = 0x7f030014;

		public static final int main_dialog = 0x7f030015;

		public static final int mapviewdemo = 0x7f030016;

		public static final int more = 0x7f030017;

		public static final int mybuy = 0x7f030018;

		public static final int mybuy_item = 0x7f030019;

		public static final int notice = 0x7f03001a;

		public static final int notification_activity = 0x7f03001b;

		public static final int offline_list = 0x7f03001c;

		public static final int offline_list_item = 0x7f03001d;

		public static final int overlay_pop = 0x7f03001e;

		public static final int process_view = 0x7f03001f;

		public static final int public_map_title_layout = 0x7f030020;

		public static final int public_route_adapter = 0x7f030021;

		public static final int pull_to_refresh_header = 0x7f030022;

		public static final int scenery_detail = 0x7f030023;

		public static final int scenery_list = 0x7f030024;

		public static final int scenery_list_item = 0x7f030025;

		public static final int search_bar = 0x7f030026;

		public static final int sendweibo = 0x7f030027;

		public static final int sinaview = 0x7f030028;

		public static final int star_rb = 0x7f030029;

		public static final int success = 0x7f03002a;

		public static final int suggest_gridview_item = 0x7f03002b;
		public static final int suggestapplication = 0x7f03002c;

		public static final int textview = 0x7f03002d;

		public static final int theme = 0x7f03002e;

		public static final int ticket_list = 0x7f03002f;

		public static final int ticket_list_item = 0x7f030030;

		public static final int ticket_order_submit = 0x7f030031;

		public static final int ticket_people_list_item = 0x7f030032;

		public static final int title_one = 0x7f030033;

		public static final int title_only = 0x7f030034;

		public static final int title_three = 0x7f030035;

		public static final int title_two = 0x7f030036;

		public static final int title_two_detail = 0x7f030037;

		public static final int title_two_ticket = 0x7f030038;

		public static final int tourism = 0x7f030039;

		public static final int tourism_gallery = 0x7f03003a;

		public static final int tourism_gridview_item = 0x7f03003b;

		public static final int tourism_title = 0x7f03003c;

		public static final int umeng_common_download_notification = 0x7f03003d;

		public static final int view_scenery_image_layout = 0x7f03003e;

		public static final int webview = 0x7f03003f;

		public static final int weibo = 0x7f030040;
		public static final int widget = 0x7f030041;
	}

	public static final class dimen {
		public static final int calendar_textsize = 0x7f0a0002;

		public static final int today_textsize = 0x7f0a0001;

		public static final int title_text_size = 0x7f0a0000;
	}

	public static final class raw {

		public static final int androidpn = 0x7f060000;
	}

	public static final class id {
		public static final int LinearLayout = 0x7f080095;

		public static final int LocationofWidget = 0x7f08013a;

		public static final int NameofWidget = 0x7f080139;

		public static final int PriceofWidget = 0x7f08013b;

		public static final int ScrollLayout = 0x7f08004d;

		public static final int WidgetToActivity = 0x7f080137;

		public static final int about_01 = 0x7f08000c;

		public static final int about_02 = 0x7f08000f;

		public static final int about_03 = 0x7f080011;

		public static final int about_tv_01 = 0x7f080007;

		public static final int about_tv_02 = 0x7f080008;

		public static final int about_tv_03 = 0x7f080009;

		public static final int about_tv_04 = 0x7f08000a;

		public static final int about_tv_05 = 0x7f08000b;

		public static final int about_tv_06 = 0x7f08000d;

		public static final int about_tv_07 = 0x7f080010;

		public static final int about_tv_08 = 0x7f080012;

		public static final int add_book = 0x7f080106;

		public static final int add_get = 0x7f0800ff;

		public static final int address_btn_layout = 0x7f0800c7;

		public static final int address_layout = 0x7f0800c6;

		public static final int auto = 0x7f080026;

		public static final int bmapView = 0x7f080058;

		public static final int both = 0x7f080006;

		public static final int bottom = 0x7f080001;

		public static final int bottom_bar = 0x7f080092;

		public static final int bottom_bar_btn_home = 0x7f080015;

		public static final int bottom_bar_btn_nearby = 0x7f080018;

		public static final int bottom_bar_btn_offline = 0x7f080019;

		public static final int bottom_bar_btn_purchase = 0x7f080016;

		public static final int bottom_bar_btn_theme = 0x7f080017;

		public static final int bottom_layout = 0x7f080091;

		public static final int bottom_process_promot = 0x7f0800a1;

		public static final int bottom_tipps_textview_at_calendar = 0x7f080020;

		public static final int btnGoActivity = 0x7f08008f;

		public static final int btn_book = 0x7f0800f2;

		public static final int btn_search_button = 0x7f080025;

		public static final int button_address = 0x7f0800b4;

		public static final int button_comment = 0x7f0800b3;

		public static final int button_info = 0x7f0800b1;

		public static final int button_layout1 = 0x7f08005f;

		public static final int button_photo = 0x7f0800b2;

		public static final int buyattract_img = 0x7f080094;

		public static final int buyattract_lv = 0x7f0800d5;

		public static final int calendar_content_view = 0x7f080023;

		public static final int cancel_another_scenery = 0x7f08001f;

		public static final int cancel_tv_1 = 0x7f08001a;

		public static final int cancel_tv_2 = 0x7f08001b;

		public static final int cancel_tv_3 = 0x7f08001c;

		public static final int cancel_tv_4 = 0x7f08001e;

		public static final int center_process_bar = 0x7f0800a0;

		public static final int choose = 0x7f080111;

		public static final int cityList = 0x7f080028;

		public static final int city_choose = 0x7f08005e;

		public static final int closeWebView = 0x7f0800cd;

		public static final int comment_content = 0x7f08002d;

		public static final int comment_date = 0x7f08002c;

		public static final int comment_layout = 0x7f0800c3;

		public static final int comment_lv = 0x7f0800c5;

		public static final int comment_num_tv = 0x7f0800b7;

		public static final int comment_prompt_layout = 0x7f0800c4;

		public static final int copy_contact = 0x7f080104;

		public static final int coverflow = 0x7f08012f;

		public static final int current_month_textview = 0x7f080021;

		public static final int detailNavigation = 0x7f08006c;

		public static final int detail_bottom = 0x7f0800af;

		public static final int detail_bottom_left_btn = 0x7f080040;

		public static final int detail_bottom_right_btn = 0x7f080042;

		public static final int detail_cancel = 0x7f08003f;

		public static final int detail_date = 0x7f08002e;

		public static final int detail_person = 0x7f080037;

		public static final int detail_r1 = 0x7f080031;

		public static final int detail_r2 = 0x7f080038;

		public static final int detail_status = 0x7f08003d;

		public static final int detail_ticket = 0x7f080030;

		public static final int detail_titlelist = 0x7f080083;

		public static final int detail_top = 0x7f0800ae;

		public static final int detail_tv_01 = 0x7f08002f;

		public static final int detail_tv_02 = 0x7f080033;

		public static final int detail_tv_03 = 0x7f080032;

		public static final int detail_tv_04 = 0x7f080034;

		public static final int detail_tv_05 = 0x7f080035;

		public static final int detail_tv_06 = 0x7f080039;

		public static final int detail_tv_07 = 0x7f08003a;

		public static final int detail_tv_08 = 0x7f08003b;

		public static final int detail_tv_09 = 0x7f08003c;

		public static final int dialoglayout = 0x7f080066;

		public static final int disclaimer_tv_01 = 0x7f080043;

		public static final int disclaimer_tv_02 = 0x7f080044;

		public static final int disclaimer_tv_03 = 0x7f080045;

		public static final int disclaimer_tv_04 = 0x7f080046;

		public static final int drive_top_title = 0x7f080069;

		public static final int edit = 0x7f0800dd;

		public static final int et_content = 0x7f080048;

		public static final int et_email = 0x7f08004a;

		public static final int et_phone = 0x7f080049;

		public static final int face_price = 0x7f0800f0;

		public static final int feedbackSubmitButton = 0x7f08004b;

		public static final int hot_img = 0x7f08004f;

		public static final int hot_lv_item1 = 0x7f080050;

		public static final int hot_lv_item2 = 0x7f080051;

		public static final int hot_lv_item3 = 0x7f080052;

		public static final int iconRight = 0x7f08000e;

		public static final int icon_address = 0x7f0800c8;

		public static final int imageofWidget = 0x7f080138;

		public static final int imageshowGallery = 0x7f080053;

		public static final int img_ticket_state = 0x7f080097;

		public static final int inc_title = 0x7f08006a;

		public static final int info_layout = 0x7f0800b5;

		public static final int info_title = 0x7f0800bc;

		public static final int justForAnnimation = 0x7f0800ce;

		public static final int layout = 0x7f08012e;

		public static final int left = 0x7f080002;

		public static final int leftPanel = 0x7f0800d7;

		public static final int left_btn = 0x7f08010c;

		public static final int line = 0x7f080082;

		public static final int list_header_title = 0x7f080054;

		public static final int list_item_title = 0x7f080055;

		public static final int listview = 0x7f080029;

		public static final int ll_card = 0x7f080101;

		public static final int ll_people_list = 0x7f080103;

		public static final int look_route_listview = 0x7f080057;

		public static final int mainRLayout = 0x7f08004c;

		public static final int main_buyattract = 0x7f080060;

		public static final int main_choose = 0x7f08005c;

		public static final int main_dialog_cb = 0x7f080068;

		public static final int main_dialog_tv = 0x7f080067;

		public static final int main_gallery = 0x7f08005a;

		public static final int main_hot = 0x7f080062;

		public static final int main_image = 0x7f08004e;

		public static final int main_layout = 0x7f080059;

		public static final int main_location = 0x7f08005d;

		public static final int main_more = 0x7f080065;

		public static final int main_mybuy = 0x7f080064;

		public static final int main_outline = 0x7f080063;

		public static final int main_tourism = 0x7f080061;

		public static final int mapView = 0x7f0800d6;

		public static final int map_bubbleText = 0x7f08009e;

		public static final int map_bubbleTitle = 0x7f08009d;

		public static final int map_first_image = 0x7f0800a5;

		public static final int map_left_button = 0x7f0800a3;

		public static final int map_second_image = 0x7f0800a6;

		public static final int map_third_image = 0x7f0800a7;

		public static final int map_title_textview = 0x7f0800a8;

		public static final int map_util_layout = 0x7f0800a4;

		public static final int minus_btn = 0x7f0800f9;

		public static final int minus_layout = 0x7f0800f8;

		public static final int more1 = 0x7f08006d;

		public static final int more2 = 0x7f08006f;

		public static final int more3 = 0x7f080071;

		public static final int more5 = 0x7f080073;

		public static final int more6 = 0x7f080075;

		public static final int more7 = 0x7f080077;

		public static final int more8 = 0x7f080079;

		public static final int more9 = 0x7f08007b;

		public static final int more_gridView = 0x7f08007d;

		public static final int more_tv_01 = 0x7f08006e;

		public static final int more_tv_02 = 0x7f080070;

		public static final int more_tv_03 = 0x7f080072;

		public static final int more_tv_05 = 0x7f080074;

		public static final int more_tv_06 = 0x7f080076;

		public static final int more_tv_07 = 0x7f080078;

		public static final int more_tv_08 = 0x7f08007a;

		public static final int more_tv_09 = 0x7f08007c;

		public static final int mybuy_first = 0x7f080080;

		public static final int mybuy_img = 0x7f080084;

		public static final int mybuy_lv_first = 0x7f080081;

		public static final int mybuy_lv_item1 = 0x7f080085;

		public static final int mybuy_lv_item2 = 0x7f080086;

		public static final int mybuy_lv_item3 = 0x7f080087;

		public static final int mybuy_lv_item4 = 0x7f080088;

		public static final int mybuy_prompt = 0x7f08007f;

		public static final int mybuy_prompt_layout = 0x7f08007e;

		public static final int near_by_top_title = 0x7f08006b;

		public static final int notice_r1 = 0x7f080089;

		public static final int notice_r2 = 0x7f08008b;

		public static final int notice_tv_01 = 0x7f08008a;

		public static final int notice_tv_02 = 0x7f08008c;

		public static final int offline_bottom_0 = 0x7f080041;

		public static final int offline_listView = 0x7f080093;

		public static final int offline_prompt_layout = 0x7f080090;

		public static final int onClick = 0x7f08009c;

		public static final int order_search = 0x7f08001d;

		public static final int order_submit = 0x7f080109;

		public static final int photo_gv = 0x7f0800c2;

		public static final int photo_layout = 0x7f0800c0;

		public static final int photo_prompt_layout = 0x7f0800c1;

		public static final int plus_btn = 0x7f0800fc;

		public static final int plus_layout = 0x7f0800fb;

		public static final int price_desc = 0x7f0800f3;

		public static final int price_layout = 0x7f0800b8;

		public static final int pullDownFromTop = 0x7f080004;

		public static final int pullUpFromBottom = 0x7f080005;

		public static final int pull_to_refresh_image = 0x7f0800ad;

		public static final int pull_to_refresh_progress = 0x7f0800ac;

		public static final int pull_to_refresh_text = 0x7f0800ab;

		public static final int purchase_Layout = 0x7f0800b9;

		public static final int purchase_num = 0x7f0800ba;

		public static final int purchase_tv = 0x7f0800bb;

		public static final int r1 = 0x7f080131;

		public static final int r2 = 0x7f080134;

		public static final int ratingbar_cabin_index = 0x7f08005b;

		public static final int right = 0x7f080003;

		public static final int rl_001 = 0x7f080024;

		public static final int rl_top = 0x7f0800ee;

		public static final int route_content = 0x7f0800aa;

		public static final int route_number = 0x7f0800a9;

		public static final int scenery_address = 0x7f0800c9;

		public static final int scenery_bottom = 0x7f0800d4;

		public static final int scenery_face_price = 0x7f08009b;

		public static final int scenery_img = 0x7f080013;

		public static final int scenery_info = 0x7f0800bd;

		public static final int scenery_list_search_bar = 0x7f0800d1;

		public static final int scenery_name = 0x7f080014;

		public static final int scenery_prompt = 0x7f0800d3;

		public static final int scenery_prompt_layout = 0x7f0800d2;

		public static final int scenery_tc_price = 0x7f08009a;

		public static final int scenery_traffic = 0x7f0800ca;

		public static final int scenery_webview = 0x7f0800cc;

		public static final int search_btn = 0x7f0800db;

		public static final int search_et = 0x7f0800dc;

		public static final int sendweibo = 0x7f0800e1;

		public static final int showWebView = 0x7f0800cf;

		public static final int sinaWeibo_state = 0x7f080133;

		public static final int sinaweb = 0x7f0800e2;

		public static final int slide_price_btn = 0x7f0800da;

		public static final int slide_renqi_btn = 0x7f0800d9;

		public static final int slide_zhineng_btn = 0x7f0800d8;

		public static final int starLayout = 0x7f0800b6;

		public static final int star_layout = 0x7f08002a;

		public static final int star_rb = 0x7f08002b;

		public static final int status_type = 0x7f08003e;

		public static final int success_another_scenery = 0x7f0800e7;

		public static final int success_tv_1 = 0x7f0800e3;

		public static final int success_tv_2 = 0x7f0800e4;

		public static final int success_tv_3 = 0x7f0800e5;

		public static final int success_tv_4 = 0x7f0800e6;

		public static final int suggest_image = 0x7f0800e8;

		public static final int suggest_textview = 0x7f0800e9;

		public static final int tc_price = 0x7f0800f1;

		public static final int tcprice_layout = 0x7f080099;

		public static final int tencentWeibo_state = 0x7f080136;

		public static final int text = 0x7f080027;

		public static final int textOfNotification = 0x7f08008e;

		public static final int text_addoffline_time = 0x7f080096;

		public static final int text_ticket_state = 0x7f080098;

		public static final int textview_top = 0x7f080047;

		public static final int theme_gridView = 0x7f0800ec;

		public static final int ticket_book_people_mobile = 0x7f080107;

		public static final int ticket_book_people_name = 0x7f080105;

		public static final int ticket_get_people_card = 0x7f080102;

		public static final int ticket_get_people_mobile = 0x7f080100;

		public static final int ticket_get_people_name = 0x7f0800fe;

		public static final int ticket_info = 0x7f0800bf;

		public static final int ticket_lv = 0x7f0800ed;

		public static final int ticket_message = 0x7f080108;

		public static final int ticket_message_first = 0x7f0800f4;

		public static final int ticket_message_second = 0x7f0800f5;

		public static final int ticket_message_third = 0x7f0800f6;

		public static final int ticket_number = 0x7f0800fa;

		public static final int ticket_price = 0x7f0800fd;

		public static final int ticket_select_date = 0x7f0800f7;

		public static final int ticket_title = 0x7f0800be;

		public static final int ticket_type = 0x7f0800ef;

		public static final int title = 0x7f080115;

		public static final int titleLayout = 0x7f0800a2;

		public static final int titleOfNotification = 0x7f08008d;

		public static final int title_left_btn = 0x7f080114;

		public static final int title_only_textview = 0x7f08010e;

		public static final int title_right_btn = 0x7f080116;

		public static final int title_textview = 0x7f08010d;

		public static final int title_three_left_btn = 0x7f08010f;

		public static final int title_three_list_btn = 0x7f080113;

		public static final int title_three_map_btn = 0x7f080112;

		public static final int title_three_title = 0x7f080110;

		public static final int title_top_buyattract = 0x7f0800d0;

		public static final int top = 0x7f080000;

		public static final int top_layout = 0x7f0800b0;

		public static final int top_process_promot = 0x7f08009f;

		public static final int total_price = 0x7f080036;

		public static final int tourism_bottom = 0x7f0800eb;

		public static final int tourism_gallery = 0x7f08011a;

		public static final int tourism_gridView = 0x7f080117;

		public static final int tourism_image = 0x7f08011e;

		public static final int tourism_layout1 = 0x7f080119;

		public static final int tourism_layout2 = 0x7f08011b;

		public static final int tourism_left_btn = 0x7f080120;

		public static final int tourism_middle_btn = 0x7f080123;

		public static final int tourism_middle_text = 0x7f080121;

		public static final int tourism_ratingbar = 0x7f08011c;

		public static final int tourism_right_btn = 0x7f080122;

		public static final int tourism_text = 0x7f08011d;

		public static final int tourism_textview = 0x7f08011f;

		public static final int tourismtext = 0x7f080118;

		public static final int tv_mobile = 0x7f08010b;

		public static final int tv_name = 0x7f08010a;

		public static final int tv_text = 0x7f080056;

		public static final int umeng_common_app = 0x7f080124;

		public static final int umeng_common_appIcon = 0x7f080125;

		public static final int umeng_common_description = 0x7f080129;

		public static final int umeng_common_notification = 0x7f080127;

		public static final int umeng_common_progress_bar = 0x7f08012a;

		public static final int umeng_common_progress_text = 0x7f080126;

		public static final int umeng_common_title = 0x7f080128;

		public static final int view_scenery_bttom_linearlayout = 0x7f08012c;

		public static final int view_scenery_image_current_image_number_textview = 0x7f08012d;

		public static final int view_scenery_image_gallery_linearlayout = 0x7f08012b;

		public static final int web = 0x7f080130;

		public static final int webView = 0x7f0800ea;

		public static final int webview_layout = 0x7f0800cb;

		public static final int weekday_name = 0x7f080022;

		public static final int weibo_text1 = 0x7f0800df;

		public static final int weibo_text2 = 0x7f0800e0;

		public static final int weibo_tv_01 = 0x7f080132;

		public static final int weibo_tv_02 = 0x7f080135;

		public static final int weibotext = 0x7f0800de;

		public static final int widget_down = 0x7f08013d;

		public static final int widget_up = 0x7f08013c;
	}

	public static final class drawable {
		public static final int add_btn_blue = 0x7f020000;

		public static final int add_btn_blue_normal = 0x7f020001;

		public static final int add_btn_blue_pressed = 0x7f020002;

		public static final int add_button = 0x7f020003;

		public static final int address_button = 0x7f020004;

		public static final int address_button_normal = 0x7f020005;

		public static final int address_button_pressed = 0x7f020006;

		public static final int arrow_right = 0x7f020007;

		public static final int attract_animation = 0x7f020008;

		public static final int bg_ferture = 0x7f020009;

		public static final int bg_highlight_day = 0x7f02000a;

		public static final int bg_last = 0x7f02000b;

		public static final int bg_over_day = 0x7f02000c;

		public static final int bg_week_name = 0x7f02000d;

		public static final int black = 0x7f0200fe;

		public static final int bottom_home = 0x7f02000e;

		public static final int bottom_home_normal = 0x7f02000f;

		public static final int bottom_home_pressed = 0x7f020010;

		public static final int bottom_nearby = 0x7f020011;

		public static final int bottom_nearby_normal = 0x7f020012;

		public static final int bottom_nearby_pressed = 0x7f020013;

		public static final int bottom_offline = 0x7f020014;

		public static final int bottom_offline_normal = 0x7f020015;

		public static final int bottom_offline_pressed = 0x7f020016;

		public static final int bottom_purchase = 0x7f020017;

		public static final int bottom_purchase_normal = 0x7f020018;

		public static final int bottom_purchase_pressed = 0x7f020019;

		public static final int bottom_theme = 0x7f02001a;

		public static final int bottom_theme_normal = 0x7f02001b;

		public static final int bottom_theme_pressed = 0x7f02001c;

		public static final int btn_phone = 0x7f02001d;

		public static final int btn_phone_normal = 0x7f02001e;

		public static final int btn_phone_pressed = 0x7f02001f;

		public static final int btn_small = 0x7f020020;

		public static final int btn_small_normal = 0x7f020021;

		public static final int btn_small_pressed = 0x7f020022;

		public static final int btnpressed_bottom = 0x7f020023;

		public static final int btnpressed_middle = 0x7f020024;

		public static final int btnpressed_top = 0x7f020025;

		public static final int bubble = 0x7f020026;

		public static final int bubble_directions = 0x7f020027;

		public static final int bubble_yellow = 0x7f020028;

		public static final int bus = 0x7f020029;

		public static final int bus_pressed = 0x7f02002a;

		public static final int button_end = 0x7f02002b;

		public static final int button_frist = 0x7f02002c;

		public static final int button_left_normal = 0x7f02002d;

		public static final int button_left_pressed = 0x7f02002e;

		public static final int button_next = 0x7f02002f;

		public static final int button_pre = 0x7f020030;

		public static final int button_right_normal = 0x7f020031;

		public static final int car = 0x7f020032;

		public static final int car_pressed = 0x7f020033;

		public static final int center_bottom = 0x7f020034;

		public static final int center_middle = 0x7f020035;

		public static final int center_middle_long = 0x7f020036;

		public static final int center_other = 0x7f020037;

		public static final int center_title = 0x7f020038;

		public static final int center_top = 0x7f020039;

		public static final int choose = 0x7f02003a;

		public static final int detail_bottom_left_btn = 0x7f02003b;

		public static final int detail_bottom_left_btn_normal = 0x7f02003c;

		public static final int detail_bottom_left_btn_pressed = 0x7f02003d;

		public static final int detail_bottom_right_btn = 0x7f02003e;

		public static final int detail_bottom_right_btn_normal = 0x7f02003f;

		public static final int detail_bottom_right_btn_pressed = 0x7f020040;

		public static final int edit_bg = 0x7f020041;

		public static final int frame_big_bg = 0x7f020042;

		public static final int gird_item = 0x7f020043;

		public static final int gray_bg = 0x7f020044;

		public static final int grid_item_bg = 0x7f020045;

		public static final int hot_animation = 0x7f020046;

		public static final int icon = 0x7f020047;

		public static final int icon_address = 0x7f020048;

		public static final int icon_location = 0x7f020049;

		public static final int icon_right = 0x7f02004a;

		public static final int image_index = 0x7f02004b;

		public static final int image_index_selected = 0x7f02004c;

		public static final int imglist_bg = 0x7f02004d;

		public static final int line_xuxian_small_duan = 0x7f02004e;

		public static final int list_item_bg = 0x7f02004f;

		public static final int load = 0x7f020050;

		public static final int location = 0x7f020051;

		public static final int main_address = 0x7f020052;

		public static final int main_background = 0x7f020053;

		public static final int main_buyattract = 0x7f020054;

		public static final int main_buyattract_pressed = 0x7f020055;

		public static final int main_default = 0x7f020056;

		public static final int main_hot = 0x7f020057;

		public static final int main_hot_pressed = 0x7f020058;

		public static final int main_more = 0x7f020059;

		public static final int main_more_pressed = 0x7f02005a;

		public static final int main_mybuy = 0x7f02005b;

		public static final int main_mybuy_pressed = 0x7f02005c;

		public static final int main_outline = 0x7f02005d;

		public static final int main_outline_pressed = 0x7f02005e;

		public static final int main_tourism = 0x7f02005f;

		public static final int main_tourism_pressed = 0x7f020060;

		public static final int minus_btn = 0x7f020061;

		public static final int minus_btn_normal = 0x7f020062;

		public static final int minus_btn_pressed = 0x7f020063;

		public static final int more_animation = 0x7f020064;

		public static final int mybuy_animation = 0x7f020065;

		public static final int mybuy_item = 0x7f020066;

		public static final int navigation_detail = 0x7f020067;

		public static final int notification_button = 0x7f020068;

		public static final int notification_header = 0x7f020069;

		public static final int notification_icon = 0x7f02006a;

		public static final int offline_add = 0x7f02006b;

		public static final int offline_bottom_0 = 0x7f02006c;

		public static final int offline_bottom_1 = 0x7f02006d;

		public static final int offline_bottom_2 = 0x7f02006e;

		public static final int offline_default = 0x7f02006f;

		public static final int offline_warning = 0x7f020070;

		public static final int offlineend = 0x7f020071;

		public static final int offlinestart = 0x7f020072;

		public static final int orange_bg = 0x7f020073;

		public static final int outline_animation = 0x7f020074;

		public static final int photo_loading = 0x7f020075;

		public static final int plus_btn = 0x7f020076;

		public static final int plus_btn_normal = 0x7f020077;

		public static final int plus_btn_pressed = 0x7f020078;

		public static final int price = 0x7f020079;

		public static final int price_bg = 0x7f02007a;

		public static final int progress_bar = 0x7f02007b;

		public static final int pulltorefresh_down_arrow = 0x7f02007c;

		public static final int pulltorefresh_up_arrow = 0x7f02007d;

		public static final int purchase_bg = 0x7f02007e;

		public static final int scenery_detail_show_img = 0x7f02007f;

		public static final int scenery_list_view_bg = 0x7f020080;

		public static final int search_bar_bg = 0x7f020081;

		public static final int search_box = 0x7f020082;

		public static final int search_button = 0x7f020083;

		public static final int search_button_normal = 0x7f020084;

		public static final int search_button_pressed = 0x7f020085;

		public static final int selector_listsearch_adapter = 0x7f020086;

		public static final int selete = 0x7f020087;

		public static final int shape_title_bar = 0x7f020088;

		public static final int slide_background = 0x7f020089;

		public static final int slide_distance = 0x7f02008a;

		public static final int slide_distance_pressed = 0x7f02008b;

		public static final int slide_in = 0x7f02008c;

		public static final int slide_left = 0x7f02008d;

		public static final int slide_out = 0x7f02008e;

		public static final int slide_price = 0x7f02008f;

		public static final int slide_price_pressed = 0x7f020090;

		public static final int slide_renqi = 0x7f020091;

		public static final int slide_renqi_pressed = 0x7f020092;

		public static final int slide_right = 0x7f020093;

		public static final int slide_zhineng = 0x7f020094;

		public static final int slide_zhineng_pressed = 0x7f020095;

		public static final int smart = 0x7f020096;

		public static final int star_bg = 0x7f020097;

		public static final int star_normal = 0x7f020098;

		public static final int star_pressed = 0x7f020099;

		public static final int t_button1 = 0x7f02009a;

		public static final int t_button10 = 0x7f02009b;

		public static final int t_button11 = 0x7f02009c;

		public static final int t_button12 = 0x7f02009d;

		public static final int t_button13 = 0x7f02009e;

		public static final int t_button14 = 0x7f02009f;

		public static final int t_button15 = 0x7f0200a0;

		public static final int t_button16 = 0x7f0200a1;

		public static final int t_button17 = 0x7f0200a2;

		public static final int t_button18 = 0x7f0200a3;

		public static final int t_button19 = 0x7f0200a4;

		public static final int t_button2 = 0x7f0200a5;

		public static final int t_button20 = 0x7f0200a6;

		public static final int t_button21 = 0x7f0200a7;

		public static final int t_button22 = 0x7f0200a8;

		public static final int t_button23 = 0x7f0200a9;

		public static final int t_button24 = 0x7f0200aa;

		public static final int t_button25 = 0x7f0200ab;

		public static final int t_button26 = 0x7f0200ac;

		public static final int t_button27 = 0x7f0200ad;

		public static final int t_button28 = 0x7f0200ae;

		public static final int t_button29 = 0x7f0200af;

		public static final int t_button3 = 0x7f0200b0;

		public static final int t_button30 = 0x7f0200b1;

		public static final int t_button31 = 0x7f0200b2;

		public static final int t_button32 = 0x7f0200b3;

		public static final int t_button33 = 0x7f0200b4;

		public static final int t_button34 = 0x7f0200b5;

		public static final int t_button35 = 0x7f0200b6;

		public static final int t_button36 = 0x7f0200b7;

		public static final int t_button37 = 0x7f0200b8;

		public static final int t_button38 = 0x7f0200b9;

		public static final int t_button39 = 0x7f0200ba;

		public static final int t_button4 = 0x7f0200bb;

		public static final int t_button40 = 0x7f0200bc;

		public static final int t_button41 = 0x7f0200bd;

		public static final int t_button42 = 0x7f0200be;

		public static final int t_button5 = 0x7f0200bf;

		public static final int t_button6 = 0x7f0200c0;

		public static final int t_button7 = 0x7f0200c1;

		public static final int t_button8 = 0x7f0200c2;

		public static final int t_button9 = 0x7f0200c3;

		public static final int tab_button = 0x7f0200c4;

		public static final int tab_button_color = 0x7f0200c5;

		public static final int tab_button_normal = 0x7f0200c6;

		public static final int tab_button_pressed = 0x7f0200c7;

		public static final int ticket_list_view_bg = 0x7f0200c8;

		public static final int ticket_list_view_bg_normal = 0x7f0200c9;

		public static final int ticket_list_view_bg_pressed = 0x7f0200ca;

		public static final int ticket_num_button_normal = 0x7f0200cb;

		public static final int ticket_people_message_bg = 0x7f0200cc;

		public static final int ticket_select_button = 0x7f0200cd;

		public static final int ticket_select_button_normal = 0x7f0200ce;

		public static final int ticket_select_button_pressed = 0x7f0200cf;

		public static final int ticket_submit_btn = 0x7f0200d0;

		public static final int ticket_submit_btn_normal = 0x7f0200d1;

		public static final int ticket_submit_btn_pressed = 0x7f0200d2;

		public static final int tip_pointer_button_normal = 0x7f0200d3;

		public static final int tip_pointer_button_selected = 0x7f0200d4;

		public static final int tip_pointer_button_top = 0x7f0200d5;

		public static final int title_btn_back = 0x7f0200d6;

		public static final int title_btn_back_normal = 0x7f0200d7;

		public static final int title_btn_back_pressed = 0x7f0200d8;

		public static final int title_btn_left_normal = 0x7f0200d9;

		public static final int title_btn_left_pressed = 0x7f0200da;

		public static final int title_btn_list = 0x7f0200db;

		public static final int title_btn_list_normal = 0x7f0200dc;

		public static final int title_btn_list_pressed = 0x7f0200dd;

		public static final int title_btn_map = 0x7f0200de;

		public static final int title_btn_map_normal = 0x7f0200df;

		public static final int title_btn_map_pressed = 0x7f0200e0;

		public static final int title_button = 0x7f0200e1;

		public static final int title_button_normal = 0x7f0200e2;

		public static final int title_button_pressed = 0x7f0200e3;

		public static final int title_left_button = 0x7f0200e4;

		public static final int title_top = 0x7f0200e5;

		public static final int today = 0x7f0200e6;

		public static final int tongli = 0x7f0200e7;

		public static final int touism_middle_normal = 0x7f0200e8;

		public static final int tourism_animation = 0x7f0200e9;

		public static final int tourism_background = 0x7f0200ea;

		public static final int tourism_middle_button = 0x7f0200eb;

		public static final int tourism_middle_normal = 0x7f0200ec;

		public static final int tourism_middle_pressed = 0x7f0200ed;

		public static final int tourism_ratingbar = 0x7f0200ee;

		public static final int tourism_ratingbar_1 = 0x7f0200ef;

		public static final int tourism_ratingbar_2 = 0x7f0200f0;

		public static final int tourism_right_button = 0x7f0200f1;

		public static final int tourism_right_normal = 0x7f0200f2;

		public static final int tourism_right_pressed = 0x7f0200f3;

		public static final int w01 = 0x7f0200f4;

		public static final int w02 = 0x7f0200f5;

		public static final int w03 = 0x7f0200f6;

		public static final int w04 = 0x7f0200f7;

		public static final int walk = 0x7f0200f8;

		public static final int walk_pressed = 0x7f0200f9;

		public static final int widget_background = 0x7f0200fa;

		public static final int widget_defalut = 0x7f0200fb;

		public static final int white = 0x7f0200fd;

		public static final int yuangou = 0x7f0200fc;
	}
}
