/*
 * A stateless RxJava Function singleton that casts its input to a raw List and returns it
 * unchanged. A non-List input throws ClassCastException.
 */
package com.valmetix.main.http;

import io.reactivex.functions.Function;

import java.util.List;

public final class SignListMapper implements Function {
    public static final SignListMapper INSTANCE = new SignListMapper();

    private SignListMapper() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        return (List) value;
    }
}
