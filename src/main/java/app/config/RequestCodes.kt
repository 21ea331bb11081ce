package app.config

import cn.seldenor.lpublic.BR

/**
 * Binding variable ids the item beans return from getvariableId(); CODE_N is BR id N.
 */
object RequestCodes {
    const val CODE_33 = BR.balanceRecord
    const val CODE_34 = BR.record
    const val CODE_37 = BR.item_learn_entity
    const val CODE_40 = BR.item_payment_entity
}
