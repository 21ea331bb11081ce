/*
 * Turns view 1 into action 4128, which OrderGuideFragment answers with the guide popup, while the
 * base class still decides whether the view may proceed.
 */
package com.bellano.module_person.ui.guide

import com.bellano.module_person.base.PersonalBaseViewModel
import java.lang.reflect.InvocationTargetException

class OrderGuideViewModel @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
) constructor() : PersonalBaseViewModel() {

    override fun canProceed(view: Int): Boolean {
        if (!super.canProceed(view)) {
            return false
        }
        when (view) {
            1 -> {
                actionEvent().postValue(4128)
            }
        }
        return super.canProceed(view)
    }
}
