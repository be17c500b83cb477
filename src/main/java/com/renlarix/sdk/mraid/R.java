package com.renlarix.sdk.mraid;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int renlarix_bounce_edge_bottom = 2130772021;
        public static final int renlarix_bounce_edge_left = 2130772022;
        public static final int renlarix_bounce_edge_right = 2130772023;
        public static final int renlarix_bounce_edge_top = 2130772024;
        public static final int renlarix_close_pulltab = 2130772025;

        private anim() {
        }
    }

    public static final class IdRes {
        public static final int closeBtn = 2131362285;
        public static final int mainContainer = 2131363088;

        private IdRes() {
        }
    }

    public static final class layout {
        public static final int renlarix_splash_ad_fullscreen = 2131558901;

        private layout() {
        }
    }

    public static final class style {
        public static final int RenlaRixFullscreenActivityTranslucent = 2132083147;

        private style() {
        }
    }
}
