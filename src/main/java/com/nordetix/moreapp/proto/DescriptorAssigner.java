/*
 * A callback invoked by Descriptors.FileDescriptor.internalBuildGeneratedFileFrom in
 * MoreAppProto's static initializer once the file descriptor is built. It stores the root and
 * then, for each message type, its descriptor and a FieldAccessorTable into MoreAppProto's static
 * fields. Message types are taken by position 0 to 6, with adInfo as the first nested type of
 * position 1, so reordering types in the schema would shift every index. Each name array lists the
 * names the table later resolves to get, has, set and clear methods on the classes passed to
 * ensureFieldAccessorsInitialized.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        MoreAppProto.fileDescriptor = root;
        // getDescriptor returns the fileDescriptor field, so the assignment above must come first.
        MoreAppProto.appRequestDescriptor = MoreAppProto.getDescriptor().getMessageTypes().get(0);
        MoreAppProto.appRequestFieldAccessors = new GeneratedMessage.FieldAccessorTable(MoreAppProto.appRequestDescriptor, new String[] { "Id", "Pack", "Lang", "Num", "Type", });
        MoreAppProto.appResponeDescriptor = MoreAppProto.getDescriptor().getMessageTypes().get(1);
        MoreAppProto.appResponeFieldAccessors = new GeneratedMessage.FieldAccessorTable(MoreAppProto.appResponeDescriptor, new String[] { "Status", "Message", "AdInfoes", });
        MoreAppProto.adInfoDescriptor = MoreAppProto.appResponeDescriptor.getNestedTypes().get(0);
        MoreAppProto.adInfoFieldAccessors = new GeneratedMessage.FieldAccessorTable(MoreAppProto.adInfoDescriptor, new String[] { "Id", "Name", "Pack", "Icon", "Url", });
        MoreAppProto.appLogRequestDescriptor = MoreAppProto.getDescriptor().getMessageTypes().get(2);
        MoreAppProto.appLogRequestFieldAccessors = new GeneratedMessage.FieldAccessorTable(MoreAppProto.appLogRequestDescriptor, new String[] { "Id", "Pack", "Lang", "Cid", "Mac", "Model", "Brand", "Country", });
        MoreAppProto.installLogRequestDescriptor = MoreAppProto.getDescriptor().getMessageTypes().get(3);
        MoreAppProto.installLogRequestFieldAccessors = new GeneratedMessage.FieldAccessorTable(MoreAppProto.installLogRequestDescriptor, new String[] { "Type", "Title", "Summary", "Author", "Source", "Link", "Image", "Cover", "Tag", "Category", "Content", "Extra", "Note", "Region", "Version", "Url", "Host", "Path", });
        MoreAppProto.baseResponseDescriptor = MoreAppProto.getDescriptor().getMessageTypes().get(4);
        // "Status" and "Message" match the accessors on BaseResponse and BaseResponseBuilder that
        // BaseResponse's ensureFieldAccessorsInitialized call binds.
        MoreAppProto.baseResponseFieldAccessors = new GeneratedMessage.FieldAccessorTable(MoreAppProto.baseResponseDescriptor, new String[] { "Status", "Message", });
        MoreAppProto.htmlReqDescriptor = MoreAppProto.getDescriptor().getMessageTypes().get(5);
        MoreAppProto.htmlReqFieldAccessors = new GeneratedMessage.FieldAccessorTable(MoreAppProto.htmlReqDescriptor, new String[] { "Count", "Offset", "Name", "Limit", "Flags", });
        MoreAppProto.htmlResDescriptor = MoreAppProto.getDescriptor().getMessageTypes().get(6);
        MoreAppProto.htmlResFieldAccessors = new GeneratedMessage.FieldAccessorTable(MoreAppProto.htmlResDescriptor, new String[] { "Code", "Title", "Summary", "Content", "Priority", });
        // Returning null registers no extensions for this file.
        return null;
    }
}
