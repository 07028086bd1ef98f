package com.priremex.applock.international;

/**
 * The layout type byte is 0x03. activity_firstuse is 2130903040 = 0x7F030000, and the entries then
 * count up by one in name order, ending at widget, 0x7F030029 (index 41).
 */
public final class R$layout {
    /**
     * Pass these to setContentView or LayoutInflater.inflate. Passing an R$id value instead would
     * point at a different type and fail to resolve as a layout.
     */
    public static final int activity_firstuse=2130903040;
    public static final int activity_main=2130903041;
    public static final int activity_protectedapp=2130903042;
    public static final int activity_settings=2130903043;
    public static final int activity_start=2130903044;
    public static final int activity_start_safeques=2130903045;
    public static final int ansdialog=2130903046;
    public static final int applock=2130903047;
    public static final int applockpic=2130903048;
    public static final int background_choose=2130903049;
    public static final int background_item=2130903050;
    /**
     * The com_nordetix_sdk_ layouts come from a bundled SDK and share this same ID sequence, so
     * adding or removing any layout shifts the numbers of the ones after it.
     */
    public static final int com_nordetix_sdk_activity_android_apps=2130903051;
    public static final int com_nordetix_sdk_activity_ptr_list=2130903052;
    public static final int com_nordetix_sdk_adapter_applist=2130903053;
    public static final int com_nordetix_sdk_app_item=2130903054;
    public static final int com_nordetix_sdk_listitem_android_app=2130903055;
    public static final int com_nordetix_sdk_loading_dialog=2130903056;
    public static final int com_nordetix_sdk_more_apps_html=2130903057;
    public static final int cut_image=2130903058;
    public static final int dialog=2130903059;
    public static final int dialogitems=2130903060;
    public static final int dialogui=2130903061;
    public static final int digitalpwd1=2130903062;
    public static final int digitalpwd2=2130903063;
    public static final int gcm_notification=2130903064;
    public static final int home=2130903065;
    public static final int home_item=2130903066;
    public static final int lockapp_adapter=2130903067;
    public static final int mainmenu=2130903068;
    public static final int notification=2130903069;
    public static final int picpwd=2130903070;
    public static final int proremind=2130903071;
    public static final int selectapp=2130903072;
    public static final int selectapp_item=2130903073;
    public static final int setdigitalpwd=2130903074;
    public static final int setemail=2130903075;
    public static final int setting_divier=2130903076;
    public static final int tool=2130903077;
    public static final int tool_item=2130903078;
    public static final int updatedialog=2130903079;
    public static final int viewpagercontent=2130903080;
    public static final int widget=2130903081;
}
