// Stand-in for com.lzy.okgo.request.base.BodyRequest (OkGo 3.x): params go in a form body
// (multipart when there are files), or the body is a given string or JSON.
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    protected boolean isMultipart;
    protected String content;
    protected MediaType mediaType;

    public BodyRequest(String url) {
        super(url);
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R upString(String string) {
        content = string;
        mediaType = HttpParams.MEDIA_TYPE_PLAIN;
        return (R) this;
    }

    public R upJson(String json) {
        content = json;
        mediaType = HttpParams.MEDIA_TYPE_JSON;
        return (R) this;
    }

    @Override
    public RequestBody generateRequestBody() {
        if (content != null) {
            return RequestBody.create(mediaType, content);
        }
        if (!isMultipart && params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : params.fileParamsMap.entrySet()) {
            for (HttpParams.FileWrapper file : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), file.fileName, RequestBody.create(file.contentType, file.file));
            }
        }
        return multipart.build();
    }

    @Override
    public okhttp3.Request generateRequest(RequestBody requestBody) {
        return newRequestBuilder().url(baseUrl).method(getMethod(), requestBody).build();
    }
}
