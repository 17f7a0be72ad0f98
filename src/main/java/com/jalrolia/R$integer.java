/*
 * Holds named int identifiers for Android integer resources, with type byte 0x0a and entries
 * 0x0000 to 0x001d. Each value is a handle, not the setting itself: max_title_length holds
 * 0x7f0a0018, which must be resolved to get the actual length. These are compile-time constants,
 * so callers keep their old values until they are recompiled.
 */
package com.jalrolia;

public final class R$integer {

	public static final int abc_max_action_buttons=0x7f0a0000;
	/**
	 * Entries rise with the ASCII order of the names, not with the order of declaration. For
	 * example, appChatNotificationID is 0x02 and appLikeNotificationID is 0x03. Likewise,
	 * maxChatMessageLength is 0x14 and comes before max_comment_length at 0x15, because 'C' sorts
	 * before '_'.
	 */
	public static final int appBaseNotificationID = 0x7f0a0001;
	public static final int appLikeNotificationID=0x7f0a0003;
	public static final int appChatNotificationID=0x7f0a0002;
    public static final int bs_grid_colum=0x7f0a0004;	
    public static final int bs_initial_grid_row=0x7f0a0005;	
    public static final int bs_initial_list_row=0x7f0a0006;		
	public static final int cacheShortExpiration=0x7f0a0008;
	public static final int cacheMediumExpiration=0x7f0a0007;
	public static final int default_circle_indicator_orientation=0x7f0a0009;
	public static final int default_title_indicator_footer_indicator_style=0x7f0a000a;
	public static final int default_title_indicator_line_position=0x7f0a000b;
	public static final int default_underline_indicator_fade_delay=0x7f0a000c;
	public static final int default_underline_indicator_fade_length=0x7f0a000d;
	public static final int error_code_service_unavailable=0x7f0a000e;
	public static final int error_code_update_needed=0x7f0a000f;
	public static final int google_play_services_version=0x7f0a0010;
	public static final int gpsLocationRequestExpirationTime=0x7f0a0011;
	public static final int gridViewLoadNextItemsThreshold=0x7f0a0013;
	public static final int gridViewItemToRequest=0x7f0a0012;
	public static final int noCacheTime=0x7f0a001b;
	public static final int maxChatMessageLength=0x7f0a0014;
	public static final int max_wishes_length = 0x7f0a0019;
	public static final int max_comment_length = 0x7f0a0015;
	public static final int max_description_length = 0x7f0a0016;
	public static final int max_title_length = 0x7f0a0018;
	public static final int max_login_field_length = 0x7f0a0017;
	public static final int min_password_length = 0x7f0a001a;
	
	public static final int selector_enter_anim_time = 0x7f0a001c;
    public static final int selector_exit_anim_time = 0x7f0a001d;
}
