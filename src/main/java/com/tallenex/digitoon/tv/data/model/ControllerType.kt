/*
 * Three controller kinds, each with a fixed Int code; NOT_DEFINED uses -1.
 */
package com.tallenex.digitoon.tv.data.model

enum class ControllerType(val value: Int) {
    NOT_DEFINED(-1),
    VOD(1),
    LIVE(2)
}
