// Stand-in for the Kakao SDK's age-auth service (not the real SDK): the age-auth enums and the
// age-auth dialog, which passes when the account's age reaches the requested limit.
package com.kakao.auth;

import com.kakao.auth.callback.AccountErrorResult;
import com.kakao.auth.callback.AccountResponseCallback;
import com.kakao.standin.KakaoAccount;
import com.kakao.standin.Server;

public class AuthService {
    public enum AgeLimit {
        LIMIT_12(12), LIMIT_15(15), LIMIT_18(18), LIMIT_19(19);

        /** The age the limit asks for (read by the stand-in). */
        public final int age;

        AgeLimit(int age) {
            this.age = age;
        }
    }

    public enum AgeAuthLevel {
        LEVEL_1, LEVEL_2
    }

    public enum AgeAuthStatus {
        SUCCESS(0), UNDER_AGE_LIMIT(1);

        private final int value;

        AgeAuthStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Stands in for the user going through the dialog: an account at or above the limit's age is
     * age-authenticated at the requested level now.
     */
    public static void requestShowAgeAuthDialog(final AccountResponseCallback callback, final AgeAuthParamBuilder builder, boolean useSmsReceiver) {
        Server.request(() -> {
            if (Server.token == null) {
                callback.onFailure(Server.SESSION_CLOSED);
            } else if (!KakaoAccount.signedUp) {
                callback.onFailure(Server.NOT_SIGNED_UP);
            } else if (KakaoAccount.age < builder.ageLimit.age) {
                callback.onAgeAuthFailure(new AccountErrorResult(AgeAuthStatus.UNDER_AGE_LIMIT, "Under the age limit " + builder.ageLimit));
            } else {
                KakaoAccount.ageAuthLevel = builder.authLevel;
                KakaoAccount.ageAuthenticatedAt = java.time.Instant.now().toString();
                callback.onSuccess(AgeAuthStatus.SUCCESS.getValue());
            }
        });
    }
}
