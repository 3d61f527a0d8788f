/*
 * A runtime instance of the ProtobufMarker annotation that carries only a tag. Its intEncoding is
 * always DEFAULT, and equals, hashCode and toString are all built on that fixed encoding, so it
 * compares against any other ProtobufMarker implementation.
 */
package com.chartboost.heliumsdk.impl;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotation implements ProtobufMarker {

  public final int tag;

  public ProtobufAnnotation(int tag) {
    this.tag = tag;
  }

  @Override
  public int tag() {
    return tag;
  }

  @Override
  public IntEncoding intEncoding() {
    return IntEncoding.DEFAULT;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return ProtobufMarker.class;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ProtobufMarker)) {
      return false;
    }
    ProtobufMarker other = (ProtobufMarker) o;
    IntEncoding encoding = IntEncoding.DEFAULT;
    // Another marker is equal only when its tag matches and its own encoding is DEFAULT, because
    // this side's encoding never varies.
    return tag == other.tag() && encoding.equals(other.intEncoding());
  }

  // Annotation hash: sum of (127 * element name hash) ^ element value hash.
  @Override
  public int hashCode() {
    // Every term except tag is constant, so instances with equal tags always hash equally.
    return (0xde0d66 ^ tag) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
  }

  @Override
  public String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf("
        + "tag="
        + tag
        + "intEncoding="
        + IntEncoding.DEFAULT
        + ")";
  }
}
