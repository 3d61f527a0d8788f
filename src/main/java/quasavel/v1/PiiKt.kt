/*
 * Builds Pii protobuf messages through a Kotlin DSL: pii starts from an empty builder and copy
 * starts from an existing message's builder, and each wraps it in Dsl, runs the caller's block on
 * it, then builds.
 */
package quasavel.v1

@kotlin.jvm.JvmName("_initializepii")
fun pii(block: PiiKt.Dsl.() -> kotlin.Unit): quasavel.v1.PiiOuterClass.Pii =
  PiiKt.Dsl._create(quasavel.v1.PiiOuterClass.Pii.newBuilder()).apply { block() }._build()
/**
 * The receiver stays unchanged, since the block works only on the builder from toBuilder.
 */
inline fun quasavel.v1.PiiOuterClass.Pii.copy(block: PiiKt.Dsl.() -> kotlin.Unit): quasavel.v1.PiiOuterClass.Pii =
  PiiKt.Dsl._create(this.toBuilder()).apply { block() }._build()

object PiiKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: quasavel.v1.PiiOuterClass.Pii.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: quasavel.v1.PiiOuterClass.Pii.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): quasavel.v1.PiiOuterClass.Pii = _builder.build()
  }
}
