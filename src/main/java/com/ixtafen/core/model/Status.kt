/*
 * Names three states of a result: success, error, loading.
 */
package com.ixtafen.core.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
