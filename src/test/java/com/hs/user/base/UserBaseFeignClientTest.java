/*
 * Tests four lookups of the user-base Feign client against a Spring Boot app started in the test.
 * The app's single endpoint parses each request body as a UserInfo and returns it as the first
 * data entry, so each assertion checks that a field sent comes back.
 */
package com.hs.user.base;

import static org.junit.jupiter.api.Assertions.*;

import com.hs.user.base.client.base.UserBaseFeignClient;
import com.hs.user.base.proto.ResultResponse;
import com.hs.user.base.proto.UserBaseServiceProto.*;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.web.bind.annotation.*;

class UserBaseFeignClientTest {

    @Test
    void looksUpUsers() {
        // Starts the nested application, which also enables Feign clients, and takes the client
        // bean from its context.
        var client = SpringApplication.run(UserBaseService.class).getBean(UserBaseFeignClient.class);
        assertEquals("c", client.getUserInfoByChannelUserId(UserInfoRequest.newBuilder().setChannelUserId("c").build()).getData(0).getChannelUserId());
        assertEquals("m", client.getUserInfoByMobile(UserInfoByMobileRequest.newBuilder().setMobile("m").build()).getData(0).getMobile());
        assertEquals("i", client.getUserInfoByInviteCode(UserInviteCodeQueryRequest.newBuilder().setInviteCode("i").build()).getData(0).getInviteCode());
        var info = client.getUserInfoPdByUnionIdOrOpenId(UserInfoUnionIdOpenIdRequest.newBuilder().setUnionId("u").setOpenId("o").build()).getData(0);
        // Joins both fields so one assertion checks them: "u" + "o" gives "uo".
        assertEquals("uo", info.getUnionId() + info.getOpenId());
    }

    /** Stand-in for the user-base-service server: echoes each lookup. */
    @SpringBootApplication
    @EnableFeignClients
    @RestController
    @RequestMapping("/base/user/info/pd/get/by")
    static class UserBaseService {

        @PostMapping(value = {"/channelUserId", "/mobile", "/invite/code", "/unionId/openId"}, produces = "application/x-protobuf")
        byte[] find(@RequestBody byte[] query) throws Exception {
            // A request field comes back only if it has the same field number and type in
            // UserInfo.
            return ResultResponse.ResultSet.newBuilder().addData(UserInfo.parseFrom(query)).build().toByteArray();
        }
    }
}
