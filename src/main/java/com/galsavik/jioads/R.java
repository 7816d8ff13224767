package com.galsavik.jioads;

public final class R {

    public static final class color {
        public static final int exo_white = 2131099760;
        public static final int jio_bg_gray = 2131099800;
        public static final int jio_black = 2131099801;
        public static final int jio_blue = 2131099802;
        public static final int jio_cta_focused = 2131099803;
        public static final int jio_cta_infeed_not_selected = 2131099804;
        public static final int jio_cta_infeed_selected = 2131099805;
        public static final int jio_cta_not_selected = 2131099806;
        public static final int jio_cta_selected = 2131099807;
        public static final int jio_dark_gray = 2131099808;
        public static final int jio_dynamic_display_button = 2131099809;
        public static final int jio_interstitial_cta_not_selected = 2131099810;
        public static final int jio_interstitial_cta_selected = 2131099811;
        public static final int jio_light_blue = 2131099812;
        public static final int jio_text_color = 2131099813;
        public static final int jio_transperant = 2131099814;
        public static final int jio_white = 2131099815;
        public static final int jio_xray_cta_color = 2131099816;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ad_yellow_background = 2131230819;
        public static final int adparams_background = 2131230823;
        public static final int ads_cta_drawable_right_selector = 2131230824;
        public static final int ads_reward_drawable_right_selector = 2131230825;
        public static final int ads_reward_drawableleft_selector = 2131230826;
        public static final int baseline_cancel_24 = 2131230899;
        public static final int btn_cta_rounden = 2131230904;
        public static final int btn_round_transparent = 2131230909;
        public static final int cancel_icon_select = 2131230910;
        public static final int circle_black_background = 2131230911;
        public static final int close_icon = 2131230912;
        public static final int custom_ad_button_selector_demo = 2131230955;
        public static final int custom_ad_button_selector_text = 2131230956;
        public static final int expand_button_selector = 2131230957;
        public static final int ic_forward_default = 2131230991;
        public static final int ic_forward_focus = 2131230992;
        public static final int ic_reward_default = 2131230993;
        public static final int ic_reward_focus = 2131230994;
        public static final int ic_vector_default = 2131230995;
        public static final int ic_vector_focused = 2131230996;
        public static final int jio_audio_landscape_default = 2131231008;
        public static final int jio_audio_portrait_default = 2131231009;
        public static final int jio_back_arrow = 2131231010;
        public static final int jio_back_arrow_focused = 2131231011;
        public static final int jio_btn = 2131231012;
        public static final int jio_btn_content_stream_enabled = 2131231013;
        public static final int jio_btn_focused = 2131231014;
        public static final int jio_button = 2131231015;
        public static final int jio_button_content_stream = 2131231016;
        public static final int jio_button_dynamic = 2131231017;
        public static final int jio_carousel_bg_selector = 2131231018;
        public static final int jio_close_advertisement_video = 2131231019;
        public static final int jio_close_advertisement_video_tablet = 2131231020;
        public static final int jio_dyanamic_display_btn = 2131231021;
        public static final int jio_dynamic_display_btn_focused = 2131231022;
        public static final int jio_dynamic_display_button = 2131231023;
        public static final int jio_fullscreen_icon = 2131231024;
        public static final int jio_gradient_background = 2131231025;
        public static final int jio_ic_collapse = 2131231026;
        public static final int jio_ic_expand = 2131231027;
        public static final int jio_icon_01 = 2131231028;
        public static final int jio_icon_02 = 2131231029;
        public static final int jio_icon_03 = 2131231030;
        public static final int jio_icon_04 = 2131231031;
        public static final int jio_icon_05 = 2131231032;
        public static final int jio_icon_close = 2131231033;
        public static final int jio_interstitial_round_btn = 2131231034;
        public static final int jio_like = 2131231035;
        public static final int jio_minimize_icon = 2131231036;
        public static final int jio_mute = 2131231037;
        public static final int jio_nativebg_ad = 2131231038;
        public static final int jio_nativeborder = 2131231039;
        public static final int jio_pre_roll_skip = 2131231040;
        public static final int jio_skip_left_corners_round = 2131231041;
        public static final int jio_stb_visit_advertiser = 2131231042;
        public static final int jio_unmute = 2131231043;
        public static final int jio_user = 2131231044;
        public static final int jio_vast_mute = 2131231045;
        public static final int jio_vast_pause = 2131231046;
        public static final int jio_vast_play = 2131231047;
        public static final int jio_vast_unmute = 2131231048;
        public static final int jio_video_cta_focused = 2131231049;
        public static final int rounded_border = 2131231218;
        public static final int skip_background = 2131231219;
        public static final int white_border = 2131231222;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adDetailsLayout = 2131361860;
        public static final int adLayout = 2131361861;
        public static final int adPlayback = 2131361862;
        public static final int adProgressBar = 2131361863;
        public static final int adSizeToggle = 2131361864;
        public static final int adText = 2131361865;
        public static final int ad_timer = 2131361876;
        public static final int adchoice_layout = 2131361878;
        public static final int addetails = 2131361880;
        public static final int audioAdContainer = 2131361914;
        public static final int audioAdProgressBar = 2131361915;
        public static final int audioAdProgressCounter = 2131361916;
        public static final int btnCTa = 2131361945;
        public static final int btn_close = 2131361946;
        public static final int btn_close1 = 2131361947;
        public static final int btn_cta = 2131361948;
        public static final int btn_cta1 = 2131361949;
        public static final int btn_reward_close = 2131361950;
        public static final int button_layout = 2131361957;
        public static final int button_layout_container = 2131361958;
        public static final int close_button = 2131361976;
        public static final int close_button_focused = 2131361978;
        public static final int container_action = 2131361993;
        public static final int default_close_button = 2131362008;
        public static final int default_image = 2131362009;
        public static final int fb_media_view = 2131362039;
        public static final int fl_video_container = 2131362043;
        public static final int fullscreenNativeLayout = 2131362048;
        public static final int icon = 2131362101;
        public static final int imageView = 2131362108;
        public static final int infeedElementContainer = 2131362112;
        public static final int iv_close_button = 2131362122;
        public static final int iv_close_button1 = 2131362123;
        public static final int iv_sound_unmute_button = 2131362124;
        public static final int jio_adChoiceLayout = 2131362125;
        public static final int jio_content_container = 2131362126;
        public static final int jio_cta = 2131362127;
        public static final int jio_cta_container = 2131362128;
        public static final int jio_cta_cs = 2131362129;
        public static final int jio_desc = 2131362130;
        public static final int jio_desc2 = 2131362131;
        public static final int jio_display_url = 2131362132;
        public static final int jio_downloads = 2131362133;
        public static final int jio_downloads_layout = 2131362134;
        public static final int jio_icon = 2131362135;
        public static final int jio_img = 2131362136;
        public static final int jio_iv_icon = 2131362137;
        public static final int jio_iv_icon_cs = 2131362138;
        public static final int jio_iv_largeimg_cs = 2131362139;
        public static final int jio_like = 2131362140;
        public static final int jio_like_layout = 2131362141;
        public static final int jio_native_interstitial_layout = 2131362142;
        public static final int jio_rating_bar = 2131362143;
        public static final int jio_sponsored = 2131362144;
        public static final int jio_title = 2131362145;
        public static final int jio_tv_desc = 2131362146;
        public static final int jio_tv_desc_cs = 2131362147;
        public static final int jio_tv_title = 2131362148;
        public static final int jio_tv_title_cs = 2131362149;
        public static final int jio_video_ad_skip_element = 2131362150;
        public static final int linearLayout1 = 2131362161;
        public static final int linearLayout2 = 2131362162;
        public static final int ll_ad_param = 2131362166;
        public static final int ll_text_container = 2131362167;
        public static final int main_layout = 2131362168;
        public static final int media_carousel_container = 2131362359;
        public static final int media_view = 2131362360;
        public static final int native_carousel_layout = 2131362372;
        public static final int native_icon_layout = 2131362375;
        public static final int overlay_layout = 2131362395;
        public static final int pb = 2131362404;
        public static final int progressCount = 2131362410;
        public static final int progressLayout = 2131362411;
        public static final int progressbar = 2131362415;
        public static final int relativeLayout1 = 2131362420;
        public static final int rlVideoContainer = 2131362429;
        public static final int rootLayout = 2131362430;
        public static final int skipAdTextView = 2131362458;
        public static final int textCount = 2131362503;
        public static final int title_layout = 2131362510;
        public static final int title_layout_main = 2131362511;
        public static final int tv_desc = 2131362519;
        public static final int tv_desc2 = 2131362520;
        public static final int tv_title = 2131362521;
        public static final int txt_ad = 2131362522;
        public static final int video_icon_layout = 2131362531;
        public static final int webview = 2131362539;

        private id() {
        }
    }

    public static final class integer {
        public static final int jio_ux_infeed = 2131427335;
        public static final int jio_ux_instream_video = 2131427336;
        public static final int jio_ux_native = 2131427337;
        public static final int jio_ux_native_content_stream = 2131427338;

        private integer() {
        }
    }

    public static final class layout {
        public static final int audio_interstitial_companion_mobile = 2131558435;
        public static final int audio_interstitial_companion_tv = 2131558436;
        public static final int jio_carousal_item = 2131558461;
        public static final int jio_carousal_item_tv = 2131558462;
        public static final int jio_content_stream = 2131558463;
        public static final int jio_dymanic_ad_layout_320_480 = 2131558464;
        public static final int jio_dynamic_ad_layout = 2131558465;
        public static final int jio_dynamic_ad_layout_160_600 = 2131558466;
        public static final int jio_dynamic_ad_layout_300_600 = 2131558467;
        public static final int jio_dynamic_ad_layout_320_100 = 2131558468;
        public static final int jio_dynamic_ad_layout_970_250 = 2131558469;
        public static final int jio_dynamic_overlay_layout = 2131558470;
        public static final int jio_html_interstitial_layout = 2131558471;
        public static final int jio_html_interstitial_stb_layout = 2131558472;
        public static final int jio_in_feed = 2131558473;
        public static final int jio_in_feed_728x90 = 2131558474;
        public static final int jio_in_feed_mediation = 2131558475;
        public static final int jio_inapp_stb_webview = 2131558476;
        public static final int jio_inapp_webview = 2131558477;
        public static final int jio_instream_audio_ad_layout = 2131558478;
        public static final int jio_instream_layout = 2131558479;
        public static final int jio_instream_stb_layout = 2131558480;
        public static final int jio_mediation_content_stream = 2131558481;
        public static final int jio_mediation_infeed = 2131558482;
        public static final int jio_mediation_native_interstitial = 2131558483;
        public static final int jio_native_carousel_item_layout = 2131558484;
        public static final int jio_native_interstial_stb = 2131558485;
        public static final int jio_native_interstial_video = 2131558486;
        public static final int jio_native_interstitial = 2131558487;
        public static final int jio_native_interstitial_landscape = 2131558488;
        public static final int jio_native_interstitial_landscape_stb = 2131558489;
        public static final int jio_native_interstitial_tablet = 2131558490;
        public static final int jio_native_video = 2131558491;
        public static final int jio_vast_dynamic_display = 2131558492;
        public static final int jio_vast_interstitial = 2131558493;
        public static final int jio_vast_interstitial_land = 2131558494;
        public static final int jio_vast_interstitial_stb = 2131558495;

        private layout() {
        }
    }

    public static final class string {
        public static final int _00_00 = 2131820550;
        public static final int ad_text_with_colon = 2131820579;
        public static final int ad_text_without_colon = 2131820580;
        public static final int app_name = 2131820582;
        public static final int close_ad = 2131820597;
        public static final int cta_know_more = 2131820642;
        public static final int jio_ad_params_container = 2131820682;
        public static final int jio_ad_params_dynamic_cta_container = 2131820683;
        public static final int jio_advertisment_text = 2131820684;
        public static final int jio_carousel_ad = 2131820685;
        public static final int jio_default_cta_container = 2131820686;
        public static final int jio_discount = 2131820687;
        public static final int jio_exoplayer = 2131820688;
        public static final int jio_expandable_container = 2131820689;
        public static final int jio_interstitial_close_ad = 2131820690;
        public static final int jio_interstitial_cta_btn = 2131820691;
        public static final int jio_interstitial_cta_focused_btn = 2131820692;
        public static final int jio_interstitial_html = 2131820693;
        public static final int jio_native_ad_click_text = 2131820694;
        public static final int jio_native_adchoice_layout = 2131820695;
        public static final int jio_native_address = 2131820696;
        public static final int jio_native_adsource = 2131820697;
        public static final int jio_native_advertiser_name = 2131820698;
        public static final int jio_native_carousel_description = 2131820699;
        public static final int jio_native_carousel_image = 2131820700;
        public static final int jio_native_carousel_title = 2131820701;
        public static final int jio_native_cta = 2131820702;
        public static final int jio_native_cta_text = 2131820703;
        public static final int jio_native_custom_image_layout = 2131820704;
        public static final int jio_native_description = 2131820705;
        public static final int jio_native_description2 = 2131820706;
        public static final int jio_native_display_url = 2131820707;
        public static final int jio_native_downloads = 2131820708;
        public static final int jio_native_expand_ad_button = 2131820709;
        public static final int jio_native_icon_layout = 2131820710;
        public static final int jio_native_likes = 2131820711;
        public static final int jio_native_media_layout = 2131820712;
        public static final int jio_native_phone = 2131820713;
        public static final int jio_native_price = 2131820714;
        public static final int jio_native_rating = 2131820715;
        public static final int jio_native_sale_price = 2131820716;
        public static final int jio_native_skip_element = 2131820717;
        public static final int jio_native_skip_element_focused = 2131820718;
        public static final int jio_native_tagline = 2131820719;
        public static final int jio_native_title = 2131820720;
        public static final int jio_native_video_play_again = 2131820721;
        public static final int jio_non_linear_ad_container = 2131820722;
        public static final int jio_non_linear_overlay_container = 2131820723;
        public static final int jio_non_linear_player_container = 2131820724;
        public static final int jio_reward_timer = 2131820725;
        public static final int jio_sponsored = 2131820726;
        public static final int jio_video_ad_counter = 2131820727;
        public static final int jio_video_ad_icon = 2131820728;
        public static final int jio_video_audio_level_icon = 2131820729;
        public static final int jio_video_cta = 2131820730;
        public static final int jio_video_cta_btn_focused = 2131820731;
        public static final int jio_video_desc = 2131820732;
        public static final int jio_video_loader = 2131820733;
        public static final int jio_video_playback_icon = 2131820734;
        public static final int jio_video_player_container = 2131820735;
        public static final int jio_video_progressbar = 2131820736;
        public static final int jio_video_progresscount = 2131820737;
        public static final int jio_video_progresscount_down = 2131820738;
        public static final int jio_video_progresscount_total_duration = 2131820739;
        public static final int jio_video_progresscount_up = 2131820740;
        public static final int jio_video_resize_icon = 2131820741;
        public static final int jio_video_secondary_cta = 2131820742;
        public static final int jio_video_skip_element = 2131820743;
        public static final int jio_video_skip_element_focused = 2131820744;
        public static final int jio_video_thumbnail = 2131820745;
        public static final int jio_video_thumbnail_skip_element = 2131820746;
        public static final int jio_video_title = 2131820747;
        public static final int jio_video_volume_icon = 2131820748;
        public static final int jio_xray_icon = 2131820749;
        public static final int playpause = 2131820813;
        public static final int recoverbanner = 2131820815;
        public static final int reward_granted = 2131820816;
        public static final int reward_in_skip_counter = 2131820817;
        public static final int reward_in_skip_counter_stb = 2131820818;
        public static final int skip_ad = 2131820827;
        public static final int you_can_skip_ad_in_skip_counter = 2131820830;
        public static final int you_can_skip_ad_in_skip_counter_html = 2131820831;
        public static final int you_can_skip_ad_in_skip_counter_html_mobile = 2131820832;
        public static final int you_can_skip_ad_in_skip_counter_mobile = 2131820833;
        public static final int you_can_skip_ad_in_skip_counter_stb = 2131820834;

        private string() {
        }
    }

    public static final class style {
        public static final int JIOTheme_AppCompat_Fullscreen = 2131886248;
        public static final int MyProgressBar = 2131886251;
        public static final int jio_iconPopup = 2131886502;
        public static final int style_jio_button = 2131886508;
        public static final int style_jio_button_480 = 2131886509;
        public static final int style_jio_button_content_instream = 2131886510;
        public static final int style_jio_button_infeed = 2131886511;
        public static final int style_jio_button_transparent = 2131886512;

        private style() {
        }
    }

    private R() {
    }
}
