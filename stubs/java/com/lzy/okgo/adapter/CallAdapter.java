// Stand-in for com.lzy.okgo.adapter.CallAdapter (OkGo 3.x): turns a Call into another form (OkRx2's Observable).
package com.lzy.okgo.adapter;

public interface CallAdapter<T, R> {
    R adapt(Call<T> call);
}
