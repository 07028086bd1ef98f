package com.priremex.applock.international;

/**
 * The style type byte is 0x05. Theme_IAPTheme is 2131034112 = 0x7F050000, so entry indexes run
 * from 0 to 29.
 */
public final class R$style {
    /**
     * Use these with setTheme or as a style reference. A style applied to an Activity must be set
     * before its views are inflated to take effect.
     */
    public static final int AppBaseTheme=2131034117;
    public static final int AppTheme=2131034118;
    public static final int Theme_AndroidAppList_Default=2131034123;
    public static final int Theme_Dialog_Custom=2131034119;
    public static final int Theme_Dialog_Update=2131034122;
    /**
     * The library styles Theme_IAPTheme and the WalletFragment styles hold indexes 0 to 4. The
     * app's themes start at AppBaseTheme, index 5.
     */
    public static final int Theme_IAPTheme=2131034112;
    public static final int WalletFragmentDefaultButtonTextAppearance=2131034115;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=2131034114;
    public static final int WalletFragmentDefaultDetailsTextAppearance=2131034113;
    public static final int WalletFragmentDefaultStyle=2131034116;
    public static final int activity_bottom_item=2131034124;
    public static final int activity_bottom_item02=2131034125;
    public static final int activity_bottom_item03=2131034126;
    public static final int activity_bottom_item04=2131034127;
    /**
     * From text_base onward, the entries are listed in value order rather than by name. Lookup
     * works by name, so the listing order has no effect.
     */
    public static final int text_base=2131034128;
    public static final int text_title=2131034129;
    public static final int setting_cate=2131034130;
    public static final int setting_more=2131034131;
    public static final int setting_parent=2131034132;
    public static final int setting_item_text_main=2131034133;
    public static final int setting_item_text_se=2131034134;
    public static final int keyboard_key=2131034135;
    public static final int attention_text=2131034136;
    public static final int score_ratting_bar=2131034137;
    public static final int pic_pwd=2131034138;
    public static final int btn_below_picpwd=2131034139;
    /**
     * button_image_cut (…141) is listed before safe_question_attention (…140), even though its
     * value is higher. Code must not assume these constants increase from one line to the next.
     */
    public static final int button_image_cut=2131034141;
    public static final int safe_question_attention=2131034140;
}
