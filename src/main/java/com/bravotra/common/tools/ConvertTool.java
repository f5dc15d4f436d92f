package com.bravotra.common.tools;

import com.bravotra.common.Tool;

/**
 * Unit conversion against the application's display metrics.
 */
public final class ConvertTool {
    private static final ConvertTool INSTANCE = new ConvertTool();

    private ConvertTool() {
    }

    public static ConvertTool instance() {
        return INSTANCE;
    }

    public int dp2px(float dp) {
        float density = Tool.app().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public int px2dp(float px) {
        float density = Tool.app().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
