package com.valmetix.main.http;

import e.b.w0.o;

import java.util.List;

public final class SignListMapper implements o {
    public static final SignListMapper INSTANCE = new SignListMapper();

    private SignListMapper() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        List signs = (List) value;
        return signs;
    }
}
