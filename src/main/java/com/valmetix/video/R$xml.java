/*
 * Holds three xml resource IDs, one apart from 2131886080, as int constants.
 */
package com.valmetix.video;

public final class R$xml {
   public static final int file_paths = 2131886080;

   public static final int network_security_config = 2131886081;

   public static final int util_code_provider_paths = 2131886082;

   private R$xml() {
   }
}
