/*
 * Gives fixed int values to a long list of identifier names, so other code can refer to each
 * identifier by name instead of by its raw number. Each field is a public static final int set
 * from a literal. That makes each one a compile-time constant: code that reads it gets the value
 * copied in when that code is compiled, and it can use the name as a switch case label. The class
 * holds nothing else, and a private constructor blocks instances. Down the list the names run in
 * ASCII order (uppercase, then underscore, then lowercase), and the values rise with them, so no
 * two fields share a value.
 */
package com.valmetix.main;

/**
 * The class is final and cannot be instantiated, so it serves only as a namespace: callers write
 * R$id.name. Each field is a constant variable, so under Java's rules reading one does not trigger
 * initialization of this class, and the value is taken straight from the compiled caller. If a
 * literal here is edited, classes compiled against the old value keep the old number until they
 * are recompiled too.
 */
public final class R$id {
   /**
    * At 2131296257 this is the lowest value in the class and the start of the rising run. The next
    * field, FixedBehind, jumps by three to 2131296260, and Scale jumps from MatchLayout 2131296264
    * to 2131296267. So the step between neighbouring names is not always one, and no value can be
    * worked out by adding one to the one above it.
    */
   public static final int Backward = 2131296257;
   public static final int FixedBehind = 2131296260;
   public static final int FixedFront = 2131296261;
   public static final int Forward = 2131296262;
   public static final int MatchLayout = 2131296264;
   public static final int Scale = 2131296267;
   public static final int Translate = 2131296268;
   /**
    * Capitalized names such as Translate sort ahead of every lowercase name because uppercase
    * letters come before lowercase in ASCII. That is why account, at 2131296269, directly follows
    * Translate at 2131296268. Putting a new name in its ASCII place and giving it a value in the
    * same relative place keeps the list rising and free of duplicates.
    */
   public static final int account = 2131296269;
   public static final int account_group = 2131296270;
   public static final int account_icon = 2131296271;
   /**
    * The action_ names take seventeen consecutive values, from 2131296272 through action_text at
    * 2131296288. actions comes after all of them at 2131296289, because '_' (95) is below 's'
    * (115) in ASCII, so "action_text" sorts before "actions".
    */
   public static final int action_bar = 2131296272;
   public static final int action_bar_activity_content = 2131296273;
   public static final int action_bar_container = 2131296274;
   public static final int action_bar_root = 2131296275;
   public static final int action_bar_spinner = 2131296276;
   public static final int action_bar_subtitle = 2131296277;
   public static final int action_bar_title = 2131296278;
   public static final int action_container = 2131296279;
   public static final int action_context_bar = 2131296280;
   public static final int action_divider = 2131296281;
   public static final int action_image = 2131296282;
   public static final int action_menu_divider = 2131296283;
   public static final int action_menu_presenter = 2131296284;
   public static final int action_mode_bar = 2131296285;
   public static final int action_mode_bar_stub = 2131296286;
   public static final int action_mode_close_button = 2131296287;
   public static final int action_text = 2131296288;
   public static final int actions = 2131296289;
   public static final int active_container = 2131296290;
   public static final int activity_chooser_view_content = 2131296291;
   public static final int add = 2131296292;
   public static final int address = 2131296293;
   public static final int alertTitle = 2131296294;
   public static final int all = 2131296295;
   public static final int all_name = 2131296296;
   public static final int always = 2131296297;
   public static final int anchor_level = 2131296298;
   public static final int appBarLayout = 2131296299;
   public static final int app_icon = 2131296300;
   /**
    * app_name 2131296301 is followed at once by app_name_ctc 2131296302. Whenever a name in this
    * class also has a _ctc twin, the twin sorts directly after it and holds the next value.
    * authorize_app at 2131296308 and 2131296309, and brand at 2131296376 and 2131296377, follow
    * the same pattern. The two names in a pair are separate constants and cannot be swapped for
    * each other.
    */
   public static final int app_name = 2131296301;
   public static final int app_name_ctc = 2131296302;
   public static final int arrow = 2131296303;
   public static final int artist = 2131296304;
   public static final int async = 2131296305;
   public static final int attachPopupContainer = 2131296306;
   public static final int author = 2131296307;
   public static final int authorize_app = 2131296308;
   public static final int authorize_app_ctc = 2131296309;
   public static final int auto = 2131296310;
   public static final int avatar = 2131296311;
   /**
    * avatar_1, avatar_2 and avatar_3 hold 2131296312, 2131296313 and 2131296314. avatar_con_1..3
    * and avatar_guard_1..3 continue in steps of one. Each family of three therefore spans exactly
    * three adjacent values, as in avatar_guard_1 + 2 = 2131296321 = avatar_guard_3. That relation
    * comes only from these literals; Java does not enforce it.
    */
   public static final int avatar_1 = 2131296312;
   public static final int avatar_2 = 2131296313;
   public static final int avatar_3 = 2131296314;
   public static final int avatar_con_1 = 2131296315;
   public static final int avatar_con_2 = 2131296316;
   public static final int avatar_con_3 = 2131296317;
   public static final int avatar_group = 2131296318;
   public static final int avatar_guard_1 = 2131296319;
   public static final int avatar_guard_2 = 2131296320;
   public static final int avatar_guard_3 = 2131296321;
   /**
    * The spelled-out suffixes sort alphabetically, not by number. avatar_one is 2131296322,
    * avatar_three is 2131296323 and avatar_two is 2131296324, so the value for "three" lies below
    * the value for "two". Code must not compare these values to rank the three avatars.
    */
   public static final int avatar_one = 2131296322;
   public static final int avatar_three = 2131296323;
   public static final int avatar_two = 2131296324;
   public static final int banner = 2131296325;
   public static final int bannerContainer = 2131296326;
   public static final int bannerTitle = 2131296327;
   public static final int bannerViewPager = 2131296328;
   /**
    * beautyControl (2131296330) and beauty_control (2131296355) differ only in spelling, yet they
    * are unrelated constants 25 apart. Because 'C' (67) sorts below '_' (95), the camelCase name
    * comes first. Using one where the other was meant still compiles, but it silently refers to
    * the other identifier.
    */
   public static final int beautyControl = 2131296330;
   /**
    * The beauty_box_ names fill 24 consecutive values, from 2131296331 to beauty_box_tooth_whiten
    * at 2131296354. Their order follows spelling, not any on-screen layout.
    */
   public static final int beauty_box_blur_level = 2131296331;
   public static final int beauty_box_canthus = 2131296332;
   public static final int beauty_box_cheek_narrow = 2131296333;
   public static final int beauty_box_cheek_small = 2131296334;
   public static final int beauty_box_cheek_thinning = 2131296335;
   public static final int beauty_box_cheek_v = 2131296336;
   public static final int beauty_box_color_level = 2131296337;
   public static final int beauty_box_eye_bright = 2131296338;
   public static final int beauty_box_eye_enlarge = 2131296339;
   public static final int beauty_box_eye_rotate = 2131296340;
   public static final int beauty_box_eye_space = 2131296341;
   public static final int beauty_box_img = 2131296342;
   public static final int beauty_box_intensity_chin = 2131296343;
   public static final int beauty_box_intensity_forehead = 2131296344;
   public static final int beauty_box_intensity_mouth = 2131296345;
   public static final int beauty_box_intensity_nose = 2131296346;
   public static final int beauty_box_long_nose = 2131296347;
   public static final int beauty_box_nasolabial = 2131296348;
   public static final int beauty_box_philtrum = 2131296349;
   public static final int beauty_box_pouch = 2131296350;
   public static final int beauty_box_red_level = 2131296351;
   public static final int beauty_box_smile = 2131296352;
   public static final int beauty_box_text = 2131296353;
   public static final int beauty_box_tooth_whiten = 2131296354;
   public static final int beauty_control = 2131296355;
   public static final int beauty_group_face_shape = 2131296356;
   public static final int beauty_group_skin_beauty = 2131296357;
   public static final int beauty_line = 2131296358;
   public static final int beauty_radio_face_shape = 2131296359;
   public static final int beauty_radio_filter = 2131296360;
   public static final int beauty_radio_group = 2131296361;
   public static final int beauty_radio_skin_beauty = 2131296362;
   public static final int beauty_radio_sticker = 2131296363;
   public static final int beauty_seek_bar = 2131296364;
   public static final int beginning = 2131296365;
   public static final int bg = 2131296366;
   public static final int bg_avatar = 2131296367;
   public static final int bg_privacy = 2131296368;
   public static final int big_container = 2131296369;
   public static final int birthday = 2131296370;
   public static final int black_text = 2131296371;
   public static final int blocking = 2131296372;
   public static final int bottom = 2131296373;
   public static final int bottomPopupContainer = 2131296374;
   public static final int bottom_container = 2131296375;
   public static final int brand = 2131296376;
   public static final int brand_ctc = 2131296377;
   /**
    * btnEdit (2131296378) and btn_edit (2131296418) are distinct values, and so are btnRegister
    * (2131296379) and btn_register (2131296480). The camelCase forms sort ahead of every btn_ name
    * because 'E' and 'R' are below '_' in ASCII.
    */
   public static final int btnEdit = 2131296378;
   public static final int btnRegister = 2131296379;
   /**
    * btn_1, btn_2 and btn_3 are 2131296380 to 2131296382. They come before btn_accept because
    * digits (48 to 57) sort below lowercase letters.
    */
   public static final int btn_1 = 2131296380;
   public static final int btn_2 = 2131296381;
   public static final int btn_3 = 2131296382;
   /**
    * btn_accept (2131296383) and btn_refuse (2131296479) hold different values, so a switch on an
    * incoming id can list both as case labels. If the two literals were ever made equal, any
    * switch naming both would stop compiling because of a duplicate case label.
    */
   public static final int btn_accept = 2131296383;
   public static final int btn_add = 2131296384;
   public static final int btn_admin = 2131296385;
   public static final int btn_avatar = 2131296386;
   public static final int btn_back = 2131296387;
   public static final int btn_back_to_previous = 2131296388;
   public static final int btn_beauty = 2131296389;
   public static final int btn_bg = 2131296390;
   public static final int btn_birthday = 2131296391;
   public static final int btn_black = 2131296392;
   public static final int btn_buy = 2131296393;
   public static final int btn_camera = 2131296394;
   public static final int btn_cancel = 2131296395;
   public static final int btn_cash = 2131296396;
   public static final int btn_charge = 2131296397;
   public static final int btn_chat = 2131296398;
   public static final int btn_choose = 2131296399;
   public static final int btn_choose_account = 2131296400;
   public static final int btn_choose_type = 2131296401;
   public static final int btn_city = 2131296402;
   public static final int btn_close = 2131296403;
   public static final int btn_close_follow = 2131296404;
   public static final int btn_close_link_mic = 2131296405;
   public static final int btn_code = 2131296406;
   public static final int btn_collapsed = 2131296407;
   public static final int btn_collect = 2131296408;
   public static final int btn_comment = 2131296409;
   public static final int btn_confirm = 2131296410;
   public static final int btn_contribution = 2131296411;
   public static final int btn_cut = 2131296412;
   public static final int btn_day = 2131296413;
   public static final int btn_delete = 2131296414;
   public static final int btn_detail = 2131296415;
   public static final int btn_detail_2 = 2131296416;
   public static final int btn_done = 2131296417;
   public static final int btn_edit = 2131296418;
   public static final int btn_end = 2131296419;
   public static final int btn_enter = 2131296420;
   public static final int btn_expand = 2131296421;
   public static final int btn_face = 2131296422;
   public static final int btn_fans = 2131296423;
   public static final int btn_favorite = 2131296424;
   public static final int btn_female = 2131296425;
   public static final int btn_filter = 2131296426;
   public static final int btn_flash = 2131296427;
   public static final int btn_follow = 2131296428;
   public static final int btn_follow_1 = 2131296429;
   public static final int btn_follow_2 = 2131296430;
   public static final int btn_follow_3 = 2131296431;
   public static final int btn_follow_group = 2131296432;
   public static final int btn_forget_pwd = 2131296433;
   public static final int btn_function = 2131296434;
   public static final int btn_game_rule = 2131296435;
   public static final int btn_gift = 2131296436;
   public static final int btn_goods = 2131296437;
   public static final int btn_goods_add = 2131296438;
   public static final int btn_goods_info = 2131296439;
   public static final int btn_group = 2131296440;
   public static final int btn_guard = 2131296441;
   public static final int btn_home_page = 2131296442;
   public static final int btn_hot = 2131296443;
   public static final int btn_hundred = 2131296444;
   public static final int btn_img = 2131296445;
   public static final int btn_img_add = 2131296446;
   public static final int btn_img_del = 2131296447;
   public static final int btn_impress = 2131296448;
   public static final int btn_input = 2131296449;
   public static final int btn_invite = 2131296450;
   public static final int btn_like = 2131296451;
   public static final int btn_link_mic = 2131296452;
   public static final int btn_live = 2131296453;
   /**
    * btn_locaiton (2131296454) and btn_location (2131296455) are two separate identifiers, one
    * apart. A reference matches only when its spelling is exact, and each name resolves to its own
    * value, never to the other one.
    */
   public static final int btn_locaiton = 2131296454;
   public static final int btn_location = 2131296455;
   public static final int btn_login = 2131296456;
   public static final int btn_luck_gift_tip = 2131296457;
   public static final int btn_luck_pan = 2131296458;
   public static final int btn_male = 2131296459;
   public static final int btn_month = 2131296460;
   public static final int btn_msg = 2131296461;
   public static final int btn_music = 2131296462;
   public static final int btn_music_volume = 2131296463;
   public static final int btn_my_location = 2131296464;
   public static final int btn_name = 2131296465;
   public static final int btn_next = 2131296466;
   public static final int btn_off = 2131296467;
   /**
    * btn_one is 2131296468, btn_ten is 2131296512 and btn_hundred is 2131296444. The values follow
    * spelling order, not the quantity in the name, so btn_hundred is the smallest of the three.
    */
   public static final int btn_one = 2131296468;
   public static final int btn_origin = 2131296469;
   public static final int btn_pj = 2131296470;
   public static final int btn_pk = 2131296471;
   public static final int btn_play = 2131296472;
   public static final int btn_pri_chat = 2131296473;
   public static final int btn_pri_msg = 2131296474;
   public static final int btn_prize_pool_level = 2131296475;
   public static final int btn_psq = 2131296476;
   public static final int btn_pub = 2131296477;
   public static final int btn_red_pack = 2131296478;
   public static final int btn_refuse = 2131296479;
   public static final int btn_register = 2131296480;
   public static final int btn_relative = 2131296481;
   public static final int btn_reload = 2131296482;
   public static final int btn_report = 2131296483;
   public static final int btn_rob = 2131296484;
   public static final int btn_room_type = 2131296485;
   public static final int btn_search = 2131296486;
   public static final int btn_send = 2131296487;
   public static final int btn_send_group = 2131296488;
   public static final int btn_send_lian = 2131296489;
   public static final int btn_setting = 2131296490;
   public static final int btn_sex = 2131296491;
   public static final int btn_share = 2131296492;
   public static final int btn_shop = 2131296493;
   public static final int btn_sign = 2131296494;
   /**
    * btn_special is 2131296497, three above btn_sign's 2131296494. The next four names,
    * btn_special_1 to btn_special_4, are 2131296498 to 2131296501, so btn_special + n equals
    * btn_special_n for n from 1 to 4. btn_special_cancel follows at 2131296502.
    */
   public static final int btn_special = 2131296497;
   public static final int btn_special_1 = 2131296498;
   public static final int btn_special_2 = 2131296499;
   public static final int btn_special_3 = 2131296500;
   public static final int btn_special_4 = 2131296501;
   public static final int btn_special_cancel = 2131296502;
   /**
    * btn_speed_1 through btn_speed_5 take five consecutive values from 2131296503. For example,
    * btn_speed_1 + 2 = 2131296505 = btn_speed_3. The same holds for any index from 1 to 5 as long
    * as these literals stay unchanged.
    */
   public static final int btn_speed_1 = 2131296503;
   public static final int btn_speed_2 = 2131296504;
   public static final int btn_speed_3 = 2131296505;
   public static final int btn_speed_4 = 2131296506;
   public static final int btn_speed_5 = 2131296507;
   public static final int btn_start = 2131296508;
   public static final int btn_start_live = 2131296509;
   public static final int btn_start_record = 2131296510;
   public static final int btn_system_msg = 2131296511;
   public static final int btn_ten = 2131296512;
   public static final int btn_tip = 2131296513;
   public static final int btn_to_shop = 2131296514;
   public static final int btn_total = 2131296515;
   public static final int btn_upload = 2131296516;
   public static final int btn_use = 2131296517;
   public static final int btn_user_black = 2131296518;
   public static final int btn_user_shut_up = 2131296519;
   public static final int btn_video = 2131296520;
   public static final int btn_voice = 2131296521;
   public static final int btn_voice_record = 2131296522;
   public static final int btn_voice_record_edit = 2131296523;
   public static final int btn_votes = 2131296524;
   public static final int btn_wallet = 2131296525;
   public static final int btn_week = 2131296526;
   public static final int btn_win_record = 2131296527;
   public static final int bubble = 2131296528;
   public static final int bubbleLayout = 2131296529;
   public static final int buttonPanel = 2131296530;
   public static final int camera_preview = 2131296531;
   public static final int can = 2131296532;
   public static final int can_name = 2131296533;
   public static final int cancel_privacy = 2131296534;
   public static final int cb_psw = 2131296535;
   public static final int center = 2131296536;
   public static final int centerPopupContainer = 2131296537;
   public static final int center_content_container = 2131296538;
   public static final int center_crop = 2131296539;
   /**
    * center_inside is 2131296541, two above center_crop's 2131296539. The next name,
    * chat_recyclerView, jumps three further, to 2131296544.
    */
   public static final int center_inside = 2131296541;
   public static final int chat_recyclerView = 2131296544;
   public static final int check_box = 2131296545;
   public static final int check_view = 2131296546;
   public static final int checkbox = 2131296547;
   public static final int choose_tip = 2131296548;
   public static final int chronometer = 2131296549;
   public static final int circleBarView = 2131296550;
   public static final int circleIndicator = 2131296551;
   public static final int city = 2131296552;
   public static final int cl_container = 2131296553;
   public static final int cl_gift_empty = 2131296554;
   public static final int cl_gift_open = 2131296555;
   public static final int cl_gift_un_open = 2131296556;
   public static final int cl_login_star_result = 2131296557;
   public static final int cl_select_gift = 2131296558;
   public static final int clamp = 2131296559;
   /**
    * coin, at 2131296562, sits three above clamp's 2131296559. coin_name_1 and coin_name_2 follow
    * at 2131296564 and 2131296565. collapseActionView comes next because "coi" sorts before "col",
    * since 'i' (105) is below 'l' (108).
    */
   public static final int coin = 2131296562;
   public static final int coin_name = 2131296563;
   public static final int coin_name_1 = 2131296564;
   public static final int coin_name_2 = 2131296565;
   public static final int collapseActionView = 2131296566;
   public static final int comment_num = 2131296567;
   public static final int con_group_wrap = 2131296568;
   public static final int consume = 2131296569;
   public static final int consume_tip = 2131296570;
   public static final int container = 2131296571;
   public static final int container_1 = 2131296572;
   public static final int container_2 = 2131296573;
   public static final int content = 2131296574;
   public static final int contentPanel = 2131296575;
   public static final int control_filter = 2131296576;
   public static final int control_recycler_img = 2131296577;
   public static final int control_recycler_text = 2131296578;
   public static final int control_shape = 2131296579;
   public static final int control_skin = 2131296580;
   public static final int control_sticker = 2131296581;
   public static final int coordinator = 2131296582;
   public static final int count = 2131296583;
   public static final int count_down = 2131296584;
   public static final int cover = 2131296585;
   public static final int cover_text = 2131296586;
   /**
    * ctlDay1 through ctlDay7 hold seven consecutive values, 2131296587 to 2131296593. tvDay1
    * through tvDay7 hold 2131297288 to 2131297294. For each day number d, tvDay_d minus ctlDay_d
    * is 701. For d = 5, that is 2131297292 − 2131296591 = 701.
    */
   public static final int ctlDay1 = 2131296587;
   public static final int ctlDay2 = 2131296588;
   public static final int ctlDay3 = 2131296589;
   public static final int ctlDay4 = 2131296590;
   public static final int ctlDay5 = 2131296591;
   public static final int ctlDay6 = 2131296592;
   public static final int ctlDay7 = 2131296593;
   public static final int cuc_webview = 2131296594;
   public static final int cur_time = 2131296595;
   public static final int custom = 2131296596;
   public static final int customPanel = 2131296597;
   public static final int cut_group = 2131296598;
   public static final int danMuView = 2131296599;
   public static final int data_group_1 = 2131296600;
   public static final int data_group_2 = 2131296601;
   public static final int data_group_3 = 2131296602;
   public static final int datePicker = 2131296603;
   public static final int decor_content_parent = 2131296604;
   public static final int default_activity_button = 2131296605;
   public static final int des = 2131296606;
   public static final int design_bottom_sheet = 2131296607;
   public static final int design_menu_item_action_area = 2131296608;
   public static final int design_menu_item_action_area_stub = 2131296609;
   public static final int design_menu_item_text = 2131296610;
   public static final int design_navigation_view = 2131296611;
   /**
    * disableHome, at 2131296614, is three above design_navigation_view's 2131296611.
    */
   public static final int disableHome = 2131296614;
   public static final int distance = 2131296615;
   public static final int divider = 2131296616;
   public static final int divider1 = 2131296617;
   public static final int drawerContentContainer = 2131296618;
   public static final int drawerLayout = 2131296619;
   public static final int dual = 2131296620;
   public static final int duration = 2131296621;
   public static final int edit = 2131296622;
   public static final int edit_code = 2131296623;
   public static final int edit_coin_pj = 2131296624;
   public static final int edit_coin_psq = 2131296625;
   public static final int edit_confirm = 2131296626;
   public static final int edit_count_pj = 2131296627;
   public static final int edit_count_psq = 2131296628;
   public static final int edit_new = 2131296629;
   public static final int edit_old = 2131296630;
   public static final int edit_phone = 2131296631;
   public static final int edit_pwd = 2131296632;
   /**
    * edit_pwd_1 (2131296633) and edit_pwd_2 (2131296634) come right after edit_pwd (2131296632).
    * The plain name sorts first because it is a prefix of the other two.
    */
   public static final int edit_pwd_1 = 2131296633;
   public static final int edit_pwd_2 = 2131296634;
   public static final int edit_query = 2131296635;
   public static final int edit_sms = 2131296636;
   public static final int edit_title = 2131296637;
   public static final int edtMsg = 2131296638;
   public static final int effect_recycler_down = 2131296639;
   public static final int effect_recycler_img = 2131296640;
   public static final int effect_recycler_loading = 2131296641;
   public static final int end = 2131296642;
   public static final int end_time = 2131296643;
   /**
    * enter_room_gif, at 2131296646, is three above end_time's 2131296643.
    */
   public static final int enter_room_gif = 2131296646;
   public static final int enter_room_group = 2131296647;
   public static final int enter_room_word = 2131296648;
   public static final int et_comment = 2131296649;
   public static final int et_content = 2131296650;
   public static final int et_des = 2131296651;
   /**
    * et_four_gift_num is 2131296652, while et_one_gift_num, et_three_gift_num and et_two_gift_num
    * are 2131296656, 2131296657 and 2131296658. Between four and the rest lie et_gift_des,
    * et_input and et_num, so these four values are neither adjacent nor in counting order.
    */
   public static final int et_four_gift_num = 2131296652;
   public static final int et_gift_des = 2131296653;
   public static final int et_input = 2131296654;
   public static final int et_num = 2131296655;
   public static final int et_one_gift_num = 2131296656;
   public static final int et_three_gift_num = 2131296657;
   public static final int et_two_gift_num = 2131296658;
   /**
    * expand_activities_button, at 2131296660, is two above et_two_gift_num's 2131296658.
    */
   public static final int expand_activities_button = 2131296660;
   public static final int expanded_menu = 2131296661;
   public static final int face_container = 2131296662;
   public static final int fans = 2131296663;
   public static final int fill = 2131296664;
   /**
    * filled, at 2131296667, is three above fill's 2131296664.
    */
   public static final int filled = 2131296667;
   public static final int filter_control = 2131296668;
   /**
    * fit_center, fit_end, fit_start and fit_xy take 2131296669 to 2131296672 in spelling order.
    * fit_xy is last because 'x' sorts after 's'.
    */
   public static final int fit_center = 2131296669;
   public static final int fit_end = 2131296670;
   public static final int fit_start = 2131296671;
   public static final int fit_xy = 2131296672;
   public static final int fixed = 2131296673;
   /**
    * flContainer, flPan and flVipLayout come ahead of fl_face_skin_items because uppercase letters
    * sort below '_'. They hold 2131296674 to 2131296676, and the fl_ names begin at 2131296677.
    */
   public static final int flContainer = 2131296674;
   public static final int flPan = 2131296675;
   public static final int flVipLayout = 2131296676;
   public static final int fl_face_skin_items = 2131296677;
   public static final int fl_function_view = 2131296678;
   public static final int fl_viewPage = 2131296679;
   public static final int follow = 2131296680;
   public static final int follow_img = 2131296681;
   public static final int follow_text = 2131296682;
   public static final int footer = 2131296683;
   public static final int forever = 2131296684;
   public static final int frame_img = 2131296685;
   public static final int fullscreen = 2131296686;
   public static final int get_name = 2131296687;
   public static final int ghost_view = 2131296688;
   public static final int gifImage = 2131296689;
   public static final int gif_gift_tip = 2131296690;
   public static final int gif_gift_tip_group = 2131296691;
   /**
    * giftContainer1, giftContainer2 and giftContainer3 are 2131296692, 2131296693 and 2131296694.
    * That gives giftContainer1 + (k − 1) = giftContainer_k for k from 1 to 3.
    */
   public static final int giftContainer1 = 2131296692;
   public static final int giftContainer2 = 2131296693;
   public static final int giftContainer3 = 2131296694;
   public static final int gift_count = 2131296695;
   public static final int gift_gif = 2131296696;
   public static final int gift_group_1 = 2131296697;
   public static final int gift_group_2 = 2131296698;
   public static final int gift_group_count = 2131296699;
   public static final int gift_icon = 2131296700;
   public static final int gift_svga = 2131296701;
   public static final int give = 2131296702;
   public static final int give_group = 2131296703;
   public static final int glide_custom_view_target_tag = 2131296704;
   public static final int gone = 2131296705;
   public static final int goods_count = 2131296706;
   public static final int goods_icon = 2131296707;
   public static final int goods_name = 2131296708;
   public static final int group = 2131296709;
   public static final int group2 = 2131296710;
   /**
    * group_1 through group_4 are 2131296711 to 2131296714. group and group2 come first, at
    * 2131296709 and 2131296710, because '2' (50) sorts below '_' (95).
    */
   public static final int group_1 = 2131296711;
   public static final int group_2 = 2131296712;
   public static final int group_3 = 2131296713;
   public static final int group_4 = 2131296714;
   public static final int group_divider = 2131296715;
   /**
    * group_four (2131296716), group_one (2131296718), group_three (2131296722) and group_two
    * (2131296723) are not adjacent. group_pj, group_psq and group_special sort in among them, so
    * the spelled-out numbers carry no counting order.
    */
   public static final int group_four = 2131296716;
   public static final int group_gift_send_tip = 2131296717;
   public static final int group_one = 2131296718;
   public static final int group_pj = 2131296719;
   public static final int group_psq = 2131296720;
   public static final int group_special = 2131296721;
   public static final int group_three = 2131296722;
   public static final int group_two = 2131296723;
   /**
    * guang, at 2131296725, is two above group_two's 2131296723.
    */
   public static final int guang = 2131296725;
   public static final int guard_group_wrap = 2131296726;
   public static final int guard_icon = 2131296727;
   public static final int guard_num = 2131296728;
   public static final int guideline = 2131296729;
   public static final int header = 2131296730;
   public static final int home = 2131296731;
   public static final int homeAsUp = 2131296732;
   public static final int icon = 2131296733;
   public static final int icon_fail = 2131296734;
   public static final int icon_group = 2131296735;
   public static final int id_val = 2131296736;
   public static final int ifRoom = 2131296737;
   public static final int image = 2131296738;
   public static final int image_view_crop = 2131296739;
   public static final int image_view_logo = 2131296740;
   public static final int image_view_state_aspect_ratio = 2131296741;
   public static final int image_view_state_rotate = 2131296742;
   public static final int image_view_state_scale = 2131296743;
   public static final int img = 2131296744;
   /**
    * img_0 through img_7 are 2131296745 to 2131296752, and name_0 through name_7 are 2131296980 to
    * 2131296987. For every index k from 0 to 7, name_k − img_k = 235. For example, name_3
    * 2131296983 − img_3 2131296748 = 235.
    */
   public static final int img_0 = 2131296745;
   public static final int img_1 = 2131296746;
   public static final int img_2 = 2131296747;
   public static final int img_3 = 2131296748;
   public static final int img_4 = 2131296749;
   public static final int img_5 = 2131296750;
   public static final int img_6 = 2131296751;
   public static final int img_7 = 2131296752;
   public static final int img_bg = 2131296753;
   public static final int img_check = 2131296754;
   public static final int img_store_thumb = 2131296755;
   public static final int impress_arrow = 2131296756;
   public static final int impress_group = 2131296757;
   public static final int indicator = 2131296758;
   public static final int indicatorInside = 2131296759;
   public static final int indicator_container = 2131296760;
   public static final int info = 2131296761;
   public static final int infoContainer = 2131296762;
   public static final int input = 2131296763;
   public static final int input_ali_account = 2131296764;
   public static final int input_ali_name = 2131296765;
   public static final int input_bank_account = 2131296766;
   public static final int input_bank_name = 2131296767;
   public static final int input_bank_user_name = 2131296768;
   public static final int input_group_1 = 2131296769;
   public static final int input_group_2 = 2131296770;
   public static final int input_group_3 = 2131296771;
   public static final int input_tip = 2131296772;
   public static final int input_wx_account = 2131296773;
   public static final int invisible = 2131296774;
   public static final int invite_code = 2131296775;
   public static final int is_agree = 2131296776;
   public static final int is_agree_ctc = 2131296777;
   public static final int italic = 2131296778;
   public static final int item_1 = 2131296779;
   public static final int item_2 = 2131296780;
   public static final int item_3 = 2131296781;
   public static final int item_fragment = 2131296782;
   public static final int item_touch_helper_previous_elevation = 2131296783;
   public static final int ivAllClass = 2131296784;
   public static final int ivAvatar = 2131296785;
   public static final int ivBack = 2131296786;
   /**
    * ivBonus1 to ivBonus7 are 2131296787 to 2131296793, and tvBonus1 to tvBonus7 are 2131297275 to
    * 2131297281. For each index the tv value is 488 above the iv value: for index 4, 2131297278 −
    * 2131296790 = 488.
    */
   public static final int ivBonus1 = 2131296787;
   public static final int ivBonus2 = 2131296788;
   public static final int ivBonus3 = 2131296789;
   public static final int ivBonus4 = 2131296790;
   public static final int ivBonus5 = 2131296791;
   public static final int ivBonus6 = 2131296792;
   public static final int ivBonus7 = 2131296793;
   /**
    * ivClose (2131296794) and iv_close (2131296831) are different constants, as are ivBack
    * (2131296786) and iv_back (2131296819). Only the exact spelling picks the intended value.
    */
   public static final int ivClose = 2131296794;
   public static final int ivCover = 2131296795;
   public static final int ivDanMu = 2131296796;
   public static final int ivGift = 2131296797;
   public static final int ivGuard = 2131296798;
   public static final int ivImg = 2131296799;
   public static final int ivLabel = 2131296800;
   public static final int ivLevel = 2131296801;
   public static final int ivLevelAnchor = 2131296802;
   public static final int ivLogo = 2131296803;
   public static final int ivLuckPan = 2131296804;
   public static final int ivRedPack = 2131296805;
   public static final int ivReward1 = 2131296806;
   public static final int ivReward2 = 2131296807;
   public static final int ivRight = 2131296808;
   public static final int ivRight2 = 2131296809;
   public static final int ivSendRedPack = 2131296810;
   public static final int ivSet = 2131296811;
   public static final int ivSex = 2131296812;
   public static final int ivShare = 2131296813;
   public static final int ivSwitchOrientation = 2131296814;
   public static final int ivTop = 2131296815;
   public static final int ivVipBG = 2131296816;
   public static final int iv_active = 2131296817;
   public static final int iv_avatar = 2131296818;
   public static final int iv_back = 2131296819;
   public static final int iv_badge = 2131296820;
   public static final int iv_badge_one = 2131296821;
   public static final int iv_bg = 2131296822;
   public static final int iv_box = 2131296823;
   public static final int iv_box_empty = 2131296824;
   public static final int iv_box_one = 2131296825;
   /**
    * iv_box_one (2131296825) is followed by iv_box_one_close (2131296826). Next come iv_box_three,
    * iv_box_three_close, iv_box_two and iv_box_two_close, from 2131296827 to 2131296830. Each base
    * name and its _close form are adjacent, and "three" sorts before "two".
    */
   public static final int iv_box_one_close = 2131296826;
   public static final int iv_box_three = 2131296827;
   public static final int iv_box_three_close = 2131296828;
   public static final int iv_box_two = 2131296829;
   public static final int iv_box_two_close = 2131296830;
   public static final int iv_close = 2131296831;
   public static final int iv_compare = 2131296832;
   public static final int iv_double_11 = 2131296833;
   public static final int iv_draw_box = 2131296834;
   public static final int iv_draw_box_entry = 2131296835;
   public static final int iv_end_view = 2131296836;
   public static final int iv_four_gift = 2131296837;
   public static final int iv_four_gift_bg = 2131296838;
   public static final int iv_gift = 2131296839;
   public static final int iv_gift_empty_confirm = 2131296840;
   public static final int iv_gift_four = 2131296841;
   public static final int iv_gift_four_bg = 2131296842;
   public static final int iv_gift_one = 2131296843;
   /**
    * iv_gift_one, iv_gift_one_bg and iv_gift_one_confirm take 2131296843, 2131296844 and
    * 2131296845. A name that is a prefix of others always sorts directly ahead of its longer
    * forms.
    */
   public static final int iv_gift_one_bg = 2131296844;
   public static final int iv_gift_one_confirm = 2131296845;
   public static final int iv_gift_reward_confirm = 2131296846;
   public static final int iv_gift_three = 2131296847;
   public static final int iv_gift_three_bg = 2131296848;
   public static final int iv_gift_two = 2131296849;
   public static final int iv_gift_two_bg = 2131296850;
   public static final int iv_guard = 2131296851;
   public static final int iv_guardThumb = 2131296852;
   public static final int iv_guard_buy_type = 2131296853;
   public static final int iv_headImage = 2131296854;
   public static final int iv_image = 2131296855;
   public static final int iv_leve = 2131296856;
   public static final int iv_login_star_entry = 2131296857;
   public static final int iv_more = 2131296858;
   public static final int iv_narrow = 2131296859;
   public static final int iv_one = 2131296860;
   public static final int iv_one_gift = 2131296861;
   public static final int iv_one_gift_bg = 2131296862;
   public static final int iv_one_trend = 2131296863;
   public static final int iv_open_anchor = 2131296864;
   public static final int iv_open_box = 2131296865;
   public static final int iv_pause = 2131296866;
   public static final int iv_ranking = 2131296867;
   public static final int iv_recover_face_shape = 2131296868;
   public static final int iv_recover_face_skin = 2131296869;
   public static final int iv_refresh = 2131296870;
   public static final int iv_select = 2131296871;
   public static final int iv_send_gift = 2131296872;
   public static final int iv_set = 2131296873;
   public static final int iv_sex = 2131296874;
   public static final int iv_slider = 2131296875;
   /**
    * iv_sparkle1 (2131296876) has no numeric tie to sparkle1 and sparkle2 (2131297185 and
    * 2131297186). The values are 309 apart because names starting with "iv_" and "sp" lie far
    * apart in the sorted list.
    */
   public static final int iv_sparkle1 = 2131296876;
   public static final int iv_start_view = 2131296877;
   public static final int iv_three = 2131296878;
   public static final int iv_three_gift = 2131296879;
   public static final int iv_three_gift_bg = 2131296880;
   public static final int iv_three_trend = 2131296881;
   public static final int iv_throw = 2131296882;
   public static final int iv_title = 2131296883;
   public static final int iv_toggle = 2131296884;
   public static final int iv_trend = 2131296885;
   public static final int iv_two = 2131296886;
   public static final int iv_two_gift = 2131296887;
   public static final int iv_two_gift_bg = 2131296888;
   public static final int iv_two_trend = 2131296889;
   public static final int iv_upload_video = 2131296890;
   public static final int iv_vipThumb = 2131296891;
   public static final int iv_xb_narrow = 2131296892;
   public static final int jg_avatar = 2131296893;
   public static final int jg_bg = 2131296894;
   public static final int jg_name = 2131296895;
   public static final int labelComment = 2131296896;
   public static final int labelDynamic = 2131296897;
   public static final int labeled = 2131296898;
   public static final int largeLabel = 2131296899;
   public static final int layout1 = 2131296900;
   public static final int layoutDays = 2131296901;
   public static final int layoutReward1 = 2131296902;
   public static final int layoutReward2 = 2131296903;
   public static final int layout_aspect_ratio = 2131296904;
   public static final int layout_no_data = 2131296905;
   public static final int layout_rotate_wheel = 2131296906;
   public static final int layout_scale_wheel = 2131296907;
   public static final int left = 2131296908;
   public static final int left_container = 2131296909;
   public static final int length = 2131296910;
   public static final int level = 2131296911;
   public static final int level_1 = 2131296912;
   public static final int level_2 = 2131296913;
   public static final int level_3 = 2131296914;
   public static final int level_anchor = 2131296915;
   public static final int level_anchor_text = 2131296916;
   public static final int level_icon = 2131296917;
   public static final int level_text = 2131296918;
   public static final int lian_text = 2131296919;
   public static final int like_num = 2131296920;
   public static final int line = 2131296921;
   public static final int line1 = 2131296922;
   public static final int line3 = 2131296923;
   public static final int link = 2131296924;
   public static final int link_mic_icon = 2131296925;
   public static final int link_mic_tip = 2131296926;
   public static final int listMode = 2131296927;
   public static final int list_item = 2131296928;
   public static final int live_class = 2131296929;
   public static final int live_time = 2131296930;
   public static final int llOperation = 2131296931;
   public static final int ll_activity = 2131296932;
   public static final int ll_bottom = 2131296933;
   public static final int ll_fans_and_follow = 2131296934;
   public static final int ll_gift_count = 2131296935;
   public static final int ll_id_fans = 2131296936;
   public static final int ll_layout = 2131296937;
   public static final int ll_level = 2131296938;
   public static final int ll_my_rank = 2131296939;
   public static final int ll_name_1 = 2131296940;
   public static final int ll_name_2 = 2131296941;
   public static final int ll_name_3 = 2131296942;
   public static final int ll_store = 2131296943;
   public static final int ll_topBar = 2131296944;
   public static final int ll_user_info = 2131296945;
   public static final int load_failure = 2131296946;
   public static final int loading = 2131296947;
   public static final int loading_parent = 2131296948;
   public static final int location = 2131296949;
   public static final int location_img = 2131296950;
   public static final int location_marker = 2131296951;
   public static final int login_before_text = 2131296952;
   public static final int login_before_text_ctc = 2131296953;
   public static final int lrc = 2131296954;
   /**
    * luckContainer (2131296955) and luck_container (2131296956) are one apart and are not
    * interchangeable. The camelCase name is lower because 'C' sorts below '_'.
    */
   public static final int luckContainer = 2131296955;
   public static final int luck_container = 2131296956;
   public static final int luck_gift_tip = 2131296957;
   public static final int map = 2131296958;
   public static final int mark = 2131296959;
   public static final int masked = 2131296960;
   public static final int matrix = 2131296961;
   public static final int menu_crop = 2131296962;
   public static final int menu_loader = 2131296963;
   public static final int message = 2131296964;
   public static final int meteor = 2131296965;
   public static final int middle = 2131296966;
   public static final int middle_view = 2131296967;
   public static final int mini = 2131296968;
   public static final int mirror = 2131296969;
   public static final int money = 2131296970;
   public static final int more_container = 2131296971;
   public static final int msg = 2131296972;
   public static final int mtrl_child_content_container = 2131296973;
   public static final int mtrl_internal_children_alpha_tag = 2131296974;
   public static final int mul_sign = 2131296975;
   public static final int multiply = 2131296976;
   public static final int music_class_recyclerView = 2131296977;
   public static final int music_name = 2131296978;
   public static final int name = 2131296979;
   /**
    * name_0 sits one above name itself (2131296979), since the bare name is a prefix of name_0 and
    * so sorts first.
    */
   public static final int name_0 = 2131296980;
   public static final int name_1 = 2131296981;
   public static final int name_2 = 2131296982;
   public static final int name_3 = 2131296983;
   public static final int name_4 = 2131296984;
   public static final int name_5 = 2131296985;
   public static final int name_6 = 2131296986;
   public static final int name_7 = 2131296987;
   public static final int narrow = 2131296988;
   public static final int navigation_bar = 2131296989;
   public static final int navigation_bar_ctc = 2131296990;
   public static final int navigation_bar_line = 2131296991;
   public static final int navigation_bar_line_ctc = 2131296992;
   public static final int navigation_header_container = 2131296993;
   public static final int nestedScrollView = 2131296994;
   public static final int never = 2131296995;
   public static final int nick = 2131296996;
   public static final int no_account = 2131296997;
   public static final int no_data = 2131296998;
   public static final int no_data_container = 2131296999;
   public static final int no_impress_tip = 2131297000;
   public static final int no_local_music = 2131297001;
   public static final int none = 2131297002;
   public static final int normal = 2131297003;
   public static final int not_win = 2131297004;
   public static final int notification_background = 2131297005;
   public static final int notification_main_column = 2131297006;
   public static final int notification_main_column_container = 2131297007;
   public static final int num = 2131297008;
   public static final int numIndicator = 2131297009;
   public static final int numIndicatorInside = 2131297010;
   /**
    * oauth_back and oauth_back_ctc take 2131297011 and 2131297012. The same pairing repeats for
    * oauth_content, oauth_login, oauth_logo, oauth_mobile_et and oauth_title, which ends at
    * 2131297024. The two oauth_loading_dialog names have no twin and simply take 2131297015 and
    * 2131297016.
    */
   public static final int oauth_back = 2131297011;
   public static final int oauth_back_ctc = 2131297012;
   public static final int oauth_content = 2131297013;
   public static final int oauth_content_ctc = 2131297014;
   public static final int oauth_loading_dialog_img = 2131297015;
   public static final int oauth_loading_dialog_txt = 2131297016;
   public static final int oauth_login = 2131297017;
   public static final int oauth_login_ctc = 2131297018;
   public static final int oauth_logo = 2131297019;
   public static final int oauth_logo_ctc = 2131297020;
   public static final int oauth_mobile_et = 2131297021;
   public static final int oauth_mobile_et_ctc = 2131297022;
   public static final int oauth_title = 2131297023;
   public static final int oauth_title_ctc = 2131297024;
   /**
    * order, at 2131297027, is three above oauth_title_ctc's 2131297024.
    */
   public static final int order = 2131297027;
   public static final int other_login = 2131297028;
   public static final int other_login_ctc = 2131297029;
   public static final int other_login_tip = 2131297030;
   public static final int outline = 2131297031;
   public static final int owner_group = 2131297032;
   public static final int packed = 2131297033;
   public static final int pager = 2131297034;
   public static final int pan = 2131297035;
   public static final int parallax = 2131297036;
   public static final int parent = 2131297037;
   public static final int parentPanel = 2131297038;
   public static final int parent_matrix = 2131297039;
   public static final int payRecyclerView = 2131297040;
   public static final int percent = 2131297041;
   public static final int photoViewContainer = 2131297042;
   public static final int pin = 2131297043;
   public static final int pk = 2131297044;
   public static final int pk_container = 2131297045;
   public static final int pk_wait_progress = 2131297046;
   public static final int placeholderView = 2131297047;
   public static final int playContainer = 2131297048;
   public static final int preview_container = 2131297049;
   public static final int price = 2131297050;
   public static final int price_now = 2131297051;
   public static final int price_origin = 2131297052;
   public static final int prize_pool_level = 2131297053;
   public static final int prize_pool_level_guang = 2131297054;
   /**
    * progressVal, at 2131297056, is two above prize_pool_level_guang's 2131297054. progressVal
    * also sorts before progress_circular because 'V' is below '_'.
    */
   public static final int progressVal = 2131297056;
   public static final int progress_circular = 2131297057;
   public static final int progress_horizontal = 2131297058;
   public static final int progress_view = 2131297059;
   public static final int progressbar = 2131297060;
   public static final int protocol_ctc = 2131297061;
   public static final int protocol_ll = 2131297062;
   public static final int ptv = 2131297063;
   public static final int qr_code = 2131297064;
   public static final int quadruple = 2131297065;
   public static final int radio = 2131297066;
   public static final int radioButton = 2131297067;
   /**
    * radioGroup (2131297068) and radio_group (2131297069) sit side by side but are separate
    * constants. Mixing them up still compiles and gives the other value.
    */
   public static final int radioGroup = 2131297068;
   public static final int radio_group = 2131297069;
   public static final int range_slider = 2131297070;
   public static final int rank_icon = 2131297071;
   public static final int rbAttention = 2131297072;
   public static final int rbFx = 2131297073;
   public static final int rbHome = 2131297074;
   public static final int rbMine = 2131297075;
   public static final int rbMsg = 2131297076;
   public static final int rbRecommend = 2131297077;
   public static final int rb_flow = 2131297078;
   public static final int rb_high = 2131297079;
   public static final int rb_standard = 2131297080;
   /**
    * rb_time_five, rb_time_ten and rb_time_three are 2131297081, 2131297082 and 2131297083. The
    * order follows spelling, so "ten" lies between "five" and "three".
    */
   public static final int rb_time_five = 2131297081;
   public static final int rb_time_ten = 2131297082;
   public static final int rb_time_three = 2131297083;
   public static final int record_btn_view = 2131297084;
   public static final int record_progress_view = 2131297085;
   public static final int record_view = 2131297086;
   public static final int recyclerView = 2131297087;
   public static final int recyclerView_2 = 2131297088;
   public static final int red_point = 2131297089;
   public static final int refreshLayout = 2131297090;
   public static final int refreshListView = 2131297091;
   public static final int refreshView = 2131297092;
   public static final int refreshView_search = 2131297093;
   public static final int repeat = 2131297094;
   public static final int result = 2131297095;
   public static final int result_group = 2131297096;
   public static final int rgTab = 2131297097;
   public static final int right = 2131297098;
   public static final int right_container = 2131297099;
   public static final int right_icon = 2131297100;
   public static final int right_side = 2131297101;
   /**
    * rlAvatar1 through rlAvatar3 are 2131297102 to 2131297104. The avatar families near the top of
    * the list (2131296312 and up) are about 790 lower and have no fixed offset to these.
    */
   public static final int rlAvatar1 = 2131297102;
   public static final int rlAvatar2 = 2131297103;
   public static final int rlAvatar3 = 2131297104;
   public static final int rlContainer = 2131297105;
   public static final int rlControl = 2131297106;
   public static final int rlToolbar = 2131297107;
   public static final int rlUserGroup = 2131297108;
   public static final int rl_bg = 2131297109;
   public static final int rl_head_img = 2131297110;
   public static final int rl_quick_login_root = 2131297111;
   public static final int rob_group = 2131297112;
   public static final int rob_group_1 = 2131297113;
   public static final int rob_group_active_time = 2131297114;
   public static final int root = 2131297115;
   public static final int rootView = 2131297116;
   public static final int rotate_scroll_wheel = 2131297117;
   public static final int rv = 2131297118;
   public static final int rvChat = 2131297119;
   public static final int rvClass = 2131297120;
   public static final int rvFilter = 2131297121;
   public static final int rv_active = 2131297122;
   public static final int rv_gift = 2131297123;
   public static final int rv_join_user = 2131297124;
   public static final int rv_result_user_list = 2131297125;
   public static final int rv_sub_class = 2131297126;
   public static final int rv_user_info = 2131297127;
   public static final int rv_video_thumbnail = 2131297128;
   public static final int save_image_matrix = 2131297129;
   public static final int save_non_transition_alpha = 2131297130;
   public static final int save_scale_type = 2131297131;
   public static final int scale_scroll_wheel = 2131297132;
   public static final int screen = 2131297133;
   /**
    * scrollIndicatorDown, at 2131297135, is two above screen's 2131297133. scrollIndicatorUp,
    * scrollView, scroll_container and scroll_view then continue in steps of one.
    */
   public static final int scrollIndicatorDown = 2131297135;
   public static final int scrollIndicatorUp = 2131297136;
   public static final int scrollView = 2131297137;
   public static final int scroll_container = 2131297138;
   public static final int scroll_view = 2131297139;
   public static final int scrollable = 2131297140;
   public static final int search_badge = 2131297141;
   public static final int search_bar = 2131297142;
   public static final int search_button = 2131297143;
   public static final int search_close_btn = 2131297144;
   public static final int search_edit_frame = 2131297145;
   public static final int search_go_btn = 2131297146;
   public static final int search_group = 2131297147;
   public static final int search_input = 2131297148;
   public static final int search_mag_icon = 2131297149;
   public static final int search_plate = 2131297150;
   public static final int search_result_group = 2131297151;
   public static final int search_src_text = 2131297152;
   public static final int search_voice_btn = 2131297153;
   /**
    * seekBar (2131297154), seek_bar (2131297155) and seek_bgm (2131297156) are three distinct
    * constants. The first two differ only in case and underscore.
    */
   public static final int seekBar = 2131297154;
   public static final int seek_bar = 2131297155;
   public static final int seek_bgm = 2131297156;
   public static final int select_dialog_listview = 2131297157;
   public static final int selected = 2131297158;
   public static final int service_and_privacy = 2131297159;
   public static final int service_and_privacy_ctc = 2131297160;
   public static final int sex = 2131297161;
   public static final int sex_1 = 2131297162;
   public static final int sex_2 = 2131297163;
   public static final int sex_3 = 2131297164;
   public static final int share_container = 2131297165;
   public static final int share_num = 2131297166;
   public static final int shop_goods_count = 2131297167;
   public static final int shop_name = 2131297168;
   public static final int shop_thumb = 2131297169;
   public static final int shortcut = 2131297170;
   public static final int showCustom = 2131297171;
   public static final int showHome = 2131297172;
   public static final int showTitle = 2131297173;
   public static final int sign = 2131297174;
   public static final int single = 2131297175;
   public static final int skin_beauty_select_block = 2131297176;
   public static final int smallLabel = 2131297177;
   public static final int small_container = 2131297178;
   public static final int snackbar_action = 2131297179;
   public static final int snackbar_text = 2131297180;
   /**
    * space, at 2131297183, is three above snackbar_text's 2131297180.
    */
   public static final int space = 2131297183;
   public static final int spacer = 2131297184;
   public static final int sparkle1 = 2131297185;
   public static final int sparkle2 = 2131297186;
   public static final int split_action_bar = 2131297187;
   public static final int spread = 2131297188;
   public static final int spread_inside = 2131297189;
   public static final int src_atop = 2131297190;
   public static final int src_in = 2131297191;
   public static final int src_over = 2131297192;
   public static final int srl_classics_arrow = 2131297193;
   public static final int srl_classics_center = 2131297194;
   public static final int srl_classics_progress = 2131297195;
   public static final int srl_classics_title = 2131297196;
   public static final int srl_classics_update = 2131297197;
   public static final int ssdk_sina_web_title_id = 2131297198;
   public static final int ssdk_sms_id_clCountry = 2131297199;
   public static final int ssdk_sms_id_et_put_identify = 2131297200;
   public static final int ssdk_sms_id_ivSearch = 2131297201;
   public static final int ssdk_sms_id_iv_clear = 2131297202;
   public static final int ssdk_sms_id_llSearch = 2131297203;
   public static final int ssdk_sms_id_llTitle = 2131297204;
   public static final int ssdk_sms_id_ll_back = 2131297205;
   public static final int ssdk_sms_id_tv_title = 2131297206;
   /**
    * star, at 2131297208, is two above ssdk_sms_id_tv_title's 2131297206. star1 to star4 follow at
    * 2131297209 to 2131297212, so star + n = star_n for n from 1 to 4.
    */
   public static final int star = 2131297208;
   public static final int star1 = 2131297209;
   public static final int star2 = 2131297210;
   public static final int star3 = 2131297211;
   public static final int star4 = 2131297212;
   public static final int start = 2131297213;
   public static final int startAndPause = 2131297214;
   public static final int start_time = 2131297215;
   public static final int state_aspect_ratio = 2131297216;
   public static final int state_rotate = 2131297217;
   public static final int state_scale = 2131297218;
   public static final int stretch = 2131297219;
   public static final int submenuarrow = 2131297220;
   public static final int submit_area = 2131297221;
   public static final int svgaImage = 2131297222;
   public static final int tabMode = 2131297223;
   public static final int tag_transition_group = 2131297224;
   public static final int tag_unhandled_key_event_manager = 2131297225;
   public static final int tag_unhandled_key_listeners = 2131297226;
   public static final int text = 2131297227;
   public static final int text2 = 2131297228;
   public static final int textSpacerNoButtons = 2131297229;
   public static final int textSpacerNoTitle = 2131297230;
   /**
    * text_1, at 2131297232, is two above textSpacerNoTitle's 2131297230. The camelCase textSpacer
    * names sort before it because uppercase 'S' is below '_'.
    */
   public static final int text_1 = 2131297232;
   public static final int text_input_password_toggle = 2131297233;
   public static final int text_switcher = 2131297234;
   public static final int text_view_rotate = 2131297235;
   public static final int text_view_scale = 2131297236;
   public static final int textinput_counter = 2131297237;
   public static final int textinput_error = 2131297238;
   public static final int textinput_helper_text = 2131297239;
   public static final int textview = 2131297240;
   public static final int thumb = 2131297241;
   public static final int time = 2131297242;
   public static final int tip = 2131297243;
   public static final int tip_group = 2131297244;
   /**
    * title is 2131297245, title2 is 2131297246 and titleBar is 2131297247. title2 sorts before
    * titleBar because '2' (50) is below 'B' (66), and title_1 comes later at 2131297250 because
    * '_' is above every uppercase letter.
    */
   public static final int title = 2131297245;
   public static final int title2 = 2131297246;
   public static final int titleBar = 2131297247;
   public static final int titleDividerNoCustom = 2131297248;
   public static final int titleView = 2131297249;
   public static final int title_1 = 2131297250;
   public static final int title_2 = 2131297251;
   public static final int title_bar = 2131297252;
   public static final int title_container = 2131297253;
   public static final int title_template = 2131297254;
   public static final int title_text = 2131297255;
   public static final int title_view = 2131297256;
   /**
    * toolBar (2131297257) and toolbar (2131297258) differ only in the case of one letter. Java
    * names are case-sensitive, so they are two constants; toolBar sorts first because 'B' (66) is
    * below 'b' (98).
    */
   public static final int toolBar = 2131297257;
   public static final int toolbar = 2131297258;
   public static final int toolbar_title = 2131297259;
   public static final int top = 2131297260;
   public static final int topPanel = 2131297261;
   public static final int top_bg = 2131297262;
   public static final int top_group = 2131297263;
   public static final int top_info_container = 2131297264;
   public static final int touch_outside = 2131297265;
   public static final int transition_current_scene = 2131297266;
   public static final int transition_layout_save = 2131297267;
   public static final int transition_position = 2131297268;
   public static final int transition_scene_layoutid_cache = 2131297269;
   public static final int transition_transform = 2131297270;
   public static final int triple = 2131297271;
   public static final int tvAccountLogin = 2131297272;
   public static final int tvAttentionNum = 2131297273;
   public static final int tvAttentionText = 2131297274;
   public static final int tvBonus1 = 2131297275;
   public static final int tvBonus2 = 2131297276;
   public static final int tvBonus3 = 2131297277;
   public static final int tvBonus4 = 2131297278;
   public static final int tvBonus5 = 2131297279;
   public static final int tvBonus6 = 2131297280;
   public static final int tvBonus7 = 2131297281;
   public static final int tvCancel = 2131297282;
   public static final int tvCategory = 2131297283;
   public static final int tvCharge = 2131297284;
   public static final int tvCoin = 2131297285;
   /**
    * tvDay1, at 2131297288, is three above tvCoin's 2131297285.
    */
   public static final int tvDay1 = 2131297288;
   public static final int tvDay2 = 2131297289;
   public static final int tvDay3 = 2131297290;
   public static final int tvDay4 = 2131297291;
   public static final int tvDay5 = 2131297292;
   public static final int tvDay6 = 2131297293;
   public static final int tvDay7 = 2131297294;
   public static final int tvEnterWord = 2131297295;
   public static final int tvGo = 2131297296;
   public static final int tvGuard = 2131297297;
   public static final int tvGuardNum = 2131297298;
   public static final int tvGxb = 2131297299;
   public static final int tvHint = 2131297300;
   public static final int tvIKnow = 2131297301;
   public static final int tvName = 2131297302;
   public static final int tvName1 = 2131297303;
   public static final int tvName2 = 2131297304;
   public static final int tvNum = 2131297305;
   public static final int tvRecommend = 2131297306;
   public static final int tvRenShu = 2131297307;
   public static final int tvRight = 2131297308;
   public static final int tvRule = 2131297309;
   public static final int tvRules = 2131297310;
   public static final int tvSign = 2131297311;
   public static final int tvSignedDay = 2131297312;
   public static final int tvSure = 2131297313;
   public static final int tvTitle = 2131297314;
   public static final int tv_active_title = 2131297315;
   public static final int tv_active_toggle = 2131297316;
   public static final int tv_anchor_definition = 2131297317;
   public static final int tv_anchor_room_nick = 2131297318;
   public static final int tv_anchor_share = 2131297319;
   public static final int tv_audience_num = 2131297320;
   public static final int tv_black = 2131297321;
   public static final int tv_box_des = 2131297322;
   public static final int tv_box_one_state = 2131297323;
   public static final int tv_box_select_tip = 2131297324;
   public static final int tv_box_three_state = 2131297325;
   public static final int tv_box_two_state = 2131297326;
   public static final int tv_btn = 2131297327;
   public static final int tv_cancel = 2131297328;
   public static final int tv_chat = 2131297329;
   public static final int tv_coin = 2131297330;
   public static final int tv_comment = 2131297331;
   public static final int tv_comment_num = 2131297332;
   public static final int tv_confirm = 2131297333;
   public static final int tv_confirm_send = 2131297334;
   public static final int tv_content = 2131297335;
   public static final int tv_count = 2131297336;
   /**
    * tv_count0 through tv_count9 take ten consecutive values, 2131297337 to 2131297346. So
    * tv_count0 + n equals the value of tv_count_n for n from 0 to 9; tv_count0 + 7 = 2131297344 =
    * tv_count7. tv_count_down comes after them, at 2131297347, because digits sort below '_'.
    */
   public static final int tv_count0 = 2131297337;
   public static final int tv_count1 = 2131297338;
   public static final int tv_count2 = 2131297339;
   public static final int tv_count3 = 2131297340;
   public static final int tv_count4 = 2131297341;
   public static final int tv_count5 = 2131297342;
   public static final int tv_count6 = 2131297343;
   public static final int tv_count7 = 2131297344;
   public static final int tv_count8 = 2131297345;
   public static final int tv_count9 = 2131297346;
   public static final int tv_count_down = 2131297347;
   public static final int tv_cover_quality = 2131297348;
   public static final int tv_delete = 2131297349;
   public static final int tv_des = 2131297350;
   public static final int tv_dia_title = 2131297351;
   public static final int tv_draw_state = 2131297352;
   public static final int tv_dynamic_num = 2131297353;
   public static final int tv_empty_tip = 2131297354;
   public static final int tv_expandable = 2131297355;
   public static final int tv_follow = 2131297356;
   public static final int tv_four_gift_des = 2131297357;
   public static final int tv_four_gift_num = 2131297358;
   public static final int tv_gift_des_title = 2131297359;
   public static final int tv_gift_four_des = 2131297360;
   public static final int tv_gift_four_num = 2131297361;
   public static final int tv_gift_four_title = 2131297362;
   public static final int tv_gift_num = 2131297363;
   public static final int tv_gift_num_des = 2131297364;
   public static final int tv_gift_one_des = 2131297365;
   public static final int tv_gift_one_num = 2131297366;
   public static final int tv_gift_one_title = 2131297367;
   public static final int tv_gift_send_state_tip = 2131297368;
   public static final int tv_gift_state_des = 2131297369;
   public static final int tv_gift_three_des = 2131297370;
   public static final int tv_gift_three_num = 2131297371;
   public static final int tv_gift_three_title = 2131297372;
   public static final int tv_gift_two_des = 2131297373;
   public static final int tv_gift_two_num = 2131297374;
   public static final int tv_gift_two_title = 2131297375;
   public static final int tv_guardCoin = 2131297376;
   public static final int tv_guard_buy_type = 2131297377;
   public static final int tv_guard_endTime = 2131297378;
   public static final int tv_guard_num = 2131297379;
   public static final int tv_guard_status = 2131297380;
   public static final int tv_guest_fresh = 2131297381;
   public static final int tv_home_page = 2131297382;
   public static final int tv_id = 2131297383;
   public static final int tv_item_reason = 2131297384;
   public static final int tv_join_des = 2131297385;
   public static final int tv_join_num = 2131297386;
   public static final int tv_join_num_title = 2131297387;
   public static final int tv_join_way_title = 2131297388;
   public static final int tv_lian_tag = 2131297389;
   public static final int tv_like = 2131297390;
   public static final int tv_liveSubClass = 2131297391;
   public static final int tv_mark = 2131297392;
   public static final int tv_msg_num = 2131297393;
   public static final int tv_my_ranking = 2131297394;
   /**
    * tv_name (2131297395) is a different constant from tvName (2131297302), and tv_num
    * (2131297398) differs from tvNum (2131297305). The same holds for tv_title against tvTitle and
    * for tv_cancel against tvCancel.
    */
   public static final int tv_name = 2131297395;
   public static final int tv_nick = 2131297396;
   public static final int tv_no_winner_tip = 2131297397;
   public static final int tv_num = 2131297398;
   public static final int tv_num_title = 2131297399;
   public static final int tv_one_gift_des = 2131297400;
   public static final int tv_one_gift_num = 2131297401;
   public static final int tv_pager_indicator = 2131297402;
   public static final int tv_pri_msg = 2131297403;
   public static final int tv_privacyTag = 2131297404;
   public static final int tv_private_letter = 2131297405;
   public static final int tv_put_box = 2131297406;
   public static final int tv_quality = 2131297407;
   public static final int tv_quality_flow = 2131297408;
   public static final int tv_quality_high = 2131297409;
   public static final int tv_quality_standard = 2131297410;
   public static final int tv_ranking = 2131297411;
   public static final int tv_recharge = 2131297412;
   public static final int tv_record = 2131297413;
   public static final int tv_record_title = 2131297414;
   public static final int tv_recover_face_shape = 2131297415;
   public static final int tv_recover_face_skin = 2131297416;
   public static final int tv_replay = 2131297417;
   public static final int tv_report = 2131297418;
   public static final int tv_result_tip = 2131297419;
   public static final int tv_reward_action_des = 2131297420;
   public static final int tv_reward_gift = 2131297421;
   public static final int tv_reward_gift_title = 2131297422;
   public static final int tv_reward_limit = 2131297423;
   public static final int tv_reward_tip = 2131297424;
   public static final int tv_save = 2131297425;
   public static final int tv_select = 2131297426;
   public static final int tv_select_des = 2131297427;
   public static final int tv_shutUp_cancel = 2131297428;
   public static final int tv_shutUp_day = 2131297429;
   public static final int tv_shutUp_month = 2131297430;
   public static final int tv_shutUp_week = 2131297431;
   public static final int tv_sign = 2131297432;
   public static final int tv_signature = 2131297433;
   public static final int tv_start = 2131297434;
   public static final int tv_state = 2131297435;
   public static final int tv_state_one_line = 2131297436;
   public static final int tv_state_three_line = 2131297437;
   public static final int tv_state_two_line = 2131297438;
   public static final int tv_status = 2131297439;
   public static final int tv_store_name = 2131297440;
   public static final int tv_store_sale = 2131297441;
   public static final int tv_tease = 2131297442;
   public static final int tv_text = 2131297443;
   public static final int tv_three_gift_des = 2131297444;
   public static final int tv_three_gift_num = 2131297445;
   public static final int tv_time = 2131297446;
   public static final int tv_tip_message = 2131297447;
   public static final int tv_title = 2131297448;
   public static final int tv_title_length = 2131297449;
   public static final int tv_title_tip = 2131297450;
   /**
    * tv_turn_coin1 to tv_turn_coin3 are 2131297451 to 2131297453, and tv_turn_time1 to
    * tv_turn_time3 are 2131297454 to 2131297456. For each index k, tv_turn_time_k − tv_turn_coin_k
    * = 3.
    */
   public static final int tv_turn_coin1 = 2131297451;
   public static final int tv_turn_coin2 = 2131297452;
   public static final int tv_turn_coin3 = 2131297453;
   public static final int tv_turn_time1 = 2131297454;
   public static final int tv_turn_time2 = 2131297455;
   public static final int tv_turn_time3 = 2131297456;
   public static final int tv_two_gift_des = 2131297457;
   public static final int tv_two_gift_num = 2131297458;
   public static final int tv_userName = 2131297459;
   public static final int tv_userNiceName = 2131297460;
   public static final int tv_want_to_the_list = 2131297461;
   public static final int tv_winner_record = 2131297462;
   /**
    * tv_x is 2131297463, followed by tv_x_four, tv_x_three and tv_x_two at 2131297464 to
    * 2131297466. As with the other spelled-out numbers, "four" comes lowest here.
    */
   public static final int tv_x = 2131297463;
   public static final int tv_x_four = 2131297464;
   public static final int tv_x_three = 2131297465;
   public static final int tv_x_two = 2131297466;
   public static final int type = 2131297467;
   public static final int ucrop = 2131297468;
   public static final int ucrop_frame = 2131297469;
   public static final int ucrop_photobox = 2131297470;
   public static final int uniform = 2131297471;
   public static final int unlabeled = 2131297472;
   public static final int up = 2131297473;
   public static final int useLogo = 2131297474;
   public static final int user_info = 2131297475;
   public static final int user_recyclerView = 2131297476;
   public static final int v_store_line = 2131297477;
   public static final int ver_lin = 2131297478;
   public static final int videoGroup = 2131297479;
   public static final int videoPlayer = 2131297480;
   /**
    * videoView (2131297481) and video_view (2131297485) are four apart. videoView sorts higher
    * among the camelCase names, while video_container, video_cover and video_loading fall between
    * the two.
    */
   public static final int videoView = 2131297481;
   public static final int video_container = 2131297482;
   public static final int video_cover = 2131297483;
   public static final int video_loading = 2131297484;
   public static final int video_view = 2131297485;
   public static final int viewAttention = 2131297486;
   public static final int viewPager = 2131297487;
   public static final int viewStatus = 2131297488;
   public static final int view_active_info_bg = 2131297489;
   public static final int view_bg = 2131297490;
   public static final int view_count_down_bg = 2131297491;
   public static final int view_divider = 2131297492;
   public static final int view_gift_bg = 2131297493;
   public static final int view_gift_send_tip_bg = 2131297494;
   public static final int view_icon_area = 2131297495;
   public static final int view_offset_helper = 2131297496;
   public static final int view_overlay = 2131297497;
   public static final int view_quality = 2131297498;
   public static final int view_result_bg = 2131297499;
   public static final int view_reward_bg = 2131297500;
   public static final int view_title_bg = 2131297501;
   public static final int view_user_card = 2131297502;
   public static final int visible = 2131297503;
   public static final int voice = 2131297504;
   public static final int votes = 2131297505;
   /**
    * votes_1, votes_2 and votes_3 are 2131297506 to 2131297508, directly after votes at
    * 2131297505. votes_name and votes_tip follow at 2131297509 and 2131297510.
    */
   public static final int votes_1 = 2131297506;
   public static final int votes_2 = 2131297507;
   public static final int votes_3 = 2131297508;
   public static final int votes_name = 2131297509;
   public static final int votes_tip = 2131297510;
   public static final int wait_group = 2131297511;
   public static final int wait_text = 2131297512;
   public static final int warning = 2131297513;
   public static final int watch_num = 2131297514;
   public static final int webView = 2131297515;
   public static final int win_coin = 2131297516;
   public static final int win_group = 2131297517;
   public static final int win_tip = 2131297518;
   public static final int win_view = 2131297519;
   public static final int withText = 2131297520;
   public static final int wrap = 2131297521;
   public static final int wrap_content = 2131297522;
   public static final int wrapper_controls = 2131297523;
   public static final int wrapper_reset_rotate = 2131297524;
   public static final int wrapper_rotate_by_angle = 2131297525;
   public static final int wrapper_states = 2131297526;
   public static final int wv_protocol = 2131297527;
   public static final int xpopup_divider = 2131297528;
   public static final int yd_navigation_back = 2131297529;
   public static final int yd_navigation_rl = 2131297530;
   public static final int yd_navigation_title = 2131297531;
   public static final int yd_quick_login_body = 2131297532;
   public static final int yd_quick_login_privacy_checkbox = 2131297533;
   public static final int yd_quick_login_privacy_rl = 2131297534;
   public static final int yd_quick_login_privacy_text = 2131297535;
   /**
    * At 2131297536 this is the highest value in the class, 1279 above Backward's 2131296257. Every
    * value lies in that band, well under Integer.MAX_VALUE (2147483647), so each stays a positive
    * int.
    */
   public static final int zhong = 2131297536;

   /**
    * The constructor is private and nothing in this class calls it, so no instance is ever
    * created. Combined with the final class, this leaves the static constants as the only way to
    * use R$id.
    */
   private R$id() {}
}
