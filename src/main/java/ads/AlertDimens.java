/*
 * Declares a holder of public static final int constants: one defaultDimen and eleven entries
 * named for an alert view's padding, button, content and title sizes. It has no state or logic, so
 * callers only read the fields.
 */
package ads;

public final class AlertDimens {
    public static final int defaultDimen = 2131165357;

    /**
     * These eleven values rise by exactly one from this entry down to the title size entry, while
     * defaultDimen sits apart from that run.
     */
    public static final int mbridge_video_common_alertview_bg_padding = 2131165602;

    public static final int mbridge_video_common_alertview_button_height = 2131165603;

    public static final int mbridge_video_common_alertview_button_margintop = 2131165604;

    public static final int mbridge_video_common_alertview_button_radius = 2131165605;

    public static final int mbridge_video_common_alertview_button_textsize = 2131165606;

    public static final int mbridge_video_common_alertview_button_width = 2131165607;

    public static final int mbridge_video_common_alertview_content_margintop = 2131165608;

    public static final int mbridge_video_common_alertview_content_size = 2131165609;

    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165610;

    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165611;

    public static final int mbridge_video_common_alertview_title_size = 2131165612;
}
