/*
 * Read access shared by a message and its builder to an optional head and an optional body, each
 * with a presence check.
 */
package lig.sdk;

import com.google.protobuf.MessageOrBuilder;

public interface DecodeOrBuilder extends MessageOrBuilder{

    boolean hasHead();

    DecodeHead getHead();

    DecodeHeadOrBuilder getHeadOrBuilder();

    boolean hasBody();

    DecodeBody getBody();

    DecodeBodyOrBuilder getBodyOrBuilder();
}
