/*
 * Maps each string name to a distinct int constant that other code reads; the class is never
 * instantiated. Values rise strictly from top to bottom and follow the byte order of the names, so
 * a name and its longer variants usually sit next to each other with adjacent numbers. Runs of
 * consecutive values are broken by gaps. The longest unbroken run is made of the 166 ssdk_ fields,
 * from 2131690460 to 2131690625. There is no shared state and no required call order.
 */
package com.valmetix.social;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated; a caller
 * names a field directly, as R$string.app_name.
 */
public final class R$string {
   /**
    * Each field is a compile-time constant that Java copies into the class reading it, so a
    * renumbering here reaches callers only once they are compiled again; the 39 abc_ fields run
    * without a gap from 2131689472 to 2131689510.
    */
   public static final int abc_action_bar_home_description = 2131689472;
   public static final int abc_action_bar_up_description = 2131689473;
   public static final int abc_action_menu_overflow_description = 2131689474;
   public static final int abc_action_mode_done = 2131689475;
   public static final int abc_activity_chooser_view_see_all = 2131689476;
   public static final int abc_activitychooserview_choose_application = 2131689477;
   public static final int abc_capital_off = 2131689478;
   public static final int abc_capital_on = 2131689479;
   /**
    * The twelve abc_font_family_ names sit between abc_capital_on and the abc_menu_ names because
    * of name order, and take 2131689480 through 2131689491.
    */
   public static final int abc_font_family_body_1_material = 2131689480;
   public static final int abc_font_family_body_2_material = 2131689481;
   public static final int abc_font_family_button_material = 2131689482;
   public static final int abc_font_family_caption_material = 2131689483;
   public static final int abc_font_family_display_1_material = 2131689484;
   public static final int abc_font_family_display_2_material = 2131689485;
   public static final int abc_font_family_display_3_material = 2131689486;
   public static final int abc_font_family_display_4_material = 2131689487;
   public static final int abc_font_family_headline_material = 2131689488;
   public static final int abc_font_family_menu_material = 2131689489;
   public static final int abc_font_family_subhead_material = 2131689490;
   public static final int abc_font_family_title_material = 2131689491;
   /**
    * The shortcut label names continue the same run: abc_menu_alt_shortcut_label is 2131689492,
    * and abc_prepend_shortcut_label, which sorts after every abc_menu_ name, is 2131689501.
    */
   public static final int abc_menu_alt_shortcut_label = 2131689492;
   public static final int abc_menu_ctrl_shortcut_label = 2131689493;
   public static final int abc_menu_delete_shortcut_label = 2131689494;
   public static final int abc_menu_enter_shortcut_label = 2131689495;
   public static final int abc_menu_function_shortcut_label = 2131689496;
   public static final int abc_menu_meta_shortcut_label = 2131689497;
   public static final int abc_menu_shift_shortcut_label = 2131689498;
   public static final int abc_menu_space_shortcut_label = 2131689499;
   public static final int abc_menu_sym_shortcut_label = 2131689500;
   public static final int abc_prepend_shortcut_label = 2131689501;
   public static final int abc_search_hint = 2131689502;
   public static final int abc_searchview_description_clear = 2131689503;
   public static final int abc_searchview_description_query = 2131689504;
   public static final int abc_searchview_description_search = 2131689505;
   public static final int abc_searchview_description_submit = 2131689506;
   public static final int abc_searchview_description_voice = 2131689507;
   public static final int abc_shareactionprovider_share_with = 2131689508;
   public static final int abc_shareactionprovider_share_with_application = 2131689509;
   public static final int abc_toolbar_collapse_description = 2131689510;
   /**
    * First gap in the class: abc_toolbar_collapse_description is 2131689510 and app_name is
    * 2131689516, a step of 6 rather than 1, so nothing may assume that neighbouring fields differ
    * by one.
    */
   public static final int app_name = 2131689516;
   /**
    * appbar_ sorts after app_name because the underscore byte comes before the letter b, which
    * gives 2131689517.
    */
   public static final int appbar_scrolling_view_behavior = 2131689517;
   /**
    * Another jump, from 2131689517 to 2131689604, with no field of this class in between.
    */
   public static final int bottom_sheet_behavior = 2131689604;
   public static final int character_counter_content_description = 2131689630;
   public static final int character_counter_pattern = 2131689631;
   /**
    * The coin_ group has gaps inside it: its values are 2131689638, 2131689640, 2131689641,
    * 2131689645 and 2131689646, so 2131689639 and 2131689642 through 2131689644 match no field of
    * this class.
    */
   public static final int coin_ali_not_install = 2131689638;
   public static final int coin_charge_failed = 2131689640;
   public static final int coin_charge_success = 2131689641;
   public static final int coin_qq_not_install = 2131689645;
   public static final int coin_wx_not_install = 2131689646;
   public static final int fab_transformation_scrim_behavior = 2131689695;
   public static final int fab_transformation_sheet_behavior = 2131689696;
   public static final int hide_bottom_view_on_scroll_behavior = 2131689827;
   /**
    * The four login_auth_ fields are consecutive, 2131690142 to 2131690145, in name order: cancle,
    * failure, ing, success.
    */
   public static final int login_auth_cancle = 2131690142;
   public static final int login_auth_failure = 2131690143;
   public static final int login_auth_ing = 2131690144;
   public static final int login_auth_success = 2131690145;
   /**
    * Six mob_ fields follow, 2131690270 to 2131690275; mob_wx sorts before mob_wx_pyq because the
    * shorter name comes first.
    */
   public static final int mob_fb = 2131690270;
   public static final int mob_qq = 2131690271;
   public static final int mob_qzone = 2131690272;
   public static final int mob_tt = 2131690273;
   public static final int mob_wx = 2131690274;
   public static final int mob_wx_pyq = 2131690275;
   public static final int mtrl_chip_close_icon_content_description = 2131690285;
   /**
    * Ten fields run without a gap from 2131690313 to 2131690322, from
    * password_toggle_content_description through permission_storage_refused, since pas sorts
    * before pat and pat before per.
    */
   public static final int password_toggle_content_description = 2131690313;
   public static final int path_password_eye = 2131690314;
   public static final int path_password_eye_mask_strike_through = 2131690315;
   public static final int path_password_eye_mask_visible = 2131690316;
   public static final int path_password_strike_through = 2131690317;
   /**
    * The five permission_ fields take 2131690318 to 2131690322 in name order: camera, location,
    * read_phone_state, record_audio, storage.
    */
   public static final int permission_camera_refused = 2131690318;
   public static final int permission_location_refused = 2131690319;
   public static final int permission_read_phone_state_refused = 2131690320;
   public static final int permission_record_audio_refused = 2131690321;
   public static final int permission_storage_refused = 2131690322;
   public static final int search_menu_title = 2131690408;
   /**
    * The three share_ fields are consecutive, 2131690424 to 2131690426, in the order cancel,
    * failed, success.
    */
   public static final int share_cancel = 2131690424;
   public static final int share_failed = 2131690425;
   public static final int share_success = 2131690426;
   /**
    * The longest gapless run starts here: every field from this one to ssdk_youtube steps by one,
    * from 2131690460 up to 2131690625, which makes 166 values.
    */
   public static final int ssdk_accountkit = 2131690460;
   public static final int ssdk_alipay = 2131690461;
   public static final int ssdk_alipay_client_inavailable = 2131690462;
   public static final int ssdk_alipaymoments = 2131690463;
   public static final int ssdk_bluetooth = 2131690464;
   /**
    * ssdk_cmcc sorts before ssdk_cmcc_auth and the other ssdk_cmcc_ names, so the bare name takes
    * 2131690465 and its sixteen longer variants take 2131690466 to 2131690481.
    */
   public static final int ssdk_cmcc = 2131690465;
   public static final int ssdk_cmcc_auth = 2131690466;
   public static final int ssdk_cmcc_exchange_account = 2131690467;
   public static final int ssdk_cmcc_get_vercode = 2131690468;
   public static final int ssdk_cmcc_loading_text = 2131690469;
   public static final int ssdk_cmcc_login_again = 2131690470;
   public static final int ssdk_cmcc_login_argree = 2131690471;
   public static final int ssdk_cmcc_login_grant = 2131690472;
   public static final int ssdk_cmcc_login_one_key = 2131690473;
   public static final int ssdk_cmcc_owner_number = 2131690474;
   public static final int ssdk_cmcc_phone_number = 2131690475;
   public static final int ssdk_cmcc_quick_login = 2131690476;
   public static final int ssdk_cmcc_send_again = 2131690477;
   public static final int ssdk_cmcc_send_sms_bar = 2131690478;
   public static final int ssdk_cmcc_terms_of_service = 2131690479;
   public static final int ssdk_cmcc_title_logon = 2131690480;
   public static final int ssdk_cmcc_ver_code = 2131690481;
   public static final int ssdk_dingding = 2131690482;
   public static final int ssdk_dont_keep_activitys_client = 2131690483;
   public static final int ssdk_douban = 2131690484;
   public static final int ssdk_dropbox = 2131690485;
   public static final int ssdk_email = 2131690486;
   public static final int ssdk_evernote = 2131690487;
   public static final int ssdk_facebook = 2131690488;
   public static final int ssdk_facebookmessenger = 2131690489;
   /**
    * Here a name and its _client_inavailable variant are adjacent: ssdk_facebookmessenger is
    * 2131690489 and its variant is 2131690490, the same pattern as ssdk_qq at 2131690537 and its
    * variant at 2131690538.
    */
   public static final int ssdk_facebookmessenger_client_inavailable = 2131690490;
   public static final int ssdk_flickr = 2131690491;
   public static final int ssdk_foursquare = 2131690492;
   public static final int ssdk_gender_female = 2131690493;
   public static final int ssdk_gender_male = 2131690494;
   /**
    * The order differs here: ssdk_google_plus_client_inavailable at 2131690495 comes before
    * ssdk_googleplus at 2131690496, because the underscore after google sorts before the letter p.
    */
   public static final int ssdk_google_plus_client_inavailable = 2131690495;
   public static final int ssdk_googleplus = 2131690496;
   public static final int ssdk_instagram = 2131690497;
   public static final int ssdk_instagram_client_inavailable = 2131690498;
   /**
    * The ssdk_instapager_ names sort ahead of ssdk_instapaper because g comes before p, so they
    * take 2131690499 and 2131690500, and ssdk_instapaper follows at 2131690501.
    */
   public static final int ssdk_instapager_email_or_password_incorrect = 2131690499;
   public static final int ssdk_instapager_login_html = 2131690500;
   public static final int ssdk_instapaper = 2131690501;
   public static final int ssdk_instapaper_email = 2131690502;
   public static final int ssdk_instapaper_login = 2131690503;
   public static final int ssdk_instapaper_logining = 2131690504;
   public static final int ssdk_instapaper_pwd = 2131690505;
   public static final int ssdk_kaixin = 2131690506;
   public static final int ssdk_kakaostory = 2131690507;
   public static final int ssdk_kakaostory_client_inavailable = 2131690508;
   public static final int ssdk_kakaotalk = 2131690509;
   public static final int ssdk_kakaotalk_client_inavailable = 2131690510;
   public static final int ssdk_laiwang = 2131690511;
   public static final int ssdk_laiwang_client_inavailable = 2131690512;
   public static final int ssdk_laiwangmoments = 2131690513;
   public static final int ssdk_line = 2131690514;
   public static final int ssdk_line_client_inavailable = 2131690515;
   public static final int ssdk_linkedin = 2131690516;
   public static final int ssdk_meipai = 2131690517;
   public static final int ssdk_mingdao = 2131690518;
   public static final int ssdk_mingdao_share_content = 2131690519;
   public static final int ssdk_neteasemicroblog = 2131690520;
   /**
    * The twelve ssdk_oks_ fields take 2131690521 to 2131690532 in name order, with cancel first
    * and sharing last.
    */
   public static final int ssdk_oks_cancel = 2131690521;
   public static final int ssdk_oks_confirm = 2131690522;
   public static final int ssdk_oks_contacts = 2131690523;
   public static final int ssdk_oks_multi_share = 2131690524;
   public static final int ssdk_oks_pull_to_refresh = 2131690525;
   public static final int ssdk_oks_refreshing = 2131690526;
   public static final int ssdk_oks_release_to_refresh = 2131690527;
   public static final int ssdk_oks_share = 2131690528;
   public static final int ssdk_oks_share_canceled = 2131690529;
   public static final int ssdk_oks_share_completed = 2131690530;
   public static final int ssdk_oks_share_failed = 2131690531;
   public static final int ssdk_oks_sharing = 2131690532;
   public static final int ssdk_pinterest = 2131690533;
   public static final int ssdk_pinterest_client_inavailable = 2131690534;
   public static final int ssdk_plurk = 2131690535;
   public static final int ssdk_pocket = 2131690536;
   public static final int ssdk_qq = 2131690537;
   public static final int ssdk_qq_client_inavailable = 2131690538;
   public static final int ssdk_qzone = 2131690539;
   public static final int ssdk_reddit = 2131690540;
   public static final int ssdk_renren = 2131690541;
   /**
    * ssdk_share_to_qzone at 2131690546 comes directly before its longer form
    * ssdk_share_to_qzone_default at 2131690547.
    */
   public static final int ssdk_share_to_facebook = 2131690542;
   public static final int ssdk_share_to_googleplus = 2131690543;
   public static final int ssdk_share_to_mingdao = 2131690544;
   public static final int ssdk_share_to_qq = 2131690545;
   public static final int ssdk_share_to_qzone = 2131690546;
   public static final int ssdk_share_to_qzone_default = 2131690547;
   public static final int ssdk_share_to_youtube = 2131690548;
   /**
    * ssdk_shortmessage sorts after every ssdk_share_to_ name and before the ssdk_sina_ names,
    * which gives 2131690549.
    */
   public static final int ssdk_shortmessage = 2131690549;
   public static final int ssdk_sina_web_close = 2131690550;
   public static final int ssdk_sina_web_login_title = 2131690551;
   public static final int ssdk_sina_web_net_error = 2131690552;
   public static final int ssdk_sina_web_refresh = 2131690553;
   public static final int ssdk_sina_web_title = 2131690554;
   /**
    * ssdk_sinaweibo, at 2131690555, comes after all the ssdk_sina_web_ names because the
    * underscore sorts before w.
    */
   public static final int ssdk_sinaweibo = 2131690555;
   /**
    * The 45 ssdk_sms_ fields run from 2131690556 to 2131690600 without a gap.
    */
   public static final int ssdk_sms_btn_next = 2131690556;
   public static final int ssdk_sms_btn_sende_voice = 2131690557;
   public static final int ssdk_sms_btn_submit = 2131690558;
   public static final int ssdk_sms_china = 2131690559;
   public static final int ssdk_sms_choose_country = 2131690560;
   public static final int ssdk_sms_code = 2131690561;
   public static final int ssdk_sms_country_search = 2131690562;
   public static final int ssdk_sms_dialog_btn_back = 2131690563;
   public static final int ssdk_sms_dialog_btn_cancel = 2131690564;
   public static final int ssdk_sms_dialog_btn_login = 2131690565;
   public static final int ssdk_sms_dialog_btn_ok = 2131690566;
   public static final int ssdk_sms_dialog_btn_sure = 2131690567;
   public static final int ssdk_sms_dialog_btn_wait = 2131690568;
   public static final int ssdk_sms_dialog_close_identify_page = 2131690569;
   public static final int ssdk_sms_dialog_confirm_des = 2131690570;
   public static final int ssdk_sms_dialog_confirm_title = 2131690571;
   public static final int ssdk_sms_dialog_error_code = 2131690572;
   public static final int ssdk_sms_dialog_error_des = 2131690573;
   /**
    * For these ten fields only, the value equals the name's number suffix plus 2131690474: _100
    * holds 2131690574 and _109 holds 2131690583; the next field, ssdk_sms_dialog_error_title at
    * 2131690584, breaks that pattern.
    */
   public static final int ssdk_sms_dialog_error_desc_100 = 2131690574;
   public static final int ssdk_sms_dialog_error_desc_101 = 2131690575;
   public static final int ssdk_sms_dialog_error_desc_102 = 2131690576;
   public static final int ssdk_sms_dialog_error_desc_103 = 2131690577;
   public static final int ssdk_sms_dialog_error_desc_104 = 2131690578;
   public static final int ssdk_sms_dialog_error_desc_105 = 2131690579;
   public static final int ssdk_sms_dialog_error_desc_106 = 2131690580;
   public static final int ssdk_sms_dialog_error_desc_107 = 2131690581;
   public static final int ssdk_sms_dialog_error_desc_108 = 2131690582;
   public static final int ssdk_sms_dialog_error_desc_109 = 2131690583;
   public static final int ssdk_sms_dialog_error_title = 2131690584;
   public static final int ssdk_sms_dialog_login_success = 2131690585;
   public static final int ssdk_sms_dialog_net_error = 2131690586;
   public static final int ssdk_sms_dialog_send_success = 2131690587;
   public static final int ssdk_sms_dialog_smart_dec = 2131690588;
   public static final int ssdk_sms_dialog_smart_title = 2131690589;
   public static final int ssdk_sms_dialog_system_error = 2131690590;
   public static final int ssdk_sms_dialog_voice_text = 2131690591;
   public static final int ssdk_sms_input_code_hint = 2131690592;
   public static final int ssdk_sms_input_phone_hint = 2131690593;
   public static final int ssdk_sms_input_voice_code = 2131690594;
   public static final int ssdk_sms_login = 2131690595;
   public static final int ssdk_sms_phone = 2131690596;
   public static final int ssdk_sms_send_again = 2131690597;
   public static final int ssdk_sms_top_identify_text = 2131690598;
   public static final int ssdk_sms_top_text = 2131690599;
   public static final int ssdk_sms_zone = 2131690600;
   public static final int ssdk_sohumicroblog = 2131690601;
   public static final int ssdk_sohusuishenkan = 2131690602;
   public static final int ssdk_symbol_ellipsis = 2131690603;
   public static final int ssdk_telecom = 2131690604;
   public static final int ssdk_telegram = 2131690605;
   public static final int ssdk_telegram_client_inavailable = 2131690606;
   public static final int ssdk_tencentweibo = 2131690607;
   public static final int ssdk_tumblr = 2131690608;
   public static final int ssdk_twitter = 2131690609;
   public static final int ssdk_use_login_button = 2131690610;
   public static final int ssdk_vkontakte = 2131690611;
   public static final int ssdk_website = 2131690612;
   /**
    * ssdk_wechat at 2131690613 comes before its _client_inavailable variant, and then
    * ssdk_wechatfavorite and ssdk_wechatmoments, which together take 2131690614 to 2131690616.
    */
   public static final int ssdk_wechat = 2131690613;
   public static final int ssdk_wechat_client_inavailable = 2131690614;
   public static final int ssdk_wechatfavorite = 2131690615;
   public static final int ssdk_wechatmoments = 2131690616;
   public static final int ssdk_weibo_oauth_regiseter = 2131690617;
   public static final int ssdk_weibo_upload_content = 2131690618;
   public static final int ssdk_whatsapp = 2131690619;
   public static final int ssdk_whatsapp_client_inavailable = 2131690620;
   public static final int ssdk_yixin = 2131690621;
   public static final int ssdk_yixin_client_inavailable = 2131690622;
   public static final int ssdk_yixinmoments = 2131690623;
   public static final int ssdk_youdao = 2131690624;
   public static final int ssdk_youtube = 2131690625;
   /**
    * Follows ssdk_youtube with no gap, at 2131690626, and is the largest value in the class; the
    * smallest is abc_action_bar_home_description at 2131689472.
    */
   public static final int status_bar_notification_info_overflow = 2131690626;

   /**
    * Private and empty, so no instance is made and the class serves only as a namespace for the
    * constants above.
    */
   private R$string() {
   }
}
