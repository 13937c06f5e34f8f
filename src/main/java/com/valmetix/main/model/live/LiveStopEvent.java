/*
 * Marker type with no fields; its class alone identifies it.
 */
package com.valmetix.main.model.live;

import java.io.Serializable;

public class LiveStopEvent implements Serializable {}
