/*
 * Holds public static final int constants naming views, with no methods or state. Values are not
 * in declaration order. An mbridge_ block of 179 consecutive ids from 2131362614 to 2131362792 is
 * followed by 20 layout ids from 2131362793 to 2131362812. The lettered viewId fields and the
 * spareViewIdUpper fields sit scattered below and above that run, from 2131361860 up to
 * 2131363033. As compile-time constants, these values are copied into each calling class when it
 * is compiled, so a renumbering here reaches callers only after they are rebuilt.
 */
package ads;

/**
 * Only a holder of constants. Java does not require them to be distinct, but all 231 here are. A
 * new field must take a value not yet listed, and that is best checked by value rather than by
 * where a field is declared, since the file is not sorted.
 */
final public class ViewIds {
    /**
     * Smallest value in the class. The lettered fields rise with the alphabet, from viewIdA at
     * 2131361860 to viewIdW at 2131362609 below the mbridge_ block, then viewIdX to viewIdZ above
     * the layout ids. Their letters track numeric order, unlike the spare fields mixed in between
     * them.
     */
    public static final int viewIdA = 2131361860;

    /**
     * Declared first among the spares yet numbered above the block: 2131362840 is one past viewIdZ
     * at 2131362839. The spares also rise with their letter: A 2131362840, B 2131362842, C
     * 2131362845, D 2131362847, then E and F jump to 2131363029 and 2131363033.
     */
    public static final int spareViewIdUpperA = 2131362840;
    /**
     * Opens the mbridge_ block, numbered one apart in declaration order, so its nth field holds
     * 2131362613 + n; for example, the 18th, mbridge_full_animation_player, holds 2131362631. The
     * blank line before mbridge_full_iv_close does not break the count: that field is the 19th, at
     * 2131362632.
     */
    public static final int mbridge_animation_click_view = 2131362614;
    public static final int mbridge_bottom_finger_bg = 2131362615;
    public static final int mbridge_bottom_icon_iv = 2131362616;
    public static final int mbridge_bottom_item_rl = 2131362617;
    public static final int mbridge_bottom_iv = 2131362618;
    public static final int mbridge_bottom_play_bg = 2131362619;
    public static final int mbridge_bottom_ration = 2131362620;
    public static final int mbridge_bottom_title_tv = 2131362621;
    public static final int mbridge_bt_container = 2131362622;
    public static final int mbridge_bt_container_root = 2131362623;
    public static final int mbridge_center_view = 2131362624;
    public static final int mbridge_choice_frl = 2131362625;
    public static final int mbridge_choice_one_countdown_tv = 2131362626;
    public static final int mbridge_cta_layout = 2131362627;
    public static final int mbridge_ec_layout_center = 2131362628;
    public static final int mbridge_ec_layout_top = 2131362629;
    public static final int mbridge_full_animation_content = 2131362630;
    public static final int mbridge_full_animation_player = 2131362631;

    public static final int mbridge_full_iv_close = 2131362632;
    public static final int mbridge_full_pb_loading = 2131362633;
    public static final int mbridge_full_player_parent = 2131362634;
    public static final int mbridge_full_rl_close = 2131362635;
    public static final int mbridge_full_rl_playcontainer = 2131362636;
    public static final int mbridge_full_tv_display_content = 2131362637;
    public static final int mbridge_full_tv_display_description = 2131362638;
    public static final int mbridge_full_tv_display_icon = 2131362639;
    public static final int mbridge_full_tv_display_title = 2131362640;
    public static final int mbridge_full_tv_feeds_star = 2131362641;
    public static final int mbridge_full_tv_install = 2131362642;
    public static final int mbridge_interstitial_iv_close = 2131362643;
    public static final int mbridge_interstitial_pb = 2131362644;
    public static final int mbridge_interstitial_wv = 2131362645;
    public static final int mbridge_iv_adbanner = 2131362646;
    public static final int mbridge_iv_adbanner_bg = 2131362647;
    public static final int mbridge_iv_appicon = 2131362648;
    public static final int mbridge_iv_close = 2131362649;
    public static final int mbridge_iv_flag = 2131362650;
    public static final int mbridge_iv_icon = 2131362651;
    public static final int mbridge_iv_iconbg = 2131362652;
    public static final int mbridge_iv_link = 2131362653;
    public static final int mbridge_iv_logo = 2131362654;
    public static final int mbridge_iv_pause = 2131362655;
    public static final int mbridge_iv_play = 2131362656;
    public static final int mbridge_iv_playend_pic = 2131362657;
    public static final int mbridge_iv_sound = 2131362658;
    public static final int mbridge_iv_sound_animation = 2131362659;
    public static final int mbridge_iv_vastclose = 2131362660;
    public static final int mbridge_iv_vastok = 2131362661;
    public static final int mbridge_layout_bottomLayout = 2131362662;
    public static final int mbridge_ll_loading = 2131362663;
    public static final int mbridge_ll_playerview_container = 2131362664;
    public static final int mbridge_lv_desc_tv = 2131362665;
    public static final int mbridge_lv_icon_iv = 2131362666;
    public static final int mbridge_lv_item_rl = 2131362667;
    public static final int mbridge_lv_iv = 2131362668;
    public static final int mbridge_lv_iv_bg = 2131362669;
    public static final int mbridge_lv_iv_burl = 2131362670;
    public static final int mbridge_lv_iv_cover = 2131362671;
    public static final int mbridge_lv_sv_starlevel = 2131362672;
    public static final int mbridge_lv_title_tv = 2131362673;
    public static final int mbridge_lv_tv_install = 2131362674;
    public static final int mbridge_more_offer_ll_item = 2131362675;
    public static final int mbridge_moreoffer_hls = 2131362676;
    public static final int mbridge_my_big_img = 2131362677;
    public static final int mbridge_native_ec_controller = 2131362678;
    public static final int mbridge_native_ec_layer_layout = 2131362679;
    public static final int mbridge_native_ec_layout = 2131362680;
    public static final int mbridge_native_endcard_feed_btn = 2131362681;
    public static final int mbridge_native_order_camp_controller = 2131362682;
    public static final int mbridge_native_order_camp_feed_btn = 2131362683;
    public static final int mbridge_native_pb = 2131362684;
    public static final int mbridge_native_rl_root = 2131362685;
    public static final int mbridge_nativex_webview_layout = 2131362686;
    public static final int mbridge_nativex_webview_layout_webview = 2131362687;
    public static final int mbridge_order_view_h_lv = 2131362688;
    public static final int mbridge_order_view_iv_close = 2131362689;
    public static final int mbridge_order_view_lv = 2131362690;
    public static final int mbridge_order_viewed_tv = 2131362691;
    public static final int mbridge_playercommon_ll_loading = 2131362692;
    public static final int mbridge_playercommon_ll_sur_container = 2131362693;
    public static final int mbridge_playercommon_rl_root = 2131362694;
    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three separate
     * consecutive ids, 2131362695 to 2131362697. Names that differ only in case or a trailing
     * digit do not share a value.
     */
    public static final int mbridge_progress = 2131362695;
    public static final int mbridge_progressBar = 2131362696;
    public static final int mbridge_progressBar1 = 2131362697;
    public static final int mbridge_reward_bottom_layout = 2131362698;
    public static final int mbridge_reward_bottom_widget = 2131362699;
    public static final int mbridge_reward_choice_one_like_iv = 2131362700;
    public static final int mbridge_reward_click_tv = 2131362701;
    public static final int mbridge_reward_cta_layout = 2131362702;
    public static final int mbridge_reward_desc_tv = 2131362703;
    public static final int mbridge_reward_end_card_item_iv = 2131362704;
    public static final int mbridge_reward_end_card_item_title_tv = 2131362705;
    public static final int mbridge_reward_end_card_like_tv = 2131362706;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131362707;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131362708;
    public static final int mbridge_reward_header_layout = 2131362709;
    public static final int mbridge_reward_icon_riv = 2131362710;
    public static final int mbridge_reward_logo_iv = 2131362711;
    public static final int mbridge_reward_popview = 2131362712;
    public static final int mbridge_reward_root_container = 2131362713;
    public static final int mbridge_reward_scale_webview_layout = 2131362714;
    public static final int mbridge_reward_segment_progressbar = 2131362715;
    public static final int mbridge_reward_stars_mllv = 2131362716;
    public static final int mbridge_reward_title_tv = 2131362717;
    public static final int mbridge_rl_content = 2131362718;
    public static final int mbridge_rl_mediaview_root = 2131362719;
    public static final int mbridge_rl_playing_close = 2131362720;
    public static final int mbridge_sound_switch = 2131362721;
    public static final int mbridge_splash_feedback = 2131362722;
    public static final int mbridge_splash_iv_foregroundimage = 2131362723;
    public static final int mbridge_splash_iv_icon = 2131362724;
    public static final int mbridge_splash_iv_image = 2131362725;
    public static final int mbridge_splash_iv_image_bg = 2131362726;
    public static final int mbridge_splash_iv_link = 2131362727;
    public static final int mbridge_splash_landscape_foreground = 2131362728;
    public static final int mbridge_splash_layout_appinfo = 2131362729;
    public static final int mbridge_splash_layout_foreground = 2131362730;
    public static final int mbridge_splash_topcontroller = 2131362731;
    public static final int mbridge_splash_tv_adcircle = 2131362732;
    public static final int mbridge_splash_tv_adrect = 2131362733;
    public static final int mbridge_splash_tv_app_desc = 2131362734;
    public static final int mbridge_splash_tv_appinfo = 2131362735;
    public static final int mbridge_splash_tv_click = 2131362736;
    public static final int mbridge_splash_tv_permission = 2131362737;
    public static final int mbridge_splash_tv_privacy = 2131362738;
    public static final int mbridge_splash_tv_skip = 2131362739;
    public static final int mbridge_splash_tv_title = 2131362740;
    public static final int mbridge_sv_starlevel = 2131362741;
    public static final int mbridge_tag_icon = 2131362742;
    public static final int mbridge_tag_title = 2131362743;
    public static final int mbridge_temp_container = 2131362744;
    public static final int mbridge_textView = 2131362745;
    public static final int mbridge_text_layout = 2131362746;
    public static final int mbridge_textureview = 2131362747;
    public static final int mbridge_title_layout = 2131362748;
    public static final int mbridge_top_control = 2131362749;
    public static final int mbridge_top_finger_bg = 2131362750;
    public static final int mbridge_top_icon_iv = 2131362751;
    public static final int mbridge_top_item_rl = 2131362752;
    public static final int mbridge_top_iv = 2131362753;
    public static final int mbridge_top_play_bg = 2131362754;
    public static final int mbridge_top_ration = 2131362755;
    public static final int mbridge_top_title_tv = 2131362756;
    public static final int mbridge_tv_appdesc = 2131362757;
    public static final int mbridge_tv_apptitle = 2131362758;
    public static final int mbridge_tv_count = 2131362759;
    public static final int mbridge_tv_cta = 2131362760;
    public static final int mbridge_tv_desc = 2131362761;
    public static final int mbridge_tv_flag = 2131362762;
    public static final int mbridge_tv_install = 2131362763;
    public static final int mbridge_tv_number = 2131362764;
    public static final int mbridge_tv_number_layout = 2131362765;
    public static final int mbridge_tv_reward_status = 2131362766;
    public static final int mbridge_tv_title = 2131362767;
    public static final int mbridge_tv_vasttag = 2131362768;
    public static final int mbridge_tv_vasttitle = 2131362769;
    public static final int mbridge_vec_btn = 2131362770;
    public static final int mbridge_vec_iv_close = 2131362771;
    public static final int mbridge_vec_iv_icon = 2131362772;
    public static final int mbridge_vec_tv_desc = 2131362773;
    public static final int mbridge_vec_tv_title = 2131362774;
    public static final int mbridge_vfpv = 2131362775;
    public static final int mbridge_vfpv_fl = 2131362776;
    /**
     * The six alertview fields run 2131362777 to 2131362782, buttons first and titleview last. The
     * contentview and its scrollview wrapper are distinct ids, 2131362779 and 2131362780, so one
     * cannot stand in for the other.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2131362777;
    public static final int mbridge_video_common_alertview_confirm_button = 2131362778;
    public static final int mbridge_video_common_alertview_contentview = 2131362779;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362780;
    public static final int mbridge_video_common_alertview_private_action_button = 2131362781;
    public static final int mbridge_video_common_alertview_titleview = 2131362782;
    public static final int mbridge_video_progress_bar = 2131362783;
    public static final int mbridge_video_templete_container = 2131362784;
    public static final int mbridge_video_templete_progressbar = 2131362785;
    public static final int mbridge_video_templete_videoview = 2131362786;
    public static final int mbridge_video_templete_webview_parent = 2131362787;
    public static final int mbridge_videoview_bg = 2131362788;
    public static final int mbridge_view_cover = 2131362789;
    public static final int mbridge_viewgroup_ctaroot = 2131362790;
    public static final int mbridge_windwv_close = 2131362791;
    /**
     * Last field of the block, at 2131362792. The next number, 2131362793, goes to overlayPanel,
     * so the mbridge_ and layout ids together form one unbroken run of 199 values ending at
     * 2131362812.
     */
    public static final int mbridge_windwv_content_rl = 2131362792;

    /**
     * viewIdB and viewIdC, 2131361864 and 2131361865, are consecutive, as are viewIdD and viewIdE
     * at 2131361868 and 2131361869. Elsewhere the lettered ids leave gaps, such as the 426 between
     * viewIdF at 2131361878 and viewIdG at 2131362304.
     */
    public static final int viewIdB = 2131361864;

    public static final int viewIdC = 2131361865;

    public static final int spareViewIdUpperB = 2131362842;

    public static final int viewIdD = 2131361868;

    public static final int viewIdE = 2131361869;

    public static final int viewIdF = 2131361878;

    public static final int viewIdG = 2131362304;

    public static final int viewIdH = 2131362318;

    public static final int viewIdI = 2131362320;

    public static final int spareViewIdUpperC = 2131362845;

    /**
     * From here the lettered ids cluster in close runs: viewIdJ and viewIdK at 2131362351 and
     * 2131362352, viewIdL and viewIdM at 2131362365 and 2131362366, and viewIdN to viewIdP at
     * 2131362368 to 2131362370. spareViewIdUpperD, declared between M and N, lies far above all of
     * them.
     */
    public static final int viewIdJ = 2131362351;

    public static final int viewIdK = 2131362352;

    public static final int viewIdL = 2131362365;

    public static final int viewIdM = 2131362366;

    public static final int spareViewIdUpperD = 2131362847;

    public static final int viewIdN = 2131362368;

    public static final int viewIdO = 2131362369;

    public static final int viewIdP = 2131362370;

    public static final int viewIdQ = 2131362469;

    public static final int viewIdR = 2131362478;

    public static final int viewIdS = 2131362479;

    public static final int viewIdT = 2131362538;

    public static final int viewIdU = 2131362543;

    public static final int viewIdV = 2131362549;

    /**
     * viewIdW, 2131362609, is the closest lettered id below the block, five under
     * mbridge_animation_click_view at 2131362614. No field here takes 2131362610 to 2131362613.
     */
    public static final int viewIdW = 2131362609;

    /**
     * viewIdX to viewIdZ hold 2131362837 to 2131362839, 25 above secondClickShield at 2131362812,
     * and sit directly under spareViewIdUpperA at 2131362840.
     */
    public static final int viewIdX = 2131362837;

    public static final int viewIdY = 2131362838;

    public static final int viewIdZ = 2131362839;

    /**
     * The last two spares lie far above the rest: 2131363029 and 2131363033 are 182 and 186 past
     * spareViewIdUpperD at 2131362847.
     */
    public static final int spareViewIdUpperE = 2131363029;

    public static final int spareViewIdUpperF = 2131363033;

    /**
     * The views of the ad layouts, in the room above the prefixed block: 2131362793 to 2131362812.
     * closeContainerBase is no view; NativeAdPresenter makes container ids from it.
     */
    public static final int overlayPanel = 2131362793;

    /**
     * closeFrame and closeButton are adjacent, at 2131362794 and 2131362795, as are countdownFrame
     * and countdownText at 2131362796 and 2131362797. Each Frame name is one below its matching
     * Button or Text name.
     */
    public static final int closeFrame = 2131362794;

    public static final int closeButton = 2131362795;

    public static final int countdownFrame = 2131362796;

    public static final int countdownText = 2131362797;

    /**
     * Its successor, 2131362799, is already mediaContent, and every id up to 2131362812 belongs to
     * a field here. Any number computed as closeContainerBase plus an offset from 1 to 14
     * therefore equals another constant in this class; for example, plus 9 gives 2131362807, which
     * is adRoot.
     */
    public static final int closeContainerBase = 2131362798;

    /**
     * The content slots, mediaContent through advertiserText, take 2131362799 to 2131362805 in the
     * order listed. background and adRoot follow at 2131362806 and 2131362807, then infoPanel,
     * bottomPanel and ctaSlot at 2131362808 to 2131362810.
     */
    public static final int mediaContent = 2131362799;

    public static final int titleText = 2131362800;

    public static final int ctaButton = 2131362801;

    public static final int optionsContent = 2131362802;

    public static final int bodyText = 2131362803;

    public static final int iconImage = 2131362804;

    public static final int advertiserText = 2131362805;

    public static final int background = 2131362806;

    public static final int adRoot = 2131362807;

    public static final int infoPanel = 2131362808;

    public static final int bottomPanel = 2131362809;

    public static final int ctaSlot = 2131362810;

    /**
     * The two click shields end the layout ids, and the class's unbroken run, at 2131362811 and
     * 2131362812. The first number above them that no field in this class uses is 2131362813.
     */
    public static final int firstClickShield = 2131362811;

    public static final int secondClickShield = 2131362812;
}
