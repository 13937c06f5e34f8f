/*
 * Captures ApiResponse<Object> as a reusable fastjson type token for ResponseTransformer.
 */
package com.valmetix.network.transformer;

import com.alibaba.fastjson.TypeReference;
import com.valmetix.network.model.ApiResponse;

class ResponseTypeReference extends TypeReference<ApiResponse<Object>> {

}
