/*
 * Builds a Feign encoder and decoder that read and write request and response bodies through a
 * converter set with protobuf support added. Both beans share one converter set held in a field.
 */
package com.hs.user.base.config;

import feign.codec.Decoder;
import feign.codec.Encoder;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.cloud.openfeign.support.SpringDecoder;
import org.springframework.cloud.openfeign.support.SpringEncoder;
import org.springframework.context.annotation.Bean;
import org.springframework.http.converter.protobuf.ProtobufHttpMessageConverter;

/** Protobuf encoder and decoder; no @Configuration, so out of component scan. */
public class ProtoFeignConfiguration {

    /**
     * One converter set shared by both beans; the protobuf converter is added to it, so protobuf
     * message bodies can be encoded and decoded.
     */
    HttpMessageConverters converters = new HttpMessageConverters(new ProtobufHttpMessageConverter());

    @Bean
    public Encoder protoEncoder() {
        // The supplier returns the same shared instance on every call.
        return new SpringEncoder(() -> converters);
    }

    @Bean
    public Decoder protoDecoder() {
        return new SpringDecoder(() -> converters);
    }
}
