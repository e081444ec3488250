package com.kakao.unity3d;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the template parameters of one message. A later value for the same key replaces the
 * earlier one.
 */
public class KakaoTalkMessageBuilder {
    private final Map<String, String> params = new HashMap<String, String>();

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> build() {
        return params;
    }
}
