/*
 * Keeps one BodyModel per model class and name for a single lifecycle owner and passes its state
 * codes to them. The last code is remembered, so a model created while resumed is moved to state 5
 * at once.
 */
package com.quasato.assignor

import androidx.collection.ArrayMap
import com.quasato.assignor.utils.TypeConvert

class BodyStore(
        @Volatile
        private var state: Int = 4
) : IState {

    private var models = ArrayMap<String, BodyModel>()

    fun <B : BodyModel> getModel(f: (B.() -> Unit), name: String = ""): B {
        val clazz = TypeConvert.getTypeArgument(f)
        return getOrCreateModel(clazz as Class<out BodyModel>, name) as B
    }

    /**
     * Example: class a.B with name "x" gives BodyDataContainer.defaultx:a.B, and an empty name
     * gives BodyDataContainer.default:a.B.
     */
    private fun keyFor(cls: Class<out Any?>, key: String): String = "BodyDataContainer.default$key:${cls.name}"

    private fun getOrCreateModel(cls: Class<out BodyModel>, key: String): BodyModel {
        val theKey = keyFor(cls, key)
        val current = models[theKey]
        return if (current == null) {
            // The model class needs an accessible no-argument constructor.
            val model = cls.newInstance()
            model.collectStates()
            if (5 == state) {
                model.onStateChanged(state)
            }
            models[theKey] = model
            model
        } else {
            current
        }
    }

    override fun onStateChanged(lifeCycle: Int) {
        state = lifeCycle
        models.values.iterator().apply {
            while (this.hasNext()) {
                this.next().onStateChanged(lifeCycle)
            }
        }
        if (1 == lifeCycle) {
            models.clear()
        }
    }
}
