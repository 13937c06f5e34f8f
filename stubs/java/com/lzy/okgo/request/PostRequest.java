// Stand-in for com.lzy.okgo.request.PostRequest (OkGo 3.x).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
