package com.valmetix.common.callback;

/**
 * The same one-result callback as FileCallback2, under the name some callers use; whatever takes
 * a FileCallback2 takes it.
 */
public abstract class CommonCallback<T> extends FileCallback2<T> {
}
