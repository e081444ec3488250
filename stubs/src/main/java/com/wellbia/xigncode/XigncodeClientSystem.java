// Stand-in for the anti-cheat client's callback interface (not the real client): the members that
// the game's activity implements.
package com.wellbia.xigncode;

public class XigncodeClientSystem {
    public interface Callback {
        void OnHackDetected(int code, String info);

        void OnLog(String log);

        int SendPacket(byte[] data);
    }
}
