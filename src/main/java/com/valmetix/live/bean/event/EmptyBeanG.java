/*
 * Serializable type with no fields or methods; instances carry no data.
 */
package com.valmetix.live.bean.event;

import java.io.Serializable;

public class EmptyBeanG implements Serializable {
}
