package com.luck.easyrecyclerview;

public final class R {
    public static final class attr {
        public static final int contentViewId = 2130772325;
        public static final int layoutManager = 2130772293;
        public static final int layout_empty = 2130772396;
        public static final int layout_error = 2130772398;
        public static final int layout_progress = 2130772397;
        public static final int leftViewId = 2130772323;
        public static final int recyclerClipToPadding = 2130772399;
        public static final int recyclerPadding = 2130772400;
        public static final int recyclerPaddingBottom = 2130772402;
        public static final int recyclerPaddingLeft = 2130772403;
        public static final int recyclerPaddingRight = 2130772404;
        public static final int recyclerPaddingTop = 2130772401;
        public static final int reverseLayout = 2130772295;
        public static final int rightViewId = 2130772324;
        public static final int scrollbarStyle = 2130772405;
        public static final int spanCount = 2130772294;
        public static final int stackFromEnd = 2130772296;
    }

    public static final class color {
        public static final int white = 2131624085;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131362023;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131362024;
        public static final int item_touch_helper_swipe_escape_velocity = 2131362025;
    }

    public static final class id {
        public static final int empty = 2131689825;
        public static final int error = 2131689827;
        public static final int insideInset = 2131689554;
        public static final int insideOverlay = 2131689555;
        public static final int item_touch_helper_previous_elevation = 2131689479;
        public static final int outsideInset = 2131689556;
        public static final int outsideOverlay = 2131689557;
        public static final int progress = 2131689826;
        public static final int ptr_layout = 2131689824;
        public static final int swipe_content = 2131689956;
        public static final int swipe_left = 2131689957;
        public static final int swipe_right = 2131689958;
    }

    public static final class layout {
        public static final int layout_progress_recyclerview = 2130968690;
        public static final int yanzhenjie_item_default = 2130968753;
    }

    public static final class string {
        public static final int app_name = 2131296329;
    }

    public static final class styleable {
        public static final int[] RecyclerView = {16842948, 16842993, 2130772293, 2130772294, 2130772295, 2130772296};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] SwipeMenuLayout = {2130772323, 2130772324, 2130772325};
        public static final int SwipeMenuLayout_contentViewId = 2;
        public static final int SwipeMenuLayout_leftViewId = 0;
        public static final int SwipeMenuLayout_rightViewId = 1;
        public static final int[] superrecyclerview = {2130772396, 2130772397, 2130772398, 2130772399, 2130772400, 2130772401, 2130772402, 2130772403, 2130772404, 2130772405};
        public static final int superrecyclerview_layout_empty = 0;
        public static final int superrecyclerview_layout_error = 2;
        public static final int superrecyclerview_layout_progress = 1;
        public static final int superrecyclerview_recyclerClipToPadding = 3;
        public static final int superrecyclerview_recyclerPadding = 4;
        public static final int superrecyclerview_recyclerPaddingBottom = 6;
        public static final int superrecyclerview_recyclerPaddingLeft = 7;
        public static final int superrecyclerview_recyclerPaddingRight = 8;
        public static final int superrecyclerview_recyclerPaddingTop = 5;
        public static final int superrecyclerview_scrollbarStyle = 9;
    }
}
