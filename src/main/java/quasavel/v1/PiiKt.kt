package quasavel.v1

/**
 * Builds a new Pii from an empty builder.
 */
@kotlin.jvm.JvmName("_initializepii")
fun pii(block: PiiKt.Dsl.() -> kotlin.Unit): quasavel.v1.PiiOuterClass.Pii =
  PiiKt.Dsl._create(quasavel.v1.PiiOuterClass.Pii.newBuilder()).apply { block() }._build()
/**
 * Starts from this message's builder, so fields the block leaves untouched keep their values.
 */
inline fun quasavel.v1.PiiOuterClass.Pii.copy(block: PiiKt.Dsl.() -> kotlin.Unit): quasavel.v1.PiiOuterClass.Pii =
  PiiKt.Dsl._create(this.toBuilder()).apply { block() }._build()
