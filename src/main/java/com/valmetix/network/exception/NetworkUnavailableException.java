package com.valmetix.network.exception;

/**
 * 表示网络不可用
 */
public class NetworkUnavailableException extends Throwable {
}
