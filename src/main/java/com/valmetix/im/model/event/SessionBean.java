/*
 * An empty Serializable type with no fields or methods.
 */
package com.valmetix.im.model.event;

import java.io.Serializable;

public class SessionBean implements Serializable {
}
