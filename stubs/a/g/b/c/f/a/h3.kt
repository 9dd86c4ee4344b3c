// Stand-in for the dependency injection helpers under their short names; hands on to kotlin.lazy
// and Koin's global container.
package a.g.b.c.f.a

import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

object h3 {
    @JvmStatic
    fun <T> f0(initializer: () -> T) = lazy(initializer)

    @JvmStatic
    fun U(callbacks: ComponentCallbacks) = Container

    object Container {
        /** The root scope. */
        val b = this

        fun <T> b(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
            GlobalContext.get().get(clazz, qualifier, parameters)
    }
}
