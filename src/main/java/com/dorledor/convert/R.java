package com.dorledor.convert;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int add=0x7f020000;
        public static final int back=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int bg2=0x7f020003;
        public static final int bg3=0x7f020004;
        public static final int bt=0x7f020005;
        public static final int bt2=0x7f020006;
        public static final int button=0x7f020007;
        public static final int dtart2=0x7f020008;
        public static final int edit=0x7f020009;
        public static final int folder=0x7f02000a;
        public static final int header=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int img1=0x7f02000d;
        public static final int img2=0x7f02000e;
        public static final int img3=0x7f02000f;
        public static final int img4=0x7f020010;
        public static final int more=0x7f020011;
        public static final int open=0x7f020012;
        public static final int option=0x7f020013;
        public static final int pic=0x7f020014;
        public static final int rod=0x7f020015;
        public static final int rod1=0x7f020016;
        public static final int setting=0x7f020017;
        public static final int start=0x7f020018;
        public static final int start2=0x7f020019;
        public static final int start_button=0x7f02001a;
        public static final int video_bg=0x7f02001b;
    }
    public static final class id {
        public static final int action_settings=0x7f08002a;
        public static final int addButton=0x7f080001;
        public static final int btnNext=0x7f080027;
        public static final int button1=0x7f08000e;
        public static final int button10=0x7f080023;
        public static final int button11=0x7f080024;
        public static final int button12=0x7f080025;
        public static final int button2=0x7f08000f;
        public static final int button3=0x7f080010;
        public static final int button4=0x7f080013;
        public static final int button5=0x7f080014;
        public static final int button6=0x7f08001f;
        public static final int button7=0x7f080020;
        public static final int button8=0x7f080021;
        public static final int button9=0x7f080022;
        public static final int editText1=0x7f080012;
        public static final int fileExt=0x7f080008;
        public static final int filePath=0x7f08001b;
        public static final int folderList=0x7f08001d;
        public static final int folderName=0x7f08001a;
        public static final int imageView1=0x7f080028;
        public static final int imageView2=0x7f080016;
        public static final int linearLayout1=0x7f080005;
        public static final int more=0x7f080002;
        public static final int ok=0x7f08001c;
        public static final int opeionButton=0x7f080003;
        public static final int open=0x7f08000c;
        public static final int openFile=0x7f08000b;
        public static final int relativeLayout1=0x7f080000;
        public static final int search_file=0x7f08001e;
        public static final int settingButton=0x7f080009;
        public static final int starCon=0x7f08000d;
        public static final int startAppBanner=0x7f080026;
        public static final int textView1=0x7f080007;
        public static final int textView2=0x7f08000a;
        public static final int videoImageView=0x7f080015;
        public static final int videoLayout=0x7f080004;
        public static final int videoLength=0x7f080018;
        public static final int videoList=0x7f080029;
        public static final int videoName=0x7f080017;
        public static final int videoSize=0x7f080019;
        public static final int videoView=0x7f080006;
        public static final int videoView1=0x7f080011;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int converter_view=0x7f030001;
        public static final int custome_list=0x7f030002;
        public static final int folder_custome_view=0x7f030003;
        public static final int folder_view=0x7f030004;
        public static final int options_view=0x7f030005;
        public static final int splash=0x7f030006;
        public static final int video_list_view=0x7f030007;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int accountName=0x7f050003;
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
