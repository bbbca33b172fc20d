/*
 * Read access shared by DecodeBody and its Builder: the Uint32Arr list by index, as a count, or
 * whole, plus the 64-bit index value.
 */
package lig.sdk;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface DecodeBodyOrBuilder extends MessageOrBuilder {

    List<Uint32Arr>
    getDecodevalueList();

    Uint32Arr getDecodevalue(int index);

    int getDecodevalueCount();

    List<? extends Uint32ArrOrBuilder>
    getDecodevalueOrBuilderList();

    Uint32ArrOrBuilder getDecodevalueOrBuilder(
            int index);

    /**
     * Returns zero both when the field was never set and when it was set to zero; this getter
     * cannot tell the two apart.
     */
    long getDecodeindex();
}
