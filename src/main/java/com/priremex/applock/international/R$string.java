package com.priremex.applock.international;

/**
 * The string type byte is 0x06. The first entry, auth_client_using_bad_version_title, is
 * 2131099648 = 0x7F060000. The names are listed alphabetically, but the values follow the order in
 * which the packager assigned them.
 */
public final class R$string {
    /**
     * Call Context.getString or setText(int) with these IDs. Concatenating the int into a message
     * would print the number, not the text.
     */
    public static final int action_settings=2131099681;
    public static final int activity_start_second=2131099711;
    public static final int activity_start_titleText=2131099710;
    public static final int again=2131099750;
    public static final int all_app=2131099793;
    public static final int app_name=2131099680;
    public static final int applist_loaded=2131099702;
    public static final int applist_loaded_failed=2131099703;
    public static final int attention_later=2131099690;
    /**
     * The auth_client_, common_google_play_services_ and common_signin_ entries (0x7F060000 to
     * 0x7F06001E) are merged from Google Play services. Renaming them breaks lookups inside that
     * library.
     */
    public static final int auth_client_using_bad_version_title=2131099648;
    public static final int auth_client_needs_enabling_title=2131099649;
    public static final int auth_client_needs_installation_title=2131099650;
    public static final int auth_client_needs_update_title=2131099651;
    public static final int auth_client_play_services_err_notification_msg=2131099652;
    public static final int auth_client_requested_by_msg=2131099653;
    public static final int back=2131099845;
    public static final int base_settings=2131099724;
    public static final int cancel=2131099687;
    public static final int change_digital_pwd=2131099781;
    public static final int change_digital_pwd_summary=2131099799;
    public static final int change_lock=2131099776;
    public static final int change_lock_type=2131099731;
    public static final int change_photo=2131099739;
    public static final int change_pic_pwd=2131099782;
    public static final int check_internet=2131099704;
    public static final int clear=2131099846;
    public static final int close_lock=2131099775;
    public static final int com_nordetix_android_apps_title=2131099707;
    public static final int com_nordetix_moreapp_app_item_free=2131099705;
    public static final int com_nordetix_moreapp_app_item_open=2131099706;
    public static final int comment_later=2131099693;
    public static final int comment_message=2131099683;
    public static final int comment_message_default=2131099694;
    public static final int comment_title=2131099685;
    public static final int common_google_play_services_enable_button=2131099665;
    public static final int common_google_play_services_enable_text=2131099664;
    public static final int common_google_play_services_enable_title=2131099663;
    public static final int common_google_play_services_error_notification_requested_by_msg=2131099658;
    public static final int common_google_play_services_install_button=2131099662;
    public static final int common_google_play_services_install_text_phone=2131099660;
    public static final int common_google_play_services_install_text_tablet=2131099661;
    public static final int common_google_play_services_install_title=2131099659;
    public static final int common_google_play_services_invalid_account_text=2131099671;
    public static final int common_google_play_services_invalid_account_title=2131099670;
    public static final int common_google_play_services_needs_enabling_title=2131099657;
    public static final int common_google_play_services_network_error_text=2131099669;
    public static final int common_google_play_services_network_error_title=2131099668;
    public static final int common_google_play_services_notification_needs_installation_title=2131099655;
    public static final int common_google_play_services_notification_needs_update_title=2131099656;
    public static final int common_google_play_services_notification_ticker=2131099654;
    public static final int common_google_play_services_unknown_issue=2131099672;
    public static final int common_google_play_services_unsupported_date_text=2131099675;
    public static final int common_google_play_services_unsupported_text=2131099674;
    public static final int common_google_play_services_unsupported_title=2131099673;
    public static final int common_google_play_services_update_button=2131099676;
    public static final int common_google_play_services_update_text=2131099667;
    public static final int common_google_play_services_update_title=2131099666;
    public static final int common_signin_button_text=2131099677;
    public static final int common_signin_button_text_long=2131099678;
    public static final int complete=2131099746;
    public static final int complete_up=2131099751;
    public static final int confirm=2131099842;
    public static final int current=2131099732;
    public static final int cut_image=2131099841;
    public static final int delete=2131099768;
    public static final int desc=2131099688;
    public static final int digital_lock=2131099779;
    public static final int digital_pwd=2131099849;
    public static final int download=2131099827;
    public static final int downloaded=2131099828;
    public static final int draw_pwd=2131099754;
    /**
     * The digit-name strings run from zero (…829) through nine (…838) in a row. They follow the
     * digit order, unlike the keypad view IDs.
     */
    public static final int eight=2131099837;
    public static final int email=2131099813;
    public static final int email_empty=2131099814;
    public static final int email_notice=2131099812;
    public static final int email_pwd_restore=2131099819;
    public static final int email_restore=2131099816;
    public static final int email_restore_summary=2131099817;
    public static final int email_set_success=2131099815;
    public static final int enter=2131099766;
    public static final int exit=2131099767;
    public static final int failure=2131099770;
    public static final int feedback=2131099801;
    public static final int feedback_close=2131099804;
    public static final int feedback_declaration=2131099805;
    public static final int feedback_info=2131099802;
    public static final int feedback_send=2131099803;
    public static final int finish=2131099787;
    public static final int first_photo=2131099741;
    public static final int five=2131099834;
    public static final int forget_pwd=2131099753;
    public static final int forsafe=2131099757;
    public static final int four=2131099833;
    public static final int gcm_deleted=2131099709;
    public static final int hello_world=2131099682;
    public static final int input_pwd=2131099795;
    public static final int inputpwd_unlock=2131099752;
    public static final int invisi_photo=2131099740;
    public static final int isee=2131099758;
    public static final int loading_apps_content=2131099826;
    public static final int lock_state=2131099725;
    public static final int lock_time=2131099727;
    public static final int locked=2131099762;
    public static final int locked_app=2131099792;
    public static final int menu_settings=2131099843;
    public static final int minute=2131099848;
    public static final int minute1=2131099736;
    public static final int minute2=2131099737;
    public static final int minute5=2131099738;
    /**
     * moer_apps and more_apps are two separate resources with different values. Each name resolves
     * only to its own entry.
     */
    public static final int moer_apps=2131099708;
    public static final int more=2131099773;
    public static final int more_apps=2131099689;
    public static final int more_exit=2131099774;
    public static final int more_failure=2131099769;
    public static final int new_photo=2131099744;
    public static final int new_pwd=2131099785;
    public static final int new_pwd_again=2131099786;
    public static final int new_second=2131099745;
    public static final int newdetail=2131099761;
    public static final int newfunck=2131099759;
    public static final int next=2131099783;
    public static final int nine=2131099838;
    public static final int no_mail=2131099823;
    public static final int no_pic_pwd=2131099824;
    public static final int no_sdcard=2131099818;
    public static final int notibar_lock=2131099729;
    public static final int notip=2131099807;
    public static final int off=2131099778;
    public static final int ok=2131099684;
    public static final int old_pwd=2131099784;
    public static final int on=2131099777;
    public static final int onceagain=2131099748;
    public static final int one=2131099830;
    public static final int ori_pwd=2131099765;
    public static final int photo_lock=2131099743;
    public static final int photo_pwd=2131099850;
    public static final int photo_record=2131099747;
    public static final int photo_success=2131099749;
    public static final int pic_count_error=2131099791;
    public static final int pic_lock=2131099780;
    public static final int pro=2131099808;
    public static final int proapp=2131099806;
    public static final int protectapp=2131099797;
    public static final int protectapp_summary=2131099798;
    public static final int protecting=2131099839;
    public static final int pwd_count_error=2131099790;
    public static final int pwd_digital=2131099820;
    public static final int pwd_pass=2131099718;
    public static final int pwd_pic=2131099821;
    public static final int pwd_set_success=2131099811;
    public static final int pwdless4=2131099756;
    public static final int pwdnotequal=2131099788;
    public static final int ques_father=2131099713;
    public static final int ques_filme=2131099716;
    public static final int ques_friends=2131099712;
    public static final int ques_friute=2131099714;
    public static final int ques_job=2131099715;
    public static final int ques_teacher=2131099717;
    public static final int rate=2131099800;
    public static final int rate_now=2131099686;
    public static final int rc_app_dialog_cancel=2131099697;
    public static final int rc_app_dialog_confirm=2131099696;
    public static final int rc_apps_dialog_create_shortcut_cancel=2131099701;
    public static final int rc_apps_dialog_create_shortcut_confirm=2131099700;
    public static final int rc_apps_dialog_create_shortcut_msg=2131099699;
    public static final int rc_apps_more_app_load_fail=2131099698;
    public static final int rc_apps_no_email_client=2131099695;
    public static final int recommend_apps=2131099825;
    public static final int safe_ans=2131099720;
    public static final int safe_ans_empty=2131099722;
    public static final int safe_ans_tolong=2131099723;
    public static final int safe_ques=2131099719;
    public static final int safe_setting=2131099730;
    public static final int safeques_title=2131099721;
    public static final int screen_lock=2131099728;
    public static final int second_photo=2131099742;
    public static final int select_app=2131099771;
    public static final int set_lock_screen_bg=2131099840;
    public static final int set_pwd_first=2131099810;
    public static final int setting=2131099772;
    public static final int seven=2131099836;
    public static final int show_pwd=2131099809;
    public static final int six=2131099835;
    public static final int sound=2131099847;
    public static final int sound15=2131099734;
    public static final int sound30=2131099735;
    public static final int successfully_modified=2131099789;
    public static final int sureunlock=2131099764;
    public static final int three=2131099832;
    public static final int time_lock=2131099726;
    public static final int title_activity_start=2131099844;
    public static final int two=2131099831;
    public static final int unknow_error=2131099822;
    public static final int unlocked=2131099763;
    public static final int update_dialog_title=2131099691;
    public static final int update_now=2131099692;
    public static final int vibrate=2131099733;
    public static final int wait=2131099794;
    /**
     * wallet_buy_button_place_holder (0x7F06001F) is the last library string. The app's own
     * strings begin at app_name, 0x7F060020.
     */
    public static final int wallet_buy_button_place_holder=2131099679;
    public static final int whatisnew=2131099760;
    public static final int widget=2131099796;
    public static final int wrong_ans=2131099755;
    /**
     * The highest string value is photo_pwd, 0x7F06008A = index 138. So this table has 139
     * entries, and every ID from …648 to …786 is used exactly once.
     */
    public static final int zero=2131099829;
}
