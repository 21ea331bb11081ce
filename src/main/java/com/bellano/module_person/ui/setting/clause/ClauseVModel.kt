/*
 * Turns clause button actions into result codes: action 1 posts 8224 and action 2 posts 8225.
 * PersonalClauseFragment maps these codes to the page that gets opened.
 */
package com.bellano.module_person.ui.setting.clause

import com.bellano.module_person.base.PersonalBaseViewModel

/**
 * 功能描述：司机个人条款
 */
class ClauseVModel : PersonalBaseViewModel() {

    override fun handleEvent(action: Int): Boolean {
        if (!super.handleEvent(action)) {
            return false
        }

        when (action) {
            1 -> {//用户协议
                // postValue delivers on the main thread later, so the fragment's onResult runs
                // after this method returns.
                getResultLiveData().postValue(8224)
            }
            2 -> {//隐私政策
                getResultLiveData().postValue(8225)
            }

        }
        return super.handleEvent(action)
    }

}
