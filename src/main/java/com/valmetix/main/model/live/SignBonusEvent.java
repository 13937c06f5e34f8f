/*
 * Empty event that SignBonusDialog posts after a check-in returns rewards.
 */
package com.valmetix.main.model.live;

import java.io.Serializable;

public class SignBonusEvent implements Serializable {}
