/*
 * Holds one decode result as a protocol-buffers message: an int64 lid, an int32 decodeindex and
 * four nested messages (LightStructIndex, CorrectArray, Coordinate, YawAngle), with conversion to
 * and from the binary wire format. Values are assembled in the nested Builder, whose bitField0_
 * tracks all six fields. buildPartial then copies them into a DecodeRet that has no setters and
 * whose own bitField0_ tracks presence of the four nested messages only; the two scalars count as
 * present when nonzero. Parsing goes through the shared PARSER, which feeds a fresh builder tag by
 * tag and returns its build. Descriptors and reflection tables come from lig.sdk.Detect, and the
 * serialized size and hash are cached after first use.
 */
package lig.sdk;

/**
 * Protobuf type {@code lig.sdk.DecodeRet}
 */
public final class DecodeRet extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:lig.sdk.DecodeRet)
        DecodeRetOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use DecodeRet.newBuilder() to construct.
  private DecodeRet(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and newInstance. Every scalar stays zero and bitField0_ stays 0, so
   * each has-method returns false and each nested getter returns a default instance.
   */
  private DecodeRet() {
  }

  /**
   * The protobuf runtime calls this when it needs a blank instance; the parameter only keeps this
   * overload distinct from others.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
          UnusedPrivateParameter unused) {
    return new DecodeRet();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is a static field of lig.sdk.Detect, so the first call here triggers that
    // class's static initialization.
    return lig.sdk.Detect.internal_static_lig_sdk_DecodeRet_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
    // on first use; the same table object serves both.
    return lig.sdk.Detect.internal_static_lig_sdk_DecodeRet_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            lig.sdk.DecodeRet.class, lig.sdk.DecodeRet.Builder.class);
  }

  /**
   * Presence bits for the nested message fields only: 0x1 lightstructindex, 0x2 correctarray, 0x4
   * coordinate, 0x8 positionangle. lid and decodeindex have no bit here, because a zero value is
   * treated as unset.
   */
  private int bitField0_;
  public static final int LID_FIELD_NUMBER = 1;
  /**
   * Field number 1. Zero is both the default and the absent value, so writeTo, getSerializedSize
   * and Builder.mergeFrom all skip it.
   */
  private long lid_ = 0L;
  /**
   * <code>int64 lid = 1;</code>
   * @return The lid.
   */
  @Override
  public long getLid() {
    return lid_;
  }

  public static final int DECODEINDEX_FIELD_NUMBER = 2;
  /**
   * Field number 2. Like lid it has no presence bit, so a stored 0 can't be told apart from a
   * field that was never set.
   */
  private int decodeindex_ = 0;
  /**
   * <code>int32 decodeindex = 2;</code>
   * @return The decodeindex.
   */
  @Override
  public int getDecodeindex() {
    return decodeindex_;
  }

  public static final int LIGHTSTRUCTINDEX_FIELD_NUMBER = 3;
  /**
   * Null when never set. The getters substitute LightStructIndex's default instance, so callers
   * never receive null.
   */
  private lig.sdk.LightStructIndex lightstructindex_;
  /**
   * <code>.lig.sdk.LightStructIndex lightstructindex = 3;</code>
   * @return Whether the lightstructindex field is set.
   */
  @Override
  public boolean hasLightstructindex() {
    // Reads the presence bit, not the reference. A field set to an empty LightStructIndex still
    // reports true, is still written and takes part in equals and hashCode.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.lig.sdk.LightStructIndex lightstructindex = 3;</code>
   * @return The lightstructindex.
   */
  @Override
  public lig.sdk.LightStructIndex getLightstructindex() {
    return lightstructindex_ == null ? lig.sdk.LightStructIndex.getDefaultInstance() : lightstructindex_;
  }
  /**
   * <code>.lig.sdk.LightStructIndex lightstructindex = 3;</code>
   */
  @Override
  public lig.sdk.LightStructIndexOrBuilder getLightstructindexOrBuilder() {
    // A built message holds no nested builder, so this returns the same object as
    // getLightstructindex.
    return lightstructindex_ == null ? lig.sdk.LightStructIndex.getDefaultInstance() : lightstructindex_;
  }

  public static final int CORRECTARRAY_FIELD_NUMBER = 4;
  private lig.sdk.CorrectArray correctarray_;
  /**
   * <code>.lig.sdk.CorrectArray correctarray = 4;</code>
   * @return Whether the correctarray field is set.
   */
  @Override
  public boolean hasCorrectarray() {
    // Message bit 0x2. It corresponds to builder bit 0x8; Builder.buildPartial0 shifts one to the
    // other.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.lig.sdk.CorrectArray correctarray = 4;</code>
   * @return The correctarray.
   */
  @Override
  public lig.sdk.CorrectArray getCorrectarray() {
    return correctarray_ == null ? lig.sdk.CorrectArray.getDefaultInstance() : correctarray_;
  }
  /**
   * <code>.lig.sdk.CorrectArray correctarray = 4;</code>
   */
  @Override
  public lig.sdk.CorrectArrayOrBuilder getCorrectarrayOrBuilder() {
    return correctarray_ == null ? lig.sdk.CorrectArray.getDefaultInstance() : correctarray_;
  }

  public static final int COORDINATE_FIELD_NUMBER = 5;
  private lig.sdk.Coordinate coordinate_;
  /**
   * <code>.lig.sdk.Coordinate coordinate = 5;</code>
   * @return Whether the coordinate field is set.
   */
  @Override
  public boolean hasCoordinate() {
    // Message bit 0x4, filled from builder bit 0x10 in Builder.buildPartial0.
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>.lig.sdk.Coordinate coordinate = 5;</code>
   * @return The coordinate.
   */
  @Override
  public lig.sdk.Coordinate getCoordinate() {
    return coordinate_ == null ? lig.sdk.Coordinate.getDefaultInstance() : coordinate_;
  }
  /**
   * <code>.lig.sdk.Coordinate coordinate = 5;</code>
   */
  @Override
  public lig.sdk.CoordinateOrBuilder getCoordinateOrBuilder() {
    return coordinate_ == null ? lig.sdk.Coordinate.getDefaultInstance() : coordinate_;
  }

  public static final int POSITIONANGLE_FIELD_NUMBER = 6;
  private lig.sdk.YawAngle positionangle_;
  /**
   * <code>.lig.sdk.YawAngle positionangle = 6;</code>
   * @return Whether the positionangle field is set.
   */
  @Override
  public boolean hasPositionangle() {
    // Message bit 0x8, filled from builder bit 0x20 in Builder.buildPartial0.
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>.lig.sdk.YawAngle positionangle = 6;</code>
   * @return The positionangle.
   */
  @Override
  public lig.sdk.YawAngle getPositionangle() {
    return positionangle_ == null ? lig.sdk.YawAngle.getDefaultInstance() : positionangle_;
  }
  /**
   * <code>.lig.sdk.YawAngle positionangle = 6;</code>
   */
  @Override
  public lig.sdk.YawAngleOrBuilder getPositionangleOrBuilder() {
    return positionangle_ == null ? lig.sdk.YawAngle.getDefaultInstance() : positionangle_;
  }

  /**
   * Cache for isInitialized: -1 not yet checked, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There are no required fields to check, so the first call settles on true and every later
    // call returns the cached 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Scalars are written only when nonzero, so a message with lid 0 and one whose lid was never
    // set produce identical bytes.
    if (lid_ != 0L) {
      output.writeInt64(1, lid_);
    }
    if (decodeindex_ != 0) {
      output.writeInt32(2, decodeindex_);
    }
    // Nested messages are written whenever their bit is set, even when empty. An empty
    // lightstructindex still costs two bytes: the tag 26 and a length of 0.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(3, getLightstructindex());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(4, getCorrectarray());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(5, getCoordinate());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeMessage(6, getPositionangle());
    }
    // Unknown fields kept from parsing are written last, after the known fields, which go out in
    // field-number order.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed. The message has no setters, so the cached value
    // stays valid for its lifetime.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Mirrors writeTo branch for branch. A change to one must be made to the other, or delimited
    // and nested output would carry a wrong length prefix. For example, lid 300 adds 3 bytes: 1
    // for the tag and 2 for the varint. A negative lid takes 10 varint bytes.
    if (lid_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, lid_);
    }
    // A negative int32 is sign-extended to 64 bits on the wire, so decodeindex -1 costs 1 tag byte
    // plus 10 value bytes.
    if (decodeindex_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, decodeindex_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getLightstructindex());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, getCorrectarray());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, getCoordinate());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, getPositionangle());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other type is handed to the superclass's generic reflective comparison.
    if (!(obj instanceof lig.sdk.DecodeRet)) {
      return super.equals(obj);
    }
    lig.sdk.DecodeRet other = (lig.sdk.DecodeRet) obj;

    if (getLid()
        != other.getLid()) return false;
    if (getDecodeindex()
        != other.getDecodeindex()) return false;
    // Presence must match first. An unset field and a field set to an empty message compare
    // unequal, even though both getters return equal default instances.
    if (hasLightstructindex() != other.hasLightstructindex()) return false;
    if (hasLightstructindex()) {
      if (!getLightstructindex()
          .equals(other.getLightstructindex())) return false;
    }
    if (hasCorrectarray() != other.hasCorrectarray()) return false;
    if (hasCorrectarray()) {
      if (!getCorrectarray()
          .equals(other.getCorrectarray())) return false;
    }
    if (hasCoordinate() != other.hasCoordinate()) return false;
    if (hasCoordinate()) {
      if (!getCoordinate()
          .equals(other.getCoordinate())) return false;
    }
    if (hasPositionangle() != other.hasPositionangle()) return false;
    if (hasPositionangle()) {
      if (!getPositionangle()
          .equals(other.getPositionangle())) return false;
    }
    // Unknown fields count too, so two messages parsed from bytes that differ only in unrecognized
    // fields are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed. A hash that really comes out as 0 is recomputed on each call, but
    // the result is still correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor keeps a DecodeRet from hashing like another message type with the
    // same field values.
    hash = (19 * hash) + getDescriptor().hashCode();
    // Each field mixes in its field number and then its value, so equal values in different fields
    // hash differently. Scalars always contribute, even when zero, which matches equals comparing
    // their values unconditionally.
    hash = (37 * hash) + LID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getLid());
    hash = (37 * hash) + DECODEINDEX_FIELD_NUMBER;
    hash = (53 * hash) + getDecodeindex();
    // Nested fields contribute only when present, matching the presence check in equals, so equal
    // messages always get equal hashes.
    if (hasLightstructindex()) {
      hash = (37 * hash) + LIGHTSTRUCTINDEX_FIELD_NUMBER;
      hash = (53 * hash) + getLightstructindex().hashCode();
    }
    if (hasCorrectarray()) {
      hash = (37 * hash) + CORRECTARRAY_FIELD_NUMBER;
      hash = (53 * hash) + getCorrectarray().hashCode();
    }
    if (hasCoordinate()) {
      hash = (37 * hash) + COORDINATE_FIELD_NUMBER;
      hash = (53 * hash) + getCoordinate().hashCode();
    }
    if (hasPositionangle()) {
      hash = (37 * hash) + POSITIONANGLE_FIELD_NUMBER;
      hash = (53 * hash) + getPositionangle().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to PARSER. Because isInitialized is always true, these fail
   * only on malformed input and throw InvalidProtocolBufferException.
   */
  public static lig.sdk.DecodeRet parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static lig.sdk.DecodeRet parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static lig.sdk.DecodeRet parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static lig.sdk.DecodeRet parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static lig.sdk.DecodeRet parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static lig.sdk.DecodeRet parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static lig.sdk.DecodeRet parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream variants go through parseWithIOException, which rethrows an underlying stream
    // IOException in its original form instead of leaving it wrapped.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static lig.sdk.DecodeRet parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static lig.sdk.DecodeRet parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can be
    // read in sequence from one stream. It returns null when the stream is already at its end.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static lig.sdk.DecodeRet parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static lig.sdk.DecodeRet parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static lig.sdk.DecodeRet parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Every new builder starts from the default instance's toBuilder, which takes the cheap path
    // of a bare Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(lig.sdk.DecodeRet prototype) {
    // Starts empty and merges the prototype. Its nonzero scalars and present nested messages are
    // copied; zero scalars stay zero either way.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a bare Builder is returned instead of merging.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Used when this message sits inside another message's builder. The parent is notified through
    // onChanged when this builder changes.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code lig.sdk.DecodeRet}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:lig.sdk.DecodeRet)
      lig.sdk.DecodeRetOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return lig.sdk.Detect.internal_static_lig_sdk_DecodeRet_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return lig.sdk.Detect.internal_static_lig_sdk_DecodeRet_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              lig.sdk.DecodeRet.class, lig.sdk.DecodeRet.Builder.class);
    }

    // Construct using lig.sdk.DecodeRet.newBuilder()
    private Builder() {
      // Nested field builders are created eagerly only when the library's alwaysUseFieldBuilders
      // switch is on; otherwise each is created on first access.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getLightstructindexFieldBuilder();
        getCorrectarrayFieldBuilder();
        getCoordinateFieldBuilder();
        getPositionangleFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every field and all six builder bits. Any nested field builder is disposed and
      // dropped, so it stops reporting changes to this builder and later access starts fresh.
      super.clear();
      bitField0_ = 0;
      lid_ = 0L;
      decodeindex_ = 0;
      lightstructindex_ = null;
      if (lightstructindexBuilder_ != null) {
        lightstructindexBuilder_.dispose();
        lightstructindexBuilder_ = null;
      }
      correctarray_ = null;
      if (correctarrayBuilder_ != null) {
        correctarrayBuilder_.dispose();
        correctarrayBuilder_ = null;
      }
      coordinate_ = null;
      if (coordinateBuilder_ != null) {
        coordinateBuilder_.dispose();
        coordinateBuilder_ = null;
      }
      positionangle_ = null;
      if (positionangleBuilder_ != null) {
        positionangleBuilder_.dispose();
        positionangleBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return lig.sdk.Detect.internal_static_lig_sdk_DecodeRet_descriptor;
    }

    @Override
    public lig.sdk.DecodeRet getDefaultInstanceForType() {
      return lig.sdk.DecodeRet.getDefaultInstance();
    }

    @Override
    public lig.sdk.DecodeRet build() {
      lig.sdk.DecodeRet result = buildPartial();
      // isInitialized is always true for this message, so this check never throws here.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public lig.sdk.DecodeRet buildPartial() {
      // The constructor takes over only the unknown fields. Known fields are copied by
      // buildPartial0, which is skipped entirely when no builder bit is set, leaving every field
      // at its default.
      lig.sdk.DecodeRet result = new lig.sdk.DecodeRet(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      // onBuilt marks the builder clean, so the next change notifies a parent builder again.
      onBuilt();
      return result;
    }

    /**
     * Builder and message number their bits differently. The builder has 0x1 and 0x2 for lid and
     * decodeindex and 0x4 to 0x20 for the four nested messages; the message tracks only the nested
     * ones, at 0x1 to 0x8. For example, builder bits 0x5 (lid and lightstructindex) copy lid_ and
     * the nested value and yield message bit 0x1.
     */
    private void buildPartial0(lig.sdk.DecodeRet result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // A scalar whose bit is clear is not copied and stays at the message's zero default.
        result.lid_ = lid_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.decodeindex_ = decodeindex_;
      }
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // When a field builder exists it holds the current value, since the plain reference was
        // nulled when it was created. The value is therefore built from it.
        result.lightstructindex_ = lightstructindexBuilder_ == null
            ? lightstructindex_
            : lightstructindexBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.correctarray_ = correctarrayBuilder_ == null
            ? correctarray_
            : correctarrayBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.coordinate_ = coordinateBuilder_ == null
            ? coordinate_
            : coordinateBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.positionangle_ = positionangleBuilder_ == null
            ? positionangle_
            : positionangleBuilder_.build();
        to_bitField0_ |= 0x00000008;
      }
      // result was freshly constructed with bitField0_ 0, so OR-ing here is the same as assigning.
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Any other message type goes through the superclass's reflective merge, which works by
      // descriptor.
      if (other instanceof lig.sdk.DecodeRet) {
        return mergeFrom((lig.sdk.DecodeRet)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(lig.sdk.DecodeRet other) {
      // Merging the default instance changes nothing, so it returns early without calling
      // onChanged.
      if (other == lig.sdk.DecodeRet.getDefaultInstance()) return this;
      // Scalars follow proto3 rules: only nonzero values overwrite. If this builder has lid 7,
      // merging a message with lid 0 leaves 7, while one with lid 9 sets 9.
      if (other.getLid() != 0L) {
        setLid(other.getLid());
      }
      if (other.getDecodeindex() != 0) {
        setDecodeindex(other.getDecodeindex());
      }
      // Nested messages present in other are merged field by field into any existing value rather
      // than replacing it.
      if (other.hasLightstructindex()) {
        mergeLightstructindex(other.getLightstructindex());
      }
      if (other.hasCorrectarray()) {
        mergeCorrectarray(other.getCorrectarray());
      }
      if (other.hasCoordinate()) {
        mergeCoordinate(other.getCoordinate());
      }
      if (other.hasPositionangle()) {
        mergePositionangle(other.getPositionangle());
      }
      // Unknown fields from other are appended to this builder's own rather than replacing them.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so a builder is complete in any state.
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is refused before any input is read; callers without extensions pass
      // ExtensionRegistryLite.getEmptyRegistry().
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs the field number and wire type as (number << 3) | type. So 8 is field 1
          // as a varint, 16 is field 2 as a varint, 26 = (3 << 3) | 2 is field 3 length-delimited,
          // and so on up to 50 for field 6. readTag returns 0 at the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // If a scalar occurs more than once, the last value read wins.
              lid_ = input.readInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              decodeindex_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 26: {
              // Reads into the nested field builder, so a second occurrence of field 3 merges into
              // the first instead of replacing it, as the wire format requires.
              input.readMessage(
                  getLightstructindexFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              input.readMessage(
                  getCorrectarrayFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            case 42: {
              input.readMessage(
                  getCoordinateFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            case 50: {
              input.readMessage(
                  getPositionangleFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000020;
              break;
            } // case 50
            // A field number this class doesn't know, or a known number with the wrong wire type
            // (such as tag 10 for field 1), lands here and is kept as an unknown field.
            // parseUnknownField returns false only for an end-group tag, which ends this message.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // If the protobuf exception wraps a stream IOException, that original exception is
        // rethrown to the caller.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, because fields read before the error are already stored in this
        // builder.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder presence bits: 0x1 lid, 0x2 decodeindex, 0x4 lightstructindex, 0x8 correctarray,
     * 0x10 coordinate, 0x20 positionangle.
     */
    private int bitField0_;

    private long lid_ ;
    /**
     * <code>int64 lid = 1;</code>
     * @return The lid.
     */
    @Override
    public long getLid() {
      return lid_;
    }
    /**
     * <code>int64 lid = 1;</code>
     * @param value The lid to set.
     * @return This builder for chaining.
     */
    public Builder setLid(long value) {

      // The bit is set even for 0. buildPartial0 then copies 0, which is the same as unset on the
      // wire.
      lid_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>int64 lid = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearLid() {
      // Clears the bit and the value, so buildPartial0 leaves the message's lid at zero.
      bitField0_ = (bitField0_ & ~0x00000001);
      lid_ = 0L;
      onChanged();
      return this;
    }

    private int decodeindex_ ;
    /**
     * <code>int32 decodeindex = 2;</code>
     * @return The decodeindex.
     */
    @Override
    public int getDecodeindex() {
      return decodeindex_;
    }
    /**
     * <code>int32 decodeindex = 2;</code>
     * @param value The decodeindex to set.
     * @return This builder for chaining.
     */
    public Builder setDecodeindex(int value) {

      decodeindex_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>int32 decodeindex = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDecodeindex() {
      // Clears the bit and the value, so buildPartial0 leaves the message's decodeindex at zero.
      bitField0_ = (bitField0_ & ~0x00000002);
      decodeindex_ = 0;
      onChanged();
      return this;
    }

    /**
     * Only one of lightstructindex_ and lightstructindexBuilder_ holds the value at a time. Once
     * the field builder exists, the plain reference is null and every read and write goes through
     * the builder.
     */
    private lig.sdk.LightStructIndex lightstructindex_;
    private com.google.protobuf.SingleFieldBuilderV3<
        lig.sdk.LightStructIndex, lig.sdk.LightStructIndex.Builder, lig.sdk.LightStructIndexOrBuilder> lightstructindexBuilder_;
    /**
     * <code>.lig.sdk.LightStructIndex lightstructindex = 3;</code>
     * @return Whether the lightstructindex field is set.
     */
    public boolean hasLightstructindex() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.lig.sdk.LightStructIndex lightstructindex = 3;</code>
     * @return The lightstructindex.
     */
    public lig.sdk.LightStructIndex getLightstructindex() {
      // Returns the default instance when nothing is set, so the result is never null. With a
      // field builder, it returns that builder's current message.
      if (lightstructindexBuilder_ == null) {
        return lightstructindex_ == null ? lig.sdk.LightStructIndex.getDefaultInstance() : lightstructindex_;
      } else {
        return lightstructindexBuilder_.getMessage();
      }
    }
    /**
     * <code>.lig.sdk.LightStructIndex lightstructindex = 3;</code>
     */
    public Builder setLightstructindex(lig.sdk.LightStructIndex value) {
      if (lightstructindexBuilder_ == null) {
        // A null value throws here before the bit or any field changes.
        if (value == null) {
          throw new NullPointerException();
        }
        lightstructindex_ = value;
      } else {
        lightstructindexBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.lig.sdk.LightStructIndex lightstructindex = 3;</code>
     */
    public Builder setLightstructindex(
        lig.sdk.LightStructIndex.Builder builderForValue) {
      if (lightstructindexBuilder_ == null) {
        // The passed builder is built at once, so later edits to it don't reach this field.
        lightstructindex_ = builderForValue.build();
      } else {
        lightstructindexBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.lig.sdk.LightStructIndex lightstructindex = 3;</code>
     */
    public Builder mergeLightstructindex(lig.sdk.LightStructIndex value) {
      if (lightstructindexBuilder_ == null) {
        // With no field builder, a value that is already set and non-default is merged through
        // getLightstructindexBuilder, which creates the field builder from the current value and
        // sets the bit. In any other case the incoming value simply replaces the field.
        if (((bitField0_ & 0x00000004) != 0) &&
          lightstructindex_ != null &&
          lightstructindex_ != lig.sdk.LightStructIndex.getDefaultInstance()) {
          getLightstructindexBuilder().mergeFrom(value);
        } else {
          lightstructindex_ = value;
        }
      } else {
        lightstructindexBuilder_.mergeFrom(value);
      }
      // The reference is non-null here only on the plain-replacement path; on the other two paths
      // the field builder holds the value and the plain reference is null.
      if (lightstructindex_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.lig.sdk.LightStructIndex lightstructindex = 3;</code>
     */
    public Builder clearLightstructindex() {
      // Clearing also disposes and drops the field builder, so a later access starts from the
      // default instance rather than the old value.
      bitField0_ = (bitField0_ & ~0x00000004);
      lightstructindex_ = null;
      if (lightstructindexBuilder_ != null) {
        lightstructindexBuilder_.dispose();
        lightstructindexBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.lig.sdk.LightStructIndex lightstructindex = 3;</code>
     */
    public lig.sdk.LightStructIndex.Builder getLightstructindexBuilder() {
      // Handing out a mutable builder marks the field present at once. Calling this without any
      // edit still leaves an empty LightStructIndex that build writes out.
      bitField0_ |= 0x00000004;
      onChanged();
      return getLightstructindexFieldBuilder().getBuilder();
    }
    /**
     * <code>.lig.sdk.LightStructIndex lightstructindex = 3;</code>
     */
    public lig.sdk.LightStructIndexOrBuilder getLightstructindexOrBuilder() {
      if (lightstructindexBuilder_ != null) {
        // With a field builder, this returns its live view, which can be a builder still being
        // edited rather than a finished message.
        return lightstructindexBuilder_.getMessageOrBuilder();
      } else {
        return lightstructindex_ == null ?
            lig.sdk.LightStructIndex.getDefaultInstance() : lightstructindex_;
      }
    }
    /**
     * <code>.lig.sdk.LightStructIndex lightstructindex = 3;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        lig.sdk.LightStructIndex, lig.sdk.LightStructIndex.Builder, lig.sdk.LightStructIndexOrBuilder>
        getLightstructindexFieldBuilder() {
      // Created on first use, seeded with the current value or the default instance, and told
      // whether this builder is clean, so its edits propagate up to this builder's parent.
      if (lightstructindexBuilder_ == null) {
        lightstructindexBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            lig.sdk.LightStructIndex, lig.sdk.LightStructIndex.Builder, lig.sdk.LightStructIndexOrBuilder>(
                getLightstructindex(),
                getParentForChildren(),
                isClean());
        // Dropping the plain reference leaves the field builder as the sole holder of the value.
        lightstructindex_ = null;
      }
      return lightstructindexBuilder_;
    }

    private lig.sdk.CorrectArray correctarray_;
    private com.google.protobuf.SingleFieldBuilderV3<
        lig.sdk.CorrectArray, lig.sdk.CorrectArray.Builder, lig.sdk.CorrectArrayOrBuilder> correctarrayBuilder_;
    /**
     * <code>.lig.sdk.CorrectArray correctarray = 4;</code>
     * @return Whether the correctarray field is set.
     */
    public boolean hasCorrectarray() {
      // Builder bit 0x8; buildPartial0 maps it to message bit 0x2.
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.lig.sdk.CorrectArray correctarray = 4;</code>
     * @return The correctarray.
     */
    public lig.sdk.CorrectArray getCorrectarray() {
      if (correctarrayBuilder_ == null) {
        return correctarray_ == null ? lig.sdk.CorrectArray.getDefaultInstance() : correctarray_;
      } else {
        return correctarrayBuilder_.getMessage();
      }
    }
    /**
     * <code>.lig.sdk.CorrectArray correctarray = 4;</code>
     */
    public Builder setCorrectarray(lig.sdk.CorrectArray value) {
      if (correctarrayBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        correctarray_ = value;
      } else {
        correctarrayBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.lig.sdk.CorrectArray correctarray = 4;</code>
     */
    public Builder setCorrectarray(
        lig.sdk.CorrectArray.Builder builderForValue) {
      if (correctarrayBuilder_ == null) {
        // The passed builder is built at once, so later edits to it don't change this field.
        correctarray_ = builderForValue.build();
      } else {
        correctarrayBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.lig.sdk.CorrectArray correctarray = 4;</code>
     */
    public Builder mergeCorrectarray(lig.sdk.CorrectArray value) {
      if (correctarrayBuilder_ == null) {
        // Same merge rules as mergeLightstructindex, on builder bit 0x8. A set, non-default value
        // is merged through getCorrectarrayBuilder; otherwise the incoming value replaces it.
        if (((bitField0_ & 0x00000008) != 0) &&
          correctarray_ != null &&
          correctarray_ != lig.sdk.CorrectArray.getDefaultInstance()) {
          getCorrectarrayBuilder().mergeFrom(value);
        } else {
          correctarray_ = value;
        }
      } else {
        correctarrayBuilder_.mergeFrom(value);
      }
      if (correctarray_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.lig.sdk.CorrectArray correctarray = 4;</code>
     */
    public Builder clearCorrectarray() {
      bitField0_ = (bitField0_ & ~0x00000008);
      correctarray_ = null;
      if (correctarrayBuilder_ != null) {
        correctarrayBuilder_.dispose();
        correctarrayBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.lig.sdk.CorrectArray correctarray = 4;</code>
     */
    public lig.sdk.CorrectArray.Builder getCorrectarrayBuilder() {
      // Marks correctarray present before returning, so even an untouched builder yields an empty
      // CorrectArray on build.
      bitField0_ |= 0x00000008;
      onChanged();
      return getCorrectarrayFieldBuilder().getBuilder();
    }
    /**
     * <code>.lig.sdk.CorrectArray correctarray = 4;</code>
     */
    public lig.sdk.CorrectArrayOrBuilder getCorrectarrayOrBuilder() {
      if (correctarrayBuilder_ != null) {
        return correctarrayBuilder_.getMessageOrBuilder();
      } else {
        return correctarray_ == null ?
            lig.sdk.CorrectArray.getDefaultInstance() : correctarray_;
      }
    }
    /**
     * <code>.lig.sdk.CorrectArray correctarray = 4;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        lig.sdk.CorrectArray, lig.sdk.CorrectArray.Builder, lig.sdk.CorrectArrayOrBuilder>
        getCorrectarrayFieldBuilder() {
      if (correctarrayBuilder_ == null) {
        // Seeded with the current value; the plain reference is nulled right after, so the field
        // builder owns the value from then on.
        correctarrayBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            lig.sdk.CorrectArray, lig.sdk.CorrectArray.Builder, lig.sdk.CorrectArrayOrBuilder>(
                getCorrectarray(),
                getParentForChildren(),
                isClean());
        correctarray_ = null;
      }
      return correctarrayBuilder_;
    }

    private lig.sdk.Coordinate coordinate_;
    private com.google.protobuf.SingleFieldBuilderV3<
        lig.sdk.Coordinate, lig.sdk.Coordinate.Builder, lig.sdk.CoordinateOrBuilder> coordinateBuilder_;
    /**
     * <code>.lig.sdk.Coordinate coordinate = 5;</code>
     * @return Whether the coordinate field is set.
     */
    public boolean hasCoordinate() {
      // Builder bit 0x10; buildPartial0 maps it to message bit 0x4.
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>.lig.sdk.Coordinate coordinate = 5;</code>
     * @return The coordinate.
     */
    public lig.sdk.Coordinate getCoordinate() {
      if (coordinateBuilder_ == null) {
        return coordinate_ == null ? lig.sdk.Coordinate.getDefaultInstance() : coordinate_;
      } else {
        return coordinateBuilder_.getMessage();
      }
    }
    /**
     * <code>.lig.sdk.Coordinate coordinate = 5;</code>
     */
    public Builder setCoordinate(lig.sdk.Coordinate value) {
      if (coordinateBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        coordinate_ = value;
      } else {
        coordinateBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>.lig.sdk.Coordinate coordinate = 5;</code>
     */
    public Builder setCoordinate(
        lig.sdk.Coordinate.Builder builderForValue) {
      if (coordinateBuilder_ == null) {
        coordinate_ = builderForValue.build();
      } else {
        coordinateBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>.lig.sdk.Coordinate coordinate = 5;</code>
     */
    public Builder mergeCoordinate(lig.sdk.Coordinate value) {
      if (coordinateBuilder_ == null) {
        // Same merge rules as for the other nested fields, on builder bit 0x10: merge into a set
        // non-default value, otherwise replace.
        if (((bitField0_ & 0x00000010) != 0) &&
          coordinate_ != null &&
          coordinate_ != lig.sdk.Coordinate.getDefaultInstance()) {
          getCoordinateBuilder().mergeFrom(value);
        } else {
          coordinate_ = value;
        }
      } else {
        coordinateBuilder_.mergeFrom(value);
      }
      if (coordinate_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.lig.sdk.Coordinate coordinate = 5;</code>
     */
    public Builder clearCoordinate() {
      bitField0_ = (bitField0_ & ~0x00000010);
      coordinate_ = null;
      if (coordinateBuilder_ != null) {
        coordinateBuilder_.dispose();
        coordinateBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.lig.sdk.Coordinate coordinate = 5;</code>
     */
    public lig.sdk.Coordinate.Builder getCoordinateBuilder() {
      // Marks coordinate present before returning its builder, so the field is written even if the
      // caller changes nothing.
      bitField0_ |= 0x00000010;
      onChanged();
      return getCoordinateFieldBuilder().getBuilder();
    }
    /**
     * <code>.lig.sdk.Coordinate coordinate = 5;</code>
     */
    public lig.sdk.CoordinateOrBuilder getCoordinateOrBuilder() {
      if (coordinateBuilder_ != null) {
        return coordinateBuilder_.getMessageOrBuilder();
      } else {
        return coordinate_ == null ?
            lig.sdk.Coordinate.getDefaultInstance() : coordinate_;
      }
    }
    /**
     * <code>.lig.sdk.Coordinate coordinate = 5;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        lig.sdk.Coordinate, lig.sdk.Coordinate.Builder, lig.sdk.CoordinateOrBuilder>
        getCoordinateFieldBuilder() {
      if (coordinateBuilder_ == null) {
        coordinateBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            lig.sdk.Coordinate, lig.sdk.Coordinate.Builder, lig.sdk.CoordinateOrBuilder>(
                getCoordinate(),
                getParentForChildren(),
                isClean());
        coordinate_ = null;
      }
      return coordinateBuilder_;
    }

    private lig.sdk.YawAngle positionangle_;
    private com.google.protobuf.SingleFieldBuilderV3<
        lig.sdk.YawAngle, lig.sdk.YawAngle.Builder, lig.sdk.YawAngleOrBuilder> positionangleBuilder_;
    /**
     * <code>.lig.sdk.YawAngle positionangle = 6;</code>
     * @return Whether the positionangle field is set.
     */
    public boolean hasPositionangle() {
      // Builder bit 0x20; buildPartial0 maps it to message bit 0x8.
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>.lig.sdk.YawAngle positionangle = 6;</code>
     * @return The positionangle.
     */
    public lig.sdk.YawAngle getPositionangle() {
      if (positionangleBuilder_ == null) {
        return positionangle_ == null ? lig.sdk.YawAngle.getDefaultInstance() : positionangle_;
      } else {
        return positionangleBuilder_.getMessage();
      }
    }
    /**
     * <code>.lig.sdk.YawAngle positionangle = 6;</code>
     */
    public Builder setPositionangle(lig.sdk.YawAngle value) {
      if (positionangleBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        positionangle_ = value;
      } else {
        positionangleBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>.lig.sdk.YawAngle positionangle = 6;</code>
     */
    public Builder setPositionangle(
        lig.sdk.YawAngle.Builder builderForValue) {
      if (positionangleBuilder_ == null) {
        // Builds builderForValue at once; edits made to it afterwards are not seen here.
        positionangle_ = builderForValue.build();
      } else {
        positionangleBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>.lig.sdk.YawAngle positionangle = 6;</code>
     */
    public Builder mergePositionangle(lig.sdk.YawAngle value) {
      if (positionangleBuilder_ == null) {
        // Same merge rules on builder bit 0x20: an existing non-default positionangle is merged
        // through getPositionangleBuilder, otherwise replaced.
        if (((bitField0_ & 0x00000020) != 0) &&
          positionangle_ != null &&
          positionangle_ != lig.sdk.YawAngle.getDefaultInstance()) {
          getPositionangleBuilder().mergeFrom(value);
        } else {
          positionangle_ = value;
        }
      } else {
        positionangleBuilder_.mergeFrom(value);
      }
      if (positionangle_ != null) {
        bitField0_ |= 0x00000020;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.lig.sdk.YawAngle positionangle = 6;</code>
     */
    public Builder clearPositionangle() {
      bitField0_ = (bitField0_ & ~0x00000020);
      positionangle_ = null;
      if (positionangleBuilder_ != null) {
        positionangleBuilder_.dispose();
        positionangleBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.lig.sdk.YawAngle positionangle = 6;</code>
     */
    public lig.sdk.YawAngle.Builder getPositionangleBuilder() {
      // Marks positionangle present before returning its builder, so an untouched builder still
      // produces an empty YawAngle on build.
      bitField0_ |= 0x00000020;
      onChanged();
      return getPositionangleFieldBuilder().getBuilder();
    }
    /**
     * <code>.lig.sdk.YawAngle positionangle = 6;</code>
     */
    public lig.sdk.YawAngleOrBuilder getPositionangleOrBuilder() {
      if (positionangleBuilder_ != null) {
        return positionangleBuilder_.getMessageOrBuilder();
      } else {
        return positionangle_ == null ?
            lig.sdk.YawAngle.getDefaultInstance() : positionangle_;
      }
    }
    /**
     * <code>.lig.sdk.YawAngle positionangle = 6;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        lig.sdk.YawAngle, lig.sdk.YawAngle.Builder, lig.sdk.YawAngleOrBuilder>
        getPositionangleFieldBuilder() {
      if (positionangleBuilder_ == null) {
        positionangleBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            lig.sdk.YawAngle, lig.sdk.YawAngle.Builder, lig.sdk.YawAngleOrBuilder>(
                getPositionangle(),
                getParentForChildren(),
                isClean());
        positionangle_ = null;
      }
      return positionangleBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Defers to the superclass; overriding only narrows the return type to this Builder so calls
      // can be chained.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:lig.sdk.DecodeRet)
  }

  // @@protoc_insertion_point(class_scope:lig.sdk.DecodeRet)
  private static final lig.sdk.DecodeRet DEFAULT_INSTANCE;
  static {
    // Shared empty message: all scalars are zero and no bits are set. newBuilder,
    // getDefaultInstance and the has-checks in merges all compare against this one instance.
    DEFAULT_INSTANCE = new lig.sdk.DecodeRet();
  }

  public static lig.sdk.DecodeRet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<DecodeRet>
      PARSER = new com.google.protobuf.AbstractParser<DecodeRet>() {
    @Override
    public DecodeRet parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On malformed input, the fields read so far are built and attached to the exception,
        // where callers can read them through getUnfinishedMessage.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // An uninitialized-message error is turned into InvalidProtocolBufferException, so callers
        // handle a single exception type; the partial message is attached as well.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other stream failure is wrapped in the same exception type, again carrying the
        // fields read before the error.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check, which could not fail for this message anyway.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<DecodeRet> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<DecodeRet> getParserForType() {
    return PARSER;
  }

  @Override
  public lig.sdk.DecodeRet getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
