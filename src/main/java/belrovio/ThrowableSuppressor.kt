/*
 * Attaches one throwable to another as a suppressed exception through a reflectively found
 * addSuppressed method, and quietly skips this when no such method exists; it also supplies a
 * Random, and subclasses may override both members.
 */
package belrovio

import random.DefaultRandom
import java.lang.reflect.Method
import kotlin.random.Random

/**
 * 处理Throwable的suppress异常
 *
 */
open class ThrowableSuppressor {

  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    val addSuppressedMethod = SuppressionMethods.addSuppressedMethod ?: return
    addSuppressedMethod.invoke(cause, exception)
  }

  open fun createRandom(): Random = DefaultRandom()

  object SuppressionMethods {
    private val throwableMethods: Array<Method> = Throwable::class.java.methods

    @JvmField
    val addSuppressedMethod: Method? = throwableMethods.firstOrNull {
      // Matches only the overload that takes exactly one Throwable parameter, whereas
      // getSuppressedMethod below matches by name alone.
      it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }

    @JvmField
    val getSuppressedMethod: Method? = throwableMethods.firstOrNull {
      it.name == "getSuppressed"
    }
  }
}
