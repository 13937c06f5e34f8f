/*
 * A callback with one method for success and one for failure, neither carrying data.
 */
package com.valmetix.main.interfaces;

public interface SignActionListener {
    void onSuccess();

    void onFailure();
}
