package com.kakao.unity3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.kakao.standin.KakaoAccount;

import org.junit.Test;

public class KakaoSessionTest extends KakaoTestBase {
    @Test
    public void loginThroughTheSignUpFragmentOpensTheSessionAndAnswersTheProfile() {
        kakao.login("k1");
        JsonObject login = answer("onLogin", "k1");
        assertEquals(1234, login.get("id").getAsLong());
        assertEquals("slugger", login.get("nickname").getAsString());
        assertEquals(0, login.get("responseCode").getAsInt());
        assertTrue(login.has("accessToken"));
        assertTrue(kakao.isLoggedIn());
    }
}
