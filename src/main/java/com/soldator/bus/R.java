package com.soldator.bus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_back=0x7f020000;
        public static final int btn_left_normal=0x7f020001;
        public static final int btn_left_pressed=0x7f020002;
        public static final int btn_next_normal=0x7f020003;
        public static final int btn_next_selected=0x7f020004;
        public static final int btn_prev_normal=0x7f020005;
        public static final int btn_prev_selected=0x7f020006;
        public static final int btn_right_normal=0x7f020007;
        public static final int btn_right_pressed=0x7f020008;
        public static final int btn_search0=0x7f020009;
        public static final int btn_search1=0x7f02000a;
        public static final int btn_sort=0x7f02000b;
        public static final int edit_bg=0x7f02000c;
        public static final int icon=0x7f02000d;
        public static final int icon_expand0=0x7f02000e;
        public static final int icon_expand1=0x7f02000f;
        public static final int icon_nav_bus=0x7f020010;
        public static final int icon_nav_end=0x7f020011;
        public static final int icon_nav_foot=0x7f020012;
        public static final int icon_nav_start=0x7f020013;
        public static final int icon_nav_subway=0x7f020014;
        public static final int line_separator=0x7f020015;
        public static final int list_bg=0x7f020016;
    }
    public static final class id {
        public static final int addrSelectListTextViewAddr=0x7f050003;
        public static final int addrSelectListTextViewName=0x7f050002;
        public static final int addrSelectListView=0x7f050001;
        public static final int addrSelectTextViewTitle=0x7f050000;
        public static final int bmapView=0x7f05002e;
        public static final int buttonCity=0x7f05001d;
        public static final int buttonResult=0x7f050026;
        public static final int buttonSearch=0x7f050025;
        public static final int buttonSort=0x7f05001f;
        public static final int cityListTextViewId=0x7f05001a;
        public static final int cityListTextViewName=0x7f05001b;
        public static final int cityListView=0x7f050019;
        public static final int cityTextView0=0x7f050005;
        public static final int cityTextView1=0x7f050006;
        public static final int cityTextView10=0x7f05000f;
        public static final int cityTextView11=0x7f050010;
        public static final int cityTextView12=0x7f050011;
        public static final int cityTextView13=0x7f050012;
        public static final int cityTextView14=0x7f050014;
        public static final int cityTextView15=0x7f050013;
        public static final int cityTextView16=0x7f050015;
        public static final int cityTextView17=0x7f050016;
        public static final int cityTextView18=0x7f050017;
        public static final int cityTextView19=0x7f050018;
        public static final int cityTextView2=0x7f050007;
        public static final int cityTextView3=0x7f050009;
        public static final int cityTextView4=0x7f05000a;
        public static final int cityTextView5=0x7f05000b;
        public static final int cityTextView6=0x7f050008;
        public static final int cityTextView7=0x7f05000c;
        public static final int cityTextView8=0x7f05000d;
        public static final int cityTextView9=0x7f05000e;
        public static final int editTextCity=0x7f05001c;
        public static final int editTextEnd=0x7f050020;
        public static final int editTextStart=0x7f05001e;
        public static final int mainLinearLayoutAD1=0x7f05002f;
        public static final int mapRelativeLayout=0x7f05002d;
        public static final int radioButtonChange=0x7f050022;
        public static final int radioButtonSubway=0x7f050024;
        public static final int radioButtonTime=0x7f050021;
        public static final int radioButtonWalk=0x7f050023;
        public static final int resultButtonBack=0x7f050030;
        public static final int resultListImageViewExpand=0x7f050035;
        public static final int resultListLinearLayout=0x7f050036;
        public static final int resultListTableLayout=0x7f050031;
        public static final int resultListView=0x7f050029;
        public static final int resultProgressBarWaiting=0x7f05002b;
        public static final int resultRelativeLayout=0x7f050027;
        public static final int resultTableLayoutWaiting=0x7f05002a;
        public static final int resultTextViewWaiting=0x7f05002c;
        public static final int resultlist2ImageViewIcon=0x7f050037;
        public static final int resultlist2TextViewName=0x7f050038;
        public static final int resultlistTextViewIndex=0x7f050032;
        public static final int resultlistTextViewLine=0x7f050033;
        public static final int resultlistTextViewTime=0x7f050034;
        public static final int textView1=0x7f050004;
        public static final int textViewTaxi=0x7f050028;
    }
    public static final class layout {
        public static final int addr_select=0x7f030000;
        public static final int addr_select_list=0x7f030001;
        public static final int city=0x7f030002;
        public static final int city_list=0x7f030003;
        public static final int main=0x7f030004;
        public static final int result_list=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
