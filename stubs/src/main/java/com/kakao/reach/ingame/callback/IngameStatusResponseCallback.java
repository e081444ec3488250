// Stand-in for the Kakao SDK's in-game status callback (not the real SDK): an API callback for
// IngameStatus.
package com.kakao.reach.ingame.callback;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.reach.ingame.response.model.IngameStatus;

public abstract class IngameStatusResponseCallback extends ApiResponseCallback<IngameStatus> {
}
