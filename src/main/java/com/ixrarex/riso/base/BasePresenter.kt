package com.ixrarex.riso.base

/**
 * Holds the screen and the model of one contract; the screen attaches itself once its views exist.
 */
abstract class BasePresenter<M : IBaseModel, V : IBaseView> {
    lateinit var model: M
    lateinit var view: V

    abstract fun createModel(): M

    fun attachView(view: V) {
        this.view = view
        model = createModel()
    }
}
