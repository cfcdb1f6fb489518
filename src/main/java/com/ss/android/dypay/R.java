package com.ss.android.dypay;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int ll_dy_brand_loading = 2131364092;
        public static final int dy_brand_loading_iv_logo = 2131362943;
        public static final int dy_brand_loading_message = 2131362944;
        public static final int dy_brand_loading_sub_message = 2131362945;
        public static final int dy_pay_webview = 2131362954;
        public static final int dy_pay_webview_title_bar = 2131362955;
        public static final int dy_pay_back_view = 2131362947;
        public static final int dy_pay_loading_view = 2131362949;
        public static final int dy_pay_iv_loading = 2131362948;
        public static final int tv_guide_content = 2131366678;
        public static final int tv_goto_download = 2131366675;
        public static final int tv_goto_dypay = 2131366676;
        public static final int tv_dypay_back = 2131366590;
        public static final int cj_pay_common_dialog_cancel_btn_view = 2131362485;
        public static final int cj_pay_common_dialog_confirm_btn_view = 2131362486;
        public static final int cj_pay_common_dialog_content_view = 2131362487;
        public static final int cj_pay_common_dialog_divider = 2131362488;
        public static final int cj_pay_common_dialog_single_btn_view = 2131362489;
        public static final int cj_pay_common_dialog_sub_title_view = 2131362490;
        public static final int cj_pay_common_dialog_title_layout = 2131362491;
        public static final int cj_pay_common_dialog_title_view = 2131362492;
        public static final int cj_pay_common_dialog_vertical_divider = 2131362493;
        public static final int dy_brand_loading_view_root_layout = 2131362946;
        public static final int dy_pay_right_text_view = 2131362950;
        public static final int dy_pay_right_view = 2131362951;
        public static final int dy_pay_title_view = 2131362952;
        public static final int dy_pay_titlebar_layout = 2131362953;

        private id() {
        }
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int dypay_bg_round_corner_btn = 2131230980;
        public static final int dypay_bg_stroke_corner_btn = 2131230981;
        public static final int dypay_bg_loading_view = 2131230979;
        public static final int dypay_icon_aweme = 2131230982;
        public static final int dypay_icon_titlebar_left_arrow = 2131230985;
        public static final int dypay_icon_loading_circle = 2131230984;
        public static final int dypay_loading_dot = 2131230986;
        public static final int dypay_icon_loading_breathe_default = 2131230983;
        public static final int dypay_scroll_thumb = 2131230988;
        public static final int dypay_loading_dot_white = 2131230987;
    }

    public static final class color {
        private color() {
        }

        public static final int dypay_black_161823 = 2131099807;
        public static final int dypay_black_222222 = 2131099808;
        public static final int dypay_black_33161823 = 2131099809;
        public static final int dypay_blue_04498D = 2131099810;
        public static final int dypay_color_trans = 2131099811;
        public static final int dypay_color_white_34 = 2131099812;
        public static final int dypay_color_white_80 = 2131099813;
        public static final int dypay_red_fe2c55 = 2131099814;
        public static final int dypay_white = 2131099815;
    }

    public static final class style {
        private style() {
        }
        public static final int Theme_DyPay_Translucent = 2131952026;
        public static final int Theme_DyPay = 2131952025;
        public static final int Dy_Pay_Dialog_Without_Layer = 2131951845;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dypay_common_dialog_layout = 2131558729;
        public static final int dypay_view_standard_titlebar_layout = 2131558731;

        public static final int dypay_activity_entrance_layout = 2131558725;
        public static final int dypay_activity_h5_layout = 2131558726;
        public static final int dypay_activity_install_guide_layout = 2131558727;
        public static final int dypay_activity_install_guide_layout_landscape = 2131558728;
        public static final int dypay_loading_view_layout = 2131558730;
    }

    public static final class anim {
        private anim() {
        }

        public static final int dy_pay_activity_add_in_animation = 2130772016;
        public static final int dy_pay_activity_fade_in_animation = 2130772017;
        public static final int dy_pay_activity_fade_no_animation = 2130772018;
        public static final int dy_pay_activity_remove_out_animation = 2130772019;
    }

    public static final class string {
        private string() {
        }

        public static final int dypay_being_loaded = 2131886507;
        public static final int dypay_cancel_pay = 2131886508;
        public static final int dypay_close_text = 2131886509;
        public static final int dypay_dy_pay = 2131886511;
        public static final int dypay_download_with_browser = 2131886510;
        public static final int dypay_goto_dy = 2131886512;
        public static final int dypay_goto_dy_fail = 2131886513;
        public static final int dypay_goto_dy_success = 2131886514;
        public static final int dypay_goto_dypay = 2131886515;
        public static final int dypay_guide_btn = 2131886516;
        public static final int dypay_guide_btn_back = 2131886517;
        public static final int dypay_guide_btn_done = 2131886518;
        public static final int dypay_guide_content = 2131886519;
        public static final int dypay_guide_content_replace = 2131886520;
        public static final int dypay_guide_title = 2131886521;
        public static final int dypay_not_repeat_the_order = 2131886522;
        public static final int dypay_uninstall_douyin = 2131886523;
    }

}
