package quasavel.v1

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

class PiiKtTest {
  @Test fun piiBuildsAndCopyStartsFromTheMessage() {
    var runs = 0
    assertEquals(PiiOuterClass.Pii.getDefaultInstance(), pii { runs++ })
    // field 1 = 1, unknown to Pii: kept only when copy starts from this message
    val read = PiiOuterClass.Pii.parseFrom(byteArrayOf(8, 1))
    val copied = read.copy { runs++ }
    assertNotSame(read, copied)
    assertEquals(read, copied)
    assertNotEquals(PiiOuterClass.Pii.getDefaultInstance(), copied)
    assertEquals(2, runs)
  }
}
