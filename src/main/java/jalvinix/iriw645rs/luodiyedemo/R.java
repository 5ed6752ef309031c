package jalvinix.iriw645rs.luodiyedemo;

public final class R {

    public static final class color {
        public static int aust = 2131034141;
        public static int black = 2131034146;
        public static int board = 2131034147;
        public static int bonusText = 2131034148;
        public static int bubbleTint = 2131034155;
        public static int cell = 2131034158;
        public static int colorMask = 2131034159;
        public static int colorText = 2131034160;
        public static int corner_mark = 2131034161;
        public static int effectBurst = 2131034166;
        public static int effectLineArrow = 2131034167;
        public static int itemText = 2131034174;
        public static int missionComplete = 2131034187;
        public static int playgroundBgcolor = 2131034190;
        public static int purple_200 = 2131034199;
        public static int purple_500 = 2131034200;
        public static int purple_700 = 2131034201;
        public static int scoreBgcolor = 2131034204;
        public static int selected = 2131034209;
        public static int stepBgcolor = 2131034210;
        public static int stepText = 2131034211;
        public static int taskBgcolor = 2131034218;
        public static int taskNumberStroke = 2131034219;
        public static int teal_200 = 2131034220;
        public static int teal_700 = 2131034221;
        public static int white = 2131034224;

        private color() {
        }
    }

    public static final class id {
        public static int ll_container = 2131230818;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_aweb = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int logo = 2131492864;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131558428;

        private string() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131755008;
        public static int data_extraction_rules = 2131755009;

        private xml() {
        }
    }

    private R() {
    }
}
