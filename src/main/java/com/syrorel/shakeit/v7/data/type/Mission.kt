/*
 * Mission kinds with stored int codes, declared out of code order.
 */
package com.syrorel.shakeit.v7.data.type

enum class Mission(val value: Int) {
    Shake(1),
    Touch(3),
    Blow(2),
    OneTouch(4),
    Random(0);

    companion object
}
