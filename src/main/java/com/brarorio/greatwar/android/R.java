package com.brarorio.greatwar.android;

public final class R {
    private R() {
    }

    public static final class color {
        public static int ic_background_color = 2130837519;

        private color() {
        }
    }

    public static final class mipmap {
        public static int back = 2131230720;
        public static int fore = 2131230721;
        public static int ic_launcher = 2131230722;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131361793;

        private string() {
        }
    }

    public static final class style {
        public static int GdxTheme = 2131427328;

        private style() {
        }
    }
}
