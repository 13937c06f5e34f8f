/*
 * Holds the one menu resource ID, 2131558400, behind a private constructor.
 */
package com.valmetix.video;

public final class R$menu {
   public static final int ucrop_menu_activity = 2131558400;

   private R$menu() {
   }
}
