/*
 * Maps three xml names to consecutive int constants, 2131886080 to 2131886082.
 */
package com.valmetix.social;

public final class R$xml {
    public static final int file_paths = 2131886080;
    public static final int network_security_config = 2131886081;
    public static final int util_code_provider_paths = 2131886082;

    private R$xml() {
    }
}
