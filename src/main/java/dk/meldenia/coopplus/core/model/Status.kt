/*
 * Three-state outcome marker: success, error or still loading.
 */
package dk.meldenia.coopplus.core.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
}
