/*
 * Declares a Spring Cloud OpenFeign client for user-base-service that looks up user records by
 * four different keys. Each method is a POST that sends its protobuf request message as the body
 * with content type application/x-protobuf. Every method returns the same ResultResponse.ResultSet
 * wrapper, so callers must unpack the payload themselves. Spring generates the implementation at
 * runtime and uses ProtoFeignConfiguration as this client's configuration.
 */
package com.hs.user.base.client.base;

import com.hs.user.base.config.ProtoFeignConfiguration;
import com.hs.user.base.proto.ResultResponse;
import com.hs.user.base.proto.UserBaseServiceProto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The name is a service id rather than a host, so each call goes to whatever instance that id
 * resolves to. Any path or media type here must match the server's mapping, or the request fails.
 */
@Component
@FeignClient(name = "user-base-service", configuration = ProtoFeignConfiguration.class)
public interface UserBaseFeignClient {

    /**
     * 根据渠道用户ID查询用户信息
     */
    @RequestMapping(value = "/base/user/info/pd/get/by/channelUserId",
            method = RequestMethod.POST,
            consumes = "application/x-protobuf",
            produces = "application/x-protobuf")
    ResultResponse.ResultSet getUserInfoByChannelUserId(@RequestBody UserBaseServiceProto.UserInfoRequest request);

    /**
     * 根据手机号码查询用户信息
     */
    @RequestMapping(value = "/base/user/info/pd/get/by/mobile",
            method = RequestMethod.POST,
            consumes = "application/x-protobuf",
            produces = "application/x-protobuf")
    ResultResponse.ResultSet getUserInfoByMobile(@RequestBody UserBaseServiceProto.UserInfoByMobileRequest request);

    /**
     * 邀请码查询用户信息
     */
    @RequestMapping(value = "/base/user/info/pd/get/by/invite/code",
            method = RequestMethod.POST,
            consumes = "application/x-protobuf",
            produces = "application/x-protobuf")
    ResultResponse.ResultSet getUserInfoByInviteCode(@RequestBody UserBaseServiceProto.UserInviteCodeQueryRequest request);

    /**
     * unionId或openId查询
     */
    @RequestMapping(value = "/base/user/info/pd/get/by/unionId/openId",
            method = RequestMethod.POST,
            consumes = "application/x-protobuf",
            produces = "application/x-protobuf")
    ResultResponse.ResultSet getUserInfoPdByUnionIdOrOpenId(@RequestBody UserBaseServiceProto.UserInfoUnionIdOpenIdRequest request);
}
