// Stand-in for the Kakao SDK's login types (not the real SDK): only the one the project asks for.
package com.kakao.auth;

public enum AuthType {
    KAKAO_TALK
}
