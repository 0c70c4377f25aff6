package com.dalrero.xianyufanshen.resources;

public final class R {
    private R() {}
    public static final class id {
        private id() {}
        public static final int qk_img_loading = 2131165417;
    }

    public static final class layout {
        private layout() {}
        public static final int qk_game_view_loading = 2131296336;
    }

    public static final class style {
        private style() {}
        public static final int qk_game_style_loading = 2131558784;
    }

    public static final class drawable {
        private drawable() {}
		
        public static final int ic_launcher = 2131099815;
        public static final int qk_game_loading = 2131099878;
        public static final int qk_game_load01 = 2131099869;
        public static final int qk_game_load02 = 2131099870;
        public static final int qk_game_load03 = 2131099871;
        public static final int qk_game_load04 = 2131099872;
        public static final int qk_game_load05 = 2131099873;
        public static final int qk_game_load06 = 2131099874;
        public static final int qk_game_load07 = 2131099875;
        public static final int qk_game_load08 = 2131099876;
        public static final int qk_game_loadbg = 2131099877;
    }
}
