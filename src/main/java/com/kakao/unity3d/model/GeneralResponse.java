/*
 * Pairs a result value of any type T with a response code for ResponseBase.
 */
package com.kakao.unity3d.model;

public class GeneralResponse<T> extends ResponseBase {

    private final T result;

    public GeneralResponse(T result, int responseCode) {
        super(responseCode);
        this.result = result;
    }
}
