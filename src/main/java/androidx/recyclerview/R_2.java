/*
 * Groups int constants for RecyclerView into nested attr, dimen, id and styleable classes, each
 * with a private constructor. The styleable RecyclerView array lists attribute values. Each
 * RecyclerView_ index constant is a position in that array. Indexes 3 to 11 hold the same values
 * as the attr constants above; for example, index 8 equals layoutManager. Indexes 0 to 2 hold the
 * values for the three android_ entries.
 */
package androidx.recyclerview;

public final class R_2 {
    
    public static final class attr {
        private attr() {
        }

        public static final int fastScrollEnabled = 2130969045;
        
        public static final int fastScrollHorizontalThumbDrawable = 2130969046;
        
        public static final int fastScrollHorizontalTrackDrawable = 2130969047;
        
        public static final int fastScrollVerticalThumbDrawable = 2130969048;
        
        public static final int fastScrollVerticalTrackDrawable = 2130969049;
        
        public static final int layoutManager = 2130969207;

        /**
         * recyclerViewStyle is the only attr constant that has no entry in the styleable array.
         */
        public static final int recyclerViewStyle = 2130969538;
        
        public static final int reverseLayout = 2130969545;
        
        public static final int spanCount = 2130969613;
        
        public static final int stackFromEnd = 2130969630;
    }

    
    public static final class dimen {
        private dimen() {
        }

        public static final int fastscroll_default_thickness = 2131165388;
        
        public static final int fastscroll_margin = 2131165389;
        
        public static final int fastscroll_minimum_range = 2131165390;
        
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165399;
        
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165400;
        
        public static final int item_touch_helper_swipe_escape_velocity = 2131165401;
    }

    
    public static final class id {
        private id() {
        }

        public static final int item_touch_helper_previous_elevation = 2131362186;
    }

    
    public static final class styleable {

        /**
         * Filled in the static block below. Its length of 12 must match the index constants 0 to
         * 11.
         */
        public static final int[] RecyclerView;

        
        /**
         * Constants are not in numeric order; android_orientation is index 0, and clipToPadding
         * and descendantFocusability follow at 1 and 2.
         */
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;

        static {
            // Values run in ascending order, and each index constant must equal its value's
            // position. Inserting an entry means renumbering every later index.
            RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969045, 2130969046, 2130969047, 2130969048,
                    2130969049, 2130969207, 2130969545, 2130969613, 2130969630};
        }

        private styleable() {
        }
    }

    private R_2() {
    }
}
