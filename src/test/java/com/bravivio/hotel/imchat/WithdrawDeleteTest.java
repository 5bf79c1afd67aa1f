package com.bravivio.hotel.imchat;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;
import static org.junit.Assert.assertTrue;

public class WithdrawDeleteTest extends ImChatCase {
    /** A withdrawn message is marked on the server and pushed to the other member; a deleted one leaves both sides. */
    @Test
    public void withdrawAndDeleteChangeBothSides() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            driver.type("message_clouder_bottomEdit", "这条发错了");
            driver.click("tv_send");
            waitUntil(() -> stored("这条发错了") != null, 8000);
            String msgId = stored("这条发错了").get("msg_id").getAsString();
            IMManager.sendWithdrawReq(msgId, "p1_3");
            waitUntil(() -> stored("这条发错了").has("withdrawn"), 5000);
            assertTrue(wang.await(17).contains(msgId));
            waitUntil(() -> !messagesShown().contains("这条发错了"), 5000);

            JsonObject theirs = JsonParser.parseString(wang.sendText("p1_3", "请删除这条")).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("msg");
            waitUntil(() -> messagesShown().contains("请删除这条"), 8000);
            java.util.Map<String, Object> param = new java.util.HashMap<>();
            param.put("msg_id", theirs.get("msg_id").getAsString());
            param.put("conversation_id", "p1_3");
            IMApiBase.deleteMsg(driver.current(), param, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean msg) {
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                }
            });
            waitUntil(() -> stored("请删除这条").has("deleted"), 5000);
            String cmd = wang.await(17);
            assertTrue(cmd, cmd.contains("\"delete\"") && cmd.contains(theirs.get("msg_id").getAsString()));
            waitUntil(() -> !messagesShown().contains("请删除这条"), 5000);
        } finally {
            wang.close();
        }
    }
}
