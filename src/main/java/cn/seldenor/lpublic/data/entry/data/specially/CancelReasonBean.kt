/*
 * Holds cancellation reason strings in passenger and driver groups, five numbered common lists for
 * each side, dispatch reasons and a single rule-violation text.
 */
package cn.seldenor.lpublic.data.entry.data.specially

/**
 * As a data class, equality, hashCode and copy cover all fourteen properties.
 */
data class CancelReasonBean(

        var cancelPassenger: List<String>,
        var cancelDriver: List<String>,
        var commonPassengerOne: List<String>,
        var commonPassengerTwo: List<String>,
        var commonPassengerThree: List<String>,
        var commonPassengerFour: List<String>,
        var commonPassengerFive: List<String>,
        var commonDriverOne: List<String>,
        var commonDriverTwo: List<String>,
        var commonDriverThree: List<String>,
        var commonDriverFour: List<String>,
        var commonDriverFive: List<String>,
        var dispatchReason: List<String>,
        var violateRule: String

)
