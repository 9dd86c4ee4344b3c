/*
 * Holds drawable resource ids as named int constants, so other code can refer to each drawable by
 * number.
 */
package app.drawables;

// Drawable resource ids.
public final class DrawableIds {
  /**
   * These static final ints are compile-time constants, so callers compile the number into their
   * own classes and must be recompiled if it changes.
   */
  public static final int abc_vector_test = 0x7f07005c;
  /**
   * From here to the end, the values rise by one each.
   */
  public static final int notification_action_background = 0x7f0700c7;
  public static final int notification_bg = 0x7f0700c8;
  public static final int notification_bg_low = 0x7f0700c9;
  public static final int notification_bg_low_normal = 0x7f0700ca;
  public static final int notification_bg_low_pressed = 0x7f0700cb;
  public static final int notification_bg_normal = 0x7f0700cc;
  public static final int notification_bg_normal_pressed = 0x7f0700cd;
  public static final int notification_icon_background = 0x7f0700ce;
  public static final int notification_template_icon_bg = 0x7f0700cf;
  public static final int notification_template_icon_low_bg = 0x7f0700d0;
  public static final int notification_tile_bg = 0x7f0700d1;
  public static final int notify_panel_notification_icon_bg = 0x7f0700d2;
}
