package com.belraria.ylt;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int mo_fnscanner_album= 0x7f020000;
        public static final int mo_fnscanner_arrow= 0x7f020001;
        public static final int mo_fnscanner_back_img= 0x7f020002;
        public static final int mo_fnscanner_bg= 0x7f020003;
        public static final int mo_fnscanner_heaer_bg= 0x7f020004;
        public static final int mo_fnscanner_light= 0x7f020005;
        public static final int mo_fnscanner_light_light= 0x7f020006;
        public static final int uz_copyright= 0x7f020007;
        public static final int uz_icon= 0x7f020008;
        public static final int uz_pull_down_refresh_arrow= 0x7f020009;
        public static final int uz_splash_bg= 0x7f02000a;
    }
    public static final class id {
        public static final int browserPager= 0x7f040018;
        public static final int fn_auto_focus= 0x7f040000;
        public static final int fn_decode= 0x7f040001;
        public static final int fn_decode_failed= 0x7f040002;
        public static final int fn_decode_succeeded= 0x7f040003;
        public static final int fn_launch_product_query= 0x7f040004;
        public static final int fn_quit= 0x7f040005;
        public static final int fn_restart_preview= 0x7f040006;
        public static final int fn_return_scan_result= 0x7f040007;
        public static final int icon= 0x7f040013;
        public static final int leftBtn= 0x7f04000f;
        public static final int list= 0x7f040012;
        public static final int loadProgress= 0x7f040017;
        public static final int mo_fnscanner_back= 0x7f040009;
        public static final int mo_fnscanner_light= 0x7f04000b;
        public static final int mo_fnscanner_photo= 0x7f04000a;
        public static final int mo_fnscanner_preview_view= 0x7f04000c;
        public static final int mo_fnscanner_viewfinder_view= 0x7f04000d;
        public static final int photoView= 0x7f040016;
        public static final int rightBtn= 0x7f040011;
        public static final int title= 0x7f04000e;
        public static final int title_txt= 0x7f040010;
        public static final int topbar= 0x7f040008;
        public static final int txt= 0x7f040014;
        public static final int web= 0x7f040015;
    }
    public static final class string {
        public static final int app_name= 0x7f050000;
        public static final int back= 0x7f050001;
        public static final int cancel= 0x7f050003;
        public static final int confirm= 0x7f050002;
        public static final int prompt= 0x7f050004;
    }
    public static final class layout {
        public static final int activity_scanner= 0x7f030000;
        public static final int mo_fnscanner_main= 0x7f030001;
        public static final int mo_ui_muti_selector= 0x7f030002;
        public static final int mo_ui_muti_selector_item_left= 0x7f030003;
        public static final int mo_ui_muti_selector_item_right= 0x7f030004;
        public static final int mo_youzan_web_activity= 0x7f030005;
        public static final int photo_browser_item_layout= 0x7f030006;
        public static final int photobrowser_main_layout= 0x7f030007;
    }
    public static final class style {
        public static final int AppTheme= 0x7f060000;
    }
}
