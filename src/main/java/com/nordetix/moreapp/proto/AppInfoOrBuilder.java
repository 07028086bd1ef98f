/*
 * Empty interface that AppInfoBuilder implements, adding nothing to MessageOrBuilder.
 */
package com.nordetix.moreapp.proto;

import com.google.protobuf.MessageOrBuilder;

public interface AppInfoOrBuilder extends
        MessageOrBuilder {
}
