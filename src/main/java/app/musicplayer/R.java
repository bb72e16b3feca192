package app.musicplayer;

public final class R {
    private R() {
    }

    public static final class color {
        public static int ic_launcher_background = 2130837508;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_stat_music = 2130968582;

        private drawable() {
        }
    }

    public static final class id {
        public static int notif_artist = 2131034171;
        public static int notif_duration = 2131034172;
        public static int notif_elapsed = 2131034173;
        public static int notif_progress = 2131034174;
        public static int notif_title = 2131034175;

        private id() {
        }
    }

    public static final class layout {
        public static int notification_media_compact = 2131165189;
        public static int notification_media_expanded = 2131165190;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131230720;
        public static int ic_launcher_foreground = 2131230721;
        public static int ic_launcher_round = 2131230722;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131296257;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_MusicPlayer = 2131361802;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131492864;
        public static int data_extraction_rules = 2131492865;

        private xml() {
        }
    }
}
