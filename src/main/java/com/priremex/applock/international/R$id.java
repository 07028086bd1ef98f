package com.priremex.applock.international;

/**
 * Each constant is an Android resource ID in the form 0xPPTTEEEE: package byte, type byte, then
 * entry index. Every value here has package 0x7f and type 0x08 (the view ID type). For example,
 * action_settings is 2131230900 = 0x7F0800B4, which is entry 180 of that type.
 */
public final class R$id {
    /**
     * These are compile-time constants, so javac copies the numbers into every class that reads
     * them. Regenerate the table and rebuild all users together, or those classes will keep stale
     * IDs.
     */
    public static final int action_settings=2131230900;
    /**
     * The numbers are assigned by the resource packager, not by hand. Editing one here does not
     * change the ID that the layout XML resolves to at runtime.
     */
    public static final int activity_main_protected=2131230754;
    public static final int activity_main_rg=2131230753;
    public static final int activity_main_setting=2131230756;
    public static final int activity_main_tools=2131230757;
    public static final int activity_main_unprotected=2131230755;
    /**
     * The keypad IDs are numbered in layout order, not digit order. btn00 (…802) comes after btn09
     * (…799), so code must never compute a digit from its ID by subtraction.
     */
    public static final int activity_start_btn00=2131230802;
    public static final int activity_start_btn01=2131230789;
    public static final int activity_start_btn02=2131230790;
    public static final int activity_start_btn03=2131230791;
    public static final int activity_start_btn04=2131230793;
    public static final int activity_start_btn05=2131230794;
    public static final int activity_start_btn06=2131230795;
    public static final int activity_start_btn07=2131230797;
    public static final int activity_start_btn08=2131230798;
    public static final int activity_start_btn09=2131230799;
    /**
     * btnback (…801) sits between btn09 and btn00, so the ten digit IDs do not form one continuous
     * range.
     */
    public static final int activity_start_btnback=2131230801;
    public static final int activity_start_btnclear=2131230803;
    /**
     * Each button group ID falls just before the first digit it holds: group01 is …788 and btn01
     * is …789. This keeps the digit IDs from running in a row.
     */
    public static final int activity_start_btngroup01=2131230788;
    public static final int activity_start_btngroup02=2131230792;
    public static final int activity_start_btngroup03=2131230796;
    public static final int activity_start_btngroup04=2131230800;
    public static final int activity_start_btnok=2131230804;
    public static final int activity_start_edit01=2131230783;
    public static final int activity_start_edit02=2131230784;
    public static final int activity_start_edit03=2131230785;
    public static final int activity_start_edit04=2131230786;
    /**
     * The edits container (…782) is numbered one below edit01 to edit04 (…783 to …786), in the
     * same order as the layout.
     */
    public static final int activity_start_edits=2131230782;
    public static final int activity_start_father=2131230777;
    public static final int activity_start_forget=2131230805;
    public static final int activity_start_safe_ans=2131230811;
    public static final int activity_start_safe_ansinput=2131230812;
    public static final int activity_start_safe_ok=2131230813;
    public static final int activity_start_safe_ques=2131230808;
    public static final int activity_start_safeques_title=2131230807;
    public static final int activity_start_titleText=2131230781;
    public static final int adapter_iv_icon=2131230835;
    public static final int adapter_rt=2131230837;
    public static final int adapter_tv_free=2131230838;
    public static final int adapter_tv_name=2131230836;
    /**
     * adlayout holds the smallest value in this table among the app's own layouts (0x7F080020).
     * The entries 0x7F080000 to 0x7F08001F are the library IDs below, such as none and hybrid.
     */
    public static final int adlayout=2131230752;
    public static final int ansdialog_ans=2131230818;
    public static final int ansdialog_question=2131230816;
    public static final int app_icon=2131230874;
    public static final int app_lock=2131230876;
    public static final int app_name=2131230875;
    public static final int book_now=2131230736;
    public static final int btn_cancel=2131230849;
    public static final int btn_confirm=2131230848;
    public static final int btn_enter=2131230820;
    public static final int btn_finish=2131230867;
    public static final int btn_more=2131230774;
    public static final int btn_next=2131230860;
    public static final int btn_ok=2131230890;
    public static final int btn_pic=2131230885;
    public static final int btn_selectapp=2131230878;
    public static final int btn_setting=2131230879;
    public static final int button_rc_comment_cancel=2131230745;
    public static final int button_rc_comment_later=2131230746;
    public static final int button_rc_comment_rightnow=2131230744;
    public static final int button_rc_update_nexttime=2131230743;
    public static final int button_rc_update_rightnow=2131230742;
    public static final int buyButton=2131230730;
    public static final int buy_now=2131230735;
    public static final int buy_with_google=2131230734;
    public static final int cb_dg_show_pwd=2131230889;
    public static final int cb_show_pwd=2131230821;
    public static final int classic=2131230737;
    public static final int container=2131230751;
    public static final int cross_item_app_name=2131230896;
    public static final int cross_item_download=2131230895;
    public static final int cross_item_icon=2131230894;
    public static final int cross_item_rating=2131230897;
    public static final int dialog_btn=2131230859;
    public static final int dialog_icon=2131230851;
    public static final int dialog_lin=2131230850;
    public static final int dialog_listView=2131230858;
    public static final int dialog_title=2131230852;
    public static final int dialogitem_iv=2131230857;
    public static final int dialogitem_tv=2131230856;
    public static final int dot=2131230748;
    public static final int et_email=2131230891;
    public static final int et_new_pwd=2131230864;
    public static final int et_new_pwd_again=2131230866;
    public static final int et_old_pwd=2131230862;
    public static final int et_pwd=2131230819;
    public static final int first_btn=2131230749;
    public static final int flag=2131230773;
    public static final int forgetpwd=2131230827;
    public static final int gcm_decs=2131230870;
    public static final int gcm_image=2131230868;
    public static final int gcm_title=2131230869;
    public static final int grayscale=2131230738;
    public static final int gv_all_app=2131230888;
    public static final int gv_bg=2131230828;
    public static final int gv_locked_app=2131230887;
    public static final int hlv_image=2131230847;
    /**
     * The holo_dark, holo_light, production, sandbox and strict_sandbox IDs come from the Google
     * Play services wallet library, which is merged into the same ID space.
     */
    public static final int holo_dark=2131230725;
    public static final int holo_light=2131230726;
    public static final int hybrid=2131230724;
    public static final int ib_delete_bg=2131230830;
    public static final int imageview=2131230877;
    public static final int iv_app_icon=2131230839;
    public static final int iv_bg=2131230829;
    public static final int iv_checked=2131230831;
    public static final int iv_detail=2131230844;
    public static final int iv_icon=2131230842;
    public static final int iv_lock=2131230861;
    public static final int iv_main_back=2131230833;
    public static final int iv_right=2131230873;
    public static final int iv_widget=2131230898;
    public static final int keyboard=2131230787;
    public static final int lin01=2131230815;
    public static final int linear_confirm=2131230826;
    public static final int list=2131230893;
    public static final int logo=2131230892;
    public static final int lv_apps=2131230832;
    public static final int lv_home=2131230871;
    public static final int main_title=2131230750;
    /**
     * match_parent and wrap_content are ID entries here, not the layout size constants. Their
     * values (…732 and …733) are unrelated to the platform's -1 and -2.
     */
    public static final int match_parent=2131230732;
    public static final int menu_settings=2131230899;
    public static final int monochrome=2131230739;
    public static final int more_app_view=2131230780;
    public static final int mview=2131230853;
    /**
     * none (0x7F080000) is entry 0, the first ID the packager assigned in this app.
     */
    public static final int none=2131230720;
    public static final int normal=2131230721;
    public static final int notification_iv_icon=2131230882;
    public static final int notification_title=2131230883;
    public static final int notip=2131230886;
    public static final int pic_view=2131230825;
    public static final int production=2131230727;
    public static final int protect_count=2131230758;
    public static final int protected_apps=2131230761;
    public static final int pull_refresh_list=2131230834;
    public static final int ques_father=2131230806;
    public static final int rela_root=2131230822;
    public static final int rela_title=2131230823;
    public static final int root=2131230841;
    public static final int safe_ques_spinners=2131230809;
    public static final int sandbox=2131230728;
    public static final int satellite=2131230722;
    public static final int selectionDetails=2131230731;
    public static final int setting_father=2131230763;
    public static final int setting_time_lock=2131230768;
    public static final int settings_btn_locknoti=2131230771;
    public static final int settings_btn_lockscreen=2131230769;
    public static final int settings_btn_locktime=2131230770;
    public static final int settings_btn_protectapp=2131230772;
    public static final int settings_btn_state=2131230765;
    public static final int settings_btn_time=2131230767;
    public static final int settings_btn_vibrate=2131230776;
    public static final int settings_btn_visipic=2131230775;
    public static final int settings_tv01=2131230764;
    public static final int spinnerBtn=2131230810;
    public static final int strict_sandbox=2131230729;
    public static final int tacoty_cross_apps=2131230880;
    public static final int tacoty_cross_more_apps=2131230881;
    public static final int terrain=2131230723;
    public static final int textOnOff=2131230766;
    public static final int text_title=2131230762;
    public static final int textview_rc_update_desc=2131230741;
    public static final int textview_rc_update_title=2131230740;
    public static final int title=2131230779;
    public static final int title_layout=2131230778;
    public static final int tv_app_desc=2131230843;
    public static final int tv_app_name=2131230840;
    public static final int tv_name=2131230872;
    public static final int tv_new_pwd=2131230863;
    public static final int tv_new_pwd_again=2131230865;
    public static final int tv_old_pwd=2131230824;
    public static final int tv_pic=2131230884;
    public static final int tv_title=2131230760;
    public static final int tx01=2131230814;
    public static final int tx02=2131230817;
    public static final int unprotect_count=2131230759;
    public static final int update_cancel=2131230855;
    public static final int update_ok=2131230854;
    public static final int view_click=2131230845;
    public static final int viewpager=2131230747;
    /**
     * Names must stay unique inside R$id only. The same name may appear in other tables with a
     * different value. For example, title_layout here is not a layout resource.
     */
    public static final int wb_moreapp=2131230846;
    public static final int wrap_content=2131230733;
}
