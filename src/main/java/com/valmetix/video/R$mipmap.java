/*
 * Holds int IDs for sixteen mipmap image resources as compile-time constants in a class with a
 * private constructor. Values rise by one per field from 2131623936 to 2131623951, in name order.
 */
package com.valmetix.video;

public final class R$mipmap {
   public static final int cucc_left = 2131623936;

   public static final int cucc_logo = 2131623937;

   public static final int cucc_logo_ctc = 2131623938;

   public static final int cucc_oauth_loading_dialog1 = 2131623939;

   /**
    * Text order puts dialog10 to dialog12 between dialog1 and dialog2, so adding the suffix to
    * dialog1's value fails: dialog2 is 2131623943, not 2131623940.
    */
   public static final int cucc_oauth_loading_dialog10 = 2131623940;

   public static final int cucc_oauth_loading_dialog11 = 2131623941;

   public static final int cucc_oauth_loading_dialog12 = 2131623942;

   public static final int cucc_oauth_loading_dialog2 = 2131623943;

   public static final int cucc_oauth_loading_dialog3 = 2131623944;

   public static final int cucc_oauth_loading_dialog4 = 2131623945;

   public static final int cucc_oauth_loading_dialog5 = 2131623946;

   public static final int cucc_oauth_loading_dialog6 = 2131623947;

   public static final int cucc_oauth_loading_dialog7 = 2131623948;

   public static final int cucc_oauth_loading_dialog8 = 2131623949;

   public static final int cucc_oauth_loading_dialog9 = 2131623950;

   public static final int cucc_small_logo = 2131623951;

   private R$mipmap() {
   }
}
