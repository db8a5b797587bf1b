package com.allavex.twothreefourplayergames;

public final class R {
  private R() {}

  public static final class attr {
    public static final int CategoryBackground = 0x7f030000;

    public static final int arc_cropDirection = 0x7f030039;

    public static final int arc_width = 0x7f03003a;

    public static final int backgroundColor = 0x7f030049;

    public static final int colorPrimaryDark = 0x7f030108;

    public static final int defaultcolor = 0x7f030157;

    public static final int selectedcolor = 0x7f030393;

    public static final int tabCategoryBtn = 0x7f0303ec;

    public static final int tabCategoryText = 0x7f0303ed;

    public static final int tabCategoryTextSelected = 0x7f0303ee;

    public static final int textdefaultcolor = 0x7f03044b;

    public static final int textselectedcolor = 0x7f03044c;

    public static final int toolbarColor = 0x7f030477;

    private attr() {}
  }

  public static final class color {
    public static final int MainSecText = 0x7f050000;

    public static final int MainText = 0x7f050001;

    public static final int black = 0x7f050023;

    public static final int cardBack = 0x7f050030;

    public static final int colorAccent = 0x7f050035;

    public static final int colorBackgroundDark = 0x7f050036;

    public static final int colorBackgroundLight = 0x7f050037;

    public static final int colorLight = 0x7f050038;

    public static final int colorPrimary = 0x7f050039;

    public static final int colorPrimaryDark = 0x7f05003a;

    public static final int colorSearch = 0x7f05003b;

    public static final int colorloader = 0x7f05003c;

    public static final int green = 0x7f050078;

    public static final int grey = 0x7f050079;

    public static final int ic_launcher_background = 0x7f05007c;

    public static final int lightGray = 0x7f05007d;

    public static final int mainDark = 0x7f0501c5;

    public static final int purple_200 = 0x7f05026f;

    public static final int purple_500 = 0x7f050270;

    public static final int purple_700 = 0x7f050271;

    public static final int red = 0x7f050272;

    public static final int selector = 0x7f050279;

    public static final int tabText = 0x7f050280;

    public static final int tabTextLight = 0x7f050281;

    public static final int tabTextLightSelected = 0x7f050282;

    public static final int tabTextNight = 0x7f050283;

    public static final int tabTextNightSelected = 0x7f050284;

    public static final int teal_200 = 0x7f050285;

    public static final int teal_700 = 0x7f050286;

    public static final int textselector = 0x7f050287;

    public static final int white = 0x7f05028a;

    private color() {}
  }

  public static final class drawable {
    public static final int aquatic = 0x7f070074;

    public static final int bg_gradient = 0x7f070077;

    public static final int btn_rounded = 0x7f070080;

    public static final int buz_hokeyi = 0x7f070081;

    public static final int circle_shape_white = 0x7f070082;

    public static final int divide = 0x7f07009b;

    public static final int ic_arrow = 0x7f07009e;

    public static final int ic_back = 0x7f0700a0;

    public static final int ic_cancel = 0x7f0700a1;

    public static final int ic_category = 0x7f0700a2;

    public static final int ic_close = 0x7f0700a4;

    public static final int ic_games = 0x7f0700a6;

    public static final int ic_launcher_background = 0x7f0700a8;

    public static final int ic_launcher_foreground = 0x7f0700a9;

    public static final int ic_loading = 0x7f0700aa;

    public static final int ic_search = 0x7f0700b2;

    public static final int ic_star = 0x7f0700b4;

    public static final int ic_tick = 0x7f0700b5;

    public static final int ic_wifi = 0x7f0700b7;

    public static final int kule_olusturma = 0x7f0700b8;

    public static final int loading = 0x7f0700b9;

    public static final int logo = 0x7f0700ba;

    public static final int shape_round_20 = 0x7f0700ff;

    public static final int shape_round_corner = 0x7f070100;

    public static final int shape_round_tabs = 0x7f070101;

    public static final int shape_rounded = 0x7f070102;

    public static final int tabletennis = 0x7f070103;

    public static final int zuma = 0x7f070107;

    private drawable() {}
  }

  public static final class font {
    public static final int custom_font = 0x7f080000;

    public static final int poppinsmedium = 0x7f080001;

    public static final int poppinsregular = 0x7f080002;

    public static final int poppinssemibold = 0x7f080003;

    private font() {}
  }

  public static final class id {
    public static final int action_search = 0x7f090043;

    public static final int activeT = 0x7f090046;

    public static final int appbar = 0x7f090054;

    public static final int backCard = 0x7f09005d;

    public static final int btnLayout = 0x7f090070;

    public static final int catName = 0x7f090077;

    public static final int categoryRv = 0x7f090078;

    public static final int categoryText = 0x7f090079;

    public static final int categoryView = 0x7f09007a;

    public static final int colorBackground = 0x7f09008f;

    public static final int cropInside = 0x7f09009c;

    public static final int cropOutside = 0x7f09009d;

    public static final int dialogMsg = 0x7f0900af;

    public static final int dialogTitle = 0x7f0900b0;

    public static final int editTextLayout = 0x7f0900c6;

    public static final int errorLayout = 0x7f0900ce;

    public static final int gameImg = 0x7f0900e3;

    public static final int gameNameTv = 0x7f0900e4;

    public static final int games = 0x7f0900e5;

    public static final int imageView = 0x7f0900fd;

    public static final int itemIcon = 0x7f090105;

    public static final int item_game = 0x7f090106;

    public static final int ivCategory = 0x7f090108;

    public static final int ivImage = 0x7f090109;

    public static final int iv_cancel_icon = 0x7f09010a;

    public static final int lyt_no_item = 0x7f090118;

    public static final int lyt_parent = 0x7f090119;

    public static final int main = 0x7f09011a;

    public static final int middleBtn = 0x7f090134;

    public static final int navigation = 0x7f090156;

    public static final int navigation_category = 0x7f09015d;

    public static final int navigation_games = 0x7f09015e;

    public static final int navigation_no_wifi = 0x7f090160;

    public static final int negativeBtn = 0x7f090161;

    public static final int noOfflineGame = 0x7f090165;

    public static final int positiveBtn = 0x7f090181;

    public static final int progressBar = 0x7f090184;

    public static final int progressBarLayout = 0x7f090185;

    public static final int rateApp = 0x7f090189;

    public static final int recyclerView = 0x7f09018c;

    public static final int refresh = 0x7f09018d;

    public static final int searchEditText = 0x7f0901a1;

    public static final int squareImageView = 0x7f0901c6;

    public static final int swipeRefreshLayout = 0x7f0901d6;

    public static final int textL = 0x7f0901e8;

    public static final int textView = 0x7f0901ed;

    public static final int timerText = 0x7f0901f8;

    public static final int toolbar = 0x7f0901fd;

    public static final int tvCategory = 0x7f090209;

    public static final int tvName = 0x7f09020a;

    public static final int viewpager = 0x7f090217;

    public static final int web = 0x7f09021b;

    private id() {}
  }

  public static final class layout {
    public static final int acilis = 0x7f0c001c;

    public static final int d_e_i = 0x7f0c0020;

    public static final int d_r_i = 0x7f0c0021;

    public static final int i_c_view = 0x7f0c0031;

    public static final int i_g_view = 0x7f0c0032;

    public static final int layout_no_ = 0x7f0c0033;

    public static final int layt_category = 0x7f0c0034;

    public static final int layt_main = 0x7f0c0035;

    public static final int lyt_c = 0x7f0c0036;

    public static final int lyt_g = 0x7f0c0037;

    public static final int lyt_off = 0x7f0c0038;

    public static final int no_data = 0x7f0c0069;

    public static final int play_page = 0x7f0c0070;

    public static final int tab_cate = 0x7f0c0076;

    private layout() {}
  }

  public static final class menu {
    public static final int main = 0x7f0e0000;

    public static final int navigation_default = 0x7f0e0001;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_foreground = 0x7f0f0001;

    public static final int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class string {
    public static final int action_search = 0x7f12001d;

    public static final int all_games = 0x7f12001f;

    public static final int app_name = 0x7f120021;

    public static final int cancel_text = 0x7f120029;

    public static final int categories = 0x7f12002a;

    public static final int continue_text = 0x7f120041;

    public static final int default_web_client_id = 0x7f120042;

    public static final int error = 0x7f120044;

    public static final int error_game_loading = 0x7f120046;

    public static final int exit_game = 0x7f120048;

    public static final int exit_game_info = 0x7f120049;

    public static final int firebase_database_url = 0x7f12004d;

    public static final int games = 0x7f12004e;

    public static final int gcm_defaultSenderId = 0x7f12004f;

    public static final int google_api_key = 0x7f120050;

    public static final int google_app_id = 0x7f120051;

    public static final int google_crash_reporting_api_key = 0x7f120052;

    public static final int google_storage_bucket = 0x7f120053;

    public static final int inter = 0x7f120056;

    public static final int no_internet_connection = 0x7f1200b8;

    public static final int no_internet_info = 0x7f1200b9;

    public static final int no_internet_info_two = 0x7f1200ba;

    public static final int no_wallpaper_found = 0x7f1200bb;

    public static final int offline = 0x7f1200bc;

    public static final int popular = 0x7f1200c9;

    public static final int project_id = 0x7f1200ca;

    public static final int rate_later = 0x7f1200cb;

    public static final int rate_us = 0x7f1200cc;

    public static final int rate_us_info = 0x7f1200cd;

    public static final int rate_yes = 0x7f1200ce;

    public static final int search = 0x7f1200d6;

    public static final int whoops = 0x7f1200da;

    public static final int y_kleniyor = 0x7f1200db;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme_NoActionBar = 0x7f130007;

    public static final int AppTheme_PopupOverlay = 0x7f130008;

    public static final int DialogButton = 0x7f130113;

    public static final int MyCustomTextAppearance = 0x7f130127;

    public static final int SearchViewStyle = 0x7f130148;

    public static final int Theme_BoyGames_PopupOverlay = 0x7f130201;

    public static final int Theme_GameApp = 0x7f130208;

    public static final int Theme_GameBoxJava_AppBarOverlay = 0x7f130209;

    public static final int Theme_GameBoxJava_PopupOverlay = 0x7f13020a;

    public static final int ToolbarTheme = 0x7f1302be;

    public static final int roundedCornersImageView = 0x7f130426;

    private style() {}
  }

  public static final class styleable {
    public static final int[] ArcDrawer = { 0x7f030039, 0x7f03003a };

    public static final int ArcDrawer_arc_cropDirection = 0x00000000;

    public static final int ArcDrawer_arc_width = 0x00000001;

    public static final int[] ds = { 0x7f030157, 0x7f030393 };

    public static final int ds_defaultcolor = 0x00000000;

    public static final int ds_selectedcolor = 0x00000001;

    public static final int[] dstext = { 0x7f03044b, 0x7f03044c };

    public static final int dstext_textdefaultcolor = 0x00000000;

    public static final int dstext_textselectedcolor = 0x00000001;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    private xml() {}
  }
}
