/*
 * Holds a flat set of public static final int constants, one per drawable name, with no methods or
 * state beyond them. Callers read the fields directly. Each is a compile-time constant, so javac
 * copies its literal value into every class that uses it, and a number changed here reaches
 * callers only once they are recompiled too. The values form one unbroken run from 2131231376 to
 * 2131231535, 160 ids in all: two leading ids, a block of mbridge_ names, and three close-button
 * ids at the top.
 */
package ads;

/**
 * Serves only as a namespace for the constants. Nothing here checks that values stay distinct, so
 * a copied line with an unchanged number would compile and quietly give two names one id. At
 * present every value differs from every other.
 */
final public class DrawableIds {
        /**
         * Lowest value in the class. Together with secondDrawable, one above it, it fills the two
         * slots directly below the mbridge_ block, which begins at 2131231378.
         */
        public static final int firstDrawable = 2131231376;

        /**
         * Opens the mbridge_ block: 155 fields numbered one apart in declaration order, from
         * 2131231378 here to 2131231532 on mbridge_video_common_half_star. The nth field of the
         * block therefore holds 2131231377 + n; for example, the 8th,
         * mbridge_cm_alertview_cancel_bg, holds 2131231385. Inserting a name in the middle without
         * renumbering everything after it would break that pattern and could collide with a later
         * value.
         */
        public static final int mbridge_arrow_down_white = 2131231378;
        public static final int mbridge_arrow_down_white_blackbg = 2131231379;
        public static final int mbridge_arrow_up_black = 2131231380;
        public static final int mbridge_arrow_up_white = 2131231381;
        public static final int mbridge_banner_close = 2131231382;
        public static final int mbridge_bottom_media_control = 2131231383;
        /**
         * Names that share a stem with _nor, _pressed or _selected suffixes are separate constants
         * with consecutive values: cancel_bg, cancel_bg_nor and cancel_bg_pressed below are
         * 2131231385, 2131231386 and 2131231387. Each suffix is its own id, so using the stem
         * where a suffixed name is meant gives a different number.
         */
        public static final int mbridge_cm_alertview_bg = 2131231384;
        public static final int mbridge_cm_alertview_cancel_bg = 2131231385;
        public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231386;
        public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231387;
        public static final int mbridge_cm_alertview_confirm_bg = 2131231388;
        public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231389;
        public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231390;
        /**
         * The backward and forward groups have the same four names, base, _disabled, _nor and
         * _selected, each in that order. Backward runs 2131231391 to 2131231394 and forward
         * 2131231408 to 2131231411, so matching members are always 17 apart.
         */
        public static final int mbridge_cm_backward = 2131231391;
        public static final int mbridge_cm_backward_disabled = 2131231392;
        public static final int mbridge_cm_backward_nor = 2131231393;
        public static final int mbridge_cm_backward_selected = 2131231394;
        public static final int mbridge_cm_browser = 2131231395;
        public static final int mbridge_cm_btn_shake = 2131231396;
        public static final int mbridge_cm_circle_50black = 2131231397;
        public static final int mbridge_cm_end_animation = 2131231398;
        public static final int mbridge_cm_exits = 2131231399;
        public static final int mbridge_cm_exits_nor = 2131231400;
        public static final int mbridge_cm_exits_selected = 2131231401;
        public static final int mbridge_cm_feedback_btn_bg = 2131231402;
        public static final int mbridge_cm_feedback_choice_btn_bg = 2131231403;
        public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231404;
        public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231405;
        public static final int mbridge_cm_feedback_dialog_view_bg = 2131231406;
        public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231407;
        public static final int mbridge_cm_forward = 2131231408;
        public static final int mbridge_cm_forward_disabled = 2131231409;
        public static final int mbridge_cm_forward_nor = 2131231410;
        public static final int mbridge_cm_forward_selected = 2131231411;
        public static final int mbridge_cm_head = 2131231412;
        public static final int mbridge_cm_highlight = 2131231413;
        public static final int mbridge_cm_progress = 2131231414;
        public static final int mbridge_cm_progress_drawable = 2131231415;
        public static final int mbridge_cm_progress_icon = 2131231416;
        public static final int mbridge_cm_refresh = 2131231417;
        public static final int mbridge_cm_refresh_nor = 2131231418;
        public static final int mbridge_cm_refresh_selected = 2131231419;
        public static final int mbridge_cm_tail = 2131231420;
        public static final int mbridge_demo_star_nor = 2131231421;
        public static final int mbridge_demo_star_sel = 2131231422;
        public static final int mbridge_download_message_dialog_star_sel = 2131231423;
        public static final int mbridge_download_message_dilaog_star_nor = 2131231424;
        public static final int mbridge_finger_media_control = 2131231425;
        public static final int mbridge_icon_click_circle = 2131231426;
        public static final int mbridge_icon_click_hand = 2131231427;
        public static final int mbridge_icon_play_bg = 2131231428;
        public static final int mbridge_interstitial_close = 2131231429;
        public static final int mbridge_interstitial_over = 2131231430;
        public static final int mbridge_native_bg_loading_camera = 2131231431;
        public static final int mbridge_nativex_close = 2131231432;
        public static final int mbridge_nativex_cta_land_nor = 2131231433;
        public static final int mbridge_nativex_cta_land_pre = 2131231434;
        public static final int mbridge_nativex_cta_por_nor = 2131231435;
        public static final int mbridge_nativex_cta_por_pre = 2131231436;
        public static final int mbridge_nativex_full_land_close = 2131231437;
        public static final int mbridge_nativex_full_protial_close = 2131231438;
        public static final int mbridge_nativex_fullview_background = 2131231439;
        public static final int mbridge_nativex_pause = 2131231440;
        public static final int mbridge_nativex_play = 2131231441;
        public static final int mbridge_nativex_play_bg = 2131231442;
        public static final int mbridge_nativex_play_progress = 2131231443;
        /**
         * The eight numbered sound names are consecutive, so soundk equals 2131231443 + k for k
         * from 1 to 8; for example, sound5 is 2131231448. Any code that steps through them by
         * adding to a value depends on this order staying unbroken.
         */
        public static final int mbridge_nativex_sound1 = 2131231444;
        public static final int mbridge_nativex_sound2 = 2131231445;
        public static final int mbridge_nativex_sound3 = 2131231446;
        public static final int mbridge_nativex_sound4 = 2131231447;
        public static final int mbridge_nativex_sound5 = 2131231448;
        public static final int mbridge_nativex_sound6 = 2131231449;
        public static final int mbridge_nativex_sound7 = 2131231450;
        public static final int mbridge_nativex_sound8 = 2131231451;
        public static final int mbridge_nativex_sound_animation = 2131231452;
        public static final int mbridge_nativex_sound_bg = 2131231453;
        public static final int mbridge_nativex_sound_close = 2131231454;
        public static final int mbridge_nativex_sound_open = 2131231455;
        public static final int mbridge_order_layout_list_bg = 2131231456;
        public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231457;
        public static final int mbridge_reward_close = 2131231458;
        public static final int mbridge_reward_close_ec = 2131231459;
        public static final int mbridge_reward_end_card_shape_bg = 2131231460;
        public static final int mbridge_reward_end_close_shape_oval = 2131231461;
        public static final int mbridge_reward_end_land_shape = 2131231462;
        public static final int mbridge_reward_end_pager_logo = 2131231463;
        public static final int mbridge_reward_end_shape_oval = 2131231464;
        public static final int mbridge_reward_flag_cn = 2131231465;
        public static final int mbridge_reward_flag_en = 2131231466;
        public static final int mbridge_reward_more_offer_default_bg = 2131231467;
        public static final int mbridge_reward_notice = 2131231468;
        public static final int mbridge_reward_popview_close = 2131231469;
        public static final int mbridge_reward_shape_choice = 2131231470;
        public static final int mbridge_reward_shape_choice_rl = 2131231471;
        public static final int mbridge_reward_shape_end_pager = 2131231472;
        public static final int mbridge_reward_shape_mf_selector = 2131231473;
        public static final int mbridge_reward_shape_mof_like_normal = 2131231474;
        public static final int mbridge_reward_shape_mof_like_pressed = 2131231475;
        public static final int mbridge_reward_shape_order = 2131231476;
        public static final int mbridge_reward_shape_order_history = 2131231477;
        public static final int mbridge_reward_shape_progress = 2131231478;
        public static final int mbridge_reward_shape_videoend_buttonbg = 2131231479;
        public static final int mbridge_reward_sound_close = 2131231480;
        public static final int mbridge_reward_sound_open = 2131231481;
        /**
         * The two_title names pair a _land and a _por constant per language, each pair consecutive
         * with _land first, from 2131231482 to 2131231495. The two zh names that follow,
         * 2131231496 and 2131231497, carry no orientation suffix and have no partner.
         */
        public static final int mbridge_reward_two_title_arabia_land = 2131231482;
        public static final int mbridge_reward_two_title_arabia_por = 2131231483;
        public static final int mbridge_reward_two_title_en_land = 2131231484;
        public static final int mbridge_reward_two_title_en_por = 2131231485;
        public static final int mbridge_reward_two_title_france_land = 2131231486;
        public static final int mbridge_reward_two_title_france_por = 2131231487;
        public static final int mbridge_reward_two_title_germany_land = 2131231488;
        public static final int mbridge_reward_two_title_germany_por = 2131231489;
        public static final int mbridge_reward_two_title_japan_land = 2131231490;
        public static final int mbridge_reward_two_title_japan_por = 2131231491;
        public static final int mbridge_reward_two_title_korea_land = 2131231492;
        public static final int mbridge_reward_two_title_korea_por = 2131231493;
        public static final int mbridge_reward_two_title_russian_land = 2131231494;
        public static final int mbridge_reward_two_title_russian_por = 2131231495;
        public static final int mbridge_reward_two_title_zh = 2131231496;
        public static final int mbridge_reward_two_title_zh_trad = 2131231497;
        public static final int mbridge_reward_user = 2131231498;
        public static final int mbridge_reward_vast_end_close = 2131231499;
        public static final int mbridge_reward_vast_end_ok = 2131231500;
        public static final int mbridge_reward_video_icon = 2131231501;
        public static final int mbridge_reward_video_progress_bg = 2131231502;
        public static final int mbridge_reward_video_progressbar_bg = 2131231503;
        public static final int mbridge_reward_video_time_count_num_bg = 2131231504;
        public static final int mbridge_shape_btn = 2131231505;
        public static final int mbridge_shape_corners_bg = 2131231506;
        public static final int mbridge_shape_line = 2131231507;
        public static final int mbridge_shape_splash_circle_14 = 2131231508;
        public static final int mbridge_shape_splash_corners_14 = 2131231509;
        public static final int mbridge_shape_splash_rightbottom_corners_10 = 2131231510;
        public static final int mbridge_slide_hand = 2131231511;
        public static final int mbridge_slide_rightarrow = 2131231512;
        public static final int mbridge_splash_ad_right_bottom_corner_en = 2131231513;
        public static final int mbridge_splash_ad_right_bottom_corner_zh = 2131231514;
        public static final int mbridge_splash_btn_arrow_right = 2131231515;
        public static final int mbridge_splash_btn_circle = 2131231516;
        public static final int mbridge_splash_btn_finger = 2131231517;
        public static final int mbridge_splash_btn_go = 2131231518;
        public static final int mbridge_splash_btn_light = 2131231519;
        public static final int mbridge_splash_button_bg_gray = 2131231520;
        public static final int mbridge_splash_button_bg_gray_55 = 2131231521;
        public static final int mbridge_splash_button_bg_green = 2131231522;
        public static final int mbridge_splash_close_bg = 2131231523;
        public static final int mbridge_splash_m_circle = 2131231524;
        public static final int mbridge_splash_notice = 2131231525;
        /**
         * The unsuffixed pop_ad name and its _en variant are adjacent, 2131231526 and 2131231527;
         * the unsuffixed name is its own id.
         */
        public static final int mbridge_splash_pop_ad = 2131231526;
        public static final int mbridge_splash_pop_ad_en = 2131231527;
        public static final int mbridge_splash_popview_close = 2131231528;
        public static final int mbridge_splash_popview_default = 2131231529;
        /**
         * These three star names end the block. half_star, at 2131231532, is its last value, and
         * the close ids below resume at 2131231533, which keeps the run unbroken.
         */
        public static final int mbridge_video_common_full_star = 2131231530;
        public static final int mbridge_video_common_full_while_star = 2131231531;
        public static final int mbridge_video_common_half_star = 2131231532;

        /**
         * Declared after the block but numbered before it: 2131231377 is one above firstDrawable
         * and one below the block's first value. Declaration order here therefore says nothing
         * about numeric order, and scanning by position in the file would misplace it.
         */
        public static final int secondDrawable = 2131231377;

        /**
         * The close button and its two backgrounds, just past the prefixed block.
         */
        public static final int closeIcon = 2131231533;
        public static final int closeBackgroundOuter = 2131231534;
        /**
         * Highest value in the class, 2131231535. With the outer background at 2131231534, the
         * close icon and its two backgrounds are three consecutive ids. The first value past the
         * whole run is 2131231536.
         */
        public static final int closeBackgroundInner = 2131231535;
}
