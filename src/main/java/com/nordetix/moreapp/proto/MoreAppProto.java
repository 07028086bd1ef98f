package com.nordetix.moreapp.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public final class MoreAppProto {
    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    static Descriptors.FileDescriptor fileDescriptor;
    static Descriptors.Descriptor appRequestDescriptor;
    static GeneratedMessage.FieldAccessorTable appRequestFieldAccessors;
    static Descriptors.Descriptor appResponeDescriptor;
    static GeneratedMessage.FieldAccessorTable appResponeFieldAccessors;
    static Descriptors.Descriptor adInfoDescriptor;
    static GeneratedMessage.FieldAccessorTable adInfoFieldAccessors;
    static Descriptors.Descriptor appLogRequestDescriptor;
    static GeneratedMessage.FieldAccessorTable appLogRequestFieldAccessors;
    static Descriptors.Descriptor installLogRequestDescriptor;
    static GeneratedMessage.FieldAccessorTable installLogRequestFieldAccessors;
    static Descriptors.Descriptor baseResponseDescriptor;
    static GeneratedMessage.FieldAccessorTable baseResponseFieldAccessors;
    static Descriptors.Descriptor htmlReqDescriptor;
    static GeneratedMessage.FieldAccessorTable htmlReqFieldAccessors;
    static Descriptors.Descriptor htmlResDescriptor;
    static GeneratedMessage.FieldAccessorTable htmlResFieldAccessors;

    static {
        String[] descriptorData = {
                "\n\u0019proto/moreapp_proto.proto\u0012&com.rcplatform.moreapp.protocol.buffer\"O\n\nAppRequest\u0012\n\n\u0002id\u0018\u0001 \u0002(\u0005\u0012\f\n\u0004pack\u0018\u0002 \u0002(\t\u0012\f\n\u0004lang\u0018\u0003 \u0002(\t\u0012\u000b\n\u0003num\u0018\u0004 \u0002(\u0005\u0012\f\n\u0004type\u0018\u0005 \u0002(\u0005\"\u00c7\u0001\n\nAppRespone\u0012\u000e\n\u0006status\u0018\u0001 \u0002(\u0005\u0012\u000f\n\u0007message\u0018\u0002 \u0001(\t\u0012K\n\badInfoes\u0018\u0003 \u0003(\u000b29.com.rcplatform.moreapp.protocol.buffer.AppRespone.AdInfo\u001aK\n\u0006AdInfo\u0012\n\n\u0002id\u0018\u0001 \u0002(\u0005\u0012\f\n\u0004name\u0018\u0002 \u0002(\t\u0012\f\n\u0004pack\u0018\u0003 \u0002(\t\u0012\f\n\u0004icon\u0018\u0004 \u0002(\t\u0012\u000b\n\u0003url\u0018\u0005 \u0002(\t\"\u0080\u0001\n\rAppLogRequest\u0012\n\n\u0002id\u0018\u0001 \u0002(\u0005\u0012\f\n\u0004pack\u0018\u0002 \u0002(\t\u0012\f\n\u0004la",
                "ng\u0018\u0003 \u0001(\t\u0012\u000b\n\u0003cid\u0018\u0004 \u0001(\u0005\u0012\u000b\n\u0003mac\u0018\u0005 \u0001(\t\u0012\r\n\u0005model\u0018\u0006 \u0001(\t\u0012\r\n\u0005brand\u0018\u0007 \u0001(\t\u0012\u000f\n\u0007country\u0018\b \u0001(\t\"\u00f8\u0001\n\u0011InstallLogRequest\u0012\n\n\u0002id\u0018\u0001 \u0002(\u0005\u0012\u000b\n\u0003ver\u0018\u0002 \u0001(\t\u0012\u000b\n\u0003pac\u0018\u0003 \u0002(\t\u0012\n\n\u0002on\u0018\u0004 \u0001(\t\u0012\n\n\u0002ov\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003oid\u0018\u0006 \u0001(\t\u0012\u000b\n\u0003bra\u0018\u0007 \u0001(\t\u0012\u000b\n\u0003mod\u0018\b \u0001(\t\u0012\u000b\n\u0003siz\u0018\t \u0001(\t\u0012\u000b\n\u0003lan\u0018\n \u0001(\t\u0012\u000b\n\u0003tid\u0018\u000b \u0001(\t\u0012\n\n\u0002tn\u0018\f \u0001(\t\u0012\n\n\u0002cn\u0018\r \u0001(\t\u0012\u000b\n\u0003cid\u0018\u000e \u0001(\t\u0012\u000b\n\u0003lon\u0018\u000f \u0001(\t\u0012\u000b\n\u0003lat\u0018\u0010 \u0001(\t\u0012\u000b\n\u0003mac\u0018\u0011 \u0001(\t\u0012\u000b\n\u0003cou\u0018\u0012 \u0001(\t\"/\n\fBaseResponse\u0012\u000e\n\u0006status\u0018\u0001 \u0002(\u0005\u0012\u000f\n\u0007message\u0018\u0002 \u0001(\t\"N\n\u0007HtmlReq\u0012\u000b\n\u0003aid\u0018",
                "\u0001 \u0002(\u0005\u0012\f\n\u0004plat\u0018\u0002 \u0002(\u0005\u0012\f\n\u0004lang\u0018\u0003 \u0002(\t\u0012\u000b\n\u0003ver\u0018\u0004 \u0002(\u0005\u0012\r\n\u0005state\u0018\u0005 \u0002(\u0005\"L\n\u0007HtmlRes\u0012\f\n\u0004stat\u0018\u0001 \u0002(\u0005\u0012\f\n\u0004mess\u0018\u0002 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0003 \u0002(\t\u0012\u000b\n\u0003len\u0018\u0004 \u0002(\t\u0012\u000b\n\u0003max\u0018\u0005 \u0002(\u0005B5\n&com.rcplatform.moreapp.protocol.bufferB\u000bMoreAppInfo" };
        DescriptorAssigner assigner = new DescriptorAssigner();
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }
}
